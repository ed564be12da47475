package bankserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in of the bank's server, not the real one: the change of a lost mobile number and the move
 * of a legacy username account to mobile login.
 * <p>
 * Change of number (before login): the card number without its first 6 digits gives a hash_id;
 * the customer's password and one of the security answers unlock it; a code sent to the new
 * number confirms it, and from then on the customer logs in with the new number only.
 * <p>
 * Migration (identified by the session of the username login): a mobile number confirmed by a
 * code, a password and two security answers; accepting the terms moves the account to mobile login
 * (the username and PIN stop working) and gives a new session. When the server holds no Emirates
 * ID, the front, back and a selfie follow; reading the card is what no served package does, so the
 * back's answer is the identity the server holds for the customer (data/number-migration.json).
 */
public final class NumberMigrationEndpoints {

    /** Wrong security answers allowed on one change of number; the next one ends it. */
    static final int MAX_WRONG_ANSWERS = 2;
    /** Wrong codes after which a change of number ends. */
    static final int MAX_WRONG_OTPS = 3;

    private NumberMigrationEndpoints() {
    }

    /** State of the area: the changes of number by hash_id, the migrations and selfies by customer id. */
    public static final class State {
        final List<Map<String, Object>> questions = new ArrayList<>();
        final Map<String, Map<String, Object>> identities = new HashMap<>();
        final String terms;
        final Map<String, Change> changes = new HashMap<>();
        final Map<String, Migration> migrations = new HashMap<>();
        final Map<String, byte[]> selfies = new HashMap<>();

        @SuppressWarnings("unchecked")
        State() {
            try (Reader reader = Bank.open("number-migration.json")) {
                Map<String, Object> data = new Gson().fromJson(reader, Map.class);
                questions.addAll((List<Map<String, Object>>) data.get("questions"));
                identities.putAll((Map<String, Map<String, Object>>) data.get("identities"));
                terms = (String) data.get("terms");
            } catch (IOException e) {
                throw new IllegalStateException("stubs/server/data/number-migration.json", e);
            }
        }
    }

    /** One change of mobile number, from the card to the code sent to the new number. */
    static final class Change {
        final String customerId;
        boolean passwordChecked;
        boolean answerChecked;
        String mobile;
        int wrongAnswers;
        int wrongOtps;

        Change(String customerId) {
            this.customerId = customerId;
        }
    }

    /** One legacy customer's move to mobile login. */
    static final class Migration {
        String mobile;
        boolean mobileVerified;
        String password;
        List<Customer.SecurityAnswer> answers;
        boolean termsAccepted;
        byte[] eidFront;
        byte[] eidBack;
    }

    public static State state(Bank bank) {
        return bank.area(State.class, State::new);
    }

    /** The last selfie the customer uploaded (migration/selfie), or null. */
    public static byte[] selfie(Bank bank, Customer customer) {
        return state(bank).selfies.get(customer.id);
    }

    static void register(BankServer server) {
        server.on("change-number/card", request -> card(server, request));
        server.on("change-number/password", request -> password(server, request));
        server.on("change-number/security-answer", request -> securityAnswer(server, request));
        server.on("change-number/new-number", request -> newNumber(server, request));
        server.on("change-number/verify-otp", request -> verifyNewNumber(server, request));
        server.on("change-number/resend-otp", request -> resendNewNumber(server, request));

        server.on("migration/mobile", request -> migrationMobile(server, request));
        server.on("migration/verify-otp", request -> migrationOtp(server, request));
        server.on("migration/security-answers", request -> migrationAnswers(server, request));
        server.on("migration/terms", request -> new Answers.File("text/html; charset=utf-8",
                state(server.bank).terms.getBytes(StandardCharsets.UTF_8)));
        server.on("migration/accept-terms", request -> acceptTerms(server, request));
        server.on("migration/selfie", request -> selfie(server, request));
        server.on("migration/complete", request -> complete(server, request));
        // Paths the app also calls outside the migration: sign-up's create-password sends a
        // hash_id, change of password's resend-otp has no migration code pending, updating the
        // Emirates ID sends the type "".
        server.share("create-password", request -> !request.has("hash_id"),
                request -> migrationPassword(server, request));
        server.share("resend-otp", request -> pendingCode(server, request) != null,
                request -> migrationResend(server, request));
        server.share("eid/front", request -> request.get("type").equals("migration"),
                request -> eidFront(server, request));
        server.share("eid/back", request -> request.get("type").equals("migration"),
                request -> eidBack(server, request));
    }



