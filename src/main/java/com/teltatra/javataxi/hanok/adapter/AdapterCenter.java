/*
 * Shows ItemCenter entries as single-line rows, each giving the center's name in white on a fixed
 * dark background, and reuses recycled row views.
 */
package com.teltatra.javataxi.hanok.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.teltatra.javataxi.hanok.item.ItemCenter;
import com.teltatra.javataxi.hanok.util.UI;

public class AdapterCenter extends ArrayAdapter<ItemCenter> {

    private final LayoutInflater mInflater;

    public AdapterCenter(Context c) {
        super(c, android.R.layout.simple_list_item_1);
        mInflater = (LayoutInflater)c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemCenter e = null;

        if (convertView == null) {
            convertView = mInflater.inflate(android.R.layout.simple_list_item_1, null);
        };
        // Set on every call so recycled rows get the same color; the opaque ARGB string is parsed
        // each time.
        convertView.setBackgroundColor(Color.parseColor("#FF3B352E"));

        e = getItem(position);
        if (convertView != null) {
            // The stock layout's root is itself the TextView with id text1, so the lookup returns
            // the root. A root of any other type would leave the row unbound.
            if (convertView instanceof TextView) {
                TextView mytext = (TextView) convertView.findViewById(android.R.id.text1);
                mytext.setTextColor(Color.WHITE);
                UI.bindTypePaceArray(convertView, android.R.id.text1);
                UI.bindText(convertView, android.R.id.text1, e.getCenterName());
            }
        }

        return convertView;
    }
}
