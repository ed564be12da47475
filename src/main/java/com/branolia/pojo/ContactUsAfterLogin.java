/*
 * Holds the logged-in contact answer as three inner classes: Data for the user's details, Subject
 * for each enquiry subject and Sub for each sub-type under it. None of them is static, so each
 * instance keeps a reference to its enclosing ContactUsAfterLogin, and serializing a Data, Subject
 * or Sub also writes out that enclosing object.
 */
package com.branolia.pojo;

import java.io.Serializable;
import java.util.List;

/**
 * Contact form prefill for a logged-in user: the user's details and the enquiry subjects with
 * their sub-types. It travels to the contact screens as a Serializable extra.
 */
public class ContactUsAfterLogin extends BasePojo implements Serializable {
    Data data;

    public Data getData() {
        return data;
    }

    public class Data implements Serializable {
        String name;
        String card_serial_number;
        String company;
        String mobile;
        String email;
        /**
         * Each Subject carries its own sub list, and the getters hand back the lists themselves,
         * not copies, so editing a returned list changes this object.
         */
        List<Subject> subject;

        public String getName() {
            return name;
        }

        public String getCard_serial_number() {
            return card_serial_number;
        }

        public String getCompany() {
            return company;
        }

        public String getMobile() {
            return mobile;
        }

        public String getEmail() {
            return email;
        }

        public List<Subject> getSubject() {
            return subject;
        }
    }

    public class Subject implements Serializable {
        String key;
        String value;
        List<Sub> sub;

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }

        public List<Sub> getSub() {
            return sub;
        }
    }

    public class Sub implements Serializable {
        String key;
        String value;

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }
    }
}
