/*
 * Previews the captured front-of-ID photo and uploads it as the first half of the capture flow.
 * initViews reads the "image" argument, shows it through Glide and keeps the path for onNextClick,
 * which uploads only when the device is connected. On success the flow moves to ScanEIDBack and
 * passes "from" along. On rejection, the shared AppConfig.retryCount chooses between a retry
 * dialog and a continue dialog that returns to the dashboard.
 */
package com.branolia.view.fragments.UpdateEID;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.branolia.app.R;
import com.branolia.pojo.NewUi.EIDDetailPojo;
import com.branolia.utils.NetworkChecker;
import com.branolia.utils.MessageDialog2;
import com.branolia.utils.ResponseValidator;
import com.branolia.view.activity.DashboardActivity;
import com.branolia.view.fragments.Dashboard.NewDashboardFragment;
import com.branolia.view.fragments.BaseFragment;

import app.core.config.AppConfig;
import app.core.config.AppConstants;
import app.core.network.ApiClient;

import java.io.File;

import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FrontEidPreview extends BaseFragment {

    @BindView(R.id.ivFront)
    ImageView ivFront;
    @BindView(R.id.appBar)
    AppBarLayout appBar;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.tvProgress)
    TextView tvProgress;


    /**
     * The path of the image to upload, filled by initViews; initViews must have run before a tap
     * on rlNext.
     */
    private String imagePath;

    public FrontEidPreview() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_front_eid_preview, container, false);
    }

    @Override
    public void initViews() {
        super.initViews();

        // getArguments() must be non-null here, or the call throws a NullPointerException, so
        // whoever adds this fragment must supply a bundle with "image".
        imagePath = getArguments().getString("image");
        Glide.with(this).load(imagePath).into(ivFront);

    }

    @OnClick(R.id.rlNext)
    public void onNextClick() {
        if (new NetworkChecker(getActivity()).isConnected()) {
            // Taps while offline are ignored, with no feedback from this class.
            uploadFrontImage(imagePath);
        }
    }

    @OnClick(R.id.tvTryAgain)
    public void onTryagain() {
        // Pops this preview off the back stack.
        if (getActivity() != null)
            ((DashboardActivity) getActivity()).popBackStackSafely();
    }


    private void uploadFrontImage(String path) {

        // The part uses the form field "emirates_image_front" and carries the file under its own
        // name; the extra request body is empty plain text.
        File file = new File(path);
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("emirates_image_front", file.getName(), requestBody);
        RequestBody userId = RequestBody.create(
                MediaType.parse("text/plain"), "");


        // Both callbacks call hideProgress first, which pairs with this call on every outcome.
        showProgress();
        ApiClient mApiClient = new ApiClient();
        mApiClient.getService().uploadEidFront(part, userId).enqueue(new Callback<EIDDetailPojo>() {
            @Override
            public void onResponse(Call<EIDDetailPojo> call, Response<EIDDetailPojo> response) {
                hideProgress();
                // When ResponseValidator rejects the body, none of the branches below runs.
                if (ResponseValidator.isValid(response.body(), getActivity()))
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        if (getActivity() != null) {
                            Fragment fragment = new ScanEIDBack();
                            // ScanEIDBack always gets a bundle, even an empty one, so its
                            // getArguments() is non-null and it does not add the "fragment" extra
                            // to its capture intent.
                            Bundle bundle = new Bundle();
                            // "from" is forwarded as "AddEid" whenever the key exists, whatever
                            // value it held.
                            if (getArguments() != null && getArguments().containsKey("from"))
                                bundle.putString("from", "AddEid");

                            fragment.setArguments(bundle);
                            ((DashboardActivity) getActivity()).addFragment(fragment, AppConstants.SCAN_EID_BACK);
                        }
                    } else {
                        // retryCount is a static shared across screens, and the comparison comes
                        // before the increment. Starting from 0 with code "2" on each failure,
                        // failures one and two show the error dialog and raise the counter to 1
                        // and then 2; the third shows the continue dialog.
                        if (AppConfig.retryCount == 2) {
                            showResultDialog("We could not capture the front of your Emirates ID.\nDon't worry, we will prompt you to try again at a later date.", true);

                        } else {
                            showErrorDialog(response.body().getMsg());
                        }
                        if (response.body().getCode().equals("2"))
                            AppConfig.retryCount = AppConfig.retryCount + 1;
                    }
            }

            @Override
            public void onFailure(Call<EIDDetailPojo> call, Throwable throwable) {
                hideProgress();

                showConnectionError();
            }
        });


    }


    /**
     * The dialog cannot be closed by tapping outside it or by pressing back, so its single button
     * decides the route. This class only passes true, which clears the stack to the dashboard.
     */
    private void showResultDialog(String message, final boolean isContinue) {
        MessageDialog2 dialog = new MessageDialog2(getActivity());
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setMessage(message);
        dialog.setIconVisible(false);
        dialog.setButtonText(isContinue ? "Continue" : "Try Again");
        dialog.setButtonListener(new MessageDialog2.DialogButtonListener() {
            @Override
            public void onClick(MessageDialog2 dialog) {
                dialog.dismiss();
                if (isContinue) {
                    if (getActivity() != null)
                        ((DashboardActivity) getActivity()).replaceFragmentClearStack(new NewDashboardFragment(), AppConstants.DASHBOARD);

                } else {
                    if (getActivity() != null)
                        ((DashboardActivity) getActivity()).popBackStackSafely();
                }
            }
        });
        dialog.show();
    }


    /**
     * The message comes from the server response. Exceptions during creation or display are caught
     * and ignored.
     */
    public void showErrorDialog(String message) {
        try {
            MessageDialog2 dialog = new MessageDialog2(getActivity());
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.setMessage(message);
            dialog.setIconVisible(false);
            dialog.setButtonText("Try Again");
            dialog.setButtonListener(new MessageDialog2.DialogButtonListener() {
                @Override
                public void onClick(MessageDialog2 dialog) {
                    dialog.dismiss();
                    if (getActivity() != null)
                        ((DashboardActivity) getActivity()).popBackStackSafely();
                }
            });
            dialog.show();
        } catch (Exception e) {

        }
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        screenInitialized = true;
        // Runs after binding, so appBar exists. It marks the screen as initialized, records
        // FRONT_EID_PREVIEW as current and hides the app bar.
        AppConfig.currentScreen = AppConstants.FRONT_EID_PREVIEW;

        appBar.setVisibility(View.GONE);
    }
}
