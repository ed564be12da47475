package bankserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

/**
 * Sign-up and e-mail endpoints of the bank server stand-in (not the real server).
 *
 * A sign-up registers for the app a card holder of the bank who has no app login yet: the bank's
 * cards without a login and the identity it holds for each holder are in data/signup.json. The
 * first step names the card (its type and the number without its first 6 digits) and a mobile
 * number; the server opens a sign-up known by its hash_id and texts a code to the number. Then come
 * the password, two security answers, the photos of the Emirates ID and a selfie. At the end (face
 * check, no Emirates ID, or giving up after failed photos) the holder becomes a customer who logs in
 * with the mobile number and the new password, and the answer carries a login session.
 *
 * Reading an Emirates ID or matching a face is what no package here does: a photo counts as read
 * when it is an image and the bank holds an Emirates ID for the card's holder, and the answer is
 * that identity. A holder the bank holds no Emirates ID for gets "could not read" (code "2") on
 * every try, as the app's give-up path after three failures expects.
 */
public final class SignupEndpoints {

    private SignupEndpoints() {
    }

    /** A card of the bank whose holder has no app login yet, with what the bank holds on the holder. */
    public static class CardHolder {
        public String cardNumber;
        public String cardSerial;
        /** "blue" or "black". */
        public String cardType;
        public String firstName;
        public String lastName;
        public String dob;
        public String gender;
        public String nationality;
        public String nationalityName;
        public String currencyCode;
        /** Emirates ID number and expiry; both null when the bank holds no Emirates ID for the holder. */
        public String emiratesId;
        public String emiratesExpiry;
        public double balance;
        public String address;
        public String cityId;
        public String pobox;
        public List<Customer.Transaction> transactions = new ArrayList<>();
    }

    /** A security question the customer can choose. */
    public static class Question {
        public String id;
        public String question;
    }

    /** One sign-up in progress, known by its hash_id. */
    public static class SignUp {
        public final String hashId;
        public final CardHolder holder;
        public final String mobile;
        public boolean mobileVerified;
        public String password;
        public final List<Customer.SecurityAnswer> answers = new ArrayList<>();
        public byte[] eidFront;
        public byte[] eidBack;
        public byte[] selfie;

        SignUp(String hashId, CardHolder holder, String mobile) {
            this.hashId = hashId;
            this.holder = holder;
            this.mobile = mobile;
        }
    }

    /** The state of this area: the cards without a login, the questions, the sign-ups in progress. */
    public static class State {
        public final List<CardHolder> cards = new ArrayList<>();
        public final List<Question> questions = new ArrayList<>();
        public String terms;
        /** Sign-ups in progress by hash_id; a finished one is removed. */
        public final Map<String, SignUp> signUps = new HashMap<>();

        State() {
            try (Reader reader = Bank.open("signup.json")) {
                JsonObject data = JsonParser.parseReader(reader).getAsJsonObject();
                Gson gson = new Gson();
                for (JsonElement card : data.getAsJsonArray("cards")) {
                    cards.add(gson.fromJson(card, CardHolder.class));
                }
                for (JsonElement question : data.getAsJsonArray("questions")) {
                    questions.add(gson.fromJson(question, Question.class));
                }
                terms = data.get("terms").getAsString();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }

        Question question(String id) {
            for (Question question : questions) {
                if (question.id.equals(id)) {
                    return question;
                }
            }
            return null;
        }
    }

    public static State state(BankServer server) {
        return server.bank.area(State.class, State::new);
    }

    static void register(BankServer server) {
        server.on("signup/start", request -> start(server, request));
        server.on("signup/verify-otp", request -> verifyOtp(server, request));
        server.on("signup/resend-otp", request -> resendOtp(server, request));
        server.on("create-password", request -> createPassword(server, request));
        server.on("signup/security-answers", request -> securityAnswers(server, request));
        server.on("signup/terms", request -> new Answers.File("text/html; charset=utf-8",
                state(server).terms.getBytes(StandardCharsets.UTF_8)));
        server.on("signup/eid-front", request -> eidFront(server, request));
        server.on("signup/eid-back", request -> eidBack(server, request));
        server.on("signup/selfie", request -> selfie(server, request));
        server.on("signup/face-check", request -> faceCheck(server, request));
        server.on("signup/login-hash", request -> loginWithHash(server, request));
        server.on("signup/no-eid", request -> noEid(server, request));
        server.on("email", request -> email(server, request));
    }

