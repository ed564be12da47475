/*
 * Starts the selfie flow by launching the SelfieCapture activity for a result with request code
 * 100. A successful result that carries data becomes a SelfiePreviewConfirm fragment holding the
 * captured image string. When this fragment's arguments contain from, the key is passed on as
 * from=AddEid to both the capture activity and the preview, and an analytics event is logged.
 */
package com.branolia.view.fragments.Selfie;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.branolia.app.R;
import com.branolia.view.activity.DashboardActivity;
import com.branolia.view.activity.Migration.WithEID.SelfieCapture;
import com.branolia.view.fragments.BaseFragment;

import app.core.config.AppConfig;
import app.core.config.AppConstants;

/**
 * Opens the selfie capture screen; on a result navigates to SelfiePreviewConfirm.
 */
public class TakeSelfie extends BaseFragment {

    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.tvProgress)
    TextView tvProgress;
    @BindView(R.id.llAppBar)
    LinearLayout appBar;

    public TakeSelfie() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_sign_up_selfie, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        showToolbar = true;
        AppConfig.currentScreen = AppConstants.TAKE_SELFIE;
        // Hides the layout's own app bar on this screen.
        appBar.setVisibility(View.GONE);
    }

    @OnClick(R.id.rlNext)
    public void onNextClick() {
        // The event is logged only when the from key is present, before the capture screen opens.
        if (getArguments() != null) {
            if (getArguments().containsKey("from")) {
                analytics.logEvent("forced_eid_take_selfie_info_next", null);
            }
        }
        Intent intent = new Intent(getActivity(), SelfieCapture.class);
        if (getArguments() != null) {
            if (getArguments().containsKey("from")) {
                intent.putExtra("from", "AddEid");
            }
        }
        intent.putExtra("fragment", true);
        // Because the activity is started from the fragment, the result is delivered to this
        // fragment's onActivityResult, where request code 100 is matched.
        startActivityForResult(intent, 100);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK. A cancelled capture, another request code or a null intent all
        // do nothing.
        if (resultCode == -1 && requestCode == 100) {
            if (data != null) {
                Bundle bundle = new Bundle();
                Fragment fragment = new SelfiePreviewConfirm();
                // The image extra is copied as a string and later handed to Glide as the model in
                // the preview.
                bundle.putString("image", data.getStringExtra("image"));

                if (getArguments() != null) {
                    if (getArguments().containsKey("from")) {
                        // Any from value becomes AddEid, since the preview checks only that the
                        // key exists.
                        bundle.putString("from", "AddEid");
                    }
                }
                fragment.setArguments(bundle);
                ((DashboardActivity) getActivity()).addFragment(fragment, AppConstants.SELFIE_PREVIEW);
            }
        }
    }
}
