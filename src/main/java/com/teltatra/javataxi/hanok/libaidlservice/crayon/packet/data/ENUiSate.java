/*
 * Enumerates connection UI states, each pairing an int status, a Korean description and its own
 * ItemSateRoot built with that same number; status 1 has no constant.
 */
package com.teltatra.javataxi.hanok.libaidlservice.crayon.packet.data;

public enum ENUiSate {
    UISATE_IDLE(0, "접속없는 상태", new ItemSateRoot(0)),
    UISATE_CONNECT(2, "센터서버에 접속하는 상태", new ItemSateRoot(2)),
    UISATE_DISCONNECT(3, "서버에 접속 끊어진 상태", new ItemSateRoot(3));
    int sta;
    String desc;
    ItemSateRoot sateRoot;

    ENUiSate(int sta, String desc, ItemSateRoot sateRoot) {
        this.sta = sta;
        this.desc = desc;
        this.sateRoot = sateRoot;
    }

    public int getSta() {
        return sta;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * Returns the one ItemSateRoot created with the constant, so every call for a given state
     * yields the same object.
     */
    public ItemSateRoot getSateRoot() {
        return sateRoot;
    }
}
