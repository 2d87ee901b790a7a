/*
 * Groups single cancellation items into a customer list and a driver list for display in order.
 * Both lists end with ETC_REASON.
 */
package com.teltatra.javataxi.hanok.item;

import java.util.Arrays;

/**
 * 콜 취소 사유 그룹
 *
 */
public enum ENCancelCallReason {
    RES_CUSTOMER(ENCancelCallReasonItem.CUSTOMER_USERANOTHER, ENCancelCallReasonItem.REASON_CUSTOMER_CANCEN, ENCancelCallReasonItem.REASON_CUSTOMER_NORESPHONE, ENCancelCallReasonItem.REASON_CUSTOMER_BADHANG, ENCancelCallReasonItem.REASON_CUSTOMER_BADFUCKER, ENCancelCallReasonItem.ETC_REASON),
    RES_DRIVER(ENCancelCallReasonItem.REASON_DRIVER_CANCEL, ENCancelCallReasonItem.ETC_REASON);
    ENCancelCallReasonItem[] items;

    ENCancelCallReason(ENCancelCallReasonItem... items) {
        // Copies the varargs into a new array in the same order. getItems returns that stored
        // array itself, so a write through it changes the group for every caller.
        this.items = Arrays.asList(items).toArray(new ENCancelCallReasonItem[0]);
    }

    public ENCancelCallReasonItem[] getItems() {
        return items;
    }


}
