package com.teltatra.javataxi.hanok;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.KeyguardManager;
import android.content.pm.Signature;
import android.telephony.TelephonyManager;

import org.robolectric.RuntimeEnvironment;

/** What a real phone gives the app and Robolectric does not by itself. */
public class TestDevice {

    public static final String PHONE = "01012345678";

    public static void prepare() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE,
                Manifest.permission.READ_PHONE_NUMBERS, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(app.getSystemService(TelephonyManager.class)).setLine1Number(PHONE);
        // ActivityRoot asks to dismiss the keyguard with no callback, which Robolectric takes only while it is locked
        shadowOf(app.getSystemService(KeyguardManager.class)).setKeyguardLocked(true);
        // ActivityRoot logs the signing key's hash
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[]{new Signature("00")};
    }
}