    // The account part: card and mobile, code, password, security answers.

    static Object start(BankServer server, Request request) {
        State state = state(server);
        String mobile = request.get("mobile");
        String cardnum = request.get("cardnum");
        if (!mobile.matches("5\\d{8}")) {
            return Answers.fail("1", "Please enter a valid mobile number.");
        }
        for (Customer customer : server.bank.customers) {
            if (customer.cardNumber != null && customer.cardNumber.substring(6).equals(cardnum)) {
                return Answers.fail("2", "This card is already registered for the app. Please log in.");
            }
        }
        CardHolder holder = null;
        for (CardHolder card : state.cards) {
            if (card.cardNumber.substring(6).equals(cardnum)) {
                holder = card;
            }
        }
        if (holder == null) {
            return Answers.fail("1", "We could not find a card with this number. Please check the number and try again.");
        }
        if (!holder.cardType.equalsIgnoreCase(request.get("card_type"))) {
            return Answers.fail("1", "This card is not a " + request.get("card_type").toLowerCase()
                    + " card. Please check the card type you chose.");
        }
        if (server.bank.byMobile(mobile) != null) {
            return Answers.fail("3", "This mobile number is already registered. Please log in or use another number.");
        }
        // A new start for the same card replaces the sign-up left unfinished.
        for (SignUp old : new ArrayList<>(state.signUps.values())) {
            if (old.holder == holder) {
                state.signUps.remove(old.hashId);
            }
        }
        SignUp signUp = new SignUp(server.bank.newHash(), holder, mobile);
        state.signUps.put(signUp.hashId, signUp);
        server.bank.sendOtp(signUp.hashId);
        return Answers.ok("We have sent a code to +971 " + mobile + ".", Answers.map("hash_id", signUp.hashId));
    }

    static Object verifyOtp(BankServer server, Request request) {
        SignUp signUp = state(server).signUps.get(request.get("hash_id"));
        if (signUp == null) {
            return expired();
        }
        if (!signUp.mobileVerified && !server.bank.checkOtp(signUp.hashId, request.get("otp"))) {
            return Answers.fail("2", "The code you entered is incorrect. Please try again.");
        }
        signUp.mobileVerified = true;
        return Answers.ok("Your mobile number is verified.", Answers.map("hash_id", signUp.hashId));
    }

    static Object resendOtp(BankServer server, Request request) {
        SignUp signUp = state(server).signUps.get(request.get("hash_id"));
        if (signUp == null) {
            return expired();
        }
        if (signUp.mobileVerified) {
            return Answers.fail("1", "Your mobile number is already verified.");
        }
        server.bank.sendOtp(signUp.hashId);
        return Answers.ok("We have sent a new code to +971 " + signUp.mobile + ".", Answers.map("hash_id", signUp.hashId));
    }

    /**
     * The sign-up's password step (with a hash_id). The same path serves the migration's password
     * step, which has no hash_id and belongs to the migration's own endpoints.
     */
    public static Object createPassword(BankServer server, Request request) {
        State state = state(server);
        SignUp signUp = state.signUps.get(request.get("hash_id"));
        if (signUp == null) {
            return expired();
        }
        if (!signUp.mobileVerified) {
            return Answers.fail("1", "Please verify your mobile number first.");
        }
        String password = request.get("password");
        if (password.length() < 6 || !password.matches(".*[a-zA-Z].*") || !password.matches(".*\\d.*")) {
            return Answers.fail("2", "Your password must have at least 6 characters, with a letter and a number.");
        }
        signUp.password = password;
        List<Map<String, Object>> questions = new ArrayList<>();
        for (Question question : state.questions) {
            questions.add(Answers.map("id", question.id, "question", question.question));
        }
        return Answers.ok("Your password is set.", Answers.map("hash_id", signUp.hashId, "questions", questions));
    }