    // Change of mobile number

    /**
     * change-number/card {v, platform, cardnum}: cardnum is the card number without its first 6
     * digits. Codes: "1" account blocked, "2" a legacy account (it logs in by username), "4" no
     * such card.
     */
    private static Object card(BankServer server, Request request) {
        String tail = request.get("cardnum");
        Customer customer = null;
        for (Customer c : server.bank.customers) {
            if (c.cardNumber != null && c.cardNumber.length() == 16 && c.cardNumber.substring(6).equals(tail)) {
                customer = c;
            }
        }
        if (customer == null) {
            return Answers.fail("4", "The card number you entered is not valid. Please check it and try again.");
        }
        if (customer.blocked) {
            return Answers.fail("1", "Your account is blocked. Please contact us to unblock it.");
        }
        if (customer.mobile == null) {
            return Answers.fail("2", "This card logs in with a username. Please log in with your username and PIN.");
        }
        String hash = server.bank.newHash();
        state(server.bank).changes.put(hash, new Change(customer.id));
        return Answers.ok("Card verified", Answers.map("hash_id", hash));
    }

    /** change-number/password {hash_id, password}: "2" wrong password; gives the customer's questions. */
    private static Object password(BankServer server, Request request) {
        Change change = state(server.bank).changes.get(request.get("hash_id"));
        if (change == null) {
            return expired();
        }
        Customer customer = server.bank.byId(change.customerId);
        if (!request.get("password").equals(customer.password)) {
            return Answers.fail("2", "The password you entered is incorrect. Please try again.");
        }
        change.passwordChecked = true;
        List<Map<String, Object>> questions = new ArrayList<>();
        for (Customer.SecurityAnswer answer : customer.securityAnswers) {
            questions.add(Answers.map("id", answer.qid, "question", answer.question));
        }
        return Answers.ok("Password verified", Answers.map("hash_id", request.get("hash_id"), "questions", questions));
    }

    /**
     * change-number/security-answer {hash_id, ans, qid}: "2" wrong answer; after
     * MAX_WRONG_ANSWERS the next wrong one ends the change ("-2": back to login).
     */
    private static Object securityAnswer(BankServer server, Request request) {
        State state = state(server.bank);
        String hash = request.get("hash_id");
        Change change = state.changes.get(hash);
        if (change == null || !change.passwordChecked) {
            return expired();
        }
        Customer.SecurityAnswer answer = server.bank.byId(change.customerId).question(request.get("qid"));
        if (answer == null || !answer.answer.equalsIgnoreCase(request.get("ans"))) {
            change.wrongAnswers++;
            if (change.wrongAnswers > MAX_WRONG_ANSWERS) {
                state.changes.remove(hash);
                return Answers.fail("-2", "You have given too many incorrect answers. Please log in again or contact us.");
            }
            return Answers.fail("2", "The answer you entered is incorrect.");
        }
        change.answerChecked = true;
        return Answers.ok("Answer verified", Answers.map("hash_id", hash));
    }

