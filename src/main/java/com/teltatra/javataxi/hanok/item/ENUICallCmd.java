/*
 * Results a call popup reports when it closes, passed as callCmd to
 * EVTOnDialogListener.EVTOnDismiss. The ids run from 1 to 4, each with a Korean description.
 */
package com.teltatra.javataxi.hanok.item;

/**
 * 콜팝업시 처리내용
 *
 */

public enum ENUICallCmd {
    CMD_ALLOC_SUCCESS(1, "배차 수락후 기다리다 성공"),
    CMD_ALLOC_FAIL(2, "배차 수락후 기다리다 실패"),
    CMD_CALL_CANCEL_CLOSE(3, "콜 기사 취소..창 취하기 ."),
    CMD_CALL_CANCEL_REPORT(4, "콜 기사 취소..전문성공   .");

    final int nId;
    final String message;

    ENUICallCmd(int nId, String message) {
        this.nId = nId;
        this.message = message;
    }

    public int getnId() {
        return nId;
    }

    public String getMessage() {
        return message;
    }
}
