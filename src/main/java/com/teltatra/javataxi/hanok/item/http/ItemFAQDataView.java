/*
 * Holder for one expandable FAQ row. A tap on the title toggles the contents layout between
 * VISIBLE and GONE, and a tap on the contents layout only collapses it. It has no adapter
 * listener, so taps change only this row's own views.
 */
package com.teltatra.javataxi.hanok.item.http;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teltatra.javataxi.hanok.R;
import com.teltatra.javataxi.hanok.util.UI;

/**
 * 개별 내용을 가진다.
 */
public class ItemFAQDataView extends RecyclerView.ViewHolder implements View.OnClickListener {
    TextView title;
    TextView detailcontents;
    View textFaQContentsLayout;
    public ItemFAQDataView(View view) {
        super(view);
        title = view.findViewById(R.id.textFaQTitle);
        detailcontents = view.findViewById(R.id.textFaQContents);

        // Null if the inflated layout has no view with this id; onClick checks for null before
        // touching it.
        textFaQContentsLayout = view.findViewById(R.id.textFaQContentsLayout);
        UI.bindTypePaceArray(view, R.id.textFaQTitle,
                R.id.textFaQContents);

        UI.bindOnClickEvent(view, R.id.textFaQTitle,this);
        UI.bindOnClickEvent(view, R.id.textFaQContentsLayout,this);

    }

    public String toString() {
        return super.toString();
    }

    public TextView getTitle() {
        return title;
    }

    public TextView getDetailcontents() {
        return detailcontents;
    }

    @Override
    public void onClick(View view) {
        // Both bindings share this listener, so the view id picks the action, and any other id
        // falls through and does nothing.
        int i =view.getId();
        if(i ==R.id.textFaQTitle) {
            if (textFaQContentsLayout != null) {
                // Any state other than VISIBLE, INVISIBLE included, counts as collapsed and
                // becomes VISIBLE on the next title tap.
                if (textFaQContentsLayout.getVisibility() == View.VISIBLE)
                    textFaQContentsLayout.setVisibility(View.GONE);
                else
                    textFaQContentsLayout.setVisibility(View.VISIBLE);
            }

        }else if(i ==R.id.textFaQContentsLayout) {
            // Only ever hides, so tapping the open contents closes it and can never open it.
            if (textFaQContentsLayout != null && textFaQContentsLayout.getVisibility() == View.VISIBLE)
                textFaQContentsLayout.setVisibility(View.GONE);

        }
    }

}
