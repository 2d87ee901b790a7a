/*
 * Lists ItemFAQ entries in a ListView and writes each entry's contents into its row. A row reuses
 * convertView when one is given and otherwise inflates a single layout. Text is bound only when
 * the row view is itself a TextView. A layout whose root is any other kind of view is returned
 * without text.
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

public class AdapterSmsPush  extends ArrayAdapter<ItemFAQ> {

    private final LayoutInflater mInflater;

    public AdapterSmsPush(Context context) {
        super(context, android.R.layout.simple_list_item_1);
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View layoutView = convertView;
        if (layoutView == null) {
            // Inflated without a parent, so the row takes no layout params from the list at this
            // point.
            layoutView = mInflater.inflate(R.layout.layout_adapter_pop_backwhite, null);
        }
        ItemFAQ item = getItem(position);
        if (layoutView != null && layoutView instanceof TextView) {
            // android.R.id.text1 is the id passed for both calls, so the layout's text view must
            // carry that id.
            UI.bindTypePaceArray(layoutView, android.R.id.text1);
            {
                UI.bindText(layoutView, android.R.id.text1, item.getContents());
            }
        }
        return layoutView;
    }

}
