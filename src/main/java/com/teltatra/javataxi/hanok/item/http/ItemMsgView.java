/*
 * Holder for one message row. It binds the title, contents and type TextViews and hands taps and
 * long presses to the adapter's listener, together with the ItemMsgData given to setItemData. A
 * tap calls OnEventAskClickItemListener and a long press calls OnEventAskLongClickItemListener.
 * onLongClick returns true, so the press is consumed and no click follows when the finger lifts.
 */
package com.teltatra.javataxi.hanok.item.http;

import android.log.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teltatra.javataxi.hanok.R;
import com.teltatra.javataxi.hanok.adapter.AdapterRecycleMsgList;
import com.teltatra.javataxi.hanok.util.UI;

public class ItemMsgView  extends RecyclerView.ViewHolder implements View.OnClickListener
 ,  AdapterView.OnItemLongClickListener, View.OnLongClickListener{

    TextView question;
    TextView answer;
    TextView type;
    AdapterRecycleMsgList.OnEventAdapterMsgListener onEventAdapterMsgListener;
    /**
     * Null until setItemData is called, and in that case both listener calls receive null as the
     * data.
     */
    ItemMsgData itemData;
    public ItemMsgView(View view, AdapterRecycleMsgList.OnEventAdapterMsgListener _onEventAdapterMsgListener) {
        super(view);
        onEventAdapterMsgListener=_onEventAdapterMsgListener;
        question = view.findViewById(R.id.textFaQTitle);
        answer = view.findViewById(R.id.textFaQContents);
        type = view.findViewById(R.id.textMsgType);
        // All three text ids, including the message type, go through UI.bindTypePaceArray.
        UI.bindTypePaceArray(view, R.id.textFaQTitle,
                R.id.textFaQContents,
                R.id.textMsgType
        );
        // The title gets its own binding besides the row's click and long-click listeners, so
        // onClick may receive the title view or the row view.
        UI.bindOnClickEvent(view, R.id.textFaQTitle,this);
        view.setOnClickListener(this);
        view.setOnLongClickListener(this);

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

    public ItemMsgData getItemData() {
        return itemData;
    }

    public void setItemData(ItemMsgData _itemData) {
        this.itemData = _itemData;
    }

    public TextView getType() {
        return type;
    }

    @Override
    public void onClick(View view) {

        // A null listener drops the tap.
        if(onEventAdapterMsgListener!=null)
            onEventAdapterMsgListener.OnEventAskClickItemListener(view, getItemData());

    }

    /**
     * Satisfies AdapterView.OnItemLongClickListener but only logs the view id and reports the
     * press as handled; it calls no adapter listener.
     */
    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
        Log.log( getClass(),"onItemLongClick v.getId(): " + view.getId());
        return true;
    }

    @Override
    public boolean onLongClick(View view) {
        // Logs the id first, so the press is recorded even when no listener is set.
        Log.log( getClass(),"onLongClick v.getId(): " + view.getId());

        if (onEventAdapterMsgListener != null)
            onEventAdapterMsgListener.OnEventAskLongClickItemListener(view, getItemData());

        // Returns true even with a null listener, so a long press on the row never turns into a
        // click.
        return true;

    }
}
