/*
 * Drives one card state change from a single button, showing a spinner and blocking touches while
 * each network call runs. Blocking sends blockCard at once. Unblocking fetches the questions,
 * waits for SecurityQuestionActivity's result and only then sends unblockCard. Both paths share
 * one response handling: success sets AppConfig.reloadBalance and shows a dialog whose OK closes
 * the screen; code "-2" clears the session and restarts at login; other refusals show the server's
 * message; and a failed call shows the base network error.
 */
package com.branolia.view.activity.BlockCard;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.branolia.app.R;
import com.branolia.pojo.BasePojo;
import com.branolia.pojo.UnblockCard.SecurityQuestion;
import com.branolia.utils.MessageDialog2;
import com.branolia.utils.NetworkChecker;
import com.branolia.utils.ResponseValidator;
import com.branolia.view.activity.BaseActivity;
import com.branolia.view.activity.Login.MobileLoginActivity;

import app.core.config.AppConfig;
import app.core.network.ApiClient;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Blocks the card, or unblocks it when started with "unblock" true. The card is named by the
 * "last_four_digit" extra. Unblocking first asks the security question: the questions are fetched
 * and SecurityQuestionActivity checks the answer; only when it returns RESULT_OK is the card
 * unblocked. After either change the dashboard reloads the balance, which shows the card state.
 */
public class BlockUnblockCardActivity extends BaseActivity {

    /**
     * Request code of SecurityQuestionActivity.
     */
    private static final int REQUEST_SECURITY_ANSWER = 100;

