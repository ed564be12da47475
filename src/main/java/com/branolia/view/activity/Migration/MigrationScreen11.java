/*
 * Collects the answer to the second security question and submits both question/answer pairs to
 * the server. Next only shows once the answer field has text. On click, the screen shows a
 * spinner, blocks touches, and posts a "q_a" field holding a JSON array built from the intent
 * extras and the typed answer. A "success" status opens MigrationScreen12 with the returned terms
 * link and EID flag; any other status shows the server message as a toast, and a network failure
 * shows the shared network error. Tapping the question text finishes the screen.
 */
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

import app.core.network.ApiClient;

import com.branolia.app.R;
import com.branolia.pojo.NewUi.MigrationEIDAvailable;
import com.branolia.utils.ResponseValidator;
import com.branolia.utils.ToastUtils;
import com.branolia.view.activity.BaseActivity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MigrationScreen11 extends BaseActivity {

    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.tvProgress)
    TextView tvProgress;
    @BindView(R.id.edtAnswer)
    EditText edtAnswer;
    @BindView(R.id.rlNext)
    RelativeLayout rlNext;
    /**
     * Greyed-out Next shown while the answer is empty; after each edit, exactly one of rlNext and
     * rlNextUnselect is visible.
     */
    @BindView(R.id.rlNextUnselect)
    RelativeLayout rlNextUnselect;

    @BindView(R.id.tvQuestion)
    TextView tvQuestion;
    @BindView(R.id.tvNext)
    TextView tvNext;
    /**
     * Spinner visible while the submit call runs; onBackPressed uses its visibility to tell
     * whether a request is in flight.
     */
    @BindView(R.id.progress_circular)
    ProgressBar progress_circular;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up_security_ans2);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setSubtitle(null);
        Drawable up = getResources().getDrawable(R.drawable.ic_back);
        getSupportActionBar().setHomeAsUpIndicator(up);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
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
                // Any non-empty text counts as an answer: a single space (length 1) is enough to
                // reveal rlNext.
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
        // Shows the question picked on the previous screen, from the "quest" extra.
        tvQuestion.setText(getIntent().getStringExtra("quest"));
    }

    @OnClick(R.id.rlNext)
    public void onNext() {
        hideKeyboard(MigrationScreen11.this);
        analytics.logEvent("migration_securityq2_submitted",null);
        progress_circular.setVisibility(View.VISIBLE);
        tvNext.setVisibility(View.GONE);
        // Makes the whole window ignore touches until a callback clears the flag, so a second tap
        // cannot start a duplicate request.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        // Asynchronous call. Both callbacks first undo the spinner, label and touch block, so the
        // screen is usable again whatever the outcome.
        new ApiClient().getService().submitMigrationSecurityAnswers(buildRequestMap()).enqueue(new Callback<MigrationEIDAvailable>() {
            @Override
            public void onResponse(Call<MigrationEIDAvailable> call, Response<MigrationEIDAvailable> response) {
                progress_circular.setVisibility(View.GONE);
                tvNext.setVisibility(View.VISIBLE);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                // If ResponseValidator rejects the body, nothing more happens here; getStatus is
                // then compared ignoring case, so "SUCCESS" also proceeds.
                if(ResponseValidator.isValid(response.body(),MigrationScreen11.this)){
                    if(response.body().getStatus().equalsIgnoreCase("success")){
                        // tc is the link MigrationScreen12 loads into its WebView, and isEidExist
                        // decides where that screen goes after the terms are accepted.
                        startActivity(new Intent(MigrationScreen11.this,MigrationScreen12.class)
                                .putExtra("tc",response.body().getData().getTc_link())
                                .putExtra("isEidExist",response.body().getData().isAlready_eid_exists()));
                    }else{
                        ToastUtils.showToast(response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<MigrationEIDAvailable> call, Throwable t) {
                progress_circular.setVisibility(View.GONE);
                tvNext.setVisibility(View.VISIBLE);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                showNetworkError();
            }
        });
    }

    private Map<String, String> buildRequestMap() {
        GsonBuilder builder = new GsonBuilder();
        builder.disableHtmlEscaping();
        Gson encryptor = builder.create();
        JsonArray requestArray = buildAnswerBody();
        encryptor.toJson(requestArray);

        Map<String, String> requestBody = new HashMap<>();
        requestBody.put("q_a", encryptor.toJson(buildAnswerBody()));

        return requestBody;
    }


    /**
     * Pair order is fixed. The first entry is the question and answer carried over from earlier
     * screens (q_id, ans1); the second is q_id2 with the text typed here.
     */
    private JsonArray buildAnswerBody() {
        JsonArray requestArray = new JsonArray();
        JsonObject ans1 = new JsonObject();
        ans1.addProperty("qid", getIntent().getStringExtra("q_id"));
        ans1.addProperty("ans", getIntent().getStringExtra("ans1"));
        requestArray.add(ans1);
        JsonObject ans2 = new JsonObject();
        ans2.addProperty("qid", getIntent().getStringExtra("q_id2"));
        ans2.addProperty("ans", edtAnswer.getText().toString());
        requestArray.add(ans2);
        return requestArray;
    }

    @OnClick(R.id.tvQuestionClick)
    public void ontvQuestionClick() {
        analytics.logEvent("migration_security_change_q",null);
        // Closing this screen returns to the one below it in the task, which in this flow is the
        // question list, so a different question can be chosen. The typed answer is not kept.
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Opens the keyboard on every resume so the user can type straight away.
        showKeyboard(edtAnswer);
        edtAnswer.requestFocus();
    }

    @Override
    public void onBackPressed() {
        // Back is ignored while the spinner shows, which is exactly while a submission is in
        // flight.
        if(progress_circular.getVisibility() == View.GONE)
            super.onBackPressed();
    }
}
