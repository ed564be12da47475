package bankserver;

import java.util.ArrayList;
import java.util.List;

/** A customer of the bank server stand-in, as kept in memory and in data/bank.json. */
public class Customer {

    public String id;
    /** Mobile number without the country code: 9 digits starting with 5; null for a legacy account. */
    public String mobile;
    public String password;
    /** Legacy login: username and numeric PIN (null once the account moved to mobile login). */
    public String username;
    public String pin;
    public String fullName;
    public String email;
    public String nationality;
    public String nationalityName;
    public String currencyCode;
    /** 16-digit card number, its 10-character serial, "blue" or "black", "active" / "inactive" / "blocked". */
    public String cardNumber;
    public String cardSerial;
    public String cardType;
    public String cardStatus;
    public double balance;
    /** Login refused with code "1" (set after too many wrong passwords or PINs). */
    public boolean blocked;
    /** Login answers "-20" with a session token: the customer must create a new password first. */
    public boolean mustChangePassword;
    /** "verified", "pending" (sent, being checked) or "not_added". */
    public String eidStatus;
    /**
     * The Add Emirates ID screen the login answer asks for while no Emirates ID is on file
     * ("eid_branch_screen", or another value for the dated notice); null for none.
     */
    public String eidMsgScreen;
    /** The login answer offers the loan gift (code "2"), shown to a customer who can take an advance. */
    public boolean loanOffer;
    public String address;
    public String cityId;
    public String pobox;
    public List<SecurityAnswer> securityAnswers = new ArrayList<>();
    public List<Transaction> transactions = new ArrayList<>();

    public static class SecurityAnswer {
        public String qid;
        public String question;
        public String answer;
    }

    public static class Transaction {
        public String date;
        public String description;
        public String amount;
        /** "debit" or "credit". */
        public String type;
    }

    public String lastFourDigits() {
        return cardNumber.substring(cardNumber.length() - 4);
    }

    public SecurityAnswer question(String qid) {
        for (SecurityAnswer answer : securityAnswers) {
            if (answer.qid.equals(qid)) {
                return answer;
            }
        }
        return null;
    }
}
