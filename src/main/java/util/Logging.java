package util;

import android.log.Log;

import com.teltatra.javataxi.hanok.MyApplication;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The trace log: each line goes to the debug log and is appended, with its time, to TRACE_FILE
 * in MyApplication.mLogFileDir (the folder ActivityRoot sets), which SendLog mails.
 */
public class Logging {

    public static final String TRACE_FILE = "trace.log";

    public static void TraceLog(Class<?> cls, String msg) {
        TraceLog(cls.getSimpleName(), msg);
    }

    /**
     * synchronized keeps lines from different threads from interleaving in the file.
     */
    public static synchronized void TraceLog(String tag, String msg) {
        Log.log(tag, msg);
        File dir = new File(MyApplication.mLogFileDir);
        // Without the folder, the line still reaches the debug log but is not stored.
        if (!dir.isDirectory()) {
            return;
        }
        // Uses the device's time zone.
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.KOREA).format(new Date());
        // true opens the file for appending.
        try (FileWriter writer = new FileWriter(new File(dir, TRACE_FILE), true)) {
            writer.write(time + " " + tag + " " + msg + "\n");
        } catch (IOException e) {
            Log.w(tag, "TraceLog " + e.getMessage());
        }
    }
}
