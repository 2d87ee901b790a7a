/*
 * Tests the first start from the launcher. After the notice dialog is agreed, PermissionActivity
 * must start ActivityIntro, and ActivityIntro's container must hold FragmentIntro.
 */
package com.teltatra.javataxi.hanok;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.teltatra.javataxi.hanok.fra.FragmentIntro;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.net.ServerSocket;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherWithNoticeAgreedAndPermissionsGrantedReachesTheIntro() throws Exception {
        // a web API that takes the version check and does not answer yet keeps the intro on it
        try (ServerSocket silentWebApi = new ServerSocket(18080)) {
            reachIntro();
        }
    }

    private void reachIntro() {
        AppHost.prepare();
        PermissionActivity launcher = Robolectric.setupActivity(PermissionActivity.class);

        ShadowDialog.getLatestDialog().findViewById(R.id.Dlg_btn_Agree).performClick();
        // Runs 300 ms of the main looper's virtual time so work queued by the click is done before
        // the next started activity is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));

        // follow returns null unless the launcher started ActivityIntro. The next line then throws
        // rather than failing its assert.
        ActivityIntro intro = AppHost.follow(launcher, ActivityIntro.class);
        assertTrue(intro.getSupportFragmentManager().findFragmentById(R.id.container) instanceof FragmentIntro);
    }
}
