/*
 * Each endpoint resolves the logged-in customer, then works on one State per Bank, built on first
 * use from the JSON file, where every operator's fixed products are crossed with its regions into
 * SKU-keyed products, plus a RANGE product per region when it has a range. A saved number must be
 * verified with its code before mobile-info and quote accept it. quote prices a product and keeps
 * it under a fresh hash; confirm removes that quote, so it is used once, records the TopUp and
 * debits only when the operator is reachable. Pending turns to successful by the clock, with no
 * further call.
 */
package bankserver;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.Reader;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in of the bank's server, not the real one: the exchange-rate and mobile top-up area. It
 * converts AED into other currencies at the rate of the payout type (bank or cash pick-up), keeps
 * each customer's top-up beneficiaries (local UAE numbers and numbers abroad, verified with a
 * one-time code), offers the operators, regions and products of a number with the fees it
 * computes, quotes and confirms top-ups that debit the card balance (Customer.balance) and keeps
 * them in a history that the app reads in pages. Rates, operators and seed beneficiaries come from
 * data/ratestopup.json. An operator may answer slowly (longer than the app waits) or not at all.
 */
public final class RatesTopUpEndpoints {

    private static final DateTimeFormatter RATE_DATE = DateTimeFormatter.ofPattern("dd MMM yyyy, hh:mm a", Locale.US);
    private static final DateTimeFormatter LIST_DATE = DateTimeFormatter.ofPattern("dd MMM yyyy hh:mm a", Locale.US);
    private static final DateTimeFormatter SHORT_DATE = DateTimeFormatter.ofPattern("dd/MM/yyyy", Locale.US);
    private static final DateTimeFormatter CREATED = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.US);
    private static final String READ_MORE = " The recharge reaches the number within a few minutes."
            + " A recharge cannot be cancelled or refunded once it is sent.";

    private RatesTopUpEndpoints() {
    }

    /** The key under which the one-time code of a top-up beneficiary is sent (tests read it). */
    public static String otpKey(String benefId) {
        return "topup-benef:" + benefId;
    }

    // ---- data/ratestopup.json ----

    private static final class Data {
        List<Rate> rates;
        TopUpData topup;
    }

    private static final class TopUpData {
        double monthlyLimit;
        int maxBeneficiaries;
        int otpSends;
        List<Country> countries;
        List<TopUpType> topupTypes;
        List<Operator> operators;
        List<SeedBeneficiary> beneficiaries;
    }

    /** AED -> currency: units of the currency one AED buys by bank transfer and by cash pick-up (null: none). */
    public static final class Rate {
        public String currency;
        public Double bank;
        public Double cash;
    }

    /** A country whose numbers can be topped up; fees are a percentage of the AED value, at least feeMin. */
    public static final class Country {
        public String iso;
        public String name;
        public String callingCode;
        public String currency;
        public int numberLength;
        public double feePercent;
        public double feeMin;
    }

    public static final class TopUpType {
        public String id;
        public String name;
    }

    /**
     * A mobile operator: the number prefixes that belong to it, its regions and products, and how
     * it answers: after responseMillis (0: at once), or not at all when reachable is false.
     */
    public static final class Operator {
        public String code;
        public String name;
        public String country;
        public List<String> prefixes = new ArrayList<>();
        public List<Region> regions = new ArrayList<>();
        public List<ProductSpec> products = new ArrayList<>();
        public RangeSpec range;
        public long responseMillis;
        public Boolean reachable;

        boolean isReachable() {
            return reachable == null || reachable;
        }
    }

    public static final class Region {
        public String id;
        public String name;
    }

    /** A fixed product: the amount the number receives, in the country's currency. */
    public static final class ProductSpec {
        public String category;
        public double receive;
        public String text;
        public String validity;
    }

    /** A range product: any AED amount from min to max. */
    public static final class RangeSpec {
        public double min;
        public double max;
    }

    private static final class SeedBeneficiary {
        String customer;
        boolean local;
        String nickName;
        String number;
        boolean verified;
    }

    // ---- state ----

    /** One product on sale: an operator's fixed amount or amount range in one of its regions. */
    public static final class Product {
        public String sku;
        public Operator operator;
        public Region region;
        public Country country;
        public ProductSpec spec;
        public RangeSpec range;
    }

    /** A saved top-up number of a customer; not verified until its one-time code was entered. */
    public static final class Beneficiary {
        public String id;
        public String customerId;
        public boolean local;
        public String nickName;
        /** As the app lists it: 0XXXXXXXXX for a local number, +<calling code><number> abroad. */
        public String number;
        public String formatted;
        public Country country;
        /** The operator the number's prefix belongs to; null when the prefix is not known. */
        public Operator operator;
        public boolean verified;
        public int otpSends;
    }

    /** A priced top-up waiting for the customer's confirmation; its hash is what the app confirms. */
    public static final class Quote {
        public String hash;
        public String customerId;
        public Beneficiary beneficiary;
        public Product product;
        public double send;
        public double fee;
        public double receive;
    }

    /** A top-up made: debited unless failed; pending while its operator has not answered yet. */
    public static final class TopUp {
        public String id;
        public String customerId;
        public String benefId;
        public boolean local;
        public String nickName;
        public String number;
        public String operator;
        public String currency;
        public double send;
        public double fee;
        public double receive;
        public LocalDateTime created;
        public LocalDateTime pendingUntil;
        public boolean failed;
        public String validity;
        public String description;

        public String status() {
            if (failed) {
                return "failed";
            }
            return pendingUntil != null && LocalDateTime.now().isBefore(pendingUntil) ? "pending" : "successful";
        }
    }

    /** State of the area, kept per server; beneficiaries and top-ups are keyed by customer id. */
    public static final class State {
        public final List<Rate> rates;
        public final LocalDateTime ratesUpdated = LocalDateTime.now().truncatedTo(ChronoUnit.HOURS);
        /** Most a customer may top up in a calendar month, in AED. */
        public double monthlyLimit;
        public int maxBeneficiaries;
        /** Codes a beneficiary may be sent (the first one included). */
        public int otpSends;
        public final List<Country> countries;
        public final List<TopUpType> topupTypes;
        public final List<Operator> operators;
        public final Map<String, Product> products = new LinkedHashMap<>();
        public final Map<String, List<Beneficiary>> beneficiaries = new HashMap<>();
        public final Map<String, Quote> quotes = new HashMap<>();
        public final Map<String, List<TopUp>> topUps = new HashMap<>();
        private int nextId = 5001;

        State() {
            Data data;
            try (Reader reader = Bank.open("ratestopup.json")) {
                data = new Gson().fromJson(reader, Data.class);
            } catch (IOException e) {
                throw new IllegalStateException("stubs/server/data/ratestopup.json", e);
            }
            rates = data.rates;
            monthlyLimit = data.topup.monthlyLimit;
            maxBeneficiaries = data.topup.maxBeneficiaries;
            otpSends = data.topup.otpSends;
            countries = data.topup.countries;
            topupTypes = data.topup.topupTypes;
            operators = data.topup.operators;
            for (Operator operator : operators) {
                Country country = country(operator.country);
                for (Region region : operator.regions) {
                    for (ProductSpec spec : operator.products) {
                        Product product = new Product();
                        product.sku = operator.code + "-" + region.id + "-"
                                + (spec.category == null ? "" : spec.category + "-") + plain(spec.receive);
                        product.operator = operator;
                        product.region = region;
                        product.country = country;
                        product.spec = spec;
                        products.put(product.sku, product);
                    }
                    if (operator.range != null) {
                        Product product = new Product();
                        product.sku = operator.code + "-" + region.id + "-RANGE";
                        product.operator = operator;
                        product.region = region;
                        product.country = country;
                        product.range = operator.range;
                        products.put(product.sku, product);
                    }
                }
            }
            for (SeedBeneficiary seed : data.topup.beneficiaries) {
                Beneficiary beneficiary = seed.local ? localBeneficiary(seed.number) : intlBeneficiary(seed.number);
                beneficiary.customerId = seed.customer;
                beneficiary.nickName = seed.nickName;
                beneficiary.verified = seed.verified;
                beneficiariesOf(seed.customer).add(beneficiary);
            }
        }

        public Country country(String iso) {
            for (Country country : countries) {
                if (country.iso.equals(iso)) {
                    return country;
                }
            }
            return null;
        }

        public Rate rate(String currency) {
            for (Rate rate : rates) {
                if (rate.currency.equalsIgnoreCase(currency)) {
                    return rate;
                }
            }
            return null;
        }

        public List<Beneficiary> beneficiariesOf(String customerId) {
            return beneficiaries.computeIfAbsent(customerId, k -> new ArrayList<>());
        }

        public List<TopUp> topUpsOf(String customerId) {
            return topUps.computeIfAbsent(customerId, k -> new ArrayList<>());
        }

        public Beneficiary beneficiary(String customerId, String benefId) {
            for (Beneficiary beneficiary : beneficiariesOf(customerId)) {
                if (beneficiary.id.equals(benefId)) {
                    return beneficiary;
                }
            }
            return null;
        }

        /** A new local beneficiary for a UAE number in any usual form, or null when it is not one. */
        public Beneficiary localBeneficiary(String typed) {
            String digits = typed.replaceAll("\\D", "");
            if (digits.startsWith("00971")) {
                digits = digits.substring(5);
            } else if (digits.startsWith("971")) {
                digits = digits.substring(3);
            }
            if (digits.startsWith("0")) {
                digits = digits.substring(1);
            }
            Country uae = country("AE");
            Operator operator = operatorOf(uae, digits);
            if (digits.length() != uae.numberLength || operator == null) {
                return null;
            }
            Beneficiary beneficiary = newBeneficiary(true, uae, operator);
            beneficiary.number = "0" + digits;
            beneficiary.formatted = uae.callingCode + " " + digits.substring(0, 2) + " " + digits.substring(2, 5)
                    + " " + digits.substring(5);
            return beneficiary;
        }

        /**
         * A new beneficiary abroad for +<calling code><number>, or null when the calling code is not
         * a top-up country or the number has the wrong length. A trunk 0 after the code is dropped.
         */
        public Beneficiary intlBeneficiary(String typed) {
            String digits = typed.replaceAll("\\D", "");
            if (typed.trim().startsWith("00")) {
                digits = digits.substring(2);
            }
            Country found = null;
            for (Country country : countries) {
                String code = country.callingCode.replace("+", "");
                if (digits.startsWith(code) && (found == null || code.length() > found.callingCode.length() - 1)) {
                    found = country;
                }
            }
            if (found == null) {
                return null;
            }
            String national = digits.substring(found.callingCode.length() - 1);
            if (national.startsWith("0")) {
                national = national.substring(1);
            }
            if (national.length() != found.numberLength) {
                return null;
            }
            Beneficiary beneficiary = newBeneficiary(false, found, operatorOf(found, national));
            beneficiary.number = found.callingCode + national;
            int half = national.length() / 2;
            beneficiary.formatted = found.callingCode + " " + national.substring(0, half) + " " + national.substring(half);
            return beneficiary;
        }

        private Beneficiary newBeneficiary(boolean local, Country country, Operator operator) {
            Beneficiary beneficiary = new Beneficiary();
            beneficiary.id = String.valueOf(nextId++);
            beneficiary.local = local;
            beneficiary.country = country;
            beneficiary.operator = operator;
            return beneficiary;
        }

        /** The operator of the country that the number's first digits belong to. */
        Operator operatorOf(Country country, String national) {
            for (Operator operator : operators) {
                if (operator.country.equals(country.iso)) {
                    for (String prefix : operator.prefixes) {
                        if (national.startsWith(prefix)) {
                            return operator;
                        }
                    }
                }
            }
            return null;
        }

        /** The operators a beneficiary can be topped up with: its own, or all of its country's. */
        List<Operator> operatorsFor(Beneficiary beneficiary) {
            List<Operator> list = new ArrayList<>();
            for (Operator operator : operators) {
                if (beneficiary.operator == null ? operator.country.equals(beneficiary.country.iso)
                        : operator == beneficiary.operator) {
                    list.add(operator);
                }
            }
            return list;
        }

        /** AED sent in this calendar month by top-ups that were not refused. */
        double sentThisMonth(String customerId) {
            double sum = 0;
            YearMonth month = YearMonth.now();
            for (TopUp topUp : topUpsOf(customerId)) {
                if (!topUp.failed && YearMonth.from(topUp.created).equals(month)) {
                    sum += topUp.send;
                }
            }
            return sum;
        }

        String nextId() {
            return String.valueOf(nextId++);
        }
    }

    public static State state(Bank bank) {
        return bank.area(State.class, State::new);
    }

    /**
     * Units of the currency that one AED buys by the payout type ("1" cash pick-up, "2" bank
     * transfer), or null when that currency or payout is not offered (for the transfer area too).
     */
    public static Double rate(Bank bank, String currency, String transferType) {
        Rate rate = state(bank).rate(currency);
        if (rate == null) {
            return null;
        }
        return "1".equals(transferType) ? rate.cash : "2".equals(transferType) ? rate.bank : null;
    }

    static void register(BankServer server) {
        server.on("exchange-rate", request -> exchangeRate(server, request));
        server.on("topup/local-beneficiaries", request -> beneficiaries(server, request, true));
        server.on("topup/intl-beneficiaries", request -> beneficiaries(server, request, false));
        server.on("topup/countries", request -> countries(server, request));
        server.on("topup/add-local-beneficiary", request -> addBeneficiary(server, request, true));
        server.on("topup/add-intl-beneficiary", request -> addBeneficiary(server, request, false));
        server.on("topup/beneficiary-otp", request -> sendBeneficiaryOtp(server, request));
        server.on("topup/verify-beneficiary-otp", request -> verifyBeneficiary(server, request));
        server.on("topup/delete-beneficiary", request -> deleteBeneficiary(server, request));
        server.on("topup/mobile-info", request -> mobileInfo(server, request));
        server.on("topup/product-description", request -> productDescription(server, request));
        server.on("topup/range-estimation", request -> rangeEstimation(server, request));
        server.on("topup/quote", request -> quote(server, request));
        server.on("topup/confirm", request -> confirm(server, request));
        server.on("topup/history", request -> history(server, request));
        server.on("topup/transactions", request -> transactions(server, request));
    }

    // ---- exchange rates ----

    /**
     * exchange-rate {transfer_type ("1" cash, "2" bank), other_bank_country, to_currency_code,
     * amount (whole AED)}: what the amount buys. "1" when the currency or payout type is not offered.
     */
    private static Object exchangeRate(BankServer server, Request request) throws Bank.SessionExpired {
        server.bank.loggedIn(request);
        State state = state(server.bank);
        String currency = request.get("to_currency_code");
        if (!request.has("other_bank_country") || state.rate(currency) == null) {
            return Answers.fail("1", "Rates for " + (currency.isEmpty() ? "this country" : currency)
                    + " are not available right now.");
        }
        Double rate = rate(server.bank, currency, request.get("transfer_type"));
        if (rate == null) {
            return Answers.fail("1", ("1".equals(request.get("transfer_type")) ? "Cash pick-up" : "This payout type")
                    + " is not available for " + currency + ".");
        }
        long amount;
        try {
            amount = Long.parseLong(request.get("amount").replace(",", ""));
        } catch (NumberFormatException e) {
            amount = 0;
        }
        if (amount <= 0) {
            return Answers.fail("3", "Please enter an amount in AED.");
        }
        Rate both = state.rate(currency);
        String converted = String.format(Locale.US, "%,.2f", amount * rate);
        return Answers.ok("Exchange rate", Answers.map(
                "from_currency_code", "AED",
                "trn_amount", String.format(Locale.US, "%,d", amount),
                "to_currency_code", currency.toUpperCase(Locale.US),
                "conversion", converted,
                "to_amount_code", converted,
                "fx_rate", String.format(Locale.US, "%.4f", rate),
                "value", String.format(Locale.US, "%.4f", rate),
                "bank", both.bank == null ? "" : String.format(Locale.US, "%.4f", both.bank),
                "cash", both.cash == null ? "" : String.format(Locale.US, "%.4f", both.cash),
                "date", state.ratesUpdated.format(RATE_DATE)));
    }

    // ---- beneficiaries ----

    /** topup/local-beneficiaries, topup/intl-beneficiaries (): the customer's saved numbers. */
    private static Object beneficiaries(BankServer server, Request request, boolean local) throws Bank.SessionExpired {
        Customer customer = server.bank.loggedIn(request);
        State state = state(server.bank);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Beneficiary beneficiary : state.beneficiariesOf(customer.id)) {
            if (beneficiary.local == local) {
                rows.add(Answers.map(
                        "benef_id", beneficiary.id,
                        "in_nick_name", beneficiary.nickName,
                        "mob_num", beneficiary.number,
                        "fmt_mob_num", beneficiary.formatted,
                        // "1": the one-time code has not been entered yet.
                        "status", beneficiary.verified ? "0" : "1"));
            }
        }
        return Answers.ok(rows.isEmpty() ? "No beneficiaries yet" : "Beneficiaries", Answers.map(
                "data_list", rows,
                "limit_reached", rows.size() >= state.maxBeneficiaries,
                "limit_reached_msg", "You can save up to " + state.maxBeneficiaries + (local ? " local" : " international")
                        + " numbers.<br>Delete one to add another."));
    }

    /** topup/countries (): the countries abroad whose numbers can be topped up. */
    private static Object countries(BankServer server, Request request) throws Bank.SessionExpired {
        server.bank.loggedIn(request);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Country country : state(server.bank).countries) {
            if (!country.iso.equals("AE")) {
                rows.add(Answers.map("calling_code", country.callingCode, "name", country.name,
                        "country_icon", server.baseUrl() + "flags/" + country.iso + ".png"));
            }
        }
        return Answers.ok("Countries", rows);
    }

    /**
     * topup/add-local-beneficiary, topup/add-intl-beneficiary {mob_num, in_nick_name}: saves the
     * number unverified and sends its code. "1" the number is not valid here or already saved
     * (the app clears the number field), "3" the list is full, "4" no name.
     */
    private static Object addBeneficiary(BankServer server, Request request, boolean local) throws Bank.SessionExpired {
        Customer customer = server.bank.loggedIn(request);
        State state = state(server.bank);
        String name = request.get("in_nick_name");
        if (name.length() < 2) {
            return Answers.fail("4", "Please enter a name of at least 2 letters.");
        }
        Beneficiary beneficiary = local ? state.localBeneficiary(request.get("mob_num"))
                : state.intlBeneficiary(request.get("mob_num"));
        if (beneficiary == null) {
            return Answers.fail("1", local ? "Please enter a valid UAE mobile number, e.g. 05XXXXXXXX."
                    : "Please enter a valid mobile number for the country you chose.");
        }
        if (!local && beneficiary.country.iso.equals("AE")) {
            return Answers.fail("1", "UAE numbers are saved as local beneficiaries.");
        }
        int count = 0;
        for (Beneficiary saved : state.beneficiariesOf(customer.id)) {
            if (saved.local == local) {
                count++;
                if (saved.number.equals(beneficiary.number)) {
                    return Answers.fail("1", "This number is already saved as " + saved.nickName + ".");
                }
            }
        }
        if (count >= state.maxBeneficiaries) {
            return Answers.fail("3", "You can save up to " + state.maxBeneficiaries + " numbers. Delete one to add another.");
        }
        beneficiary.customerId = customer.id;
        beneficiary.nickName = name;
        state.beneficiariesOf(customer.id).add(beneficiary);
        return sendCode(server, beneficiary, "We have sent a code to " + beneficiary.formatted + ".");
    }

    private static Object sendCode(BankServer server, Beneficiary beneficiary, String msg) {
        State state = state(server.bank);
        server.bank.sendOtp(otpKey(beneficiary.id));
        beneficiary.otpSends++;
        return Answers.ok(msg, Answers.map(
                "benef_id", beneficiary.id,
                "frmt_mob_num", beneficiary.formatted,
                "resend_remaining", String.valueOf(Math.max(0, state.otpSends - beneficiary.otpSends))));
    }

    /**
     * topup/beneficiary-otp {benef_id} (+ type, operator_id for a local one): sends a new code to
     * a beneficiary that is not verified yet. "1" (shown in a dialog) when it is verified, gone or
     * has been sent every code it may get.
     */
    private static Object sendBeneficiaryOtp(BankServer server, Request request) throws Bank.SessionExpired {
        Customer customer = server.bank.loggedIn(request);
        State state = state(server.bank);
        Beneficiary beneficiary = state.beneficiary(customer.id, request.get("benef_id"));
        if (beneficiary == null) {
            return Answers.fail("1", "This beneficiary has been deleted.");
        }
        if (beneficiary.verified) {
            return Answers.fail("1", beneficiary.nickName + " is already verified.");
        }
        if (beneficiary.otpSends >= state.otpSends) {
            return Answers.fail("1", "You have asked for a code " + state.otpSends + " times for this number."
                    + "<br>Please delete it and add it again.");
        }
        return sendCode(server, beneficiary, "We have sent a code to " + beneficiary.formatted + ".");
    }

    /** topup/verify-beneficiary-otp {benef_id, otp, type}: "2" for a wrong code. */
    private static Object verifyBeneficiary(BankServer server, Request request) throws Bank.SessionExpired {
        Customer customer = server.bank.loggedIn(request);
        Beneficiary beneficiary = state(server.bank).beneficiary(customer.id, request.get("benef_id"));
        if (beneficiary == null) {
            return Answers.fail("1", "This beneficiary has been deleted.");
        }
        if (!server.bank.checkOtp(otpKey(beneficiary.id), request.get("otp"))) {
            return Answers.fail("2", "The code you entered is not correct. Please try again.");
        }
        beneficiary.verified = true;
        return Answers.ok(beneficiary.nickName + " has been verified. You can now recharge this number.", null);
    }

    /** topup/delete-beneficiary {benef_id}. */
    private static Object deleteBeneficiary(BankServer server, Request request) throws Bank.SessionExpired {
        Customer customer = server.bank.loggedIn(request);
        State state = state(server.bank);
        Beneficiary beneficiary = state.beneficiary(customer.id, request.get("benef_id"));
        if (beneficiary == null) {
            return Answers.fail("1", "This beneficiary has already been deleted.");
        }
        state.beneficiariesOf(customer.id).remove(beneficiary);
        return Answers.ok(beneficiary.nickName + " has been deleted.", null);
    }

    // ---- operators and products ----

    /**
     * topup/mobile-info {benef_id, type ("local"/"int")}: the operators, regions and products of
     * a verified beneficiary's number (the one operator of its prefix, or all of its country's),
     * and for a local number the top-up types its products come in.
     */
    private static Object mobileInfo(BankServer server, Request request) throws Bank.SessionExpired {
        Customer customer = server.bank.loggedIn(request);
        State state = state(server.bank);
        Beneficiary beneficiary = state.beneficiary(customer.id, request.get("benef_id"));
        if (beneficiary == null) {
            return Answers.fail("1", "This beneficiary has been deleted.");
        }
        if (!beneficiary.verified) {
            return Answers.fail("1", "Please verify " + beneficiary.formatted + " before you recharge it.");
        }
        List<Map<String, Object>> providers = new ArrayList<>();
        List<Map<String, Object>> regions = new ArrayList<>();
        List<Map<String, Object>> products = new ArrayList<>();
        List<Map<String, Object>> types = new ArrayList<>();
        List<String> categories = new ArrayList<>();
        for (Operator operator : state.operatorsFor(beneficiary)) {
            providers.add(Answers.map("id", operator.code, "name", operator.name));
            for (Region region : operator.regions) {
                regions.add(Answers.map("id", region.id, "name", region.name, "provider_id", operator.code));
            }
            for (Product product : state.products.values()) {
                if (product.operator == operator) {
                    products.add(productFields(state, product));
                    if (product.spec != null && product.spec.category != null && !categories.contains(product.spec.category)) {
                        categories.add(product.spec.category);
                    }
                }
            }
        }
        for (TopUpType type : state.topupTypes) {
            if (categories.contains(type.id)) {
                types.add(Answers.map("id", type.id, "name", type.name));
            }
        }
        return Answers.ok("Mobile info", Answers.map(
                "hash", server.bank.newHash(),
                "benef_id", beneficiary.id,
                "mob_num", beneficiary.formatted,
                "nick_name", beneficiary.nickName,
                "mobileOperator", beneficiary.operator == null ? "" : beneficiary.operator.name,
                "operatorLogo", "",
                "providerList", providers,
                "regionList", regions,
                "products", products,
                "topupTypes", types));
    }

    private static Map<String, Object> productFields(State state, Product product) {
        Map<String, Object> fields = Answers.map(
                "SkuCode", product.sku,
                "ProviderCode", product.operator.code,
                "RegionCode", product.region.id,
                "category", product.spec == null ? null : product.spec.category,
                "LocalizationKey", product.sku,
                "CommissionRate", "0",
                "min_ReceiveCurrencyIso", product.country.currency,
                "ValidityPeriodIso", validity(product));
        if (product.range != null) {
            double[] top = rangeAmounts(state, product, product.range.max);
            fields.put("DefaultDisplayText", "Any amount (AED " + plain(product.range.min) + " - " + plain(product.range.max) + ")");
            fields.put("show_range", true);
            fields.put("min_SendValue", plain(product.range.min));
            fields.put("max_SendValue", plain(product.range.max));
            fields.put("max_CustomerFee", money(top[1]));
            fields.put("max_ReceiveValue", money(top[2]));
        } else {
            double[] amounts = fixedAmounts(state, product);
            fields.put("DefaultDisplayText", product.spec.text != null
                    ? product.spec.text + " - AED " + money(amounts[0])
                    : product.country.currency + " " + plain(product.spec.receive));
            fields.put("show_range", false);
            fields.put("min_SendValue", money(amounts[0]));
            fields.put("max_SendValue", money(amounts[0]));
            fields.put("max_CustomerFee", money(amounts[1]));
            fields.put("max_ReceiveValue", money(amounts[2]));
        }
        return fields;
    }

    /** {AED to pay, AED fee (included), amount received} of a fixed product. */
    private static double[] fixedAmounts(State state, Product product) {
        double rate = topUpRate(state, product.country);
        double base = Math.ceil(product.spec.receive / rate * 100 - 1e-9) / 100;
        double fee = round(Math.max(product.country.feeMin, base * product.country.feePercent / 100));
        return new double[] {round(base + fee), fee, product.spec.receive};
    }

    /** {AED to pay, AED fee (included), amount received} for an amount of a range product. */
    private static double[] rangeAmounts(State state, Product product, double send) {
        double fee = round(Math.max(product.country.feeMin, send * product.country.feePercent / 100));
        double receive = Math.floor((send - fee) * topUpRate(state, product.country) * 100 + 1e-9) / 100;
        return new double[] {round(send), fee, receive};
    }

    private static double topUpRate(State state, Country country) {
        if (country.currency.equals("AED")) {
            return 1;
        }
        Rate rate = state.rate(country.currency);
        return rate.bank != null ? rate.bank : rate.cash;
    }

    private static String description(Product product, double receive) {
        String what = product.spec != null && product.spec.text != null ? product.spec.text
                : "Recharge of " + product.country.currency + " " + money(receive);
        return what + " for " + product.operator.name + " numbers in " + product.region.name + ".";
    }

    private static String validity(Product product) {
        return product.spec == null || product.spec.validity == null ? "" : product.spec.validity;
    }

    /** topup/product-description {sku_code}. */
    private static Object productDescription(BankServer server, Request request) throws Bank.SessionExpired {
        server.bank.loggedIn(request);
        State state = state(server.bank);
        Product product = state.products.get(request.get("sku_code"));
        if (product == null) {
            return Answers.fail("1", "This recharge is no longer offered.");
        }
        double receive = product.range != null ? rangeAmounts(state, product, product.range.max)[2] : product.spec.receive;
        String description = product.range != null
                ? "Send any amount from AED " + plain(product.range.min) + " to AED " + plain(product.range.max)
                        + " to " + product.operator.name + " numbers in " + product.region.name + "."
                : description(product, receive);
        return Answers.ok("Product", Answers.map(
                "DisplayText", productFields(state, product).get("DefaultDisplayText"),
                "DescriptionMarkdown", description,
                "ReadMoreMarkdown", READ_MORE));
    }

    /**
     * topup/range-estimation {sku_code, amount (whole AED), fee}: what the amount of a range
     * product buys, its fee included. The fee is the server's own.
     */
    private static Object rangeEstimation(BankServer server, Request request) throws Bank.SessionExpired {
        server.bank.loggedIn(request);
        State state = state(server.bank);
        Product product = state.products.get(request.get("sku_code"));
        if (product == null || product.range == null) {
            return Answers.fail("1", "Please choose the recharge again.");
        }
        double send = amount(request.get("amount"));
        if (send < product.range.min || send > product.range.max) {
            return Answers.fail("1", "Enter amount between AED " + plain(product.range.min) + " to AED "
                    + plain(product.range.max));
        }
        double[] amounts = rangeAmounts(state, product, send);
        return Answers.ok("Estimation", Answers.map(
                "SendValue", money(amounts[0]),
                "CustomerFee", money(amounts[1]),
                "ReceiveValue", money(amounts[2]),
                "ReceiveCurrencyIso", product.country.currency,
                "DescriptionMarkdown", description(product, amounts[2]),
                "ReadMoreMarkdown", READ_MORE));
    }

    // ---- quote, confirm, history ----

    /**
     * topup/quote {provider_code, region_code, benef_id, type, sku_code, amount (AED to pay)}:
     * prices the top-up and keeps it under a hash until it is confirmed.
     */
    private static Object quote(BankServer server, Request request) throws Bank.SessionExpired {
        Customer customer = server.bank.loggedIn(request);
        State state = state(server.bank);
        Beneficiary beneficiary = state.beneficiary(customer.id, request.get("benef_id"));
        if (beneficiary == null || !beneficiary.verified) {
            return Answers.fail("1", "Please choose a verified beneficiary.");
        }
        Product product = state.products.get(request.get("sku_code"));
        if (product == null || !product.operator.code.equals(request.get("provider_code"))
                || !product.region.id.equals(request.get("region_code"))
                || !state.operatorsFor(beneficiary).contains(product.operator)) {
            return Answers.fail("1", "Please choose the operator and the recharge again.");
        }
        double send = amount(request.get("amount"));
        double[] amounts;
        if (product.range != null) {
            if (send < product.range.min || send > product.range.max) {
                return Answers.fail("1", "Enter amount between AED " + plain(product.range.min) + " to AED "
                        + plain(product.range.max));
            }
            amounts = rangeAmounts(state, product, send);
        } else {
            amounts = fixedAmounts(state, product);
            if (Math.abs(amounts[0] - send) > 0.005) {
                return Answers.fail("1", "The amount does not match the recharge you chose.");
            }
        }
        Quote quote = new Quote();
        quote.hash = server.bank.newHash();
        quote.customerId = customer.id;
        quote.beneficiary = beneficiary;
        quote.product = product;
        quote.send = amounts[0];
        quote.fee = amounts[1];
        quote.receive = amounts[2];
        state.quotes.put(quote.hash, quote);
        return Answers.ok("Please confirm your recharge", Answers.map(
                "hash", quote.hash,
                "nick_name", beneficiary.nickName,
                "mob_num", beneficiary.formatted,
                "country_name", beneficiary.country.name,
                "ProviderName", product.operator.name,
                "RegionName", product.region.name,
                "max_SendValue", money(quote.send),
                "max_CustomerFee", money(quote.fee),
                "max_ReceiveValue", money(quote.receive),
                "max_ReceiveCurrencyIso", product.country.currency,
                "DescriptionMarkdown", description(product, quote.receive),
                "ReadMoreMarkdown", READ_MORE,
                "ValidityPeriodIso", validity(product)));
    }

    /**
     * topup/confirm {hash}: makes the quoted top-up. Refusals: "3" no verified Emirates ID, "2" the
     * monthly limit, "4" a recharge to the number is still pending, "5" unknown or used quote, "6"
     * not enough balance. An operator that cannot be reached gives success with code "1" (nothing
     * debited); a slow operator answers after its delay, the top-up pending until then.
     */
    private static Object confirm(BankServer server, Request request) throws Bank.SessionExpired {
        Customer customer = server.bank.loggedIn(request);
        State state = state(server.bank);
        Quote quote = state.quotes.get(request.get("hash"));
        if (quote == null || !quote.customerId.equals(customer.id)) {
            return Answers.fail("5", "This recharge has expired. Please start again.");
        }
        if (!"verified".equals(customer.eidStatus)) {
            return Answers.fail("3", "Please add your Emirates ID to your card to recharge mobile numbers.");
        }
        if (state.sentThisMonth(customer.id) + quote.send > state.monthlyLimit + 1e-9) {
            return Answers.fail("2", "You can recharge up to AED " + money(state.monthlyLimit)
                    + " a month. You have AED " + money(Math.max(0, state.monthlyLimit - state.sentThisMonth(customer.id)))
                    + " left this month.");
        }
        for (TopUp earlier : state.topUpsOf(customer.id)) {
            if (earlier.benefId.equals(quote.beneficiary.id) && earlier.status().equals("pending")) {
                return Answers.fail("4", "A recharge to " + quote.beneficiary.formatted
                        + " is still being processed. Please check the history in a few minutes.");
            }
        }
        if (customer.balance + 1e-9 < quote.send) {
            return Answers.fail("6", "Your card balance is not enough for this recharge of AED " + money(quote.send) + ".");
        }
        state.quotes.remove(quote.hash);
        Operator operator = quote.product.operator;
        TopUp topUp = new TopUp();
        topUp.id = state.nextId();
        topUp.customerId = customer.id;
        topUp.benefId = quote.beneficiary.id;
        topUp.local = quote.beneficiary.local;
        topUp.nickName = quote.beneficiary.nickName;
        topUp.number = quote.beneficiary.formatted;
        topUp.operator = operator.name;
        topUp.currency = quote.product.country.currency;
        topUp.send = quote.send;
        topUp.fee = quote.fee;
        topUp.receive = quote.receive;
        topUp.created = LocalDateTime.now();
        topUp.validity = validity(quote.product);
        topUp.description = description(quote.product, quote.receive);
        topUp.failed = !operator.isReachable();
        state.topUpsOf(customer.id).add(topUp);
        if (topUp.failed) {
            return failedAnswer(topUp);
        }
        customer.balance = Math.round((customer.balance - topUp.send) * 100) / 100.0;
        Customer.Transaction debit = new Customer.Transaction();
        debit.date = LocalDate.now().toString();
        debit.description = "Mobile recharge " + topUp.number;
        debit.amount = money(topUp.send);
        debit.type = "debit";
        customer.transactions.add(debit);
        Map<String, Object> answer = Answers.ok("Your recharge was successful.", row(topUp));
        if (operator.responseMillis > 0) {
            topUp.pendingUntil = topUp.created.plusNanos(operator.responseMillis * 1_000_000);
            return new Answers.Slow(operator.responseMillis, answer);
        }
        return answer;
    }

    /** Success with code "1": the app's failed-recharge screen; nothing was debited. */
    private static Map<String, Object> failedAnswer(TopUp topUp) {
        Map<String, Object> answer = Answers.ok("Recharge failed", row(topUp));
        answer.put("code", "1");
        return answer;
    }

    /** One top-up as TransferToConfirmation.Data (the result screens and the history rows). */
    private static Map<String, Object> row(TopUp topUp) {
        String status = topUp.status();
        String received = topUp.currency + " " + money(topUp.receive);
        return Answers.map(
                "order_num", "TU" + topUp.id,
                "ret_ref_num", "R" + topUp.id + topUp.created.format(DateTimeFormatter.ofPattern("ddHHmm", Locale.US)),
                "trx_opr_id", "OP" + topUp.id,
                "nick_name", topUp.nickName,
                "destination_msisdn", topUp.number,
                "operator", topUp.operator,
                "operator_logo", "",
                "benef_type", topUp.local ? "local" : "intl",
                "total_amount", "AED " + money(topUp.send),
                "fee_amount", "AED " + money(topUp.fee),
                "retail_price", "AED " + money(topUp.send - topUp.fee),
                "destination_amount", received,
                "date", topUp.created.format(LIST_DATE),
                "date_style1", topUp.created.format(SHORT_DATE),
                "date_style2", topUp.created.format(RATE_DATE),
                "status_code", status.equals("failed") ? "1" : status.equals("pending") ? "2" : "0",
                "is_reversed", "0",
                "header", "Mobile Recharge",
                "payment_msg", status.equals("failed")
                        ? "Your card has not been charged."
                        : "AED " + money(topUp.send) + " has been debited from your card for " + received + " to "
                                + topUp.number + ".",
                "msg", status.equals("failed")
                        ? "The operator could not be reached. Your card has not been charged. Please try again later."
                        : status.equals("pending") ? "Your recharge is being processed." : "Your recharge was successful.",
                "recharge_msg", received + " recharge " + status,
                "order_msg", "",
                "receipt_text", "Reference number TU" + topUp.id,
                "pin_based", "0",
                "DescriptionMarkdown", topUp.description,
                "ReadMoreMarkdown", READ_MORE,
                "ValidityPeriodIso", topUp.validity);
    }

    /** topup/history {offset, limit}: the customer's top-ups, newest first; no data past the last. */
    private static Object history(BankServer server, Request request) throws Bank.SessionExpired {
        Customer customer = server.bank.loggedIn(request);
        List<Map<String, Object>> page = new ArrayList<>();
        for (TopUp topUp : page(state(server.bank).topUpsOf(customer.id), request)) {
            page.add(row(topUp));
        }
        return page.isEmpty() ? Answers.ok("You have not made any recharges yet.", null) : Answers.ok("History", page);
    }

    /** topup/transactions {offset, limit}: the same top-ups in the older list's form. */
    private static Object transactions(BankServer server, Request request) throws Bank.SessionExpired {
        Customer customer = server.bank.loggedIn(request);
        List<Map<String, Object>> page = new ArrayList<>();
        for (TopUp topUp : page(state(server.bank).topUpsOf(customer.id), request)) {
            String status = topUp.status();
            page.add(Answers.map(
                    "id", topUp.id,
                    "benef_nickname", topUp.nickName,
                    "amount", "AED " + money(topUp.send),
                    "price", topUp.currency + " " + money(topUp.receive),
                    "rec_created", topUp.created.format(CREATED),
                    "resp_code_ct", status.equals("failed") ? "1" : status.equals("pending") ? "2" : "0",
                    "ret_ref_num", "TU" + topUp.id));
        }
        return page.isEmpty() ? Answers.ok("You have not made any recharges yet.", null) : Answers.ok("Transactions", page);
    }

    private static List<TopUp> page(List<TopUp> all, Request request) {
        int offset = number(request.get("offset"), 0);
        int limit = number(request.get("limit"), 10);
        List<TopUp> newestFirst = new ArrayList<>(all);
        Collections.reverse(newestFirst);
        if (offset >= newestFirst.size() || limit <= 0) {
            return new ArrayList<>();
        }
        return newestFirst.subList(offset, Math.min(newestFirst.size(), offset + limit));
    }

    // ---- numbers ----

    private static int number(String text, int otherwise) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    /** An AED amount as the app sends it ("1,500", "22.47"); -1 when it is none. */
    private static double amount(String text) {
        try {
            return Double.parseDouble(text.replace(",", ""));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }

    private static String money(double value) {
        return String.format(Locale.US, "%.2f", value);
    }

    /** A whole amount without decimals ("500"), any other with two. */
    private static String plain(double value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : money(value);
    }
}
