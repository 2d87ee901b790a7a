/*
 * Shows wait zones in a list set up with a single-choice layout. getView reuses or inflates its
 * own row layout and hides any checkbox in it. It writes the zone name to two text ids and formats
 * the zone count into a third. ArrayAdapter's getItem supplies the zone at each position.
 */
package com.teltatra.javataxi.hanok.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;

import com.teltatra.javataxi.hanok.R;
import com.teltatra.javataxi.hanok.item.ItemWaitZone;
import com.teltatra.javataxi.hanok.util.UI;

public class AdapterWaitZone extends ArrayAdapter<ItemWaitZone> {

    private final LayoutInflater mInflater;

    public AdapterWaitZone(Context context) {
        // getView below inflates its own layout, so this resource is not used for list rows.
        super(context, android.R.layout.simple_list_item_single_choice);
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View layoutView = convertView;
        if (layoutView == null) {
            layoutView = mInflater.inflate(R.layout.layout_adapter_waitzone, null);
        }

        UI.bindTypePaceArray(layoutView, R.id.textViewZoneCount, R.id.textViewZoneName);
        UI.bindTypePaceArray(layoutView, android.R.id.text1);

        ItemWaitZone item = getItem(position);
        if (layoutView != null) {
            // A layout with no view of that id gives null and is skipped; when one exists it is
            // hidden on every bind, reused rows included.
            CheckBox checkBox = layoutView.findViewById(android.R.id.checkbox);
            if (checkBox != null) {
                checkBox.setVisibility(View.GONE);
            }
            {
                // The name goes to both ids, so either layout variant shows it.
                UI.bindText(layoutView, android.R.id.text1, item.getName());
                UI.bindText(layoutView, R.id.textViewZoneName, item.getName());

                // isDigitsOnly rejects a minus sign, so the count <= 0 branch only sees 0, shown
                // as "0". Positive counts pad to two digits: 7 becomes "07" and 12 stays "12".
                // Empty or non-digit text is bracketed: "N/A" becomes "[N/A]".
                if (!TextUtils.isEmpty(item.getCount()) && TextUtils.isDigitsOnly(item.getCount())) {
                    // A digit string above 2147483647, such as "3000000000", makes parseInt throw
                    // NumberFormatException, which getView does not catch.
                    int count = Integer.parseInt(item.getCount());
                    if (count <= 0) {
                        UI.bindText(layoutView, R.id.textViewZoneCount, String.format("%d", count));
                    } else {
                        UI.bindText(layoutView, R.id.textViewZoneCount, String.format("%02d", count));
                    }
                } else {
                    UI.bindText(layoutView, R.id.textViewZoneCount, String.format("[%s]", item.getCount()));
                }
            }
        }
        return layoutView;
    }

}
