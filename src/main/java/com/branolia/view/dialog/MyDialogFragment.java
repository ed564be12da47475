/*
 * Shows a full-screen result dialog in one of four looks (done, error, retry or oops), chosen by
 * the integer type passed to newInstance. onActivityCreated reads the type, message and reference
 * code back from the arguments and fills the bound image, title, descriptions and back button. The
 * reference line appears only when the code is non-empty. The back button reports the type with
 * status "demo" to the parent's DialogActionListener and then dismisses. Generic failure text
 * carries a clickable "Press for Details" link that toasts the raw message.
 */
package com.branolia.view.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.branolia.app.R;
import com.branolia.utils.ToastUtils;

public class MyDialogFragment extends BaseDialogFragment {



    @BindView(R.id.ivMainImage)
    ImageView ivMainImage;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.tvDesc)
    TextView tvDesc;

    @BindView(R.id.tvDesc2)
    TextView tvDesc2;

    @BindView(R.id.llBackButton)
    LinearLayout llBackButton;

    @BindView(R.id.tvBackText)
    TextView tvBackText;

    @BindView(R.id.ivBackImage)
    ImageView ivBackImage;

    /**
     * Read from the "code" argument; the state methods check its length to show or hide tvDesc2,
     * so they need it non-null.
     */
    String refCode;
    String message;

    /**
     * Set from the parent fragment in onCreate and called by onClickBack.
     */
    DialogActionListener listener;
    /**
     * Read from the "dialog_type" argument and passed back to the listener, so the host can tell
     * which result was dismissed.
     */
    int dialogType;

    public interface DialogActionListener {
        void onDialogAction(int type, String status);
    }


    /**
     * Values travel in the arguments and are read back in onActivityCreated, so they survive recreation through
     * the empty constructor.
     */
    public static MyDialogFragment newInstance(int type, String message,String code) {

        Bundle args = new Bundle();
        args.putInt("dialog_type", type);
        args.putString("message", message);
        args.putString("code", code);
        MyDialogFragment fragment = new MyDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 1 is done, 2 error, 3 retry and 4 oops; any other value matches no case, so the views keep
     * their layout defaults.
     */
    private void showStateByType(int type) {

        switch (type) {
            case 1:
                showDoneState();
                break;
            case 2:
                showErrorState();
                break;
            case 3:
                showRetryState();
                break;
            case 4:
                showOopsState();
                break;
        }
    }

    private void showErrorState() {

        ivMainImage.setImageResource(R.drawable.img_error);

        // A message containing "server could not verify" is replaced by the generic text with a
        // details link; any other message is shown as it is. A null message leaves the title and
        // description untouched.
        if (message != null) {
            if (message.contains("server could not verify")) {
                tvTitle.setText("Ooops!");
                tvDesc.setText(makeClickableDetails("Sorry for the this hiccup, our engineers are working on it. Press for Details"));
                // LinkMovementMethod lets the ClickableSpan in the description receive taps.
                tvDesc.setMovementMethod(LinkMovementMethod.getInstance());
            } else {
                tvTitle.setText("Error!");
                tvDesc.setText(message);
            }
        }

        // The red title, the reference line and the retry arrow apply to every error, whatever the
        // message.
        tvTitle.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorRed));
        if (refCode.length() > 0) {
            tvDesc2.setVisibility(View.VISIBLE);
            tvDesc2.setText(refCode);
        } else {
            tvDesc2.setVisibility(View.GONE);
        }
        tvBackText.setText("Try Again");
        ivBackImage.setImageResource(R.drawable.ic_arrow_retry);
    }

    /**
     * Wraps each occurrence of "Press for Details" in a clickable, underlined span. For the
     * generic text the phrase starts at index 60 and ends at 77, the text's full length, so
     * exactly one span is added.
     */
    private CharSequence makeClickableDetails(String message) {
        SpannableString spannableString = new SpannableString(message);
        String strMsg = spannableString.toString();
        int startIndex = strMsg.indexOf("Press for Details");

        while (startIndex >= 0) {


            final ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // Reads the fragment's message field at tap time, so the toast shows the
                    // original argument text, not the display text passed to this method.
                    ToastUtils.show(MyDialogFragment.this.message, Toast.LENGTH_LONG);

                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(Color.parseColor("#296cd8"));
                    ds.setUnderlineText(true);
                }
            };

            int endIndex = startIndex + "Press for Details".length();
            spannableString.setSpan(clickableSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            strMsg = spannableString.toString();
            // Searching from endIndex skips past the current match; indexOf returns -1 when no
            // phrase remains, which ends the loop.
            startIndex = strMsg.indexOf("Press for Details", endIndex);


        }
        return spannableString;
    }

    private void showOopsState() {
        ivMainImage.setImageResource(R.drawable.img_error);
        tvTitle.setText("Ooops!");
        tvTitle.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorRed));
        // Unlike the error state, the description always gets the generic text, whatever the
        // message says.
        tvDesc.setText(makeClickableDetails("Sorry for the this hiccup, our engineers are working on it. Press for Details"));
        tvDesc.setMovementMethod(LinkMovementMethod.getInstance());
        if (refCode.length() > 0) {
            tvDesc2.setVisibility(View.VISIBLE);
            tvDesc2.setText(refCode);
        } else {
            tvDesc2.setVisibility(View.GONE);
        }
        tvBackText.setText("Try Again");
        ivBackImage.setImageResource(R.drawable.ic_arrow_retry);
    }

    private void showRetryState() {
        ivMainImage.setImageResource(R.drawable.img_retry);
        tvTitle.setText("Sorry!");
        tvTitle.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorBlue));
        // A null message clears the description, because setText is called regardless.
        tvDesc.setText(message);
        if (refCode.length() > 0) {
            tvDesc2.setVisibility(View.VISIBLE);
            tvDesc2.setText(refCode);
        } else {
            tvDesc2.setVisibility(View.GONE);
        }
        tvBackText.setText("Go Back");
        ivBackImage.setImageResource(R.drawable.ic_arrow_back);
    }

    private void showDoneState() {
        ivMainImage.setImageResource(R.drawable.img_done);
        tvTitle.setText("Done!");
        tvTitle.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorGreen));
        tvDesc.setText(message);
        if (refCode.length() > 0) {
            tvDesc2.setVisibility(View.VISIBLE);
            tvDesc2.setText(refCode);
        } else {
            tvDesc2.setVisibility(View.GONE);
        }
        tvBackText.setText("Continue");
        ivBackImage.setImageResource(R.drawable.ic_arrow_forward);
    }

    public MyDialogFragment() {
        // Required empty public constructor
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_my_dialog;
    }

    @Override
    protected void configureDialog() {
        // Touches outside the dialog don't dismiss it, so the back button is the way to close it.
        getDialog().setCanceledOnTouchOutside(false);
    }

    @OnClick(R.id.llBackButton)
    public void onClickBack() {
        // The listener is notified before dismissing, with the type the dialog was created with.
        listener.onDialogAction(dialogType, "demo");
        getDialog().dismiss();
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
                // MATCH_PARENT in both directions makes the dialog window cover the whole screen.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Without arguments the type stays 0 and no state matches, so the null message and code
        // are never read.
        if (getArguments() != null) {
            dialogType = getArguments().getInt("dialog_type");
            message = getArguments().getString("message");
            refCode = getArguments().getString("code");
        }

        String typeText = "dialogType: " + dialogType;
        String codeText = "refOrErCode: " + refCode;

        showStateByType(dialogType);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // If the parent fragment isn't a DialogActionListener, the cast exception is ignored
            // and listener stays unset.
            listener = (DialogActionListener) getParentFragment();
        } catch (ClassCastException e) {
        }
    }

}
