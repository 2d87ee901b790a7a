/*
 * Holds one FAQ entry's title and detail text, both null until set and read through getters.
 */
package com.teltatra.javataxi.hanok.item.http;

public class ItemFAQData extends ItemHttpRoot {
    String title;
    String detailcontents;

    public String getTitle() {
        return title;
    }

    public String getDetailcontents() {
        return detailcontents;
    }

}
