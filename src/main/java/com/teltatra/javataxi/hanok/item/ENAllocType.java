/*
 * Fixed set of call allocation types, each with a numeric id, a short type label and a display
 * message. The ids run from 0 to 3 in declaration order.
 */
package com.teltatra.javataxi.hanok.item;

/**
 * 콜배차 타입  관련정보
 *
 */

public enum ENAllocType {
    NOMAL_ALLOC(0, "일반배차", "콜 수신"),
    WAIT_SELECT(1, "대기선택", "고객 선택 콜 수신"),
    WAIT_DIRECT(2, "대기지정", "대기지정"),
    NOMAL_DIRECT(3, "일반지정", "일반지정");

    /**
     * The id is the value to compare or store; the two strings are only display text.
     */
    final int nId;
    final String type;
    final String message;

    ENAllocType(int nId, String type, String message) {
        this.nId = nId;
        this.type = type;
        this.message = message;
    }

    public int getnId() {
        return nId;
    }

    public String getMessage() {
        return message;
    }

    public String getType() {
        return type;
    }
}
