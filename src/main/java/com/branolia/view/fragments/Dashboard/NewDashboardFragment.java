/*
 * Builds the dashboard home screen, which shows the card balance, recent transactions, a tips
 * slider and shortcut tiles that lead to other screens through DashboardActivity.openFragment.
 * Balance, transactions and exchange rates each come from an asynchronous Retrofit call that swaps
 * a shimmer placeholder for the data, a retry icon or an error panel. The card status codes in the
 * balance response decide between the amount panel and the activate or unblock panel. onAttach
 * first clears AppConfig.reloadBalance and acts on the launch arguments. onCreateView then caches
 * the view, and onActivityCreated runs the first loads only when that cache is new. The static
 * AppConfig flags (reloadBalance, cardBlocked, showLoanGift) and the stored card-active flag in
 * PreferenceHelper are shared with other screens.
 */
package com.branolia.view.fragments.Dashboard;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.islamkhsh.CardSliderViewPager;
import com.branolia.app.R;
import com.branolia.pojo.CheckBalance;
import com.branolia.pojo.DeepLink.RecentBenefTransaction;
import com.branolia.pojo.RAK.RAKCountryList;
import com.branolia.pojo.TransactionHistory;
import com.branolia.utils.LoadingDialog;
import com.branolia.utils.MessageDialog;
import com.branolia.utils.MessageDialog2;
import com.branolia.utils.NetworkChecker;
import com.branolia.utils.PreferenceHelper;
import com.branolia.utils.ResponseValidator;
import com.branolia.view.activity.BlockCard.BlockUnblockCardActivity;
import com.branolia.view.activity.DashboardActivity;
import com.branolia.view.activity.Login.LoginStep2Activity;
import com.branolia.view.activity.SignUp.AddEmailActivity;
import com.branolia.view.adapter.DashboardTransactionHistoryAdapter;
import com.branolia.view.adapter.TipsAdapter;
import com.branolia.view.customviews.ImageLoader;
import com.branolia.view.dialog.EidNotAddedDialog;
import com.branolia.view.dialog.InAppPopupDialog;
import com.branolia.view.dialog.LoanGiftDialogFragment;
import com.branolia.view.fragments.BaseFragment;
import com.branolia.view.fragments.CardServiceContainerFragment;
import com.branolia.view.fragments.ChangePassword.MobileNumberScreen;
import com.branolia.view.fragments.ExchangeRateContainerFragment;
import com.branolia.view.fragments.Loyality.LoyalityFragment;
import com.branolia.view.fragments.MobileTopUpContainerFragment;
import com.branolia.view.fragments.MoneyTransferContainerFragment;
import com.branolia.view.fragments.MoneyTransferRequestFragment;
import com.branolia.view.fragments.SMSServiceContainerFragment;
import com.branolia.view.fragments.UpdateEID.AddEmiratesId;
import com.branolia.view.fragments.UpdateEID.ScanEIDFront;

import app.core.config.AppConfig;
import app.core.config.AppConstants;
import app.core.network.ApiClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as the listener for the loan gift dialog's send and back buttons and for taps on tips in
 * the slider, so those callbacks land in this fragment.
 */
public class NewDashboardFragment extends BaseFragment implements LoanGiftDialogFragment.OnSendListener, LoanGiftDialogFragment.OnBackListener, TipsAdapter.OnTipClickListener {

    //RecyclerView
    @BindView(R.id.rvTransaction)
    RecyclerView rvTransaction;

