package com.branolia.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import app.core.config.AppConfig;

import com.branolia.app.R;
import com.branolia.utils.PreferenceHelper;
import com.branolia.view.activity.Login.MobileLoginActivity;

/**
 * Asks the user to confirm leaving, and shows itself on creation. With exitApp the app closes
 * (every activity of the task); otherwise the user is logged out: the session and the stored
 * token are cleared and login starts in a new, cleared task. Cancel only closes the dialog.
 */
public class ConfirmDialog extends Dialog {

    private final Activity activity;
    private final boolean exitApp;

    public ConfirmDialog(Activity activity, boolean exitApp) {
        super(activity);
        this.activity = activity;
        this.exitApp = exitApp;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_confirm);

        TextView tvTitle = findViewById(R.id.tvDialogTitle);
        TextView tvMessage = findViewById(R.id.tvDialogMessage);
        Button btnConfirm = findViewById(R.id.btnDialogPositive);
        Button btnCancel = findViewById(R.id.btnDialogNegative);
        tvTitle.setText(exitApp ? R.string.confirm_exit_title : R.string.confirm_logout_title);
        tvMessage.setText(exitApp ? R.string.confirm_exit_message : R.string.confirm_logout_message);
        btnConfirm.setText(exitApp ? R.string.confirm_exit_button : R.string.confirm_logout_button);

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onConfirm();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        show();
    }

    private void onConfirm() {
        dismiss();
        if (exitApp) {
            activity.finishAffinity();
            return;
        }
        AppConfig.clearSession();
        new PreferenceHelper(activity).setAuthToken("");
        Intent login = new Intent(activity, MobileLoginActivity.class);
        login.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(login);
        activity.finish();
    }
}