    /**
     * Read once from the "unblock" extra in onCreate. It picks the texts shown and the request the
     * button sends; a missing extra means block.
     */
    private boolean unblock;
    private TextView tvNext;
    /**
     * Its visibility is the busy state: onBackPressed reads it to decide whether Back may close
     * the screen.
     */
    private ProgressBar progress_circular;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_block_unblock_card);
        unblock = getIntent().getBooleanExtra("unblock", false);
        String lastFourDigits = getIntent().getStringExtra("last_four_digit");

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(unblock ? "Unblock My Card" : "Block My Card");
        getSupportActionBar().setSubtitle(null);
        Drawable upArrow = getResources().getDrawable(R.drawable.ic_back);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        tvNext = findViewById(R.id.tvNext);
        progress_circular = findViewById(R.id.progress_circular);
        TextView tvTitle = findViewById(R.id.tvTitle);
        TextView tvMessage = findViewById(R.id.tvMessage);
        TextView tvCardNumber = findViewById(R.id.tvCardNumber);

        // A missing extra leaves the text as "Card ending in " with nothing after it.
        tvCardNumber.setText("Card ending in " + (lastFourDigits != null ? lastFourDigits : ""));
        if (unblock) {
            tvTitle.setText("Your Card Is Blocked");
            tvMessage.setText("Answer your security question to unblock your card and use it again.");
            tvNext.setText("Unblock Card");
        } else {
            tvTitle.setText("Block Your Card");
            tvMessage.setText("Lost your card, or think someone else has used it? Block it now. You can unblock it later.");
            tvNext.setText("Block Card");
        }
        findViewById(R.id.rlNext).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onNextClick();
            }
        });
    }

    private void onNextClick() {
        // When NetworkChecker reports no connection, no request is sent from here.
        if (new NetworkChecker(this).isConnected()) {
            if (unblock) {
                requestQuestions();
            } else {
                changeCardState(new ApiClient().getApiService().blockCard());
            }
        }
    }

    /**
     * The spinner replaces the button label, and FLAG_NOT_TOUCHABLE stops the window from taking
     * touches. Every callback below calls showBusy(false) first, so the screen becomes usable
     * again whatever the answer.
     */
    private void showBusy(boolean busy) {
        progress_circular.setVisibility(busy ? View.VISIBLE : View.GONE);
        tvNext.setVisibility(busy ? View.GONE : View.VISIBLE);
        if (busy) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }

    /**
     * Fetches the unblock questions and hands them to SecurityQuestionActivity, which shows the
     * first and may switch to the second.
     */
    private void requestQuestions() {
        showBusy(true);
        new ApiClient().getApiService().getUnblockCardQuestions().enqueue(new Callback<SecurityQuestion>() {
            @Override
            public void onResponse(Call<SecurityQuestion> call, Response<SecurityQuestion> response) {
                showBusy(false);
                if (ResponseValidator.isValid(response.body(), BlockUnblockCardActivity.this)) {
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        Intent intent = new Intent(BlockUnblockCardActivity.this, SecurityQuestionActivity.class);
                        // The list is copied into an ArrayList so it goes through the Serializable
                        // overload of putExtra, which the question screen reads back as "data".
                        intent.putExtra("data", new ArrayList<>(response.body().getData()));
                        startActivityForResult(intent, REQUEST_SECURITY_ANSWER);
                    } else {
                        handleFailure(response.body());
                    }
                }
            }

            @Override
            public void onFailure(Call<SecurityQuestion> call, Throwable t) {
                showBusy(false);
                showNetworkError();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other result, such as the user backing out of the question screen, leaves the card
        // as it is and shows nothing.
        super.onActivityResult(requestCode, resultCode, data);
        // The answer was accepted: now the card is unblocked.
        if (requestCode == REQUEST_SECURITY_ANSWER && resultCode == RESULT_OK) {
            // A fresh call object is built for this request, because a Retrofit Call can be
            // enqueued only once.
            changeCardState(new ApiClient().getApiService().unblockCard());
        }
    }

    /**
     * Sends the block or unblock request and reports its result.
     */
    private void changeCardState(Call<BasePojo> request) {
        showBusy(true);
        request.enqueue(new Callback<BasePojo>() {
            @Override
            public void onResponse(Call<BasePojo> call, Response<BasePojo> response) {
                showBusy(false);
                if (ResponseValidator.isValid(response.body(), BlockUnblockCardActivity.this)) {
                    // The status is compared without regard to case, so "Success" and "SUCCESS"
                    // also count as success.
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        // The dashboard reads the new card state on its next resume.
                        AppConfig.reloadBalance = true;
                        showDoneDialog(response.body().getMsg());
                    } else {
                        handleFailure(response.body());
                    }
                }
            }

            @Override
            public void onFailure(Call<BasePojo> call, Throwable t) {
                showBusy(false);
                showNetworkError();
            }
        });
    }

    /**
     * Code "-2" means the session is gone and leads to login; any other failure shows its message.
     */
    private void handleFailure(BasePojo body) {
        if ("-2".equals(body.getCode())) {
            showDialog(body.getMsg(), true);
        } else {
            showErrorDialog(body.getMsg());
        }
    }

    private void showDoneDialog(String msg) {
        MessageDialog2 dialog = new MessageDialog2(this);
        // Not cancelable, so OK is the only way out, and OK always closes the screen after a
        // change.
        dialog.setCancelable(false);
        dialog.setMessage(msg);
        dialog.setCancelButtonVisible(false);
        dialog.setOkText("Ok, Got It");
        dialog.setOkListener(new MessageDialog2.DialogButtonListener() {
            @Override
            public void onClick(MessageDialog2 dialog) {
                dialog.dismiss();
                finish();
            }
        });
        dialog.show();
    }

    /**
     * With toLogin true, OK clears the session and restarts the task at login. With false, OK only
     * closes the dialog and the user stays on this screen.
     */
    private void showDialog(String msg, final boolean toLogin) {
        MessageDialog2 dialog = new MessageDialog2(this);
        dialog.setCancelable(true);
        dialog.setMessage(msg);
        dialog.setCancelButtonVisible(false);
        dialog.setOkText("Ok, Got It");
        dialog.setOkListener(new MessageDialog2.DialogButtonListener() {
            @Override
            public void onClick(MessageDialog2 dialog) {
                dialog.dismiss();
                if (toLogin) {
                    AppConfig.clearSession();
                    Intent intent = new Intent(BlockUnblockCardActivity.this, MobileLoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                }
            }
        });
        dialog.show();
    }

    @Override
    public void showErrorDialog(String msg) {
        // This replaces the base AlertDialog with MessageDialog2 for server messages.
        // showNetworkError still goes through showMessage and keeps the base dialog.
        showDialog(msg, false);
    }

    @Override
    public void onBackPressed() {
        // Back is ignored while a request is in flight.
        if (progress_circular.getVisibility() == View.GONE) {
            super.onBackPressed();
        }
    }
}
