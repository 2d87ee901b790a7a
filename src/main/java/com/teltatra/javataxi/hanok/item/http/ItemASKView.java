/*
 * RecyclerView holder for one inquiry row. It looks up the title and contents TextViews and hands
 * a tap on the title or on the row to the adapter's listener, together with the ItemASKData most
 * recently given to setItemASKData. The adapter has to call setItemASKData while binding the row,
 * otherwise the listener receives null or a previous row's data.
 */
package com.teltatra.javataxi.hanok.item.http;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teltatra.javataxi.hanok.R;
import com.teltatra.javataxi.hanok.adapter.AdapterRecycleAskList;
import com.teltatra.javataxi.hanok.util.UI;

public class ItemASKView extends RecyclerView.ViewHolder implements View.OnClickListener {

    TextView question;
    TextView answer;
    AdapterRecycleAskList.OnEventAdapterASKListener onEventAdapterASKListener;
    /**
     * Null until setItemASKData is called; a holder reused for another position keeps the old
     * value until it is set again.
     */
    ItemASKData itemASKData;
    public ItemASKView(View view, AdapterRecycleAskList.OnEventAdapterASKListener _onEventAdapterASKListener) {
        super(view);
        onEventAdapterASKListener=_onEventAdapterASKListener;
        question = view.findViewById(R.id.textFaQTitle);
        answer = view.findViewById(R.id.textFaQContents);
        // Both text ids go through UI.bindTypePaceArray, so any text view added to this row layout
        // would need adding here too to get the same treatment.
        UI.bindTypePaceArray(view, R.id.textFaQTitle,
                R.id.textFaQContents);

        // The title is bound to this holder in addition to the row listener on the next line, so
        // onClick may receive either the title view or the whole row view and passes whichever it
        // got to the listener.
        UI.bindOnClickEvent(view, R.id.textFaQTitle,this);
        view.setOnClickListener(this);
    }
    public String toString() {
        return super.toString();
    }

    public TextView getQuestion() {
        return question;
    }

    public TextView getAnswer() {
        return answer;
    }

    public ItemASKData getItemASKData() {
        return itemASKData;
    }

    public void setItemASKData(ItemASKData itemASKData) {
        this.itemASKData = itemASKData;
    }

    @Override
    public void onClick(View view) {

         // With no listener the click is dropped. The view id is not used to tell targets apart.
         if(onEventAdapterASKListener!=null)
             onEventAdapterASKListener.OnEventAskClickItemListener(view, getItemASKData());

    }
}
