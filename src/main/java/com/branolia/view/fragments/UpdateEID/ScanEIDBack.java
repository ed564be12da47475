/*
 * Tells the user to photograph the back of the ID and launches UpdateEIDBackCaptureActivity to
 * take the photo. The result returns to onActivityResult under request code 100. A "close" extra
 * ends the flow at the dashboard or opens the contact screen; otherwise the returned image path
 * goes to BackEidPreview. The "from" marker in the arguments is forwarded to both the capture
 * activity and the preview.
 */
package com.branolia.view.fragments.UpdateEID;

import android.app.Activity;
import android.content.Intent;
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
import com.branolia.view.activity.ContactUs.NewContactUs;
import com.branolia.view.activity.DashboardActivity;
import com.branolia.view.fragments.Dashboard.NewDashboardFragment;
import com.branolia.view.fragments.BaseFragment;

import app.core.config.AppConfig;
import app.core.config.AppConstants;

public class ScanEIDBack extends BaseFragment {


    @BindView(R.id.appBar)
    AppBarLayout appBar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.tvProgress)
    TextView tvProgress;
    public ScanEIDBack() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_sign_up_scan_back_eid, container, false);
    }

    @Override
    public void initViews() {
        super.initViews();
        // Worked example: in this title "BACK" starts at index 24 (16 characters of the first
        // line, the newline, then "Of The "), so a single span covers 24 to 28.
        tvTitle.setText(highlightBackWord("Now Take a Photo\nOf The BACK Of\nYour Emirates ID"));
    }


    // Underlines every "BACK" in the message and colours it with the primary colour
    public CharSequence highlightBackWord(String msg) {
        SpannableString ss = new SpannableString(msg);
        // end holds the index just past the last match, so each search resumes after it and
        // matches never overlap; when the text has no "BACK", the first indexOf returns -1 and the
        // text comes back without spans.
        int end = 0;
        for (int indexOfPrice = ss.toString().indexOf("BACK"); indexOfPrice >= 0; indexOfPrice = ss.toString().indexOf("BACK", end)) {
            // Prints each match index to standard output; the 4 is the length of "BACK".
            System.out.println("Index1 : " + indexOfPrice + "," + 4);

            // onClick is empty, so tapping the word does nothing; the span is used only for its
            // updateDrawState hook.
            ClickableSpan clickableSpan1 = new ClickableSpan() {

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
            // 4 is the length of "BACK"; SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either
            // edge outside the span.
            end = (indexOfPrice + 4);
            ss.setSpan(clickableSpan1, indexOfPrice, end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        }


        return ss;
    }

    @OnClick(R.id.rlNext)
    public void onNext() {
        // Resets the shared failure counter that BackEidPreview reads, so the back upload starts
        // counting failures from zero.
        AppConfig.retryCount = 0;
        if (getArguments() != null && getArguments().containsKey("from")) {
            analytics.logEvent("forced_eid_back_eid_info_next", null);

        }
        Intent intent = new Intent(getActivity(), UpdateEIDBackCaptureActivity.class);
        // There are three cases: arguments with "from" add from=AddEid, arguments without it add
        // nothing, and no arguments add fragment=true. When reached from FrontEidPreview, the
        // arguments are always set.
        if (getArguments() != null) {
            if (getArguments().containsKey("from"))
                intent.putExtra("from", "AddEid");

        } else
            intent.putExtra("fragment", true);


        // onActivityResult matches 100 to pick out the result of this capture.
        startActivityForResult(intent, 100);

    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        screenInitialized = true;
        AppConfig.currentScreen = AppConstants.SCAN_EID_BACK;

        appBar.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled captures, other request codes and null data are ignored, and the screen stays
        // as it is.
        if (resultCode == Activity.RESULT_OK && requestCode == 100 && data != null) {
            if (data.hasExtra("close")) {
                // true clears the stack to the dashboard; false starts NewContactUs on top, and
                // this screen remains underneath.
                if (data.getBooleanExtra("close", true)) {
                    ((DashboardActivity) getActivity()).replaceFragmentClearStack(new NewDashboardFragment(), AppConstants.DASHBOARD);

                } else {
                    startActivity(new Intent(getActivity(), NewContactUs.class));
                }


            } else {


                Bundle bundle = new Bundle();
                Fragment fragment = new BackEidPreview();
                // migration is always false here, and "from" is forwarded as "AddEid" only when
                // this screen's own arguments contain it.
                bundle.putString("image", data.getStringExtra("image"));
                bundle.putBoolean("migration",false);

                if (getArguments() != null && getArguments().containsKey("from"))
                    bundle.putString("from", "AddEid");
                fragment.setArguments(bundle);
                ((DashboardActivity) getActivity()).addFragment(fragment, AppConstants.BACK_EID_PREVIEW);
            }

        }
    }
}