    static Object securityAnswers(BankServer server, Request request) {
        State state = state(server);
        SignUp signUp = state.signUps.get(request.get("hash_id"));
        if (signUp == null) {
            return expired();
        }
        if (signUp.password == null) {
            return Answers.fail("1", "Please create your password first.");
        }
        List<Customer.SecurityAnswer> answers = new ArrayList<>();
        Set<String> ids = new HashSet<>();
        try {
            JsonArray list = JsonParser.parseString(request.get("q_a")).getAsJsonArray();
            for (JsonElement element : list) {
                JsonObject item = element.getAsJsonObject();
                Question question = state.question(item.get("qid").getAsString());
                String text = item.get("ans").getAsString().trim();
                if (question == null || text.isEmpty() || !ids.add(question.id)) {
                    answers.clear();
                    break;
                }
                Customer.SecurityAnswer answer = new Customer.SecurityAnswer();
                answer.qid = question.id;
                answer.question = question.question;
                answer.answer = text;
                answers.add(answer);
            }
        } catch (RuntimeException unreadable) {
            answers.clear();
        }
        if (answers.size() != 2) {
            return Answers.fail("2", "Please answer two different security questions.");
        }
        signUp.answers.clear();
        signUp.answers.addAll(answers);
        return Answers.ok("Your answers are saved.",
                Answers.map("hash_id", signUp.hashId, "tc_link", server.baseUrl() + "signup/terms"));
    }

    // The Emirates ID part: photos of the front and the back, a selfie, the face check.

    static Object eidFront(BankServer server, Request request) {
        SignUp signUp = accountDone(server, request);
        if (signUp == null) {
            return notReady(server, request);
        }
        byte[] photo = request.files.get("emirates_image_front");
        if (!readable(photo, signUp)) {
            return Answers.fail("2", "We could not read your Emirates ID. Please take the photo again in good light.");
        }
        signUp.eidFront = photo;
        return Answers.ok("The front of your Emirates ID is read.", identity(signUp));
    }

    static Object eidBack(BankServer server, Request request) {
        SignUp signUp = accountDone(server, request);
        if (signUp == null) {
            return notReady(server, request);
        }
        if (signUp.eidFront == null) {
            return Answers.fail("1", "Please take a photo of the front of your Emirates ID first.");
        }
        byte[] photo = request.files.get("emirates_image_back");
        if (!readable(photo, signUp)) {
            return Answers.fail("2", "We could not read the back of your Emirates ID. Please take the photo again in good light.");
        }
        signUp.eidBack = photo;
        return Answers.ok("Please check your details.", identity(signUp));
    }

    static Object selfie(BankServer server, Request request) {
        SignUp signUp = accountDone(server, request);
        if (signUp == null) {
            return notReady(server, request);
        }
        if (signUp.eidBack == null) {
            return Answers.fail("1", "Please take the photos of your Emirates ID first.");
        }
        // The face is matched with the photo on the Emirates ID read before.
        byte[] photo = request.files.get("profile_image");
        if (!readable(photo, signUp)) {
            return Answers.fail("2", "We could not see your face clearly. Please take the selfie again.");
        }
        signUp.selfie = photo;
        return Answers.ok("Your selfie is received.", null);
    }

    static Object faceCheck(BankServer server, Request request) {
        SignUp signUp = accountDone(server, request);
        if (signUp == null) {
            return notReady(server, request);
        }
        if (signUp.selfie == null) {
            return Answers.fail("1", "Please take your selfie first.");
        }
        return finish(server, signUp, "verified",
                "Congratulations " + signUp.holder.firstName + "!<br>Your account is ready to use.");
    }

