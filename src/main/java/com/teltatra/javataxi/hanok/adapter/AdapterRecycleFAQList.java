/*
 * Shows a fixed list of FAQ entries in a RecyclerView. Each row is inflated from one layout into
 * an ItemFAQDataView, and binding copies the entry's title and detail text into that holder's two
 * text views. The adapter reads the list it was given directly and offers no way to add items or
 * handle clicks.
 */
package com.teltatra.javataxi.hanok.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.teltatra.javataxi.hanok.R;
import com.teltatra.javataxi.hanok.item.http.ItemFAQData;
import com.teltatra.javataxi.hanok.item.http.ItemFAQDataView;

import java.util.List;

public class AdapterRecycleFAQList extends RecyclerView.Adapter<ItemFAQDataView> {

    List<ItemFAQData> dataList;

    public AdapterRecycleFAQList(List<ItemFAQData> dataList) {
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public ItemFAQDataView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_layout_faq_list, parent, false);
        return new ItemFAQDataView(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemFAQDataView holder, int position) {

        ItemFAQData data = dataList.get(position);
        // Both texts are set on every bind, so a recycled row always shows the current entry
        // instead of the one it held before.
        holder.getTitle().setText(data.getTitle());
        holder.getDetailcontents().setText(data.getDetailcontents());
    }

    @Override
    public int getItemCount() {
        return this.dataList.size();
    }


}
