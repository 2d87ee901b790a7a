/*
 * Holds one inquiry entry with its detail text, answer flag and category fields. It is read-only
 * through getters, and each field stays null until something in this package or reflection fills
 * it.
 */
package com.teltatra.javataxi.hanok.item.http;

public class ItemASKData extends ItemHttpRoot {
    String detailcontents;
    String index;
    String answerflag;
    String category;
    String categorycode;

    public String getDetailcontents() {
        return detailcontents;
    }

    public String getAnswerflag() {
        return answerflag;
    }

    public String getCategory() {
        return category;
    }

    public String getIndex() {
        return index;
    }

    public String getCategorycode() {
        return categorycode;
    }
}