    /** change-number/new-number {mobile (9 digits), hash_id}: "1" the number is registered already. */
    private static Object newNumber(BankServer server, Request request) {
        Change change = state(server.bank).changes.get(request.get("hash_id"));
        if (change == null || !change.answerChecked) {
            return expired();
        }
        String mobile = request.get("mobile");
        if (!mobile.matches("5\\d{8}")) {
            return Answers.fail("2", "Please enter a valid mobile number.");
        }
        if (server.bank.byMobile(mobile) != null) {
            return Answers.fail("1", "This mobile number is already registered with us. Please enter another number.");
        }
        change.mobile = mobile;
        server.bank.sendOtp(mobile);
        return Answers.ok("We have sent a code to +971" + mobile, Answers.map("hash_id", request.get("hash_id")));
    }

    /**
     * change-number/verify-otp {otp, hash_id}: the new number replaces the old one and the customer
     * is logged in. "3" wrong code; "2" the change has ended (after MAX_WRONG_OTPS wrong codes).
     */
    private static Object verifyNewNumber(BankServer server, Request request) {
        State state = state(server.bank);
        String hash = request.get("hash_id");
        Change change = state.changes.get(hash);
        if (change == null || change.mobile == null) {
            return Answers.fail("2", "Your request has expired. Please log in again.");
        }
        if (!server.bank.checkOtp(change.mobile, request.get("otp"))) {
            change.wrongOtps++;
            if (change.wrongOtps >= MAX_WRONG_OTPS) {
                state.changes.remove(hash);
                return Answers.fail("2", "You have entered too many incorrect codes. Please log in again.");
            }
            return Answers.fail("3", "The code you entered is incorrect. Please try again.");
        }
        state.changes.remove(hash);
        Customer customer = server.bank.byId(change.customerId);
        customer.mobile = change.mobile;
        return AuthEndpoints.loginAnswer(server, customer, "Your mobile number has been changed.");
    }

    /** change-number/resend-otp {hash_id}: a new code to the new number. */
    private static Object resendNewNumber(BankServer server, Request request) {
        Change change = state(server.bank).changes.get(request.get("hash_id"));
        if (change == null || change.mobile == null) {
            return expired();
        }
        server.bank.sendOtp(change.mobile);
        return Answers.ok("We have sent a new code to +971" + change.mobile, Answers.map("hash_id", request.get("hash_id")));
    }

    private static Object expired() {
        return Answers.fail("-2", "Your request has expired. Please start again.");
    }

    // Migration of a legacy username account

    private static Migration migration(BankServer server, Customer customer) {
        return state(server.bank).migrations.computeIfAbsent(customer.id, id -> new Migration());
    }

    /** migration/mobile {mobile (9 digits)}: sends a code. "1" the number is registered already. */
    private static Object migrationMobile(BankServer server, Request request) throws Bank.SessionExpired {
        Customer customer = server.bank.loggedIn(request);
        if (customer.username == null) {
            return Answers.fail("3", "Your account already logs in with a mobile number.");
        }
        String mobile = request.get("mobile");
        if (!mobile.matches("5\\d{8}")) {
            return Answers.fail("2", "Please enter a valid mobile number.");
        }
        if (server.bank.byMobile(mobile) != null) {
            return Answers.fail("1", "This mobile number is already registered with us. Please enter another number.");
        }
        Migration migration = migration(server, customer);
        migration.mobile = mobile;
        migration.mobileVerified = false;
        server.bank.sendOtp(mobile);
        return Answers.ok("We have sent a code to +971" + mobile, null);
    }

    /** migration/verify-otp {otp}: "2" wrong code. */
    private static Object migrationOtp(BankServer server, Request request) throws Bank.SessionExpired {
        Migration migration = migration(server, server.bank.loggedIn(request));
        if (migration.mobile == null) {
            return Answers.fail("3", "Please enter your mobile number first.");
        }
        if (!server.bank.checkOtp(migration.mobile, request.get("otp"))) {
            return Answers.fail("2", "The code you entered is incorrect. Please try again.");
        }
        migration.mobileVerified = true;
        return Answers.ok("Your mobile number is verified.", null);
    }

