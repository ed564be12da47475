/*
 * Declares only String constants: one literal per screen, then aliases set to that first constant,
 * so every name for a screen yields the same value. All are compile-time constants, so javac
 * copies their values into each class that reads them, and a changed value reaches a caller only
 * once that caller is recompiled. Two aliases of one screen can't both label cases of a single
 * string switch, because Java rejects duplicate case values.
 */
package app.core.config;

/**
 * Fragment tags and screen names shared by the dashboard screens. A tag is both the fragment's
 * tag and its back-stack entry name, and DashboardActivity styles the toolbar and routes Back by
 * comparing it (whole names, or prefixes such as "Money", "MobileTopUp", "SMS", "Card", "Loan",
 * "ExchangeRate", "Changepwd", "UpdateEID" and "Selfie"). So a tag is the name of the screen it
 * opens, names given to one screen share its value, and different screens have different values.
 */
public class AppConstants {

    // Dashboard and its menu screens
    public static final String DASHBOARD_TAG = "DashboardFragment";
    /**
     * Five more names for the dashboard tag; an equals check against any of them gives the same
     * answer, e.g. "DashboardFragment".equals(HOME_TAG) is true.
     */
    public static final String DASHBOARD = DASHBOARD_TAG;
    public static final String DASHBOARD_SCREEN = DASHBOARD_TAG;
    public static final String NEW_DASHBOARD = DASHBOARD_TAG;
    public static final String TAG_NEW_DASHBOARD = DASHBOARD_TAG;
    public static final String HOME_TAG = DASHBOARD_TAG;
    /**
     * These values begin with none of the routing prefixes, so they match only by whole name.
     */
    public static final String WELCOME_TAG = "WelcomeFragment";
    public static final String MAIN_TAG = "MainFragment";
    public static final String BLANK_TAG = "BlankFragment";
    public static final String HIDDEN_TOOLBAR_TAG = "HiddenToolbarFragment";
    public static final String NOTIFICATION_TAG = "NotificationFragment";
    public static final String SCREEN_NOTIFICATION = NOTIFICATION_TAG;
    public static final String PROFILE_TAG = "ProfileFragment";
    public static final String SCREEN_PROFILE = PROFILE_TAG;
    public static final String PAYMENT_TAG = "PaymentFragment";
    public static final String DEALS_TAG = "DealsFragment";

    // Money transfer
    public static final String MONEY_TRANSFER_CONTAINER_TAG = "MoneyTransferContainerFragment";
    /**
     * Aliases of the container tag; "MoneyTransferContainerFragment" also begins with "Money", so
     * it is caught by that prefix as well as by its own name.
     */
    public static final String MONEY_TRANSFER_CONTAINER = MONEY_TRANSFER_CONTAINER_TAG;
    public static final String MONEY_TRANSFER = MONEY_TRANSFER_CONTAINER_TAG;
    public static final String TAG_MONEY_TRANSFER = MONEY_TRANSFER_CONTAINER_TAG;
    public static final String TAG_TRANSFER_CONTAINER = MONEY_TRANSFER_CONTAINER_TAG;
    public static final String SCREEN_MONEY_TRANSFER = MONEY_TRANSFER_CONTAINER_TAG;
    /**
     * Flow, start and step names carry no "Fragment" suffix but still begin with "Money".
     */
    public static final String MONEY_TRANSFER_FLOW_TAG = "MoneyTransferFlow";
    public static final String TRANSFER_START_TAG = "MoneyTransferStart";
    public static final String TRANSFER_STEP_TAG = "MoneyTransferStep";
    public static final String MONEY_TRANSFER_REQUEST_TAG = "MoneyTransferRequestFragment";
    public static final String TAG_MONEY_TRANSFER_REQUEST = MONEY_TRANSFER_REQUEST_TAG;
    public static final String TAG_TRANSFER_REQUEST = MONEY_TRANSFER_REQUEST_TAG;
    public static final String TRANSFER_CONFIRM_TAG = "MoneyTransferRequestConfirmFragment";
    public static final String TAG_TRANSFER_REQUEST_CONFIRM = TRANSFER_CONFIRM_TAG;
    /**
     * Holds the request-confirm value "MoneyTransferRequestConfirmFragment", so it equals
     * TRANSFER_CONFIRM_TAG and differs from MONEY_TRANSFER, which is the container.
     */
    public static final String MONEY_TRANSFER_TAG = TRANSFER_CONFIRM_TAG;
    public static final String MONEY_TRANSFER_OTP_TAG = "MoneyTransferTransactionOTPFragment";
    public static final String TAG_TRANSFER_OTP = MONEY_TRANSFER_OTP_TAG;
    public static final String TAG_MONEY_TRANSFER_OTP = MONEY_TRANSFER_OTP_TAG;
    public static final String MONEY_TRANSFER_SUCCESS_TAG = "MoneyTransferPaymentConfirmSuccessFragment";
    public static final String TAG_MONEY_TRANSFER_SUCCESS = MONEY_TRANSFER_SUCCESS_TAG;
    public static final String TAG_TRANSFER_SUCCESS = MONEY_TRANSFER_SUCCESS_TAG;
    /**
     * MONEY_TRANSFER_PAYMENT_FAILED is a third alias of this failure tag.
     */
    public static final String MONEY_TRANSFER_FAILED_TAG = "MoneyTransferPaymentConfirmFailedFragment";
    public static final String TAG_MONEY_TRANSFER_FAILED = MONEY_TRANSFER_FAILED_TAG;
    public static final String TAG_TRANSFER_FAILED = MONEY_TRANSFER_FAILED_TAG;
    public static final String MONEY_TRANSFER_PAYMENT_FAILED = MONEY_TRANSFER_FAILED_TAG;
    /**
     * "MoneyXpressFragment" has no "MoneyTransfer" in it, yet a prefix check on "Money" still
     * matches it.
     */
    public static final String TAG_XPRESS_MONEY = "MoneyXpressFragment";

