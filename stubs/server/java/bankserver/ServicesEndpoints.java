package bankserver;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.Reader;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Stand-in of the bank's server, not the real one: the services a customer reaches from the
 * dashboard and the profile. Updating the Emirates ID after login (front, back, then the selfie
 * that the migration area's migration/selfie keeps; reading the card is what no served package
 * does, so the back's answer is the identity the server holds for the customer); the salary
 * advance (eligibility, charge, a code by SMS, the advance credited to the card); contacting the
 * support team (enquiry types, the customer's contact details, requests with reference numbers and
 * a daily limit); and the customer's notification list.
 */
public final class ServicesEndpoints {

    private static final DateTimeFormatter SHOWN = DateTimeFormatter.ofPattern("dd MMM yyyy, hh:mm a", Locale.US);
    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");

    private ServicesEndpoints() {
    }

    /** State of the area: uploads, advances, contact requests and notifications, by customer id. */
    public static final class State {
        final List<Map<String, Object>> enquiries = new ArrayList<>();
        final int requestsPerDay;
        final Map<String, Object> loan;
        final Map<String, IdUpdate> idUpdates = new HashMap<>();
        final Map<String, Offer> offers = new HashMap<>();
        final Map<String, Charge> charges = new HashMap<>();
        /** Customers who took an advance that their next salary has not paid back yet. */
        final Map<String, String> advances = new HashMap<>();
        final List<ContactRequest> requests = new ArrayList<>();
        final Map<String, String> companies = new HashMap<>();
        final Map<String, List<Map<String, Object>>> notifications = new HashMap<>();
        int nextRequest = 100001;
        int nextAdvance = 20260001;

        @SuppressWarnings("unchecked")
        State() {
            try (Reader reader = Bank.open("services.json")) {
                Map<String, Object> data = new Gson().fromJson(reader, Map.class);
                enquiries.addAll((List<Map<String, Object>>) data.get("enquiries"));
                requestsPerDay = ((Number) data.get("requests_per_day")).intValue();
                loan = (Map<String, Object>) data.get("loan");
                Map<String, List<Map<String, Object>>> seeded = (Map<String, List<Map<String, Object>>>) data.get("notifications");
                for (Map.Entry<String, List<Map<String, Object>>> entry : seeded.entrySet()) {
                    notifications.put(entry.getKey(), new ArrayList<>(entry.getValue()));
                }
            } catch (IOException e) {
                throw new IllegalStateException("stubs/server/data/services.json", e);
            }
        }

        int loanInt(String key) {
            return ((Number) loan.get(key)).intValue();
        }
    }

    /** One update of the Emirates ID: the photos received so far. */
    static final class IdUpdate {
        byte[] front;
        byte[] back;
        /** The selfie the customer had before this update's back photo: a new one must follow. */
        byte[] selfieBefore;
    }

    /** The advance the customer may take, as the eligibility answer gave it. */
    static final class Offer {
        final String customerId;
        final int min;
        final int max;

        Offer(String customerId, int min, int max) {
            this.customerId = customerId;
            this.min = min;
            this.max = max;
        }
    }

    /** One priced advance, from its charge to the code that confirms it. */
    static final class Charge {
        final String customerId;
        final int amount;
        final double fee;
        int resendsLeft;
        int wrongCodes;
        boolean codeSent;

        Charge(String customerId, int amount, double fee) {
            this.customerId = customerId;
            this.amount = amount;
            this.fee = fee;
        }
    }

    /** A request to the support team. */
    public static final class ContactRequest {
        public final String requestId;
        /** The logged-in customer's id, or null for a request sent before login. */
        public final String customerId;
        public final String mobile;
        public final LocalDate date;
        public final Map<String, String> fields;

        ContactRequest(String requestId, String customerId, String mobile, Map<String, String> fields) {
            this.requestId = requestId;
            this.customerId = customerId;
            this.mobile = mobile;
            this.date = LocalDate.now();
            this.fields = fields;
        }
    }

    public static State state(Bank bank) {
        return bank.area(State.class, State::new);
    }

    /** The requests the support team has received, oldest first. */
    public static List<ContactRequest> contactRequests(Bank bank) {
        return state(bank).requests;
    }

    /**
     * Adds a notification to the top of the customer's list (the list screen shows it as
     * "title - description"; navigateTo "RAK" with a transfer id as entityId opens that transfer).
     */
    public static void notify(Bank bank, Customer customer, String title, String description, String navigateTo, String entityId) {
        state(bank).notifications.computeIfAbsent(customer.id, k -> new ArrayList<>()).add(0, Answers.map(
                "title", title,
                "description", description,
                "updated_at", LocalDateTime.now().format(SHOWN),
                "navigate_to", navigateTo,
                "entity_id", entityId));
    }

    static void register(BankServer server) {
        server.share("eid/front", request -> !request.get("type").equals("migration"),
                request -> eidFront(server, request));
        server.share("eid/back", request -> !request.get("type").equals("migration"),
                request -> eidBack(server, request));
        server.on("eid/selfie", request -> submitSelfie(server, request));

        server.on("loan/eligibility", request -> eligibility(server, request));
        server.on("loan/charge", request -> charge(server, request));
        server.on("loan/otp", request -> loanOtp(server, request));
        server.on("loan/resend-otp", request -> resendLoanOtp(server, request));
        server.on("loan/verify-otp", request -> verifyLoanOtp(server, request));

        server.on("contact/enquiries", request -> Answers.ok("Enquiries", state(server.bank).enquiries));
        server.on("contact/details", request -> contactDetails(server, request));
        // The forgotten-username request (card_serial_num) is the password area's case of contact.
        server.share("contact", request -> !request.fields.containsKey("card_serial_num"), request -> contact(server, request));

        server.on("notifications", request -> notifications(server, request));

        // The login answer offers the advance ("show_aas_offer") to a customer who can take one.
        AuthEndpoints.state(server.bank).loginFields.add((customer, data) -> {
            boolean offer = advanceLimit(server.bank, customer) != null;
            data.put("aas_offer", offer);
            data.put("show_aas_offer", offer);
        });
    }



    // Emirates ID update (logged in)

    /** eid/front {emirates_image_front, type ""}: starts an update. "2" nothing readable came. */
    private static Object eidFront(BankServer server, Request request) throws Bank.SessionExpired {
        Customer customer = server.bank.loggedIn(request);
        byte[] image = request.files.get("emirates_image_front");
        if (image == null || image.length == 0) {
            return Answers.fail("2", "We could not read your Emirates ID. Please take the photo again.");
        }
        IdUpdate update = new IdUpdate();
        update.front = image;
        state(server.bank).idUpdates.put(customer.id, update);
        return Answers.ok("We have received the front of your Emirates ID.", null);
    }

    /**
     * eid/back {emirates_image_back, type ""}: the answer is what the card says, i.e. the identity
     * the server holds for the customer. "2" nothing readable came, "3" no front photo first.
     */
    private static Object eidBack(BankServer server, Request request) throws Bank.SessionExpired {
        Customer customer = server.bank.loggedIn(request);
        IdUpdate update = state(server.bank).idUpdates.get(customer.id);
        if (update == null) {
            return Answers.fail("3", "Please take a photo of the front of your Emirates ID first.");
        }
        byte[] image = request.files.get("emirates_image_back");
        if (image == null || image.length == 0) {
            return Answers.fail("2", "We could not read your Emirates ID. Please take the photo again.");
        }
        update.back = image;
        update.selfieBefore = NumberMigrationEndpoints.selfie(server.bank, customer);
        Map<String, Object> identity = NumberMigrationEndpoints.state(server.bank).identities.get(customer.id);
        int space = customer.fullName.indexOf(' ');
        return Answers.ok("We have read your Emirates ID.", Answers.map(
                "first_name", space < 0 ? customer.fullName : customer.fullName.substring(0, space),
                "last_name", space < 0 ? "" : customer.fullName.substring(space + 1),
                "nationality", customer.nationalityName,
                "country", customer.nationalityName,
                "emirates_id", identity == null ? "" : identity.get("emirates_id"),
                "dob", identity == null ? "" : identity.get("dob"),
                "emirates_expiry", identity == null ? "" : identity.get("emirates_expiry"),
                "gender", identity == null ? "" : identity.get("gender"),
                "card_number", "",
                "hash_id", ""));
    }

    /**
     * eid/selfie (): sends the update to be checked once the front, the back and a new selfie
     * (migration/selfie, after the back) are in; the customer's Emirates ID is then "pending".
     * "2" a photo is missing.
     */
    private static Object submitSelfie(BankServer server, Request request) throws Bank.SessionExpired {
        Customer customer = server.bank.loggedIn(request);
        IdUpdate update = state(server.bank).idUpdates.get(customer.id);
        byte[] selfie = NumberMigrationEndpoints.selfie(server.bank, customer);
        if (update == null || update.back == null) {
            return Answers.fail("2", "Please take the photos of your Emirates ID first.");
        }
        if (selfie == null || selfie == update.selfieBefore) {
            return Answers.fail("2", "Please take your selfie first.");
        }
        state(server.bank).idUpdates.remove(customer.id);
        customer.eidStatus = "pending";
        notify(server.bank, customer, "Emirates ID received",
                "We have received your new Emirates ID and are checking it.", "", "0");
        return Answers.ok("Thank you. We are checking your Emirates ID.", null);
    }

    // Salary advance

    /**
     * The largest advance the customer may take (half the last salary credit, in steps), or null
     * when none: the card is not active, the Emirates ID is not verified, an advance is still
     * open, or no salary has come to the card.
     */
    private static Integer advanceLimit(Bank bank, Customer customer) {
        State state = state(bank);
        if (!"active".equals(customer.cardStatus) || !"verified".equals(customer.eidStatus)
                || state.advances.containsKey(customer.id)) {
            return null;
        }
        Double salary = null;
        for (Customer.Transaction transaction : customer.transactions) {
            if ("credit".equals(transaction.type) && transaction.description.toLowerCase(Locale.US).contains("salary")
                    && !transaction.description.toLowerCase(Locale.US).contains("advance")) {
                salary = Double.parseDouble(transaction.amount);
            }
        }
        if (salary == null) {
            return null;
        }
        int step = state.loanInt("step");
        int limit = (int) (salary * ((Number) state.loan.get("share_of_salary")).doubleValue()) / step * step;
        return limit >= state.loanInt("min_amount") ? limit : null;
    }

    /**
     * loan/eligibility (): the offer the advance screens start from (CheckEligibilityPojo:
     * advance_amount, min_amount, their messages, hashed_id, eligibility_status).
     */
    private static Object eligibility(BankServer server, Request request) throws Bank.SessionExpired {
        Customer customer = server.bank.loggedIn(request);
        State state = state(server.bank);
        Integer limit = advanceLimit(server.bank, customer);
        if (limit == null) {
            return Answers.ok(state.advances.containsKey(customer.id)
                    ? "You already have a salary advance. You can take a new one after your next salary."
                    : "You are not eligible for a salary advance yet.", Answers.map(
                    "eligibility_status", false, "advance_amount", 0, "min_amount", 0,
                    "advance_amount_msg", "", "min_amount_msg", "", "hashed_id", ""));
        }
        int min = state.loanInt("min_amount");
        String hash = server.bank.newHash();
        state.offers.put(hash, new Offer(customer.id, min, limit));
        return Answers.ok("You can take a salary advance.", Answers.map(
                "eligibility_status", true,
                "advance_amount", limit,
                "advance_amount_msg", "You can take up to AED " + String.format(Locale.US, "%,d", limit) + ".",
                "min_amount", min,
                "min_amount_msg", "The smallest advance is AED " + min + ".",
                "hashed_id", hash));
    }

    /**
     * loan/charge {hash_id (the offer), amount}: the fee and the card's balance once the advance
     * is credited and the fee taken; hashed_id names this priced advance. "1" out of range or
     * the offer has ended.
     */
    private static Object charge(BankServer server, Request request) throws Bank.SessionExpired {
        Customer customer = server.bank.loggedIn(request);
        State state = state(server.bank);
        Offer offer = state.offers.get(request.get("hash_id"));
        if (offer == null || !offer.customerId.equals(customer.id) || advanceLimit(server.bank, customer) == null) {
            return Answers.fail("1", "This offer has ended. Please start again.");
        }
        int amount;
        try {
            amount = Integer.parseInt(request.get("amount"));
        } catch (NumberFormatException e) {
            amount = -1;
        }
        if (amount < offer.min || amount > offer.max) {
            return Answers.fail("1", "Please choose an amount from AED " + offer.min + " to AED " + offer.max + ".");
        }
        double fee = ((Number) state.loan.get("fee")).doubleValue();
        String hash = server.bank.newHash();
        state.charges.put(hash, new Charge(customer.id, amount, fee));
        return Answers.ok("Charge", Answers.map(
                "fee", money(fee),
                "balance", money(customer.balance + amount - fee),
                "actual_balance", money(customer.balance),
                "bal_currency", state.loan.get("currency"),
                "hashed_id", hash));
    }

    private static String money(double value) {
        return String.format(Locale.US, "%,.2f", value);
    }

    /** The customer's priced advance named by hash_id, or null. */
    private static Charge charge(BankServer server, Request request, Customer customer) {
        Charge charge = state(server.bank).charges.get(request.get("hash_id"));
        return charge != null && charge.customerId.equals(customer.id) ? charge : null;
    }

    /** loan/otp {hash_id}: sends the code that confirms the advance. */
    private static Object loanOtp(BankServer server, Request request) throws Bank.SessionExpired {
        Customer customer = server.bank.loggedIn(request);
        Charge charge = charge(server, request, customer);
        if (charge == null) {
            return Answers.fail("1", "This offer has ended. Please start again.");
        }
        charge.codeSent = true;
        charge.resendsLeft = state(server.bank).loanInt("resends");
        server.bank.sendOtp(request.get("hash_id"));
        return Answers.ok("We have sent a code to your mobile number.", Answers.map(
                "hashed_id", request.get("hash_id"), "resend_remaining", String.valueOf(charge.resendsLeft)));
    }

    /** loan/resend-otp {hash_id}: a new code while resends are left. */
    private static Object resendLoanOtp(BankServer server, Request request) throws Bank.SessionExpired {
        Customer customer = server.bank.loggedIn(request);
        Charge charge = charge(server, request, customer);
        if (charge == null || !charge.codeSent) {
            return Answers.fail("1", "This offer has ended. Please start again.");
        }
        if (charge.resendsLeft == 0) {
            return Answers.fail("1", "You cannot ask for another code.");
        }
        charge.resendsLeft--;
        server.bank.sendOtp(request.get("hash_id"));
        return Answers.ok("We have sent you a new code.", Answers.map(
                "hashed_id", request.get("hash_id"), "resend_remaining", String.valueOf(charge.resendsLeft)));
    }

    /**
     * loan/verify-otp {hash_id, otp}: the right code credits the advance to the card (the fee is
     * taken from it) and gives the reference code. "1" wrong code (try again), "2" the advance
     * cannot go on (too many wrong codes, or it has ended).
     */
    private static Object verifyLoanOtp(BankServer server, Request request) throws Bank.SessionExpired {
        Customer customer = server.bank.loggedIn(request);
        State state = state(server.bank);
        Charge charge = charge(server, request, customer);
        if (charge == null || !charge.codeSent || state.advances.containsKey(customer.id)) {
            return Answers.fail("2", "This advance request has ended.");
        }
        if (!server.bank.checkOtp(request.get("hash_id"), request.get("otp"))) {
            charge.wrongCodes++;
            if (charge.wrongCodes >= state.loanInt("wrong_codes")) {
                state.charges.remove(request.get("hash_id"));
                return Answers.fail("2", "You have entered a wrong code too many times.");
            }
            return Answers.fail("1", "The code you entered is incorrect. Please try again.");
        }
        state.charges.remove(request.get("hash_id"));
        String reference = "SA" + state.nextAdvance++;
        state.advances.put(customer.id, reference);
        customer.balance += charge.amount - charge.fee;
        String today = LocalDate.now().toString();
        customer.transactions.add(transaction(today, "Salary advance " + reference, charge.amount, "credit"));
        customer.transactions.add(transaction(today, "Salary advance fee", charge.fee, "debit"));
        String message = "Your salary advance of AED " + money(charge.amount) + " has been credited to your card.";
        notify(server.bank, customer, "Salary advance", message, "", "0");
        return Answers.ok(message, Answers.map("ref_code", reference));
    }

    private static Customer.Transaction transaction(String date, String description, double amount, String type) {
        Customer.Transaction transaction = new Customer.Transaction();
        transaction.date = date;
        transaction.description = description;
        transaction.amount = String.format(Locale.US, "%.2f", amount);
        transaction.type = type;
        return transaction;
    }

    // Contact

    /** contact/details {v, platform}: what the after-login contact form is filled with. */
    private static Object contactDetails(BankServer server, Request request) throws Bank.SessionExpired {
        Customer customer = server.bank.loggedIn(request);
        State state = state(server.bank);
        return Answers.ok("Contact details", Answers.map(
                "name", customer.fullName,
                "card_serial_number", customer.cardSerial,
                "company", state.companies.getOrDefault(customer.id, ""),
                "mobile", customer.mobile == null ? "" : customer.mobile,
                "email", customer.email == null || customer.email.isEmpty() ? null : customer.email,
                "subject", state.enquiries));
    }

    /**
     * contact: a request to the support team, before login (the contact form; a lost number with
     * its hash_id; a forgotten username with card_serial_num) or after it (the session tells who).
     * Gives a reference number. "1" the day's limit of requests for this customer or number is
     * reached, "2" a field the team cannot use.
     */
    private static Object contact(BankServer server, Request request) throws Bank.SessionExpired {
        State state = state(server.bank);
        Customer customer = request.token.isEmpty() ? null : server.bank.loggedIn(request);
        String mobile = request.get("mobile").replaceAll("\\D", "");
        if (mobile.length() == 12 && mobile.startsWith("971")) {
            mobile = mobile.substring(3);
        }
        if (!mobile.matches("5\\d{8}")) {
            return Answers.fail("2", "Please enter a valid mobile number.");
        }
        if (request.has("email") && !EMAIL.matcher(request.get("email")).matches()) {
            return Answers.fail("2", "Please enter a valid email address.");
        }
        if (request.has("subject")) {
            Map<String, Object> enquiry = null;
            for (Map<String, Object> e : state.enquiries) {
                if (e.get("key").equals(request.get("subject"))) {
                    enquiry = e;
                }
            }
            if (enquiry == null || request.has("sub_type") && !hasSub(enquiry, request.get("sub_type"))) {
                return Answers.fail("2", "Please choose an enquiry.");
            }
        }
        int today = 0;
        for (ContactRequest earlier : state.requests) {
            boolean same = customer != null ? customer.id.equals(earlier.customerId) : mobile.equals(earlier.mobile);
            if (same && earlier.date.equals(LocalDate.now())) {
                today++;
            }
        }
        if (today >= state.requestsPerDay) {
            return Answers.fail("1", "You have already sent " + state.requestsPerDay
                    + " requests today. Our team will contact you soon.");
        }
        String reference = "CR" + state.nextRequest++;
        state.requests.add(new ContactRequest(reference, customer == null ? null : customer.id, mobile, new HashMap<>(request.fields)));
        if (customer != null) {
            if (request.has("company")) {
                state.companies.put(customer.id, request.get("company"));
            }
            notify(server.bank, customer, "Request " + reference,
                    "We have received your request. Our team will contact you soon.", "", "0");
        }
        return Answers.ok("Thank you for contacting us.<br>Your reference number is " + reference
                + ". Our team will call you within 2 working days.", Answers.map("request_id", reference));
    }

    @SuppressWarnings("unchecked")
    private static boolean hasSub(Map<String, Object> enquiry, String key) {
        for (Map<String, Object> sub : (List<Map<String, Object>>) enquiry.get("sub")) {
            if (sub.get("key").equals(key)) {
                return true;
            }
        }
        return false;
    }

    // Notifications

    /** notifications {}: the customer's notifications, newest first; none gives no list and a msg. */
    private static Object notifications(BankServer server, Request request) throws Bank.SessionExpired {
        Customer customer = server.bank.loggedIn(request);
        List<Map<String, Object>> list = state(server.bank).notifications.get(customer.id);
        if (list == null || list.isEmpty()) {
            return Answers.ok("You have no notifications yet.", null);
        }
        return Answers.ok("Notifications", list);
    }
}
