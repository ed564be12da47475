/*
 * Second forgot-password screen that asks one of the account's security questions and sends the
 * typed answer to the server. The question list arrives as a serialized extra under "data", and
 * the first entry is shown; "try another question" switches to the second entry and records that
 * the switch happened. Next can be tapped only while the answer is non-empty, and pressing it
 * posts the answer with the "hash_id" extra and the id of the question on screen. A success
 * response passes the server's new hash id to ForgotPasswordStep3 and closes this screen. Other
 * codes mark the answer as wrong, send the user back to login or show the server message.
 */
package com.branolia.view.activity.ForgotPassword;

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

public class ForgotPasswordSecretAnswer extends BaseActivity {

    @BindView(R.id.rlProgress)
    RelativeLayout rlProgress;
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

    /**
     * Serialized question list from the launching intent. initViews needs at least one entry and
     * the try-another path needs two, because both index the list directly.
     */
    private SecurityQuestionPojo.Data questionData;

    /**
     * Set once the user switches to the second question and never reset. After a wrong answer it
     * decides whether the retry link or the contact link is shown, so a second wrong answer leads
     * to contact rather than to a third question.
     */
    private boolean tryingAnotherQuestion = false;
    /**
     * Id of the question currently shown, sent as "qid". It stays in step with tvQuestion only as
     * long as both are set through showQuestion.
     */
    private String questionId;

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
                // Swaps between two Next layouts rather than disabling one. Only rlNext has a
                // click handler, so an empty answer cannot be submitted.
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
        rlProgress.setVisibility(View.GONE);
        // The cast assumes the caller stored a SecurityQuestionPojo.Data under "data". Without
        // that extra, questionData is null and the next line fails.
        questionData = (SecurityQuestionPojo.Data) getIntent().getSerializableExtra("data");
        showQuestion(questionData.getQuestions().get(0).getQuestion(), questionData.getQuestions().get(0).getId());
    }

    @OnClick(R.id.tvTryAnotherQuest)
    public void onTryAnotherQuestClick() {
        tryingAnotherQuestion = true;
        edtAnswer.getText().clear();
        edtAnswer.requestFocus();
        // Clearing the text runs the watcher, which already switches Next back to the unselected
        // layout. The tint resets the underline from the error colour used after a wrong answer.
        edtAnswer.getBackground().mutate().setColorFilter(getResources().getColor(R.color.edittext_color_activated), PorterDuff.Mode.SRC_ATOP);
        rlError.setVisibility(View.GONE);
        showQuestion(questionData.getQuestions().get(1).getQuestion(), questionData.getQuestions().get(1).getId());

    }

    @OnClick(R.id.tvContactUs)
    public void onContactUsClick() {
        startActivity(new Intent(ForgotPasswordSecretAnswer.this, NewContactUs.class));
    }

    @OnClick(R.id.rlNext)
    public void onNext() {
        hideKeyboard(this);
        NetworkChecker networkChecker = new NetworkChecker(this);
        // With no connection, this click sends nothing.
        if (networkChecker.isConnected()) {
            verifyAnswer();
        }
    }

    private void verifyAnswer() {
        progress_circular.setVisibility(View.VISIBLE);
        tvNext.setVisibility(View.GONE);
        // Blocks all touches on the window while the request is pending, so the answer cannot be
        // edited and Next cannot be tapped twice. Both onResponse and onFailure clear the flag;
        // without that, the screen would stay frozen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        new ApiClient().getService().verifySecretAnswer(buildAnswerParams()).enqueue(new Callback<GetHashPojo>() {
            @Override
            public void onResponse(Call<GetHashPojo> call, Response<GetHashPojo> response) {
                progress_circular.setVisibility(View.GONE);
                tvNext.setVisibility(View.VISIBLE);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                if (ResponseValidator.isValid(response.body(), ForgotPasswordSecretAnswer.this)) {
                    // The status is compared without regard to case, so "Success" also passes.
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        startActivity(new Intent(ForgotPasswordSecretAnswer.this, ForgotPasswordStep3.class)
                                .putExtra("hash_id", response.body().getData().getHash_id()));
                        // Closing this screen means that going back from step 3 does not return to
                        // the question.
                        finish();
                    } else {
                        // Code "2" keeps the user on this screen. Next returns to the unselected
                        // layout even though the rejected answer stays in the field, so the text
                        // must be edited before resubmitting. The cursor and underline switch to
                        // the error colour.
                        if (response.body().getCode().equals("2")) {
                            rlNext.setVisibility(View.GONE);
                            rlNextUnselect.setVisibility(View.VISIBLE);
                            showKeyboard(edtAnswer);
                            tintAnswerCursor();
                            edtAnswer.getBackground().mutate().setColorFilter(getResources().getColor(R.color.error_validator), PorterDuff.Mode.SRC_ATOP);
                            rlError.setVisibility(View.VISIBLE);
                            if (tryingAnotherQuestion) {
                                tvTryAnotherQuest.setVisibility(View.GONE);
                                tvContactUs.setVisibility(View.VISIBLE);
                            } else {
                                tvTryAnotherQuest.setVisibility(View.VISIBLE);
                                tvContactUs.setVisibility(View.GONE);
                            }
                        } else if (response.body().getCode().equals("-2")) {
                            // Code "-2" shows a dialog whose button restarts the app at
                            // MobileLoginActivity in a new task.
                            showErrorAndLogin(response.body().getMsg());
                        } else {
                            // Any other failure code shows the server's message in a dialog that
                            // only dismisses.
                            showErrorDialog(response.body().getMsg());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<GetHashPojo> call, Throwable t) {
                progress_circular.setVisibility(View.GONE);
                tvNext.setVisibility(View.VISIBLE);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                showNetworkError();
            }
        });

    }

    // TextView has no public setter for the cursor drawable, so it is swapped through reflection.
    private void tintAnswerCursor() {
        try {
            // If this lookup or assignment throws for any reason, the exception is only logged and
            // the cursor keeps its previous drawable.
            Field f = TextView.class.getDeclaredField("mCursorDrawableRes");
            f.setAccessible(true);
            f.set(edtAnswer, R.drawable.error_cursor_drawable);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    private Map<String, String> buildAnswerParams() {
        Map<String, String> params = new HashMap<>();
        // The hash id is passed on unchanged from the intent that opened this screen. On success
        // the server returns a new one for the next step.
        params.put("hash_id", getIntent().getStringExtra("hash_id"));
        params.put("v", AppConfig.version);
        params.put("platform", "1");
        params.put("ans", edtAnswer.getText().toString());
        // Taken from the question on screen, so after "try another question" the answer is checked
        // against the second question.
        params.put("qid", questionId);
        return params;
    }


    private void showQuestion(String question, String questionId) {
        tvQuestion.setText(question);
        this.questionId = questionId;
    }

    /**
     * Neither button leaves the screen: the negative button is hidden and both listeners only
     * dismiss the dialog.
     */
    public void showErrorDialog(String msg) {
        final MessageDialog2 dialog = new MessageDialog2(this);
        dialog.setCancelable(true);
        dialog.setMessage(msg);
        dialog.showNegativeButton(false);
        dialog.setNegativeListener(new MessageDialog2.DialogButtonListener() {
            @Override
            public void onClick(MessageDialog2 dialog) {
                dialog.dismiss();
            }
        });
        dialog.setPositiveText("Ok, Got It");
        dialog.setPositiveListener(new MessageDialog2.DialogButtonListener() {
            @Override
            public void onClick(MessageDialog2 dialog) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refocuses the answer field and raises the keyboard each time the screen comes back to
        // the front.
        edtAnswer.requestFocus();
        showKeyboard(edtAnswer);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_number_step4);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Forgot Password");
        getSupportActionBar().setSubtitle(null);
        Drawable drawable = getResources().getDrawable(R.drawable.ic_back);
        getSupportActionBar().setHomeAsUpIndicator(drawable);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }


    /**
     * Opens the same destination as the contact link. This view is bound only for its click and
     * has no field in this class.
     */
    @OnClick(R.id.tvForgotSecretAnswer)
    public void onForgotSecretAnswer() {
        startActivity(new Intent(ForgotPasswordSecretAnswer.this, NewContactUs.class));
    }

    void showErrorAndLogin(String msg) {
        final MessageDialog2 dialog = new MessageDialog2(this);
        dialog.setCancelable(true);
        dialog.setMessage(msg);
        dialog.showNegativeButton(false);
        dialog.setNegativeListener(new MessageDialog2.DialogButtonListener() {
            @Override
            public void onClick(MessageDialog2 dialog) {
                dialog.dismiss();
            }
        });
        dialog.setPositiveText("Ok, Got It!");
        dialog.setPositiveListener(new MessageDialog2.DialogButtonListener() {
            @Override
            public void onClick(MessageDialog2 dialog) {
                dialog.dismiss();
                Intent intent = new Intent(ForgotPasswordSecretAnswer.this, MobileLoginActivity.class);
                // NEW_TASK combined with CLEAR_TASK removes every activity in the task, including
                // this one, so back from login cannot return to the reset flow.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        });
        dialog.show();
    }
}
