package bankserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.Reader;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Stand-in of the bank's server, not the real one: the card area. It blocks and unblocks the card
 * (unblocking only after a right security answer in the same session), takes card statement
 * requests for the customer's e-mail, keeps the SMS alert subscriptions, serves the profile with
 * its cities and updates it, and keeps the transfer count of the loyalty card
 * ("Send 4 transfers, get 1 free"). The card's status is Customer.cardStatus, which check-balance
 * reports.
 */
public final class CardEndpoints {

    private static final DateTimeFormatter APP_DATE = DateTimeFormatter.ofPattern("yyyy/MM/dd", Locale.US);
    private static final DateTimeFormatter SHOWN_DATE = DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.US);
    private static final Pattern EMAIL = Pattern.compile("[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}");

    private CardEndpoints() {
    }

    /** One statement the customer asked for: its dates, where it goes and how many rows it holds. */
    public static final class Statement {
        public final LocalDate from;
        public final LocalDate to;
        public final String email;
        public final int transactions;

        Statement(LocalDate from, LocalDate to, String email, int transactions) {
            this.from = from;
            this.to = to;
            this.email = email;
            this.transactions = transactions;
        }
    }

    /** SMS alert subscriptions of one customer: the day each began, null while not subscribed. */
    public static final class Alerts {
        public LocalDate salary;
        public LocalDate transaction;
    }

    /** State of the card area, kept per server and keyed by customer id. */
    public static final class State {
        /** City id -> name, in the order the profile lists them (data/card.json). */
        public final Map<String, String> cities = new LinkedHashMap<>();
        public final List<String> statementPeriods = new ArrayList<>();
        public final int loyaltyCycle;
        public final Map<String, List<Statement>> statements = new HashMap<>();
        public final Map<String, Alerts> alerts = new HashMap<>();
        /** Transfers counted for the loyalty card. */
        public final Map<String, Integer> transfers = new HashMap<>();
        /** Session token -> customer id, for sessions whose security answer was right. */
        final Map<String, String> unblockAllowed = new HashMap<>();

        State() {
            try (Reader reader = Bank.open("card.json")) {
                JsonObject data = new Gson().fromJson(reader, JsonObject.class);
                for (Map.Entry<String, JsonElement> city : data.getAsJsonObject("cities").entrySet()) {
                    cities.put(city.getKey(), city.getValue().getAsString());
                }
                for (JsonElement period : data.getAsJsonArray("statement_periods")) {
                    statementPeriods.add(period.getAsString());
                }
                loyaltyCycle = data.get("loyalty_cycle").getAsInt();
            } catch (IOException e) {
                throw new IllegalStateException("stubs/server/data/card.json", e);
            }
        }

        public Alerts alerts(Customer customer) {
            return alerts.computeIfAbsent(customer.id, k -> new Alerts());
        }
    }

    public static State state(Bank bank) {
        return bank.area(State.class, State::new);
    }

    static void register(BankServer server) {
        Bank bank = server.bank;
        server.on("card/block", request -> block(bank, bank.loggedIn(request)));
        server.on("unblock-card/questions", request -> unblockQuestions(bank.loggedIn(request)));
        server.on("unblock-card/security-answer", request -> checkAnswer(bank, request, bank.loggedIn(request)));
        server.on("card/unblock", request -> unblock(bank, request, bank.loggedIn(request)));
        server.on("statement", request -> statement(bank, request, bank.loggedIn(request)));
        server.on("sms-service", request -> smsStatus(bank.loggedIn(request), "SMS alerts", state(bank)));
        server.on("sms-service/subscribe", request -> subscribe(bank, request, bank.loggedIn(request)));
        server.on("profile", request -> profile(server, bank.loggedIn(request)));
        server.on("profile/update", request -> updateProfile(bank, request, bank.loggedIn(request)));
        AuthEndpoints.state(bank).loginFields.add((customer, data) -> loyaltyFields(bank, customer, data));
    }

    // Loyalty.

    /** Counts one transfer the customer has made (called by the transfer area). */
    public static void countTransfer(Bank bank, Customer customer) {
        state(bank).transfers.merge(customer.id, 1, Integer::sum);
    }

    /**
     * The loyalty card's fields: is_first_trn while no transfer has been made, trn_done_count the
     * transfers of the current cycle (0 to 4; at 4 the next transfer is the free one).
     */
    public static void loyaltyFields(Bank bank, Customer customer, Map<String, Object> data) {
        State state = state(bank);
        int made = state.transfers.getOrDefault(customer.id, 0);
        data.put("is_first_trn", made == 0);
        data.put("trn_done_count", made % state.loyaltyCycle);
    }

    // Block and unblock.

    /** card/block (): codes "1" already blocked or not active yet. */
    private static Object block(Bank bank, Customer customer) {
        if ("blocked".equals(customer.cardStatus)) {
            return Answers.fail("1", "Your card is already blocked.");
        }
        if (!"active".equals(customer.cardStatus)) {
            return Answers.fail("1", "Your card is not active yet, so it cannot be blocked.");
        }
        customer.cardStatus = "blocked";
        state(bank).unblockAllowed.values().removeIf(customer.id::equals);
        return Answers.ok("Your card ending in " + customer.lastFourDigits()
                + " has been blocked. No one can use it until you unblock it.", null);
    }

    /** unblock-card/questions (): the customer's security questions [{id, question}]. */
    private static Object unblockQuestions(Customer customer) {
        if (!"blocked".equals(customer.cardStatus)) {
            return Answers.fail("1", "Your card is not blocked.");
        }
        List<Map<String, Object>> questions = new ArrayList<>();
        for (Customer.SecurityAnswer answer : customer.securityAnswers) {
            questions.add(Answers.map("id", answer.qid, "question", answer.question));
        }
        return Answers.ok("Security questions", questions);
    }

    /**
     * unblock-card/security-answer {ans, qid}: a right answer (case and outer spaces aside) lets
     * this session unblock the card; code "2" wrong answer.
     */
    private static Object checkAnswer(Bank bank, Request request, Customer customer) {
        Customer.SecurityAnswer question = customer.question(request.get("qid"));
        if (question == null) {
            return Answers.fail("1", "Please answer one of your security questions.");
        }
        if (!question.answer.trim().equalsIgnoreCase(request.get("ans"))) {
            return Answers.fail("2", "The answer you entered is not correct.");
        }
        state(bank).unblockAllowed.put(request.token, customer.id);
        return Answers.ok("Your answer is correct.", null);
    }

    /** card/unblock (): only after a right security answer in this session; code "1" otherwise. */
    private static Object unblock(Bank bank, Request request, Customer customer) {
        State state = state(bank);
        if (!customer.id.equals(state.unblockAllowed.get(request.token))) {
            return Answers.fail("1", "Please answer your security question before unblocking your card.");
        }
        if (!"blocked".equals(customer.cardStatus)) {
            return Answers.fail("1", "Your card is not blocked.");
        }
        state.unblockAllowed.remove(request.token);
        customer.cardStatus = "active";
        return Answers.ok("Your card ending in " + customer.lastFourDigits()
                + " has been unblocked. You can use it again.", null);
    }

    // Statements.

    /**
     * statement {r_from_date ("from_to" | "period"), from_date, to_date (yyyy/MM/dd), period
     * ("3" | "6" | "12" months), email, delivery_method, delivery_options, mobile, address}: the
     * statement of the card's transactions between the dates goes to the e-mail. Code "1" for a
     * wrong date range, period or e-mail.
     */
    private static Object statement(Bank bank, Request request, Customer customer) {
        State state = state(bank);
        LocalDate today = LocalDate.now();
        LocalDate from;
        LocalDate to;
        String type = request.get("r_from_date");
        if (type.equals("from_to")) {
            try {
                from = LocalDate.parse(request.get("from_date"), APP_DATE);
                to = LocalDate.parse(request.get("to_date"), APP_DATE);
            } catch (DateTimeParseException e) {
                return Answers.fail("1", "Please choose the dates of your statement.");
            }
            if (from.isAfter(to) || to.isAfter(today)) {
                return Answers.fail("1", "Please choose a start date before the end date, and no date after today.");
            }
        } else if (type.equals("period") && state.statementPeriods.contains(request.get("period"))) {
            to = today;
            from = today.minusMonths(Integer.parseInt(request.get("period"))).plusDays(1);
        } else {
            return Answers.fail("1", "Please choose the period of your statement.");
        }
        String email = request.get("email");
        if (!EMAIL.matcher(email).matches()) {
            return Answers.fail("1", "Please enter a valid e-mail address.");
        }
        int rows = 0;
        for (Customer.Transaction transaction : customer.transactions) {
            LocalDate day = LocalDate.parse(transaction.date);
            if (!day.isBefore(from) && !day.isAfter(to)) {
                rows++;
            }
        }
        state.statements.computeIfAbsent(customer.id, k -> new ArrayList<>()).add(new Statement(from, to, email, rows));
        return Answers.ok("Your card statement from " + from.format(SHOWN_DATE) + " to " + to.format(SHOWN_DATE)
                + " (" + rows + (rows == 1 ? " transaction" : " transactions") + ") will be sent to <b>"
                + email + "</b> shortly.", null);
    }

    // SMS alerts.

    /**
     * The SMSService answer: s_status salary alerts (security alerts include them), t_status
     * security alerts for every transaction, the dates they began and the number they go to.
     */
    private static Object smsStatus(Customer customer, String msg, State state) {
        Alerts alerts = state.alerts(customer);
        String mobile = customer.mobile == null ? "" : customer.mobile;
        String shown = mobile.length() == 9
                ? "+971 " + mobile.substring(0, 2) + " " + mobile.substring(2, 5) + " " + mobile.substring(5)
                : mobile;
        return Answers.ok(msg, Answers.map(
                "frmt_mobile_no", shown,
                "mobile_no", mobile.isEmpty() ? "" : "971" + mobile,
                "s_status", alerts.salary != null || alerts.transaction != null,
                "t_status", alerts.transaction != null,
                "s_subscribed_date", alerts.salary == null ? "" : alerts.salary.format(SHOWN_DATE),
                "t_subscribed_date", alerts.transaction == null ? "" : alerts.transaction.format(SHOWN_DATE)));
    }

    /** sms-service/subscribe {service}: "transaction_alert" or "salary_alert"; code "1" refused. */
    private static Object subscribe(Bank bank, Request request, Customer customer) {
        State state = state(bank);
        Alerts alerts = state.alerts(customer);
        String service = request.get("service");
        if (customer.mobile == null) {
            return Answers.fail("1", "Please add your mobile number to receive SMS alerts.");
        }
        if (service.equals("transaction_alert")) {
            if (alerts.transaction != null) {
                return Answers.fail("1", "You are already subscribed to security alerts.");
            }
            alerts.transaction = LocalDate.now();
            return smsStatus(customer, "You are now subscribed to security alerts.", state);
        }
        if (service.equals("salary_alert")) {
            if (alerts.salary != null || alerts.transaction != null) {
                return Answers.fail("1", "You are already subscribed to salary alerts.");
            }
            alerts.salary = LocalDate.now();
            return smsStatus(customer, "You are now subscribed to salary alerts.", state);
        }
        return Answers.fail("1", "This SMS service is not available.");
    }

    // Profile.

    /** profile {}: the customer's details with the cities to choose from. */
    private static Object profile(BankServer server, Customer customer) {
        State state = state(server.bank);
        return Answers.ok("Profile", Answers.map(
                "show_eid_button", !"verified".equals(customer.eidStatus),
                "full_name", customer.fullName,
                "email", customer.email == null ? "" : customer.email,
                "mobile", customer.mobile == null ? "" : "+971" + customer.mobile,
                "nationality_icon", server.baseUrl() + "flags/" + customer.nationality + ".png",
                "card_num", "XXXX XXXX XXXX " + customer.lastFourDigits(),
                "last_four_digit", customer.lastFourDigits(),
                "cities", state.cities,
                "pobox", customer.pobox == null ? "" : customer.pobox,
                "city_id", customer.cityId == null ? "0" : customer.cityId,
                "address1", customer.address == null ? "" : customer.address));
    }

    /** profile/update {address1, city_id, email, pobox}: code "1" for a missing or wrong field. */
    private static Object updateProfile(Bank bank, Request request, Customer customer) {
        State state = state(bank);
        if (!EMAIL.matcher(request.get("email")).matches()) {
            return Answers.fail("1", "Please enter a valid e-mail address.");
        }
        if (!request.has("address1")) {
            return Answers.fail("1", "Please enter your address.");
        }
        if (!state.cities.containsKey(request.get("city_id"))) {
            return Answers.fail("1", "Please choose your city.");
        }
        customer.email = request.get("email");
        customer.address = request.get("address1");
        customer.cityId = request.get("city_id");
        customer.pobox = request.get("pobox");
        return Answers.ok("Your profile has been updated.", null);
    }
}
