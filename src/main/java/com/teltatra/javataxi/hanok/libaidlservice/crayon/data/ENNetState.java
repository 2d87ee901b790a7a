/*
 * Lists the network connection states; each constant wraps one ItemNetState built from a numeric
 * code and a description, and getNetState returns that same object.
 */
package com.teltatra.javataxi.hanok.libaidlservice.crayon.data;

/**
 * Description : 네트워크 접속 상태.
 *
 */
public enum ENNetState {
    /** INTERNET 접속불가대기중. */
    PHONE_NOT_CONNECTED (
            new ItemNetState(1, "확인중 접속이 끊어져서 쓰지 않는 상태")
    ),
    SERVER_DISCONNECT (
            new ItemNetState(2, "서버에 접속했을 때때")
    );

    ItemNetState netState;

    // 생성자.
    ENNetState(ItemNetState netState) {
        this.netState = netState;
    }

    public ItemNetState getNetState() {
        return netState;
    }
}
