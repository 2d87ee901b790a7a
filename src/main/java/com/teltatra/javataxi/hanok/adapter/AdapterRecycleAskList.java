/*
 * Fills a RecyclerView with asked-question rows from a list of ItemASKData that the caller
 * supplies. onCreateViewHolder inflates one row layout and passes the listener to each new
 * ItemASKView. onBindViewHolder fills a holder from the item at its position, and getItemCount
 * reports the list size. addData appends to the same list the adapter reads but raises no change
 * event, so the caller must notify the adapter before new rows appear.
 */
package com.teltatra.javataxi.hanok.adapter;

import android.log.Log;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.teltatra.javataxi.hanok.R;
import com.teltatra.javataxi.hanok.item.http.ItemASKData;
import com.teltatra.javataxi.hanok.item.http.ItemASKView;

import java.util.List;

public class AdapterRecycleAskList extends RecyclerView.Adapter<ItemASKView> {

    /**
     * Held by reference from the constructor, so additions by the caller or by addData are seen on
     * the next bind.
     */
    List<ItemASKData> dataList;
    OnEventAdapterASKListener onEventAdapterASKListener;

    public interface OnEventAdapterASKListener {
        public void OnEventAskClickItemListener(View view, ItemASKData askData);
    }

    public AdapterRecycleAskList(List<ItemASKData> dataList, OnEventAdapterASKListener onEventAdapterListener) {
        this.dataList = dataList;
        this.onEventAdapterASKListener = onEventAdapterListener;
    }

    @NonNull
    @Override
    public ItemASKView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_layout_ask_list_answer, parent, false);
        return new ItemASKView(view, onEventAdapterASKListener);
    }

    public void addData(List<ItemASKData> msgList) {
        // A null or empty list adds nothing; otherwise items are appended in order, duplicates
        // included.
        if (msgList != null && msgList.size() > 0) {
            for (ItemASKData item : msgList)
                dataList.add(item);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ItemASKView holder, int position) {

        ItemASKData data = dataList.get(position);
        Log.log(getClass(), " position "+position+"\t" + data.getDetailcontents());

        TextView textView_question = holder.getQuestion();
        if (textView_question != null) {
            // The label shows only when an answer flag is present and the category is exactly "1".
            // TextUtils.equals treats a null category as unequal, so the label hides. Both
            // branches set visibility, so a recycled holder never keeps the last item's state.
            if (data.getAnswerflag() != null
                    && TextUtils.equals(data.getCategory(), "1")) {
                textView_question.setVisibility(View.VISIBLE);
            } else {
                textView_question.setVisibility(View.GONE);
            }
        }

        holder.getAnswer().setText(data.getDetailcontents());
        // Set on every bind so the holder never keeps the item from the row it showed before.
        holder.setItemASKData(data);
    }

    @Override
    public int getItemCount() {
        return this.dataList.size();
    }


}
