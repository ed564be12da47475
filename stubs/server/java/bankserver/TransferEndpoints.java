/*
 * Each handler registered here first resolves the logged-in customer through bank.loggedIn, then
 * reads and changes the one State that state(bank) gives. A bank transfer goes from
 * transfer/charge to transfer/create and straight into execute. A cash pick-up goes through
 * transfer/request-otp, which stores the transfer with status "otp", and then transfer/submit-otp,
 * which calls execute once the code is right. History, status, receipt and repeat settle a pending
 * transfer only when they look it up.
 */
package bankserver;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in of the bank's server, not the real one: the money-transfer area. It keeps each
 * customer's beneficiaries (not verified until their one-time code is entered, then active, or
 * removed), searches a bank and branch directory, prices a transfer from the country's rate and the
 * fee of its payout type, and keeps the transfers: a bank transfer is made at once, a cash pick-up
 * after its one-time code; both debit the customer's balance, start "pending" and are paid out
 * ("successful") once settle_after_seconds have passed. The three transfer calls carry the app's
 * request signature (request_hash), which is computed again here; a transfer whose signature does
 * not match is refused. Seed data: data/transfer.json.
 */
public final class TransferEndpoints {

    private TransferEndpoints() {
    }

    /** One destination country of data/transfer.json. */
    public static final class Country {
        @SerializedName("country_code") public String code;
        @SerializedName("country_code_3") public String code3;
        @SerializedName("country_name") public String name;
        @SerializedName("currency_code") public String currency;
        @SerializedName("routing_scheme") public String routingScheme;
        /** "live" when the payout type is offered. */
        public String bank;
        public String cash;
        public Map<String, Double> rates;
        @SerializedName("account_min") public int accountMin;
        @SerializedName("account_max") public int accountMax;
        @SerializedName("cash_pickup_text") public String cashPickupText;
        /** The fields of the bank search form (RAKV2FieldPojo.Params). */
        public List<Map<String, String>> params;
        /** The fields of a search result that a new beneficiary keeps (RAKV2SearchPojo.Fields). */
        public List<Map<String, String>> fields;

        boolean offers(String kind) {
            return "live".equalsIgnoreCase("cash".equals(kind) ? cash : bank);
        }
    }

    /** data/transfer.json as read. */
    static final class Seed {
        @SerializedName("max_beneficiaries") int maxBeneficiaries;
        @SerializedName("min_amount") double minAmount;
        @SerializedName("max_amount") double maxAmount;
        Map<String, Double> fees;
        @SerializedName("resend_limit") int resendLimit;
        @SerializedName("otp_attempts") int otpAttempts;
        @SerializedName("settle_after_seconds") long settleAfterSeconds;
        @SerializedName("show_agent_code") boolean showAgentCode;
        LinkedHashMap<String, String> purposes;
        List<Country> countries;
        @SerializedName("cash_pickup_link") String cashPickupLink;
        List<Map<String, String>> banks;
        List<Map<String, String>> beneficiaries;
        /**
         * Past transfers of the seed customers, oldest first (a pending one was just made); made
         * before the loyalty card's count began, which counts only the transfers made from now on.
         */
        List<Map<String, String>> transfers;
    }

    /** A saved beneficiary of one customer. */
    public static final class Beneficiary {
        public String id;
        public String customerId;
        public String firstName;
        public String lastName;
        public String country;
        /** "bank" or "cash". */
        public String kind;
        public String accountId = "";
        /** The search-result fields kept with the beneficiary (bank, branch, routing code...). */
        public final Map<String, String> fields = new LinkedHashMap<>();
        /** "not verified", "active" or "removed". */
        public String status;
        public int resendRemaining;
        public int wrongCodes;

        public String fullName() {
            return (firstName + " " + lastName).trim().replaceAll("\\s+", " ");
        }

        /** The app's transfer type: "1" cash pick-up, "2" bank transfer. */
        public String transferType() {
            return "cash".equals(kind) ? "1" : "2";
        }
    }

    /** One transfer: waiting for its code ("otp"), then "pending", "successful" or "failed". */
    public static final class Transfer {
        public String id;
        public String reference;
        public String customerId;
        public Beneficiary beneficiary;
        public String purposeCode;
        public String referralCode;
        public double amount;
        public double fee;
        public double rate;
        public String status;
        public String message;
        public String date;
        public long createdMillis;
        public int resendRemaining;
        public int wrongCodes;

        double total() {
            return amount + fee;
        }
    }

    /** The area's state, kept per server. Tests may change the settings (e.g. settleAfterMillis). */
    public static final class State {
        final Seed seed;
        public int maxBeneficiaries;
        public long settleAfterMillis;
        public final List<Beneficiary> beneficiaries = new ArrayList<>();
        public final List<Transfer> transfers = new ArrayList<>();
        private int nextBeneficiary = 7001;
        private int nextTransfer = 5001;

