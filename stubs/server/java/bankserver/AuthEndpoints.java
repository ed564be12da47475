package bankserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.BiConsumer;

import javax.imageio.ImageIO;

/**
 * Stand-in of the bank's server, not the real one: the login area. It logs customers in by mobile
 * number and password or by legacy username and PIN, answers the dashboard's balance and card
 * transactions, and serves the nationality flags and the campaign popup page that the login answer
 * points at. The app has no logout call: it forgets its token itself (ConfirmDialog).
 */
public final class AuthEndpoints {

    /** Consecutive wrong passwords or PINs after which the account is blocked. */
    static final int MAX_FAILED_LOGINS = 3;
    /**
     * Nationalities whose country the dashboard's transfer card offers (the app's own list); the
     * login answer gives no flag for others, and the card then says the country is not available.
     */
    static final List<String> FLAGS = List.of("IN", "PK", "BD", "LK", "PH", "NP");

    private AuthEndpoints() {
    }

    /**
     * State of the login area, kept per server: failed login attempts by customer id, the
     * settings of data/auth.json, and the fillers other areas add to the login answer.
     */
    public static final class State {
        public final Map<String, Integer> failedLogins = new HashMap<>();
        /** Whether the login answer sends the campaign popup (page "popup") for the dashboard. */
        public boolean inAppPopup;
        public String inAppPopupPage;
        public String videoUrl;
        /** The app's newest version and where it is installed from (app-version). */
        public String appVersion;
        public String updateUrl;
        /**
         * Other areas put their own fields of the login answer here (e.g. the transfer area its
         * rak_benef_count, is_first_trn, trn_done_count, rak_trn_done), computed from their state.
         */
        public final List<BiConsumer<Customer, Map<String, Object>>> loginFields = new ArrayList<>();

        State() {
            try (Reader reader = Bank.open("auth.json")) {
                JsonObject settings = new Gson().fromJson(reader, JsonObject.class);
                inAppPopup = settings.get("in_app_popup").getAsBoolean();
                inAppPopupPage = settings.get("in_app_popup_page").getAsString();
                videoUrl = settings.get("video_url").getAsString();
                appVersion = settings.get("app_version").getAsString();
                updateUrl = settings.get("update_url").getAsString();
            } catch (IOException e) {
                throw new IllegalStateException("stubs/server/data/auth.json", e);
            }
        }
    }

    public static State state(Bank bank) {
        return bank.area(State.class, State::new);
    }

    static void register(BankServer server) {
        server.on("login", request -> login(server, request));
        server.on("app-version", request -> Answers.ok("", Answers.map(
                "version", state(server.bank).appVersion, "update_url", state(server.bank).updateUrl)));
        server.on("check-balance", request -> checkBalance(server.bank.loggedIn(request)));
        server.on("transaction-history", request -> transactionHistory(server.bank.loggedIn(request)));
        server.on("popup", request -> new Answers.File("text/html; charset=utf-8",
                state(server.bank).inAppPopupPage.getBytes(StandardCharsets.UTF_8)));
        for (String code : FLAGS) {
            server.on("flags/" + code + ".png", request -> new Answers.File("image/png", flag(code)));
        }
    }

    /**
     * login {username, mpin, v, platform, mobile_regid?, is_mobile}: is_mobile "1" sends the
     * number as 00971XXXXXXXXX with the password, "0" the legacy username with its PIN.
     * Codes: "1" account blocked, "2" wrong credentials, "-20" a new password must be made first.
     */
    private static Object login(BankServer server, Request request) {
        Bank bank = server.bank;
        State state = state(bank);
        boolean mobile = request.get("is_mobile").equals("1");
        Customer customer = mobile ? bank.byMobile(request.get("username")) : bank.byUsername(request.get("username"));
        String secret = customer == null ? null : mobile ? customer.password : customer.pin;
        if (customer != null && customer.blocked) {
            return Answers.fail("1", blockedMessage());
        }
        if (secret == null || !secret.equals(request.get("mpin"))) {
            if (customer != null) {
                int failed = state.failedLogins.merge(customer.id, 1, Integer::sum);
                if (failed >= MAX_FAILED_LOGINS) {
                    customer.blocked = true;
                    state.failedLogins.remove(customer.id);
                    return Answers.fail("1", blockedMessage());
                }
            }
            return Answers.fail("2", mobile
                    ? "The mobile number or password you entered is incorrect. Please try again."
                    : "The username or PIN you entered is incorrect. Please try again.");
        }
        state.failedLogins.remove(customer.id);
        if (customer.mustChangePassword) {
            return Answers.fail("-20", "Please create a new password to continue.",
                    Answers.map("session_token", bank.login(customer)));
        }
        return loginAnswer(server, customer, "You have logged in successfully.");
    }

    private static String blockedMessage() {
        return "Your account has been blocked after " + MAX_FAILED_LOGINS
                + " incorrect attempts. Please contact us to unblock it.";
    }

