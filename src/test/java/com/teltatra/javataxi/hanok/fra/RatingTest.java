/*
 * Checks the passenger rating dialog after a call. allocatedCall has the centre offer a call and
 * accepts it, so FragmentKtMap holds the call's result, which seeds FraDialogReputaion. Sending
 * without a choice must be refused and the dialog kept open. After rangeGood, the rating reaches
 * the web API with the call and member fields, and the dialog closes.
 */
package com.teltatra.javataxi.hanok.fra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.teltatra.javataxi.hanok.AppHost;
import com.teltatra.javataxi.hanok.StandInTest;
import com.teltatra.javataxi.hanok.MainActivity;
import com.teltatra.javataxi.hanok.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class RatingTest extends StandInTest {
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        main = AppHost.loggedIn(centre);
    }

    @Test
    public void passengerIsRatedOnceAChoiceIsMade() {
        // opened as FragmentKtMap does after drop-off, with the call's 0xA4 result
        FraDialogReputaion rating = FraDialogReputaion.newInstance(allocatedCall());
        rating.show(main.getSupportFragmentManager(), "FraDialogReputaion");
        assertTrue(AppHost.runUntil(() -> rating.getView() != null, 2000));

        // Sending before any range is chosen must show the refusal toast and leave the dialog
        // added.
        rating.getView().findViewById(R.id.buttonSendReputaion).performClick();
        TextView refusal = ShadowToast.getLatestToast().getView().findViewById(R.id.textViewMsg);
        assertEquals("선택된 사유가 없습니다", refusal.getText().toString());
        assertTrue(rating.isAdded());

        rating.getView().findViewById(R.id.rangeGood).performClick();
        rating.getView().findViewById(R.id.buttonSendReputaion).performClick();

        // The rating counts as sent once web.lastRating holds a request and the dialog has been
        // removed.
        assertTrue(AppHost.runUntil(() -> web.lastRating() != null && !rating.isAdded(), 5000));
        Map<String, String> sent = web.lastRating();
        // rangeGood is sent as mark "1"; the other fields identify the call, the phone and the
        // logged-in member.
        assertEquals("1", sent.get("mark"));
        assertEquals("5001", sent.get("callidx"));
        assertEquals("01055556666", sent.get("phone"));
        assertEquals("1001", sent.get("memidx"));
        assertEquals("등록성공했습니다.", ShadowToast.getTextOfLatestToast());
    }

    /** The centre offers a call, the driver accepts it: the 0xA4 result FragmentKtMap holds. */
    private String allocatedCall() {
        centre.offer();
        // The offer puts FragmentCallConfrim in the container; accepting moves on to
        // FragmentKtMap, whose PARAM_CMD argument is returned.
        assertTrue(AppHost.runUntil(() -> shown() instanceof FragmentCallConfrim && shown().getView() != null, 5000));
        shown().getView().findViewById(R.id.sectionButtonAccept).performClick();
        assertTrue(AppHost.runUntil(() -> shown() instanceof FragmentKtMap, 5000));
        return shown().getArguments().getString(FragmentKtMap.PARAM_CMD);
    }

    private Fragment shown() {
        return main.getSupportFragmentManager().findFragmentById(R.id.container);
    }
}
