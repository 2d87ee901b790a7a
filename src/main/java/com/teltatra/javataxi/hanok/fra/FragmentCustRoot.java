package com.teltatra.javataxi.hanok.fra;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.teltatra.javataxi.hanok.R;

/**
 * Customer centre menu entry: a container that starts on the centre's home, over which the FAQ,
 * the inquiry list and the inquiry screens are pushed.
 */
public class FragmentCustRoot extends FragmentRoot {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_cus_root, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Only on first creation; after a restore the child manager brings back the shown screen
        // and its back stack.
        if( savedInstanceState == null )
        {
            // The home screen is not on the back stack, so a pop can never remove it.
            getChildFragmentManager().beginTransaction().replace(R.id.fragment_cus_root, FragmentCusCenter.newInstance()).commitAllowingStateLoss();
        }
    }

    /** Pushes screen over the one shown, so its 뒤로 (a pop of this back stack) comes back to it. */
    public void exeOpen(Fragment screen) {
        getChildFragmentManager().beginTransaction()
                .replace(R.id.fragment_cus_root, screen)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .addToBackStack(null)
                .commitAllowingStateLoss();
    }
}
