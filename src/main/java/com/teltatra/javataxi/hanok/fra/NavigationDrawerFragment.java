/*
 * Fills the drawer list with one row per ENUMLeftMenu value, in declaration order. A click passes
 * the row's position and item to the host activity. updateNoticeCount rebinds the rows so a
 * changed notice count shows.
 */
package com.teltatra.javataxi.hanok.fra;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.fragment.app.Fragment;

import com.teltatra.javataxi.hanok.adapter.AdapterMenuRight;
import com.teltatra.javataxi.hanok.databinding.FragmentNavigationDrawerBinding;
import com.teltatra.javataxi.hanok.inter.NavigationDrawerCallbacks;
import com.teltatra.javataxi.hanok.item.ENUMLeftMenu;

/**
 * The side menu: the ENUMLeftMenu entries in AdapterMenuRight; a chosen entry goes to the
 * activity's NavigationDrawerCallbacks.
 */
public class NavigationDrawerFragment extends Fragment implements AdapterView.OnItemClickListener {

    /**
     * Built in onCreateView and null before it, which updateNoticeCount checks.
     */
    private AdapterMenuRight mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentNavigationDrawerBinding binding = FragmentNavigationDrawerBinding.inflate(inflater, container, false);
        mAdapter = new AdapterMenuRight(getActivity());
        // Rows follow enum order, so getItem(position) returns the clicked entry.
        for (ENUMLeftMenu menu : ENUMLeftMenu.values()) {
            mAdapter.add(menu.getItem());
        }
        binding.listView.setAdapter(mAdapter);
        binding.listView.setOnItemClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // If the host does not implement the callbacks, the click is ignored.
        if (getActivity() instanceof NavigationDrawerCallbacks) {
            ((NavigationDrawerCallbacks) getActivity()).onNavigationDrawerItemSelected(position, mAdapter.getItem(position));
        }
    }

    /** Binds the menu again, so the notice row shows the unread count of now. */
    public void updateNoticeCount() {
        // Called before the view exists, this does nothing.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Same as updateNoticeCount.
     */
    public void exeUpdateNoticeCount() {
        updateNoticeCount();
    }
}
