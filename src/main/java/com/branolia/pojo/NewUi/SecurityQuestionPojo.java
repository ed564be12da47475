package com.branolia.pojo.NewUi;

import com.branolia.pojo.BasePojo;

import java.io.Serializable;
import java.util.List;

/**
 * Security questions offered after a password or OTP step, with the hash_id the next step sends
 * back. Data travels between screens as a Serializable extra.
 */
public class SecurityQuestionPojo extends BasePojo implements Serializable {
    Data data;

    public Data getData() {
        return data;
    }

    public class Data implements Serializable {
        String hash_id;
        List<Questions> questions;

        public String getHash_id() {
            return hash_id;
        }

        public List<Questions> getQuestions() {
            return questions;
        }
    }

    /**
     * Static so screens can build one on their own with new SecurityQuestionPojo.Questions().
     */
    public static class Questions implements Serializable {
        String id;
        String question;

        public String getId() {
            return id;
        }

        public String getQuestion() {
            return question;
        }
    }
}
