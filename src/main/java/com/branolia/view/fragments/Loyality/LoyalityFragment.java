/*
 * Shows a loyalty progress card. The override of j2 reads a boolean flag and a done-transfer count
 * from PreferenceHelper, then setTransferVisibility shows either the single ivFirstTransfer image
 * or a row of step cards. For the row, updateTransferStep highlights one card per completed step
 * and writes a countdown message, and highlightFreeText colours the "Get 1 Free!" part of that
 * message. Every helper writes straight to the bound view fields, so they must be bound before j2
 * runs.
 */
package com.branolia.view.fragments.Loyality;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import butterknife.BindView;

import com.branolia.app.R;
import com.branolia.utils.PreferenceHelper;
import com.branolia.view.fragments.BaseFragment;

public class LoyalityFragment extends BaseFragment {

    /**
     * Each view field is assigned by LoyalityFragment_ViewBinding and set back to null by its
     * unbind, so the helpers below work only between those two calls.
     */
    @BindView(R.id.rlLoyality)
    @SuppressLint("NonConstantResourceId")
     RelativeLayout rlLoyality;

    @BindView(R.id.tvTransferText)
    @SuppressLint("NonConstantResourceId")
     AppCompatTextView tvTransferText;

    @BindView(R.id.tvTransferText1)
    @SuppressLint("NonConstantResourceId")
     AppCompatTextView tvTransferText1;

    @BindView(R.id.tvTransferText2)
    @SuppressLint("NonConstantResourceId")
     AppCompatTextView tvTransferText2;

    @BindView(R.id.tvTransferText3)
    @SuppressLint("NonConstantResourceId")
     AppCompatTextView tvTransferText3;

    @BindView(R.id.ivFirstTransfer)
    @SuppressLint("NonConstantResourceId")
     AppCompatImageView ivFirstTransfer;

    @BindView(R.id.ivTransfer5)
    @SuppressLint("NonConstantResourceId")
     AppCompatImageView ivTransfer5;

    @BindView(R.id.rlLoyalityTransfer)
    @SuppressLint("NonConstantResourceId")
     RelativeLayout rlLoyalityTransfer;

    @BindView(R.id.cvTransfer1)
    @SuppressLint("NonConstantResourceId")
     CardView cvTransfer1;

    @BindView(R.id.cvTransfer2)
    @SuppressLint("NonConstantResourceId")
     CardView cvTransfer2;

    @BindView(R.id.cvTransfer3)
    @SuppressLint("NonConstantResourceId")
     CardView cvTransfer3;

    @BindView(R.id.cvMain)
    @SuppressLint("NonConstantResourceId")
     CardView cvMain;

    /**
     * Scans left to right and puts a colour span over every 11-character "Get 1 Free!" match. For
     * "Send 4 Transfers Get 1 Free!" the one match starts at 17, so the span covers 17 to 28. An
     * empty message, or one without the phrase, comes back with no spans.
     */
    private CharSequence highlightFreeText(String message) {
        SpannableString ss = new SpannableString(message);
        // Colour every occurrence of "Get 1 Free!" (11 characters long)
        int startIndexOfFree = ss.toString().indexOf("Get 1 Free!");
        while (startIndexOfFree >= 0) {
            System.out.println("Index : " + startIndexOfFree + ",11");

            // The span's onClick does nothing; only updateDrawState matters here, giving the gold
            // colour and removing the default link underline.
            ClickableSpan clickableSpanCreateAccount = new ClickableSpan() {
                @Override
                public void onClick(View widget) {

                }

                @Override
                public void updateDrawState(TextPaint ds) {// override updateDrawState
                    super.updateDrawState(ds);
                    ds.setColor(Color.parseColor("#B5976B"));// set text color
                    ds.setUnderlineText(false);
                }
            };
            ss.setSpan(clickableSpanCreateAccount, startIndexOfFree, startIndexOfFree + 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);// set clickable span to second part of the text
            // Searching again from the end of the previous match keeps matches from overlapping,
            // and the loop ends once indexOf returns -1.
            startIndexOfFree = ss.toString().indexOf("Get 1 Free!", startIndexOfFree + 11);
        }
        return ss;
    }