    // Adding a beneficiary
    public static final String ADD_BENEFICIARY_TAG = "MoneyTransferAddBeneficiaryFragment1";
    public static final String TAG_ADD_BENEFICIARY = ADD_BENEFICIARY_TAG;
    public static final String MONEY_TRANSFER_ADD_BENEFICIARY_1 = ADD_BENEFICIARY_TAG;
    /**
     * "MoneyTransferFieldBankFragment1" is a different value from ADD_BENEFICIARY_TAG, although
     * both end in "1".
     */
    public static final String BENEFICIARY_BANK_TAG = "MoneyTransferFieldBankFragment1";
    public static final String MONEY_TRANSFER_FIELD_BANK_1 = BENEFICIARY_BANK_TAG;
    public static final String MONEY_TRANSFER_FIELD_BANK = BENEFICIARY_BANK_TAG;
    public static final String MONEY_TRANSFER_ADD_BENEF_ACCOUNT = "MoneyTransferAddBenefAccount";
    public static final String addBenefAccountScreen = MONEY_TRANSFER_ADD_BENEF_ACCOUNT;
    /**
     * addBeneficiaryDetailsTag, FRAGMENT_TAG_ADD_BENEFICIARY and ADD_BENEF_BANK_REVIEW all resolve
     * to "MoneyTransferAddBeneficiaryFragment3", so a comparison with any of them treats them as
     * one screen.
     */
    public static final String BENEFICIARY_DETAILS_TAG = "MoneyTransferAddBeneficiaryFragment3";
    public static final String addBeneficiaryDetailsTag = BENEFICIARY_DETAILS_TAG;
    public static final String FRAGMENT_TAG_ADD_BENEFICIARY = BENEFICIARY_DETAILS_TAG;
    public static final String ADD_BENEF_BANK_REVIEW = BENEFICIARY_DETAILS_TAG;
    public static final String BENEFICIARY_CONFIRM_TAG = "MoneyTransferAddBeneficiaryConfirm";
    /**
     * The value spells "Addcash" with a lower-case c; equals is case-sensitive, so a tag written
     * "AddCash" would not match.
     */
    public static final String MONEY_TRANSFER_ADD_CASH_PICKUP_BENEF_2 = "MoneyTransferAddcashPickupBenefFragment2";
    /**
     * Money-transfer beneficiary OTP, "MoneyTransferBenefOTPFragment"; BENEF_OTP_TAG further down
     * is the top-up OTP, "MobileTopUpBenefOTPFragment", a different value.
     */
    public static final String BENEF_OTP = "MoneyTransferBenefOTPFragment";
    public static final String TAG_BENEF_OTP = BENEF_OTP;
    public static final String FRAGMENT_TAG_OTP = BENEF_OTP;
    public static final String SCREEN_BENEFICIARY_OTP = BENEF_OTP;
    /**
     * IFSC_STEP, BANK_STEP1 and ACCOUNT_STEP alias the three "MoneyTransferIndia" values, which
     * all fall under the "Money" prefix.
     */
    public static final String MONEY_TRANSFER_INDIA_STEP_1 = "MoneyTransferIndiaStep1";
    public static final String IFSC_STEP = MONEY_TRANSFER_INDIA_STEP_1;
    public static final String MONEY_TRANSFER_INDIA_BANK_STEP1 = "MoneyTransferIndiaBankStep1";
    public static final String BANK_STEP1 = MONEY_TRANSFER_INDIA_BANK_STEP1;
    public static final String MONEY_TRANSFER_INDIA_ACCOUNT = "MoneyTransferIndiaAccount";
    public static final String ACCOUNT_STEP = MONEY_TRANSFER_INDIA_ACCOUNT;
    /**
     * Not tags: both values are lower case and begin with no routing prefix, and APP_CONFIG_VALUE
     * is "cash_pickup", not AppConfig.cashPickupType, which is "cash".
     */
    public static final String FLOW_INDIA_ACCOUNT = "india_account";
    public static final String APP_CONFIG_VALUE = "cash_pickup";

