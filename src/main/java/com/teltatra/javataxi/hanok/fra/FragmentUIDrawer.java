/*
 * Inflates the drawer layout as a plain androidx Fragment with no further state or behavior, and
 * does not extend FragmentRoot.
 */
package com.teltatra.javataxi.hanok.fra;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.teltatra.javataxi.hanok.R;

public class FragmentUIDrawer extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_uidrawer, container, false);
    }

}
