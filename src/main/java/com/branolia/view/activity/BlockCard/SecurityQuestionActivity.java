/*
 * Shows a security question passed in by the launching screen, lets the user type an answer, and
 * checks it with the server before the card is unblocked. The question list arrives as the "data"
 * intent extra in initData. showQuestion puts one question on screen and records its id in
 * questionId, which buildAnswerParams later sends with the typed answer. The text watcher shows
 * the active Next button while the field holds text, and a press runs verifyAnswer only when
 * NetworkChecker reports a connection. A success result ends the activity with RESULT_OK, while a
 * wrong answer offers one switch to the second question and after that points to contact us.
 */
package com.branolia.view.activity.BlockCard;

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
import com.branolia.pojo.BasePojo;
import com.branolia.pojo.UnblockCard.SecurityQuestion;
import com.branolia.utils.MessageDialog2;
import com.branolia.utils.NetworkChecker;
import com.branolia.utils.ResponseValidator;
import com.branolia.view.activity.BaseActivity;
import com.branolia.view.activity.ContactUs.NewContactUs;
import com.branolia.view.activity.Login.MobileLoginActivity;

import app.core.config.AppConfig;
import app.core.network.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SecurityQuestionActivity extends BaseActivity {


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
     * Questions from the launching intent. Index 0 is shown first and index 1 is the alternative
     * offered by Try another question, so that path needs the list to hold at least two entries.
     */
    private List<SecurityQuestion.Data> questions;
    /**
     * Id of the question currently displayed, sent as "qid" together with the answer.
     */
    private String questionId;
    /**
     * Set once the user switches to the second question. A later error then hides Try another
     * question and shows Contact us, since no third question is offered.
     */
    private boolean anotherQuestionRequested = false ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_security_question);

        Toolbar toolbar2 = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar2);
        getSupportActionBar().setTitle("Unblock My Card");
        getSupportActionBar().setSubtitle(null);
        Drawable d = getResources().getDrawable(R.drawable.ic_back);

        getSupportActionBar().setHomeAsUpIndicator(d);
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

                if( s.toString().length() > 0){
                    rlNext.setVisibility(View.VISIBLE);
                    rlNextUnselect.setVisibility(View.GONE);
                }else{
                    rlNext.setVisibility(View.GONE);
                    rlNextUnselect.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void initData() {

        super.initData();
        rlProgress.setVisibility(View.GONE);
        questions = (List<SecurityQuestion.Data>) getIntent().getSerializableExtra("data");
        showQuestion(questions.get(0).getQuestion(), questions.get(0).getId());
    }

    @OnClick(R.id.tvTryAnotherQuest)
    public void onTryAnotherQuestClick(){

        anotherQuestionRequested = true ;

        edtAnswer.getText().clear();
        edtAnswer.requestFocus();
        edtAnswer.getBackground().mutate().setColorFilter(getResources().getColor(R.color.edittext_color_activated), PorterDuff.Mode.SRC_ATOP);
        rlError.setVisibility(View.GONE);

        showQuestion(questions.get(1).getQuestion(), questions.get(1).getId());

    }

    @OnClick(R.id.tvContactUs)
    public void onContactUsClick(){

        startActivity(new Intent(this, NewContactUs.class));
    }

    @OnClick(R.id.rlNext)
    public void onNext(){
        hideKeyboard(this);
        if(new NetworkChecker(this).isConnected())
        verifyAnswer();

    }

    /**
     * Shows the spinner in place of the Next label and blocks touches before sending. Both
     * callbacks restore the label and touch handling first, so the screen does not stay locked
     * after either a reply or a failure.
     */
    private void verifyAnswer() {

        progress_circular.setVisibility(View.VISIBLE);
        tvNext.setVisibility(View.GONE);
        // Blocks touches while the request is running
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        new ApiClient()
                .getApiService()
                .verifyUnblockCardAnswer(buildAnswerParams())
                .enqueue(new Callback<BasePojo>() {
                    @Override
                    public void onResponse(Call<BasePojo> call, Response<BasePojo> response) {

                        progress_circular.setVisibility(View.GONE);
                        tvNext.setVisibility(View.VISIBLE);
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                        // When ResponseValidator rejects the body, nothing further runs in this
                        // callback.
                        if(ResponseValidator.isValid(response.body(),SecurityQuestionActivity.this)) {
                            // A "success" status returns RESULT_OK to the caller and closes this
                            // screen.
                            if (response.body().getStatus().equalsIgnoreCase("success")) {
                                Intent intent = new Intent();
                                setResult(RESULT_OK);
                                SecurityQuestionActivity.this.finish();
                            } else {
                                // Code "2" keeps the user on this screen in an error state: Next
                                // goes back to inactive, the keyboard reopens, and the field gets
                                // the error cursor and tint before the error row appears.
                                if (response.body().getCode().equals("2")) {
                                    rlNext.setVisibility(View.GONE);
                                    rlNextUnselect.setVisibility(View.VISIBLE);

                                    showKeyboard(edtAnswer);
                                    applyErrorCursor();
                                    edtAnswer.getBackground().mutate().setColorFilter(getResources().getColor(R.color.error_validator), PorterDuff.Mode.SRC_ATOP);
                                    rlError.setVisibility(View.VISIBLE);
                                    // Once the second question has been tried, Contact us replaces
                                    // Try another question.
                                    if(anotherQuestionRequested){
                                        tvTryAnotherQuest.setVisibility(View.GONE);
                                        tvContactUs.setVisibility(View.VISIBLE);

                                    }else {
                                        tvTryAnotherQuest.setVisibility(View.VISIBLE);
                                        tvContactUs.setVisibility(View.GONE);
                                    }

                                } else if (response.body().getCode().equals("-2")) {
                                    showErrorAndRedirectToLogin(response.body().getMsg());
                                } else {
                                    showErrorDialog(response.body().getMsg());
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BasePojo> call, Throwable throwable) {
                        progress_circular.setVisibility(View.GONE);
                        tvNext.setVisibility(View.VISIBLE);
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                        showRequestFailure();
                    }
                });
    }


    // Swaps the cursor drawable through reflection to show the error state
    private void applyErrorCursor() {

        // If the field cannot be found or written on the running platform, the exception is
        // printed and the cursor stays as it was.
        try {
            Field f = TextView.class.getDeclaredField("mCursorDrawableRes");
            f.setAccessible(true);
            f.set(edtAnswer, R.drawable.error_cursor_drawable);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }


    /**
     * Pairs the field's current text as "ans" with the displayed question's id as "qid".
     */
    private Map<String ,String> buildAnswerParams() {


        HashMap<String,String> answerMap =new HashMap<>();
        answerMap.put("ans",edtAnswer.getText().toString());
        answerMap.put("qid",questionId);

        return answerMap;
    }


    /**
     * Keeps the on-screen question and questionId in step, and both question changes go through
     * here.
     */
    private void showQuestion(String question, String id) {

        tvQuestion.setText(question);
        questionId = id;
    }


    @OnClick(R.id.tvForgotSecretAnswer)
    public void onForgotSecretAnswer(){

        startActivity(new Intent(this,NewContactUs.class));
    }


    /**
     * Builds a dialog with only an OK button. Both close and OK just dismiss it, leaving the user
     * on this screen.
     */
    public void showErrorDialog(String msg) {
        MessageDialog2 messageDialog = new MessageDialog2(this);
        messageDialog.setCancelable(true);
        messageDialog.setMessage(msg);
        messageDialog.setCancelButtonVisible(false);
        messageDialog.setCloseListener(new MessageDialog2.DialogButtonListener() {
            @Override
            public void onClick(MessageDialog2 MDObject) {
                MDObject.dismiss();
            }

        });
        messageDialog.setOkText("Ok, Got It");
        messageDialog.setOkListener(new MessageDialog2.DialogButtonListener() {
            @Override
            public void onClick(MessageDialog2 MDObject) {
                MDObject.dismiss();

            }

        });

        messageDialog.show();

    }

    /**
     * Unlike showErrorDialog, OK here clears the app session and restarts at the login screen in a
     * fresh task, removing this activity and those below it. Closing the dialog any other way only
     * dismisses it.
     */
    void showErrorAndRedirectToLogin(String msg) {
        MessageDialog2 messageDialog = new MessageDialog2(this);
        messageDialog.setCancelable(true);
        messageDialog.setMessage(msg);
        messageDialog.setCancelButtonVisible(false);
        messageDialog.setCloseListener(new MessageDialog2.DialogButtonListener() {
            @Override
            public void onClick(MessageDialog2 MDObject) {
                MDObject.dismiss();
            }

        });
        messageDialog.setOkText("Ok, Got It!");
        messageDialog.setOkListener(new MessageDialog2.DialogButtonListener() {
            @Override
            public void onClick(MessageDialog2 MDObject) {
                MDObject.dismiss();
                AppConfig.clearSession();
                Intent intent = new Intent(SecurityQuestionActivity.this, MobileLoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                SecurityQuestionActivity.this.startActivity(intent);
            }

        });

        messageDialog.show();

    }


    @Override
    protected void onResume() {
        super.onResume();
        edtAnswer.requestFocus();
        showKeyboard(edtAnswer);
    }

}
