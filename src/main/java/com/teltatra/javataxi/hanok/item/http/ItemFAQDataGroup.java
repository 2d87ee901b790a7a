/*
 * Wraps a list of ItemFAQData entries that starts as an empty ArrayList rather than null.
 */
package com.teltatra.javataxi.hanok.item.http;

import java.util.ArrayList;
import java.util.List;

public class ItemFAQDataGroup extends ItemHttpRoot {

    List<ItemFAQData> list = new ArrayList<>();

    public List<ItemFAQData> getList() {
        return list;
    }

}
