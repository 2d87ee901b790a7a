/*
 * Base activity that keeps the screen on and shows over the lock screen, checks connectivity,
 * binds to AIDLService and passes what the service pushes to the subclass and fragments. onCreate
 * sets the log directory and window flags, then runs the network check; if offline, the user can
 * quit or open settings, and the check runs again on return. onResume binds the service; once
 * connected, the activity registers iServiceCallback and sends one of two CMDDefine commands,
 * chosen by the application pause flag. Packets from the service are handled on the UI thread:
 * parsed, stored for command 0xA4, then passed to doOnSocketReceiveResultAction and to
 * FragmentRoot or FragmentDRoot fragments. The same hook receives JSON that arrives on a new
 * Intent.
 */
package com.teltatra.javataxi.hanok;

import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.location.Location;
import android.log.Log;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.provider.Settings;
import android.util.Base64;
import android.view.View;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.teltatra.javataxi.hanok.fra.FraDialogWaitAlloc;
import com.teltatra.javataxi.hanok.fra.FragmentDRoot;
import com.teltatra.javataxi.hanok.fra.FragmentKtMap;
import com.teltatra.javataxi.hanok.fra.FragmentRoot;
import com.teltatra.javataxi.hanok.fra.FragmentUIMain;
import com.teltatra.javataxi.hanok.fra.OnFragmentInteractionListener;
import com.teltatra.javataxi.hanok.libaidlservice.crayon.aidl.OnRemoteServiceListener;
import com.teltatra.javataxi.hanok.libaidlservice.crayon.aidl.service.AIDLService;
import com.teltatra.javataxi.hanok.libaidlservice.crayon.aidl.service.CMDDefine;
import com.teltatra.javataxi.hanok.libaidlservice.crayon.dao.DAOCalls;
import com.teltatra.javataxi.hanok.libaidlservice.crayon.dao.DatabaseHelper;
import com.teltatra.javataxi.hanok.libaidlservice.crayon.packet.PKRoot;
import com.teltatra.javataxi.hanok.libaidlservice.crayon.packet.PKService;
import com.teltatra.javataxi.hanok.libaidlservice.crayon.packet.PRCMDA4;
import com.teltatra.javataxi.hanok.libaidlservice.crayon.packet.PSRoot;
import com.teltatra.javataxi.hanok.libaidlservice.crayon.packet.PacketBuilder;
import com.teltatra.javataxi.hanok.util.UI;
import com.crayon.aidl.IRemoteService;
import com.crayon.aidl.IServiceCallback;
import com.google.gson.Gson;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.stmt.DeleteBuilder;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import util.Foreground;
import util.Logging;
import util.PushWakeLock;
import util.UTILConfig;

/**
 * Subclasses must implement doOnSocketReceiveResultAction; every packet path in this class ends
 * there. The fragment-facing callbacks that are empty here do nothing unless a subclass overrides
 * them.
 */
public abstract class ActivityRoot extends FragmentActivity implements OnFragmentInteractionListener, OnRemoteServiceListener{

    /**
     * Always holds ActivityRoot's fully qualified name, even in a subclass, because it uses the
     * class literal rather than getClass().
     */
    private String TAG = ActivityRoot.class.getName();
    static final int FORCE_NONE = 0;
    static final int FORCE_SPEAKER = 1;
    static final int FOR_MEDIA = 1;
    public static final String PROPERTY_REG_ID = "registration_id";
    private static final String PROPERTY_APP_VERSION = "appVersion";
    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;
    
    final String SENDER_ID = "YOUR_SENDER_ID";

    /**
     * Set in onServiceConnected and cleared to null in onServiceDisconnected, so it is null before
     * the first bind completes and after the service drops.
     */
    protected IRemoteService mIRemoteService;
    protected Location mRootLocation;
    /**
     * Assigned in onCreate and used as the context for OpenHelperManager when a 0xA4 packet is
     * stored.
     */
    private Context mRootContext;
    /**
     * Static, so one value is shared by every instance. It starts true, and each instance sets it
     * true in onResume and false in onPause.
     */
    public static boolean isRootResumed = true;

