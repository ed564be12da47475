/*
 * Runs the security-question step of a password change. initViews reads a question set from the
 * fragment arguments and shows its first question. A text watcher enables Next once the answer is
 * non-empty. onNext sends the answer and the shown question id to the server. Success pushes
 * CreatePasswordScreen onto DashboardActivity. Code "2" switches the form to an error state that
 * offers the second question once and then only a contact link. Any other failure code opens a
 * dialog, which forces a logout for code "-2".
 */
package com.branolia.view.fragments.ChangePassword;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.branolia.app.R;
import com.branolia.pojo.BasePojo;
import com.branolia.pojo.NewUi.SecurityQuestionPojo;
import com.branolia.utils.MessageDialog2;
import com.branolia.utils.NetworkChecker;
import com.branolia.utils.PreferenceHelper;
import com.branolia.utils.ResponseValidator;
import com.branolia.view.activity.ContactUs.NewContactUs;
import com.branolia.view.activity.DashboardActivity;
import com.branolia.view.activity.Login.LoginStep2Activity;
import com.branolia.view.fragments.BaseFragment;

import app.core.config.AppConfig;
import app.core.config.AppConstants;
import app.core.network.ApiClient;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Views are injected by the matching _ViewBinding class, so every bound field is null before
 * binding and after unbind.
 */