    /**
     * The outer rlLoyality is shown in both cases. A true flag hides the step row and shows
     * ivFirstTransfer, while false shows the row and passes the step on.
     */
    private void setTransferVisibility(boolean isTransferDone, int step) {
        rlLoyality.setVisibility(View.VISIBLE);
        if (isTransferDone) {
            rlLoyalityTransfer.setVisibility(View.GONE);
            ivFirstTransfer.setVisibility(View.VISIBLE);
        } else {
            //Show Loyality Step
            rlLoyalityTransfer.setVisibility(View.VISIBLE);
            ivFirstTransfer.setVisibility(View.GONE);
            updateTransferStep(step);
        }
    }

    /**
     * Marks one step card as done: raised elevation, a Z translation only on API 21 and up, the
     * selected background, darker text and ic_transfer_select on the right. Nothing here undoes
     * this styling, so a card keeps it while the view lives.
     */
    private void highlightTransferStep(CardView cvTransfer, AppCompatTextView tvTransferText) {
        cvTransfer.setCardElevation(3f);
        if (Build.VERSION.SDK_INT >= 21)
            cvTransfer.setTranslationZ(5f);
        cvTransfer.setBackgroundResource(R.drawable.bg_card_transfer_select);
        tvTransferText.setTextColor(Color.parseColor("#474949"));
        tvTransferText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_transfer_select, 0);
    }

    /**
     * Steps are cumulative: step n highlights cards 1 to n, and the message counts 4 - n transfers
     * left. For example, step 2 highlights cards 1 and 2 and reads "Send 2 Transfers Get 1 Free!".
     * Step 4 swaps the row for ivTransfer5 with empty text, and a value outside 0 to 4 highlights
     * nothing and also sets empty text.
     */
    private void updateTransferStep(int step) {

        String transferMessage = "";
        rlLoyalityTransfer.setVisibility(View.VISIBLE);
        ivTransfer5.setVisibility(View.GONE);

        if (step == 0) {
            transferMessage = "Send 4 Transfers Get 1 Free!";
        } else if (step == 1) {
            highlightTransferStep(cvTransfer1, tvTransferText1);
            transferMessage = "Send 3 Transfers Get 1 Free!";
        } else if (step == 2) {
            highlightTransferStep(cvTransfer1, tvTransferText1);
            highlightTransferStep(cvTransfer2, tvTransferText2);
            transferMessage = "Send 2 Transfers Get 1 Free!";
        } else if (step == 3) {
            highlightTransferStep(cvTransfer1, tvTransferText1);
            highlightTransferStep(cvTransfer2, tvTransferText2);
            highlightTransferStep(cvTransfer3, tvTransferText3);
            transferMessage = "Send 1 Transfer Get 1 Free!";
        } else if (step == 4) {
            rlLoyalityTransfer.setVisibility(View.GONE);
            ivTransfer5.setVisibility(View.VISIBLE);
        }

        tvTransferText.setText(highlightFreeText(transferMessage));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_loyality, container, false);
    }

    /**
     * Acts only when arguments exist, and it reads the flag and count fresh from preferences on
     * each call. When arguments exist, "from" must be present too, since its value is compared
     * directly. "dashboard", in any letter case, lifts cvMain, with Z translation and compat
     * padding on API 21 and up.
     */
    @Override
    public void j2() {
        super.j2();
        if (getArguments() != null) {
            //Set Transer Visibility
            boolean isLoyality = new PreferenceHelper(requireContext()).getBoolean(PreferenceHelper.KEY_IS_FIRST_TRN);
            int loyalityStep = new PreferenceHelper(requireContext()).getInt(PreferenceHelper.KEY_TRN_DONE_COUNT);
            setTransferVisibility(isLoyality, loyalityStep);

            if (getArguments().getString("from").equalsIgnoreCase("dashboard")) {
                cvMain.setCardElevation(1f);
                if (Build.VERSION.SDK_INT >= 21) {
                    cvMain.setTranslationZ(30f);
                    cvMain.setUseCompatPadding(true);
                }

            }
        }

    }
}
