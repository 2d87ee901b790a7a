/*
 * Empty ListFragment with only a no-argument constructor.
 */
package com.teltatra.javataxi.hanok.fra;

import androidx.fragment.app.ListFragment;

public class FragmentDumyList extends ListFragment {

    public FragmentDumyList() {
    }

}
