package com.teltatra.javataxi.hanok.item;

import java.util.Arrays;

/**
 * 승객,콜확인, 등 콜수신 처린 정임
 */
public enum ENRecogGroup {
    CALL_CONFIRM(1, ENRecogNation.RECOG_OK, ENRecogNation.RECOG_NO),   // 콜 수신시 매칭 리스트
    CALL_PHONENAVI(2, ENRecogNation.RECOG_NAVI, ENRecogNation.RECOG_PHONE),   // 안내,통화
    CALL_NAVI(3, ENRecogNation.RECOG_NAVI),       //안내
    /**
     * nId 2 is shared with CALL_PHONENAVI, so nId can't tell these two groups apart. The single
     * NULL item means no spoken word is expected.
     */
    CALL_LOADPASSENGER(2, ENRecogNation.NULL),       // 운전 대기시 매칭 리스트
    ;
    final int nId;
    final ENRecogNation[] items;

    ENRecogGroup(int nId, ENRecogNation... items) {
        this.nId = nId;
        this.items = Arrays.asList(items).toArray(new ENRecogNation[0]);
    }

    public int getnId() {
        return nId;
    }

    public ENRecogNation[] getItems() {
        return items;
    }
}
