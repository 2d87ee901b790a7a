/*
 * Enumerates call states, each with a one-byte code from 0 to 3 and a Korean display title.
 */
package com.teltatra.javataxi.hanok.libaidlservice.crayon.packet.data;

public enum ENUMCallState {
    SATE_REQCALL(0, "콜요청"),
    SATE_CALL_OK(1, "콜수락"),
    STATE_CALL_REJECT(2, "콜거부"),
    STATE_TIMEOVER(3, "타임오버");
    byte code;
    String title;


    ENUMCallState(int code, String title) {
        // The int argument is narrowed to byte, and codes 0 to 3 fit unchanged.
        this.code = (byte) code;
        this.title = title;
    }

    public byte getCode() {
        return code;
    }

    public String getTitle() {
        return title;
    }
}
