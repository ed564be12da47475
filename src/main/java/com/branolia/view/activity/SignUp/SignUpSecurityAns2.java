/*
 * Collects the answer to the second security question, pairs it with the first answer carried in
 * the intent, and submits both to the server. The intent supplies the question text ("quest"),
 * both question ids ("q_id", "q_id2"), the first answer ("ans1") and "hash_id". Typing in the
 * answer field switches between the enabled and disabled Next buttons. onNext locks the screen and
 * shows a spinner, then sends the form built by buildSubmitParams and buildAnswerList. A "success"
 * status opens the terms screen with the returned hash id and terms link; any other status shows a
 * dialog, and a transport failure shows a network error.
 */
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

import app.core.network.ApiClient;
import app.core.config.AppConfig;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignUpSecurityAns2 extends BaseActivity {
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

    /**
     * This spinner also marks a pending submission: it is VISIBLE only between onNext and one of
     * the request callbacks, and onBackPressed reads it to know whether a request is in flight.
     */
    @BindView(R.id.progress_circular)
    ProgressBar progress_circular;

    @Override
    public void onBackPressed() {
        // Back is swallowed while the spinner is VISIBLE, so the user cannot leave the screen in
        // the middle of a submit.
        if (progress_circular.getVisibility() == View.GONE)
            super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up_security_ans2);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setSubtitle(null);
        Drawable upArrow = getResources().getDrawable(R.drawable.ic_back);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    }

    @Override
    protected void onResume() {
        super.onResume();
        showKeyboard(edtAnswer);
    }

    @Override
    public void initViews() {
        super.initViews();
        edtAnswer.requestFocus();
        // This is a fixed position in the signup flow, and SignUpSecurityQust2 sets the same 64
        // for the picker step that leads here.
        progress.setProgress(64);
        tvProgress.setText("64%");
        // The question text arrives from the picker screen as "quest". A missing extra gives null,
        // and the TextView then shows nothing.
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

            @Override
            public void afterTextChanged(Editable editable) {
                // Any non-empty text, even a single space, enables Next. The two layouts are
                // toggled as a pair so exactly one is visible, and only rlNext is bound to onNext,
                // so an empty answer cannot be submitted.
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

    @OnClick(R.id.rlNext)
    public void onNext() {
        analytics.logEvent("signup_securityq2_submitted", null);
        hideKeyboard(this);
        // These three steps put the screen into its pending state. FLAG_NOT_TOUCHABLE stops every
        // tap on the window, including a second Next, until a callback clears it.
        progress_circular.setVisibility(View.VISIBLE);
        tvNext.setVisibility(View.GONE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

        ApiClient client = new ApiClient();
        Call<GetHashPojo> call = client.getService().submitSecurityAnswers(buildSubmitParams());
        call.enqueue(new Callback<GetHashPojo>() {
            @Override
            public void onResponse(Call<GetHashPojo> call, Response<GetHashPojo> response) {
                // Each callback first undoes the pending state (spinner, label and touch flag), so
                // the screen is usable again whichever branch follows.
                progress_circular.setVisibility(View.GONE);
                tvNext.setVisibility(View.VISIBLE);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                // The status is read only after ResponseValidator accepts the body. The comparison
                // ignores case, so "SUCCESS" also counts.
                if (ResponseValidator.validate(response.body(), SignUpSecurityAns2.this)) {
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        // Forwards the hash_id returned in this response, not the one this screen
                        // received, together with the "tc" link that SignUpTermsCondition loads in
                        // its WebView.
                        startActivity(new Intent(SignUpSecurityAns2.this, SignUpTermsCondition.class)
                                .putExtra("hash_id", response.body().getData().getHash_id())
                                .putExtra("tc", response.body().getData().getTc_link()));

                    } else {
                        // A rejected answer keeps the user on this screen with the typed text
                        // intact, so they can edit it and press Next again.
                        showErrorDialog(response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<GetHashPojo> call, Throwable t) {
                progress_circular.setVisibility(View.GONE);
                tvNext.setVisibility(View.VISIBLE);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                // Only transport-level problems arrive here, such as no connection or an
                // unreadable body. Server-side rejections come through onResponse instead.
                showNetworkError();
            }
        });
    }

    @OnClick(R.id.tvQuestionClick)
    public void ontvQuestionClick() {
        // Closing this screen returns to the second-question picker so a different question can be
        // chosen.
        finish();
    }


    private Map<String, String> buildSubmitParams() {

        GsonBuilder builder = new GsonBuilder();
        builder.disableHtmlEscaping();
        Gson gson = builder.create();
        gson.toJson(buildAnswerList());
        Map<String, String> params = new HashMap<>();
        params.put("q_a", gson.toJson(buildAnswerList()));
        params.put("platform", "1");
        params.put("v", AppConfig.version);
        params.put("hash_id", getIntent().getStringExtra("hash_id"));

        return params;
    }

    /**
     * The order is fixed. The first element is the first question with its answer ("q_id"/"ans1"
     * from the intent), and the second is this screen's question ("q_id2") with the typed answer,
     * sent untrimmed. Gson stores a missing extra as JSON null.
     */
    private JsonArray buildAnswerList() {
        JsonArray jsonArray = new JsonArray();
        JsonObject jsonObject1 = new JsonObject();
        jsonObject1.addProperty("qid", getIntent().getStringExtra("q_id"));
        jsonObject1.addProperty("ans", getIntent().getStringExtra("ans1"));
        JsonObject jsonObject2 = new JsonObject();
        jsonObject2.addProperty("qid", getIntent().getStringExtra("q_id2"));
        jsonObject2.addProperty("ans", edtAnswer.getText().toString());
        jsonArray.add(jsonObject1);
        jsonArray.add(jsonObject2);
        return jsonArray;
    }


    /**
     * The dialog is modal with a single "Ok, Got It" button. It cannot be cancelled by Back or an
     * outside tap, so only the button dismisses it.
     */
    public void showErrorDialog(String message) {
        MessageDialog2 messageDialog2 = new MessageDialog2(this);

        messageDialog2.setCanceledOnTouchOutside(false);
        messageDialog2.setCancelable(false);

        messageDialog2.setMessage(message);
        messageDialog2.setButtonVisible(true);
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
