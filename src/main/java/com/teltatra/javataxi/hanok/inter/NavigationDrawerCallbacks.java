package com.teltatra.javataxi.hanok.inter;

import androidx.drawerlayout.widget.DrawerLayout;

import com.teltatra.javataxi.hanok.item.UIItemMenu;

/**
 * 메  뉴 콜백  인터페이스
 *
 */
public interface NavigationDrawerCallbacks {
    /**
     * 지정된 아이템 설렉션이 되었을때 호출
     */
    void onNavigationDrawerItemSelected(int nPos, UIItemMenu itemMenu);

    /**
     * 지정된 셋션에 따른 어떤 DrawerLayout 을 쓸지 자체 결정
     */
    DrawerLayout GetDrawerLayout(int nTagId);
}
