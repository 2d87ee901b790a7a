/*
 * Holds one FAQ category's contents text and category code; only contents has a setter, so code
 * outside the package can change only that field.
 */
package com.teltatra.javataxi.hanok.item.http;

public class ItemFAQ  extends ItemHttpRoot {



    String contents;
    String categorycode;

    public String getContents() {
        return contents;
    }

    public String getCategorycode() {
        return categorycode;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }
}