    /** The mobile number of the session's migration that waits for its code, or null. */
    private static String pendingCode(BankServer server, Request request) {
        Migration migration;
        try {
            migration = state(server.bank).migrations.get(server.bank.loggedIn(request).id);
        } catch (Bank.SessionExpired e) {
            return null;
        }
        return migration == null || migration.mobileVerified ? null : migration.mobile;
    }

    /** resend-otp (): a new code for the migration's mobile number. */
    private static Object migrationResend(BankServer server, Request request) throws Bank.SessionExpired {
        server.bank.loggedIn(request);
        String mobile = pendingCode(server, request);
        if (mobile == null) {
            return Answers.fail("3", "There is no code to send again.");
        }
        server.bank.sendOtp(mobile);
        return Answers.ok("We have sent a new code to +971" + mobile, null);
    }

    /**
     * create-password {password} (the migration's case: no hash_id): at least 6 characters with a
     * letter and a digit; gives the security questions to choose from. "2" the password breaks a
     * rule, "3" the mobile number is not verified yet.
     */
    private static Object migrationPassword(BankServer server, Request request) throws Bank.SessionExpired {
        Migration migration = migration(server, server.bank.loggedIn(request));
        if (!migration.mobileVerified) {
            return Answers.fail("3", "Please verify your mobile number first.");
        }
        String password = request.get("password");
        if (password.length() < 6 || !password.matches(".*[a-zA-Z].*") || !password.matches(".*\\d.*")) {
            return Answers.fail("2", "Your password must have at least 6 characters, with letters and numbers.");
        }
        migration.password = password;
        return Answers.ok("Password created", Answers.map("questions", state(server.bank).questions));
    }

    /**
     * migration/security-answers {q_a}: q_a is a JSON array of two {qid, ans} for two different
     * questions. Gives the terms' link and whether the server holds the customer's Emirates ID.
     */
    private static Object migrationAnswers(BankServer server, Request request) throws Bank.SessionExpired {
        Customer customer = server.bank.loggedIn(request);
        Migration migration = migration(server, customer);
        if (migration.password == null) {
            return Answers.fail("3", "Please create your password first.");
        }
        List<Customer.SecurityAnswer> answers = new ArrayList<>();
        Set<String> qids = new HashSet<>();
        JsonElement parsed = JsonParser.parseString(request.get("q_a").isEmpty() ? "[]" : request.get("q_a"));
        JsonArray pairs = parsed.isJsonArray() ? parsed.getAsJsonArray() : new JsonArray();
        for (JsonElement element : pairs) {
            JsonObject pair = element.getAsJsonObject();
            String qid = pair.has("qid") ? pair.get("qid").getAsString() : "";
            String ans = pair.has("ans") ? pair.get("ans").getAsString().trim() : "";
            String question = questionText(server, qid);
            if (question != null && !ans.isEmpty() && qids.add(qid)) {
                Customer.SecurityAnswer answer = new Customer.SecurityAnswer();
                answer.qid = qid;
                answer.question = question;
                answer.answer = ans;
                answers.add(answer);
            }
        }
        if (answers.size() != 2 || pairs.size() != 2) {
            return Answers.fail("2", "Please answer two different security questions.");
        }
        migration.answers = answers;
        return Answers.ok("Security answers saved", Answers.map(
                "tc_link", server.baseUrl() + "migration/terms",
                "already_eid_exists", !"not_added".equals(customer.eidStatus)));
    }

    private static String questionText(BankServer server, String qid) {
        for (Map<String, Object> question : state(server.bank).questions) {
            if (question.get("id").equals(qid)) {
                return (String) question.get("question");
            }
        }
        return null;
    }