    public static final String EXTRA_MESSAGE = "message";
    String regid;
    AtomicInteger msgId = new AtomicInteger();
    /**
     * When true, onDestroy also moves the task back, removes it from recents and kills the
     * process.
     */
    boolean backKeyPressDestory = false;

    /**
     * Used below API 27. It sets four window flags that turn the screen on, keep it on, show the
     * window over the lock screen and dismiss a non-secure keyguard.
     */
    private void showOverLockScreenLegacy() {
        getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON |
                        WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON |
                        WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                        WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
    }
    /**
     * API 27+ path. The two Activity setters replace the deprecated lock-screen flags, and
     * keep-screen-on is still set as a window flag. The keyguard dismiss request passes no
     * callback, so its outcome is not observed.
     */
    private void showOverLockScreen() {
        setShowWhenLocked(true);
        setTurnScreenOn(true);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        KeyguardManager keyguardManager = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);
        keyguardManager.requestDismissKeyguard(this, null);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Takes the first app-specific external files directory and adds a trailing slash, so
        // later code can append file names directly.
        File[] appSpecificExternalDirs = ContextCompat.getExternalFilesDirs(this, null);
        if (appSpecificExternalDirs != null || appSpecificExternalDirs.length > 0) {
            MyApplication.mLogFileDir = appSpecificExternalDirs[0].getPath() + "/";
        }
        android.log.Log.log(getClass(), "onCreate mLogFileDir: " + MyApplication.mLogFileDir);
        Log.w(TAG, "mLogFileDir: " + MyApplication.mLogFileDir);