        State() {
            try (Reader reader = Bank.open("transfer.json")) {
                seed = new Gson().fromJson(reader, Seed.class);
            } catch (IOException e) {
                throw new IllegalStateException("stubs/server/data/transfer.json", e);
            }
            maxBeneficiaries = seed.maxBeneficiaries;
            settleAfterMillis = seed.settleAfterSeconds * 1000;
            for (Map<String, String> row : seed.beneficiaries) {
                Beneficiary b = newBeneficiary(row.get("customer"), row.get("first_name"), row.get("last_name"),
                        row.get("country"), row.get("type"));
                b.accountId = row.getOrDefault("other_account_id", "");
                for (String key : new String[] {"other_bank_name", "other_branch_name", "identifier_code1"}) {
                    if (row.containsKey(key)) {
                        b.fields.put(key, row.get(key));
                    }
                }
                b.status = row.get("status");
            }
            for (Map<String, String> row : seed.transfers) {
                Beneficiary b = null;
                for (Beneficiary each : beneficiariesOf(row.get("customer"))) {
                    if (each.fullName().equals(row.get("beneficiary"))) {
                        b = each;
                    }
                }
                Transfer t = newTransfer(row.get("customer"), b, Double.parseDouble(row.get("amount")),
                        row.get("purpose"), "");
                t.rate = country(b.country).rates.get(b.kind);
                t.status = row.get("status");
                t.date = "pending".equals(t.status) ? now() : row.get("date");
                t.createdMillis = "pending".equals(t.status) ? System.currentTimeMillis() : 0;
                t.message = "failed".equals(t.status)
                        ? "The transfer could not be paid out, so the money was returned to your card."
                        : "pending".equals(t.status) ? "Your transfer to " + b.fullName() + " is on its way."
                        : "The money has been paid to " + b.fullName() + ".";
            }
        }

        Beneficiary newBeneficiary(String customerId, String first, String last, String country, String kind) {
            Beneficiary b = new Beneficiary();
            b.id = String.valueOf(nextBeneficiary++);
            b.customerId = customerId;
            b.firstName = first;
            b.lastName = last;
            b.country = country;
            b.kind = kind;
            b.status = "not verified";
            b.resendRemaining = seed.resendLimit;
            beneficiaries.add(b);
            return b;
        }

        public List<Beneficiary> beneficiariesOf(String customerId) {
            List<Beneficiary> list = new ArrayList<>();
            for (Beneficiary b : beneficiaries) {
                if (b.customerId.equals(customerId) && !"removed".equals(b.status)) {
                    list.add(b);
                }
            }
            return list;
        }

        public Beneficiary beneficiary(String customerId, String id) {
            for (Beneficiary b : beneficiariesOf(customerId)) {
                if (b.id.equals(id)) {
                    return b;
                }
            }
            return null;
        }

        /** The customer's transfers, newest first, without those still waiting for their code. */
        public List<Transfer> transfersOf(String customerId) {
            List<Transfer> list = new ArrayList<>();
            for (Transfer t : transfers) {
                if (t.customerId.equals(customerId) && !"otp".equals(t.status)) {
                    settle(t);
                    list.add(0, t);
                }
            }
            return list;
        }

        Transfer transfer(String customerId, String id) {
            for (Transfer t : transfers) {
                if (t.customerId.equals(customerId) && t.id.equals(id)) {
                    settle(t);
                    return t;
                }
            }
            return null;
        }

        /** A pending transfer is paid out once its settling time has passed. */
        void settle(Transfer t) {
            if ("pending".equals(t.status) && System.currentTimeMillis() - t.createdMillis >= settleAfterMillis) {
                t.status = "successful";
                t.message = "The money has been paid to " + t.beneficiary.fullName() + ".";
            }
        }

        /** Transfers that reached the beneficiary or are on their way. */
        int doneCount(String customerId) {
            int count = 0;
            for (Transfer t : transfersOf(customerId)) {
                if (!"failed".equals(t.status)) {
                    count++;
                }
            }
            return count;
        }

        public Country country(String code) {
            for (Country c : seed.countries) {
                if (c.code.equalsIgnoreCase(code)) {
                    return c;
                }
            }
            return null;
        }

        Transfer newTransfer(String customerId, Beneficiary b, double amount, String purpose, String referral) {
            Transfer t = new Transfer();
            t.id = String.valueOf(nextTransfer++);
            t.reference = String.format(Locale.US, "BRT%08d", Integer.parseInt(t.id) * 7 + 100000);
            t.customerId = customerId;
            t.beneficiary = b;
            t.purposeCode = purpose;
            t.referralCode = referral;
            t.amount = amount;
            t.fee = seed.fees.get(b.kind);
            t.resendRemaining = seed.resendLimit;
            transfers.add(t);
            return t;
        }
    }

    public static State state(Bank bank) {
        return bank.area(State.class, State::new);
    }