    // Exchange rates
    public static final String EXCHANGE_TAG = "ExchangeRateContainerFragment";
    /**
     * Both aliases give "ExchangeRateContainerFragment", which begins with "ExchangeRate".
     */
    public static final String TAG_EXCHANGE_RATE = EXCHANGE_TAG;
    public static final String SCREEN_EXCHANGE_RATE = EXCHANGE_TAG;

    // Mobile top-up
    public static final String MOBILE_TOP_UP = "MobileTopUpContainerFragment";
    public static final String TAG_MOBILE_TOPUP = MOBILE_TOP_UP;
    public static final String SCREEN_MOBILE_TOP_UP = MOBILE_TOP_UP;
    /**
     * "LocalMobileTopUpFragment" begins with "Local", so startsWith("MobileTopUp") is false for it
     * and only a whole-name check finds it.
     */
    public static final String LOCAL_MOBILE_TOP_UP = "LocalMobileTopUpFragment";
    /**
     * Not a tag: the top-up category value "international".
     */
    public static final String MOBILE_TOPUP_CATEGORY = "international";
    /** Beneficiary lists of this category show the preformatted number: the international one. */
    public static final String FORMATTED_NUMBER_CATEGORY = MOBILE_TOPUP_CATEGORY;
    /**
     * ADD_BENEF_TAG is top-up's international screen and has nothing in common with money
     * transfer's ADD_BENEFICIARY_TAG, whose value differs.
     */
    public static final String ADD_BENEF_TAG = "MobileTopUpAddBenefIntlFragment";
    public static final String MOBILE_TOP_UP_ADD_BENEF_INTL = ADD_BENEF_TAG;
    public static final String MOBILE_TOP_UP_ADD_BENEF_LOCAL = "MobileTopUpAddBenefLocalFragment";
    /**
     * MOBILE_TOP_UP_BENEF_OTP and MOBILE_TOP_UP_OTP both give this value.
     */
    public static final String BENEF_OTP_TAG = "MobileTopUpBenefOTPFragment";
    public static final String MOBILE_TOP_UP_BENEF_OTP = BENEF_OTP_TAG;
    public static final String MOBILE_TOP_UP_OTP = BENEF_OTP_TAG;
    public static final String MOBILE_TOPUP_DING_TAG = "MobileTopUpDingRequestFragment";
    public static final String MOBILE_TOPUP_REQUEST = MOBILE_TOPUP_DING_TAG;
    /**
     * Unlike LOCAL_MOBILE_TOP_UP, this local request value does begin with "MobileTopUp".
     */
    public static final String MOBILE_TOP_UP_LOCAL_DING_REQUEST = "MobileTopUpLocalDingRequestFragment";
    public static final String MOBILE_TOPUP_LOCAL_REQUEST = MOBILE_TOP_UP_LOCAL_DING_REQUEST;
    public static final String MOBILE_TOPUP_CONFIRM = "MobileTopUpDingRequestConfirmFragment";
    public static final String DING_TOPUP_CONFIRM = MOBILE_TOPUP_CONFIRM;
    public static final String MOBILE_TOPUP_SUCCESS = "MobileTopUpPaymentConfirmSuccessFragment";
    public static final String SCREEN_TOP_UP_SUCCESS = MOBILE_TOPUP_SUCCESS;
    public static final String MOBILE_TOPUP_FAILED = "MobileTopUpPaymentConfirmFailedFragment";
    public static final String SCREEN_TOP_UP_FAILED = MOBILE_TOPUP_FAILED;
    /**
     * The timeout-success screen has its own value, so a check for MOBILE_TOPUP_SUCCESS or
     * MOBILE_TOPUP_FAILED does not match it.
     */
    public static final String MOBILE_TOPUP_TIMEOUT = "MobileTopUpPaymentConfirmTimeoutSuccessFragment";
    public static final String SCREEN_TOP_UP_TIMEOUT_SUCCESS = MOBILE_TOPUP_TIMEOUT;

