/*
 * Declares one abstract method per request, grouped by flow. Retrofit builds each request from the
 * annotations alone, so the path string and the parameter annotations are the whole contract, and
 * renaming a method changes nothing that is sent. Several methods share one path and one answer
 * type, and these aliases send identical requests for equal arguments. Methods without parameters
 * leave out @FormUrlEncoded, because Retrofit rejects a form-encoded method that has no @Field or
 * @FieldMap.
 */
package app.core.network;

import com.branolia.pojo.AppVersion;
import com.branolia.pojo.BasePojo;
import com.branolia.pojo.RAKV2.RAKV2TransactionStatus;
import com.branolia.pojo.RAK.RAKTransactionHistory;
import com.branolia.pojo.UnblockCard.SecurityQuestion;
import com.branolia.pojo.BenefOTP;
import com.branolia.pojo.CheckBalance;
import com.branolia.pojo.ContactUsAfterLogin;
import com.branolia.pojo.ContactUsBeforeLogin;
import com.branolia.pojo.CountryPojo;
import com.branolia.pojo.DeepLink.RecentBenefTransaction;
import com.branolia.pojo.Ding.MobileInfo;
import com.branolia.pojo.Ding.PaymentConfirm;
import com.branolia.pojo.Ding.ProductDescription;
import com.branolia.pojo.Ding.RangeEstimation;
import com.branolia.pojo.ExchangeRate;
import com.branolia.pojo.ForgotPassPojo;
import com.branolia.pojo.IntlBenefList;
import com.branolia.pojo.LoanService.ChargePojo;
import com.branolia.pojo.LoanService.LoanOTPPojo;
import com.branolia.pojo.LoanService.LoanVerifyOTP;
import com.branolia.pojo.LoginPojo;
import com.branolia.pojo.NewUi.ChangeNumberContactSupport;
import com.branolia.pojo.NewUi.EIDDetailPojo;
import com.branolia.pojo.NewUi.GetHashPojo;
import com.branolia.pojo.NewUi.MigrationEIDAvailable;
import com.branolia.pojo.NewUi.SecurityQuestionPojo;
import com.branolia.pojo.Notification;
import com.branolia.pojo.RAK.RAKAddBenef;
import com.branolia.pojo.RAK.RAKBranchList;
import com.branolia.pojo.RAK.RAKCountryList;
import com.branolia.pojo.RAK.RAKPurposeRemittance;
import com.branolia.pojo.RAK.RAKResendOTP;
import com.branolia.pojo.RAK.RAKTransaction;
import com.branolia.pojo.RAK.RAKTransactionCharge;
import com.branolia.pojo.RAK.RAKTransactionResendOTP;
import com.branolia.pojo.RAKV2.RAKV2BenefList;
import com.branolia.pojo.RAKV2.RAKV2FieldPojo;
import com.branolia.pojo.RAKV2.RAKV2SearchPojo;
import com.branolia.pojo.ResendOtpPojo;
import com.branolia.pojo.SMSService;
import com.branolia.pojo.TransactionHistory;
import com.branolia.pojo.TransferToConfirmation;
import com.branolia.pojo.TransferToTransactionList;
import com.branolia.pojo.ViewProfile;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * The bank server's calls, as ApiClient's Retrofit service. Every call is a POST to a path under
 * AppConfig.baseUrl: the screens' parameter maps go as form fields, images as multipart parts,
 * and calls without arguments send an empty body. ApiClient adds the session token to each one.
 * Answers are JSON objects {status, code, msg, data} read into the pojo of each call.
 */
public interface ApiService {

    // Login, signup and Emirates ID / selfie checks

    @FormUrlEncoded
    @POST("login")
    Call<LoginPojo> login(@FieldMap Map<String, String> params);

    /** The newest version of the app, for UpdateChecker. */
    @FormUrlEncoded
    @POST("app-version")
    Call<AppVersion> getAppVersion(@FieldMap Map<String, String> params);

    /**
     * Map entries become form fields in the map's iteration order; Retrofit throws
     * IllegalArgumentException for a null map, a null key or a null value, so an absent value has
     * to be sent as "".
     */
    @FormUrlEncoded
    @POST("signup/start")
    Call<GetHashPojo> startSignUp(@FieldMap Map<String, String> params);

