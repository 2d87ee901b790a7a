/*
 * Wraps a page of ItemASK entries under the name category, with count, page and tCount kept as
 * strings. The list starts as an empty ArrayList, and getCategory returns that instance itself.
 */
package com.teltatra.javataxi.hanok.item.http;

import java.util.ArrayList;
import java.util.List;

public class ItemASKGroup extends ItemHttpRoot {
    String count;
    String page;
    String tCount;
    List<ItemASK> category = new ArrayList<>();

    public String gettCount() {
        return tCount;
    }

    public String getPage() {
        return page;
    }

    public String getCount() {
        return count;
    }

    public List<ItemASK> getCategory() {
        return category;
    }
}
