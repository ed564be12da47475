/*
 * Asks the user to photograph the front of their Emirates ID. Tapping next starts FrontCapture for
 * a result with request code 100, and a successful result opens FrontEidPreview with the returned
 * image string. A "from" argument marks the forced add-EID flow: back and the no-EID link then
 * show a blocking alert instead of leaving, analytics events are logged, and "AddEid" is passed to
 * the next screen. The "show_eid_msg_screen" preference picks the alert's wording and the event
 * names.
 */
package com.branolia.view.fragments.UpdateEID;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.branolia.app.R;
import com.branolia.utils.MessageDialog2;
import com.branolia.utils.PreferenceHelper;
import com.branolia.view.activity.DashboardActivity;
import com.branolia.view.activity.Migration.WithEID.FrontCapture;
import com.branolia.view.fragments.BaseFragment;

import app.core.config.AppConfig;
import app.core.config.AppConstants;

public class ScanEIDFront extends BaseFragment implements DashboardActivity.BackHandler {

    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.tvProgress)
    TextView tvProgress;
    @BindView(R.id.tvTitle)
    TextView tvTitle;


    @BindView(R.id.appBar)
    AppBarLayout appBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_sign_up_scan_eid, container, false);
    }

    @Override
    public void j2() {
        super.j2();

        // The "\n" breaks split the title over three lines, and highlightFront then styles the one
        // "FRONT" in it.
        tvTitle.setText(highlightFront("Take A Photo Of\nThe FRONT Of Your\nEmirates ID"));
    }

    @Override
    public boolean canGoBack() {

        // Only the forced flow ("from") blocks back and shows the alert instead. Otherwise, back
        // is allowed.
        if (getArguments() != null && getArguments().containsKey("from")) {
            showEidAlert("");
            return false;
        } else
            return true;
    }

    /**
     * Shows a MessageDialog2 with cancel turned off and a message chosen by the
     * "show_eid_msg_screen" preference: exactly "eid_branch_screen" selects the branch-screen
     * string, and any other value selects the other string. The positive button only closes the
     * dialog. The negative button closes it and pops one fragment. Both log a preference-specific
     * event only when "from" is present.
     */
    private void showEidAlert(String menu) {

        Resources res = getResources();


        String message;

        // Each button listener repeats this same test, so the event it logs matches the message
        // that was shown.
        if (new PreferenceHelper(getActivity()).getString("show_eid_msg_screen").equals("eid_branch_screen")) {
            //EID Branch Screen
            message = res.getString(R.string.eid_branch_screen_alert);
        } else {
            //No EID Branch Screen
            message = res.getString(R.string.eid_no_branch_screen_alert);
        }


        // An IllegalArgumentException while building or showing the dialog is caught, so no alert
        // appears and the user stays on this screen.
        try {


            MessageDialog2 messageDialog = new MessageDialog2(getActivity());
            messageDialog.setCancelable(false);
            messageDialog.setMessage(message);
            messageDialog.setShowCloseButton(true);
            messageDialog.setPositiveButtonText("Add It Now");
            messageDialog.setPositiveButtonListener(new MessageDialog2.DialogButtonListener() {
                @Override
                public void onClick(MessageDialog2 dialogFragment) {
                    // The dialog is closed only while it is still showing with a window, which
                    // avoids closing one that is already torn down.
                    if (dialogFragment != null && dialogFragment.isShowing()) {
                        if (dialogFragment.getWindow() != null) {
                            try {
                                if (getArguments() != null && getArguments().containsKey("from")) {
                                    if (new PreferenceHelper(getActivity()).getString("show_eid_msg_screen").equals("eid_branch_screen")) {
                                        //EID Branch Screen
                                        analytics.logEvent("forced_eid_nodate_additnow", null);
                                    } else {
                                        //No EID Branch Screen
                                        analytics.logEvent("forced_eid_15nov_additnow", null);
                                    }
                                }

                                // The positive button does not navigate, so after the dialog
                                // closes the user stays on the scan screen to take the photo.
                                dialogFragment.dismiss();

                            } catch (IllegalArgumentException ex) {

                            }

                        }
                    }
                }
            });


            messageDialog.setNegativeButtonText("Ok, Got It    ");
            messageDialog.setNegativeButtonListener(new MessageDialog2.DialogButtonListener() {
                @Override
                public void onClick(MessageDialog2 dialogFragment) {
                    // The dialog is closed before the getActivity check, so it closes even when
                    // the fragment is detached.
                    dialogFragment.dismiss();
                    // With an attached activity, the negative button leaves this screen by popping
                    // one entry off the back stack.
                    if (getActivity() != null) {
                        if (getArguments() != null && getArguments().containsKey("from")) {
                            if (new PreferenceHelper(getActivity()).getString("show_eid_msg_screen").equals("eid_branch_screen")) {
                                //EID Branch Screen
                                analytics.logEvent("forced_eid_nodate_okgotit", null);
                            } else {
                                //No EID Branch Screen
                                analytics.logEvent("forced_eid_15nov_okgotit", null);
                            }
                        }
                        ((DashboardActivity) getActivity()).popBackOnce();
                    }
                }
            });
            messageDialog.show();


        } catch (IllegalArgumentException ex) {
        }
    }

    // Underlines every "FRONT" in the text and draws it in the primary colour
    public CharSequence highlightFront(String text) {

        SpannableString spannableString = new SpannableString(text);

        // For the title "Take A Photo Of\nThe FRONT Of Your\nEmirates ID", "FRONT" is found at 20,
        // so the span covers 20 to 25. The next search from 25 returns -1, which ends the loop.
        int i1 = spannableString.toString().indexOf("FRONT");

        while (i1 >= 0) {
            System.out.println("Index1 : " + i1 + "," + 5);

            // The empty onClick means the span only styles the text through updateDrawState, which
            // reads the colour from resources when drawing.
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View textView) {
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(true);
                    ds.setColor(getResources().getColor(R.color.colorPrimaryNew));
                }
            };
            // 5 is the length of "FRONT". SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either
            // edge out of the span.
            spannableString.setSpan(clickableSpan, i1, i1 + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Resuming at i1 + 5 skips past the current match, so matches never overlap and the
            // loop stops once indexOf returns -1.
            i1 = spannableString.toString().indexOf("FRONT", i1 + 5);

        }

        return spannableString;
    }


    @OnClick(R.id.rlNext)
    public void onNext() {
        if (getArguments() != null && getArguments().containsKey("from")) {
            analytics.logEvent("forced_eid_front_eid_info_next", null);
        }
        // Request code 100 must match the check in onActivityResult. FrontCapture always receives
        // "migration" false and "from" "AddEid", even outside the forced flow.
        startActivityForResult(new Intent(getActivity(), FrontCapture.class).putExtra("migration", false).putExtra("from", "AddEid"), 100);
    }


    @OnClick(R.id.tvNoEid)
    public void onReadyClick() {

        if (getActivity() != null) {
            // Outside the forced flow (no "from") the tap just goes back.
            if (getArguments() == null || !getArguments().containsKey("from"))
                ((DashboardActivity) getActivity()).popBackStackSafely();
            else if (getArguments().containsKey("from")) {
                // In the forced flow this tap logs an event and shows the same blocking alert as
                // pressing back.
                analytics.logEvent("forced_eid_front_eid_info_noeid", null);
                showEidAlert("");
            }

        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        hideToolbar = true;
        // Stores this screen's constant in the shared static AppConfig.currentScreen field.
        AppConfig.currentScreen = AppConstants.SCAN_EID_FRONT;
        appBar.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result for request 100 that carries data moves on, so a cancel or any
        // other code leaves the user here.
        if (resultCode == Activity.RESULT_OK && requestCode == 100 && data != null) {
            Fragment fragment = new FrontEidPreview();
            Bundle bundle = new Bundle();
            // A missing "image" extra gives null, which is then passed to the preview unchanged.
            bundle.putString("image", data.getStringExtra("image"));
            bundle.putBoolean("migration", false);
            // The preview gets the forced flag only when this fragment received one, so the flow
            // stays consistent across screens.
            if (getArguments() != null && getArguments().containsKey("from")) {
                bundle.putString("from", "AddEid");
            }
            fragment.setArguments(bundle);
            ((DashboardActivity) getActivity()).addFragment(fragment, AppConstants.EID_PREVIEW);
        }
    }
}