public class ChangePasswordSecretAnswer extends BaseFragment {
    @BindView(R.id.rlProgress)
    RelativeLayout rlProgress;
    @BindView(R.id.rlError)
    RelativeLayout rlError;
    @BindView(R.id.tvQuestion)
    TextView tvQuestion;
    @BindView(R.id.progress_circular)
    ProgressBar progress_circular;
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
    /**
     * Question set taken from the "data" argument. Index 0 is read on start and index 1 when the
     * user asks for another question, so that path needs at least two entries.
     */
    private SecurityQuestionPojo.Data selectedData;
    /**
     * Id of the question on screen, sent as "qid". It is set only through showQuestion, so it
     * always matches tvQuestion's text.
     */
    private String questionId;
    /**
     * Set once the second question is shown and never cleared here. It decides whether a wrong
     * answer offers another question or the contact link.
     */
    private boolean usingAlternateQuestion = false;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_change_password_secret_answer, container, false);
    }

    @Override
    public void onViewCreated() {
        super.onViewCreated();

        // Swaps between the active Next view and its placeholder. Only rlNext is wired to onNext,
        // so an empty answer cannot be submitted.
        edtAnswer.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(android.text.Editable s) {
                if (s.toString().length() > 0) {
                    rlNext.setVisibility(View.VISIBLE);
                    rlNextUnselect.setVisibility(View.GONE);
                } else {
                    rlNext.setVisibility(View.GONE);
                    rlNextUnselect.setVisibility(View.VISIBLE);
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
    }

    @Override
    public void initViews() {
        super.initViews();
        // If the arguments are missing this throws a NullPointerException. If "data" is not a
        // SecurityQuestionPojo.Data it throws a ClassCastException.
        selectedData = (SecurityQuestionPojo.Data) getArguments().getSerializable("data");
        showQuestion(selectedData.getQuestions().get(0).getQuestion(), selectedData.getQuestions().get(0).getId());
    }

    /**
     * Shows the button spinner and the shared loader, then sends the request asynchronously. Both
     * callbacks undo the spinner and loader before acting on the result.
     */
    private void submitAnswer() {
        progress_circular.setVisibility(View.VISIBLE);
        tvNext.setVisibility(View.GONE);
        showLoader(getActivity());
        Call<BasePojo> call = new ApiClient().getService().verifyChangePasswordAnswer(buildAnswerParams());
        call.enqueue(new Callback<BasePojo>() {
            @Override
            public void onResponse(Call<BasePojo> call, Response<BasePojo> response) {
                // The callback can arrive after the fragment is detached or its view destroyed.
                // Unbind then sets the bound fields to null, so returning early avoids touching
                // them.
                if (getActivity() == null || getView() == null) {
                    return;
                }
                progress_circular.setVisibility(View.GONE);
                tvNext.setVisibility(View.VISIBLE);
                hideLoader(getActivity());
                // Nothing further happens when ResponseValidator rejects the body.
                if (ResponseValidator.isValid(response.body(), getActivity())) {
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        ((DashboardActivity) getActivity()).addFragment(new CreatePasswordScreen(),
                                AppConstants.CREATE_PASSWORD_SCREEN);
                    } else {
                        // Code "2" returns to the disabled Next look while the text stays, so the
                        // user must edit the answer to re-enable it. The underline and cursor are
                        // switched to error styling.
                        if (response.body().getCode().equals("2")) {
                            rlNext.setVisibility(View.GONE);
                            rlNextUnselect.setVisibility(View.VISIBLE);
                            showKeyboard(edtAnswer);
                            tintCursor();

                            edtAnswer.getBackground().mutate().setColorFilter(getResources().getColor(R.color.error_validator), PorterDuff.Mode.SRC_ATOP);
                            rlError.setVisibility(View.VISIBLE);
                            // The first wrong answer offers tvTryAnotherQuest. After the switch, a
                            // wrong answer shows only tvContactUs, so at most two questions are
                            // tried.
                            if (usingAlternateQuestion) {
                                tvTryAnotherQuest.setVisibility(View.GONE);
                                tvContactUs.setVisibility(View.VISIBLE);
                            } else {
                                tvTryAnotherQuest.setVisibility(View.VISIBLE);
                                tvContactUs.setVisibility(View.GONE);
                            }
                        } else {
                            // Every other failure code goes to the dialog, where "-2" also ends
                            // the session.
                            showErrorDialog(response.body().getMsg(), response.body().getCode());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<BasePojo> call, Throwable t) {
                // Network or parsing failure: the same detach guard and UI reset apply, then the
                // shared handleFailure runs.
                if (getActivity() == null || getView() == null) {
                    return;
                }
                progress_circular.setVisibility(View.GONE);
                tvNext.setVisibility(View.VISIBLE);
                hideLoader(getActivity());
                handleFailure();
            }
        });
    }

    // Swaps the cursor drawable through reflection to show the error state.
    private void tintCursor() {
        try {
            Field f = TextView.class.getDeclaredField("mCursorDrawableRes");
            f.setAccessible(true);
            f.set(edtAnswer, R.drawable.error_cursor_drawable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Example: typing "Blue" for question id "7" sends {ans=Blue, qid=7}. The answer is sent as
     * typed, with no trimming.
     */
    private Map<String, String> buildAnswerParams() {
        Map<String, String> params = new HashMap<>();
        params.put("ans", edtAnswer.getText().toString());
        params.put("qid", questionId);
        return params;
    }

    private void showQuestion(String question, String id) {
        tvQuestion.setText(question);
        questionId = id;
    }

    @OnClick(R.id.tvContactUs)
    public void onContactUsClick() {
        startActivity(new Intent(getActivity(), NewContactUs.class));
    }

    /**
     * Both this link and the contact link open the same activity.
     */
    @OnClick(R.id.tvForgotSecretAnswer)
    public void onForgotSecretAnswer() {
        startActivity(new Intent(getActivity(), NewContactUs.class));
    }

    @OnClick(R.id.rlNext)
    public void onNext() {
        hideKeyboard(getActivity());

        // The answer is submitted only when isConnected returns true. Otherwise nothing happens
        // except hiding the keyboard.
        if (new NetworkChecker(getActivity()).isConnected()) {
            submitAnswer();
        }
    }

    /**
     * Clearing the text fires the watcher, which hides Next again. The underline colour is reset
     * and the error row hidden before the second question and its id replace the first.
     */
    @OnClick(R.id.tvTryAnotherQuest)
    public void onTryAnotherQuestClick() {
        usingAlternateQuestion = true;
        edtAnswer.getText().clear();
        edtAnswer.requestFocus();
        edtAnswer.getBackground().mutate().setColorFilter(getResources().getColor(R.color.edittext_color_activated), PorterDuff.Mode.SRC_ATOP);
        rlError.setVisibility(View.GONE);
        showQuestion(selectedData.getQuestions().get(1).getQuestion(), selectedData.getQuestions().get(1).getId());
    }

    /**
     * Marks the fragment loaded, records this screen in AppConfig.currentScreen, and opens the
     * keyboard on the answer field.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isLoaded = true;
        AppConfig.currentScreen = AppConstants.SECRET_ANSWER_SCREEN;
        edtAnswer.requestFocus();
        showKeyboard(edtAnswer);
    }

    /**
     * Any RESULT_OK, whatever the request code, pops one entry off DashboardActivity's back stack.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            ((DashboardActivity) getActivity()).popBackOnce();
        }
    }

    /**
     * Single-button dialog: the negative button is hidden and the positive button dismisses it.
     * The code decides what happens after dismissal.
     */
    void showErrorDialog(String message, final String code) {
        MessageDialog2 dialog = new MessageDialog2(getActivity());
        dialog.setCancelable(true);
        dialog.setMessage(message);
        dialog.setNegativeVisible(false);
        dialog.setNegativeListener(new MessageDialog2.DialogButtonListener() {
            @Override
            public void onClick(MessageDialog2 dialog) {
                dialog.dismiss();
            }
        });
        dialog.setPositiveText("Ok, Got It!");
        dialog.setPositiveListener(new MessageDialog2.DialogButtonListener() {
            @Override
            public void onClick(final MessageDialog2 dialog) {
                dialog.dismiss();
                // Clears the session fields in AppConfig and the stored auth token, and marks the
                // session expired. It then starts login in a fresh task and finishes this
                // activity, so Back cannot return here.
                if (code.equalsIgnoreCase("-2")) {
                    forceLogout = true;
                    AppConfig.currentScreen = "";
                    AppConfig.savedSession = "";
                    AppConfig.clearSession();
                    new PreferenceHelper(getActivity()).setAuthToken("");

                    new PreferenceHelper(getActivity()).setBoolean(PreferenceHelper.KEY_SESSION_EXPIRED, true);
                    AppConfig.loginRequired = true;
                    Intent login = new Intent(getActivity(), LoginStep2Activity.class);
                    login.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(login);
                    getActivity().finish();
                }
            }
        });
        dialog.show();
    }
}
