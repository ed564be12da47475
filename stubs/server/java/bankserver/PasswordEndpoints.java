package bankserver;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in of the bank's server, not the real one: the endpoints of a forgotten password (mobile
 * account), a forgotten PIN (legacy username account), a forgotten username (a support request
 * with a reference number) and the change of password while logged in.
 *
 * <p>Each recovery is a short chain of steps tied together by a hash the server hands out: one-time
 * code, security answer, new password. A wrong code or answer gets code "2"; after too many wrong
 * answers the recovery ends ("-2") and online recovery of that account stays blocked (code "1"), as
 * it does after too many wrong card serial numbers for a username.
 * The change of password while logged in runs the same steps on the login session; too many wrong
 * answers end that session ("-2"). A new password or PIN replaces the old one at once, so the old
 * one no longer logs in. One-time codes are kept under the recovery's first hash, and under
 * "change-password:" + the mobile number for a change while logged in.
 */
public final class PasswordEndpoints {

    private PasswordEndpoints() {
    }

    /** Settings of this area, from data/password.json. */
    static final class Settings {
        /** Phone numbers on record (9 digits) of legacy accounts that have no mobile login yet. */
        Map<String, String> legacyContactNumbers = new HashMap<>();
        int maxAnswerAttempts = 3;
        int maxOtpResends = 3;
    }

    /** Steps of a recovery or change, in order. */
    enum Step { CODE, ANSWER, PASSWORD }

    /** A forgotten password or PIN being recovered. */
    static final class Recovery {
        final String customerId;
        /** The hash the code was sent under (the first one of the recovery). */
        final String otpKey;
        Step step = Step.CODE;
        int wrongAnswers;
        int resends;

        Recovery(String customerId, String otpKey) {
            this.customerId = customerId;
            this.otpKey = otpKey;
        }
    }

    /** A change of password by a logged-in customer. */
    static final class Change {
        final String otpKey;
        Step step = Step.CODE;
        int wrongAnswers;
        int resends;

        Change(String otpKey) {
            this.otpKey = otpKey;
        }
    }

    /** The area's state: recoveries by their current hash, changes and blocks by customer id. */
    static final class State {
        final Settings settings;
        final Map<String, Recovery> recoveries = new HashMap<>();
        final Map<String, Change> changes = new HashMap<>();
        /** Customers whose online recovery is blocked after too many wrong answers or card serials. */
        final Set<String> blocked = new HashSet<>();
        final Map<String, Integer> wrongSerials = new HashMap<>();
        final List<Map<String, Object>> supportRequests = new ArrayList<>();
        int nextRequest = 40001;

