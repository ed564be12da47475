/*
 * Asks one of the account's security questions as the fourth step of changing the mobile number.
 * It sends the answer to verifySecurityAnswer with the question id and the hash_id from the
 * password step. The question list arrives as the serialized "data" extra: the first question is
 * shown at start, "try another" switches to the second, and showQuestion keeps questionId in step
 * with the displayed text. After a wrong answer the screen offers the other question the first
 * time, and contact us once the second question has been tried, tracked by tryAnotherClicked. A
 * success opens ChangeNumberStep5 with the new hash_id; code "-2" leads to a dialog that restarts
 * at login.
 */
package com.branolia.view.activity.ChangeNumber;

import android.content.Intent;
import android.graphics.PorterDuff;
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
import com.branolia.pojo.NewUi.SecurityQuestionPojo;
import com.branolia.utils.MessageDialog2;
import com.branolia.utils.NetworkChecker;
import com.branolia.utils.ResponseValidator;
import com.branolia.view.activity.BaseActivity;
import com.branolia.view.activity.ContactUs.NewContactUs;
import com.branolia.view.activity.Login.MobileLoginActivity;

import app.core.config.AppConfig;
import app.core.network.ApiClient;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangeNumberStep4 extends BaseActivity {
    /**
     * Question list from the previous step, read in setupData and indexed at positions 0 and 1.
     */
    private SecurityQuestionPojo.Data securityData;
    /**
     * Id of the question currently shown, sent as qid; it stays null until showQuestion runs in
     * setupData.
     */
    private String questionId;
    /**
     * Becomes true on the first switch to the second question and is never reset, so later wrong
     * answers offer contact us instead of another question.
     */
    private boolean tryAnotherClicked = false;

    @BindView(R.id.rlProgress)
    RelativeLayout rlProgress;

    /**
     * Container for the wrong-answer message and the try-another and contact-us links.
     */
    @BindView(R.id.rlError)
    RelativeLayout rlError;

    @BindView(R.id.tvQuestion)
    TextView tvQuestion;

    @BindView(R.id.tvTryAnotherQuest)
    TextView tvTryAnotherQuest;

    @BindView(R.id.tvContactUs)
    TextView tvContactUs;

    @BindView(R.id.edtAnswer)
    EditText edtAnswer;

    @BindView(R.id.rlNext)
    RelativeLayout rlNext;

    @BindView(R.id.rlNextUnselect)
    RelativeLayout rlNextUnselect;

    @BindView(R.id.tvNext)
    TextView tvNext;

    @BindView(R.id.progress_circular)
    ProgressBar progress_circular;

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
                // An empty answer disables Next, and any character enables it.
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
    public void setupData() {
        super.setupData();
        rlProgress.setVisibility(View.GONE);
        // The extra is cast without a check. It must be a SecurityQuestionPojo.Data holding at
        // least one question, or the cast or get(0) throws.
        securityData = (SecurityQuestionPojo.Data) getIntent().getSerializableExtra("data");
        showQuestion(securityData.getQuestions().get(0).getQuestion(), securityData.getQuestions().get(0).getId());

    }

    @OnClick(R.id.tvContactUs)
    public void onContactUsClick() {
        // Logs the same event name as onForgotSecretAnswer, so both contact-us entry points record
        // one event.
        analytics.logEvent("changenumber_secretanswer_forgot",null);
        startActivity(new Intent(ChangeNumberStep4.this, NewContactUs.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_number_step4);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(("Change Mobile Number"));
        getSupportActionBar().setSubtitle(null);

        Drawable upArrow = getResources().getDrawable(R.drawable.ic_back);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @OnClick(R.id.tvForgotSecretAnswer)
    public void onForgotSecretAnswer() {
        analytics.logEvent("changenumber_secretanswer_forgot",null);
        startActivity(new Intent(ChangeNumberStep4.this, NewContactUs.class));
    }

    @OnClick(R.id.rlNext)
    public void onNext() {
        hideKeyboard(ChangeNumberStep4.this);
        NetworkChecker networkChecker = new NetworkChecker(ChangeNumberStep4.this);
        // With no connection no answer is sent.
        if (networkChecker.isConnected())
            submitAnswer();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Focuses the answer field and opens the keyboard every time the screen resumes.
        edtAnswer.requestFocus();
        showKeyboard(edtAnswer);
    }

    @OnClick(R.id.tvTryAnotherQuest)
    public void onTryAnotherQuestClick() {
        tryAnotherClicked = true;
        // Clearing the old answer also disables Next through the watcher until a new answer is
        // typed.
        edtAnswer.getText().clear();
        edtAnswer.requestFocus();
        // Resets the underline tint from the error colour to the normal activated colour.
        edtAnswer.getBackground().mutate().setColorFilter(getResources().getColor(R.color.edittext_color_activated), PorterDuff.Mode.SRC_ATOP);
        rlError.setVisibility(View.GONE);
        // get(1) needs at least two questions; a repeat click simply shows the second question
        // again.
        showQuestion(securityData.getQuestions().get(1).getQuestion(), securityData.getQuestions().get(1).getId());
    }

    private void submitAnswer() {
        progress_circular.setVisibility(View.VISIBLE);
        tvNext.setVisibility(View.GONE);
        // Touches are blocked while the request runs, so the answer cannot be sent twice; both
        // callbacks clear the flag.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        new ApiClient().getService().verifySecurityAnswer(buildAnswerParams())
                .enqueue(new Callback<GetHashPojo>() {
                    @Override
                    public void onResponse(Call<GetHashPojo> call, Response<GetHashPojo> response) {
                        progress_circular.setVisibility(View.GONE);
                        tvNext.setVisibility(View.VISIBLE);
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                        if (ResponseValidator.isValidResponse(response.body(), ChangeNumberStep4.this)) {
                            // Unlike step 3, the submit event here is logged only on success.
                            if (response.body().getStatus().equalsIgnoreCase("success")) {
                                analytics.logEvent("changenumber_secretanswer_submit",null);
                                // Only the new hash_id from this response is passed on, and
                                // finish() removes this step from the back stack.
                                startActivity(new Intent(ChangeNumberStep4.this, ChangeNumberStep5.class)
                                        .putExtra("hash_id", response.body().getData().getHash_id()));
                                finish();
                            } else {
                                // Code "2" is a wrong answer shown inline, "-2" leads to the login
                                // dialog, and any other code leads to a plain error dialog.
                                if (response.body().getCode().equals("2")) {
                                    Bundle params = new Bundle();
                                    params.putString("changenumber_secretanswer_error", "invalid_answer");
                                    analytics.logEvent("changenumber_secretanswer_error",params);
                                    // Next stays disabled until the answer is edited, even though
                                    // the wrong answer is still in the field.
                                    rlNext.setVisibility(View.GONE);
                                    rlNextUnselect.setVisibility(View.VISIBLE);
                                    showKeyboard(edtAnswer);
                                    setCursorErrorDrawable();
                                    edtAnswer.getBackground().mutate().setColorFilter(getResources().getColor(R.color.error_validator), PorterDuff.Mode.SRC_ATOP);
                                    rlError.setVisibility(View.VISIBLE);
                                    // Example: on the first wrong answer tryAnotherClicked is
                                    // false, so try another is offered. After switching and a
                                    // second wrong answer it is true, so contact us replaces it.
                                    if (tryAnotherClicked) {
                                        tvTryAnotherQuest.setVisibility(View.GONE);
                                        tvContactUs.setVisibility(View.VISIBLE);
                                    } else {
                                        tvTryAnotherQuest.setVisibility(View.VISIBLE);
                                        tvContactUs.setVisibility(View.GONE);
                                    }
                                } else if (response.body().getCode().equals("-2")) {
                                    showLoginRedirectDialog(response.body().getMsg());
                                } else {
                                    showErrorDialog(response.body().getMsg());
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<GetHashPojo> call, Throwable throwable) {
                        progress_circular.setVisibility(View.GONE);
                        tvNext.setVisibility(View.VISIBLE);
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                        onRequestFailed();
                    }
                });
    }

    //change the default cursor of edittext to the error cursor drawable
    private void setCursorErrorDrawable() {
        // Writes R.drawable.error_cursor_drawable into TextView's private mCursorDrawableRes field
        // through reflection. If the field cannot be found or set, the exception is printed and
        // the cursor keeps its previous drawable.
        try {
            // Get the cursor resource id field
            Field field = TextView.class.getDeclaredField("mCursorDrawableRes");
            field.setAccessible(true);
            int drawableResId = R.drawable.error_cursor_drawable;
            field.set(edtAnswer, drawableResId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the answer as typed, with the id of the question currently on screen and the hash_id
     * received from step 3; platform is the constant "1".
     */
    private Map<String, String> buildAnswerParams() {
        Map<String, String> params = new HashMap<>();

        params.put("hash_id", getIntent().getStringExtra("hash_id"));
        params.put("v", AppConfig.version);
        params.put("platform", "1");
        params.put("ans", edtAnswer.getText().toString());
        params.put("qid", questionId);

        return params;
    }

    /**
     * Text and id are updated together, so the qid sent matches the question the user sees.
     */
    private void showQuestion(String question, String id) {
        tvQuestion.setText(question);
        questionId = id;
    }


    /**
     * Single "Ok" dialog that only dismisses; the negative button is hidden.
     */
    public void showErrorDialog(String message) {
        final MessageDialog2 dialog = new MessageDialog2(ChangeNumberStep4.this);
        dialog.setCancelable(true);
        dialog.setMessage(message);
        dialog.setShowNegativeButton(false);
        dialog.setOnNegativeClickListener(new MessageDialog2.DialogButtonListener() {
            @Override
            public void onClick(MessageDialog2 dialog) {
                dialog.dismiss();
            }

        });
        dialog.setPositiveButtonText("Ok");
        dialog.setOnPositiveClickListener(new MessageDialog2.DialogButtonListener() {
            @Override
            public void onClick(MessageDialog2 dialog) {
                dialog.dismiss();
            }

        });
        dialog.show();
    }


    /**
     * Unlike the error dialog, its positive button opens MobileLoginActivity with NEW_TASK and
     * CLEAR_TASK, which removes every activity in the task, including this one, so the flow
     * restarts at login. Cancelling the dialog leaves the user on this screen.
     */
    void showLoginRedirectDialog(String message) {
        final MessageDialog2 dialog = new MessageDialog2(ChangeNumberStep4.this);
        dialog.setCancelable(true);
        dialog.setMessage(message);
        dialog.setShowNegativeButton(false);
        dialog.setOnNegativeClickListener(new MessageDialog2.DialogButtonListener() {
            @Override
            public void onClick(MessageDialog2 dialog) {
                dialog.dismiss();
            }

        });
        dialog.setPositiveButtonText("Ok, Got It!");
        dialog.setOnPositiveClickListener(new MessageDialog2.DialogButtonListener() {
            @Override
            public void onClick(MessageDialog2 dialog) {
                dialog.dismiss();
                Intent intent = new Intent(ChangeNumberStep4.this, MobileLoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }

        });
        dialog.show();
    }
}
