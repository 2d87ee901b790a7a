/*
 * Robolectric tests that log a driver in, act on the main screen or the service link, and then
 * check what reached the `centre` kept by the base class. Each test waits with `AppHost.runUntil`,
 * which polls a condition until it holds or the given number of milliseconds passes, so the
 * asserts hold whatever the thread timing. The helpers `carState` and `gps` read fields out of a
 * recorded request frame, which is little-endian, and `tap` and `assertBackAtTheIntro` hold the
 * steps that tests share.
 */
package com.teltatra.javataxi.hanok.fra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;


import com.ncorti.slidetoact.SlideToActView;
import com.teltatra.javataxi.hanok.ActivityIntro;
import com.teltatra.javataxi.hanok.AppHost;
import com.teltatra.javataxi.hanok.StandInTest;
import com.teltatra.javataxi.hanok.MainActivity;
import com.teltatra.javataxi.hanok.R;
import com.crayon.aidl.IRemoteService;
import com.crayon.aidl.IServiceCallback;
import com.teltatra.javataxi.hanok.libaidlservice.crayon.aidl.service.CMDDefine;
import com.teltatra.javataxi.hanok.libaidlservice.crayon.aidl.service.GPSManager;
import com.teltatra.javataxi.hanok.libaidlservice.crayon.dao.DatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class DutyTest extends StandInTest {
    /** The state label takes the driver on duty (carstate 1) and back to empty (0). */
    @Test
    public void tappingTheStateGoesOnDutyAndBack() {
        MainActivity main = AppHost.loggedIn(centre);
        TextView state = main.findViewById(R.id.textMainState);

        tap(state);
        // Both the label and the car state in the last 0xA1 report must match, so a label that
        // changes with no report sent still fails.
        assertTrue(AppHost.runUntil(() -> "승차".contentEquals(state.getText()) && carState(centre.lastRequest(0xA1)) == 1, 5000));

        // `tap` first moves the clock on three seconds, so this second click is not taken as a
        // repeat of the first.
        tap(state);
        assertTrue(AppHost.runUntil(() -> "빈차".contentEquals(state.getText()) && carState(centre.lastRequest(0xA1)) == 0, 5000));
    }

    /** The slider reports log-off with 0x31 and goes back to the intro. */
    @Test
    public void slidingToStopReportsLogOffAndGoesBackToTheIntro() {
        MainActivity main = AppHost.loggedIn(centre);
        SlideToActView slider = main.findViewById(R.id.st_Stopdrive);

        // The listener is called directly instead of acting out a drag, because only its
        // completion callback matters here.
        slider.getOnSlideCompleteListener().onSlideComplete(slider);

        assertTrue(AppHost.runUntil(() -> centre.lastRequest(0x31) != null, 3000));
        // Log-off is reported with car state 9, the same value the stop button sends in 0xA1.
        assertEquals(9, carState(centre.lastRequest(0x31)));
        assertBackAtTheIntro(main);
    }

    /** The stop button reports log-off with 0xA1 and goes back to the intro. */
    @Test
    public void stopButtonReportsLogOffAndGoesBackToTheIntro() {
        MainActivity main = AppHost.loggedIn(centre);

        tap(main.findViewById(R.id.buttonStopdrive));

        // Any 0xA1 request with state 9 passes, not only the last one, so a later 0xA1 report
        // cannot hide the log-off.
        assertTrue(AppHost.runUntil(() -> centre.requests(0xA1).stream().anyMatch(f -> carState(f) == 9), 3000));
        assertBackAtTheIntro(main);
    }

    /** The 30-second 0xA1 report carries GPSManager's fix in millionths of a degree. */
    @Test
    public void positionReportCarriesTheFix() {
        MainActivity main = AppHost.loggedIn(centre);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(37.5);
        fix.setLongitude(127.25);

        GPSManager.newInstance(main).setLocation(fix);

        assertTrue(AppHost.runUntil(() -> {
            ByteBuffer gps = gps(centre.lastRequest(0xA1));
            // Each fix degree is scaled by a million: 127.25 gives 127250000 and 37.5 gives
            // 37500000. Longitude is read before latitude because each `getInt` moves the buffer
            // on, and `gps` wraps the frame anew on every poll. The 35-second limit covers one
            // 30-second report period.
            return gps.getInt() == 127250000 && gps.getInt() == 37500000;
        }, 35000));
    }

    /** A centre push is read, decoded, answered by its own reply and handed to the activity. */
    @Test
    public void centreMessageIsAnsweredAndHandedOn() throws Exception {
        MainActivity main = AppHost.loggedIn(centre);

        centre.message(0x64, "오늘 20시 배차 지역을 확인하세요");

        assertTrue(AppHost.runUntil(() -> centre.receivedCommands().contains(0x64), 3000));
        // One stored row means the push was saved exactly once in the fresh database of this test.
        assertEquals(1, DatabaseHelper.getHelper(main).getDaoMessage().countOf());
    }

    /** When the centre closes the link, the service tells its client that the link is down. */
    @Test
    public void closedLinkIsReportedToTheClient() throws Exception {
        // A copy-on-write list lets the service's callback add states while the polling lambda
        // reads them, without a concurrent-modification failure.
        List<String> states = new CopyOnWriteArrayList<>();
        IRemoteService link = AppHost.link();
        link.registerCB(new IServiceCallback.Stub() {
            @Override
            public void basicTypes(int anInt, long aLong, boolean aBoolean, float aFloat, double aDouble, String aString) { }

            @Override
            public void execute(String message) {
                states.add(message);
            }

            @Override
            public void callback() { }

            @Override
            public void executeReadCallBack(byte cmdOrder, byte[] bytearray, String jsonParam) { }
        });
        // `basicTypes` with the connect command and a host string asks the service to open its
        // link to the centre, and the test waits until the centre has counted it.
        link.basicTypes(CMDDefine.CMD0xCONNECT_CENTER, 0, false, 0, 0, "127.0.0.1");
        assertTrue(AppHost.runUntil(() -> centre.links() > 0, 5000));

        centre.stop();

        assertTrue(AppHost.runUntil(() -> states.contains("{\"state\":3}"), 5000));
    }

    /** A call offer is announced aloud. */
    @Test
    public void callOfferIsSpoken() {
        AppHost.loggedIn(centre);

        centre.offer();

        // The instance is checked for null first because it is null until the app creates a speech
        // engine.
        assertTrue(AppHost.runUntil(() -> ShadowTextToSpeech.getLastTextToSpeechInstance() != null
                && shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getSpokenTextList().contains("콜 받으시겠습니까? 서울역"), 5000));
    }

    /** After login the service runs in the foreground with its ongoing notification. */
    @Test
    public void loginPutsUpTheOngoingNotification() {
        MainActivity main = AppHost.loggedIn(centre);

        List<Notification> shown = shadowOf(main.getSystemService(NotificationManager.class)).getAllNotifications();
        // Exactly one notification must be up, so a second one posted at login would fail the
        // test.
        assertEquals(1, shown.size());
        assertEquals("새싹콜", shown.get(0).extras.getString(Notification.EXTRA_TITLE));
        // The ongoing flag is tested as a single bit, since other flags may be set beside it.
        assertTrue((shown.get(0).flags & Notification.FLAG_ONGOING_EVENT) != 0);
    }

    /** Waits past FragmentUIMain's two-second guard against repeated clicks, then clicks. */
    private static void tap(View view) {
        // `idleFor` moves the main looper's clock on three seconds and runs what falls due, which
        // passes the two-second guard.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        view.performClick();
    }

    private static void assertBackAtTheIntro(MainActivity main) {
        // `peekNextStartedActivity` leaves the intent in place, so the `getNextStartedActivity`
        // call below can still take it.
        assertTrue(AppHost.runUntil(() -> shadowOf(main).peekNextStartedActivity() != null, 3000));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityIntro.class.getName(), next.getComponent().getClassName());
        // The activity must also be finishing, so starting the intro over it is not enough.
        assertTrue(main.isFinishing());
    }

    private static int carState(byte[] frame) {
        // A missing frame gives -1, which matches none of the states 0, 1 or 9, so a poll waits
        // instead of throwing. The car state is the first byte after the common part, read by
        // `AppHost.afterCommon`.
        return frame == null ? -1 : AppHost.afterCommon(frame).get();
    }

    /** The longitude and latitude of the common part's GPS fix. */
    private static ByteBuffer gps(byte[] frame) {
        // A null frame is read as 64 zero bytes, so both ints come out as 0 and the poll goes on.
        ByteBuffer in = ByteBuffer.wrap(frame == null ? new byte[64] : frame).order(ByteOrder.LITTLE_ENDIAN);
        // The short at offset 10 is the phone number's length (6-byte header, then 4-byte
        // driverId, as `KtMapTest.common` lays the frame out). Its text starts at 12; then come
        // one byte of GPS count and six bytes of the fix before the longitude. For an 11-character
        // number the position is 12 + 11 + 1 + 6 = 30.
        in.position(12 + in.getShort(10) + 1 + 6);
        return in;
    }
}
