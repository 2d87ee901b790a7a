package com.teltatra.javataxi.hanok;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.KeyguardManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.Signature;
import android.location.LocationManager;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.crayon.aidl.IRemoteService;
import com.teltatra.javataxi.hanok.libaidlservice.crayon.aidl.service.AIDLService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The host's part for the app under Robolectric: what a phone gives it (phone number, granted
 * permissions, GPS on, a signed package, AIDLService bound), and the main looper run while the
 * app's network threads work.
 */
public class AppHost {

    public static final String PHONE = "01012345678";

    public static void prepare() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE,
                Manifest.permission.READ_PHONE_NUMBERS, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(app.getSystemService(TelephonyManager.class)).setLine1Number(PHONE);
        LocationManager locationManager = app.getSystemService(LocationManager.class);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // ActivityRoot asks to dismiss the keyguard with no callback, which Robolectric takes only while it is locked
        shadowOf(app.getSystemService(KeyguardManager.class)).setKeyguardLocked(true);
        // ActivityRoot logs the signing key's hash
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[]{new Signature("00")};
        Intent bind = new Intent().setComponent(new ComponentName(app, AIDLService.class))
                .setAction(IRemoteService.class.getName());
        AIDLService service = Robolectric.setupService(AIDLService.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, bind.getComponent(), service.onBind(bind));
    }

    /** Runs the main looper until done holds; false when it does not within the time. */
    public static boolean runUntil(BooleanSupplier done, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (done.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return false;
            }
        }
        return false;
    }

    /** Starts the activity the given one started last, as the system does. */
    public static <T extends Activity> T follow(Activity from, Class<T> cls) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !cls.getName().equals(next.getComponent().getClassName())) {
            return null;
        }
        return Robolectric.buildActivity(cls, next).setup().get();
    }
}