    //TextView
    @BindView(R.id.tvNoTransaction)
    TextView tvNoTransaction;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_amount1)
    TextView tvAmount1;
    @BindView(R.id.tv_amount2)
    TextView tvAmount2;
    @BindView(R.id.tv_country_name)
    TextView tvCountryName;
    @BindView(R.id.tv_text)
    TextView tvText;

    //view pager
    @BindView(R.id.tips_view_pager)
    CardSliderViewPager TipsViewPager; //Tips View pager

    //RelativeLayout
    @BindView(R.id.rlActivate)
    RelativeLayout rlActivate; //Card activate layout
    @BindView(R.id.rlUnblockCard)
    RelativeLayout rlUnblockCard; //unblock card layout
    @BindView(R.id.rlbgCountries)
    RelativeLayout rlbgCountries;
    @BindView(R.id.rl_country_available)
    RelativeLayout rl_country_available;
    @BindView(R.id.rl_country_not_available)
    RelativeLayout rl_country_not_available;
    //LinearLayout
    @BindView(R.id.ll_placeholder_balance)
    LinearLayout ll_placeholder_balance; //balance placeholder
    @BindView(R.id.llAmount)
    LinearLayout llAmount; //amount layout
    //ImageView
    @BindView(R.id.ivCountries)
    ImageView ivCountries;
    //ShimmerFrameLayout
    @BindView(R.id.shimmer_view_balance)
    ShimmerFrameLayout shimmer_view_balance;
    @BindView(R.id.shimmer_view_trn)
    ShimmerFrameLayout shimmer_view_trn;

    //RelativeLayout
    @BindView(R.id.rl_balance_transaction)
    RelativeLayout rlBalance_Transaction;
    @BindView(R.id.rl_error)
    RelativeLayout rlError;

    //LinearLayout
    @BindView(R.id.ll_placeholder_trn)
    LinearLayout ll_placeholder_trn;
    @BindView(R.id.llTransaction)
    LinearLayout llTransaction;

    @BindView(R.id.ivTryAgainTrn)
    ImageView ivTryAgainTrn;


    @BindView(R.id.ivTryAgainBalance)
    ImageView ivTryAgainBalance;
    @BindView(R.id.ivcountry)
    ImageView ivcountry;

    //Others
    private View rootView;
    /**
     * True after a fresh inflate. When the cached view is reused, onCreateView sets it to false so
     * that onActivityCreated skips the loads and the view setup.
     */
    private boolean needsSetup;
    /**
     * The last transaction response with a non-empty list. It stays null until one arrives and is
     * handed to the card service screen by "view all".
     */
    private TransactionHistory lastTransaction;
    /**
     * Card suffix from the last card-status error response. onUnblockCard passes it to the unblock
     * screen, and it is null if no such error has been shown.
     */
    private String lastFourDigits;
    /**
     * Passed as is to TipsAdapter. onTipClick acts only on positions 2, 3 and 4, and taps on any
     * other position do nothing.
     */
    int[] tipImages = new int[]{R.drawable.ic_tips1, R.drawable.ic_tips2, R.drawable.ic_tips3, R.drawable.ic_tips4, R.drawable.ic_tips5};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                   Bundle savedInstanceState){
        // The inflated view is cached and reused when the fragment's view is created again.
        // needsSetup is true only on the first inflate, so the setup in onActivityCreated runs once per cached
        // view.
        if(rootView==null) {
            rootView=inflater.inflate(R.layout.fragment_new_dashboard,container,false);
            needsSetup=true;}
        else {
            needsSetup=false;
            // A view cannot be added to a second parent, so the cached view is detached from its
            // old container first. When it has no parent, the cast yields null and the resulting
            // NullPointerException is swallowed.
            try{((ViewGroup)rootView.getParent()).removeView(rootView);} catch(Exception e){}
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        String tag="resume"+AppConfig.reloadBalance;

        // Other screens set reloadBalance to request a fresh balance. The balance panel is made
        // visible again because showCardStatusError hides it, and loadBalance clears the flag only
        // on a successful response.
        if(AppConfig.reloadBalance){
            rlBalance_Transaction.setVisibility(View.VISIBLE);
            loadBalance();

        }
    }

    /**
     * Prompts the user to add an email address, based on a stored prompt counter
     */
    private void checkEmailVerification(int type){
        // Prompt count 0 opens the email screen. The count then resets to 0 at the limit or is
        // otherwise advanced. If the increment adds one and the limit is 3, counts run 0 (prompt),
        // 1, 2, 3, then reset to 0, so the prompt returns every fourth call.
        if(new PreferenceHelper(getActivity()).getInt(PreferenceHelper.KEY_EMAIL_PROMPT_COUNT)==0)
            startActivity(new Intent(getActivity(), AddEmailActivity.class).putExtra("from", "dashboard"));
        if (new PreferenceHelper(getActivity()).getInt(PreferenceHelper.KEY_EMAIL_PROMPT_COUNT)==AppConfig.emailPromptLimit)
            new PreferenceHelper(getActivity()).putInt(PreferenceHelper.KEY_EMAIL_PROMPT_COUNT,0);
        else
            new PreferenceHelper(getActivity()).incrementEmailPromptCount();

    }

    /**
     * Used only for balance responses with code "1" or "2". It replaces the amount panel with the
     * error panel and records the card suffix for the unblock action.
     */
    private void showCardStatusError(String code, String msg, String last_four_digit){
        lastFourDigits=last_four_digit;
        rlBalance_Transaction.setVisibility(View.GONE);
        rlError.setVisibility(View.VISIBLE);
        // "<br>" holds no regex metacharacters, so replaceAll swaps it literally:
        // "Card<br>inactive" becomes "Card\ninactive".
        tvContent.setText(msg.contains("<br>") ? msg.replaceAll("<br>", "\n") : msg);
        // Code "1" stores the card as inactive. It offers the activate button only when the stored
        // EID status is "not_added", and otherwise replaces the server text with a fixed
        // validating message.
        if (code.equals("1")) {
            new PreferenceHelper(getActivity()).putBoolean(PreferenceHelper.KEY_CARD_ACTIVE,false);
            rlUnblockCard.setVisibility(View.GONE);
            if (new PreferenceHelper(getActivity()).getString(PreferenceHelper.KEY_EID_STATUS).equals("not_added")) {
                rlActivate.setVisibility(View.VISIBLE);
                tvTitle.setText("Activate Your Card");
            } else {
                tvTitle.setText("Validating Your Card");
                rlActivate.setVisibility(View.GONE);
                tvContent.setText("Please wait while we validate your detail or use the nearest ATM to activate your card instantly.");
            }
        } else if (code.equals("2")) {
            // Code "2" stores the card as active but sets AppConfig.cardBlocked, hides the message
            // text and shows only the unblock button.
            new PreferenceHelper(getActivity()).putBoolean(PreferenceHelper.KEY_CARD_ACTIVE,true);
            AppConfig.cardBlocked = true;
            tvContent.setVisibility(View.GONE);
            rlActivate.setVisibility(View.GONE);
            rlUnblockCard.setVisibility(View.VISIBLE);
            tvTitle.setText("Your Card Has Been\nBlocked");
        }
    }

    private void showLoanGiftDialog(){
        // Four gates must all pass: the static flag, the stored permission, the activity's own
        // check and the activity being visible. The flag is cleared before showing, so the dialog
        // appears at most once until something sets the flag again.
        if(AppConfig.showLoanGift){
            if(new PreferenceHelper(getActivity()).isLoanGiftAllowed()){
                if(((DashboardActivity)getActivity()).canShowLoanGift()){
                    if(((DashboardActivity)getActivity()).isVisibleToUser()){
                        AppConfig.showLoanGift=false;
                        LoanGiftDialogFragment loanGiftDialogFragment=new LoanGiftDialogFragment();
                        Bundle bundle=new Bundle();
                        bundle.putString("from","login");
                        loanGiftDialogFragment.setArguments(bundle);
                        // Shown through the child fragment manager, so the dialog belongs to this
                        // fragment rather than to the activity.
                        loanGiftDialogFragment.show(getChildFragmentManager(),"loan_gift_frag");
                    }
                }
            }
        }
    }

    @Override
    public void onSend() {
        // Clears the flag on both dialog exits so that a later showLoanGiftDialog call does not
        // reopen it. The getActivity check avoids a cast on a detached fragment.
        AppConfig.showLoanGift=false;
        if(getActivity()!=null)
            ((DashboardActivity)getActivity()).openFragment(new MoneyTransferContainerFragment(), AppConstants.TAG_MONEY_TRANSFER);
    }

    @Override
    public void onBack(String from) {
        AppConfig.showLoanGift=false;
    }

    /**
     * Overrides the base class error display with a titled dialog whose only button dismisses it.
     */
    @Override
    public void showErrorMessage(String message) {
        MessageDialog2 messageDialog=new MessageDialog2(getActivity());
        messageDialog.setCancelable(true);
        messageDialog.setTitle("Error");
        messageDialog.setMessage(message);
        messageDialog.setPositiveText("Ok, Got It");
        messageDialog.setPositiveListener(new MessageDialog2.DialogButtonListener() {
            @Override
            public void onClick(MessageDialog2 messageDialog) {
                messageDialog.dismiss();
            }
        });
        messageDialog.show();
    }

    @Override
    public void onTipClick(int postion) {
        String tag=postion+"";
        if(postion == 2) {
            Intent intent = new Intent(getActivity(), LoginStep2Activity.class);
            // NEW_TASK with CLEAR_TASK finishes every activity in the current task, including the
            // dashboard. Back cannot return here, and the login step starts a fresh task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("from", "profile");
            startActivity(intent);
        } else if (postion == 3)
            ((DashboardActivity) getActivity()).openFragment(new SMSServiceContainerFragment(), AppConstants.TAG_SMS_SERVICE);
        else if (postion == 4)
            ((DashboardActivity) getActivity()).openFragment(new MobileNumberScreen(), AppConstants.TAG_MOBILE_NUMBER);
    }

    /**
     * Sets up the tips slider
     */
    private void setupTips() {
        // Passes this fragment as the click listener, which routes slider taps to onTipClick.
        TipsViewPager.setAdapter(new TipsAdapter(tipImages, this));
    }

    /**
     * Setup transaction history recycle view with data
     * @param data Transaction history entries
     */
    private void setupTransactions(List<TransactionHistory.Data> data) {
        // Creates a new layout manager and adapter on each call, so a retry replaces the list
        // instead of adding to it.
        rvTransaction.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvTransaction.setAdapter(new DashboardTransactionHistoryAdapter(getActivity(), data));
    }

    @OnClick(R.id.ivWhatsapp)
    public void onWhatsappClick() {
        openWhatsapp(getActivity());
    }

    @OnClick(R.id.ivFbo)
    public void onFboClick() {
        openUrl(getActivity(), "https://www.facebook.com/ExamplePage");
    }

    @OnClick(R.id.ivVideo)
    public void onVideoClick() {
        // The URL comes from preferences. The activity check keeps PreferenceHelper and openUrl
        // from receiving a null context.
        if (getActivity() != null)
            openUrl(getActivity(), new PreferenceHelper(getActivity()).getString(PreferenceHelper.KEY_VIDEO_URL));
    }

    /**
     * Opens the same SMS service screen as tip 3 and the card security tile.
     */
    @OnClick(R.id.ivSmsAlert)
    public void onSMSAlertClick() {
        ((DashboardActivity) getActivity()).openFragment(new SMSServiceContainerFragment(), AppConstants.TAG_SMS_SERVICE);
    }

    /**
     * Warning dialog; confirming opens the Emirates ID scan
     * @param msg Warning message
     */
    private void showUpdateWarning(String msg) {
        // Confirming leads to the same EID scan screen as the activate button. onAttach calls this
        // for launch code "1" when AppConfig.updateWarningEnabled is set.
        MessageDialog messageDialog = new MessageDialog(getActivity(), 0);
        messageDialog.setCancelable(true);
        messageDialog.setTitle("Warning");
        messageDialog.setMessage(msg);
        messageDialog.setCancelButtonVisible(true);
        // Cancel gets no listener of its own, so that button only closes the dialog through
        // MessageDialog's default handling.
        messageDialog.setNegativeListener(null);
        messageDialog.setNegativeText("Cancel");
        messageDialog.setPositiveText("Update");
        messageDialog.setPositiveListener(new MessageDialog.DialogClickListener() {
            @Override
            public void onClick(MessageDialog messageDialog) {
                messageDialog.dismiss();
                ((DashboardActivity) getActivity()).openFragment(new ScanEIDFront(), AppConstants.TAG_SCAN_EID_FRONT);
            }
        });
        messageDialog.show();
    }

    @OnClick(R.id.ivCardCovid)
    public void onCardCovidClick() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://covid19.ncema.gov.ae/EN")));
    }

    @OnClick(R.id.ivCardSecurity)
    public void onCardSecurityClick() {
        ((DashboardActivity) getActivity()).openFragment(new SMSServiceContainerFragment(), AppConstants.TAG_SMS_SERVICE);
    }

    @OnClick(R.id.ivNoonOffer)
    public void onNoonOfferClick() {
        if (getActivity() != null) {
            openUrl(getActivity(), "https://www.noon.com/uae-en/");
        }
    }

    /**
     * The three recharge entries share openMobileTopUp and differ only in the "from" value passed
     * to the top-up screen.
     */
    @OnClick(R.id.tvLocalRecharge)
    public void onLocalRechargeClick(){
        openMobileTopUp("local");
    }

    @OnClick(R.id.tvRecharge)
    public void onRechargeClick(){
        openMobileTopUp("click_recharge");
    }

    @OnClick(R.id.tvInternatonalRecharge)
    public void onInternatonalRechargeClick(){
        openMobileTopUp("click_intl");
    }

    private void openMobileTopUp(String from) {
        // The analytics event is logged before navigating, so every recharge entry point is
        // counted under the same name.
        analytics.logEvent("dashboard_mobile_topup", null);
        Fragment fragment=new MobileTopUpContainerFragment();
        Bundle bundle=new Bundle();
        bundle.putString("from",from);
        fragment.setArguments(bundle);
        ((DashboardActivity) getActivity()).openFragment(fragment, AppConstants.TAG_MOBILE_TOPUP);
    }

    @OnClick(R.id.rlActivate)
    public void onActivateCardClick() {
        ((DashboardActivity) getActivity()).openFragment(new ScanEIDFront(), AppConstants.TAG_SCAN_EID_FRONT);
    }

    @OnClick(R.id.rlSendMoney)
    public void onSendMoneyClcik() {
        // Logged before the card checks, so the event is recorded even when the tap opens nothing.
        analytics.logEvent("mtransfer_from_homescreen", null);
        if (getActivity() != null) {
            // For "blue" cards, the transfer screen opens only when the stored transfer status is
            // "enabled", and otherwise the tap does nothing. Any other card type always opens it.
            if (new PreferenceHelper(getContext()).getString(PreferenceHelper.KEY_CARD_TYPE).equals("blue")) {
                if (new PreferenceHelper(getContext()).getString(PreferenceHelper.KEY_TRANSFER_STATUS).equals("enabled"))
                    ((DashboardActivity) getActivity()).openFragment(new MoneyTransferContainerFragment(), AppConstants.TAG_MONEY_TRANSFER);
            } else
                ((DashboardActivity) getActivity()).openFragment(new MoneyTransferContainerFragment(), AppConstants.TAG_MONEY_TRANSFER);
        }
    }

    /**
     * Fetches latest balance
     */
    private void loadBalance() {
        // The card is stored as inactive for as long as the request is in flight. Only a success
        // response sets it to true again, so a failed or odd reply leaves it false.
        new PreferenceHelper(getActivity()).putBoolean(PreferenceHelper.KEY_CARD_ACTIVE,false);
        ivTryAgainBalance.setVisibility(View.GONE);
        ll_placeholder_balance.setVisibility(View.VISIBLE);
        shimmer_view_balance.startShimmer();
        llAmount.setVisibility(View.GONE);
        rlError.setVisibility(View.GONE);
        new ApiClient().getService().checkBalance().enqueue(new retrofit2.Callback<CheckBalance>() {
            @Override
            public void onResponse(retrofit2.Call<CheckBalance> call, retrofit2.Response<CheckBalance> response) {
                ll_placeholder_balance.setVisibility(View.GONE);
                shimmer_view_balance.stopShimmer();
                // If the validator rejects the body, only the placeholder is hidden. The amount
                // and the retry icon stay hidden.
                if (ResponseValidator.isValid(response.body(), getActivity())) {
                    try {
                        // On success, the reload request is cleared, the card is stored active and
                        // unblocked, and the balance texts are saved before the amount is split
                        // for display.
                        if (response.body().getStatus().equalsIgnoreCase("success")) {
                            AppConfig.reloadBalance = false;
                            new PreferenceHelper(getActivity()).putBoolean(PreferenceHelper.KEY_CARD_ACTIVE,true);
                            AppConfig.cardBlocked = false;
                            llAmount.setVisibility(View.VISIBLE);
                            rlBalance_Transaction.setVisibility(View.VISIBLE);
                            rlError.setVisibility(View.GONE);
                            PreferenceHelper preferenceHelper = new PreferenceHelper(getActivity());
                            preferenceHelper.saveBalanceUpdatedText("Last actualization of Balance " + response.body().getData().getDate());
                            preferenceHelper.setFlag(PreferenceHelper.KEY_BALANCE_SAVED, true);
                            preferenceHelper.saveBalanceText("AED " + response.body().getData().getBalance());
                            // Splits on a literal dot, so "1234.56" shows "1234" large and ".56"
                            // beside it. A balance without a decimal part throws on index 1, and
                            // the catch below turns that into the retry state.
                            String[] partsOfBalance = response.body().getData().getBalance().split("\\.");
                            tvAmount1.setText(partsOfBalance[0]);
                            tvAmount2.setText("." + partsOfBalance[1]);
                        } else if (response.body().getCode().equals("1") || response.body().getCode().equals("2")) {
                            showCardStatusError(response.body().getCode(), response.body().getMsg(),response.body().getData().getLast_four_digit());
                        } else {
                            new PreferenceHelper(getActivity()).putBoolean(PreferenceHelper.KEY_CARD_ACTIVE,false);
                            llAmount.setVisibility(View.GONE);
                            ll_placeholder_balance.setVisibility(View.GONE);
                            ivTryAgainBalance.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception e) {
                        new PreferenceHelper(getActivity()).putBoolean(PreferenceHelper.KEY_CARD_ACTIVE,false);
                        llAmount.setVisibility(View.GONE);
                        ll_placeholder_balance.setVisibility(View.GONE);
                        ivTryAgainBalance.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFailure(retrofit2.Call<CheckBalance> call, Throwable t) {
                new PreferenceHelper(getActivity()).putBoolean(PreferenceHelper.KEY_CARD_ACTIVE,false);
                llAmount.setVisibility(View.GONE);
                // INVISIBLE keeps the placeholder's space in the layout so the retry icon does not
                // shift the layout. The response path uses GONE instead.
                ll_placeholder_balance.setVisibility(View.INVISIBLE);
                shimmer_view_balance.stopShimmer();
                ivTryAgainBalance.setVisibility(View.VISIBLE);
            }
        });
    }


    /**
     * Fetches latest transaction
     */
    private void loadTransactions() {
        ivTryAgainTrn.setVisibility(View.GONE);
        ll_placeholder_trn.setVisibility(View.VISIBLE);
        shimmer_view_trn.startShimmer();
        new ApiClient().getService().getTransactionHistory().enqueue(new retrofit2.Callback<TransactionHistory>() {
            @Override
            public void onResponse(retrofit2.Call<TransactionHistory> call, retrofit2.Response<TransactionHistory> response) {
                ivTryAgainTrn.setVisibility(View.GONE);
                ll_placeholder_trn.setVisibility(View.GONE);
                shimmer_view_trn.stopShimmer();
                // Any response clears the refresh request, even one that ends in the retry icon.
                AppConfig.refreshTransactions = false;
                needsSetup = true;
                if (ResponseValidator.isValid(response.body(), getActivity())) {
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        // Only a non-null, non-empty list replaces lastTransaction and fills the
                        // list. Otherwise, the server message is shown with "<br>" turned into
                        // line breaks.
                        if (response.body().getData() != null && response.body().getData().size() > 0) {
                            lastTransaction = response.body();
                            llTransaction.setVisibility(View.VISIBLE);
                            tvNoTransaction.setVisibility(View.GONE);
                            setupTransactions(response.body().getData());
                        } else {
                            tvNoTransaction.setVisibility(View.VISIBLE);
                            String message = response.body().getMsg();
                            message = message.contains("<br>") ? message.replaceAll("<br>", "\n") : message;
                            tvNoTransaction.setText(message);
                        }
                    } else {
                        llTransaction.setVisibility(View.GONE);
                        ivTryAgainTrn.setVisibility(View.VISIBLE);
                        ll_placeholder_trn.setVisibility(View.INVISIBLE);
                        shimmer_view_trn.stopShimmer();
                    }
                }
            }

            @Override
            public void onFailure(retrofit2.Call<TransactionHistory> call, Throwable t) {
                llTransaction.setVisibility(View.GONE);
                ivTryAgainTrn.setVisibility(View.VISIBLE);
                ll_placeholder_trn.setVisibility(View.INVISIBLE);
                shimmer_view_trn.stopShimmer();
            }
        });
    }

    @OnClick(R.id.tryagainBalance)
    public void onTryAgainBalanceClick() {
        // onActivityCreated uses this handler and the next one for the first load. With no
        // connection, neither request is sent and the screen keeps its layout defaults.
        if (new NetworkChecker(getActivity()).isConnected())
            loadBalance();
    }

    @OnClick(R.id.tryagainTrn)
    public void onTryAgainTrnClick() {
        if (new NetworkChecker(getActivity()).isConnected())
            loadTransactions();
    }

    @OnClick(R.id.activateCard)
    public void onUnblockCard() {
        // lastFourDigits is filled only by a code "1" or "2" balance reply and is null before
        // that.
        startActivity(new Intent(getActivity(), BlockUnblockCardActivity.class).putExtra("unblock",true).putExtra("last_four_digit",lastFourDigits));
    }

    @OnClick(R.id.rlExchangeRate)
    public void onExchangeRateClick() {
        // Unlike send money, this tile does nothing for non-"blue" cards. It needs a "blue" card,
        // an "enabled" transfer status and a connection before it fetches the rates.
        if (getActivity() != null)
            if (new PreferenceHelper(getContext()).getString(PreferenceHelper.KEY_CARD_TYPE).equals("blue"))
                if (new PreferenceHelper(getContext()).getString(PreferenceHelper.KEY_TRANSFER_STATUS).equals("enabled"))
                    if (new NetworkChecker(getActivity()).isConnected())
                        loadExchangeRates();
    }

    @OnClick(R.id.tvViewAllTranxactions)
    public void onViewAlTrnsClick() {
        Fragment fragment = new CardServiceContainerFragment();
        Bundle bundle = new Bundle();
        // Joins the two balance parts back together, so "1234" and ".56" become "1234.56". Before
        // a successful load (a blocked card, say) both are empty, and the list hides its balance.
        bundle.putString("amount", tvAmount1.getText().toString() + tvAmount2.getText().toString());
        // Null if no non-empty transaction list has loaded yet. The card service screen receives
        // it as is.
        bundle.putSerializable("transData", lastTransaction);
        fragment.setArguments(bundle);
        ((DashboardActivity) getActivity()).openFragment(fragment, AppConstants.TAG_CARD_SERVICE);
    }

    /**
     *  Fetches latest exchange rates
     */
    private void loadExchangeRates(){
        // A blocking progress indicator covers the request and is hidden on both response and
        // failure before any dialog or navigation.
        showProgress();
        new ApiClient().getService().getExchangeCountries(exchangeRateParams()).enqueue(new retrofit2.Callback<RAKCountryList>() {
            @Override
            public void onResponse(retrofit2.Call<RAKCountryList> call, retrofit2.Response<RAKCountryList> response) {
                hideProgress();
                if (ResponseValidator.isValid(response.body(), getActivity())) {
                    // On success, the whole country list response is passed to the exchange rate
                    // screen. Otherwise, code "1" gets the untitled info dialog and any other code
                    // the titled error dialog.
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        Fragment fragment=new ExchangeRateContainerFragment();
                        Bundle bundle=new Bundle();
                        bundle.putSerializable("response", response.body());
                        fragment.setArguments(bundle);
                        if (getActivity() != null)
                            ((DashboardActivity) getActivity()).openFragment(fragment, AppConstants.TAG_EXCHANGE_RATE);
                    } else {
                        if (response.body().getCode().equalsIgnoreCase("1"))
                            showInfoMessage(response.body().getMsg());
                        else
                            showErrorMessage(response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(retrofit2.Call<RAKCountryList> call, Throwable t) {
                hideProgress();
                showNetworkError();
            }
        });
    }

    /**
     * Opens the loyalty fragment
     */
    private void openLoyalty() {
        // Called during first setup. The loyalty fragment goes through loadChildFragment with
        // "from" set to "dashboard".
        Fragment fragment=new LoyalityFragment();
        Bundle bundle = new Bundle();
        bundle.putString("from","dashboard");
        fragment.setArguments(bundle);
                loadChildFragment(fragment);
    }

    /**
     * Exchange rate params for request
     */
    private Map<String,String> exchangeRateParams(){
        // The request carries a single fixed "screen" parameter.
        Map<String,String> params= new HashMap<>();
        params.put("screen", "check_rate");
        return params;
    }

    /**
     * Dialog for information messages
     */
    private void showInfoMessage(String msg) {

        // Has no title, unlike showErrorMessage, and its single button only dismisses it.
        MessageDialog2 messageDialog2 = new MessageDialog2(getActivity(), 0);
        messageDialog2.setCancelable(true);
        messageDialog2.setMessage(msg);
        messageDialog2.setPositiveText("Ok, Got It");
        messageDialog2.setPositiveListener(new MessageDialog2.DialogButtonListener() {
            @Override
            public void onClick(MessageDialog2 messageDialog) {
                messageDialog.dismiss();
            }
        });
        messageDialog2.show();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        AppConfig.currentScreen = "DashboardFragment";
        // Cleared here so that the first resume after attaching does not trigger a second balance
        // load next to the one in onActivityCreated.
        AppConfig.reloadBalance = false;
        // Runs only when the "deeplink" argument equals "deeplink". The request fetches a recent
        // beneficiary transaction and moves on once the reply arrives.
        if (getArguments() != null && getArguments().getString("deeplink").equals("deeplink")) {
            LoadingDialog loadingDialog = LoadingDialog.create(getActivity());
            loadingDialog.setMessage("Processing");
            new ApiClient().getService().getRecentBeneficiaryTransaction(notificationParams()).enqueue(new retrofit2.Callback<RecentBenefTransaction>() {
                @Override
                public void onResponse(retrofit2.Call<RecentBenefTransaction> call, retrofit2.Response<RecentBenefTransaction> response) {
                    // Dismisses only while the activity is alive, since a reply can arrive after
                    // the screen has closed.
                    if(loadingDialog!=null && getActivity()!=null && ! getActivity().isFinishing())
                        loadingDialog.dismiss();

                    if (getActivity() != null && ResponseValidator.isValid(response.body(), getActivity())) {
                        // Success opens the transfer request screen with the returned data and an
                        // empty name. Code "1" opens the general transfer screen, and any other
                        // reply stays on the dashboard.
                        if (response.body().getStatus().equalsIgnoreCase("success")) {
                            Fragment fragment=new MoneyTransferRequestFragment();
                            Bundle bundle=new Bundle();
                            bundle.putString("name", "");
                            bundle.putSerializable("response", response.body().getData());
                            fragment.setArguments(bundle);
                            ((DashboardActivity) getActivity()).openFragment((fragment), AppConstants.TAG_MONEY_TRANSFER_REQUEST);
                        } else if (response.body().getCode().equals("1"))
                            ((DashboardActivity) getActivity()).openFragment(new MoneyTransferContainerFragment(), AppConstants.TAG_MONEY_TRANSFER);
                    }
                }

                @Override
                public void onFailure(retrofit2.Call<RecentBenefTransaction> call, Throwable t) {
                    if(loadingDialog!=null && getActivity()!=null && ! getActivity().isFinishing())
                        loadingDialog.dismiss();                }
            });
        }
        // The launch arguments are checked in order, and each early return skips the rest. Any
        // exception is printed and skips the remaining checks too.
        try {
            if (getArguments() != null) {
                //check if eid screen is to be loaded
                if (new PreferenceHelper(getActivity()).getString("show_eid_msg_screen").length() > 0) {
                    ((DashboardActivity) getActivity()).openFragment(new AddEmiratesId(),AppConstants.TAG_ADD_EMIRATES_ID);
                    return;
                }
                // The EID popup shows only when both the argument asks for it and the stored
                // status is still "not_added".
                if (getArguments().getBoolean("show_eid_popup") && new PreferenceHelper(getActivity()).getString(PreferenceHelper.KEY_EID_STATUS).equals("not_added")) {
                    new EidNotAddedDialog(getActivity(), "").show();
                    return;
                }
                // Code "1" may show the update warning, "3" advances the email prompt counter and
                // "2" tries the loan gift dialog. An empty code does nothing.
                if (getArguments().containsKey("code")) {
                    String code = getArguments().getString("code");
                    if (code.length() > 0) {
                        if (code.equals("1")) {
                            if (AppConfig.updateWarningEnabled)
                                showUpdateWarning(getArguments().getString("msg"));
                        } else if (code.equals("3"))
                            checkEmailVerification(3);
                    }
                    if (code.length() > 0) {
                            if (code.equals("2"))
                                showLoanGiftDialog();
                        }
                }
                // The popup opens only for a non-empty URL argument.
                if (getArguments().containsKey("in_app_popup_url")) {
                    if (getArguments().getString("in_app_popup_url").length() > 0) {
                        new InAppPopupDialog(getActivity(), getArguments().getString("in_app_popup_url")).show();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Notification bundle params
     */
    private Map<String,String> notificationParams(){
        // Called only on the deeplink path. It sends "push" when the "notification" argument
        // equals "deeplink" and an empty string otherwise.
        Map<String,String> params= new HashMap<>();
        params.put("clicked", getArguments().getString("notification").equals("deeplink") ? "push" : "");
        return params;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The base class flags are reset on every activity creation, even when the cached view
        // skips setup.
        AppConfig.currentScreen = "DashboardFragment";
        screenFlag = false;
        globalScreenFlag = false;
        // Runs only for a freshly inflated view. The stored nationality icon decides both whether
        // the flag image loads and which country panel is visible.
        if (needsSetup) {
            if (new PreferenceHelper(getActivity()).getString("nationality_icon").length() > 0) {
                ImageLoader.with(getActivity()).load(new PreferenceHelper(getActivity()).getString("nationality_icon")).into(ivcountry);
            }
            tvCountryName.setText(new PreferenceHelper(getActivity()).getString("nationality_name_code"));
            tvText.setText(new PreferenceHelper(getActivity()).getString("nationality_mt_text"));
            if (new PreferenceHelper(getActivity()).getString("nationality_icon").length() > 0) {
                rl_country_available.setVisibility(View.VISIBLE);
                rl_country_not_available.setVisibility(View.GONE);
            }
            else
            {
                rl_country_available.setVisibility(View.GONE);
                rl_country_not_available.setVisibility(View.VISIBLE);
            }
            // The initial loads go through the retry handlers, so they share the same connectivity
            // check. Tips and loyalty are set up without waiting for either response.
            onTryAgainBalanceClick();
            onTryAgainTrnClick();
            setupTips();
            openLoyalty();
        }

    }
}
