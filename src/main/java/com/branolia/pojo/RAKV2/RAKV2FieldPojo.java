package com.branolia.pojo.RAKV2;

import com.branolia.pojo.BasePojo;

import java.io.Serializable;
import java.util.List;

/**
 * Fields a bank beneficiary of one country needs (bank name, branch, code, ...), with their
 * lengths and whether they are mandatory. min_characters and max_characters are whole numbers in
 * text. Travels to the next screen as a Serializable argument.
 */
public class RAKV2FieldPojo extends BasePojo implements Serializable {
    Data data;

    public Data getData() {
        return data;
    }

    public class Data implements Serializable {
        String other_bank_country;
        List<Params> params;

        public String getOther_bank_country() {
            return other_bank_country;
        }

        public List<Params> getParams() {
            return params;
        }
    }

    /**
     * Static with a no-arg constructor, so a screen can copy the fields it shows into new ones.
     */
    public static class Params implements Serializable {
        String id;
        String name;
        String is_mandatory;
        String hint;
        String min_characters;
        String max_characters;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIs_mandatory() {
            return is_mandatory;
        }

        public void setIs_mandatory(String is_mandatory) {
            this.is_mandatory = is_mandatory;
        }

        public String getHint() {
            return hint;
        }

        public void setHint(String hint) {
            this.hint = hint;
        }

        public String getMin_characters() {
            return min_characters;
        }

        public void setMin_characters(String min_characters) {
            this.min_characters = min_characters;
        }

        public String getMax_characters() {
            return max_characters;
        }

        public void setMax_characters(String max_characters) {
            this.max_characters = max_characters;
        }
    }
}
