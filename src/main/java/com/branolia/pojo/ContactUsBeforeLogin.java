package com.branolia.pojo;

import java.util.List;

/**
 * Enquiry subjects offered on the contact form before login: each subject has a key, a label and
 * its own list of sub-types.
 */
public class ContactUsBeforeLogin extends BasePojo {
    List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public class Data {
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

    public class Sub {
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
