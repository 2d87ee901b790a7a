/*
 * Forwards a stored SMS text to the device's messaging app. The target number comes from the
 * launching intent and the body from the SMS_BODY preference. With no stored body it opens
 * ActivityIntro instead. Otherwise it clears the preference and, after a 10 ms post, starts an
 * ACTION_SENDTO intent and finishes.
 */
package com.teltatra.javataxi.hanok;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.log.Log;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

public class SmsActivity extends AppCompatActivity {

    private static String TAG = SmsActivity.class.getSimpleName();
    /**
     * Static, yet reassigned on each onCreate; the posted runnable uses editor after onCreate has
     * returned.
     */
    private static SharedPreferences preference;
    private static SharedPreferences.Editor editor;
    private Context mContext;

    public SmsActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sms);

        // 환경설정 읽기
        preference = getSharedPreferences(getPackageName() + "_preferences", MODE_PRIVATE);
        editor = preference.edit();

        Intent intent = getIntent();
        final String cNumber = intent.getStringExtra("number");
        // This extra is only logged; the text actually sent comes from the preference.
        final String clientMsg = intent.getStringExtra("sms_body");
        final String smsMsg = preference.getString("SMS_BODY", "");

        Log.log(getClass(), "Sms cNumber: " + cNumber);
        Log.log(getClass(), "Sms clientMsg: " + clientMsg);
        Log.log(getClass(), "Sms smsMsg: " + smsMsg);

        if (smsMsg == null || smsMsg.isEmpty()) {
            Intent mainIntent = new Intent(this, ActivityIntro.class);
            mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(mainIntent);
            finish();
        } else {
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // 저장된 SMS 내용 초기화
                    editor.putString("SMS_BODY", "");
                    // Clearing before sending means a later launch takes the intro path unless a
                    // body is stored again.
                    editor.commit();

                    /* SMS 보내기 */
                    Uri uri = Uri.parse("sms:" + cNumber);
                    Intent sendIntent = new Intent(Intent.ACTION_SENDTO, uri);
                    sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    sendIntent.putExtra("sms_body", smsMsg);
                    startActivity(sendIntent);

                    finish();
                }
            }, 10);
        }
    }
}
