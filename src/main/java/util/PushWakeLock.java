package util;

import android.content.Context;
import android.os.PowerManager;

/**
 * Keeps the CPU awake (and wakes the screen) while a call offer brings the app to the front;
 * the caller releases it shortly after.
 */
public class PushWakeLock {

    private static PowerManager.WakeLock sCpuWakeLock;

    @SuppressWarnings("deprecation")
    public static void acquireCpuWakeLock(Context context) {
        // While a lock is held, a second acquire does nothing, so a single release undoes it.
        if (sCpuWakeLock != null) {
            return;
        }
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // SCREEN_BRIGHT_WAKE_LOCK is deprecated, hence the suppression. ACQUIRE_CAUSES_WAKEUP
        // turns the screen on. ON_AFTER_RELEASE keeps it lit briefly after release.
        sCpuWakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK
                | PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.ON_AFTER_RELEASE, "hanok:PushWakeLock");
        // There is no timeout: the lock is held until releaseCpuLock.
        sCpuWakeLock.acquire();
    }

    public static void releaseCpuLock() {
        if (sCpuWakeLock != null) {
            sCpuWakeLock.release();
            sCpuWakeLock = null;
        }
    }
}
