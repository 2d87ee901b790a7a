/*
 * Runs as a bound Android service between app clients and a center server reached over TCP.
 * Clients bind with the IRemoteService action, register a callback, then send command codes
 * through basicTypes: connect to the center at a given address, request a 0xA1 packet once or
 * every 30 seconds, or show or clear the foreground notification. Outgoing data goes through the
 * single tcpSocketClient, which reports received packets, connects and disconnects back to this
 * service. The service relays each of these to the registered callback as parsed packet data or a
 * JSON state. Unbinding closes the socket, cancels the timer and drops the callbacks.
 */
package com.teltatra.javataxi.hanok.libaidlservice.crayon.aidl.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.log.Log;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.os.RemoteCallbackList;
import android.os.RemoteException;
import android.widget.RemoteViews;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.teltatra.javataxi.hanok.MainActivity;
import com.teltatra.javataxi.hanok.R;
import com.teltatra.javataxi.hanok.libaidlservice.crayon.packet.PKCMDA1;
import com.teltatra.javataxi.hanok.libaidlservice.crayon.packet.PKService;
import com.teltatra.javataxi.hanok.libaidlservice.crayon.packet.PacketBuilder;
import com.teltatra.javataxi.hanok.libaidlservice.crayon.packet.data.ENUiSate;
import com.teltatra.javataxi.hanok.libaidlservice.crayon.packet.data.ItemSateRoot;
import com.crayon.aidl.IRemoteService;
import com.crayon.aidl.IServiceCallback;
import com.google.gson.Gson;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class AIDLService extends Service implements TCPSocketReceiveListener {
    private static final String TAG = "AIDLService";
    /**
     * Fixed port used for every center connection made in exeConnectCenterServer.
     */
    private int PORT = 30030;
    private Context mContext;

    TCPSocketClient tcpSocketClient = null;
    GPSManager gpsManager = null;

    /**
     * 10,000 ms here, so the fastest interval below works out to 5,000 ms.
     */
    private static final long UPDATE_INTERVAL_IN_MILLISECONDS = 1000 * 10; //위치갱신을 위한 인터벌
    private static final long FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS = UPDATE_INTERVAL_IN_MILLISECONDS / 2;

    private static String PACKAGE_NAME;

    /**
     * Reset to 0 in onCreate.
     */
    private int callType; //콜 타입

    /**
     * 30,000 ms between repeated 0xA1 requests.
     */
    private static final int TIME_TICK_PING = 1000 * 30;

    /**
     * One timer shared by every position schedule; after cancel in onUnbind a java.util.Timer
     * accepts no new tasks for the rest of this instance.
     */
    Timer timer = new Timer();
    /**
     * The repeating task currently scheduled, kept so the next position command can cancel it
     * first.
     */
    TimerTask positionTask = null;

    /**
     * Callback 등록용
     */
    private final RemoteCallbackList<IServiceCallback> mCallbacks = new RemoteCallbackList<IServiceCallback>();
    /**
     * Interface defined in idl file
     */

    private final IRemoteService.Stub mBinder = new IRemoteService.Stub() {
        // Only anInt picks the action, matched against the CMDDefine codes, and aString carries
        // the server address for the connect command. A code outside the switch only gets logged.
        @Override
        public void basicTypes(int anInt, long aLong, boolean aBoolean,
                               float aFloat, double aDouble, String aString) throws RemoteException {

            Log.log(getClass(),"AI basicTypes(): " + anInt );

            switch (anInt) {
                // The first 0xA1 request goes out 1 s after scheduling and then every 30 s until
                // cancelled.
                case CMDDefine.CMD0x31_SEND_MYPOSITION:{
                    Log.log(getClass(),"CMD0xA1_SEND_MYPOSITION call");

                    try {
                    // A later call replaces the repeating task of an earlier one. After
                    // timer.cancel() in onUnbind, scheduling throws, and the catch below logs it.
                    if(timer!=null) {
                        if(positionTask!=null)
                            positionTask.cancel();
                        positionTask = new TimerTask() {
                            @Override
                            public void run() {
                                request0xA1();
                            }
                        };
                        timer.schedule(positionTask,1000, TIME_TICK_PING); //30초마다 한번씩 보낸다. 1초 딜레이
                    }
                    } catch (Exception e) {
                        Log.log(getClass(),"CMD0x31_SEND_MYPOSITION Exception:: " + e.getMessage() );
                    }
                    break;
                }
                case CMDDefine.CMD0x18_CONNECT_SUCCESS:
                    // beginBroadcast must be matched by finishBroadcast below before another
                    // broadcast on the same list can start.
                    int N = mCallbacks.beginBroadcast();
                    for (int i = 0; i < N; i++) {
                        try {
                            Log.log(getClass(),"CMD0x18_CONNECT_SUCCESS");
                            IServiceCallback serviceCallback = mCallbacks.getBroadcastItem(i);
                            if (serviceCallback != null) {
                                serviceCallback.execute("connect");
                            }
                        } catch (Exception e) {
                            Log.log(getClass(),"Exception:: " + e.getMessage() );
                        }
                    }
                    mCallbacks.finishBroadcast();

                    break;

                // aString is passed on as the center server address.
                case CMDDefine.CMD0xCONNECT_CENTER:{
                    Log.log(getClass(),"CMD0xCONNECT_CENTER call");
                    exeConnectCenterServer(aString);
                    break;
                }

                // Sends a single 0xA1 request right away without touching the repeating schedule.
                case CMDDefine.CMD0xCONNECT_REQUEST_SEVERSTAE:{
                    Log.log(getClass(),"CMD0xCONNECT_REQUEST_SEVERSTAE call");
                    request0xA1();
                    break;
                }
                case CMDDefine.CMD0xCONNECT_NOTIFICATION: {
                    Log.log(getClass(),"AI startForegroundService(): ");
                    startForegroundService();
                    break;
                }
                case CMDDefine.CMD0xCONNECT_NOTIFICATION_OFF: {
                    Log.log(getClass(),"AI stopForegroundService(): ");
                    stopForegroundService();
                    break;
                }
            }
        }

        // topic and path are only logged. The message is converted to bytes and sent, then each
        // callback gets callback() followed by execute with the same message.
        @Override
        public void request(String topic, String message, List path) throws RemoteException {
            Log.log(getClass(),"AI request(): " + topic  );

            // The message is sent once, whatever the number of registered callbacks.
            executeSendPacket(message);
            int N = mCallbacks.beginBroadcast();
            for (int i = 0; i < N; i++) {
                try {
                    Log.log(getClass(),"serviceCallback invoked");

                    IServiceCallback serviceCallback = mCallbacks.getBroadcastItem(i);

                    if (serviceCallback != null) {
                        serviceCallback.callback();
                        serviceCallback.execute(message);
                    }
                } catch (RemoteException e) {
                    Log.log(getClass(),"Exception:: " + e.getMessage() );
                }
            }
            mCallbacks.finishBroadcast();
        }

        // The passed serviceCallback is not used here, and the bytes go to the socket as they are.
        // With no connection made yet, the call on the null client throws, and the catch shows the
        // connection-failure toast.
        @Override
        public void requestWithCallBack(String topic, byte[] message, IServiceCallback serviceCallback) throws RemoteException {
            Log.log(getClass(),"AI requestWithCallBack(): " + topic  );
            if(message == null)
                Toast.makeText(mContext,R.string.text_toast_nodata,Toast.LENGTH_SHORT).show();

            try {
                tcpSocketClient.requestPacket(message);
            } catch (Exception e) {
                Toast.makeText(mContext,R.string.text_toast_fail_connect,Toast.LENGTH_SHORT).show();
                Log.log(getClass(),"Exception:: " + e.getMessage() );
            }

        }

        // Keeps only the latest callback by unregistering every registered one before adding the
        // new one; a null argument changes nothing.
        @Override
        public void registerCB(IServiceCallback serviceCallback) throws RemoteException {
            Log.log(getClass(),"AI registerCB(): " + serviceCallback  );

            if(serviceCallback!=null) {
                try {

                    // Walks the snapshot from the last index down to 0, unregistering each item,
                    // and closes the broadcast before register.
                    int i = mCallbacks.beginBroadcast();
                    while (i > 0) {
                        i--;
                        mCallbacks.unregister(mCallbacks.getBroadcastItem(i));
                    }
                    mCallbacks.finishBroadcast();

                    mCallbacks.register(serviceCallback);
                } catch (Exception e) {
                }
            }

        }
    };

    /**
     * Stores the context used by the toasts in the binder methods and caches the package name.
     */
    @Override
    public void onCreate() {
        Log.log(getClass(),"AI onCreate()");
        super.onCreate();
        mContext =  this;
        PACKAGE_NAME = getPackageName();
        callType = 0;
    }

    /**
     * Hands out mBinder only when the intent action equals the full class name of IRemoteService;
     * any other bind gets null and no connection.
     */
    @Override
    public IBinder onBind(Intent intent) {
        Log.log(getClass(),"AI onBind(): " + intent  );
        if (IRemoteService.class.getName().equals(intent.getAction())) {
            return mBinder;
        }
        Log.log(getClass(),"return null");
        return null;
    }

    /**
     * Builds the 0xA1 packet from the application context and sends it. It does nothing while no
     * socket client exists, and errors are only logged. When scheduled, it runs on the timer
     * thread.
     */
    private  void request0xA1() {
        try {
            if(tcpSocketClient!=null) {
                byte[] sendByte = new PKCMDA1().composePacketByOder(getApplicationContext(),null);
                tcpSocketClient.requestPacket(sendByte);
            }

        } catch (Exception e) {
            Log.log(getClass(),"Exception:: " + e.getMessage() );
        }
    }

    /**
     * Tears down in order: the socket is stopped and cleared, the timer is cancelled, then every
     * callback is unregistered. Later position commands then fail to schedule until a new service
     * instance exists.
     */
    @Override
    public boolean onUnbind(Intent intent) {
        Log.log(getClass(),"AI onUnbind(): " + intent  );
        if (tcpSocketClient != null) {
            tcpSocketClient.stopClient();
            tcpSocketClient = null;
        }
        if(timer!=null) {
            timer.cancel();
        }
        try {
            if(mCallbacks!=null) {
                int i = mCallbacks.beginBroadcast();
                while (i > 0) {
                    try {
                        i--;
                        IServiceCallback serviceCallback = mCallbacks.getBroadcastItem(i);
                        if (serviceCallback != null) {
                            mCallbacks.unregister(serviceCallback);
                        }
                    }
                    catch (Exception e){
                        Log.log(getClass(),"Exception:: " + e.getMessage() );
                    }
                }
                mCallbacks.finishBroadcast();
            }
        }
        catch (Exception e){
            Log.log(getClass(),"Exception:: " + e.getMessage() );
        }
        return super.onUnbind(intent);
    }

    /**
     * 기존 접속을 끊고 센터 서버에 다시 접속한다.
     */
    private void exeConnectCenterServer(String connectIP) {
        Log.log(getClass(),"AI exeConnectCenterServer(): " + connectIP  );
        if (tcpSocketClient != null) {
            tcpSocketClient.stopClient();
            tcpSocketClient = null;
        }

        if(tcpSocketClient==null) {
            tcpSocketClient = new TCPSocketClient(this,connectIP,PORT);
        }

        if(tcpSocketClient!=null) {
            tcpSocketClient.startClient();
        }

    }

    @Override
    public void onDestroy() {
        Log.log(getClass(),"AI onDestroy()");
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Shared by startForeground and cancel, so stopping removes the same notification that
     * starting posted.
     */
    private static final int NOTIFICATION_ID = 35129;
    /**
     * Set in notyBuilderNew on Android O and later, otherwise fetched lazily in
     * stopForegroundService.
     */
    private NotificationManager nm;
    private static final String CHANNEL_ID = "JavaTaxi_Channel_OK";

    private void startForegroundService() {
        startForeground(NOTIFICATION_ID, getNotification());
    }

    /**
     * Removes the notification by its id and then every other notification of this app.
     */
    private void stopForegroundService() {
        if (nm == null) {
            nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        }
        nm.cancel(NOTIFICATION_ID);
        nm.cancelAll();
    }

    /**
     * Tapping the notification opens MainActivity, and its body uses the custom
     * layout_notification view. On Android O and later the builder is tied to CHANNEL_ID, which
     * notyBuilderNew creates first.
     */
    private Notification getNotification() {
        Intent mIntent = new Intent(this, MainActivity.class);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, mIntent, 0);
        RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.layout_notification);
        NotificationCompat.Builder notyBuilder = null;

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            notyBuilder = notyBuilderNew();
        }else{
            notyBuilder = notyBuilderOld();
        }

        notyBuilder.
                setSmallIcon(R.drawable.ic_launcher)
                .setContent(remoteViews)
                .setContentTitle("새싹콜")
                .setContentText("새싹콜택시가 실행 중입니다.")
                .setDefaults(Notification.FLAG_NO_CLEAR)
                .setOngoing(true)
                .setAutoCancel(false)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentIntent(pendingIntent);

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            notyBuilder.setChannelId(CHANNEL_ID);
        }

        return notyBuilder.build();
    }

    private NotificationCompat.Builder notyBuilderOld(){
        return new NotificationCompat.Builder(this);
    }
    /**
     * Registers the high-importance channel on every call; registering an existing channel id does
     * not add a second channel.
     */
    private NotificationCompat.Builder notyBuilderNew() {
        nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        String channelName = getString(R.string.app_name);
        NotificationChannel channel = new NotificationChannel(CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_HIGH);
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.createNotificationChannel(channel);
        return new NotificationCompat.Builder(this, CHANNEL_ID);
    }


    /**
     * TCP 서버로 메시지를 전송함.
     *
     * @param msg String 형식의 메시지
     */
    private void executeSendPacket(String msg) {
        Log.log(getClass(),"AI executeSendPacket(): " + msg  );
        if (tcpSocketClient != null) {
            tcpSocketClient.requestPacket(msg.getBytes());
        }
    }

    /**
     * For each callback it finds the packet's command with PacketBuilder, turns the packet into a
     * string object and passes the command, raw bytes and string. The parsing is repeated for
     * every callback, and a parse failure skips only that callback.
     */
    @Override
    public void OnTCPSocketReceiveData(byte[] data, String strValue) {
        Log.log(getClass(),"AI OnTCPSocketReceiveData(): " + strValue  );
        // Callback broadcast 처리부분
        int N = mCallbacks.beginBroadcast();
        for (int i = 0; i < N; i++) {
            try {
                IServiceCallback callback = mCallbacks.getBroadcastItem(i);
                if (callback != null) {
                    //TCP Packet의 CMD를 추출하여 콜백으로 전달한다.
                    PKService pkService = new PacketBuilder().findEachCmdAtData(data,true);

                    try {
                        String strReceiveObject = new PacketBuilder().toReceivePacketToObject(data,pkService);
                        callback.executeReadCallBack(pkService.getCmd(), data,strReceiveObject);

                    }
                    catch (Exception e) {
                        Log.log(getClass(),"Exception:: " + e.getMessage() );
                    }
                }
            } catch (Exception e) {
                Log.log(getClass(),"Exception:: " + e.getMessage() );
            }
        }
        mCallbacks.finishBroadcast();
    }

    /**
     * Sends the connect UI state as JSON through execute, the same method that carries plain text
     * messages to the client.
     */
    @Override
    public void OnTCPConnect(byte[] data, String strValue) {
        Log.log(getClass(),"AI OnTCPConnect(): " + strValue  );
        // Callback broadcast 처리부분
        int N = mCallbacks.beginBroadcast();
        for (int i = 0; i < N; i++) {
            try {
                IServiceCallback callback = mCallbacks.getBroadcastItem(i);
                if (callback != null) {

                    try {
                        ItemSateRoot itemSateRoot = ENUiSate.UISATE_CONNECT.getSateRoot();
                        String jsonObject = new Gson().toJson(itemSateRoot);

                        Log.log(getClass(),"UI_NOTICE_STATE:: " + jsonObject);
                        callback.execute(jsonObject);

                    } catch (Exception e) {
                        Log.log(getClass(),"Exception:: " + e.getMessage() );
                    }
                }
            } catch (Exception e) {
                Log.log(getClass(),"Exception:: " + e.getMessage() );
            }
        }
        mCallbacks.finishBroadcast();
    }

    /**
     * Sends the disconnect UI state as JSON in the same way OnTCPConnect sends the connect state.
     */
    @Override
    public void OnDisconnect(byte[] data, String strValue) {
        Log.log(getClass(),"AI OnDisconnect(): " + strValue  );
        // Callback broadcast 처리부분
        int N = mCallbacks.beginBroadcast();
        for (int i = 0; i < N; i++) {
            try {
                IServiceCallback callback = mCallbacks.getBroadcastItem(i);
                if (callback != null) {

                    try {
                        ItemSateRoot itemSateRoot = ENUiSate.UISATE_DISCONNECT.getSateRoot();
                        String jsonObject = new Gson().toJson(itemSateRoot);
                        callback.execute(jsonObject);

                    } catch (Exception e) {
                        Log.log(getClass(),"Exception:: " + e.getMessage() );
                    }
                }
            } catch (Exception e) {
                Log.log(getClass(),"Exception:: " + e.getMessage() );
            }
        }
        mCallbacks.finishBroadcast();
    }

    /**
     * Gives an in-process holder direct access to this service object; onBind shown here returns
     * mBinder instead.
     */
    public class LocalBinder extends Binder {
        public AIDLService getService() {
            return AIDLService.this;
        }
    }

}