    /**
     * Ends a sign-up without the Emirates ID step finished (the app gives up after failed photos,
     * or support takes it on): the ID is asked again later, or checked by the bank when its photos
     * were read.
     */
    static Object loginWithHash(BankServer server, Request request) {
        SignUp signUp = accountDone(server, request);
        if (signUp == null) {
            return notReady(server, request);
        }
        boolean eidRead = signUp.eidFront != null && signUp.eidBack != null;
        return finish(server, signUp, eidRead ? "pending" : "not_added", eidRead
                ? "Your account is ready to use. We will check your Emirates ID and let you know."
                : "Your account is ready to use. We will ask you for your Emirates ID later.");
    }

    static Object noEid(BankServer server, Request request) {
        SignUp signUp = accountDone(server, request);
        if (signUp == null) {
            return notReady(server, request);
        }
        return finish(server, signUp, "not_added",
                "Your account is ready to use. Please add your Emirates ID when you have it.");
    }

    // E-mail (logged in)

    static Object email(BankServer server, Request request) throws Bank.SessionExpired {
        Customer customer = server.bank.loggedIn(request);
        String email = request.get("email");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return Answers.fail("2", "Please enter a valid e-mail address.");
        }
        for (Customer other : server.bank.customers) {
            if (other != customer && email.equalsIgnoreCase(other.email)) {
                return Answers.fail("1", "This e-mail address is already used by another account.");
            }
        }
        customer.email = email;
        return Answers.ok("Your e-mail address is saved.", null);
    }

    // Shared steps

    private static Map<String, Object> expired() {
        return Answers.fail("1", "Your sign-up has expired. Please start again.");
    }

    /** The sign-up of the request once its password and security answers are set, else null. */
    private static SignUp accountDone(BankServer server, Request request) {
        SignUp signUp = state(server).signUps.get(request.get("hash_id"));
        return signUp != null && !signUp.answers.isEmpty() ? signUp : null;
    }

    private static Map<String, Object> notReady(BankServer server, Request request) {
        return state(server).signUps.containsKey(request.get("hash_id"))
                ? Answers.fail("1", "Please finish the first steps of your sign-up.") : expired();
    }

    /** A photo is read when it is an image and the bank holds an Emirates ID for the holder. */
    private static boolean readable(byte[] photo, SignUp signUp) {
        if (photo == null || photo.length == 0 || signUp.holder.emiratesId == null) {
            return false;
        }
        try {
            return ImageIO.read(new ByteArrayInputStream(photo)) != null;
        } catch (IOException e) {
            return false;
        }
    }

    /** The identity the bank holds for the holder, in the fields EIDDetailPojo reads. */
    private static Map<String, Object> identity(SignUp signUp) {
        CardHolder holder = signUp.holder;
        return Answers.map("first_name", holder.firstName, "last_name", holder.lastName, "dob", holder.dob,
                "gender", holder.gender, "emirates_id", holder.emiratesId, "emirates_expiry", holder.emiratesExpiry,
                "nationality", holder.nationalityName, "country", holder.nationality, "hash_id", signUp.hashId);
    }

    /**
     * Makes the holder a customer who logs in with the mobile number and password, and logs the
     * customer in (the login area's answer).
     */
    private static Object finish(BankServer server, SignUp signUp, String eidStatus, String msg) {
        CardHolder holder = signUp.holder;
        Customer customer = new Customer();
        customer.id = server.bank.newCustomerId();
        customer.mobile = signUp.mobile;
        customer.password = signUp.password;
        customer.fullName = holder.firstName + " " + holder.lastName;
        customer.nationality = holder.nationality;
        customer.nationalityName = holder.nationalityName;
        customer.currencyCode = holder.currencyCode;
        customer.cardNumber = holder.cardNumber;
        customer.cardSerial = holder.cardSerial;
        customer.cardType = holder.cardType;
        customer.cardStatus = "active";
        customer.balance = holder.balance;
        customer.eidStatus = eidStatus;
        customer.address = holder.address;
        customer.cityId = holder.cityId;
        customer.pobox = holder.pobox;
        customer.securityAnswers.addAll(signUp.answers);
        customer.transactions.addAll(holder.transactions);
        server.bank.customers.add(customer);
        state(server).signUps.remove(signUp.hashId);
        return AuthEndpoints.loginAnswer(server, customer, msg);
    }
}