        State() {
            try (Reader reader = Bank.open("password.json")) {
                settings = new Gson().fromJson(reader, Settings.class);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    static State state(Bank bank) {
        return bank.area(State.class, State::new);
    }

    static void register(BankServer server) {
        Bank bank = server.bank;

        // Forgotten password of a mobile account.
        server.on("forgot-password", request -> {
            String mobile = request.get("mobile");
            Customer customer = mobile.matches("5\\d{8}") ? bank.byMobile(mobile) : null;
            if (customer == null) {
                return Answers.fail("2", "This mobile number is not registered with us.");
            }
            return startRecovery(bank, customer, "hash_id");
        });
        server.on("forgot-password/resend-otp", request -> resend(bank, request.get("hash_id"), "hash_id"));
        server.on("forgot-password/verify-otp", request -> {
            Recovery recovery = recovery(bank, request.get("hash_id"), Step.CODE);
            if (recovery == null) {
                return Answers.fail("1", "Your request has expired. Please start again.");
            }
            if (!bank.checkOtp(recovery.otpKey, request.get("otp"))) {
                return Answers.fail("2", "The code you entered is incorrect.");
            }
            String hash = advance(bank, request.get("hash_id"), recovery, Step.ANSWER);
            return Answers.ok("Code verified.",
                    Answers.map("hash_id", hash, "questions", questions(bank.byId(recovery.customerId))));
        });
        server.on("forgot-password/secret-answer", request -> {
            String hash = request.get("hash_id");
            Recovery recovery = recovery(bank, hash, Step.ANSWER);
            if (recovery == null) {
                return Answers.fail("-2", "Your request has expired. Please log in again.");
            }
            Customer customer = bank.byId(recovery.customerId);
            if (!rightAnswer(customer, request.get("qid"), request.get("ans"))) {
                recovery.wrongAnswers++;
                if (recovery.wrongAnswers >= state(bank).settings.maxAnswerAttempts) {
                    state(bank).recoveries.remove(hash);
                    state(bank).blocked.add(customer.id);
                    return Answers.fail("-2", "You have given a wrong answer too many times, so your password "
                            + "can no longer be reset in the app. Please contact us.");
                }
                return Answers.fail("2", "The answer you entered is incorrect.");
            }
            return Answers.ok("Answer verified.",
                    Answers.map("hash_id", advance(bank, hash, recovery, Step.PASSWORD)));
        });
        server.on("forgot-password/reset", request -> {
            String hash = request.get("hash_id");
            Recovery recovery = recovery(bank, hash, Step.PASSWORD);
            if (recovery == null) {
                return Answers.fail("1", "Your request has expired. Please log in and try again.");
            }
            String password = request.fields.get("password");
            if (!validPassword(password)) {
                return Answers.fail("2", "Your password must have at least 6 characters, with a letter and a digit.");
            }
            Customer customer = bank.byId(recovery.customerId);
            customer.password = password;
            unblock(bank, customer);
            state(bank).recoveries.remove(hash);
            return AuthEndpoints.loginAnswer(server, customer, "Your password has been changed.");
        });

        // Forgotten PIN of a legacy username account.
        server.on("forgot-username/verify", request -> {
            Customer customer = bank.byUsername(request.get("username"));
            if (customer == null || customer.pin == null) {
                return Answers.fail("2", "The username or the card serial number is incorrect.");
            }
            State state = state(bank);
            if (!state.blocked.contains(customer.id)
                    && !customer.cardSerial.equalsIgnoreCase(request.get("card_serial_num"))) {
                int wrong = state.wrongSerials.merge(customer.id, 1, Integer::sum);
                if (wrong < state.settings.maxAnswerAttempts) {
                    return Answers.fail("2", "The username or the card serial number is incorrect.");
                }
                state.blocked.add(customer.id);
            }
            state.wrongSerials.remove(customer.id);
            return startRecovery(bank, customer, "hash");
        });
        server.on("forgot-username/resend-otp", request -> resend(bank, request.get("hash"), "hash"));
        server.on("forgot-username/verify-otp", request -> {
            Recovery recovery = recovery(bank, request.get("hash"), Step.CODE);
            if (recovery == null) {
                return Answers.fail("1", "Your request has expired. Please start again.");
            }
            if (!bank.checkOtp(recovery.otpKey, request.get("otp"))) {
                return Answers.fail("2", "The code you entered is incorrect.");
            }
            return Answers.ok("Code verified.",
                    Answers.map("hash", advance(bank, request.get("hash"), recovery, Step.PASSWORD)));
        });
        server.on("forgot-username/new-password", request -> {
            String hash = request.get("hash");
            Recovery recovery = recovery(bank, hash, Step.PASSWORD);
            if (recovery == null) {
                return Answers.fail("1", "Your request has expired. Please start again.");
            }
            String pin = request.fields.get("password");
            if (pin == null || !pin.matches("\\d{4}")) {
                return Answers.fail("2", "Your new PIN must be 4 digits.");
            }
            Customer customer = bank.byId(recovery.customerId);
            customer.pin = pin;
            unblock(bank, customer);
            state(bank).recoveries.remove(hash);
            return AuthEndpoints.loginAnswer(server, customer, "Your PIN has been changed.");
        });

        // Forgotten username: a support request (ForgotUsernameStep1).
        server.on("contact", request -> {
            Object answer = forgotUsernameRequest(bank, request);
            return answer != null ? answer : Answers.fail("2", "Please fill in the form.");
        });

        // Change of password while logged in.
        server.on("change-password/mobile", request -> {
            Customer customer = bank.loggedIn(request);
            if (customer.mobile == null || !customer.mobile.equals(request.get("mobile"))) {
                return Answers.fail("1", "This is not the mobile number registered with your account.");
            }
            Change change = new Change("change-password:" + customer.mobile);
            state(bank).changes.put(customer.id, change);
            bank.sendOtp(change.otpKey);
            return Answers.ok("A one-time code has been sent to your mobile number.", null);
        });
        server.on("change-password/verify-otp", request -> {
            Customer customer = bank.loggedIn(request);
            Change change = change(bank, customer, Step.CODE);
            if (change == null) {
                return Answers.fail("1", "Please enter your mobile number again.");
            }
            if (!bank.checkOtp(change.otpKey, request.get("otp"))) {
                return Answers.fail("2", "The code you entered is incorrect.");
            }
            change.step = Step.ANSWER;
            return Answers.ok("Code verified.", Answers.map("questions", questions(customer)));
        });
        server.on("change-password/secret-answer", request -> {
            Customer customer = bank.loggedIn(request);
            Change change = change(bank, customer, Step.ANSWER);
            if (change == null) {
                return Answers.fail("1", "Please enter your mobile number again.");
            }
            if (!rightAnswer(customer, request.get("qid"), request.get("ans"))) {
                change.wrongAnswers++;
                if (change.wrongAnswers >= state(bank).settings.maxAnswerAttempts) {
                    state(bank).changes.remove(customer.id);
                    bank.logout(request.token);
                    return Answers.fail("-2", "You have given a wrong answer too many times. "
                            + "For your security you have been logged out.");
                }
                return Answers.fail("2", "The answer you entered is incorrect.");
            }
            change.step = Step.PASSWORD;
            return Answers.ok("Answer verified.", null);
        });
        server.on("resend-otp", request -> {
            Object answer = resendChangeOtp(bank, request);
            return answer != null ? answer : Answers.fail("1", "There is no code to send again.");
        });
        // Also the forced new password after a login answered "-20" (ResetPassword.CreatePassword).
        server.on("change-password/new-password", request -> {
            Customer customer = bank.loggedIn(request);
            Change change = change(bank, customer, Step.PASSWORD);
            if (change == null && !customer.mustChangePassword) {
                return Answers.fail("1", "Please verify your mobile number and security answer first.");
            }
            String password = request.fields.get("password");
            if (!validPassword(password)) {
                return Answers.fail("2", "Your password must have at least 6 characters, with a letter and a digit.");
            }
            customer.password = password;
            customer.mustChangePassword = false;
            state(bank).changes.remove(customer.id);
            return Answers.ok("Your password has been changed.", null);
        });
    }

    /** Resends the code pending for this login session's change of password; null when none is. */
    static Object resendChangeOtp(Bank bank, Request request) throws Bank.SessionExpired {
        Customer customer = bank.loggedIn(request);
        Change change = change(bank, customer, Step.CODE);
        if (change == null) {
            return null;
        }
        if (change.resends >= state(bank).settings.maxOtpResends) {
            return Answers.fail("1", "You have asked for a new code too many times.");
        }
        change.resends++;
        bank.sendOtp(change.otpKey);
        return Answers.ok("A new code has been sent to your mobile number.", null);
    }

    /**
     * A forgotten-username request from ForgotUsernameStep1 (it carries "from" and
     * "card_serial_num"): kept with a reference number that the screen shows; null for other
     * contact forms.
     */
    static Object forgotUsernameRequest(Bank bank, Request request) {
        if (!request.fields.containsKey("from") || !request.fields.containsKey("card_serial_num")) {
            return null;
        }
        String name = request.get("name");
        String mobile = request.get("mobile");
        String serial = request.get("card_serial_num");
        if (name.isEmpty()) {
            return Answers.fail("2", "Please enter your name.");
        }
        if (!mobile.matches("9715\\d{8}")) {
            return Answers.fail("2", "Please enter a valid mobile number.");
        }
        if (!serial.isEmpty() && serial.length() != 10) {
            return Answers.fail("2", "The card serial number has 10 characters.");
        }
        State state = state(bank);
        String reference = "FU" + state.nextRequest++;
        Customer byCard = null;
        for (Customer customer : bank.customers) {
            if (!serial.isEmpty() && serial.equalsIgnoreCase(customer.cardSerial)) {
                byCard = customer;
            }
        }
        state.supportRequests.add(Answers.map("request_id", reference, "from", request.get("from"),
                "name", name, "mobile", mobile, "card_serial_num", serial,
                "enquiry", request.get("enquiry"), "comments", request.get("comments"),
                "customer_id", byCard == null ? null : byCard.id));
        return Answers.ok("Your request has been sent. Our team will call you on +" + mobile + ".",
                Answers.map("request_id", reference));
    }

    /** The support requests kept so far, oldest first. */
    public static List<Map<String, Object>> supportRequests(Bank bank) {
        return state(bank).supportRequests;
    }

    private static Object startRecovery(Bank bank, Customer customer, String hashName) {
        State state = state(bank);
        if (state.blocked.contains(customer.id)) {
            return Answers.fail("1", "Your account is blocked for an online reset after too many wrong "
                    + "attempts. Please contact us to unblock it.");
        }
        String hash = bank.newHash();
        state.recoveries.put(hash, new Recovery(customer.id, hash));
        bank.sendOtp(hash);
        String mobile = customer.mobile != null ? customer.mobile : state.settings.legacyContactNumbers.get(customer.id);
        if ("hash".equals(hashName)) {
            return Answers.ok("A one-time code has been sent to your mobile number.", Answers.map(
                    "hash", hash, "mobile", masked(mobile), "username", customer.username,
                    "card_serial_num", customer.cardSerial,
                    "resend_limit", String.valueOf(state.settings.maxOtpResends)));
        }
        return Answers.ok("A one-time code has been sent to your mobile number.", Answers.map("hash_id", hash));
    }

    private static Object resend(Bank bank, String hash, String hashName) {
        Recovery recovery = recovery(bank, hash, Step.CODE);
        if (recovery == null) {
            return Answers.fail("1", "Your request has expired. Please start again.");
        }
        int left = state(bank).settings.maxOtpResends - recovery.resends;
        if (left <= 0) {
            return Answers.fail("1", "You have asked for a new code too many times.");
        }
        recovery.resends++;
        bank.sendOtp(recovery.otpKey);
        return Answers.ok("A new code has been sent to your mobile number.",
                Answers.map(hashName, hash, "resend_remaining", String.valueOf(left - 1)));
    }

    /** The recovery under this hash when it waits for the given step. */
    private static Recovery recovery(Bank bank, String hash, Step step) {
        Recovery recovery = state(bank).recoveries.get(hash);
        return recovery != null && recovery.step == step ? recovery : null;
    }

    /** Moves the recovery to its next step under a new hash, so an old hash cannot be replayed. */
    private static String advance(Bank bank, String oldHash, Recovery recovery, Step next) {
        String hash = bank.newHash();
        state(bank).recoveries.remove(oldHash);
        state(bank).recoveries.put(hash, recovery);
        recovery.step = next;
        return hash;
    }

    private static Change change(Bank bank, Customer customer, Step step) {
        Change change = state(bank).changes.get(customer.id);
        return change != null && change.step == step ? change : null;
    }

    private static List<Map<String, Object>> questions(Customer customer) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Customer.SecurityAnswer answer : customer.securityAnswers) {
            list.add(Answers.map("id", answer.qid, "question", answer.question));
        }
        return list;
    }

    private static boolean rightAnswer(Customer customer, String qid, String answer) {
        Customer.SecurityAnswer expected = customer.question(qid);
        return expected != null && expected.answer.trim().equalsIgnoreCase(answer.trim());
    }

    /** The rules the password screens state: six characters or more, with a letter and a digit. */
    static boolean validPassword(String password) {
        return password != null && password.length() >= 6 && password.matches(".*[a-zA-Z].*")
                && password.matches(".*\\d.*");
    }

    /** "+971 55XXXX321": the number the code went to, as the screen shows it. */
    private static String masked(String mobile) {
        if (mobile == null || mobile.length() != 9) {
            return "your registered mobile number";
        }
        return "+971 " + mobile.substring(0, 2) + "XXXX" + mobile.substring(6);
    }

    /**
     * A new password or PIN also lifts a login block of wrong passwords, and a forced change of
     * password is then done.
     */
    private static void unblock(Bank bank, Customer customer) {
        customer.blocked = false;
        customer.mustChangePassword = false;
        AuthEndpoints.state(bank).failedLogins.remove(customer.id);
    }
}
