/*
 * Lets the user choose a salary advance amount either by typing it or by dragging a tick seek bar,
 * bounded by the minimum and maximum from the eligibility result passed in the arguments under
 * "response". An accepted amount is sent to the loan-charge service with the eligibility hash id.
 * A successful reply is stored, fills the fee and balance labels and slides the fee panel and
 * continue bar into view. Any later edit of the amount, or any drag of the bar, hides that panel
 * again, so a new charge must be fetched. Continue hands the formatted amount and the stored
 * charge reply to the confirmation fragment.
 */
package com.branolia.view.fragments;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.analytics.Tracker;
import com.branolia.app.ApplicationContext;
import com.branolia.app.R;
import com.branolia.pojo.LoanService.ChargePojo;
import com.branolia.pojo.LoanService.CheckEligibilityPojo;
import com.branolia.utils.PreferenceHelper;
import com.branolia.utils.ResponseValidator;
import com.branolia.utils.ToastUtils;
import com.branolia.view.activity.DashboardActivity;
import com.branolia.view.adapter.TabPagerAdapter;
import com.branolia.view.customseekbar.SeekChangeListener;
import com.branolia.view.customseekbar.SeekParams;
import com.branolia.view.customseekbar.TickSeekBar;
import com.branolia.view.dialog.LoadingDialogFragment;
import com.branolia.view.dialog.MyDialogFragment;
import com.viewpagerindicator.CirclePageIndicator;

import app.core.config.AppConfig;
import app.core.network.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * A simple {@link Fragment} subclass.
 */