    // Card services, SMS alerts, salary advance
    public static final String CARD_SERVICE = "CardServiceContainerFragment";
    /**
     * Card service and statement values both begin with "Card".
     */
    public static final String TAG_CARD_SERVICE = CARD_SERVICE;
    public static final String CARD_STATEMENT = "CardStatementFragment";
    /**
     * All three SMS values begin with "SMS"; the per-transaction one continues in lower case as
     * "SMSperTransactionFragment".
     */
    public static final String SMS_SERVICE_SCREEN = "SMSServiceContainerFragment";
    public static final String TAG_SMS_SERVICE = SMS_SERVICE_SCREEN;
    public static final String SMS_SALARY_ALERT_SCREEN = "SMSSalaryAlertFragment";
    public static final String SMS_PER_TRANSACTION_SCREEN = "SMSperTransactionFragment";
    /**
     * The three salary-advance values begin with "Loan".
     */
    public static final String SALARY_TAG = "LoanSalaryAdvanceFragment";
    public static final String SALARY_OTP_TAG = "LoanSalaryAdvanceOTPFragment";
    public static final String LOAN_SALARY_SUCCESS = "LoanSalarySuccessFragment";

    // Change password
    public static final String MOBILE_NUMBER_SCREEN = "ChangepwdMobileNumber";
    /**
     * Change-password values have no "Fragment" suffix and each begins with "Changepwd", with
     * "pwd" in lower case.
     */
    public static final String TAG_MOBILE_NUMBER = MOBILE_NUMBER_SCREEN;
    public static final String TAG_MOBILE_NUMBER_SCREEN = MOBILE_NUMBER_SCREEN;
    /**
     * Generic names such as OTP_SCREEN and SUCCESS_SCREEN hold only change-password values.
     */
    public static final String OTP_SCREEN = "ChangepwdOTP";
    public static final String SECRET_ANSWER_SCREEN = "ChangepwdSecretAnswer";
    public static final String CREATE_PASSWORD_SCREEN = "ChangepwdCreatePassword";
    public static final String SUCCESS_SCREEN = "ChangepwdSuccess";

    // Update Emirates ID and selfie
    public static final String ADD_EMIRATES_ID = "UpdateEIDAddEmiratesId";
    /**
     * Emirates ID update values begin with "UpdateEID"; the front scan and front preview have two
     * names each, and the back ones have only one.
     */
    public static final String TAG_ADD_EMIRATES_ID = ADD_EMIRATES_ID;
    public static final String SCAN_EID_FRONT = "UpdateEIDScanFront";
    public static final String TAG_SCAN_EID_FRONT = SCAN_EID_FRONT;
    public static final String EID_PREVIEW = "UpdateEIDFrontPreview";
    public static final String FRONT_EID_PREVIEW = EID_PREVIEW;
    public static final String SCAN_EID_BACK = "UpdateEIDScanBack";
    public static final String BACK_EID_PREVIEW = "UpdateEIDBackPreview";
    public static final String SCAN_EID_CONFIRMATION = "UpdateEIDConfirmation";
    public static final String EID_CONFIRMATION = SCAN_EID_CONFIRMATION;
    public static final String EID_SUCCESS = "UpdateEIDSuccess";
    /**
     * Selfie values begin with "Selfie", not "UpdateEID", so a check on the "UpdateEID" prefix
     * does not cover them.
     */
    public static final String TAKE_SELFIE = "SelfieTake";
    public static final String SELFIE_PREVIEW = "SelfiePreviewConfirm";

    /** Broadcast action of a received push message; the same action DashboardActivity listens to. */
    public static final String notificationReceivedAction = "notification_received";
}
