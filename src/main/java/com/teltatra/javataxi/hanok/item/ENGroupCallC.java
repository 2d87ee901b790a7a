/*
 * Splits the ENCallCReason values into two groups: DRIVER holds REASON1 to REASON6 and PASSENGER
 * holds REASON7 to REASON11.
 */
package com.teltatra.javataxi.hanok.item;

/**
 * 콜 취소 사유의 기사/승객 분류
 *
 */

public enum ENGroupCallC {
    DRIVER(ENCallCReason.REASON1, ENCallCReason.REASON2, ENCallCReason.REASON3, ENCallCReason.REASON4, ENCallCReason.REASON5, ENCallCReason.REASON6),
    PASSENGER(ENCallCReason.REASON7, ENCallCReason.REASON8, ENCallCReason.REASON9, ENCallCReason.REASON10, ENCallCReason.REASON11);
    final ENCallCReason[] reasons;

    ENGroupCallC(ENCallCReason... reasons) {
        // Stores the varargs array as it is, and getReasons returns that same array.
        this.reasons = reasons;
    }

    public ENCallCReason[] getReasons() {
        return reasons;
    }
}
