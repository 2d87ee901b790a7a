/*
 * Turns ItemFAQ entries into rows of a custom layout, putting each entry's contents into text1
 * over a selector background.
 */
package com.teltatra.javataxi.hanok.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.teltatra.javataxi.hanok.R;
import com.teltatra.javataxi.hanok.item.http.ItemFAQ;
import com.teltatra.javataxi.hanok.util.UI;

public class AdapterCusFaq extends ArrayAdapter<ItemFAQ> {

    private final LayoutInflater mInflater;

    public AdapterCusFaq(Context c) {
        super(c, android.R.layout.simple_list_item_1);
        mInflater = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemFAQ e = null;

        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.layout_adapter_pop_backwhite, null);
        }
        ;

        // Reapplied on each bind so recycled rows share the same background.
        convertView.setBackgroundResource(R.drawable.bg_list_select_yellow_white);

        e = getItem(position);
        if (convertView != null) {
            // Text is bound only when the inflated root is itself a TextView; otherwise the row
            // comes back with just the background applied.
            if (convertView instanceof TextView) {
                UI.bindTypePaceArray(convertView, android.R.id.text1);
                UI.bindText(convertView, android.R.id.text1, e.getContents());
            }
        }

        return convertView;
    }
}
