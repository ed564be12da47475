/*
 * Shows a full-screen dialog whose content slides up and fades in; half a second later a gift
 * image is shown and run through a fade-out and restore. The parent fragment is cast in onCreate
 * to both callbacks. The back button, the system back key and the bottom area dismiss the dialog
 * and call those callbacks, with back passing the status "demo". The "from" argument picks a
 * semi-transparent black backdrop for "login" and a fully transparent one otherwise.
 */
package com.branolia.view.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.branolia.app.R;

public class LoanGiftDialogFragment extends BaseDialogFragment {

    @BindView(R.id.tvBackText)
    TextView tvBackText;

    @BindView(R.id.rlParent)
    RelativeLayout rlParent;

    @BindView(R.id.ivGiftWrap)
    ImageView ivGiftWrap;

    @BindView(R.id.rlTopParent)
    RelativeLayout rlTopParent;

    /**
     * Both are cast from the same object in onCreate, so it must implement both interfaces.
     */
    OnBackListener backListener;
    OnSendListener sendListener;

    public LoanGiftDialogFragment() {
        // Required empty public constructor
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_loan_gift_dialog;
    }

    @Override
    protected void configureDialog() {

    }

    @OnClick(R.id.llBackButton)
    public void onClickBack() {
        // The parent is notified before dismissing here, while onSendClick dismisses first and
        // then notifies.
        backListener.onBack("demo");
        getDialog().dismiss();
    }

    @OnClick(R.id.rlBottom)
    public void onSendClick() {
        getDialog().dismiss();
        sendListener.onSend();
    }

    @Override
    protected void releaseResources() {

    }

    @Override
    public void onStart() {
        super.onStart();

        // Change dialog window size
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Filling the whole window lets the backdrop colour set in onActivityCreated cover the screen.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }

    }

    /**
     * FadeOutInListener hides the view when it reaches alpha 0, restores alpha 1 and then shows it
     * again, so the view ends up visible at full opacity.
     */
    private void fadeOut(final View view) {
        view.animate().translationY(0).alpha(0.0f).setListener(new FadeOutInListener(this, view));
    }

    private void fadeIn(View view) {

        // This property animation runs alongside the slide_up view animation started below; when
        // it ends, the gift image sequence is scheduled.
        view.animate().translationY(0).alpha(1.0f).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                // 500 ms after the fade-in ends, the gift image is made visible and handed to
                // fadeOut.
                ivGiftWrap.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ivGiftWrap.setVisibility(View.VISIBLE);
                        fadeOut(ivGiftWrap);
                    }
                }, 500);

            }
        });

        view.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.slide_up));
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // Create the Dialog here
        Dialog dialog = new Dialog(getActivity(), getTheme()) {
            @Override
            public void onBackPressed() {
                backListener.onBack("demo");
                getDialog().dismiss();
            }
        };
        return dialog;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // A "from" argument is required here; "login" gives a semi-transparent black backdrop, and
        // any other value a transparent one.
        String from = getArguments().getString("from");
        if (from.equals("login"))
            rlTopParent.setBackgroundColor(Color.parseColor("#A6000000"));
        else
            rlTopParent.setBackgroundColor(Color.parseColor("#00000000"));

        // The UnderlineSpan covers index 0 to the label's length, which is 7 for "NOT NOW", so the
        // whole back label is underlined.
        String style = "NOT NOW";
        SpannableString content = new SpannableString(style);
        content.setSpan(new UnderlineSpan(), 0, style.length(), 0);
        tvBackText.setText(content);

        // Starts the entrance sequence each time the activity is created for this fragment.
        fadeIn(rlParent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the first cast fails, the second is skipped and both callbacks stay unset.
        try {
            backListener = (OnBackListener) getParentFragment();
            sendListener = (OnSendListener) getParentFragment();
        } catch (ClassCastException e) {
        }
    }

    public interface OnBackListener {
        void onBack(String status);
    }

    public interface OnSendListener {
        void onSend();
    }

}