    /**
     * migration/accept-terms (): the account moves to mobile login (the number, password and
     * answers replace the username and PIN) and gets a new session instead of the username one.
     */
    private static Object acceptTerms(BankServer server, Request request) throws Bank.SessionExpired {
        Customer customer = server.bank.loggedIn(request);
        Migration migration = migration(server, customer);
        if (migration.answers == null) {
            return Answers.fail("3", "Please answer your security questions first.");
        }
        if (server.bank.byMobile(migration.mobile) != null) {
            return Answers.fail("1", "This mobile number is already registered with us. Please start again.");
        }
        customer.mobile = migration.mobile;
        customer.password = migration.password;
        customer.securityAnswers = migration.answers;
        customer.username = null;
        customer.pin = null;
        migration.termsAccepted = true;
        server.bank.logout(request.token);
        return AuthEndpoints.loginAnswer(server, customer, "Your account now logs in with your mobile number.");
    }

    private static Migration accepted(BankServer server, Customer customer) {
        Migration migration = state(server.bank).migrations.get(customer.id);
        return migration != null && migration.termsAccepted ? migration : null;
    }

    /** eid/front (type "migration"): the photo of the card's front. "2" nothing readable came. */
    private static Object eidFront(BankServer server, Request request) throws Bank.SessionExpired {
        Migration migration = accepted(server, server.bank.loggedIn(request));
        if (migration == null) {
            return Answers.fail("3", "Please accept the terms and conditions first.");
        }
        byte[] image = request.files.get("emirates_image_front");
        if (image == null || image.length == 0) {
            return Answers.fail("2", "We could not read your Emirates ID. Please take the photo again.");
        }
        migration.eidFront = image;
        return Answers.ok("We have received the front of your Emirates ID.", null);
    }

    /**
     * eid/back (type "migration"): the photo of the card's back; the answer is what the card says,
     * i.e. the identity the server holds for the customer. "2" nothing readable came.
     */
    private static Object eidBack(BankServer server, Request request) throws Bank.SessionExpired {
        Customer customer = server.bank.loggedIn(request);
        Migration migration = accepted(server, customer);
        if (migration == null || migration.eidFront == null) {
            return Answers.fail("3", "Please take a photo of the front of your Emirates ID first.");
        }
        byte[] image = request.files.get("emirates_image_back");
        if (image == null || image.length == 0) {
            return Answers.fail("2", "We could not read your Emirates ID. Please take the photo again.");
        }
        migration.eidBack = image;
        Map<String, Object> identity = state(server.bank).identities.get(customer.id);
        int space = customer.fullName.indexOf(' ');
        return Answers.ok("We have read your Emirates ID.", Answers.map(
                "first_name", space < 0 ? customer.fullName : customer.fullName.substring(0, space),
                "last_name", space < 0 ? "" : customer.fullName.substring(space + 1),
                "nationality", customer.nationalityName,
                "country", customer.nationalityName,
                "emirates_id", identity.get("emirates_id"),
                "dob", identity.get("dob"),
                "emirates_expiry", identity.get("emirates_expiry"),
                "gender", identity.get("gender"),
                "card_number", "",
                "hash_id", ""));
    }

    /** migration/selfie {profile_image}: the customer's selfie. "2" nothing came. */
    private static Object selfie(BankServer server, Request request) throws Bank.SessionExpired {
        Customer customer = server.bank.loggedIn(request);
        byte[] image = request.files.get("profile_image");
        if (image == null || image.length == 0) {
            return Answers.fail("2", "We could not see your face clearly. Please take the selfie again.");
        }
        state(server.bank).selfies.put(customer.id, image);
        return Answers.ok("We have received your selfie.", null);
    }

    /**
     * migration/complete (): after the Emirates ID and the selfie, the ID goes to be checked
     * ("pending") and the customer gets a new session.
     */
    private static Object complete(BankServer server, Request request) throws Bank.SessionExpired {
        Customer customer = server.bank.loggedIn(request);
        Migration migration = accepted(server, customer);
        if (migration == null || migration.eidBack == null || selfie(server.bank, customer) == null) {
            return Answers.fail("2", "Please take the photos of your Emirates ID and your selfie first.");
        }
        customer.eidStatus = "pending";
        return AuthEndpoints.loginAnswer(server, customer, "Thank you. We are checking your Emirates ID.");
    }
}
