/*
 * A standalone dialog that inflates its own layout and wires both buttons in the constructor. Only
 * the positive button has a listener slot; the setters write straight to the views and keep no
 * state, so they may be called in any order and the last call on each view wins.
 */
package com.branolia.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.branolia.app.R;

/**
 * Untitled message dialog with an optional icon, a message and up to two buttons. The button
 * without a listener just closes the dialog; the cancel button shows only when made visible.
 */
public class SimpleMessageDialog extends Dialog {

    private final ImageView ivIcon;
    private final TextView tvMessage;
    private final Button btnPositive;
    private final Button btnNegative;

    /**
     * One slot only; a later setButtonListener replaces the earlier listener.
     */
    private DialogButtonListener buttonListener;

    public interface DialogButtonListener {
        void onClick(SimpleMessageDialog dialog);
    }

    public SimpleMessageDialog(Context context, int type) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_simple_message);
        ivIcon = findViewById(R.id.ivDialogIcon);
        tvMessage = findViewById(R.id.tvDialogMessage);
        btnPositive = findViewById(R.id.btnDialogPositive);
        btnNegative = findViewById(R.id.btnDialogNegative);
        // Type 5 starts with the icon shown; setShowIcon can change it afterwards.
        ivIcon.setVisibility(type == 5 ? View.VISIBLE : View.GONE);
        btnPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a listener set, the click does not dismiss, so the listener must close the
                // dialog itself.
                if (buttonListener == null) {
                    dismiss();
                } else {
                    buttonListener.onClick(SimpleMessageDialog.this);
                }
            }
        });
        btnNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cancel button has no listener slot, so it always just dismisses.
                dismiss();
            }
        });
    }

    public void setShowIcon(boolean visible) {
        ivIcon.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setMessage(CharSequence message) {
        tvMessage.setText(message);
    }

    public void setButtonText(String text) {
        btnPositive.setText(text);
    }

    public void setButtonListener(DialogButtonListener listener) {
        buttonListener = listener;
    }

    public void setShowCancelButton(boolean visible) {
        btnNegative.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setNegativeButtonText(String text) {
        // The text is set as given, with no fallback to a default cancel string when it is null or
        // empty.
        btnNegative.setText(text);
    }
}
