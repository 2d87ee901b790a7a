package util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * String helpers: the device's phone number, the centre's EUC-KR text and the stored dates.
 */
public class UTILString {

    /**
     * One decoder for all text from the centre; EUC-KR is the encoding its bytes arrive in.
     */
    private static final Charset EUC_KR = Charset.forName("EUC-KR");

    /**
     * The device's own phone number in the local form (010...), digits only; "" when the device
     * gives none or the permission is missing. It is the driver's identity with the centre.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getDeviceCDMANumber(Context context) {
        String number = null;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            number = tm.getLine1Number();
        } catch (SecurityException e) {
            android.log.Log.w("UTILString", "getDeviceCDMANumber " + e.getMessage());
        }
        // Both a missing number and a refused permission end here as "".
        if (number == null) {
            return "";
        }
        // Keeps digits and '+' so the country prefix can be recognised, e.g. "+82 10-1234-5678"
        // becomes "+821012345678", then "01012345678".
        number = number.replaceAll("[^0-9+]", "");
        if (number.startsWith("+82")) {
            number = "0" + number.substring(3);
        }
        // A '+' with any other prefix is just dropped, with no leading 0 added: "+15551234" gives
        // "15551234".
        return number.replace("+", "");
    }

    /** The centre's text as it is sent, in EUC-KR. */
    public static String getStringEUCKR(byte[] data) {
        if (data == null) {
            return "";
        }
        return new String(data, EUC_KR);
    }

    /**
     * The place and name fields of the 0x67, 0x68 and 0x69 pushes: EUC-KR text that may be padded
     * with NUL bytes or spaces, which are cut off.
     */
    public static String getStringEUCKx67x68x69(byte[] data) {
        String text = getStringEUCKR(data);
        int end = text.indexOf('\0');
        // Text after the first NUL is ignored even if it is not padding; trim then drops the
        // spaces, so "서울역" followed by two NULs gives "서울역".
        return (end < 0 ? text : text.substring(0, end)).trim();
    }

    /** The layout the call log and message lists compare as text: "yyyy:MM:dd-HH:mm:ss". */
    public static String getStringDateTime(Date date) {
        // A new formatter on each call because SimpleDateFormat is not thread-safe; default time
        // zone. Year comes first, so text order equals time order.
        return new SimpleDateFormat("yyyy:MM:dd-HH:mm:ss").format(date);
    }

    /** Shows the string resId with each occurrence of update drawn in color. */
    public static void doUpdateTextColorSpanner(TextView textView, int resId, String update, int color) {
        String text = textView.getContext().getString(resId);
        SpannableString spannable = new SpannableString(text);
        // The isEmpty guard stops an empty update from matching at every index forever. The search
        // resumes after each match, so matches never overlap: "aa" in "aaa" colours only 0 to 2.
        for (int start = text.indexOf(update); start >= 0 && !update.isEmpty(); start = text.indexOf(update, start + update.length())) {
            spannable.setSpan(new ForegroundColorSpan(color), start, start + update.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(spannable);
    }
}
