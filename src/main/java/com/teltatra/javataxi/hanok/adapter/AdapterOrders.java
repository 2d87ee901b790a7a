/*
 * Holds OrderCmd items in the stock one-line layout; ArrayAdapter's default row shows each item's
 * toString().
 */
package com.teltatra.javataxi.hanok.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.teltatra.javataxi.hanok.item.OrderCmd;

public class AdapterOrders extends ArrayAdapter<OrderCmd> {

    public AdapterOrders(Context c) {
        super(c, android.R.layout.simple_list_item_1);
    }
}
