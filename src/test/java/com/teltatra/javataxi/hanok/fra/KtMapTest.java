/*
 * Tests the screen of a call in progress. Before each test, setUp logs in and accepts an offer
 * from the `centre`, which yields the running `FragmentKtMap`. Each test then presses a button,
 * sends a push or has the centre cancel. It checks the reports sent, the dialogs found by their
 * fragment tags, the alerts shown and the activities started. `field` and `common` give byte
 * offsets into a request: a 6-byte header, the common part, then the command's own fields.
 */
package com.teltatra.javataxi.hanok.fra;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.fragment.app.DialogFragment;

import com.teltatra.javataxi.hanok.AppHost;
import com.teltatra.javataxi.hanok.StandInTest;
import com.teltatra.javataxi.hanok.MainActivity;
import com.teltatra.javataxi.hanok.R;
import com.teltatra.javataxi.hanok.item.ENRecogNation;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowLooper;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class KtMapTest extends StandInTest {
    /** calls.txt, first call: the passenger's number. */
    private static final String CLIENT = "01055556666";

    /**
     * Both fields are set anew before every test by setUp, so no test sees another test's call.
     */
    private MainActivity main;
    private FragmentKtMap map;

    @Before
    public void setUp() throws Exception {
        main = AppHost.loggedIn(centre);
        map = AppHost.acceptOffer(main, centre);
        // If accepting the offer fails, every test stops here with no fragment to act on.
        assertNotNull(map);
    }

    @Test
    public void pickupReportsTheCallAndTurnsToTheDrivingPanel() {
        ViewFlipper top = main.findViewById(R.id.actionLayoutFlipTop2);
        // Child 0 is the panel before pickup; pickup turns the flipper to child 1.
        assertEquals(0, top.getDisplayedChild());

        main.findViewById(R.id.sectionButtonLoad).performClick();

        assertTrue(AppHost.runUntil(() -> top.getDisplayedChild() == 1, 5000));
        // 5001 is the value `driverCancelsTheCallWithTheChosenReason` reads at offset 0 of 0x35.
        // In 0x33, and in 0x34 below, it sits one byte further on.
        assertEquals(5001, field(centre.lastRequest(0x33), 1));
    }

    @Test
    public void dropOffReportsTheCallOffersTheRatingAndReturnsToTheMainScreen() {
        main.findViewById(R.id.sectionButtonLoad).performClick();
        ViewFlipper top = main.findViewById(R.id.actionLayoutFlipTop2);
        assertTrue(AppHost.runUntil(() -> top.getDisplayedChild() == 1, 5000));
        // Runs the main-thread work due in the next two seconds after pickup, before the drop-off
        // click.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);

        main.findViewById(R.id.sectionButtonUnLoad).performClick();

        assertTrue(AppHost.runUntil(() -> dialog("FraDialogReputaion") != null, 5000));
        assertEquals(5001, field(centre.lastRequest(0x34), 1));
        // Closing the rating dialog is what leads back to the main screen checked next.
        dialog("FraDialogReputaion").getView().findViewById(R.id.buttonPopClose).performClick();
        assertTrue(AppHost.runUntil(this::onMainScreen, 5000));
    }

    @Test
    public void driverCancelsTheCallWithTheChosenReason() {
        main.findViewById(R.id.buttonCallCancel).performClick();
        assertTrue(AppHost.runUntil(() -> dialog("FraDialogCallCancel") != null, 2000));

        // The sixth driver reason is chosen; the frame carries it as 5 at offset 4, one less than
        // the number in its view id.
        dialog("FraDialogCallCancel").getView().findViewById(R.id.reasondriver6).performClick();
        dialog("FraDialogCallCancel").getView().findViewById(R.id.buttonCancelCall).performClick();
        assertTrue(AppHost.runUntil(() -> dialog("FraDialogConfirmCallCancel") != null, 2000));
        dialog("FraDialogConfirmCallCancel").getView().findViewById(R.id.buttonConfirmOK).performClick();

        assertTrue(AppHost.runUntil(this::onMainScreen, 5000));
        assertEquals(5001, field(centre.lastRequest(0x35), 0));
        assertEquals(5, field(centre.lastRequest(0x35), 4));
    }

    @Test
    public void centreCancelsTheCallWithItsReasonShown() {
        centre.cancel();

        assertTrue(AppHost.runUntil(this::onMainScreen, 5000));
        // The alert must be showing with the centre's reason appended to the fixed cancel text.
        assertTrue(alertShowing("콜 취소 되었습니다. 취소 사유: 승객이 콜을 취소했습니다."));
    }

    @Test
    public void centreCancelWithoutAReasonStillEndsTheCall() {
        // An empty reason must still end the call, and the alert then shows only the fixed text
        // with no reason part.
        centre.cancel("");

        assertTrue(AppHost.runUntil(this::onMainScreen, 5000));
        assertTrue(alertShowing("콜 취소 되었습니다."));
    }

    @Test
    public void driverCallsAndTextsThePassengerAlsoOnAPush() {
        main.findViewById(R.id.buttonPassengerCall).performClick();
        Intent call = started();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals(Uri.parse("tel:" + CLIENT), call.getData());

        // Push act "2" dials the same passenger again. Act "3" with a message opens the text panel
        // and a dialog whose positive button starts the SMS.
        push("2", "");
        assertEquals(Uri.parse("tel:" + CLIENT), started().getData());

        push("3", "당첨을 축하합니다");
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_Sms).getVisibility());
        // `button1` is the positive button of the platform alert dialog.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        Intent sms = started();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals(Uri.parse("sms:" + CLIENT), sms.getData());
        assertEquals("당첨을 축하합니다", sms.getStringExtra("sms_body"));
    }

    /** No button sends 0x77: only the spoken "통화" command (RECOG_PHONE), whose recogniser the app lacks. */
    @Test
    public void callbackCallAsksTheCentreThenDialsThePassenger() {
        // The handler is sent the spoken command's id directly, since no view triggers it.
        map.getmHandler().sendEmptyMessage(ENRecogNation.RECOG_PHONE.getnId());

        assertTrue(AppHost.runUntil(() -> centre.lastRequest(0x77) != null, 5000));
        byte[] frame = centre.lastRequest(0x77);
        // The command's fields start after the 6-byte header and the common part. The number's
        // length sits at `at`, and its ASCII text starts two bytes later; for CLIENT that is a
        // length of 11.
        int at = 6 + common();
        assertEquals(CLIENT.length(), frame[at]);
        assertEquals(CLIENT, new String(frame, at + 2, CLIENT.length(), StandardCharsets.US_ASCII));
        assertEquals(Uri.parse("tel:" + CLIENT), started().getData());
    }

    @Test
    public void callbackSystemInUseLeavesTheDialling() {
        // With this flag set, the centre answers 0x77 by reporting that its callback system is in
        // use.
        centre.callbackSystem = true;

        map.getmHandler().sendEmptyMessage(ENRecogNation.RECOG_PHONE.getnId());

        // Only toasts with a custom view are checked; plain text toasts have a null view and are
        // skipped.
        assertTrue(AppHost.runUntil(() -> shadowOf(main.getApplication()).getShownToasts().stream().anyMatch(t -> t.getView() != null
                && ((TextView) t.getView().findViewById(R.id.textViewMsg)).getText().toString().startsWith("콜백 시스템 사용 중")), 5000));
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // After two more seconds of delayed work, still no activity has been started, so the
        // dialling never came.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void navigationHandsTheWgs84PickupPlaceToOneNavi() {
        PackageInfo navi = new PackageInfo();
        navi.packageName = "kt.navi";
        // Registering this package makes the app find the navigation app installed, so it sends
        // the external navigation intent.
        shadowOf(main.getPackageManager()).installPackage(navi);

        main.findViewById(R.id.ll_ivPassenger).performClick();
        Intent intent = started();
        assertEquals("one.navi.action.NAVI_EXTERNAL_SERVICE", intent.getAction());
        assertEquals("kt.navi", intent.getPackage());
        assertEquals("lonlat", intent.getStringExtra("one.navi.extra.NAVI_EXTRA_KIND"));
        // Only entries 2 and 3 of the array are checked, longitude before latitude, each within
        // 0.01 degree of the converted pickup place.
        double[] value = intent.getDoubleArrayExtra("one.navi.extra.NAVI_EXTRA_VALUE");
        // calls.txt: 953300,1950600 UTM-K, Seoul Station
        assertArrayEquals(new double[]{126.97, 37.55}, Arrays.copyOfRange(value, 2, 4), 0.01);
    }

    @Test
    public void navigationWithTMapChosenOffersItsStorePageWhenItIsMissing() {
        // `commit` writes the preference at once, unlike `apply`, so the click below already reads
        // the other navigator choice. That app is not installed, so an install prompt follows.
        PreferenceManager.getDefaultSharedPreferences(main).edit().putBoolean("checkNaviType", false).commit();

        main.findViewById(R.id.ll_ivPassenger).performClick();

        assertTrue(alertShowing("T맵를  설치하시겠습니까?"));
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.skt.tmap.ku"), started().getData());
    }

    private boolean onMainScreen() {
        // The main screen counts as shown when the container holds a `FragmentUIMain`.
        return main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof FragmentUIMain;
    }

    private DialogFragment dialog(String tag) {
        return (DialogFragment) main.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** Delivers a push for the running call (MainActivity.onNewIntent). */
    private void push(String act, String clientMsg) {
        Intent intent = new Intent(main, MainActivity.class).putExtra("act", act).putExtra("clientMsg", clientMsg);
        ShadowInstrumentation.getInstrumentation().callActivityOnNewIntent(main, intent);
        // The condition is true at once, so this call is a short turn for work that `onNewIntent`
        // queued.
        AppHost.runUntil(() -> true, 100);
    }

    private boolean alertShowing(String message) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView text = dialog.findViewById(R.id.textViewMsg);
            // Dismissed dialogs and dialogs with no `textViewMsg` view are skipped, and the text
            // must match in full.
            if (dialog.isShowing() && text != null && message.equals(text.getText().toString())) {
                return true;
            }
        }
        return false;
    }

    /** The activity the app started next, waited for (some are started off the main thread or after a delay). */
    private Intent started() {
        Intent[] next = new Intent[1];
        // The one-element array lets the lambda store the intent it finds.
        // `getNextStartedActivity` takes the intent off the queue, so successive calls return
        // successive starts.
        AppHost.runUntil(() -> (next[0] = shadowOf(main).getNextStartedActivity()) != null, 5000);
        assertNotNull(next[0]);
        return next[0];
    }

    /** Size of a request's common part: driverId, phone number (PHONE), GPS count and fix, report time. */
    private static int common() {
        // The fixed sizes add up to 30 bytes plus the phone's length: an 11-character PHONE gives
        // 41.
        return 4 + 2 + AppHost.PHONE.length() + 1 + 17 + 6;
    }

    /** The int at this place in the command's own fields. */
    private static int field(byte[] frame, int offset) {
        // Four bytes are wrapped at that offset and read as a little-endian int.
        return ByteBuffer.wrap(frame, 6 + common() + offset, 4).order(ByteOrder.LITTLE_ENDIAN).getInt();
    }
}
