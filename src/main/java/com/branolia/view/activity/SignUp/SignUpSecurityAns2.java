package com.branolia.view.activity.SignUp;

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

import com.branolia.app.R;
import com.branolia.pojo.NewUi.GetHashPojo;
import com.branolia.utils.MessageDialog2;
import com.branolia.utils.ResponseValidator;
import com.branolia.view.activity.BaseActivity;

import core.network.api.ApiClient;
import core.network.config.AppConfig;
import i.b.c.f;
import i.b.c.g_2;
import i.b.c.i_2;
import i.b.c.o_2;

import java.util.HashMap;
import java.util.Map;

import r.d;
import r.t;

/**
 * Final security-question screen. It takes the answer to the second question and submits both
 * answers with the sign-up hash_id.
 */
public class SignUpSecurityAns2 extends BaseActivity {
    @BindView
    ProgressBar progress;

    @BindView
    TextView tvProgress;

    @BindView
    EditText edtAnswer;

    @BindView
    RelativeLayout rlNext;

    @BindView
    RelativeLayout rlNextUnselect;

    @BindView
    TextView tvQuestion;

    @BindView
    TextView tvNext;

    @BindView
    ProgressBar progress_circular;

    /**
     * Back is ignored while the spinner shows, which is exactly while a submit request is pending,
     * so the user cannot leave mid-request.
     */
    @Override
    public void onBackPressed() {
        if (progress_circular.getVisibility() == View.GONE)
            super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up_security_ans2);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().y("");
        getSupportActionBar().w(null);
        Drawable upArrow = getResources().getDrawable(R.drawable.ic_back);
        getSupportActionBar().u(upArrow);
        getSupportActionBar().s(true);

    }

    @Override
    protected void onResume() {
        super.onResume();
        showKeyboard(edtAnswer);
    }

    /**
     * Progress stays at 64%, the same value the second question picker shows. The question text
     * comes from the "quest" extra.
     */
    @Override
    public void initViews() {
        super.initViews();
        edtAnswer.requestFocus();
        progress.setProgress(64);
        tvProgress.setText("64%");
        tvQuestion.setText(getIntent().getStringExtra("quest"));

    }

    @Override
    public void initListeners() {
        super.initListeners();

        edtAnswer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Any non-empty text, whitespace included, shows rlNext. Only rlNext carries the
            // onNext click, so an empty answer leaves no way to submit.
            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().length() > 0) {
                    rlNext.setVisibility(View.VISIBLE);
                    rlNextUnselect.setVisibility(View.GONE);
                } else {
                    rlNext.setVisibility(View.GONE);
                    rlNextUnselect.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Shows the spinner and blocks all touches on the window until a callback runs. Both callbacks
     * clear FLAG_NOT_TOUCHABLE, and any new exit path must do the same or the screen stays frozen.
     */
    @OnClick
    public void onNext() {
        analytics.a("signup_securityq2_submitted", null);
        hideKeyboard(this);
        progress_circular.setVisibility(View.VISIBLE);
        tvNext.setVisibility(View.GONE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

        ApiClient client = new ApiClient();
        d<GetHashPojo> call = client.getService().submitSecurityAnswers(buildSubmitParams());
        call.q0(new r.f<GetHashPojo>() {
            // On a validated "success" status (case ignored), the server's new hash_id and terms
            // link go forward. Any other status shows the server message and stays here.
            @Override
            public void a(d<GetHashPojo> call, t<GetHashPojo> response) {
                progress_circular.setVisibility(View.GONE);
                tvNext.setVisibility(View.VISIBLE);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                if (ResponseValidator.validate(response.a(), SignUpSecurityAns2.this)) {
                    if (response.a().getStatus().equalsIgnoreCase("success")) {
                        startActivity(new Intent(SignUpSecurityAns2.this, SignUpTermsCondition.class)
                                .putExtra("hash_id", response.a().getData().getHash_id())
                                .putExtra("tc", response.a().getData().getTc_link()));

                    } else {
                        showErrorDialog(response.a().getMsg());
                    }
                }
            }

            // Failure path: restores the same UI as the response path before reporting the network
            // error.
            @Override
            public void b(d<GetHashPojo> call, Throwable t) {
                progress_circular.setVisibility(View.GONE);
                tvNext.setVisibility(View.VISIBLE);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                showNetworkError();
            }
        });
    }

    /**
     * Returns to the screen that started this one, where another second question can be picked.
     */
    @OnClick()
    public void ontvQuestionClick() {
        finish();
    }


    /**
     * Request body for the answer submission. "q_a" holds the serialized two-entry answer list.
     */
    private Map<String, String> buildSubmitParams() {

        g_2 builder = new g_2();
        builder.c();
        f gson = builder.b();
        gson.l(buildAnswerList());
        Map<String, String> params = new HashMap<>();
        params.put("q_a", gson.l(buildAnswerList()));
        params.put("platform", "1");
        params.put("v", AppConfig.version);
        params.put("hash_id", getIntent().getStringExtra("hash_id"));

        return params;
    }

    /**
     * Order is fixed. The first entry is the first screen's question and answer from the extras;
     * the second is q_id2 with the text typed here, sent untrimmed.
     */
    private i_2 buildAnswerList() {
        i_2 jsonArray = new i_2();
        o_2 jsonObject1 = new o_2();
        jsonObject1.n("qid", getIntent().getStringExtra("q_id"));
        jsonObject1.n("ans", getIntent().getStringExtra("ans1"));
        o_2 jsonObject2 = new o_2();
        jsonObject2.n("qid", getIntent().getStringExtra("q_id2"));
        jsonObject2.n("ans", edtAnswer.getText().toString());
        jsonArray.l(jsonObject1);
        jsonArray.l(jsonObject2);
        return jsonArray;
    }


    /**
     * Back and outside touches do not cancel this dialog.
     */
    private void showErrorDialog(String message) {
        MessageDialog2 messageDialog2 = new MessageDialog2(this);

        messageDialog2.setCanceledOnTouchOutside(false);
        messageDialog2.setCancelable(false);

        messageDialog2.setMessage(message);
        messageDialog2.setButtonVisible(false);
        messageDialog2.setButtonText("Ok, Got It");
        messageDialog2.setButtonListener(new MessageDialog2.DialogButtonListener() {


            @Override
            public void onClick(MessageDialog2 messageDialog) {
                messageDialog.dismiss();


            }
        });
        messageDialog2.show();
    }
}
