/*
 * Shows the captured selfie and lets the user submit it or go back to retake it. loadImage draws
 * the image from the image argument as a circular crop. Next checks connectivity, shows both the
 * in-button spinner and a full loader, then calls submitSelfie. A success reply opens
 * EIDSuccessScreen, a server error shows its message, and a network failure only restores the
 * button. When the arguments contain a from key, both buttons also log analytics events, and back
 * is refused while the upload is pending.
 */
package com.branolia.view.fragments.Selfie;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.branolia.app.R;
import com.branolia.pojo.LoginPojo;
import com.branolia.utils.NetworkChecker;
import com.branolia.utils.ResponseValidator;
import com.branolia.view.activity.DashboardActivity;
import com.branolia.view.fragments.BaseFragment;
import com.branolia.view.fragments.UpdateEID.EIDSuccessScreen;

import app.core.config.AppConfig;
import app.core.config.AppConstants;
import app.core.network.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SelfiePreviewConfirm extends BaseFragment implements DashboardActivity.BackHandler {


    @BindView(R.id.ivProfile)
    ImageView ivImage;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.tvProgress)
    TextView tvProgress;
    @BindView(R.id.tvNext)
    TextView tvNext;
    @BindView(R.id.progress_circular)
    ProgressBar progress_circular;
    @BindView(R.id.llAppBar)
    LinearLayout appBar;

    public SelfiePreviewConfirm() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_profile_preview_migration, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        showToolbar = true;
        // Records this screen in the app-wide current-screen value and hides the layout's own app
        // bar.
        AppConfig.currentScreen = AppConstants.SELFIE_PREVIEW;
        appBar.setVisibility(View.GONE);
    }

    @Override
    public void loadImage() {
        super.loadImage();
        // The image argument goes straight to Glide as its model, and circleCropTransform trims it
        // to a circle for the profile view.
        Glide.with(this).load(getArguments().getString("image")).apply(com.bumptech.glide.request.RequestOptions.circleCropTransform()).into(ivImage);
    }

    @Override
    public boolean canGoBack() {
        // progress_circular is visible only between onNext and a callback, so it serves as the
        // upload-in-progress flag.
        return progress_circular.getVisibility() != View.VISIBLE;
    }

    @OnClick(R.id.rlNext)
    public void onNext() {
        if (getArguments() != null) {
            // Only the key's presence matters here; TakeSelfie adds it when it was itself opened
            // with from.
            if (getArguments().containsKey("from")) {
                analytics.logEvent("forced_eid_face_check_continue", null);
            }
        }
        // Without a connection nothing is shown or sent from this method.
        if (new NetworkChecker(getActivity()).isConnected()) {
            progress_circular.setVisibility(View.VISIBLE);
            tvNext.setVisibility(View.GONE);
            // The spinner, the hidden label and the loader are all undone in both callbacks.
            showLoader(getActivity());
            uploadSelfie(getArguments().getString("image"));
        }
    }

    @OnClick(R.id.tvTryAgain)
    public void onTryAgain() {
        if (getArguments() != null) {
            if (getArguments().containsKey("from")) {
                analytics.logEvent("forced_eid_face_check_try_again", null);
            }
        }
        ((DashboardActivity) getActivity()).popBackStackSafely();
    }

    private void uploadSelfie(String image) {

        new ApiClient().service().submitSelfie().enqueue(new Callback<LoginPojo>() {
            @Override
            public void onResponse(Call<LoginPojo> call, Response<LoginPojo> response) {
                // Returning early when the fragment is detached keeps the code from touching views
                // that no longer exist.
                if (getView() == null || getActivity() == null) {
                    return;
                }
                progress_circular.setVisibility(View.GONE);
                tvNext.setVisibility(View.VISIBLE);
                hideLoader(getActivity());
                if (ResponseValidator.isValid(response.body(), getActivity())) {
                    // Success moves to EIDSuccessScreen with no arguments; any other status shows
                    // the server's message through the base class.
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        Fragment fragment = new EIDSuccessScreen();
                        ((DashboardActivity) getActivity()).addFragment(fragment, AppConstants.EID_SUCCESS);
                    } else {
                        showErrorMessage(response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<LoginPojo> call, Throwable t) {
                if (getView() == null || getActivity() == null) {
                    return;
                }
                // A transport failure restores the button and the loader but shows no message, so
                // the user can press Next again.
                progress_circular.setVisibility(View.GONE);
                tvNext.setVisibility(View.VISIBLE);
                hideLoader(getActivity());
            }
        });
    }
}
