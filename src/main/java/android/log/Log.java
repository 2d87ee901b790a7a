package android.log;

/**
 * The app's log: tags by class or name over android.util.Log. Debug output (log, i, w) is
 * written only while isDebug() is true; errors always are.
 */
public class Log {

    private static final String APP_TAG = "JavaTaxi";

    /** Debug build: logs are written and the debug-only screens are offered. */
    private static final boolean DEBUG = true;

    /**
     * Returns the constant DEBUG; turning it off silences log, i and w, but e still writes.
     */
    public static boolean isDebug() {
        return DEBUG;
    }

    public static void log(Class<?> cls, String msg) {
        log(cls.getSimpleName(), msg);
    }

    public static void log(String tag, String msg) {
        // String.valueOf turns a null msg into the text "null" rather than passing null on.
        if (DEBUG) android.util.Log.d(tag, String.valueOf(msg));
    }

    public static void i(Class<?> cls, String msg) {
        i(cls.getSimpleName(), msg);
    }

    public static void i(String tag, String msg) {
        if (DEBUG) android.util.Log.i(tag, String.valueOf(msg));
    }

    public static void w(Class<?> cls, String msg) {
        w(cls.getSimpleName(), msg);
    }

    /**
     * With no class or tag given, the warning goes under APP_TAG.
     */
    public static void w(String msg) {
        w(APP_TAG, msg);
    }

    public static void w(String tag, String msg) {
        if (DEBUG) android.util.Log.w(tag, String.valueOf(msg));
    }

    /**
     * Errors skip the DEBUG check and are written in every build.
     */
    public static void e(String tag, String msg) {
        android.util.Log.e(tag, String.valueOf(msg));
    }

    public static void e(Class<?> cls, String msg, Throwable tr) {
        android.util.Log.e(cls.getSimpleName(), String.valueOf(msg), tr);
    }
}
