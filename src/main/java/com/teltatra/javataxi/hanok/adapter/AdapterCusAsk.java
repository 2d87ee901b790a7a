/*
 * Turns inquiry items into rows of a custom layout. Each row shows the inquiry's contents and a
 * marker view driven by the item's answer flag.
 */
package com.teltatra.javataxi.hanok.adapter;

import android.content.Context;
import android.log.Log;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.teltatra.javataxi.hanok.R;
import com.teltatra.javataxi.hanok.item.http.ItemASK;
import com.teltatra.javataxi.hanok.util.UI;

/**
 * 1:1 문의사항
 */
public class AdapterCusAsk extends ArrayAdapter<ItemASK> {

    private final LayoutInflater mInflater;

    public AdapterCusAsk(Context c) {
        super(c, android.R.layout.simple_list_item_1);
        mInflater = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemASK e = null;

        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.layout_adapter_pop_backwhile_faq, null);
        }
        ;

        // Reapplied on each bind so every recycled row uses the same selector drawable.
        convertView.setBackgroundResource(R.drawable.bg_list_select_yellow_white);

        e = getItem(position);
        if (convertView != null) {
            {
                UI.bindTypePaceArray(convertView, android.R.id.text1, R.id.answerflag);
                UI.bindText(convertView, android.R.id.text1, e.getContents());

                Log.log(getClass(),  " item.getAnswerflag() " + e.getAnswerflag());
                // The marker shows only when the flag is exactly "0"; null or any other value,
                // such as "1", hides it. Setting visibility in both branches matters because a
                // recycled row keeps the previous item's state.
                if ( e.getAnswerflag() != null && TextUtils.equals(e.getAnswerflag(), "0") ) {
                    UI.bindViewVisibility(convertView, R.id.answerflag, View.VISIBLE);
                } else {
                    UI.bindViewVisibility(convertView, R.id.answerflag, View.GONE);
                }



            }
        }

        return convertView;
    }
}