        // isExternalStorageLegacy exists only from API 29, so the version check keeps older
        // devices from calling a missing method.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Log.w(TAG, "isExternalStorageLegacy(): " + Environment.isExternalStorageLegacy());
        }

        // O_MR1 is API 27, where setShowWhenLocked and setTurnScreenOn were added.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            showOverLockScreen();
        }
        else {
            showOverLockScreenLegacy();
        }

        mRootContext = this;

        // Logs the Base64 SHA digest of the signing certificate computed by getKeyHash; the result
        // is null if it could not be read.
        Log.log(TAG, "getKeyHash: "+ getKeyHash(this));
        // The returned helper is discarded; the call is made only for what getHelper does inside
        // DatabaseHelper.
        DatabaseHelper.getHelper(this);

            // Runs last, so the window flags and database helper are already set up when the
            // offline alert appears.
            doCheckNetwork();
    }

    /**
     * Treats connected or connecting as online, and shows nothing then. Otherwise it shows an
     * alert: the first button finishes the activity, and the second opens system settings with
     * request code 0xff. onActivityResult then calls this method again, so the alert returns each
     * time the user comes back while still offline.
     */
    private void doCheckNetwork() {
        Log.log(getClass(), "doCheckNetwork start");
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        boolean isChecknetwork = (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting());
        if (!isChecknetwork) {
            UI.showAlert(
                this,
                "",
                getString(R.string.text_network_need_on_message),
                "종료",
                "설정",
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Log.log(getClass(), "buttonConfirmCancel ");
                            finish();
                        }
                },
                    new View.OnClickListener(){
                        @Override
                        public void onClick(View view) {
                            Log.log(getClass(), "buttonConfirmOK ");
                            // Opens the general settings screen, not a network-specific page.
                            final Intent intent = new Intent(Settings.ACTION_SETTINGS);
                            intent.addCategory(Intent.CATEGORY_DEFAULT);
                            // The request code must match the 0xff case in onActivityResult, or
                            // the recheck after leaving settings will not run.
                            startActivityForResult(intent, 0xff);
                        }
                }
            );
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logging.TraceLog(getClass(), "onActivityResult requestCode=" + requestCode + ", resultCode=" + resultCode
        + ", data=" + data);
        // Only requestCode is checked. Returning from settings by any route, including back,
        // triggers the recheck; resultCode and data are ignored.
        switch (requestCode) {
            case 0xff: {
                doCheckNetwork();
                break;
            }
        }
    }


    /**
     * Lets a JSON packet be delivered through an Intent extra instead of through the service
     * callback. The JSON is parsed into PSRoot only to get its order code. The JSON text is then
     * sent to the subclass hook, and the extra is overwritten with an empty string on this Intent
     * object. Malformed JSON or a null extra throws inside the try and is only logged.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        android.log.Log.log(getClass(), " PARAM_BG onNewIntent " + intent);
        super.onNewIntent(intent);

        if(intent.hasExtra("aidl_param_string_")){
            String jsonParamBg = intent.getStringExtra("aidl_param_string_");
            android.log.Log.log(getClass(), " PARAM_BG onNewIntent jsonParamBg " + jsonParamBg);

            try {
                PSRoot prRoot = new Gson().fromJson(jsonParamBg, PSRoot.class);
                // Here readBytes holds the JSON text encoded in the platform charset. In
                // executeReadCallBack it holds the raw packet, so the hook receives different byte
                // formats depending on the path.
                doOnSocketReceiveResultAction(prRoot.getOrderCode(), jsonParamBg.getBytes(), jsonParamBg);
                intent.putExtra("aidl_param_string_", "");
            }catch (Exception e){
                android.log.Log.log(getClass(), " PARAM_BG onNewIntent err " + e.getMessage());
            }

        }

    }

    /**
     * Reads the package's signatures and returns the Base64 (no line wraps) digest of the first
     * one. Later signatures are tried only if the "SHA" algorithm is unavailable. Returns null
     * when package info is null, when the signatures array is empty, or when the package name is
     * not found.
     */
    public static String getKeyHash(final Context context) {
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (packageInfo == null) {
                return null;
            }

            for (Signature signature : packageInfo.signatures) {
                try {
                    MessageDigest md = MessageDigest.getInstance("SHA");
                    md.update(signature.toByteArray());
                    return Base64.encodeToString(md.digest(), Base64.NO_WRAP);
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Binds on every resume with an explicit component in this package and the interface name as
     * action. BIND_AUTO_CREATE starts AIDLService if it is not running. The only unbind is in
     * onDestroy.
     */
    @Override
    protected void onResume() {
        super.onResume();
        this.isRootResumed = true;
        Log.log(getClass(), "onResume isRootResumed: "+this.isRootResumed);

        Intent intent = new Intent();
        intent.setComponent(new ComponentName(getPackageName(), AIDLService.class.getName()));
        intent.setAction(IRemoteService.class.getName());

        bindService(intent, mConnection, Context.BIND_AUTO_CREATE);

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clears the static flag shared with all other ActivityRoot instances.
        this.isRootResumed = false;
        Log.log(getClass(), "isRootResumed: "+this.isRootResumed);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if(mConnection != null){
            unbindService(mConnection);
        }

        // Order matters: the task is sent to the back and removed before killProcess ends the
        // process, after which no code in this method runs. Any exception is only logged, and the
        // final trace line still runs.
        if(backKeyPressDestory){
            try {
                moveTaskToBack(true);
                finishAndRemoveTask();
                android.os.Process.killProcess(android.os.Process.myPid());
            }
            catch (Exception e){
                Logging.TraceLog(getClass(), "Except " + e.getMessage());
            }
        }

        Logging.TraceLog(getClass(), "~~~ ActivityRoot onDestroy() ~~~");
    }

    /**
     * Called on the UI thread after the base class has processed a service packet, and also from
     * onNewIntent. cmd is the packet's order byte, and JsonParam is its JSON form.
     */
    public abstract void doOnSocketReceiveResultAction(byte cmd, byte[] readBytes, String JsonParam);

    /**
     * Delegates to UTILConfig with this activity as the context.
     */
    public boolean isForeground(String paramString){
        return UTILConfig.isForeground(this, paramString);
    }

    /**
     * Connects the bound service to this activity. On connect, it stores the proxy, registers the
     * callback, then sends one command chosen by the pause flag. Any failure in those two calls is
     * only logged, so the activity can stay bound without a registered callback.
     */
    private ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) { // 서비스에 연결되었을 때 안드로이드 시스템이 실행하는 메소드
        	mIRemoteService = IRemoteService.Stub.asInterface(service); // ServiceConnection 클래스를 통해 전달 받은 service 객체로부터  IRemoteService 객체를 얻어 올 수 있습니다.
        	
        	Log.log(getClass(), "## onServiceConnetcted bind success");
        	
        	try {
        		Log.log(getClass(), "..try bind "+ mIRemoteService);
        		
              	// Registering before basicTypes means that replies to the command sent next
              	// already have a callback to reach.
              	mIRemoteService.registerCB(iServiceCallback); // 메인(UI 쓰레드)는  AIDL 로 생성된 소스중 Stub.Proxy 에 접근
              	
              	// notify the service of the current pause state
              	if(!((MyApplication) getApplicationContext()).getPPause()){
                    // Pause flag clear: sends CONNECT_REQUEST_SEVERSTAE with all other arguments
                    // zero, false or null.
                    mIRemoteService.basicTypes(CMDDefine.CMD0xCONNECT_REQUEST_SEVERSTAE, 0, false, 0.0f, 0.0d, null);
                }
              	else{
                    // Pause flag set: sends CONNECT_CENTER with the same placeholder arguments.
                    mIRemoteService.basicTypes(CMDDefine.CMD0xCONNECT_CENTER, 0, false, 0.0f, 0.0d, null);
                }

        	} catch (Exception e) {
            	Log.log(getClass(), "..err bind registercb "+e.getMessage());
        	}
        }

        @Override
        public void onServiceDisconnected(ComponentName className) { // 서비스와 연결이 끊겼을 때 안드로이드 시스템이 실행하는 메소드
        	Log.log(getClass(), "## onServiceDisconnected className "+className.getPackageName());
        	// After this, RemoteServiceDirectSend hits a null reference inside its try and returns
        	// false until the next onServiceConnected.
        	mIRemoteService = null;
        }
    };

    /**
     * Receiver for calls from AIDLService. execute works on fragments directly on the thread it is
     * called on. executeReadCallBack moves all its work onto the UI thread before touching
     * fragments or the database.
     */
    IServiceCallback iServiceCallback = new IServiceCallback.Stub() {
        @Override
        public void execute(String strMsg) throws RemoteException {
            Log.log(getClass(), "## execute: "+strMsg);

            // Passes the message to every FragmentRoot or FragmentDRoot in the manager and skips
            // other fragment types and null entries. An exception in one fragment is logged, and
            // the loop moves on to the next.
            List<Fragment> fragments = getSupportFragmentManager().getFragments();
            for(Fragment fragment : fragments){
                if(fragment == null){
                    continue;
                }
                try {
                    Log.log(getClass(), "## fragment"+fragment.toString());

                    if(fragment instanceof FragmentRoot){
                        ((FragmentRoot) fragment).APPAlertUISate(strMsg);
                    }
                    else if(fragment instanceof FragmentDRoot){
                        ((FragmentDRoot) fragment).APPAlertUISate(strMsg);
                    }

                }catch (Exception e){
                    Log.log(getClass(), "..  ##### 하단프레그먼트에 분해시 오류..... err "+e.getMessage());
                    continue;
                }
            }
        }
        
        // Posts the full packet handling to the UI thread. It drops 0x13 packets while paused,
        // runs the parsed packet's own callback, handles 0xA2 and 0xA4, then notifies the subclass
        // and fragments. Each stage catches its own exceptions, so a failure in one stage does not
        // stop the later ones.
        @Override
        public void executeReadCallBack(final byte cmdOrder, final byte[] bytearray, final String jsonParam) throws RemoteException {
            // "%02X%n" prints two uppercase hex digits followed by a line separator; for example,
            // cmdOrder 0xA4 logs "A4" plus a newline.
            Log.log(getClass(), "root cmdOrder: " + String.format("%02X%n", cmdOrder));
            Log.log(getClass(), "executeReadCallBack: " + jsonParam);

            try {
                // The outer try only covers posting the Runnable. Exceptions thrown while it runs
                // on the UI thread are not caught here.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // While the application pause flag is set, a packet whose fifth byte is
                        // 0x13 is dropped completely: it gets no callback, no database write, no
                        // subclass or fragment notification. Reading index 4 requires at least
                        // five bytes.
                        if(((MyApplication) getApplicationContext()).getPPause()){

                            if (bytearray[4] == (byte)0x13) {
                                return;
                            }
                        }

                        // The returned PKService supplies both the class used to parse jsonParam
                        // and the command byte for the switch. The switch uses
                        // packetType.getCmd(), while the subclass and fragments later receive
                        // cmdOrder as passed in.
                        PKService packetType = new PacketBuilder().findEachCmdAtData(bytearray, true);

                        try{
                            // Parses the JSON into the packet-specific PKRoot subclass and runs
                            // its own callback with the application and the current service proxy.
                            // A parse or callback failure is logged, and processing continues.
                            PKRoot pkRoot = (PKRoot)new Gson().fromJson(jsonParam, packetType.getCls());
                            pkRoot.executeCallBack(getApplication(), mIRemoteService, null);
                        }catch (Exception e){
                            Logging.TraceLog(getClass(), "executeReadCallBack thread 분해시 오류 except " + e.getMessage());
                        }

                        DatabaseHelper databaseHelper = DatabaseHelper.getHelper(getBaseContext());

                        try{
                            switch (packetType.getCmd()) {
                                case (byte) 0xA2:
                                    Logging.TraceLog(getClass(), "executeReadCallBack thread cmd=0xA2 CHECK 백그라운드에서 나 어디서나 콜이 들어와서 수집을 할 경우 백그라운드에서 포그라운드로 올라온다.......");
                                    try {
                                        // Holds a CPU wake lock while the app is brought forward.
                                        // The lock is released 300 ms later by the posted
                                        // Runnable, or at once if anything in this block throws.
                                        PushWakeLock.acquireCpuWakeLock(ActivityRoot.this);
                                        android.log.Log.log(getClass(), "### isBackground: " + Foreground.isBackground());
                                        // In the background, MainActivity is started with
                                        // CLEAR_TOP and SINGLE_TOP, so an existing instance is
                                        // reused and activities above it are cleared instead of
                                        // stacking a new one.
                                        if (Foreground.isBackground()) {
                                            android.log.Log.log(getClass(), "### MainActivity isAppIsInBackground: " + UTILConfig.isAppIsInBackground(getApplicationContext()));
                                            Intent msgIntent = new Intent(getApplicationContext(), MainActivity.class);
                                            msgIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                            startActivity(msgIntent);
                                        }
                                        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
                                        //저 자신의 패키지 경로
                                        String packageName = getPackageName();
                                        android.log.Log.log(getClass(), "### packageName: " + packageName);

                                        List<ActivityManager.RunningAppProcessInfo> appProcessList = am.getRunningAppProcesses();
                                        if (appProcessList == null) {
                                            android.log.Log.log(getClass(), "------appProcesses == null-----");
                                            // no process to bring forward; the wake-lock release
                                            // and the packet's dispatch below still run
                                            appProcessList = new ArrayList<>();
                                        }

                                        for (ActivityManager.RunningAppProcessInfo appProcess : appProcessList) {
                                            android.log.Log.log(getClass(), "------appProcess.processName =" + appProcess.processName);
                                            android.log.Log.log(getClass(), "------importance =" + appProcess.importance);

                                            // Only the process named after the package is
                                            // considered. For it, up to 100 running tasks are
                                            // scanned, and any task whose base activity belongs to
                                            // this package is moved to the front along with the
                                            // home screen.
                                            if (appProcess.processName.equals(packageName)) {
                                                List<ActivityManager.RunningTaskInfo> runningTasks = am.getRunningTasks(100);
                                                for (ActivityManager.RunningTaskInfo rti : runningTasks) {
                                                    android.log.Log.log(getClass(), "------rti =" + rti);
                                                    android.log.Log.log(getClass(), "------baseActivity =" + rti.baseActivity);
                                                    android.log.Log.log(getClass(), "------getPackageName() =" + getPackageName());
                                                    android.log.Log.log(getClass(), "------baseActivity.getPackageName() =" + rti.baseActivity.getPackageName());
                                                    android.log.Log.log(getClass(), "------SDK_INT =" + Build.VERSION.SDK_INT);

                                                    if (rti != null &&
                                                            rti.baseActivity != null &&
                                                            getPackageName() != null &&
                                                            getPackageName().equals(rti.baseActivity.getPackageName())) {
                                                        android.log.Log.log(getClass(), "------id =" + rti.id);
                                                        am.moveTaskToFront(rti.id, ActivityManager.MOVE_TASK_WITH_HOME);
                                                    }
                                                }
                                            }
                                        }

                                        // The delay is posted on the main looper, so the release
                                        // runs on the UI thread after this Runnable returns.
                                        Handler handler = new Handler(Looper.getMainLooper());
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                PushWakeLock.releaseCpuLock();
                                            }
                                        }, 300);

                                    } catch (Exception e) {
                                        Logging.TraceLog(getClass(), "executeReadCallBack thread cmd=0B9 Except " + e.getMessage());
                                        PushWakeLock.releaseCpuLock();
                                    }
                                    break;
                                case (byte) 0xA4:
                                    // Only a call result of 1 changes the database; any other
                                    // value logs it and does nothing else.
                                    PRCMDA4 responseFromServer = new Gson().fromJson(jsonParam, PRCMDA4.class);
                                    Logging.TraceLog(getClass(), "CallResult: "+responseFromServer.getCallResult());
                                    if(responseFromServer.getCallResult() == 1) {
                                        Log.log(getClass(),"Check Json parsing!!: "+responseFromServer.getAllocindex());

                                        // Deleting rows with the same allocIndex before inserting
                                        // keeps one row per allocIndex from this path. For
                                        // example, if allocIndex 57 arrives twice, the second
                                        // packet deletes the first row and inserts a new one, so
                                        // countOf stays the same.
                                        DeleteBuilder deleteBuilder = OpenHelperManager.getHelper(mRootContext, DatabaseHelper.class).getDao(DAOCalls.class).deleteBuilder();
                                        deleteBuilder.where().eq("allocIndex", responseFromServer.getAllocindex());
                                        deleteBuilder.delete();

                                        Log.log(getClass(), "a4 getAllocindex:: "+ responseFromServer.getAllocindex());
                                        Log.log(getClass(), "a4 getOrderCode:: "+ responseFromServer.getOrderCode());

                                        // The new row stores the command byte, the raw JSON as
                                        // both body and string, a fixed state string and the
                                        // allocIndex. It is inserted through the helper from
                                        // getHelper rather than through OpenHelperManager.
                                        DAOCalls calls = new DAOCalls();
                                        calls.setCode(packetType.getCmd());
                                        calls.setCmdBody(jsonParam);
                                        calls.setString(jsonParam);
                                        calls.setState("배차");
                                        calls.setAllocIndex(responseFromServer.getAllocindex());
                                        databaseHelper.getDaoCall().create(calls);

                                        // countOf is the total row count after the insert, for all
                                        // allocIndex values.
                                        Log.log(getClass(), "cmd 0xA4= "+ jsonParam 
                                                +", countof= "+ databaseHelper.getDaoCall().countOf());
                                    }
                                    break;

                                default:
                                    // Formats the byte as two hex digits plus a line separator;
                                    // for example, 0x31 gives "31" and a newline.
                                    String cmdStr = String.format("%02X%n", packetType.getCmd());
                                    // Commands 0x13 and 0x31 are left out of this log; all other
                                    // unhandled commands are logged.
                                    if(packetType.getCmd() != (byte)0x13 && packetType.getCmd() != (byte)0x31) {
                                        Log.log(getClass(), "~~cmd=0x"+cmdStr);
                                    }
                                    break;
                            }
                        }

                        catch (Exception e) {
                            // Database or parsing errors from the switch stop here, so the
                            // subclass and fragments below are still notified.
                            Logging.TraceLog(getClass(), "executeReadCallBack thread switch Except " + e.getMessage());
                        }

                        Log.i(getClass(), "##### doOnSocketReceiveResultAction: " + cmdOrder);
                        // The subclass runs only after the packet callback and the switch's
                        // database work.
                        doOnSocketReceiveResultAction(cmdOrder, bytearray, jsonParam);

                        // Same fan-out as execute, but it passes the full packet to
                        // APPOnReceivePacket. A failure in one fragment does not stop the others.
                        List<Fragment> fragments = getSupportFragmentManager().getFragments();
                        for(Fragment fragment : fragments){
                            if(fragment == null){
                                continue;
                            }
                            try{
                                if(fragment instanceof FragmentRoot){
                                    ((FragmentRoot) fragment).APPOnReceivePacket(cmdOrder, bytearray, jsonParam);
                                }
                                else if(fragment instanceof FragmentDRoot){
                                    ((FragmentDRoot) fragment).APPOnReceivePacket(cmdOrder, bytearray, jsonParam);
                                }
                            }catch(Exception e){
                                Logging.TraceLog(getClass(), "executeReadCallBack thread fragment except " + e.getMessage());
                            }
                        }
                    }
                });
            } catch (Exception e) {
                Logging.TraceLog(getClass(), "executeReadCallBack Except " + e.getMessage());
            }
        }

        // No-op in this class.
        @Override
        public void callback() {

        }

        // No-op in this class; the arguments are ignored.
        @Override
        public void basicTypes(int anInt, long aLong, boolean aBoolean, float aFloat, double aDouble, String aString) {

        }

    };

    /**
     * Has no body, so calling it has no effect.
     */
    private void sendRegistrationIdToBackend() {

    }

    /**
     * Returns versionCode for this package. NameNotFoundException is rethrown unchecked, so a
     * caller gets a RuntimeException instead of a checked exception.
     */
    private static int getAppVersion(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException("Could not get package name: " + e);
        }
    }

    /**
     * Returns false for null input. Otherwise it sends the bytes through requestWithCallBack with
     * null for the other two arguments. Any exception, including a null service reference, is
     * logged and gives false, so true means only that the call returned without throwing.
     */
    @Override
    public  boolean  RemoteServiceDirectSend(byte[] param){

        boolean isSend = false;
        if(param == null){
            return false;
        }

        try{
            Log.log(getClass(), " RemoteServiceDirectSend 네트웍체크 .param");
            mIRemoteService.requestWithCallBack(null, param, null);
            isSend = true;
        }catch (Exception e){
            Logging.TraceLog(getClass(), "RemoteServiceDirectSend requestWithCallBack Except " + e.getMessage());
        }

        return isSend;
    }

    /**
     * May return null before the first connection or after a disconnect.
     */
    @Override
    public IRemoteService RemoteServiceGetInter(){
        return mIRemoteService;
    }

    @Override
    public void onFragmentInteraction(Uri uri) {

    }

    @Override
    public void OnFragmentExtraService(String action) {
    }

    @Override
    public void OnFragmentTTSSpeak(String message) {

    }

    @Override
    public void onFragmentAIDLRequest(byte[] command) {

    }

    /**
     * Calls FragmentActivity's onBackPressed directly, so any onBackPressed override in
     * ActivityRoot or a subclass is skipped on this path.
     */
    @Override
    public void OnFragmentOnBackPressString() {

        Log.w("ActivityRoot", "### OnFragmentOnBackPressString()");

        super.onBackPressed();
    }



    /**
     * Delegates to FragmentActivity with no extra handling.
     */
    @Override
    public void onBackPressed() {

        super.onBackPressed();
    }

    /**
     * Returns the last entry in the fragment manager's list, or null when the list is empty.
     */
    public Fragment getCurrentFragment() {
        List<Fragment> fragmentList = getSupportFragmentManager().getFragments();

        if(fragmentList.size() == 0){
            return null;
        }
        return  fragmentList.get(fragmentList.size() - 1);
    }

    /**
     * Allows the side menu when the current fragment is FragmentUIMain, FragmentKtMap or
     * FraDialogWaitAlloc, or when there is none. instanceof is false for null, so the empty case
     * is decided by the final check. getCurrentFragment is called again for each test.
     */
    public boolean isCanSideMenuOpen() {
        return getCurrentFragment() instanceof FragmentUIMain ||
            getCurrentFragment() instanceof FragmentKtMap        ||
            getCurrentFragment() instanceof FraDialogWaitAlloc   ||
            getCurrentFragment() == null;
    }
}
