package com.teltatra.javataxi.hanok.libaidlservice.crayon.aidl;

import android.app.Application;
import android.log.Log;

public class MyApplication extends Application {
    /**
     * A path relative to the filesystem root; it is public and static, so other classes read and
     * change it directly.
     */
    public static String mLogFilePwd = "/JavaTaxiHanOk_LogSave";

    public  MyApplication(){
        // Runs before onCreate, so no Context-dependent call can be made here.
        Log.log(getClass(),"MyApplication()");

    }
    @Override
    public void onCreate(){
        super.onCreate();
    }


}
