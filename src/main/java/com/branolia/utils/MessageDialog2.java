/*
 * Holds the button listeners for the shared dialog view that MessageDialogBase builds, and answers
 * the base's onPositiveClick and onNegativeClick hooks that its button click handlers call. The
 * many setter names all lead to setPositiveListener, setOnButtonClickListener or
 * setNegativeListener, so the last call on each slot wins. When a click finds a listener set, the
 * dialog is not dismissed, so it stays open until that listener closes it.
 */
package com.branolia.utils;

import android.content.Context;

/**
 * Message dialog with an optional icon and title, a message and up to two buttons. Callers set
 * its texts, listeners and visibilities in any order before show(); every setter under each of
 * its names (here and in MessageDialogBase) works on the same view. A button without a listener
 * just closes the dialog.
 */
public class MessageDialog2 extends MessageDialogBase {

    /**
     * Every positive-listener alias writes this one slot, so setting a second listener replaces
     * the first.
     */
    private DialogButtonListener positiveListener;
    /**
     * Kept apart from positiveListener; a positive click calls both when both are set,
     * positiveListener first.
     */
    private OnButtonClickListener onButtonClickListener;
    private DialogButtonListener negativeListener;

    /**
     * Listener of either button. Screens implement it under three names; the dialog calls all
     * three, and those not implemented do nothing.
     */
    public interface DialogButtonListener {
        default void onClick(MessageDialog2 dialog) {
        }

        default void onButtonClick(MessageDialog2 dialog) {
        }

        default void onConfirm(MessageDialog2 dialog) {
        }
    }

    public interface OnButtonClickListener {
        void onButtonClick(MessageDialog2 dialog);
    }

    public MessageDialog2(Context context) {
        // Type 0 leaves the icon hidden, because the base shows it only for type 5.
        this(context, 0);
    }

    public MessageDialog2(Context context, int type) {
        super(context, type);
    }

    @Override
    void onPositiveClick() {
        // Dismissal happens only when both positive slots are empty; if either is set, the click
        // leaves the dialog open.
        if (positiveListener == null && onButtonClickListener == null) {
            dismiss();
            return;
        }
        if (positiveListener != null) {
            notifyListener(positiveListener);
        }
        if (onButtonClickListener != null) {
            onButtonClickListener.onButtonClick(this);
        }
    }

    @Override
    void onNegativeClick() {
        // The negative button has a single slot, so null here means the click just dismisses.
        if (negativeListener == null) {
            dismiss();
        } else {
            notifyListener(negativeListener);
        }
    }

    /**
     * Calls the three default methods in the order onClick, onButtonClick, onConfirm; a listener
     * that overrides only one gets one call, and one that overrides several gets each of them in
     * this order.
     */
    private void notifyListener(DialogButtonListener listener) {
        listener.onClick(this);
        listener.onButtonClick(this);
        listener.onConfirm(this);
    }

    // Message




    public void setDialogMessage(CharSequence message) {
        setMessage(message);
    }


    // Title and icon



    public void setHeading(String title) {
        // setTitle also reruns the base's title check, so an empty title hides the title view.
        setTitle(title);
    }

    public void setDialogTitle(String title) {
        setTitle(title);
    }


    /**
     * False hides the title even when it has text; true shows it only when the title text is not
     * empty.
     */
    public void setHeadingVisible(boolean visible) {
        setTitleVisible(visible);
    }


    // Positive button





    public void setPositiveButton(String text) {
        setPositiveText(text);
    }

    public void setOkText(String text) {
        setPositiveText(text);
    }

    public void setPrimaryButtonText(String text) {
        setPositiveText(text);
    }

    /**
     * Passing null returns the positive button to plain dismissal unless onButtonClickListener is
     * still set.
     */
    public void setPositiveListener(DialogButtonListener listener) {
        positiveListener = listener;
    }

    public void setButtonListener(DialogButtonListener listener) {
        setPositiveListener(listener);
    }

    public void setConfirmClickListener(DialogButtonListener listener) {
        setPositiveListener(listener);
    }

    public void setPositiveButtonListener(DialogButtonListener listener) {
        setPositiveListener(listener);
    }

    public void setOkListener(DialogButtonListener listener) {
        setPositiveListener(listener);
    }

    public void setOnPositiveClickListener(DialogButtonListener listener) {
        setPositiveListener(listener);
    }

    public void setListener(DialogButtonListener listener) {
        setPositiveListener(listener);
    }

    public void setPrimaryListener(DialogButtonListener listener) {
        setPositiveListener(listener);
    }

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        onButtonClickListener = listener;
    }

    // Negative button


    public void setCancelText(String text) {
        // A null or empty text puts the default cancel string on the button, but while visibility
        // was never set the button stays hidden, because the base shows it only for a non-empty
        // stored text.
        setNegativeText(text);
    }

    public void setNegativeButton(String text) {
        setNegativeText(text);
    }


    public void setNegativeListener(DialogButtonListener listener) {
        negativeListener = listener;
    }

    public void setCancelClickListener(DialogButtonListener listener) {
        setNegativeListener(listener);
    }

    public void setNegativeButtonListener(DialogButtonListener listener) {
        setNegativeListener(listener);
    }

    public void setOnNegativeClickListener(DialogButtonListener listener) {
        setNegativeListener(listener);
    }

    public void setCloseListener(DialogButtonListener listener) {
        setNegativeListener(listener);
    }

    public void setCancelListener(DialogButtonListener listener) {
        setNegativeListener(listener);
    }

    public void setSecondaryListener(DialogButtonListener listener) {
        setNegativeListener(listener);
    }




    public void showNegativeButton(boolean visible) {
        // Once called, this visibility overrides the text-based rule for all later setNegativeText
        // calls.
        setNegativeVisible(visible);
    }

    public void setShowNegativeButton(boolean visible) {
        setNegativeVisible(visible);
    }


    public void setSecondaryButtonVisible(boolean visible) {
        setNegativeVisible(visible);
    }

    public void setButtonVisible(boolean visible) {
        // Despite its general name, this changes only the negative button; the positive button is
        // unaffected.
        setNegativeVisible(visible);
    }


    public void setCancelVisible(boolean visible) {
        setNegativeVisible(visible);
    }

    public void setCloseVisible(boolean visible) {
        setNegativeVisible(visible);
    }

    public void setShowCloseButton(boolean visible) {
        setNegativeVisible(visible);
    }
}
