package bankserver;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Supplier;

/**
 * The state of the bank server stand-in: customers, login sessions, the one-time codes it has
 * "sent" (printed on the console, as an SMS gateway would deliver them) and the state of each
 * area's endpoints. Customers come from data/bank.json at start.
 */
public class Bank {

    /** Thrown by an endpoint that needs a login when the request carries no live session. */
    public static class SessionExpired extends Exception {
        public SessionExpired() {
            super("Your session has expired. Please log in again.");
        }
    }

    public final List<Customer> customers = new ArrayList<>();
    private final Map<String, String> sessions = new HashMap<>();
    private final Map<String, String> otps = new HashMap<>();
    private final Map<Class<?>, Object> areas = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int nextId = 1000;

    /** The customers of stubs/server/data/bank.json (read from the working folder or the class path). */
    public static Bank load() throws IOException {
        Bank bank = new Bank();
        try (Reader reader = open("bank.json")) {
            List<Customer> list = new Gson().fromJson(reader, new TypeToken<List<Customer>>() { }.getType());
            bank.customers.addAll(list);
        }
        return bank;
    }

    /** A data file of stubs/server/data. */
    public static Reader open(String name) throws IOException {
        Path path = Paths.get("stubs/server/data", name);
        if (Files.exists(path)) {
            return Files.newBufferedReader(path, StandardCharsets.UTF_8);
        }
        return new InputStreamReader(Bank.class.getResourceAsStream("/" + name), StandardCharsets.UTF_8);
    }

    public Customer byMobile(String mobile) {
        String digits = mobile.replaceAll("\\D", "");
        // The app sends the number as 00971XXXXXXXXX, 971XXXXXXXXX or the 9 digits alone.
        String local = digits.length() > 9 ? digits.substring(digits.length() - 9) : digits;
        for (Customer customer : customers) {
            if (local.equals(customer.mobile)) {
                return customer;
            }
        }
        return null;
    }

    public Customer byUsername(String username) {
        for (Customer customer : customers) {
            if (customer.username != null && customer.username.equalsIgnoreCase(username.trim())) {
                return customer;
            }
        }
        return null;
    }

    public Customer byId(String id) {
        for (Customer customer : customers) {
            if (customer.id.equals(id)) {
                return customer;
            }
        }
        return null;
    }

    /** An id no customer has yet (the seed customers of data/bank.json keep theirs). */
    public String newCustomerId() {
        while (byId(String.valueOf(nextId)) != null) {
            nextId++;
        }
        return String.valueOf(nextId++);
    }

    /** Starts a login session for the customer and gives its token. */
    public String login(Customer customer) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, customer.id);
        return token;
    }

    public void logout(String token) {
        sessions.remove(token);
    }

    /** The customer whose session the request carries. */
    public Customer loggedIn(Request request) throws SessionExpired {
        String id = sessions.get(request.token);
        if (id == null) {
            throw new SessionExpired();
        }
        return byId(id);
    }

    /** "Sends" a 6-digit code for the key (a mobile number, a hash id...): prints it and keeps it. */
    public String sendOtp(String key) {
        String code = String.format("%06d", random.nextInt(1000000));
        otps.put(key, code);
        System.out.println("[bank server] one-time code for " + key + ": " + code);
        return code;
    }

    /** The last code sent for the key (tests read it as a user reads the SMS). */
    public String lastOtp(String key) {
        return otps.get(key);
    }

    /** True once for the right code; the code is then spent. */
    public boolean checkOtp(String key, String code) {
        if (code != null && code.equals(otps.get(key))) {
            otps.remove(key);
            return true;
        }
        return false;
    }

    public String newHash() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** The state object of one area of endpoints, made on first use. */
    @SuppressWarnings("unchecked")
    public <T> T area(Class<T> type, Supplier<T> create) {
        return (T) areas.computeIfAbsent(type, k -> create.get());
    }
}
