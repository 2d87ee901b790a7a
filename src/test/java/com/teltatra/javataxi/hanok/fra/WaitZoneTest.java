/*
 * Covers the wait-zone queue from the main screen. buttonCallWait opens FraDialogWaitZone when the
 * driver may queue; choosing a zone and requesting sends command 0x40. The queue number and zone
 * then show in rr_waitLayout and follow the centre's updates, and a second press leaves the queue
 * with command 0x41. A driver on a drive is refused with a toast, with no dialog and no join
 * request.
 */
package com.teltatra.javataxi.hanok.fra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.teltatra.javataxi.hanok.AppHost;
import com.teltatra.javataxi.hanok.StandInTest;
import com.teltatra.javataxi.hanok.MainActivity;
import com.teltatra.javataxi.hanok.R;
import com.teltatra.javataxi.hanok.adapter.AdapterWaitZone;
import com.teltatra.javataxi.hanok.item.ItemWaitZone;
import com.teltatra.javataxi.hanok.libaidlservice.crayon.dao.DAOUser;
import com.teltatra.javataxi.hanok.libaidlservice.crayon.packet.data.EnumCarState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WaitZoneTest extends StandInTest {
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        main = AppHost.loggedIn(centre);
    }

    @Test
    public void driverJoinsAZoneFollowsHisQueueNumberAndLeaves() {
        AppHost.press(main, R.id.buttonCallWait);
        assertTrue(AppHost.runUntil(() -> main.getSupportFragmentManager().findFragmentByTag("FraDialogWaitZone") != null, 3000));
        FraDialogWaitZone dialog = (FraDialogWaitZone) main.getSupportFragmentManager().findFragmentByTag("FraDialogWaitZone");
        ListView zones = dialog.getView().findViewById(R.id.listviewWait);
        // The list fills from the centre's answer with three zones, so its size is polled.
        assertTrue(AppHost.runUntil(() -> zones.getAdapter().getCount() == 3, 5000));
        ItemWaitZone gangnam = (ItemWaitZone) zones.getAdapter().getItem(1);
        assertEquals("강남역", gangnam.getName());
        // Counts arrive as strings, and the second zone shows "0".
        assertEquals("0", gangnam.getCount());
        // a zone the centre sends no count for is listed with an empty one
        AdapterWaitZone adapter = (AdapterWaitZone) zones.getAdapter();
        // Appended as the fourth row, at position 3; its empty count must render as "[]".
        adapter.add(new ItemWaitZone("시청", ""));
        TextView noCount = adapter.getView(3, null, zones).findViewById(R.id.textViewZoneCount);
        assertEquals("[]", noCount.getText().toString());

        // Selects position 1, the zone checked above, before asking to join.
        zones.performItemClick(null, 1, 1);
        dialog.getView().findViewById(R.id.buttonWaitCallReq).performClick();
        assertTrue(AppHost.runUntil(() -> "1".equals(shown(R.id.tx_waitCnt)), 5000));
        byte[] join = centre.lastRequest(0x40);
        // The byte before the last one in the join request must be 1, matching the position
        // selected.
        assertEquals(1, join[join.length - 2]);
        assertEquals("강남역", shown(R.id.tx_waitArea));
        // Joining shows the wait layout and dismisses the dialog.
        assertEquals(View.VISIBLE, main.findViewById(R.id.rr_waitLayout).getVisibility());
        assertNull(main.getSupportFragmentManager().findFragmentByTag("FraDialogWaitZone"));

        // A later queue update of 4 from the centre must replace the shown number.
        centre.queue(4);
        assertTrue(AppHost.runUntil(() -> "4".equals(shown(R.id.tx_waitCnt)), 5000));

        // Pressing again while queued leaves the queue instead of opening the dialog: the centre
        // gets 0x41, the clear toast shows and the layout hides.
        AppHost.press(main, R.id.buttonCallWait);
        assertTrue(AppHost.runUntil(() -> centre.receivedCommands().contains(0x41)
                && ShadowToast.getLatestToast() != null && main.getString(R.string.text_message_wait_clear_alertmsg)
                .equals(toastText()), 5000));
        assertEquals(View.GONE, main.findViewById(R.id.rr_waitLayout).getVisibility());
    }

    @Test
    public void driverOnDriveMayNotQueue() {
        // Tapping the state label moves the stored car state to ONDRIVE.
        AppHost.press(main, R.id.textMainState);
        assertEquals(EnumCarState.CAR_STATE_ONDRIVE.getCode(), DAOUser.queryActivateUser(main).getCarState());

        AppHost.press(main, R.id.buttonCallWait);
        // The condition is never true, so this only lets the app run for 300 ms, and the result is
        // ignored.
        AppHost.runUntil(() -> false, 300);

        assertEquals(main.getString(R.string.text_message_wait_notpermmit_causeholyday), toastText());
        assertNull(main.getSupportFragmentManager().findFragmentByTag("FraDialogWaitZone"));
        // The refusal happens before any dialog or join request.
        assertFalse(centre.receivedCommands().contains(0x40));
    }

    private String shown(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private static String toastText() {
        // The toast uses a custom view whose text sits in textViewMsg; this throws if no toast has
        // been shown yet.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.textViewMsg)).getText().toString();
    }
}
