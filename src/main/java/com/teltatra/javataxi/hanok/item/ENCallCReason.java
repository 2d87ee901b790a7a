/*
 * Call cancellation reasons. Each one carries an id, a separate code, a check flag and a display
 * message. ENGroupCallC splits them into driver and passenger groups.
 */
package com.teltatra.javataxi.hanok.item;

/**
 * 고객 콜 취소 사유
 *
 */
public enum ENCallCReason {
    /**
     * In this first block REASON1 is the only entry whose code (0) differs from its id (1).
     */
    REASON1(1, 0, true, "도착후 해당고객 없슴"),
    REASON2(2, 2, "도착지 주소지 없슴."),
    REASON3(3, 3, "개인사정으로 인한 취소"),
    REASON4(4, 4, "블랙리스트 고객통보 받음"),
    REASON5(5, 5, "과음으로 인한 난동"),
    REASON6(6, 6, "승객의 폭언과 폭행"),

    /**
     * From here the ids jump to 0xFF01 through 0xFF05, while the codes go on from 7. So nId and
     * code must never be used in place of each other.
     */
    REASON7(0xFF01, 7, true, "승객 목적지 없슴."),
    REASON8(0xFF02, 8, "승객이 너무 많음."),
    REASON9(0xFF03, 9, "승객 만취상태로 취소"),
    REASON10(0xFF04, 10, "승객 돈 없슴..."),
    REASON11(0xFF05, 11, "기타 ");

    final int nId;
    final String message;
    final int code;
    final boolean check;

    public int getCode() {
        return code;
    }

    ENCallCReason(int nId, int code, boolean check, String message) {
        this.nId = nId;
        this.message = message;
        this.code = code;
        this.check = check;
    }

    /**
     * This form passes false for check, so only REASON1 and REASON7 have check set.
     */
    ENCallCReason(int nId, int code, String message) {
        this(nId, code, false, message);
    }

    public int getnId() {
        return nId;
    }

    public String getMessage() {
        return message;
    }

    public boolean isCheck() {
        return check;
    }
}
