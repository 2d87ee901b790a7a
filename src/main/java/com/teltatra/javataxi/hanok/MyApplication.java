package com.teltatra.javataxi.hanok;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.log.Log;

public class MyApplication extends Application {
    /**
     * A path relative to the filesystem root; it is public and static, so other classes read and
     * change it directly.
     */
    public static String mLogFileDir = "/JavaTaxiHanOk_LogSave";

    /** The car state text the main screen shows. */
    public static String mCarStae = "";
    /** The web API is called on its encrypted (_4) endpoints. */
    public static boolean isEncrypt = true;
    /** Step of the running call on FragmentKtMap: 0 before pickup, 2 after, 3 dropped off. */
    public static int mCallStep = 0;
    /** Position report cycles from the 0x39 configuration, for an empty and a full car. */
    public static short iCycleEmpty;
    public static short iCycleFull;
    /** GPS stall counting shared by GPSManager. */
    public static boolean isGpsRestarted = false;
    public static int mGpsStallCount = 0;

    private boolean mPause = false;
    private boolean mPPause = false;
    private boolean flagAutoLogin = false;

    public  MyApplication(){
        // Runs before onCreate, so no Context-dependent call can be made here.
        Log.log(getClass(),"MyApplication()");

    }
    @Override
    public void onCreate(){
        super.onCreate();
    }

    public static String getAppVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public boolean getPause() {
        return mPause;
    }

    public void setPause(boolean pause) {
        mPause = pause;
    }

    public boolean getPPause() {
        return mPPause;
    }

    public void setPPause(boolean pause) {
        mPPause = pause;
    }

    public boolean getflagAutoLogin() {
        return flagAutoLogin;
    }

    public void setflagAutoLogin(boolean flag) {
        flagAutoLogin = flag;
    }


}
