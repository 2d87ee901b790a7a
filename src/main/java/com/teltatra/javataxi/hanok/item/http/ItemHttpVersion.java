/*
 * Holds version information in a field that starts as a new ItemVersion, so getVersion is not null
 * by default.
 */
package com.teltatra.javataxi.hanok.item.http;

/**
 * 택시 버젼.
 */
public class ItemHttpVersion extends  ItemHttpRoot {
    ItemVersion 버젼정보=new ItemVersion();
    public ItemHttpVersion() {

    }

    public ItemVersion getVersion() {
        return 버젼정보;
    }
}
