/*
 * Shows an SMS conversation in a ListView through ArrayAdapter. Each row reuses convertView when
 * one is given and otherwise inflates a layout holding a passenger bubble and a driver bubble. The
 * item's get사용자구분 value picks the bubble to show. That bubble then gets the item's get내용 text, a
 * newline and a colon-joined stamp built from get시, get분 and get초.
 */
package com.teltatra.javataxi.hanok.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.teltatra.javataxi.hanok.R;
import com.teltatra.javataxi.hanok.item.http.ItemSmsPush;
import com.teltatra.javataxi.hanok.util.UI;

import org.apache.commons.lang3.StringUtils;

import util.Logging;

public class AdapterSms extends ArrayAdapter<ItemSmsPush> {

    private final LayoutInflater mInflater;

    public AdapterSms(Context context) {
        super(context, android.R.layout.simple_list_item_1);
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Reused rows come from this same adapter, so they are the inflated ViewGroup layout and
        // the cast holds.
        ViewGroup layoutView = (ViewGroup) convertView;
        if (layoutView == null) {
            layoutView = (ViewGroup) mInflater.inflate(R.layout.layout_adapter_sms, null);
        }

        String strTimeStamp = null;
        ItemSmsPush item = getItem(position);
        try {
            // With get시 "09", get분 "05" and get초 "30" the stamp is "09:05:30". If formatting
            // throws, strTimeStamp stays null and the bubble text ends with "null".
            strTimeStamp = String.format("%s:%s:%s", item.get시(), item.get분(), item.get초());
        } catch (Exception ex) {
            Logging.TraceLog(getClass(), "Except " + ex.getMessage());
        }

        UI.bindTypePaceArray(layoutView, R.id.textViewPassengerSms, R.id.textViewDriverSms);
        // Both bubble ids get GONE before one gets VISIBLE, so a reused row carries nothing over
        // from the item it showed before.
        UI.bindViewVisibility(layoutView, R.id.textViewPassengerSms, TextView.GONE);
        UI.bindViewVisibility(layoutView, R.id.textViewDriverSms, TextView.GONE);

        // The match is exact apart from case. "1" picks the passenger bubble, and any other value,
        // null included, picks the driver bubble.
        if (StringUtils.equalsIgnoreCase("1", item.get사용자구분())) {
            UI.bindViewVisibility(layoutView, R.id.textViewPassengerSms, TextView.VISIBLE);
            UI.bindText(layoutView, R.id.textViewPassengerSms, String.format("%s\n%s", item.get내용(), strTimeStamp));
        } else {
            UI.bindViewVisibility(layoutView, R.id.textViewDriverSms, TextView.VISIBLE);
            UI.bindText(layoutView, R.id.textViewDriverSms, String.format("%s\n%s", item.get내용(), strTimeStamp));
        }

        return layoutView;
    }
}
