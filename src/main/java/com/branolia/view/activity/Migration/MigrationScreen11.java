package com.branolia.view.activity.Migration;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import app.data.api.ApiClient;

import com.branolia.app.R;
import com.branolia.pojo.NewUi.MigrationEIDAvailable;
import com.branolia.utils.ResponseValidator;
import com.branolia.utils.ToastUtils;
import com.branolia.view.activity.BaseActivity;

import i.b.c.f;
import i.b.c.g_2;
import i.b.c.i_2;
import i.b.c.o_2;

import java.util.HashMap;
import java.util.Map;

import r.d;
import r.t;

/**
 * Collects the answer to the second security question and submits both answers in one request.
 */
public class MigrationScreen11 extends BaseActivity {

    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.tvProgress)
    TextView tvProgress;
    @BindView(R.id.edtAnswer)
    EditText edtAnswer;
    @BindView(R.id.rlNext)
    RelativeLayout rlNext;
    @BindView(R.id.rlNextUnselect)
    RelativeLayout rlNextUnselect;

    @BindView(R.id.tvQuestion)
    TextView tvQuestion;
    @BindView(R.id.tvNext)
    TextView tvNext;
    @BindView(R.id.progress_circular)
    ProgressBar progress_circular;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up_security_ans2);

        Toolbar toolbar = findViewById(R.id.toolbar);
        S(toolbar);
        K().y("");
        K().w(null);
        Drawable up = getResources().getDrawable(R.drawable.ic_back);
        K().u(up);
        K().s(true);
    }

    @Override
    public void setupListeners() {
        super.setupListeners();
        edtAnswer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                // Next is usable only while the answer is non-empty. The two layouts swap
                // visibility so exactly one is shown.
                if (s.toString().length() > 0) {
                    rlNext.setVisibility(View.VISIBLE);
                    rlNextUnselect.setVisibility(View.GONE);
                } else {
                    rlNext.setVisibility(View.GONE);
                    rlNextUnselect.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void initViews() {
        super.initViews();
        edtAnswer.requestFocus();
        progress.setProgress(60);
        tvProgress.setText("60%");
        tvQuestion.setText(getIntent().getStringExtra("quest"));
    }

    @OnClick
    public void onNext() {
        hideKeyboard(MigrationScreen11.this);
        analytics.a("migration_securityq2_submitted",null);
        progress_circular.setVisibility(View.VISIBLE);
        tvNext.setVisibility(View.GONE);
        // Touches are blocked while the request runs so Next cannot be pressed twice. Both
        // callbacks clear the flag again.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        new ApiClient().getService().submitSecurityAnswers(buildRequestMap()).q0(new r.f<MigrationEIDAvailable>() {
            @Override
            public void a(d<MigrationEIDAvailable> call, t<MigrationEIDAvailable> response) {
                // Button and touch input are restored before the result is checked, so the screen
                // stays usable whatever comes back.
                progress_circular.setVisibility(View.GONE);
                tvNext.setVisibility(View.VISIBLE);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                if(ResponseValidator.isValid(response.a(),MigrationScreen11.this)){
                    // Status is compared ignoring case. Any other status shows the server message
                    // and stays on this screen.
                    if(response.a().getStatus().equalsIgnoreCase("success")){
                        // The terms link and the EID flag are passed on. The flag decides where
                        // the user goes after accepting the terms.
                        startActivity(new Intent(MigrationScreen11.this,MigrationScreen12.class)
                                .putExtra("tc",response.a().getData().getTc_link())
                                .putExtra("isEidExist",response.a().getData().isAlready_eid_exists()));
                    }else{
                        ToastUtils.showToast(response.a().getMsg());
                    }
                }
            }

            @Override
            public void b(d<MigrationEIDAvailable> call, Throwable t) {
                // Same restore as on a response, so a failed call leaves the screen usable.
                progress_circular.setVisibility(View.GONE);
                tvNext.setVisibility(View.VISIBLE);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                showNetworkError();
            }
        });
    }

    /**
     * The request has a single key, "q_a", whose value is built from a fresh answer array.
     */
    private Map<String, String> buildRequestMap() {
        g_2 builder = new g_2();
        builder.c();
        f encryptor = builder.b();
        i_2 requestArray = buildAnswerBody();
        encryptor.l(requestArray);

        Map<String, String> requestBody = new HashMap<>();
        requestBody.put("q_a", encryptor.l(buildAnswerBody()));

        return requestBody;
    }


    /**
     * Builds two entries in fixed order, each with "qid" and "ans". The first holds the earlier
     * question id and answer from the intent, the second holds "q_id2" and the typed answer.
     */
    private i_2 buildAnswerBody() {
        i_2 requestArray = new i_2();
        o_2 ans1 = new o_2();
        ans1.n("qid", getIntent().getStringExtra("q_id"));
        ans1.n("ans", getIntent().getStringExtra("ans1"));
        requestArray.l(ans1);
        o_2 ans2 = new o_2();
        ans2.n("qid", getIntent().getStringExtra("q_id2"));
        ans2.n("ans", edtAnswer.getText().toString());
        requestArray.l(ans2);
        return requestArray;
    }

    @OnClick
    public void ontvQuestionClick() {
        // Tapping the question closes this screen and returns to the list to choose a different
        // one.
        analytics.a("migration_security_change_q",null);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The keyboard is shown on every return so the answer can be typed straight away.
        showKeyboard(edtAnswer);
        edtAnswer.requestFocus();
    }

    @Override
    public void onBackPressed() {
        // Back is ignored while the spinner is visible, that is while the request is running.
        if(progress_circular.getVisibility() == View.GONE)
            super.onBackPressed();
    }
}
