package com.teltatra.javataxi.hanok.item.http;

/**
 * The common part of every web API reply: success is "0" when the call worked, message says why
 * not.
 */
public class ItemHttpRoot {

    /**
     * Compared as the string "0", not a number; null when the reply has no such field.
     */
    String success;
    String message;

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
