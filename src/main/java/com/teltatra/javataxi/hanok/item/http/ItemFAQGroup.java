/*
 * Wraps the list of ItemFAQ categories, which starts as an empty ArrayList rather than null.
 */
package com.teltatra.javataxi.hanok.item.http;

import java.util.ArrayList;
import java.util.List;

public class ItemFAQGroup extends ItemHttpRoot {

    List<ItemFAQ> category = new ArrayList<>();

    public List<ItemFAQ> getCategory() {
        return category;
    }

}
