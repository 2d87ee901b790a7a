/*
 * Shows the intro fragment on first creation and, on every resume, starts the in-package AIDL
 * service, using the remote interface's class name as the intent action. Socket results arriving
 * here are only logged.
 */
package com.teltatra.javataxi.hanok;

import android.content.ComponentName;
import android.content.Intent;
import android.log.Log;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.teltatra.javataxi.hanok.fra.FragmentIntro;
import com.teltatra.javataxi.hanok.libaidlservice.crayon.aidl.service.AIDLService;
import com.crayon.aidl.IRemoteService;

import util.Logging;

/**
 * Intro screen: shows FragmentIntro and starts the AIDL service on resume.
 */

public class ActivityIntro extends ActivityRoot {
    /**
     * TAG : 소스 식별자.
     */
    private static String TAG = "ActivityIntro";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_activity_intro);
        android.log.Log.i(TAG, "onCreate: " + savedInstanceState);
        // Skipped after recreation, when the fragment manager restores the existing fragment on
        // its own.
        if (null == savedInstanceState) {
            FragmentManager fm = this.getSupportFragmentManager();

            try {
                FragmentIntro startFragment = FragmentIntro.newInstance();
                // Allowing state loss lets the commit go through even after state was saved; the
                // class-name tag identifies the fragment later.
                fm.beginTransaction().replace(R.id.container, startFragment, FragmentIntro.class.getName()).commitAllowingStateLoss();
            } catch (Exception ex) {
                Logging.TraceLog(getClass(), "onCreate fragmentManager exception " + ex.getMessage());
            }
        }
    }

    @Override
    protected void onResume() {
        Intent intent = new Intent();
        // The explicit component sends the intent to this package's service only.
        intent.setComponent(new ComponentName(this.getPackageName(), AIDLService.class.getName()));
        intent.setAction(IRemoteService.class.getName());
        // Runs on every resume; starting an already running service delivers another start command
        // rather than a second instance.
        this.startService(intent);
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void doOnSocketReceiveResultAction(byte command, byte[] dataBytes, String resultText) {
        Log.e("Intro", "Intro doOnSocketReceiveResultAction");
    }
}
