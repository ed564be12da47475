/*
 * Holds a list of security question entries, each an id and question text; the fields are
 * package-private with no setters, so this class only reads them through getters.
 */
package com.branolia.pojo.UnblockCard;

import com.branolia.pojo.BasePojo;

import java.io.Serializable;
import java.util.List;

public class SecurityQuestion extends BasePojo implements Serializable {
    List<Data> data;

    public static class Data implements Serializable{
        public String getId() {
            return id;
        }

        public String getQuestion() {
            return question;
        }

        String id;
        String question;
    }
    public List<Data> getData ()
    {
        return data;
    }

}