public class LoanSalaryAdvanceFragment extends BaseFragment implements TextWatcher, MyDialogFragment.DialogActionListener {

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.pageIndicator)
    CirclePageIndicator pageIndicator;
    @BindView(R.id.rlMain)
    RelativeLayout rlMain;
    @BindView(R.id.edtAmount)
    EditText edtAmount;
    @BindView(R.id.rlBottom)
    RelativeLayout rlBottom;
    @BindView(R.id.rlAmount)
    RelativeLayout rlAmount;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.llMiddle)
    LinearLayout llMiddle;
    @BindView(R.id.llTopParent)
    LinearLayout llTopParent;
    @BindView(R.id.llTop)
    LinearLayout llTop;
    @BindView(R.id.tvBalanceAmount)
    TextView tvBalanceAmount;
    @BindView(R.id.tvFee)
    TextView tvFee;
    @BindView(R.id.flTopMain)
    FrameLayout flTopMain;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.llSeekBar)
    LinearLayout llSeekBar;
    @BindView(R.id.ivHelp)
    ImageView ivHelp;
    @BindView(R.id.rlHelp)
    RelativeLayout rlHelp;
    @BindView(R.id.tickSeekBar)
    TickSeekBar tickSeekBar;

    /**
     * Read from the arguments in initViews; supplies the hash id, the seek bar's min and max
     * amounts and the messages shown when an amount is out of range.
     */
    private CheckEligibilityPojo eligibility;
    /**
     * Reply from the last successful charge request, passed on to the confirmation screen; stays
     * null until a request succeeds.
     */
    private ChargePojo chargeResponse;
    /**
     * Typed amount with grouping commas removed, e.g. "12,500" is kept as "12500", so the touch
     * handler can parse it as a number.
     */
    private String amountText;
    /**
     * Height of llTop, read once layout has run; the y position the seek bar block animates to
     * when a drag ends. Zero until the posted measurement runs.
     */
    private int topHeight;

    public LoanSalaryAdvanceFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Reads the activity window, so it must run while an activity is attached.
        getSoftInputHost();
        return inflater.inflate(R.layout.fragment_loan_salary_advance, container, false);
    }

    /**
     * ADJUST_NOTHING lets the soft keyboard cover the screen without resizing or panning the
     * layout, so the animated panels keep their positions.
     */
    private void getSoftInputHost() {
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
    }

    /**
     * Fills the tutorial pager with four pages, using the child fragment manager so the pages
     * belong to this fragment.
     */
    private void setupViewPager(ViewPager viewPager) {
        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager(), 1);
        adapter.addFragment(new LoanSalaryAdvanceTuto1Fragment(), "ONE");
        adapter.addFragment(new LoanSalaryAdvanceTuto2Fragment(), "TWO");
        adapter.addFragment(new LoanSalaryAdvanceTuto3Fragment(), "THREE");
        adapter.addFragment(new LoanSalaryAdvanceTuto4Fragment(), "FOUR");
        viewPager.setAdapter(adapter);
    }

    /**
     * Keeps the amount field grouped with commas as the user types, e.g. "1234567" becomes
     * "1,234,567". Empty text only hides the fee panel, so amountText keeps its previous value.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        if ((editable.length() != 0)) {
            amountText = editable.toString();
            // Commas are stripped so amountText holds digits only.
            if (((String) editable.toString()).contains(",")) {
                amountText = amountText.replace(",", "");
            }
            // A changed amount no longer matches the fee fetched for the old one, so the fee panel
            // is hidden.
            if (llMiddle.getVisibility() == View.VISIBLE) {
                slideDownView(llMiddle);
            }
            // The watcher is detached while the formatted text is written back; otherwise setText
            // would call afterTextChanged again and recurse.
            edtAmount.removeTextChangedListener(this);
            try {
                String originalString = editable.toString();
                Long longval;
                if (originalString.contains(",")) {
                    originalString = originalString.replaceAll(",", "");
                }
                // Throws NumberFormatException for non-digit text or a value beyond the long
                // range; the catch then leaves the text as typed.
                longval = Long.parseLong(originalString);
                DecimalFormat formatter = (DecimalFormat) NumberFormat.getInstance(Locale.US);
                // US grouping pattern, e.g. "12,3456" is stripped to "123456" and written back as
                // "123,456".
                formatter.applyPattern("#,###,###,###");
                String formattedString = formatter.format(longval);
                //setting text after format to EditText
                edtAmount.setText(formattedString);
                // setText would otherwise put the cursor back at the start of the field.
                edtAmount.setSelection(edtAmount.getText().length());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            // Re-attached in every case, including after a parse failure.
            edtAmount.addTextChangedListener(this);
        } else if (llMiddle.getVisibility() == View.VISIBLE) {
            slideDownView(llMiddle);
        }
    }

    @OnClick(R.id.rlBottom)
    public void onCotinueClick() {
        tickSeekBar.setProgress(0.0F);
        LoanSalaryAdvanceConfirmFragment fragment = new LoanSalaryAdvanceConfirmFragment();
        Bundle bundle = new Bundle();
        // The amount is passed as displayed, grouping commas included.
        bundle.putString("amount", edtAmount.getText().toString());
        bundle.putSerializable("response", chargeResponse);
        fragment.setArguments(bundle);
        ((DashboardActivity) getActivity()).addFragment(fragment, "LoanSalaryAdvanceConfirmFragment");
    }

    @Override
    public void onDialogAction(int tag, String action) {

    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void addListeners() {
        super.addListeners();
        edtAmount.addTextChangedListener(this);
    }

    @Override
    public void initViews() {
        super.initViews();
        // Expects the arguments to carry a CheckEligibilityPojo under "response"; every later min,
        // max and hash id read depends on it.
        eligibility = (CheckEligibilityPojo) getArguments().getSerializable("response");

        tickSeekBar.setOnSeekChangeListener(new SeekChangeListener() {
            @Override
            public void onSeeking(SeekParams seekParams) {

            }

            @Override
            public void onStopTrackingTouch(TickSeekBar tickSeekBar) {
                // Moves the seek bar block from its centered position to topHeight over one
                // second.
                ObjectAnimator animation = ObjectAnimator.ofFloat(llSeekBar, "y", topHeight);
                animation.setDuration(1000);
                animation.start();
                // Fades the title out, then removes it from layout once the fade ends.
                tvTitle.animate().translationY(0.0F).alpha(0.0F).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        tvTitle.setVisibility(View.GONE);
                    }
                });
                // Only amounts at or above the minimum are priced; below that only the message is
                // shown, and the panels stay hidden because the drag start already hid them.
                if (tickSeekBar.getProgress() >= eligibility.getData().getMin_amount()) {
                    requestCharge(tickSeekBar.getProgress(), llTopParent);
                } else {
                    ToastUtils.show(eligibility.getData().getMin_amount_msg());
                }
            }

            @Override
            public void onStartTrackingTouch(TickSeekBar tickSeekBar) {
                // Hides the top panels while dragging; the end listener in slideDownView also
                // hides llMiddle, rlBottom and view1.
                slideDownView(llTopParent);
            }
        });
        // The bar's range comes from the eligibility reply, split by five tick marks.
        tickSeekBar.setMax(eligibility.getData().getAdvance_amount());
        tickSeekBar.setMin(eligibility.getData().getMin_amount());
        tickSeekBar.setTickCount(5);
        tickSeekBar.setTickMarksColor(getResources().getColorStateList(R.color.seek_tick_mark_color));
        tickSeekBar.setThumbDrawable(androidx.core.content.ContextCompat.getDrawable(getActivity(), R.drawable.thumb_image));
    }

    @OnClick(R.id.ivHelp)
    public void onClickHelpIcon() {
        rlHelp.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.rlHelp)
    public void onClickHelpScreen() {
        rlHelp.setVisibility(View.GONE);
    }

    /**
     * llMiddle and rlBottom become visible at once, the given view fades in with the slide_up
     * animation, and view1 appears only when the fade ends.
     */
    private void slideUpView(View view) {
        edtAmount.clearFocus();
        view.animate().translationY(0).alpha(1.0f).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                view1.setVisibility(View.VISIBLE);
                view.setVisibility(View.VISIBLE);
            }
        });
        llMiddle.setVisibility(View.VISIBLE);
        rlBottom.setVisibility(View.VISIBLE);
        Animation animationUtils =
                AnimationUtils.loadAnimation(getActivity(), R.anim.slide_up);
        view.startAnimation(animationUtils);
    }

    /**
     * Shows a loading dialog, posts the amount and hash id to the charge service and handles the
     * reply asynchronously; view is the panel to reveal on success (llTopParent from the seek bar,
     * llMiddle from typing).
     */
    private void requestCharge(final int amount, final View view) {
        final LoadingDialogFragment progressDialog = LoadingDialogFragment.newInstance();
        progressDialog.show(getChildFragmentManager(), "my_dialog");
        ApiClient apiClient = new ApiClient();
        Map<String, String> params = buildChargeParams(amount);
        apiClient.getService().getLoanCharge(params).enqueue(new Callback<ChargePojo>() {
            @Override
            public void onResponse(Call<ChargePojo> call, Response<ChargePojo> response) {
                // The reply can arrive after the fragment has left the screen; bound views and the
                // child fragment manager are not touched then.
                if (getActivity() == null || getView() == null) {
                    return;
                }
                progressDialog.dismissLoading();
                if (ResponseValidator.isValid(response.body(), getActivity())) {
                    // Status is compared ignoring case; any other status shows the server message
                    // in a dialog.
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        ivHelp.setVisibility(View.GONE);
                        chargeResponse = response.body();
                        edtAmount.clearFocus();
                        // Writes the plain amount; the text watcher then formats it with commas.
                        // This runs before slideUpView because the watcher hides llMiddle if it is
                        // visible.
                        edtAmount.setText("" + amount);
                        tvFee.setText(response.body().getData().getFee());
                        tvBalanceAmount.setText(response.body().getData().getBalance());
                        slideUpView(view);
                    } else {
                        MyDialogFragment.newInstance(2, response.body().getMsg(), "").show(getChildFragmentManager(), "my_dialog_frag");
                    }
                }
            }

            @Override
            public void onFailure(Call<ChargePojo> call, Throwable t) {
                if (getActivity() == null || getView() == null) {
                    return;
                }
                progressDialog.dismissLoading();
                // A network or parse failure shows a generic retry dialog.
                MyDialogFragment.newInstance(2, "Something went wrong.\nPlease try again", "").show(getChildFragmentManager(), "my_dialog_frag");
            }
        });
    }


    /**
     * The amount is sent as its decimal string, e.g. 1500 becomes "1500".
     */
    private Map<String, String> buildChargeParams(int amount) {
        Map<String, String> params = new HashMap<>();
        params.put("hash_id", eligibility.getData().getHashed_id());
        params.put("amount", "" + amount);
        return params;
    }

    /**
     * Fades the given view out with the slide_down animation; when the fade ends it is hidden
     * together with view1, llMiddle and rlBottom.
     */
    private void slideDownView(View view) {
        view.animate().translationY(0).alpha(0.0f).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                view1.setVisibility(View.GONE);
                view.setVisibility(View.GONE);
                llMiddle.setVisibility(View.GONE);
                rlBottom.setVisibility(View.GONE);
            }
        });
        Animation animationUtils =
                AnimationUtils.loadAnimation(getActivity(), R.anim.slide_down);
        view.startAnimation(animationUtils);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        AppConfig.currentScreen = "LoanSalaryAdvanceFragment";
        b0 = true;
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // Width in pixels of the default display.
        int width = size.x;
        // Amount area weight is tuned for a few common screen widths
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rlAmount.getLayoutParams();
        // Only the exact widths 540, 720 and 1080 get a new weight, e.g. a 720-pixel screen gives
        // .55; any other width keeps the layout's weight.
        if (width == 540) {
            params.weight = .6f;
        } else if (width == 720) {
            params.weight = .55f;
        } else if (width == 1080) {
            params.weight = .53f;
        }
        rlAmount.setLayoutParams(params);
        initBaseView();
        // The tutorial pager is filled only until the tutorial has been marked as shown; after
        // that its cover is hidden at once, as the last tutorial page hides it.
        if (!new PreferenceHelper(getActivity()).isTutorialShown()) {
            setupViewPager(viewPager);
            pageIndicator.setViewPager(viewPager);
        } else
            rlMain.setVisibility(View.GONE);
        // Height reads as zero before layout, so it is taken in a runnable posted to run after
        // llTop is laid out.
        llTop.post(new Runnable() {
            @Override
            public void run() {
                topHeight = llTop.getHeight();
                String topHeightText = "" + topHeight;
            }
        });
        RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) llSeekBar.getLayoutParams();
        // -1 is RelativeLayout.TRUE; this centers the seek bar block until the first drag end
        // moves it to topHeight.
        params1.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
        llSeekBar.setLayoutParams(params1);
        // Tapping outside the amount field hides the keyboard and validates the typed amount
        flTopMain.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Acts only on the first touch of a gesture, while the field has focus and the
                // touch lands outside the field's on-screen rectangle.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    if (edtAmount.isFocused()) {
                        Rect outRect = new Rect();
                        edtAmount.getGlobalVisibleRect(outRect);

                        if (!outRect.contains((int) motionEvent.getRawX(), (int) motionEvent.getRawY())) {
                            edtAmount.clearFocus();
                            InputMethodManager imm = (InputMethodManager) view.getContext()
                                    .getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                            // Nothing is validated before any digits have been typed.
                            if (amountText != null && amountText.length() > 0) {
                                String str;
                                // E.g. with a minimum of 500 and a maximum of 20000, 300 shows the
                                // minimum message, 25000 shows the maximum message and 1500
                                // requests a charge.
                                if (Long.parseLong(amountText) < eligibility.getData().getMin_amount()) {
                                    str = eligibility.getData().getMin_amount_msg();
                                } else if (Long.parseLong(amountText) > eligibility.getData().getAdvance_amount()) {
                                    str = eligibility.getData().getAdvance_amount_msg();
                                } else {
                                    // A charge is requested only while the fee panel is hidden, so
                                    // a repeated tap does not fetch it again; the seek bar is
                                    // moved to match the typed amount.
                                    if (llMiddle.getVisibility() == View.GONE) {
                                        requestCharge(Integer.parseInt(amountText), llMiddle);
                                        tickSeekBar.setProgress(Float.parseFloat(amountText));
                                    }
                                    // Returns false so the touch still reaches the views beneath.
                                    return false;
                                }
                                ToastUtils.show(str);
                            }
                        }
                    }
                }
                return false;
            }
        });
        trackScreenView();
    }

    private void trackScreenView() {
        // Sends any locally queued analytics hits, then records a screen view under a fixed screen
        // name.
        com.google.android.gms.analytics.GoogleAnalytics.getInstance(getActivity()).dispatchLocalHits();
        Tracker mTracker = ((ApplicationContext) getActivity().getApplication()).getTracker(ApplicationContext.TrackerType.APP_TRACKER);
        mTracker.setScreenName("Salary Advance Screen Android");
        mTracker.send(new com.google.android.gms.analytics.HitBuilders.ScreenViewBuilder().build());
    }
}
