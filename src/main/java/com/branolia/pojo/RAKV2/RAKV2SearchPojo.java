package com.branolia.pojo.RAKV2;

import com.branolia.pojo.BasePojo;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * One page of a bank/branch search. Each row of data_field maps a field id (other_bank_name,
 * other_branch_name, identifier_code1, ...) to its value; has_more_records is "Y" while more pages
 * follow. max_length and min_length bound the account number. Data travels between screens as a
 * Serializable extra.
 */
public class RAKV2SearchPojo extends BasePojo implements Serializable {
    Data data;

    public Data getData() {
        return data;
    }

    public class Data implements Serializable {
        String has_more_records;
        String other_bank_country;
        int max_length;
        int min_length;
        List<HashMap<String, String>> data_field;
        List<Fields> fields;

        public String getHas_more_records() {
            return has_more_records;
        }

        public String getOther_bank_country() {
            return other_bank_country;
        }

        public int getMax_length() {
            return max_length;
        }

        public int getMin_length() {
            return min_length;
        }

        public List<HashMap<String, String>> getData_field() {
            return data_field;
        }

        public List<Fields> getFields() {
            return fields;
        }
    }

    public class Fields implements Serializable {
        String id;
        String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
