/*
 * Robolectric tests of the side menu, the settings screen and the main-screen dimmer, each
 * starting from a logged-in `MainActivity`. Menu entries are opened through `AppHost.chooseMenu`.
 * Each test then returns to `FragmentUIMain` and checks that what was set there is kept, either in
 * the shared preferences or on the next screen built. `unread` finds the unread count on the
 * message row of the menu list.
 */
package com.teltatra.javataxi.hanok.fra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.teltatra.javataxi.hanok.AppHost;
import com.teltatra.javataxi.hanok.StandInTest;
import com.teltatra.javataxi.hanok.MainActivity;
import com.teltatra.javataxi.hanok.R;
import com.teltatra.javataxi.hanok.item.ENUMLeftMenu;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import util.UTILConfig;

@RunWith(RobolectricTestRunner.class)
public class MenuTest extends StandInTest {
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        // Every test starts from the main screen of a freshly logged-in driver.
        main = AppHost.loggedIn(centre);
    }

    @Test
    public void sideMenuOpensEveryEntryAndCountsUnreadMessages() {
        centre.message(0x64, "내일 교육이 있습니다");
        centre.message(0x65, "전 차량 점검 안내");
        // Waiting for both cards in the overlay makes sure both messages are stored before the
        // menu's count is read.
        assertTrue(AppHost.runUntil(() -> MessagesTest.shown(main.findViewById(R.id.msg_cardList)).size() == 2, 5000));
        AppHost.openMenu(main);
        assertTrue(AppHost.runUntil(() -> "2".equals(unread().getText().toString()) && unread().isShown(), 3000));

        for (ENUMLeftMenu entry : ENUMLeftMenu.values()) {
            AppHost.chooseMenu(main, entry);
            // Each entry must put a fragment of its own class into the container.
            assertTrue(entry.getItem().getCls().isInstance(main.getSupportFragmentManager().findFragmentById(R.id.container)));
            // the driver reads the screen, so its web requests are answered before he goes back
            AppHost.runUntil(() -> false, 1000);
            main.onBackPressed();
            assertTrue(AppHost.runUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof FragmentUIMain, 3000));
        }

        AppHost.openMenu(main);
        // Once every entry, the message list among them, has been opened, the unread count is
        // hidden.
        assertTrue(AppHost.runUntil(() -> unread().getVisibility() == View.GONE, 3000));
    }

    @Test
    public void settingsAreKeptAndTheCallScreenFollowsThem() {
        AppHost.chooseMenu(main, ENUMLeftMenu.ENVSET);
        // Each click toggles one box.
        for (int box : new int[]{R.id.checkBoxCall_Large, R.id.checkBoxCall_BackKey, R.id.checkBoxCall_NaviType, R.id.checkBoxCallPush}) {
            main.findViewById(box).performClick();
        }
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(main);
        // Each read passes the opposite of the expected value as its default, so an unwritten key
        // fails the assertion.
        assertFalse(preferences.getBoolean("checkBoxCall_Large", true));
        // The stored key is `checkBack_Key`, not the view id of the box.
        assertTrue(preferences.getBoolean("checkBack_Key", false));
        assertFalse(preferences.getBoolean("checkNaviType", true));
        assertFalse(preferences.getBoolean("CheckCallPush", true));

        main.onBackPressed();
        AppHost.runUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof FragmentUIMain, 3000);
        centre.offer();
        assertTrue(AppHost.runUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof FragmentCallConfrim
                && main.findViewById(R.id.tv_call_area) != null, 5000));
        // The call screen built after the new settings has its middle address disabled and an
        // empty area text.
        assertFalse(main.findViewById(R.id.ll_middleAddress).isEnabled());
        assertEquals("", ((TextView) main.findViewById(R.id.tv_call_area)).getText().toString());
    }

    @Test
    public void dimmerSnapsDarkensAndIsKept() {
        SeekBar bright = main.findViewById(R.id.sb_bright);
        bright.setProgress(40);
        // `setProgress` alone does not call `onStopTrackingTouch`, so the listener is called by
        // hand to apply the snap.
        shadowOf(bright).getOnSeekBarChangeListener().onStopTrackingTouch(bright);

        // A progress of 40 snaps to 33, darkens the overlay to 0x88000000 and is saved as step 1.
        assertEquals(33, bright.getProgress());
        assertEquals(0x88000000, ((ColorDrawable) main.findViewById(R.id.bg_alpha).getBackground()).getColor());
        assertEquals(1, UTILConfig.getSaveMain_Bright(main));

        AppHost.chooseMenu(main, ENUMLeftMenu.ENVSET);
        main.onBackPressed();
        assertTrue(AppHost.runUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof FragmentUIMain
                && main.findViewById(R.id.sb_bright) != null, 3000));
        // After the main screen is rebuilt, the saved step is shown again as 33 with the same
        // overlay colour.
        assertEquals(33, ((SeekBar) main.findViewById(R.id.sb_bright)).getProgress());
        assertEquals(0x88000000, ((ColorDrawable) main.findViewById(R.id.bg_alpha).getBackground()).getColor());
    }

    /** The unread count on the message row of the side menu. */
    private TextView unread() {
        ListView menu = main.findViewById(R.id.navigation_drawer).findViewById(R.id.listView);
        // `getChildAt` counts only the rows on screen, so the enum's ordinal is reduced by the
        // first visible position. The rows are taken to be in enum order.
        View row = menu.getChildAt(ENUMLeftMenu.MSGLOST.ordinal() - menu.getFirstVisiblePosition());
        return row.findViewById(R.id.textViewMsgCount);
    }
}
