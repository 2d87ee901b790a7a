/*
 * Apart from logging, its lifecycle work is stopping itself when the user removes the app's task.
 * onBind returns null, so it offers no binding interface. It also holds a ServiceConnection to a
 * remote IRemoteService. Once connected, it wraps the binder, registers its own callback stub, and
 * sends one of two connection commands chosen by the application's pause flag. The callback stub
 * only logs incoming execute and read-callback data.
 */
package com.teltatra.javataxi.hanok;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.log.Log;
import android.os.IBinder;
import android.os.RemoteException;

import androidx.annotation.Nullable;

import com.crayon.aidl.IRemoteService;
import com.crayon.aidl.IServiceCallback;
import com.teltatra.javataxi.hanok.libaidlservice.crayon.aidl.service.CMDDefine;

public class UnCatchTaskService extends Service {
    private static String TAG = UnCatchTaskService.class.getSimpleName();

    public UnCatchTaskService() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.log(getClass(), "onCreate - ");
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        Log.log(getClass(), "onBind - " + (intent));
        return null;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        Log.log(getClass(), "onTaskRemoved - " + (rootIntent));
        stopSelf();         // 스스로 끝난다
    }

    private void startMainActivity() {
        Intent it = new Intent(this, MainActivity.class);
        // NEW_TASK is required because a Service has no activity task of its own to launch into.
        it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(it);
    }

    /* A_S_T 서비스에 연결하는 부분 */
    protected IRemoteService mIRemoteService;

    private ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            // asInterface gives a local object or a proxy over the binder; it stays in
            // mIRemoteService until a disconnect nulls it.
            mIRemoteService = IRemoteService.Stub.asInterface(service);
            Log.log(getClass(), "## onServiceConnetcted bind success");
            try {
                Log.log(getClass(), "..try bind " + mIRemoteService);
                // Registering first lets replies to the command below reach iServiceCallback. An
                // exception from either call is only logged, and the reference is kept.
                mIRemoteService.registerCB(iServiceCallback);
                // 일시정지 상태 여부에 따라 다른 명령을 전달
                if (!((MyApplication) getApplicationContext()).getPPause()) {
                    mIRemoteService.basicTypes(CMDDefine.CMD0xCONNECT_REQUEST_SEVERSTAE, 0, false, 0, 0, null);
                } else {
                    mIRemoteService.basicTypes(CMDDefine.CMD0xCONNECT_CENTER, 0, false, 0, 0, null);
                }
            } catch (Exception e) {
                Log.log(getClass(), "..err bind registercb " + e.getMessage());
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName className) {
            Log.log(getClass(), "## onServiceDisconnected className " + className.getPackageName());
            // After a disconnect the field is null, so any code using it has to check for null
            // first.
            mIRemoteService = null;
        }
    };

    /* 콜백 메소드 부분 */
    IServiceCallback iServiceCallback = new IServiceCallback.Stub() {

        @Override
        public void basicTypes(int anInt, long aLong, boolean aBoolean, float aFloat, double aDouble, String aString) throws RemoteException {
        }

        @Override
        public void execute(String data) throws RemoteException {
            Log.log(getClass(), "## execute: " + data);
        }

        @Override
        public void callback() throws RemoteException {
        }

        @Override
        public void executeReadCallBack(byte cmdOrder, final byte[] content, String data) throws RemoteException {
            // %02X prints the byte as two hex digits, e.g. 10 as "0A" and -1 as "FF", and %n
            // appends a line separator.
            Log.log(getClass(), "root cmdOrder: " + String.format("%02X%n", cmdOrder));
            Log.log(getClass(), "executeReadCallBack: " + data);
        }
    };
}
