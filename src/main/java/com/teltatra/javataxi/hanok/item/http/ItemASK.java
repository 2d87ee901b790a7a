/*
 * Holds one inquiry category entry. Its fields are package-private and have getters only, so
 * values are filled only by code in this package or by reflection; until then each field is null.
 */
package com.teltatra.javataxi.hanok.item.http;

public class ItemASK extends ItemHttpRoot {
    String index;
    String category;
    String contents;
    String answerflag;
    String 분류코드;
    String categorycode;
    public String getContents() {
        return contents;
    }

    public String getCategorycode() {
        return categorycode;
    }

    public String getAnswerflag() {
        return answerflag;
    }

    public String getIndex() {
        return index;
    }

    public String get분류코드() {
        return 분류코드;
    }

    public String getCategory() {
        return category;
    }
}
