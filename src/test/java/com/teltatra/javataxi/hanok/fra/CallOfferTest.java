package com.teltatra.javataxi.hanok.fra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.teltatra.javataxi.hanok.AppHost;
import com.teltatra.javataxi.hanok.StandInTest;
import com.teltatra.javataxi.hanok.MainActivity;
import com.teltatra.javataxi.hanok.R;
import com.teltatra.javataxi.hanok.item.ENUMLeftMenu;
import com.teltatra.javataxi.hanok.libaidlservice.crayon.dao.DAOCalls;
import com.teltatra.javataxi.hanok.libaidlservice.crayon.dao.DatabaseHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CallOfferTest extends StandInTest {
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        main = AppHost.loggedIn(centre);
    }

    /** Accepting sends callstate 1, waits for the centre, and its allocation opens the map. */
    @Test
    public void acceptedOfferWaitsForTheCentreAndOpensTheMap() {
        // acceptOffer returns null unless FragmentKtMap took the container within its wait.
        assertNotNull(AppHost.acceptOffer(main, centre));

        assertEquals(1, callState());
        // Searches every dialog shown so far, because the waiting dialog may no longer be the
        // latest one.
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.findViewById(R.id.textProgressMsg) != null
                && "콜 수락 대기중..".contentEquals(((TextView) d.findViewById(R.id.textProgressMsg)).getText())));
    }

    /** Rejecting, once confirmed, sends callstate 2 and goes back to the main screen. */
    @Test
    public void rejectedOfferIsAnsweredAndTheMainScreenComesBack() {
        offered();

        main.findViewById(R.id.sectionButtonReject).performClick();
        // Rejecting first opens a confirm dialog fragment tagged FraDialogConfirmAllocCancel. Its
        // OK button goes on with the rejection.
        assertTrue(AppHost.runUntil(() -> fragment("FraDialogConfirmAllocCancel") != null, 3000));
        ((DialogFragment) fragment("FraDialogConfirmAllocCancel")).getDialog().findViewById(R.id.buttonConfirmOK).performClick();
        Button accept = main.findViewById(R.id.sectionButtonAccept);
        // A disabled accept button is the sign the rejection went through, and the test waits for
        // it before turning.
        assertTrue(AppHost.runUntil(() -> !accept.isEnabled(), 3000));

        // turned before it closes, the screen keeps the call answered
        AppHost.rotate(main);
        // Read straight after rotate with no looper run, so the rebuilt button must already be
        // disabled.
        assertFalse(main.findViewById(R.id.sectionButtonAccept).isEnabled());

        // Callstate 2 marks the rejection, and the main screen must take the container within five
        // seconds.
        assertTrue(AppHost.runUntil(() -> callState() == 2 && shown() instanceof FragmentUIMain, 5000));
    }

    /** An offer left alone past its countdown is answered with callstate 3. */
    @Test
    public void unansweredOfferTimesOut() {
        offered();
        Button accept = main.findViewById(R.id.sectionButtonAccept);
        // The countdown shows in the accept button's label, as the word followed by the seconds
        // left.
        assertTrue(AppHost.runUntil(() -> accept.getText().toString().startsWith("수락 "), 3000));

        // turned, the screen counts down again from the start, a second at a time
        AppHost.rotate(main);
        Button turned = main.findViewById(R.id.sectionButtonAccept);
        // After turning, the label starts again from 16.
        assertTrue(AppHost.runUntil(() -> "수락 16".contentEquals(turned.getText()), 3000));
        // idleFor moves the looper's virtual clock without real waiting, so three one-second ticks
        // run at once: 16 becomes 13.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("수락 13", turned.getText().toString());

        // Twenty more seconds outlasts the 13 left, so the timeout answer goes out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));

        // Callstate 3 marks an offer left unanswered.
        assertTrue(AppHost.runUntil(() -> callState() == 3 && shown() instanceof FragmentUIMain, 5000));
    }

    /** An offer the centre gives to nobody (0xA4 result 3) shows the failure notice. */
    @Test
    public void offerTheCentreWithdrawsShowsTheFailure() {
        offered();

        // The centre sends 0xA4 with result 3 while the offer is still on screen.
        centre.allocFail();

        assertTrue(AppHost.runUntil(() -> fragment("FragmentCallFail") != null, 5000));
    }

    /** The allocation is stored and listed in the call history. */
    @Test
    public void allocationIsKeptInTheCallLog() throws Exception {
        AppHost.acceptOffer(main, centre);

        List<DAOCalls> calls = DatabaseHelper.getHelper(main).getDaoCall().queryForAll();
        assertEquals(1, calls.size());
        assertEquals(5001, calls.get(0).getAllocIndex());
        assertEquals("배차", calls.get(0).getState());

        ((ListView) main.findViewById(R.id.listView)).performItemClick(null, ENUMLeftMenu.CALLLOG.ordinal(), 0);
        assertTrue(AppHost.runUntil(() -> shown() instanceof FragmentCallLog, 3000));
        RecyclerView log = main.findViewById(R.id.cardLog_List);
        assertTrue(AppHost.runUntil(() -> log.getAdapter() != null && log.getAdapter().getItemCount() == 1, 3000));
        // firstRow binds the first adapter item into a new holder, so it reads the data rather
        // than a laid-out row.
        assertTrue(AppHost.firstRow(log).contains("서울역"));
    }

    private void offered() {
        centre.offer();
        // Fails the test unless FragmentCallConfrim takes the container within five seconds.
        assertTrue(AppHost.runUntil(() -> shown() instanceof FragmentCallConfrim, 5000));
    }

    private Fragment shown() {
        return main.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private Fragment fragment(String tag) {
        return main.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** The callstate of the driver's last answer to an offer (0xA2), or -1. */
    private int callState() {
        byte[] answer = centre.lastRequest(0xA2);
        // lastRequest gives null before any 0xA2 arrives, which yields -1.
        return answer == null ? -1 : AppHost.afterCommon(answer).get();
    }
}
