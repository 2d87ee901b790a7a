/*
 * Carries a list of ItemCenter entries that starts as an empty ArrayList and can be replaced
 * through setCenterlist.
 */
package com.teltatra.javataxi.hanok.item.http;

import com.teltatra.javataxi.hanok.item.ItemCenter;

import java.util.ArrayList;
import java.util.List;

public class ItemHttpCenters extends ItemHttpRoot{
    List<ItemCenter> centerlist = new ArrayList<>();
    public ItemHttpCenters() {
    }

    public List<ItemCenter> getCenterlist() {
        return centerlist;
    }

    /**
     * Stores the given reference itself, so a later getCenterlist returns exactly what was passed
     * here, null included.
     */
    public void setCenterlist(List<ItemCenter> centerlist) {
        this.centerlist = centerlist;
    }
}
