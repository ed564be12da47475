package com.branolia.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.branolia.app.R;

/**
 * Tells the user that the submitted Emirates ID is still being verified. An empty message shows
 * the standard text. The button closes the dialog.
 */
public class EidPendingDialog extends Dialog {

    public EidPendingDialog(Context context, String message) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_eid_pending);
        if (message != null && message.length() > 0) {
            ((TextView) findViewById(R.id.tvDialogMessage)).setText(message);
        }
        Button btnOk = findViewById(R.id.btnDialogPositive);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
