/*
 * Walks a driver who has not agreed to the terms from the login screen through sign-up in
 * ActivityIntro, and checks the agreement boxes. The terms links open FragmentWebLink with a
 * page's title and URL, and back returns to the previous screen. Logging in as 1003 lands on
 * FragmentSignUp. Sign-up reaches the centre only after every agreement is checked, after which
 * MainActivity starts and the intro finishes. Each test launches its own intro, as there is no
 * @Before.
 */
package com.teltatra.javataxi.hanok.fra;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.teltatra.javataxi.hanok.ActivityIntro;
import com.teltatra.javataxi.hanok.AppHost;
import com.teltatra.javataxi.hanok.StandInTest;
import com.teltatra.javataxi.hanok.MainActivity;
import com.teltatra.javataxi.hanok.R;
import com.teltatra.javataxi.hanok.item.LINKURL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SignUpTest extends StandInTest {
    private ActivityIntro intro;

    @Test
    public void driverWhoHasNotAgreedReadsTheTermsAgreesAndReachesTheMainScreen() {
        intro = AppHost.launchToLogin();
        // Waits until centre.links() counts at least one before touching the login screen.
        assertTrue(AppHost.runUntil(() -> centre.links() > 0, 5000));
        showsPage(R.id.textViewLoginSignUp, LINKURL.SIGNUPpage);
        assertTrue(AppHost.runUntil(() -> shown() instanceof FragmentLogin, 3000));

        ((EditText) intro.findViewById(R.id.editTextId)).setText("1003");
        ((EditText) intro.findViewById(R.id.editTextPassWd)).setText("1357");
        intro.findViewById(R.id.buttonLogin).performClick();
        // This account is sent to sign-up instead of the main screen, and command 0x39 must not
        // have reached the centre by then.
        assertTrue(AppHost.runUntil(() -> shown() instanceof FragmentSignUp, 10000));
        assertFalse(centre.receivedCommands().contains(0x39));

        showsPage(R.id.textLinkAggreService, LINKURL.AGRService);
        assertTrue(AppHost.runUntil(() -> shown() instanceof FragmentSignUp, 3000));

        intro.findViewById(R.id.buttonSignUp).performClick();
        // Without agreement, the button shows a FraDialogToast and nothing is sent under command
        // 0x12.
        assertTrue(AppHost.runUntil(() -> intro.getSupportFragmentManager().findFragmentByTag("FraDialogToast") != null, 3000));
        assertFalse(centre.receivedCommands().contains(0x12));

        intro.findViewById(R.id.buttonLinkAgreeAll).performClick();
        intro.findViewById(R.id.buttonSignUp).performClick();
        assertTrue(AppHost.runUntil(() -> shadowOf(intro).peekNextStartedActivity() != null, 5000));
        byte[] consent = centre.lastRequest(0x12);
        // copyOfRange takes the three bytes just before the last one; for a 21-byte request, that
        // is indices 17, 18 and 19, and after agree-all each must be 1.
        assertArrayEquals(new byte[]{1, 1, 1}, Arrays.copyOfRange(consent, consent.length - 4, consent.length - 1));
        assertNotNull(AppHost.follow(intro, MainActivity.class));
        assertTrue(intro.isFinishing());
    }

    @Test
    public void uncheckingOneAgreementKeepsTheOthersAndClearsAgreeAll() {
        intro = AppHost.launchToLogin();
        assertTrue(AppHost.runUntil(() -> centre.links() > 0, 5000));
        ((EditText) intro.findViewById(R.id.editTextId)).setText("1003");
        ((EditText) intro.findViewById(R.id.editTextPassWd)).setText("1357");
        intro.findViewById(R.id.buttonLogin).performClick();
        assertTrue(AppHost.runUntil(() -> shown() instanceof FragmentSignUp, 10000));

        // Checking the three boxes one by one must also check agree-all.
        int[] boxes = {R.id.buttonLinkAggreLocation, R.id.buttonLinkAggrePrivateInfo, R.id.buttonLinkAggreService};
        for (int box : boxes) {
            intro.findViewById(box).performClick();
        }
        assertTrue(((CheckBox) intro.findViewById(R.id.buttonLinkAgreeAll)).isChecked());
        // Unchecking one box clears agree-all but leaves the other two checked.
        intro.findViewById(R.id.buttonLinkAggreLocation).performClick();
        assertFalse(((CheckBox) intro.findViewById(R.id.buttonLinkAgreeAll)).isChecked());
        assertTrue(((CheckBox) intro.findViewById(R.id.buttonLinkAggrePrivateInfo)).isChecked());
        assertTrue(((CheckBox) intro.findViewById(R.id.buttonLinkAggreService)).isChecked());
    }

    /** Taps a terms link: the page in FragmentWebLink under its title; then back. */
    private void showsPage(int link, LINKURL page) {
        intro.findViewById(link).performClick();
        assertTrue(AppHost.runUntil(() -> shown() instanceof FragmentWebLink, 3000));
        assertEquals(page.getTitle(), ((TextView) intro.findViewById(R.id.textViewTitle)).getText().toString());
        // The WebView must have loaded the page's URL, as read from Robolectric's shadow.
        assertEquals(page.getUrl(), shadowOf((WebView) intro.findViewById(R.id.webView)).getLastLoadedUrl());
        // Back leaves the web page for the screen that opened it, which the callers then wait for.
        intro.onBackPressed();
    }

    private Fragment shown() {
        return intro.getSupportFragmentManager().findFragmentById(R.id.container);
    }
}
