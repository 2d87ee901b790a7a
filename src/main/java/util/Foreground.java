package util;

import android.app.ActivityManager;

/**
 * Whether the app is out of sight. Nothing registers activity callbacks for this, so it asks the
 * system for this process's own importance, which needs no Context.
 */
public class Foreground {

    public static boolean isBackground() {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        // Fills info for the calling process only.
        ActivityManager.getMyMemoryState(info);
        // Every level below foreground counts as background, a visible but unfocused app included.
        return info.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
    }
}
