/*
 * Fills a RecyclerView with message rows from a list of ItemMsgData that the caller supplies. Each
 * new ItemMsgView gets the listener, which offers both click and long-click callbacks. Binding
 * writes the item's type, category and message into three text views and stores the item on the
 * holder. addData appends to the same list without any change event, so the caller must notify the
 * adapter for new rows to show.
 */
package com.teltatra.javataxi.hanok.adapter;

import android.log.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.teltatra.javataxi.hanok.R;
import com.teltatra.javataxi.hanok.item.http.ItemMsgData;
import com.teltatra.javataxi.hanok.item.http.ItemMsgView;

import java.util.List;

public class AdapterRecycleMsgList extends RecyclerView.Adapter<ItemMsgView> {

    /**
     * Shared by reference with the caller; getItemCount and onBindViewHolder both read it, so it
     * must not change without a matching notify.
     */
    List<ItemMsgData> dataList;
    OnEventAdapterMsgListener onEventAdapterMsgListener;

    public interface OnEventAdapterMsgListener {
        public void OnEventAskLongClickItemListener(View view, ItemMsgData ItemMsgData);

        public void OnEventAskClickItemListener(View view, ItemMsgData ItemMsgData);
    }

    public AdapterRecycleMsgList(List<ItemMsgData> dataList, OnEventAdapterMsgListener onEventAdapterListener) {
        this.dataList = dataList;
        this.onEventAdapterMsgListener = onEventAdapterListener;
    }


    @NonNull
    @Override
    public ItemMsgView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_layout_msg_list, parent, false);
        // Every holder gets the same listener instance given to the constructor.
        return new ItemMsgView(view, onEventAdapterMsgListener);
    }

    public void addData(List<ItemMsgData> msgList) {
        // A null or empty list is ignored; other items are appended in order, duplicates included.
        if (msgList != null && msgList.size() > 0) {
            for (ItemMsgData item : msgList)
                dataList.add(item);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ItemMsgView holder, int position) {

        ItemMsgData data = dataList.get(position);
        Log.log(getClass(), " position " + position + "\t" + data.getDetailcontents());

        // A null field clears what the recycled view held, and a null type hides its label.
        if (data.getType() != null) {
            holder.getType().setText(data.getType());
            holder.getType().setVisibility(View.VISIBLE);
        } else {
            holder.getType().setVisibility(View.GONE);
        }

        if (data.getCategory() != null) {
            // The category goes into the holder's question view, not a separate category view.
            holder.getQuestion().setText(data.getCategory());
        } else {
            holder.getQuestion().setText("");
        }

        if (data.getMessage() != null) {
            holder.getAnswer().setText(data.getMessage());
        } else {
            holder.getAnswer().setText("");
        }
        // Stored after the texts so the holder always refers to the item now shown.
        holder.setItemData(data);

    }

    @Override
    public int getItemCount() {
        return this.dataList.size();
    }


}
