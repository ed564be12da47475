package app.core.config;

import com.branolia.pojo.SMSService;

/**
 * App-wide mutable state and settings, held in static fields so every screen reads the same
 * values: the session token of the logged-in user, the server address, the version sent with
 * requests, retry counters of the Emirates ID and selfie captures, cached responses and the flags
 * screens leave for each other. Nothing here is persisted; a new process starts from the defaults.
 */
public class AppConfig {

    /** Address of the bank's server; ApiClient builds its requests on it. Tests point it at their own server. */
    public static String baseUrl = "http://127.0.0.1:8080/";

    /** App version sent as "v" with the requests made before login. */
    public static String version = "1.0";
    public static String appVersion = version;

    /**
     * Session token of the logged-in user, "" when nobody is logged in. ApiClient sends it with
     * every request; DashboardActivity goes back to login when it is empty.
     */
    public static String sessionToken = "";
    public static String savedSession = "";
    public static boolean loggedIn = false;
    public static boolean isLoggedIn = false;
    public static boolean loginRequired = false;
    public static String userId = "";
    public static String fcmToken = "";

    // Screen the user is on, as its AppConstants name
    public static String currentScreen = "";
    public static String currentCategory = "";
    public static String currentFlow = "";
    public static String currentFragment = "";
    public static String screenName = "";
    public static String activeFlow = "";
    public static String notificationAction = "";

    /** Back-stack tag that DashboardActivity never adds or clears the stack for. */
    public static final String NO_TAG = "no_tag";

    // Card and login state
    public static String cardType = "";
    public static boolean eidExpired = false;
    public static boolean cardBlocked = false;
    /** The loan gift may still be offered after this login (it is offered once per login). */
    public static boolean showLoanGift = true;
    public static boolean updateWarningEnabled = true;
    public static int emailPromptLimit = 3;

    // Emirates ID and selfie capture: after two failed tries the screens offer to go on without
    public static int retryCount = 0;
    public static int eidRetryCount = 0;
    public static int attempts = 0;
    public static int captureFailures = 0;
    public static int selfieAttempts = 0;
    public static int captureCount = 0;

    // Flags one screen leaves for another
    public static boolean reloadBalance = false;
    public static boolean refreshTransactions = false;
    public static boolean refreshOnResume = false;
    public static boolean refreshPending = false;
    public static boolean screenFlag = false;
    public static boolean transferFlag = false;
    public static boolean isLoadingMore = false;
    public static boolean openNotificationScreen = false;
    public static Object pendingData = null;

    /** SMS alert subscriptions of the user, fetched once and shared by the two alert tabs. */
    public static SMSService smsService = null;

    /** Forgets what belongs to the logged-in user's session; every logout, asked for or forced, calls it. */
    public static void clearSession() {
        sessionToken = "";
        loggedIn = false;
        smsService = null;
        showLoanGift = true;
    }

    // Values sent to the server
    /** "service" of subscribeSmsService for the salary alert. */
    public static String salaryAlertService = "salary_alert";
    /** "service" of subscribeSmsService for the alert on every transaction. */
    public static String transactionAlertService = "transaction_alert";
    /** "type" of addBeneficiary for a bank-account beneficiary. */
    public static String beneficiaryType = "bank";
    /** "type" of addBeneficiary for a cash pick-up beneficiary. */
    public static String cashPickupType = "cash";
    /** First argument of downloadReceipt: the kind of document asked for. */
    public static final String RECEIPT_KEY = "receipt";
}
