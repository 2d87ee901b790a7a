package util;

import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.teltatra.javataxi.hanok.MyApplication;

import java.io.File;

/**
 * Mails the trace log (Logging.TRACE_FILE in MyApplication.mLogFileDir) through the mail app
 * the driver picks; the file is handed over by the app's FileProvider.
 */
public class SendLog {

    /**
     * Must match the provider authority declared for the app.
     */
    private static final String AUTHORITY = "com.teltatra.javataxi.hanok.provider";

    private final FragmentActivity mActivity;

    public SendLog(FragmentActivity activity) {
        mActivity = activity;
    }

    public void GoEmail() {
        File file = new File(MyApplication.mLogFileDir, Logging.TRACE_FILE);
        // Throws IllegalArgumentException when the file lies outside the provider's configured
        // paths.
        Uri uri = FileProvider.getUriForFile(mActivity, AUTHORITY, file);

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("message/rfc822");
        intent.putExtra(Intent.EXTRA_SUBJECT, "[" + MyApplication.getAppVersionName(mActivity) + "] " + Logging.TRACE_FILE);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Lets the chosen mail app read the file through the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The chooser title is the Korean for "send log".
        mActivity.startActivity(Intent.createChooser(intent, "로그 보내기"));
    }
}