    /**
     * Answers GetHashPojo, like the start and resend calls.
     */
    @FormUrlEncoded
    @POST("signup/verify-otp")
    Call<GetHashPojo> verifyOtp(@FieldMap Map<String, String> params);

    /**
     * One of three resendOtp overloads chosen by its arguments: a single Map posts to
     * signup/resend-otp, no arguments to resend-otp, and a Map plus a String to
     * transfer/request-otp.
     */
    @FormUrlEncoded
    @POST("signup/resend-otp")
    Call<GetHashPojo> resendOtp(@FieldMap Map<String, String> params);

    /** Signup (with hash_id) and migration (session) both choose the password here. */
    @FormUrlEncoded
    @POST("create-password")
    Call<SecurityQuestionPojo> createPassword(@FieldMap Map<String, String> params);

    /**
     * Answers GetHashPojo, whereas createPassword answers SecurityQuestionPojo.
     */
    @FormUrlEncoded
    @POST("signup/security-answers")
    Call<GetHashPojo> submitSecurityAnswers(@FieldMap Map<String, String> params);

    @Multipart
    @POST("signup/eid-front")
    Call<EIDDetailPojo> uploadEmiratesIdFront(@Part MultipartBody.Part image, @Part("platform") RequestBody platform,
                                              @Part("v") RequestBody version, @Part("hash_id") RequestBody hashId);

    /**
     * Posts to signup/eid-back, even though the name has no "Back"; the front goes through
     * uploadEmiratesIdFront, and both answer EIDDetailPojo.
     */
    @Multipart
    @POST("signup/eid-back")
    Call<EIDDetailPojo> uploadEmiratesId(@Part MultipartBody.Part image, @Part("platform") RequestBody platform,
                                         @Part("v") RequestBody version, @Part("hash_id") RequestBody hashId);

    /**
     * Shares its name with the one-argument migration upload; Java chooses between them by
     * argument count, and this four-part form posts to signup/selfie and answers LoginPojo, not
     * EIDDetailPojo.
     */
    @Multipart
    @POST("signup/selfie")
    Call<LoginPojo> uploadProfileImage(@Part MultipartBody.Part image, @Part("platform") RequestBody platform,
                                       @Part("v") RequestBody version, @Part("hash_id") RequestBody hashId);

