/*
 * Robolectric tests of the intro and login path: `AppHost.launchToLogin` opens the intro and
 * `AppHost.login` enters an id and password. The tests then check the screen reached, the toasts
 * shown and which command codes the `centre` has received. `login` returns the `MainActivity` on
 * success and null when the driver stays on the login screen.
 */
package com.teltatra.javataxi.hanok.fra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.widget.TextView;

import com.teltatra.javataxi.hanok.ActivityIntro;
import com.teltatra.javataxi.hanok.AppHost;
import com.teltatra.javataxi.hanok.StandInTest;
import com.teltatra.javataxi.hanok.MainActivity;
import com.teltatra.javataxi.hanok.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest extends StandInTest {
    @Test
    public void driverLogsInAndReachesTheMainScreenWithHisName() {
        ActivityIntro intro = AppHost.launchToLogin();
        // The test waits for the service link before logging in, so the login request has a centre
        // to reach.
        assertTrue(AppHost.runUntil(() -> centre.links() > 0, 5000));

        MainActivity main = AppHost.login(intro, "1001", "1234");

        assertNotNull(main);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof FragmentUIMain);
        // The centre must have received both 0x44 and an 0xA1 report by the time the main screen
        // is up.
        assertTrue(centre.receivedCommands().contains(0x44));
        assertTrue(centre.receivedCommands().contains(0xA1));
        assertEquals("홍길동", ((TextView) main.findViewById(R.id.buttonDriverInfo)).getText().toString());
        // the web API lists another centre first: the app still links to its own once
        assertEquals(1, centre.connections());
    }

    @Test
    public void versionTheIntroCannotReadStillLeadsToTheLogin() {
        Application app = RuntimeEnvironment.getApplication();
        // A version name the intro cannot read is put into the package info of the running app
        // before launch.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.0";

        ActivityIntro intro = AppHost.launchToLogin();

        assertTrue(intro.getSupportFragmentManager().findFragmentById(R.id.container) instanceof FragmentLogin);
    }

    @Test
    public void stateFromTheCentreBeforeLoginIsTakenInAsAnEmptyCar() {
        AppHost.launchToLogin();
        assertTrue(AppHost.runUntil(() -> centre.links() > 0, 5000));

        // The centre sends state 0 before any driver has logged in.
        centre.state(0);

        // no driver is active yet: the login screen still reports the empty car
        assertTrue(AppHost.runUntil(() -> centre.receivedCommands().contains(0xA1), 5000));
    }

    @Test
    public void emptyIdOrWrongPasswordKeepsTheDriverOnTheLoginScreen() {
        ActivityIntro intro = AppHost.launchToLogin();
        assertTrue(AppHost.runUntil(() -> centre.links() > 0, 5000));

        // An empty id is refused locally: a toast is shown and no 0x44 is sent.
        assertNull(AppHost.login(intro, "", "1234"));
        assertEquals(intro.getString(R.string.text_login_neeid), ShadowToast.getTextOfLatestToast());
        assertTrue(!centre.receivedCommands().contains(0x44));

        assertNull(AppHost.login(intro, "1001", "9999"));
        // A wrong password does reach the centre as 0x44, and the refusal comes back as a toast
        // with a custom view.
        assertTrue(centre.receivedCommands().contains(0x44));
        TextView refusal = ShadowToast.getLatestToast().getView().findViewById(R.id.textViewMsg);
        assertEquals(intro.getString(R.string.title_login_fail), refusal.getText().toString());
        // After the refusal the centre must not have received 0x39.
        assertTrue(!centre.receivedCommands().contains(0x39));
    }
}
