package util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import java.util.List;

/**
 * The app's settings in the default preferences (the file FragmentConfig, PermissionActivity and
 * SmsActivity open by name): stored JSON per class, the running call's index, the screen
 * brightness step and the holiday state.
 */
public class UTILConfig {

    /**
     * The stored values live under these key strings, so renaming one loses what was saved.
     */
    private static final String KEY_CALL_INDEX = "CallIndex";
    private static final String KEY_MAIN_BRIGHT = "Main_Bright";
    private static final String KEY_HOLYDAY = "HolyDay";
    private static final String KEY_CALL_LARGE = "checkBoxCall_Large";

    /** The app version that FragmentIntro last started. */
    public static String CALL_LARGE = "";

    private static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static void setCALL_LARGE(String value) {
        CALL_LARGE = value;
    }

    public static int CallIndexDataGet(Context context) {
        // 0 when no call index has been saved.
        return prefs(context).getInt(KEY_CALL_INDEX, 0);
    }

    public static void CallIndexSave(FragmentActivity activity, int callIndex) {
        // apply writes in the background; the new value reads back at once in this process.
        prefs(activity).edit().putInt(KEY_CALL_INDEX, callIndex).apply();
    }

    public static String ONConfGetDataJsonStringByClassName(FragmentActivity activity, Class<?> cls) {
        // Keyed by the full class name, so moving or renaming the class loses its stored JSON.
        // Null when nothing is stored.
        return prefs(activity).getString(cls.getName(), null);
    }

    public static void ONConfSaveDataJsonStringByClassName(FragmentActivity activity, Class<?> cls, String json) {
        prefs(activity).edit().putString(cls.getName(), json).apply();
    }

    /** Keeps a plain string (the centre code of the last login) under String's class name. */
    public static void ONSaveDataJsonStringByClassName(FragmentActivity activity, String value) {
        // Stored under java.lang.String's name, so only one such string exists at a time.
        ONConfSaveDataJsonStringByClassName(activity, String.class, value);
    }

    /** Brightness step 0 (darkest) to 3 (no dimming), the default. */
    public static int getSaveMain_Bright(Context context) {
        return prefs(context).getInt(KEY_MAIN_BRIGHT, 3);
    }

    public static void ONSaveMain_Bright(Context context, int step) {
        prefs(context).edit().putInt(KEY_MAIN_BRIGHT, step).apply();
    }

    public static void OnSetStateHolyDayValue(FragmentActivity activity, boolean holyDay) {
        prefs(activity).edit().putBoolean(KEY_HOLYDAY, holyDay).apply();
    }

    /** The large call screen setting of FragmentConfig. */
    public static boolean getSaveCallLarge(FragmentActivity activity) {
        // Defaults to on when never set.
        return prefs(activity).getBoolean(KEY_CALL_LARGE, true);
    }

    /** Turns the screen on over the lock screen and brings the activity to the front. */
    public static void bringBackForeGroundPower(FragmentActivity activity) {
        if (activity == null) {
            return;
        }
        // The flags stay on the window until cleared.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (isAppIsInBackground(activity)) {
            Intent intent = new Intent(activity, activity.getClass());
            // Brings the existing instance forward instead of starting a second one.
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            activity.startActivity(intent);
        }
    }

    /** True when no process of this app is in the foreground. */
    public static boolean isAppIsInBackground(Context context) {
        return !isForeground(context, context.getPackageName());
    }

    /** True when the process named processName runs in the foreground. */
    public static boolean isForeground(Context context, String processName) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        // A null list is treated as not in the foreground.
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            // Matches on process name, which by default equals the package name.
            if (process.processName.equals(processName)
                    && process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }
}