    static void register(BankServer server) {
        Bank bank = server.bank;
        server.on("transfer/beneficiaries", request -> beneficiaries(bank, bank.loggedIn(request)));
        server.on("transfer/beneficiary-status", request -> removeBeneficiary(bank, bank.loggedIn(request), request));
        server.on("transfer/purpose", request -> purposes(bank, bank.loggedIn(request), request));
        server.on("transfer/countries", request -> countries(server, bank.loggedIn(request)));
        server.on("transfer/fields", request -> fields(bank, bank.loggedIn(request), request));
        server.on("transfer/bank-search", request -> searchBanks(bank, bank.loggedIn(request), request));
        server.on("transfer/branches", request -> branches(bank, bank.loggedIn(request), request));
        server.on("transfer/add-beneficiary", request -> addBeneficiary(bank, bank.loggedIn(request), request));
        server.on("transfer/beneficiary-otp", request -> verifyBeneficiary(bank, bank.loggedIn(request), request));
        server.on("transfer/beneficiary-resend-otp", request -> resendBeneficiaryOtp(bank, bank.loggedIn(request), request));
        server.on("transfer/charge", request -> charge(bank, bank.loggedIn(request), request));
        server.on("transfer/create", request -> createTransfer(bank, bank.loggedIn(request), request));
        server.on("transfer/request-otp", request -> requestTransferOtp(bank, bank.loggedIn(request), request));
        server.on("transfer/submit-otp", request -> submitTransferOtp(bank, bank.loggedIn(request), request));
        server.on("transfer/resend-otp", request -> resendTransferOtp(bank, bank.loggedIn(request), request));
        server.on("transfer/receipt", request -> receipt(bank, bank.loggedIn(request), request));
        server.on("transfer/history", request -> history(bank, bank.loggedIn(request), request));
        server.on("transfer/status", request -> status(bank, bank.loggedIn(request), request));
        server.on("transfer/recent", request -> recent(bank, bank.loggedIn(request), request));
        // The login answer carries the transfer figures of this area (the loyalty ones are the card
        // area's): rak_benef_count is the most beneficiaries a customer may keep.
        AuthEndpoints.state(bank).loginFields.add((customer, data) -> {
            State state = state(bank);
            data.put("rak_benef_count", state.maxBeneficiaries);
            data.put("rak_trn_done", state.doneCount(customer.id) > 0);
        });
    }

    // Beneficiaries

    /**
     * transfer/beneficiaries {}: the customer's beneficiaries and transfer count. "1" transfers are
     * closed to this customer (card blocked, Emirates ID expired): a notice; "4" no verified
     * Emirates ID yet: adding a beneficiary asks for it.
     */
    private static Object beneficiaries(Bank bank, Customer customer) {
        State state = state(bank);
        Object closed = closedToTransfers(customer);
        if (closed != null) {
            return closed;
        }
        if ("not_added".equals(customer.eidStatus) || "pending".equals(customer.eidStatus)) {
            return Answers.fail("4", "Please add your Emirates ID to send money abroad.");
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Beneficiary b : state.beneficiariesOf(customer.id)) {
            Country country = state.country(b.country);
            list.add(Answers.map(
                    "benef_id", b.id,
                    "full_name", b.fullName(),
                    "other_account_id", b.accountId,
                    "other_bank_name", b.fields.getOrDefault("other_bank_name", ""),
                    "status", b.status,
                    "resend_remaining", String.valueOf(b.resendRemaining),
                    "addr_country", country.code,
                    "transfer_type", b.transferType()));
        }
        // The loyalty figures (first transfer, transfers of the current cycle) are the card area's.
        Map<String, Object> data = Answers.map("beneficiaries", list);
        CardEndpoints.loyaltyFields(bank, customer, data);
        return Answers.ok("Beneficiaries", data);
    }

    private static Map<String, Object> closedToTransfers(Customer customer) {
        if ("blocked".equals(customer.cardStatus)) {
            return Answers.fail("1", "Your card is blocked, so money transfers are not available. Please contact us.");
        }
        if ("expired".equals(customer.eidStatus)) {
            return Answers.fail("1", "Your Emirates ID has expired. Please update it to send money abroad.");
        }
        return null;
    }

    /** transfer/beneficiary-status {benef_id, benef_status}: removes the beneficiary. */
    private static Object removeBeneficiary(Bank bank, Customer customer, Request request) {
        Beneficiary b = state(bank).beneficiary(customer.id, request.get("benef_id"));
        if (b == null) {
            return Answers.fail("1", "This beneficiary was not found.");
        }
        b.status = "removed";
        return Answers.ok(b.fullName() + " has been removed from your beneficiaries.", null);
    }

