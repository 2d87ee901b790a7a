/*
 * Tests the SMS relay screen. A text stored under SMS_BODY in the default shared preferences goes
 * once to a messaging app, addressed to the number extra. The stored text is then blanked, so a
 * second start with the same intent has nothing to send and opens ActivityIntro instead.
 */
package com.teltatra.javataxi.hanok;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SmsActivityTest {

    @Test
    public void storedTextGoesToTheMessagingAppOnceOtherwiseTheIntroOpens() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        preferences.edit().putString("SMS_BODY", "5분 후 도착합니다").commit();

        SmsActivity relay = start();
        // Waits up to one second for the relay to finish. The result is not asserted: if the relay
        // never finishes, the checks on the started intent below fail instead.
        AppHost.runUntil(relay::isFinishing, 1000);
        Intent sms = shadowOf(relay).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals(Uri.parse("sms:01099998888"), sms.getData());
        assertEquals("5분 후 도착합니다", sms.getStringExtra("sms_body"));
        // The preference is left as an empty string, not removed, so getString returns "" rather
        // than its null default.
        assertEquals("", preferences.getString("SMS_BODY", null));

        SmsActivity again = start();
        // No looper is run here, so the second relay must finish during create alone.
        assertTrue(again.isFinishing());
        assertEquals(ActivityIntro.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Builds a fresh SmsActivity with only the number extra and runs just its create step.
     */
    private static SmsActivity start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SmsActivity.class).putExtra("number", "01099998888");
        return Robolectric.buildActivity(SmsActivity.class, intent).create().get();
    }
}