    /**
     * Four names for signup/login-hash, each answering LoginPojo, the type login answers.
     */
    @FormUrlEncoded
    @POST("signup/login-hash")
    Call<LoginPojo> loginWithHash(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("signup/login-hash")
    Call<LoginPojo> submitHashParams(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("signup/login-hash")
    Call<LoginPojo> requestSessionToken(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("signup/login-hash")
    Call<LoginPojo> loginWithHashId(@FieldMap Map<String, String> params);

    /**
     * Answers LoginPojo, the same result type as login and the signup selfie upload.
     */
    @FormUrlEncoded
    @POST("signup/no-eid")
    Call<LoginPojo> signUpNoEid(@FieldMap Map<String, String> params);

    /**
     * A form post that answers LoginPojo and carries no image of its own.
     */
    @FormUrlEncoded
    @POST("signup/face-check")
    Call<LoginPojo> faceCheck(@FieldMap Map<String, String> params);

    /** Saves the user's e-mail address. */
    @FormUrlEncoded
    @POST("email")
    Call<BasePojo> params(@FieldMap Map<String, String> params);

    // Forgot password (mobile users) and forgotten PIN (username users)

    @FormUrlEncoded
    @POST("forgot-password")
    Call<GetHashPojo> requestForgotPassword(@FieldMap Map<String, String> params);

    /**
     * Request and resend answer GetHashPojo, the OTP check answers SecurityQuestionPojo, and the
     * secret-answer check answers GetHashPojo again.
     */
    @FormUrlEncoded
    @POST("forgot-password/resend-otp")
    Call<GetHashPojo> resendForgotPasswordOtp(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("forgot-password/verify-otp")
    Call<SecurityQuestionPojo> verifyForgotPasswordOtp(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("forgot-password/secret-answer")
    Call<GetHashPojo> verifySecretAnswer(@FieldMap Map<String, String> params);

    /**
     * Answers LoginPojo, as login does.
     */
    @FormUrlEncoded
    @POST("forgot-password/reset")
    Call<LoginPojo> resetPassword(@FieldMap Map<String, String> params);

    /**
     * Both forgotten-username checks answer ForgotPassPojo and the resend answers ResendOtpPojo;
     * no other group uses these types.
     */
    @FormUrlEncoded
    @POST("forgot-username/verify")
    Call<ForgotPassPojo> verifyUsername(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("forgot-username/verify-otp")
    Call<ForgotPassPojo> verifyUsernameOtp(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("forgot-username/resend-otp")
    Call<ResendOtpPojo> resendUsernameOtp(@FieldMap Map<String, String> params);

    /**
     * Ends in LoginPojo, as resetPassword does.
     */
    @FormUrlEncoded
    @POST("forgot-username/new-password")
    Call<LoginPojo> createNewPassword(@FieldMap Map<String, String> params);

    // Change of mobile number

    @FormUrlEncoded
    @POST("change-number/card")
    Call<GetHashPojo> getHash(@FieldMap Map<String, String> params);

    /**
     * Answers SecurityQuestionPojo, the type verifyForgotPasswordOtp and verifyChangePasswordOtp
     * also answer.
     */
    @FormUrlEncoded
    @POST("change-number/password")
    Call<SecurityQuestionPojo> verifyPassword(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("change-number/security-answer")
    Call<GetHashPojo> verifySecurityAnswer(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("change-number/new-number")
    Call<GetHashPojo> requestNewNumberOtp(@FieldMap Map<String, String> params);

    /**
     * The only change-number call that answers LoginPojo; the others answer GetHashPojo or
     * SecurityQuestionPojo.
     */
    @FormUrlEncoded
    @POST("change-number/verify-otp")
    Call<LoginPojo> verifyNewNumberOtp(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("change-number/resend-otp")
    Call<GetHashPojo> resendNewNumberOtp(@FieldMap Map<String, String> params);

    // Migration of username users

    @FormUrlEncoded
    @POST("migration/mobile")
    Call<BasePojo> submitMobile(@FieldMap Map<String, String> params);

    /**
     * Migration's mobile and OTP steps answer only BasePojo, while its security answers return
     * MigrationEIDAvailable.
     */
    @FormUrlEncoded
    @POST("migration/verify-otp")
    Call<BasePojo> submitOtp(@FieldMap Map<String, String> params);

    /** Resends the OTP pending for the session: migration's or change password's. */
    @POST("resend-otp")
    Call<BasePojo> resendOtp();

    @FormUrlEncoded
    @POST("migration/security-answers")
    Call<MigrationEIDAvailable> submitMigrationSecurityAnswers(@FieldMap Map<String, String> params);

    /**
     * Answers LoginPojo, as completeMigration does.
     */
    @POST("migration/accept-terms")
    Call<LoginPojo> acceptTerms();

    /**
     * Has the same path and parameters as uploadEidFront below, so for equal arguments both send
     * the same request.
     */
    @Multipart
    @POST("eid/front")
    Call<EIDDetailPojo> upload(@Part MultipartBody.Part image, @Part("type") RequestBody type);

    /**
     * One-part overload: only the image is sent, with no "platform", "v" or "hash_id" parts.
     */
    @Multipart
    @POST("migration/selfie")
    Call<EIDDetailPojo> uploadProfileImage(@Part MultipartBody.Part image);

    @POST("migration/complete")
    Call<LoginPojo> completeMigration();

    // Update of the Emirates ID while logged in

    @Multipart
    @POST("eid/front")
    Call<EIDDetailPojo> uploadEidFront(@Part MultipartBody.Part image, @Part("type") RequestBody type);

    /**
     * Back side of the logged-in update; if "type" is null, Retrofit drops that part and sends the
     * image alone.
     */
    @Multipart
    @POST("eid/back")
    Call<EIDDetailPojo> uploadEidBack(@Part MultipartBody.Part image, @Part("type") RequestBody type);

    /**
     * Takes no image, unlike signup/selfie and migration/selfie, so the post has no parts.
     */
    @POST("eid/selfie")
    Call<LoginPojo> submitSelfie();

    // Card: balance, transactions, statement

    @POST("card/block")
    Call<BasePojo> blockCard();

    @POST("card/unblock")
    Call<BasePojo> unblockCard();

    /**
     * Answers the UnblockCard SecurityQuestion type, a different type from the
     * SecurityQuestionPojo the other flows use.
     */
    @POST("unblock-card/questions")
    Call<SecurityQuestion> getUnblockCardQuestions();

    @POST("check-balance")
    Call<CheckBalance> checkBalance();

    /**
     * Card history as com.branolia.pojo.TransactionHistory; top-up history uses the Ding type of
     * the same simple name.
     */
    @POST("transaction-history")
    Call<TransactionHistory> getTransactionHistory();

    @FormUrlEncoded
    @POST("statement")
    Call<BasePojo> submitStatement(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("unblock-card/security-answer")
    Call<BasePojo> verifyUnblockCardAnswer(@FieldMap Map<String, String> params);

    // Money transfer

    @FormUrlEncoded
    @POST("transfer/history")
    Call<RAKTransactionHistory> getTransferHistory(@FieldMap Map<String, String> params);

    /**
     * Status answers the RAKV2 type, while history answers the RAK type RAKTransactionHistory.
     */
    @FormUrlEncoded
    @POST("transfer/status")
    Call<RAKV2TransactionStatus> getTransferStatus(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("transfer/beneficiaries")
    Call<RAKV2BenefList> getBeneficiaryList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("transfer/beneficiary-status")
    Call<BasePojo> updateBeneficiaryStatus(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("transfer/purpose")
    Call<RAKPurposeRemittance> getPurposeOfRemittance(@FieldMap Map<String, String> params);

    /**
     * getCountryList and getExchangeCountries share transfer/countries and RAKCountryList; top-up
     * countries come from topup/countries as CountryPojo.
     */
    @FormUrlEncoded
    @POST("transfer/countries")
    Call<RAKCountryList> getCountryList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("transfer/countries")
    Call<RAKCountryList> getExchangeCountries(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("transfer/charge")
    Call<RAKTransactionCharge> getCharge(@FieldMap Map<String, String> params);

    /** requestHash: MD5 signature of the transfer, computed by the screen. */
    @FormUrlEncoded
    @POST("transfer/create")
    Call<RAKTransaction> createTransaction(@FieldMap Map<String, String> params, @Field("request_hash") String requestHash);

    /** Cash pick-up: asks for the transfer's OTP first. requestHash as for createTransaction. */
    @FormUrlEncoded
    @POST("transfer/request-otp")
    Call<RAKTransactionResendOTP> resendOtp(@FieldMap Map<String, String> params, @Field("request_hash") String requestHash);

    /**
     * request_hash is added after the map's fields, so a map that also holds "request_hash" sends
     * that key twice; a null requestHash is skipped and the field is not sent.
     */
    @FormUrlEncoded
    @POST("transfer/submit-otp")
    Call<RAKTransaction> submitTransactionOtp(@FieldMap Map<String, String> params, @Field("request_hash") String requestHash);

    /**
     * Unlike the cash pick-up resendOtp overload, this sends no request_hash field.
     */
    @FormUrlEncoded
    @POST("transfer/resend-otp")
    Call<RAKTransactionResendOTP> resendTransactionOtp(@FieldMap Map<String, String> params);

    /** The receipt PDF of a transfer; key is AppConfig.RECEIPT_KEY, tid the transfer's trn_table_id. */
    @FormUrlEncoded
    @POST("transfer/receipt")
    Call<ResponseBody> downloadReceipt(@Field("key") String key, @Field("tid") String tid);

    /**
     * Three names for transfer/recent, all answering RecentBenefTransaction.
     */
    @FormUrlEncoded
    @POST("transfer/recent")
    Call<RecentBenefTransaction> postClick(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("transfer/recent")
    Call<RecentBenefTransaction> getRecentBeneficiaryTransaction(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("transfer/recent")
    Call<RecentBenefTransaction> recentBenefTransaction(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("transfer/fields")
    Call<RAKV2FieldPojo> getRakV2Fields(@FieldMap Map<String, String> params);

    /**
     * Four names for transfer/bank-search, all answering RAKV2SearchPojo; only the map tells the
     * server what is searched.
     */
    @FormUrlEncoded
    @POST("transfer/bank-search")
    Call<RAKV2SearchPojo> searchBank(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("transfer/bank-search")
    Call<RAKV2SearchPojo> fetchSearch(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("transfer/bank-search")
    Call<RAKV2SearchPojo> searchIfsc(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("transfer/bank-search")
    Call<RAKV2SearchPojo> searchBanks(@FieldMap Map<String, String> params);

    /** Branches of one bank. */
    @FormUrlEncoded
    @POST("transfer/branches")
    Call<RAKBranchList> request(@FieldMap Map<String, String> params);

    /**
     * Answers RAKAddBenef; the beneficiary OTP check and resend below answer BasePojo and
     * RAKResendOTP.
     */
    @FormUrlEncoded
    @POST("transfer/add-beneficiary")
    Call<RAKAddBenef> addBeneficiary(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("transfer/beneficiary-otp")
    Call<BasePojo> verifyBeneficiaryOtp(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("transfer/beneficiary-resend-otp")
    Call<RAKResendOTP> resendBeneficiaryOtp(@FieldMap Map<String, String> params);

    // Exchange rates

    @FormUrlEncoded
    @POST("exchange-rate")
    Call<ExchangeRate> getExchangeRate(@FieldMap Map<String, String> params);

    // Mobile top-up

    @FormUrlEncoded
    @POST("topup/add-local-beneficiary")
    Call<BenefOTP> addLocalBeneficiary(@FieldMap Map<String, String> params);

    /**
     * Posts to topup/verify-beneficiary-otp, not to topup/beneficiary-otp, which sendBenefOtp and
     * verifyLocalBenef share.
     */
    @FormUrlEncoded
    @POST("topup/verify-beneficiary-otp")
    Call<BasePojo> verifyTopUpBeneficiaryOtp(@FieldMap Map<String, String> params);

    /**
     * The international and local lists both answer IntlBenefList and send no fields.
     */
    @POST("topup/intl-beneficiaries")
    Call<IntlBenefList> getBeneficiaries();

    @POST("topup/local-beneficiaries")
    Call<IntlBenefList> getLocalBeneficiaries();

    /**
     * sendBenefOtp and verifyLocalBenef post to the same path and answer BenefOTP, so only the map
     * decides what happens.
     */
    @FormUrlEncoded
    @POST("topup/beneficiary-otp")
    Call<BenefOTP> sendBenefOtp(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("topup/beneficiary-otp")
    Call<BenefOTP> verifyLocalBenef(@FieldMap Map<String, String> params);

    @POST("topup/countries")
    Call<CountryPojo> getCountries();

    /**
     * Answers BenefOTP, as addLocalBeneficiary does.
     */
    @FormUrlEncoded
    @POST("topup/add-intl-beneficiary")
    Call<BenefOTP> addIntlBeneficiary(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("topup/mobile-info")
    Call<MobileInfo> getMobileInfo(@FieldMap Map<String, String> params);

    /**
     * Two names for topup/delete-beneficiary.
     */
    @FormUrlEncoded
    @POST("topup/delete-beneficiary")
    Call<BasePojo> removeBeneficiary(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("topup/delete-beneficiary")
    Call<BasePojo> deleteBeneficiary(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("topup/range-estimation")
    Call<RangeEstimation> getRangeEstimation(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("topup/product-description")
    Call<ProductDescription> getProductDescription(@FieldMap Map<String, String> params);

    /**
     * confirmPayment and getPaymentConfirm both post to topup/quote and answer PaymentConfirm;
     * topup/confirm is a separate path.
     */
    @FormUrlEncoded
    @POST("topup/quote")
    Call<PaymentConfirm> confirmPayment(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("topup/quote")
    Call<PaymentConfirm> getPaymentConfirm(@FieldMap Map<String, String> params);

    /**
     * Answers TransferToConfirmation, not PaymentConfirm.
     */
    @FormUrlEncoded
    @POST("topup/confirm")
    Call<TransferToConfirmation> confirmDingTopUp(@FieldMap Map<String, String> params);

    /**
     * Fully qualified because TransactionHistory is already imported from com.branolia.pojo, and
     * Java can't import two types with one simple name.
     */
    @FormUrlEncoded
    @POST("topup/history")
    Call<com.branolia.pojo.Ding.TransactionHistory> getTopUpTransactionHistory(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("topup/transactions")
    Call<TransferToTransactionList> getTopUpTransactions(@FieldMap Map<String, String> params);

    // Salary advance

    @FormUrlEncoded
    @POST("loan/charge")
    Call<ChargePojo> getLoanCharge(@FieldMap Map<String, String> params);

    /**
     * Loan OTP request and resend both answer LoanOTPPojo; the verification answers LoanVerifyOTP.
     */
    @FormUrlEncoded
    @POST("loan/otp")
    Call<LoanOTPPojo> getLoanOtp(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("loan/resend-otp")
    Call<LoanOTPPojo> resendLoanOtp(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("loan/verify-otp")
    Call<LoanVerifyOTP> verifyLoanOtp(@FieldMap Map<String, String> params);

    // SMS alerts

    @FormUrlEncoded
    @POST("sms-service")
    Call<SMSService> getSmsServiceStatus(@FieldMap Map<String, String> params);

    /**
     * Answers the same SMSService type as getSmsServiceStatus, the type AppConfig.smsService
     * holds.
     */
    @FormUrlEncoded
    @POST("sms-service/subscribe")
    Call<SMSService> subscribeSmsService(@FieldMap Map<String, String> params);

    // Contact us

    /** The logged-in user's details and the enquiry subjects, to prefill the contact form. */
    @FormUrlEncoded
    @POST("contact/details")
    Call<ContactUsAfterLogin> getContactDetails(@FieldMap Map<String, String> params);

    /**
     * Answers ContactUsBeforeLogin, whereas getContactDetails answers ContactUsAfterLogin.
     */
    @FormUrlEncoded
    @POST("contact/enquiries")
    Call<ContactUsBeforeLogin> getContactEnquiries(@FieldMap Map<String, String> params);

    /**
     * Four names for the contact post, all answering ChangeNumberContactSupport.
     */
    @FormUrlEncoded
    @POST("contact")
    Call<ChangeNumberContactSupport> submitContactSupport(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("contact")
    Call<ChangeNumberContactSupport> contactSupport(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("contact")
    Call<ChangeNumberContactSupport> submitContactForm(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("contact")
    Call<ChangeNumberContactSupport> changeNumberContactSupport(@FieldMap Map<String, String> params);

    // Notifications and profile

    @FormUrlEncoded
    @POST("notifications")
    Call<Notification> getNotifications(@FieldMap Map<String, String> params);

    /**
     * The profile read answers ViewProfile, and the update answers only BasePojo.
     */
    @FormUrlEncoded
    @POST("profile")
    Call<ViewProfile> viewProfile(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("profile/update")
    Call<BasePojo> updateProfile(@FieldMap Map<String, String> params);

    // Change password while logged in

    @FormUrlEncoded
    @POST("change-password/mobile")
    Call<BasePojo> sendOtp(@FieldMap Map<String, String> params);

    /**
     * Answers SecurityQuestionPojo; every other change-password call answers BasePojo.
     */
    @FormUrlEncoded
    @POST("change-password/verify-otp")
    Call<SecurityQuestionPojo> verifyChangePasswordOtp(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("change-password/secret-answer")
    Call<BasePojo> verifyChangePasswordAnswer(@FieldMap Map<String, String> params);

    /**
     * Ends in BasePojo, unlike resetPassword and createNewPassword, which answer LoginPojo.
     */
    @FormUrlEncoded
    @POST("change-password/new-password")
    Call<BasePojo> changePassword(@FieldMap Map<String, String> params);
}
