package com.branolia.pojo;

import java.io.Serializable;

/**
 * Envelope shared by every server answer: status ("success" or an error word), a code that tells
 * error cases apart (e.g. "1", "2", "-2") and a message to show. Each response pojo adds its own
 * data on top.
 */
public class BasePojo implements Serializable {
    String status;
    String code;
    String msg;

    public String getStatus() {
        return status;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