    /** transfer/countries {} or {screen: "check_rate"}: the destination countries. */
    private static Object countries(BankServer server, Customer customer) {
        State state = state(server.bank);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Country c : state.seed.countries) {
            boolean pickupPoints = c.offers("cash") && !c.cashPickupText.isEmpty();
            list.add(Answers.map(
                    "country_code", c.code,
                    "country_code_3", c.code3,
                    "country_name", c.name,
                    "name", c.name,
                    "currency_code", c.currency,
                    "routing_scheme", c.routingScheme,
                    "country_icon", server.baseUrl() + "flags/" + c.code + ".png",
                    "bank", c.bank,
                    "cash", c.cash,
                    "show_cash_pickup_loc", pickupPoints,
                    "show_cash_pickup_loc_link", pickupPoints ? state.seed.cashPickupLink : "",
                    "show_cash_pickup_loc_text", c.cashPickupText,
                    "show_cash_pickup_for", c.name));
        }
        return Answers.ok("Countries", list);
    }

    /** transfer/fields {country_code}: the bank search form of the country. */
    private static Object fields(Bank bank, Customer customer, Request request) {
        Country country = state(bank).country(request.get("country_code"));
        if (country == null || !country.offers("bank")) {
            return Answers.fail("1", "Bank transfers to this country are not available.");
        }
        return Answers.ok("Fields", Answers.map("other_bank_country", country.code, "params", country.params));
    }

    /**
     * transfer/bank-search {other_bank_country, max_records, field id: text...}: the directory rows
     * of the country whose every given field contains the text typed (an IFSC code must match
     * whole), at most max_records of them. "1" nothing matches.
     */
    private static Object searchBanks(Bank bank, Customer customer, Request request) {
        State state = state(bank);
        Country country = state.country(request.get("other_bank_country"));
        if (country == null) {
            return Answers.fail("1", "Bank transfers to this country are not available.");
        }
        List<Map<String, String>> matches = new ArrayList<>();
        for (Map<String, String> row : state.seed.banks) {
            if (row.get("country").equals(country.code) && matchesSearch(row, request)) {
                Map<String, String> result = new LinkedHashMap<>();
                for (Map<String, String> field : country.fields) {
                    if (row.containsKey(field.get("id"))) {
                        result.put(field.get("id"), row.get(field.get("id")));
                    }
                }
                matches.add(result);
            }
        }
        if (matches.isEmpty()) {
            return Answers.fail("1", request.has("identifier_code1") && !request.has("other_bank_name")
                    ? "No bank branch has the IFSC code " + request.get("identifier_code1").toUpperCase(Locale.US) + "."
                    : "No bank or branch matches your search. Please check the names and try again.");
        }
        int max = parseCount(request.get("max_records"), 10);
        return Answers.ok("Search results", Answers.map(
                "has_more_records", matches.size() > max ? "Y" : "N",
                "other_bank_country", country.code,
                "max_length", country.accountMax,
                "min_length", country.accountMin,
                "data_field", matches.subList(0, Math.min(max, matches.size())),
                "fields", country.fields));
    }

    private static boolean matchesSearch(Map<String, String> row, Request request) {
        for (Map.Entry<String, String> field : request.fields.entrySet()) {
            String id = field.getKey();
            String text = field.getValue().trim().toLowerCase(Locale.US);
            if (id.equals("other_bank_country") || id.equals("max_records") || text.isEmpty()) {
                continue;
            }
            String value = row.get(id);
            if (value == null) {
                return false;
            }
            value = value.toLowerCase(Locale.US);
            if (id.equals("identifier_code1") ? !value.equals(text) : !value.contains(text)) {
                return false;
            }
        }
        return true;
    }

    /** transfer/branches {country_code, bank_name}: the branches of one bank. */
    private static Object branches(Bank bank, Customer customer, Request request) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, String> row : state(bank).seed.banks) {
            if (row.get("country").equalsIgnoreCase(request.get("country_code"))
                    && row.get("other_bank_name").equalsIgnoreCase(request.get("bank_name"))) {
                list.add(Answers.map(
                        "bank_id", row.get("bank_id"),
                        "branch_id", row.get("branch_id"),
                        "branch_name", row.get("other_branch_name"),
                        "branch_address1", row.get("branch_address1"),
                        "branch_address2", ""));
            }
        }
        if (list.isEmpty()) {
            return Answers.fail("1", "No branches were found for this bank.");
        }
        return Answers.ok("Branches", list);
    }

    /**
     * transfer/add-beneficiary: bank {other_bank_country, first_name, last_name, type "bank",
     * field ids..., other_account_id} or cash {other_bank_country, first_name, last_name, type
     * "cash"}. The new beneficiary waits for the code sent to the customer's mobile.
     */
    private static Object addBeneficiary(Bank bank, Customer customer, Request request) {
        State state = state(bank);
        Object closed = closedToTransfers(customer);
        if (closed != null) {
            return closed;
        }
        String kind = request.get("type");
        Country country = state.country(request.get("other_bank_country"));
        if (country == null || !("bank".equals(kind) || "cash".equals(kind)) || !country.offers(kind)) {
            return Answers.fail("2", "This payout type is not available for the chosen country.");
        }
        if (state.beneficiariesOf(customer.id).size() >= state.maxBeneficiaries) {
            return Answers.fail("2", "You can keep up to " + state.maxBeneficiaries
                    + " beneficiaries. Please remove one to add another.");
        }
        if (!request.has("first_name") || !request.has("last_name")) {
            return Answers.fail("2", "Please enter the beneficiary's first and last name.");
        }
        Map<String, String> kept = new LinkedHashMap<>();
        String account = "";
        if ("bank".equals(kind)) {
            account = request.get("other_account_id").toUpperCase(Locale.US);
            if (account.length() < country.accountMin || account.length() > country.accountMax) {
                return Answers.fail("2", "The account number for " + country.name + " must have "
                        + (country.accountMin == country.accountMax ? country.accountMin + " characters."
                        : country.accountMin + " to " + country.accountMax + " characters."));
            }
            Map<String, String> branch = null;
            for (Map<String, String> row : state.seed.banks) {
                if (row.get("country").equals(country.code)
                        && row.get("other_bank_name").equalsIgnoreCase(request.get("other_bank_name"))
                        && (!request.has("other_branch_name")
                        || row.get("other_branch_name").equalsIgnoreCase(request.get("other_branch_name")))) {
                    branch = row;
                    break;
                }
            }
            if (branch == null) {
                return Answers.fail("2", "Please choose the beneficiary's bank from the search results.");
            }
            for (Map<String, String> field : country.fields) {
                if (branch.containsKey(field.get("id"))) {
                    kept.put(field.get("id"), branch.get(field.get("id")));
                }
            }
        }
        Beneficiary b = state.newBeneficiary(customer.id, request.get("first_name"), request.get("last_name"),
                country.code, kind);
        b.accountId = account;
        b.fields.putAll(kept);
        bank.sendOtp(otpKey(b));
        return Answers.ok("We have sent a one-time code to your mobile number to confirm " + b.fullName() + ".",
                Answers.map("benef_id", b.id, "name", b.fullName(), "resend_remaining", String.valueOf(b.resendRemaining)));
    }

    /** The key under which the beneficiary's one-time codes are sent (tests read them by it). */
    public static String otpKey(Beneficiary b) {
        return "beneficiary-" + b.id;
    }

    /**
     * transfer/beneficiary-otp {benef_id, otp}: the right code makes the beneficiary active. A
     * wrong one: "2"; after otp_attempts wrong ones: "3", the beneficiary stays unverified (it can
     * be verified again from the list).
     */
    private static Object verifyBeneficiary(Bank bank, Customer customer, Request request) {
        State state = state(bank);
        Beneficiary b = state.beneficiary(customer.id, request.get("benef_id"));
        if (b == null || !"not verified".equals(b.status)) {
            return Answers.fail("3", "This beneficiary does not need to be verified.");
        }
        if (bank.checkOtp(otpKey(b), request.get("otp"))) {
            b.status = "active";
            b.wrongCodes = 0;
            return Answers.ok(b.fullName() + " has been added to your beneficiaries.", null);
        }
        b.wrongCodes++;
        if (b.wrongCodes >= state.seed.otpAttempts) {
            b.wrongCodes = 0;
            return Answers.fail("3", "You have entered a wrong code too many times. Please verify "
                    + b.fullName() + " again from your beneficiary list.");
        }
        return Answers.fail("2", "The code you entered is incorrect. Please try again.");
    }

    /** transfer/beneficiary-resend-otp {benef_id}: a new code, while resends remain. */
    private static Object resendBeneficiaryOtp(Bank bank, Customer customer, Request request) {
        Beneficiary b = state(bank).beneficiary(customer.id, request.get("benef_id"));
        if (b == null || !"not verified".equals(b.status)) {
            return Answers.fail("1", "This beneficiary does not need to be verified.");
        }
        if (b.resendRemaining <= 0) {
            return Answers.fail("1", "You have used all your code resends. Please try again later.");
        }
        b.resendRemaining--;
        bank.sendOtp(otpKey(b));
        return Answers.ok("A new code has been sent to your mobile number.",
                Answers.map("resend_remaining", String.valueOf(b.resendRemaining)));
    }

    /**
     * transfer/purpose {country_code, benef_id}: the purposes of remittance, and for a cash
     * pick-up the partner locations of the country. "1" the beneficiary cannot be paid now.
     */
    private static Object purposes(Bank bank, Customer customer, Request request) {
        State state = state(bank);
        Object closed = closedToTransfers(customer);
        if (closed != null) {
            return closed;
        }
        Beneficiary b = state.beneficiary(customer.id, request.get("benef_id"));
        if (b == null || !"active".equals(b.status)) {
            return Answers.fail("1", "You can send money to this beneficiary once it is active.");
        }
        return Answers.ok("Purposes", purposeData(state, b));
    }

    private static Map<String, Object> purposeData(State state, Beneficiary b) {
        Country country = state.country(b.country);
        boolean pickupPoints = "cash".equals(b.kind) && !country.cashPickupText.isEmpty();
        return Answers.map(
                "purpose", state.seed.purposes,
                "show_cash_pickup_for", country.name,
                "show_cash_pickup_loc", pickupPoints,
                "show_cash_pickup_loc_link", pickupPoints ? state.seed.cashPickupLink : "",
                "show_cash_pickup_loc_text", country.cashPickupText);
    }

    // Pricing and transfers

    /**
     * transfer/charge {amount, other_bank_country, benef_id, transfer_type}: what the beneficiary
     * receives, the fee and the total to be debited. "2" the amount is outside the limits or above
     * the balance; "1" transfers are closed to this customer.
     */
    private static Object charge(Bank bank, Customer customer, Request request) {
        State state = state(bank);
        Object closed = closedToTransfers(customer);
        if (closed != null) {
            return closed;
        }
        Beneficiary b = state.beneficiary(customer.id, request.get("benef_id"));
        if (b == null || !"active".equals(b.status)) {
            return Answers.fail("2", "You can send money to this beneficiary once it is active.");
        }
        double amount = parseAmount(request.get("amount"));
        String refused = amountRefused(state, customer, amount, state.seed.fees.get(b.kind));
        if (refused != null) {
            return Answers.fail("2", refused);
        }
        Country country = state.country(b.country);
        double fee = state.seed.fees.get(b.kind);
        double rate = rate(bank, country, b.kind);
        String received = money(amount * rate);
        return Answers.ok("Charges", Answers.map(
                "trn_amount", money(amount),
                "trn_cur", "AED",
                "value", money(amount),
                "from_currency_code", "AED",
                "to_currency_code", country.currency,
                "fx_rate", String.format(Locale.US, "%.4f", rate),
                "conversion", received,
                "to_amount_code", country.currency + " " + received,
                "charge_amount", money(fee),
                "charge_cur", "AED",
                "total_amt", money(amount + fee),
                "date", now(),
                "show_agent_code", state.seed.showAgentCode));
    }

    private static String amountRefused(State state, Customer customer, double amount, double fee) {
        if (Double.isNaN(amount) || amount < state.seed.minAmount) {
            return "The minimum amount you can send is AED " + money(state.seed.minAmount) + ".";
        }
        if (amount > state.seed.maxAmount) {
            return "The most you can send in one transfer is AED " + money(state.seed.maxAmount) + ".";
        }
        if (amount + fee > customer.balance) {
            return "Your balance of AED " + money(customer.balance) + " is not enough to send AED "
                    + money(amount) + " with its fee of AED " + money(fee) + ".";
        }
        return null;
    }

    /**
     * The transfer a signed request asks for, or the refusal to answer: the beneficiary must be
     * active and of the right payout type, the purpose known, the amount within limits, and the
     * signature MD5(token + amount + benef_id + purpose label + purpose code + token) right.
     */
    private static Object checkTransferRequest(State state, Customer customer, Request request, String kind) {
        Map<String, Object> closed = closedToTransfers(customer);
        if (closed != null) {
            // The confirmation screens read "4" as a notice that leads back to the dashboard.
            closed.put("code", "4");
            return closed;
        }
        Beneficiary b = state.beneficiary(customer.id, request.get("benef_id"));
        if (b == null || !"active".equals(b.status) || !kind.equals(b.kind)) {
            return Answers.fail("2", "You can send money to this beneficiary once it is active.", noData());
        }
        String purpose = request.get("purpose_of_remittance");
        String label = state.seed.purposes.get(purpose);
        if (label == null) {
            return Answers.fail("2", "Please choose the purpose of the transfer.", noData());
        }
        String expected = md5(request.token + request.get("amount") + b.id + label + purpose + request.token);
        if (!expected.equals(request.get("request_hash"))) {
            return Answers.fail("5", "This transfer request could not be verified, so it was not sent.");
        }
        double amount = parseAmount(request.get("amount"));
        if (Double.isNaN(amount) || amount < state.seed.minAmount || amount > state.seed.maxAmount) {
            return Answers.fail("2", amountRefused(state, customer, amount, 0), noData());
        }
        return b;
    }

    /** A failure answer whose data the screens read resend_remaining from. */
    private static Map<String, Object> noData() {
        return Answers.map("resend_remaining", "0");
    }

    /**
     * transfer/create {benef_id, amount, purpose_of_remittance, code} + request_hash: a bank
     * transfer, made at once. A balance too small for it records a failed transfer ("1").
     */
    private static Object createTransfer(Bank bank, Customer customer, Request request) {
        State state = state(bank);
        Object checked = checkTransferRequest(state, customer, request, "bank");
        if (!(checked instanceof Beneficiary)) {
            return checked;
        }
        Transfer t = state.newTransfer(customer.id, (Beneficiary) checked, parseAmount(request.get("amount")),
                request.get("purpose_of_remittance"), request.get("code"));
        t.rate = rate(bank, state.country(t.beneficiary.country), t.beneficiary.kind);
        return execute(bank, customer, t);
    }

    /**
     * Debits the balance and sends the transfer on (the loyalty card counts it, the customer's
     * notifications show it), or records it as failed.
     */
    private static Object execute(Bank bank, Customer customer, Transfer t) {
        State state = state(bank);
        t.date = now();
        t.createdMillis = System.currentTimeMillis();
        if (t.total() > customer.balance) {
            t.status = "failed";
            t.message = "Your balance was not enough for this transfer, so nothing was debited.";
            return Answers.fail("1", t.message, transferData(state, t));
        }
        customer.balance -= t.total();
        CardEndpoints.countTransfer(bank, customer);
        t.status = "pending";
        t.message = "Your transfer to " + t.beneficiary.fullName() + " is on its way.";
        // The notification list offers to send the same again ("RAK" opens transfer/recent {tid}).
        ServicesEndpoints.notify(bank, customer, "Money sent", "Your transfer of AED " + money(t.amount) + " to "
                + t.beneficiary.fullName() + " is on its way. Tap to send it again.", "RAK", t.id);
        return Answers.ok("Your transfer has been sent.", transferData(state, t));
    }

    /**
     * transfer/request-otp (cash pick-up) {benef_id, amount, purpose_of_remittance, code} +
     * request_hash: sends the transfer's code and gives its id (tid).
     */
    private static Object requestTransferOtp(Bank bank, Customer customer, Request request) {
        State state = state(bank);
        Object checked = checkTransferRequest(state, customer, request, "cash");
        if (!(checked instanceof Beneficiary)) {
            return checked;
        }
        double amount = parseAmount(request.get("amount"));
        String refused = amountRefused(state, customer, amount, state.seed.fees.get("cash"));
        if (refused != null) {
            return Answers.fail("2", refused);
        }
        Transfer t = state.newTransfer(customer.id, (Beneficiary) checked, amount,
                request.get("purpose_of_remittance"), request.get("code"));
        t.rate = rate(bank, state.country(t.beneficiary.country), t.beneficiary.kind);
        t.status = "otp";
        bank.sendOtp(otpKey(t));
        return Answers.ok("We have sent a one-time code to your mobile number to confirm the transfer.",
                Answers.map("tid", t.id, "resend_remaining", String.valueOf(t.resendRemaining)));
    }

    /** The key under which a cash pick-up's one-time codes are sent (tests read them by it). */
    public static String otpKey(Transfer t) {
        return "transfer-" + t.id;
    }

    /**
     * transfer/submit-otp {tid, otp, version} + request_hash MD5(token + otp + tid + token): the
     * right code makes the cash pick-up. A wrong code: "3" (the code is cleared); after
     * otp_attempts wrong codes the transfer is cancelled: "2".
     */
    private static Object submitTransferOtp(Bank bank, Customer customer, Request request) {
        State state = state(bank);
        String expected = md5(request.token + request.get("otp") + request.get("tid") + request.token);
        if (!expected.equals(request.get("request_hash"))) {
            return Answers.fail("5", "This transfer request could not be verified, so it was not sent.");
        }
        Transfer t = state.transfer(customer.id, request.get("tid"));
        if (t == null || !"otp".equals(t.status)) {
            return Answers.fail("2", "This transfer is no longer waiting for a code.", noData());
        }
        if (!bank.checkOtp(otpKey(t), request.get("otp"))) {
            t.wrongCodes++;
            if (t.wrongCodes >= state.seed.otpAttempts) {
                state.transfers.remove(t);
                return Answers.fail("2", "You have entered a wrong code too many times, so the transfer was cancelled.",
                        noData());
            }
            return Answers.fail("3", "The code you entered is incorrect. Please try again.",
                    Answers.map("resend_remaining", String.valueOf(t.resendRemaining)));
        }
        return execute(bank, customer, t);
    }

    /** transfer/resend-otp {tid}: a new code for a cash pick-up, while resends remain. */
    private static Object resendTransferOtp(Bank bank, Customer customer, Request request) {
        Transfer t = state(bank).transfer(customer.id, request.get("tid"));
        if (t == null || !"otp".equals(t.status)) {
            return Answers.fail("2", "This transfer is no longer waiting for a code.");
        }
        if (t.resendRemaining <= 0) {
            return Answers.fail("1", "You have used all your code resends.");
        }
        t.resendRemaining--;
        bank.sendOtp(otpKey(t));
        return Answers.ok("A new code has been sent to your mobile number.",
                Answers.map("tid", t.id, "resend_remaining", String.valueOf(t.resendRemaining)));
    }

    /** The fields of RAKTransaction.Data, of a history row and of a status answer. */
    private static Map<String, Object> transferData(State state, Transfer t) {
        Country country = state.country(t.beneficiary.country);
        return Answers.map(
                "benef_name", t.beneficiary.fullName(),
                "description", state.seed.purposes.get(t.purposeCode),
                "value_amount_format", "AED " + money(t.amount),
                "destination_amount", money(t.amount * t.rate),
                "destination_amount_format", country.currency + " " + money(t.amount * t.rate),
                "destination_country", country.code,
                "destination_currency", country.currency,
                "resp_charge_cur", "AED",
                "resp_charge_amt", money(t.fee),
                "value_total_amount_format", "AED " + money(t.total()),
                "trn_amt", money(t.amount),
                "trn_cur", "AED",
                "trn_date", t.date,
                "trn_table_id", t.id,
                "pdf_name", "Receipt " + t.reference,
                "reference_id", t.reference,
                "to_account_id", t.beneficiary.accountId,
                "resp_msg", t.message,
                "resp_status", t.status,
                "status", t.status,
                "trn_type", "cash".equals(t.beneficiary.kind) ? "Cash Pick-Up" : "Bank Transfer",
                "resend_remaining", String.valueOf(t.resendRemaining));
    }

    // History, status, receipt, repeat

    /** transfer/history {offset, limit}: a page of the customer's transfers, newest first. */
    private static Object history(Bank bank, Customer customer, Request request) {
        State state = state(bank);
        List<Transfer> all = state.transfersOf(customer.id);
        int offset = Math.min(parseCount(request.get("offset"), 0), all.size());
        int limit = parseCount(request.get("limit"), 10);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Transfer t : all.subList(offset, Math.min(all.size(), offset + limit))) {
            Map<String, Object> row = transferData(state, t);
            row.put("show_status_update", false);
            rows.add(row);
        }
        return Answers.ok(rows.isEmpty() ? "You have not sent any money yet." : "Transfers", rows);
    }

    /** transfer/status {trn_table_id}: the transfer's current state. */
    private static Object status(Bank bank, Customer customer, Request request) {
        State state = state(bank);
        Transfer t = state.transfer(customer.id, request.get("trn_table_id"));
        if (t == null || "otp".equals(t.status)) {
            return Answers.fail("1", "This transfer was not found.");
        }
        Map<String, Object> data = transferData(state, t);
        data.put("show_status_update", !"pending".equals(t.status));
        return Answers.ok("Transfer status", data);
    }

    /**
     * transfer/receipt (key "receipt", tid): the receipt of one of the customer's transfers, as a
     * one-page PDF.
     */
    private static Object receipt(Bank bank, Customer customer, Request request) {
        State state = state(bank);
        Transfer t = state.transfer(customer.id, request.get("tid"));
        if (!"receipt".equals(request.get("key")) || t == null || "otp".equals(t.status)) {
            return Answers.fail("1", "This receipt was not found.");
        }
        Map<String, Object> data = transferData(state, t);
        List<String> lines = new ArrayList<>();
        lines.add("Money transfer receipt");
        lines.add("Reference: " + t.reference);
        lines.add("Date: " + t.date);
        lines.add("Beneficiary: " + t.beneficiary.fullName());
        if (!t.beneficiary.accountId.isEmpty()) {
            lines.add("Account: " + t.beneficiary.accountId + ", " + t.beneficiary.fields.getOrDefault("other_bank_name", ""));
        } else {
            lines.add("Cash pick-up in " + state.country(t.beneficiary.country).name);
        }
        lines.add("Purpose: " + data.get("description"));
        lines.add("Amount: " + data.get("value_amount_format"));
        lines.add("Fee: AED " + money(t.fee));
        lines.add("Total debited: " + data.get("value_total_amount_format"));
        lines.add("Beneficiary receives: " + data.get("destination_amount_format"));
        lines.add("Status: " + t.status);
        return new Answers.File("application/pdf", pdf(lines));
    }

    /**
     * transfer/recent {clicked} (a link or a push) or {tid} (a notification): the transfer to
     * repeat, the given one or the customer's latest. "1" there is none to repeat.
     */
    private static Object recent(Bank bank, Customer customer, Request request) {
        State state = state(bank);
        Transfer last = null;
        if (request.fields.containsKey("tid")) {
            last = state.transfer(customer.id, request.get("tid"));
        } else {
            for (Transfer t : state.transfersOf(customer.id)) {
                if (!"failed".equals(t.status)) {
                    last = t;
                    break;
                }
            }
        }
        if (last == null || "otp".equals(last.status) || "removed".equals(last.beneficiary.status)
                || closedToTransfers(customer) != null) {
            return Answers.fail("1", "There is no recent transfer to repeat.");
        }
        Beneficiary b = last.beneficiary;
        Map<String, Object> purpose = purposeData(state, b);
        return Answers.ok("Repeat your transfer", Answers.map(
                "first_name", b.firstName,
                "last_name", b.lastName,
                "benef_id", b.id,
                "to_beneficiary_id", b.id,
                "address_country", b.country,
                "type", b.transferType(),
                "value_amount", last.amount == Math.rint(last.amount) ? String.valueOf((long) last.amount) : money(last.amount),
                "purpose", purpose.get("purpose"),
                "show_cash_pickup_loc", purpose.get("show_cash_pickup_loc"),
                "show_cash_pickup_loc_link", purpose.get("show_cash_pickup_loc_link"),
                "show_cash_pickup_loc_text", purpose.get("show_cash_pickup_loc_text"),
                "show_cash_pickup_for", purpose.get("show_cash_pickup_for"),
                "other_account_id", b.accountId,
                "other_bank_name", b.fields.getOrDefault("other_bank_name", ""),
                "other_bank_branch_name", b.fields.getOrDefault("other_branch_name", "")));
    }

    // Helpers

    /**
     * Units of the country's currency one AED buys by the payout type: the rate the exchange-rate
     * screens show (the rates area's), or this area's own when that one has none.
     */
    private static double rate(Bank bank, Country country, String kind) {
        Double shared = RatesTopUpEndpoints.rate(bank, country.currency, "cash".equals(kind) ? "1" : "2");
        return shared != null ? shared : country.rates.get(kind);
    }

    private static double parseAmount(String text) {
        try {
            return Double.parseDouble(text.replace(",", ""));
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    private static int parseCount(String text, int otherwise) {
        try {
            return Math.max(0, Integer.parseInt(text));
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    /** 1234.5 → "1,234.50". */
    static String money(double value) {
        return String.format(Locale.US, "%,.2f", value);
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("dd MMM yyyy, hh:mm a", Locale.US));
    }

    /** Lower-case hex MD5 of the text's UTF-8 bytes, as the app signs its transfer requests. */
    public static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b & 0xFF));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A one-page PDF showing the lines in Helvetica. */
    static byte[] pdf(List<String> lines) {
        StringBuilder content = new StringBuilder("BT /F1 12 Tf 50 780 Td 16 TL\n");
        for (String line : lines) {
            content.append('(').append(line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)"))
                    .append(") Tj T*\n");
        }
        content.append("ET");
        String[] objects = {
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
            "<< /Length " + content.toString().getBytes(StandardCharsets.ISO_8859_1).length + " >>\nstream\n"
                    + content + "\nendstream"
        };
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.length; i++) {
            offsets.add(out.toString().getBytes(StandardCharsets.ISO_8859_1).length);
            out.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = out.toString().getBytes(StandardCharsets.ISO_8859_1).length;
        out.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            out.append(String.format(Locale.US, "%010d 00000 n \n", offset));
        }
        out.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        return out.toString().getBytes(StandardCharsets.ISO_8859_1);
    }
}