    /**
     * A successful LoginPojo answer for the customer with a new session: for login and for every
     * other call that logs the customer in (hash login, face check, new number, reset password...).
     * Its code tells the dashboard what to offer first: "1" the Emirates ID has expired (update
     * warning, msg shown), "3" no e-mail address yet (e-mail prompt), "2" the loan gift offer,
     * "0" nothing.
     */
    public static Map<String, Object> loginAnswer(BankServer server, Customer customer, String msg) {
        Map<String, Object> answer = Answers.ok(msg, loginData(server, customer, server.bank.login(customer)));
        if ("expired".equals(customer.eidStatus)) {
            answer.put("code", "1");
            answer.put("msg", "Your Emirates ID has expired. Please update it to keep using your card.");
        } else if (customer.email == null || customer.email.isEmpty()) {
            answer.put("code", "3");
        } else if (customer.loanOffer) {
            answer.put("code", "2");
        }
        return answer;
    }

    /** Every field of LoginPojo.Data the app reads, for the customer, with the session token. */
    public static Map<String, Object> loginData(BankServer server, Customer customer, String token) {
        State state = state(server.bank);
        boolean blue = "blue".equalsIgnoreCase(customer.cardType);
        String bin = customer.cardNumber.substring(0, 6);
        Map<String, Object> data = Answers.map(
                "session_token", token,
                "full_name", customer.fullName,
                "card_num", "XXXX XXXX XXXX " + customer.lastFourDigits(),
                // The card statement screen hides its e-mail field for such a value.
                "email", customer.email == null || customer.email.isEmpty() ? "noemail" : customer.email,
                "mob_num", customer.mobile == null ? "" : "+971" + customer.mobile,
                "service_restriction_mobile", "0",
                "service_restriction_email", "0",
                "activated_balance_enquiry", "1",
                "activated_trans_enquiry", "1",
                "card_switched", "0",
                "rak_enabled", "1",
                "nationality", customer.nationality,
                "nationality_name", customer.nationalityName,
                "nationality_icon", FLAGS.contains(customer.nationality)
                        ? server.baseUrl() + "flags/" + customer.nationality + ".png" : "",
                "currency_code", customer.currencyCode,
                "blue_card_status", blue ? customer.cardStatus : "",
                "yellow_card_status", blue ? "" : customer.cardStatus,
                "blue_bin_series", blue ? bin : "",
                "yellow_bin_series", blue ? "" : bin,
                "eid_expired", "expired".equals(customer.eidStatus),
                "show_eid_button", !"verified".equals(customer.eidStatus),
                "eid_status", customer.eidStatus,
                "show_eid_msg_screen", "not_added".equals(customer.eidStatus) && customer.eidMsgScreen != null
                        ? customer.eidMsgScreen : "",
                "show_kyc_popup", "0",
                "aas_enabled", true,
                "aas_offer", false,
                "show_aas_offer", false,
                "rmt_ready", true,
                "rak_benef_count", 0,
                "is_first_trn", true,
                "trn_done_count", 0,
                "rak_trn_done", false,
                "in_app_popup_url", state.inAppPopup ? server.baseUrl() + "popup" : "",
                "video_url", state.videoUrl,
                "tncs", "");
        for (BiConsumer<Customer, Map<String, Object>> filler : state.loginFields) {
            filler.accept(customer, data);
        }
        return data;
    }

    /**
     * check-balance (): "1" the card is not active yet, "2" it is blocked; both carry the card's
     * last four digits. The balance always has two decimals after a dot (the screen splits it).
     */
    private static Object checkBalance(Customer customer) {
        Map<String, Object> card = Answers.map("last_four_digit", customer.lastFourDigits());
        if ("inactive".equals(customer.cardStatus)) {
            return Answers.fail("1", "Your card is not active yet.<br>Activate it to see your balance.", card);
        }
        if ("blocked".equals(customer.cardStatus)) {
            return Answers.fail("2", "Your card has been blocked.", card);
        }
        card.put("balance", String.format(Locale.US, "%.2f", customer.balance));
        card.put("date", LocalDateTime.now().format(DateTimeFormatter.ofPattern("dd MMM yyyy, hh:mm a", Locale.US)));
        return Answers.ok("Balance", card);
    }

    /** transaction-history (): the card's transactions, newest first. */
    private static Object transactionHistory(Customer customer) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Customer.Transaction t : customer.transactions) {
            boolean credit = "credit".equalsIgnoreCase(t.type);
            String amount = String.format(Locale.US, "%.2f", Double.parseDouble(t.amount));
            LocalDate date = LocalDate.parse(t.date);
            rows.add(Answers.map(
                    "type", t.description,
                    "trn_type", credit ? "Credit" : "Debit",
                    "plain_amount", amount,
                    "amount", (credit ? "+" : "-") + "AED " + amount,
                    "fee", "0.00",
                    "date", t.date,
                    "date_format", date.format(DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.US)),
                    "time", "",
                    "location", "",
                    "color_code", credit ? "#508909" : "#25204D"));
        }
        rows.sort((a, b) -> ((String) b.get("date")).compareTo((String) a.get("date")));
        if (rows.isEmpty()) {
            return Answers.ok("You have no card transactions yet.<br>They will show here.", rows);
        }
        return Answers.ok("Transactions", rows);
    }

    /** A small flag-sized picture in one colour per nationality. */
    private static byte[] flag(String code) throws IOException {
        BufferedImage image = new BufferedImage(24, 16, BufferedImage.TYPE_INT_RGB);
        Color colour = new Color(code.hashCode() & 0xFFFFFF);
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {
                image.setRGB(x, y, colour.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
