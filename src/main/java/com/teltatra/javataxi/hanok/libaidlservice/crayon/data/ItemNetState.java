package com.teltatra.javataxi.hanok.libaidlservice.crayon.data;

/**
 * One network state: its code and its description.
 */
public class ItemNetState {

    /**
     * These fields have no getters, so code in this package reads them directly.
     */
    int code;
    String desc;

    public ItemNetState(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }
}
