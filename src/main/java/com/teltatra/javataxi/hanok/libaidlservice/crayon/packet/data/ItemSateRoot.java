package com.teltatra.javataxi.hanok.libaidlservice.crayon.packet.data;

/**
 * State holder; desc is never assigned, so getDesc returns null.
 */
public class ItemSateRoot {
    int state;
    String desc;

    public ItemSateRoot(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }

    public String getDesc() {
        return desc;
    }
}
