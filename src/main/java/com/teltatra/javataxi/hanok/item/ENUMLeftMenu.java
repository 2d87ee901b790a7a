/*
 * Entries of the left menu in declaration order. Each one wraps a UIItemMenu built from a title
 * string, an icon drawable, two dimension resources, a fragment class and a boolean.
 */
package com.teltatra.javataxi.hanok.item;

import com.teltatra.javataxi.hanok.R;
import com.teltatra.javataxi.hanok.fra.FragmentCallLog;
import com.teltatra.javataxi.hanok.fra.FragmentConfig;
import com.teltatra.javataxi.hanok.fra.FragmentCustRoot;
import com.teltatra.javataxi.hanok.fra.FragmentMsgListAll;
import com.teltatra.javataxi.hanok.fra.FragmentMyInfoRoot;

public enum ENUMLeftMenu {
    MYPROFILE(new UIItemMenu(R.string.title_section0, R.drawable.thumbnail, R.dimen.px203, R.dimen.px202, FragmentMyInfoRoot.class, false)),
    /**
     * CALLLOG is the only entry that passes true as the last argument.
     */
    CALLLOG(new UIItemMenu(R.string.title_section1, R.drawable.icon_call_check, R.dimen.px109, R.dimen.px100, FragmentCallLog.class, true)),
    MSGLOST(new UIItemMenu(R.string.title_section2, R.drawable.icon_center_gongji2, R.dimen.px135, R.dimen.px129, FragmentMsgListAll.class, false)),
    GONGZI(new UIItemMenu(R.string.title_section3, R.drawable.icon_ask, R.dimen.px99, R.dimen.px105, FragmentCustRoot.class, false)),
    ENVSET(new UIItemMenu(R.string.title_section4, R.drawable.icon_etc, R.dimen.px97, R.dimen.px128, FragmentConfig.class, false));
    /**
     * Each UIItemMenu is built once when the enum loads, and getItem always returns that same
     * object.
     */
    private UIItemMenu item;

    ENUMLeftMenu(UIItemMenu item) {
        this.item = item;
    }

    public UIItemMenu getItem() {
        return item;
    }
}
