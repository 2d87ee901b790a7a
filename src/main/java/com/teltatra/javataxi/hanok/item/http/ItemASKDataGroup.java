/*
 * Wraps a page of ItemASKData entries, with count, page and tCount kept as strings. The list
 * starts as an empty ArrayList rather than null, and getList returns that same instance, not a
 * copy.
 */
package com.teltatra.javataxi.hanok.item.http;

import java.util.ArrayList;
import java.util.List;

public class ItemASKDataGroup extends ItemHttpRoot {


    String count;
    String page;
    String tCount;
    List<ItemASKData> list = new ArrayList<>();

    public List<ItemASKData> getList() {
        return list;
    }

    public String gettCount() {
        return tCount;
    }

    public String getPage() {
        return page;
    }

    public String getCount() {
        return count;
    }
}
