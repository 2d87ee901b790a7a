/*
 * Runs the driver's screen for one assigned call, from heading to the passenger through boarding,
 * driving and drop-off. The order comes in as PRCMDA4 JSON in the arguments. onCreate parses it
 * into orderCmdA4 and sets the process-wide MyApplication.mCallStep (0 for pickup, 2 when started
 * as main), and onActivityCreated builds the matching panel. Buttons send pickup (PKCMD33),
 * drop-off (PKCMD34) and call (PKCMD77) packets through the remote service, and APPOnReceivePacket
 * acts on the server's 0x33, 0x34, 0x63 and 0x77 packets by updating the local call row and car
 * state, switching panels, dialing or opening the rating dialog. Routing is handed to an external
 * navigation app or to TMap, chosen by the checkNaviType preference, and the closing paths post
 * mRunnableClose to leave the screen.
 */
package com.teltatra.javataxi.hanok.fra;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.log.Log;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.teltatra.javataxi.hanok.MyApplication;
import com.teltatra.javataxi.hanok.R;
import com.teltatra.javataxi.hanok.inter.EVTOnDialogListener;
import com.teltatra.javataxi.hanok.item.ENRecogGroup;
import com.teltatra.javataxi.hanok.item.ENRecogNation;
import com.teltatra.javataxi.hanok.item.ENUICallCmd;
import com.teltatra.javataxi.hanok.libaidlservice.crayon.aidl.service.GPSManager;
import com.teltatra.javataxi.hanok.libaidlservice.crayon.dao.DAOCalls;
import com.teltatra.javataxi.hanok.libaidlservice.crayon.dao.DAOUser;
import com.teltatra.javataxi.hanok.libaidlservice.crayon.dao.DatabaseHelper;
import com.teltatra.javataxi.hanok.libaidlservice.crayon.packet.PKCMD33;
import com.teltatra.javataxi.hanok.libaidlservice.crayon.packet.PKCMD34;
import com.teltatra.javataxi.hanok.libaidlservice.crayon.packet.PKCMD77;
import com.teltatra.javataxi.hanok.libaidlservice.crayon.packet.PKCMD77CB;
import com.teltatra.javataxi.hanok.libaidlservice.crayon.packet.PKCMDA1;
import com.teltatra.javataxi.hanok.libaidlservice.crayon.packet.PRCMD63;
import com.teltatra.javataxi.hanok.libaidlservice.crayon.packet.PRCMDA4;
import com.teltatra.javataxi.hanok.libaidlservice.crayon.packet.data.ENUiSate;
import com.teltatra.javataxi.hanok.libaidlservice.crayon.packet.data.EnumCarState;
import com.teltatra.javataxi.hanok.libaidlservice.crayon.packet.data.ItemSateRoot;
import com.teltatra.javataxi.hanok.trans_loc.CoPoint;
import com.teltatra.javataxi.hanok.trans_loc.Tranjection;
import com.teltatra.javataxi.hanok.trans_loc.TransLoc;
import com.teltatra.javataxi.hanok.util.UI;
import com.teltatra.javataxi.hanok.util.UTILMap;
import com.google.gson.Gson;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.skt.Tmap.TMapTapi;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Stack;
import java.util.Timer;

import util.Logging;
import util.UTILConfig;
import util.UTILString;

/**
 * Listens to its own views, the child message list and the dialogs it opens, so each dialog's
 * outcome comes back here and decides whether the screen closes.
 */
public class FragmentKtMap extends FragmentRoot implements
        View.OnClickListener, FragmentMsgList.OnMsgListCloseListener,
        EVTOnDialogListener, FraDialogConfirm.FraDialogEventListener {

    public static final String TAG = "FragmentKtMap";

    /**
     * Message code that mHANDLER turns into a post of mRunnableClose.
     */
    private static final int EVT_CLOSE = 0xFF01;

    /**
     * Argument key for the PRCMDA4 order JSON that onCreate parses.
     */
    public static final String PARAM_CMD = "paramcommand";
    /**
     * Argument key for the flag that starts the screen in the driving step (mCallStep 2) instead
     * of the pickup step.
     */
    public static final String PARAM_MAIN = "parammain";

    /**
     * If set, it is dismissed and cleared when a 0x77 packet arrives.
     */
    private FraDialogLoadingMSG fraDialogLoadingMSG;
    private ArrayList<Integer> ptList;
    /**
     * Created and authenticated in onActivityCreated. The TMap branches of exeBindAlleNavi,
     * exeBindNaviSimple and notTMapInstalled read it, so they need onActivityCreated to have run
     * first.
     */
    private TMapTapi tmaptapi;

    /**
     * 내비 종류. 0:미설치, 1:KT, 2:LG U+
     */
    private int mTelType = 0;
    /**
     * Filled by exeBindAlleNavi as current longitude, current latitude, target x and target y,
     * then sent as the route extra of the navigation intent.
     */
    private double[] naviRoute = null;

    private final static long MIN_CLICK_INTERVAL = 2000; // 마지막 클릭 시점으로부터 최대 2초까지 같은 이벤트로 간주함
    /**
     * Uptime of the last accepted click. It starts at 0, so the first click passes once the device
     * has been up for more than two seconds.
     */
    private long mLastClickTime;
    /**
     * Set in onCreate. The database helper, preferences, alerts and navigation intents all use it.
     */
    private Context mContext;

    private final int STATE_CALL_ACCEPT = 0; // 콜 수락
    private final int STATE_CALL_ONDRIVE = 1; // 주행
    private final int STATE_CALL_ONDRIVE_NODESTION = 2; // 주행(목적지 없음)

    // 현재 표시 중인 상단 화면 위치
    private int topPanelPosition = 0;

    /**
     * Of these codes, only EVT_STEP2_WAIT_REPUTATION and EVT_STEP_TIMEOUT_CLOSE are handled, in
     * APPOnHandlerEvent: the first opens the rating dialog and the second is only logged.
     */
    final int EVT_STEP2_WAIT_ALLCATION = 0xFF00;
    final int EVT_STEP2_WAIT_ALLCATION_SUCCESS = 0xFF01;
    final int EVT_STEP2_WAIT_REPUTATION = 0xFF02;
    final int EVT_STEP_TIMEOUT_CLOSE = 0xFF03;

    /**
     * Tracks the call-success announcement: 0 means not yet spoken, doCallMovePositionA4 sets 2
     * after it, and closing the success banner sets 1. The announcement plays only while the value
     * is 0.
     */
    private int isTextStep = 0;
    /**
     * Raw order JSON kept from the arguments, because the destination setup, the cancel dialog and
     * the rating dialog each receive it or parse it again.
     */
    private String paramCmdStr = "";
    /**
     * Set by a type-3 push in showDialogPush. After that, APPOnReceivePacket keeps the SMS row
     * visible on every packet other than 0x13 and 0x31 instead of hiding it.
     */
    private boolean isSMS = false;
    /**
     * Key passed to TMapTapi authentication in onActivityCreated.
     */
    private String TDCProject_Key = "YOUR_TMAP_API_KEY";
    /**
     * Cancelled and cleared in onDestroy if set.
     */
    private Timer mTimer = null;

    /**
     * Fragment-local handler, separate from getmHandler(). It carries the close runnable and the
     * delayed close after a cancel packet, and onDestroy clears all of its pending work.
     */
    Handler mHANDLER = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == EVT_CLOSE) {
                try {
                    // The activity check keeps the close from running once the fragment has been
                    // detached.
                    if (getActivity() != null) {
                        mHANDLER.post(mRunnableClose);
                    }
                } catch (Exception e) {
                    Logging.TraceLog(getClass(), "Except 85" + e.getMessage());
                }
            }
        }
    };

    /**
     * Gets ENRecogGroup.CALL_PHONENAVI pushed when the call-success message plays and again when
     * the passenger boards.
     */
    private Stack<ENRecogGroup> mStackRecord = new Stack<>();

    /**
     * The single close action, posted from packets, dialogs and buttons. onDestroy removes its
     * pending posts and then sets it to null.
     */
    private Runnable mRunnableClose = new Runnable() {
        @Override
        public void run() {
            exeCloseFragmentBack();
        }
    };


    /**
     * Stores the order JSON and the main flag as arguments, so onCreate can rebuild its state from
     * them. Retain-instance is off, so a recreated fragment starts again from these arguments.
     */
    public static FragmentKtMap newInstance(final String paramCmd, final boolean isMain) {
        FragmentKtMap fragment = new FragmentKtMap();
        Bundle args = new Bundle();
        Log.w(FragmentKtMap.TAG, "KtMap param: " + paramCmd);
        args.putString(PARAM_CMD, paramCmd);
        args.putBoolean(PARAM_MAIN, isMain);
        fragment.setArguments(args);
        fragment.setRetainInstance(false);
        return fragment;
    }

    /**
     * The framework needs this empty public constructor to recreate the fragment; newInstance then
     * adds the arguments.
     */
    public FragmentKtMap() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_ktmap, container, false);
        return rootView;
    }

    /**
     * Rebuilds the layout in place instead of letting the activity be recreated. The old views are
     * removed, a fresh fragment_ktmap view is added, and onActivityCreated(null) runs again. That
     * replaces the message list and rebinds clicks, fonts and texts for the current mCallStep. In
     * step 0 the pickup info is redrawn, but isTextStep is already 2, so the success message is
     * not spoken again.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Log.w(FragmentKtMap.TAG, "orientation: " + newConfig.orientation);
        ViewGroup view = (ViewGroup) getView();
        view.removeAllViewsInLayout();
        view.addView(this.onCreateView(getActivity().getLayoutInflater(), view, null));
        this.onActivityCreated(null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getContext();
        // mCallStep lives in MyApplication and is shared across screens. Resetting it on each
        // creation keeps a previous call's step from choosing the panel that onActivityCreated
        // builds.
        MyApplication.mCallStep = 0;
        isTextStep = 0;
        if (getArguments() != null) {
            paramCmdStr = getArguments().getString(PARAM_CMD);
            isMain = getArguments().getBoolean(PARAM_MAIN);
            // A main launch skips the pickup step and opens straight on the driving panel (step
            // 2).
            if (isMain) {
                MyApplication.mCallStep = 2;
            }
            // orderCmdA4 is the parsed order that the pickup, drop-off, call, SMS and navigation
            // code read later. Without arguments it stays null.
            orderCmdA4 = new Gson().fromJson(paramCmdStr, PRCMDA4.class);
            Log.log(getClass(), "...onCreate paramCmdStr " + paramCmdStr);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The message list is added only when no saved state is passed, and it is hidden at once,
        // so it stays out of sight until exeShowMsgList shows it.
        if (savedInstanceState == null) {
            Fragment fragment;
            // Location message list
            fragment = FragmentMsgList.newInstance();
            ((FragmentMsgList) fragment).setOnMsgListCloseListener(this);
            getChildFragmentManager().beginTransaction().replace(R.id.fragment_msg_gongi_kt, fragment).commitAllowingStateLoss();
            getChildFragmentManager().beginTransaction().hide(fragment).commitAllowingStateLoss();
        }

        // Step 0 is the pickup panel. The passenger's place, call, SMS, navigation and cancel
        // buttons are bound, the stored car state becomes waiting for boarding, and the place
        // labels are filled from the order.
        if (MyApplication.mCallStep == 0) {
            // 승차
            UI.bindOnClickEvent(getView(), R.id.sectionButtonLoad, this);
            // 하차
            UI.bindOnClickEvent(getView(), R.id.sectionButtonUnLoad, this);
            // 길안내
            UI.bindOnClickEvent(getView(), R.id.layoutClientNavi, this);

            UI.bindIdsOnClickEvent(getView(), this,
                    // 승객콜
                    R.id.buttonPassengerCall, R.id.textPassengerCall, R.id.ivPassengerCall,
                    // 배차취소
                    R.id.buttonCallCancel,
                    // 목적지를 길안내
                    R.id.guideNoDestinationViewMap,
                    // 승객 위치 길안내, 문자
                    R.id.ll_ivPassenger, R.id.ivPassenger, R.id.ll_Sms, R.id.ivSMS, R.id.tvSMS, R.id.textPassenger,
                    // 배차성공 메세지 닫기
                    R.id.textViewToPAllocSuccMsgButtonClose);

            // 글꼴 적용
            UI.bindTypePaceArray(getView(),
                    R.id.sectionButtonLoad,
                    R.id.textViewDestinationAdd,
                    R.id.textViewTopDestiNationInfo,
                    R.id.textViewTopAddress,
                    R.id.textViewTopUserDistance,
                    R.id.sectionButtonUnLoad,
                    R.id.buttonCallCancel, R.id.textViewToPAllocSuccMsg,
                    R.id.textPassengerCall,
                    R.id.textDisplayCallTop,
                    R.id.textViewLoadWaitPassengerLocation,
                    R.id.textDisplayA3,
                    R.id.guideNoDestinationViewMapText,
                    R.id.textViewLoadWaitCustomerDetail2,
                    R.id.textClientNavi,
                    R.id.sectionButtonUnLoad,
                    R.id.textClientPickup,
                    R.id.textPassenger,
                    R.id.tvSMS);
            UI.bindViewVisibility(getView(), R.id.btn_carState, View.GONE);
            // 배차성공
            DAOUser.queryUpdateCarState(getActivity(), EnumCarState.CAR_WAIT_LOAD);
            //콜배정 _ 승객위치 출력
            doCallMovePositionA4(paramCmdStr, true);
            UI.bindViewVisibility(getView(), R.id.sectionButtonLoad, View.VISIBLE);
            UI.bindViewVisibility(getView(), R.id.sectionButtonUnLoad, View.VISIBLE);
            isCanSideMenuOpen();
        } else if (MyApplication.mCallStep == 2) {
            Log.w(TAG, "paramCmdStr: " + paramCmdStr);
            DAOUser.queryUpdateCarState(getActivity(), EnumCarState.CAR_STATE_ONDRIVE);
            // 글꼴 적용
            UI.bindTypePaceArray(getView(),
                    R.id.sectionButtonLoad,
                    R.id.textViewDestinationAdd,
                    R.id.textViewTopDestiNationInfo,
                    R.id.textViewTopAddress,
                    R.id.textViewTopUserDistance,
                    R.id.sectionButtonUnLoad,
                    R.id.buttonCallCancel, R.id.buttonPassengerCall, R.id.textViewToPAllocSuccMsg,
                    R.id.textPassengerCall,
                    R.id.textDisplayCallTop,
                    R.id.textViewLoadWaitPassengerLocation,
                    R.id.textDisplayA3,
                    R.id.guideNoDestinationViewMapText,
                    R.id.textViewLoadWaitCustomerDetail2,
                    R.id.textClientNavi,
                    R.id.sectionButtonUnLoad,
                    R.id.textClientPickup,
                    R.id.textPassenger);
            // 주행 중 버튼 이벤트
            UI.bindIdsOnClickEvent(getView(), this, R.id.sectionButtonUnLoad,
                    R.id.layoutClientNavi,
                    R.id.textPassengerCall,
                    R.id.textClientNavi
            );
            exeMoveFlipPosition(1);
            doMoveMapDestinationPositionCar(paramCmdStr);
        }
        //설정 - 배경의 투명도 설정
        RelativeLayout rl_alpha = (RelativeLayout) getView().findViewById(R.id.bg_alpha);
        // The saved brightness step picks the overlay's alpha: below 1 gives #BB000000 (darkest),
        // 1 gives #88000000, 2 gives #44000000, and 3 or more is fully transparent. For example,
        // step 2 fails the first two tests and matches step < 3.
        int step = UTILConfig.getSaveMain_Bright(getContext());
        Log.log(getClass(), "222 step: " + step);
        if (step < 1) {
            rl_alpha.setBackgroundColor(Color.parseColor("#BB000000"));
        } else if (step < 2) {
            rl_alpha.setBackgroundColor(Color.parseColor("#88000000"));
        } else if (step < 3) {
            rl_alpha.setBackgroundColor(Color.parseColor("#44000000"));
        } else {
            rl_alpha.setBackgroundColor(Color.parseColor("#00000000"));
        }
        // TMap authentication runs asynchronously. Its callbacks only log the outcome and, on
        // success, the download URLs, and the navigation code does not check the result.
        tmaptapi = new TMapTapi(getActivity());
        tmaptapi.setSKTMapAuthentication(TDCProject_Key);
        tmaptapi.setOnAuthenticationListener(new TMapTapi.OnAuthenticationListenerCallback() {
            @Override
            public void SKTMapApikeySucceed() {
                Log.log(getClass(), "성공");

                ArrayList tMapDownUrl = tmaptapi.getTMapDownUrl();
                for (int i = 0; i < tMapDownUrl.size(); i++) {
                    Log.log(getClass(), "Turl " + tMapDownUrl.get(i));
                }
            }

            @Override
            public void SKTMapApikeyFailed(String s) {
                Log.log(getClass(), "실패: " + s);
            }
        });
    }

    /**
     * Customer phone number decoded from the order's client number. The call, SMS and push paths
     * fill it when it is empty, and doCallMovePositionA4 and each call-button press overwrite it.
     */
    private String CallerNumber = "";

    @Override
    public void onDestroy() {

        try {
            if (mTimer != null) {
                mTimer.cancel();
                mTimer = null;
            }
        } catch (Exception e) {
            Logging.TraceLog(getClass(), "Except 84" + e.getMessage());
        }
        // Removing the callbacks and every pending message stops a queued close, or the delayed
        // close after a cancel, from running on a destroyed fragment.
        try {
            if (mHANDLER != null) {
                if (mHANDLER != null) {
                    mHANDLER.removeCallbacks(mRunnableClose);
                    mHANDLER.removeCallbacksAndMessages(null);
                }
                if (mRunnableClose != null) {
                    mRunnableClose = null;
                }
            }
        } catch (Exception e) {
            Logging.TraceLog(getClass(), "Except 85" + e.getMessage());
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void APPOnReceivePacket(byte nPropID, byte[] buffer, String jsonResult) {
        // 0x13 and 0x31 are logged without their JSON and skip the SMS-row update. Any other ID
        // refreshes the SMS row on the UI thread from isSMS before the switch runs.
        if (nPropID == 0x13 || nPropID == 0x31) {
            Log.w(getClass(), "APPOnReceivePacket [" + nPropID + "] ");
        } else {
            Log.w(getClass(), "APPOnReceivePacket [" + nPropID + "] " + "jsonString " + jsonResult);
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (isSMS) {
                        UI.bindViewVisibility(getView(), R.id.ll_Sms, View.VISIBLE);
                    } else {
                        UI.bindViewVisibility(getView(), R.id.ll_Sms, View.GONE);
                    }
                }
            });
        }
        // Packets that arrive with no view attached are not acted on.
        if (getView() == null) {
            return;
        }
        switch (nPropID) {
            // Pickup acknowledgement: after the spoken confirmation, doReportLoadPassenger(true)
            // switches to the driving panel and sends the A1 driving report.
            case 0x33:
                Log.log(getClass(), "승차보고 주행 서버응답..(서버 -> 단말) ");
                getmListener().OnFragmentTTSSpeak("승차보고 했습니다.");
                doReportLoadPassenger(true);
                break;
            // Drop-off acknowledgement. The local call row with this order's allocation index is
            // marked 하차. A failed update is only printed and the flow continues.
            case 0x34:
                Log.log(getClass(), " 하차보고 주행 서버응답..(서버 -> 단말) ");
                try {
                    DatabaseHelper databaseHelper = OpenHelperManager.getHelper(mContext, DatabaseHelper.class);
                    Dao<DAOCalls, Integer> daoCallss = databaseHelper.getDao(DAOCalls.class);
                    UpdateBuilder<DAOCalls, Integer> updateDAOCalls = daoCallss.updateBuilder();
                    updateDAOCalls.where().eq("allocIndex", orderCmdA4.getAllocindex());
                    updateDAOCalls.updateColumnValue("state", "하차");
                    updateDAOCalls.update();
                } catch (SQLException e) {
                    e.printStackTrace();
                }
                //앱에서는 아래의 메시지를 받았을 경우
                UTILConfig.bringBackForeGroundPower(getActivity());
                //단말내에 기록된 차량의 상태 값을 공차로 기록한다.
                DAOUser.queryUpdateCarState(getActivity(), EnumCarState.CAR_STATE_TMPCAR);
                Log.log(getClass(), "..하차보고 들어왔어요");
                // EVT_STEP2_WAIT_REPUTATION in APPOnHandlerEvent opens the rating dialog; its
                // dismissal (EVTOnDismiss) closes the screen.
                getmHandler().sendEmptyMessage(EVT_STEP2_WAIT_REPUTATION);
                break;
            // Cancel from the server. The car becomes empty (TMPCAR), an alert shows the reason,
            // the call row is marked 취소, the navigation app is asked to exit, and the screen
            // closes about 100 ms later through mHANDLER.
            case 0x63:
                try {
                    UTILConfig.bringBackForeGroundPower(getActivity());
                    Log.log(getClass(), "...0x63  배차취소요청(서버 -> 단말) ");
                    PRCMD63 prcmd = new Gson().fromJson(jsonResult, PRCMD63.class);
                    // A cancel packet with no cancel message is still carried out; only the reason
                    // is left out of the alert.
                    String cancelMessage = "콜 취소 되었습니다.";
                    if (prcmd.getCancelMessage() != null) {
                        cancelMessage = UTILString.getStringEUCKR(prcmd.getCancelMessage());
                        // A message that already contains 사유 gets only the prefix. Any other
                        // message gets the prefix plus a reason label, so the word is not doubled.
                        if (cancelMessage.contains("사유")) {
                            cancelMessage = "콜 취소 되었습니다. " + cancelMessage;
                        } else {
                            cancelMessage = "콜 취소 되었습니다. 취소 사유: " + cancelMessage;
                        }
                    }
                    Logging.TraceLog(getClass(), "...0x63  배차취소요청(서버 -> 단말): " + cancelMessage);
                    getmListener().OnFragmentTTSSpeak("콜 취소 되었습니다.");
                    DAOUser.queryUpdateCarState(getActivity(), EnumCarState.CAR_STATE_TMPCAR);
                    UI.showAlert(getContext(), null, cancelMessage, null, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });
                    try {
                        DatabaseHelper databaseHelper = OpenHelperManager.getHelper(mContext, DatabaseHelper.class);
                        Dao<DAOCalls, Integer> daoCalls = databaseHelper.getDao(DAOCalls.class);
                        UpdateBuilder<DAOCalls, Integer> updateBuilder = daoCalls.updateBuilder();
                        updateBuilder.where().eq("allocIndex", orderCmdA4.getAllocindex());
                        updateBuilder.updateColumnValue("state", "취소");
                        updateBuilder.update();
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                    // exitOneNavi acts only when the navigation-app preference is set. With no
                    // supported app installed, it shows the install prompt instead.
                    exitOneNavi();
                    // The close is posted from a delayed runnable, so it runs at least 100 ms
                    // after the alert and the exit request are issued.
                    mHANDLER.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mHANDLER.post(mRunnableClose);
                        }
                    }, 100);
                } catch (Exception e) {
                    Log.log(getClass(), "...0x63 배차취소요청(서버 -> 단말) 오류" + e.getMessage());
                }
                break;
            case 0x77:
                try {
                    // A loading dialog, if one is showing, is closed first.
                    if (fraDialogLoadingMSG != null) {
                        fraDialogLoadingMSG.dismissAllowingStateLoss();
                        fraDialogLoadingMSG = null;
                    }
                    // The reply's callresult picks the route. 1 means the callback system places
                    // the call, and the driver is told to answer it. Any other value dials the
                    // customer directly after one second.
                    PKCMD77CB cb = new Gson().fromJson(jsonResult, PKCMD77CB.class);
                    Logging.TraceLog(getClass(), "콜백 사용 여부 체크 : " + cb.getCallresult());
                    // The number is read from the order only when no earlier path has filled it.
                    if (CallerNumber.isEmpty()) {
                        CallerNumber = UTILString.getStringEUCKx67x68x69(orderCmdA4.getClientnum());
                    }
                    Logging.TraceLog(getClass(), "고객 전화 번호 : " + CallerNumber);
                    if (cb.getCallresult() == 1) {// 콜백 시스템 사용 중
                        UI.showToast(getActivity(), "알림", "콜백 시스템 사용 중입니다. 승객과 통화 하시려면 우선 전화를 받으세요.", 0);
                        Log.log(getClass(), "....전화걸기 성공입니다...");
                    } else {
                        // The toast shows only the last four characters of the number; a number
                        // ending in 5678 shows 5678.
                        String substring = CallerNumber.substring(CallerNumber.length() - 4, CallerNumber.length());
                        UI.showToast(getActivity(), "알림", "일반전화로 연결합니다.: " + substring, 0);
                        getmHandler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + CallerNumber)));
                            }
                        }, 1000);
                    }
                } catch (Exception e) {
                    Logging.TraceLog(getClass(), "Except 72" + e.getMessage());
                    // Fallback on any failure above, such as a short number. It dials after 1000 ms
                    // with dashes stripped, and only when a number could be read from the order.
                    getmHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (CallerNumber.isEmpty()) {
                                CallerNumber = UTILString.getStringEUCKx67x68x69(orderCmdA4.getClientnum());
                            }
                            if (!CallerNumber.isEmpty()) {
                                startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + CallerNumber.replace("-", ""))));
                            }
                        }
                    }, 1000);
                }
                break;
        }
    }

    /**
     * topPanelPosition is recorded even when there is no view, so the step stays current while the
     * screen is detached. Child 0 is the pickup panel and child 1 is the driving panel.
     */
    private void exeMoveFlipPosition(final int nPosition) {
        topPanelPosition = nPosition;
        if (getView() == null) {
            return;
        }
        ViewFlipper flip = (ViewFlipper) getView().findViewById(R.id.actionLayoutFlipTop2);
        if (flip != null) {
            flip.setDisplayedChild(nPosition);
            // The position-0 branch only logs, and only while the success message has not been
            // spoken.
            if (nPosition == 0) {
                try {
                    if (isTextStep == 0) {
                        Log.i(TAG, "isTextStep: " + isTextStep);
                    }
                } catch (Exception e) {
                    Logging.TraceLog(getClass(), "Except 74" + e.getMessage());
                }
            }
        }
    }

    /**
     * Parses the order JSON again rather than using orderCmdA4, marks its call row 승차, hides the
     * second layout and labels the navigation button. isDestination becomes true only when both
     * destination coordinates are above zero; for example, longitude 0 with latitude 200 gives
     * false, so the navigation button then opens the app without a route. Any failure, including a
     * missing view, is caught and logged and leaves isDestination unchanged.
     */
    private void doMoveMapDestinationPositionCar(final String jsonCommand) {
        try {
            PRCMDA4 prcmd = new Gson().fromJson(jsonCommand, PRCMDA4.class);
            Log.w(getClass(), " 목적지가 있으면 화면전환을 해준다.");
            DatabaseHelper databaseHelper = OpenHelperManager.getHelper(mContext, DatabaseHelper.class);
            Dao<DAOCalls, Integer> daoCalls = databaseHelper.getDao(DAOCalls.class);
            UpdateBuilder<DAOCalls, Integer> updateBuilder = daoCalls.updateBuilder();
            updateBuilder.where().eq("allocIndex", prcmd.getAllocindex());
            updateBuilder.updateColumnValue("state", "승차");
            updateBuilder.update();
            UI.bindViewVisibility(getView(), R.id.layoutSetSecond, View.GONE);
            ViewFlipper flip = (ViewFlipper) getView().findViewById(R.id.actionLayoutFlipTop2);
            flip.forceLayout();
            // When the order has no destination name, the navigation label keeps its layout text,
            // and target keeps its default prefix, which is only logged.
            String target = "목적지: ";
            if (prcmd.getDestinationdestination() != null) {
                target = UTILString.getStringEUCKx67x68x69(prcmd.getDestinationdestination());
                Log.w(TAG, "targetName: " + target);
                Log.log(getClass(), ".PRCMDA4.targetName " + target);
                UI.bindButtonText(getView(), R.id.guideNoDestinationViewMapText,
                        String.format("%s ", target));
            }
            Logging.TraceLog(getClass(), "target: " + target);
            Logging.TraceLog(getClass(), "longtitude: " + prcmd.getDestinationlongtitude());
            Log.log(getClass(), "latitude: " + prcmd.getDestinationlatitude());
            if (prcmd.getDestinationlongtitude() > 0
                    && prcmd.getDestinationlatitude() > 0) {
                // 목적지가 있는 경우.
                isDestination = true;
                UI.bindButtonText(getView(), R.id.textClientNavi,
                        String.format("목적지 길안내"));
            } else {
                isDestination = false;
                UI.bindButtonText(getView(), R.id.textClientNavi,
                        String.format("지도 보기 "));
            }
        } catch (Exception e) {
            Logging.TraceLog(getClass(), "Except 75" + e.getMessage());
        }
    }

    /**
     * Parsed order shared by every handler in this class; it is assigned only in onCreate.
     */
    private PRCMDA4 orderCmdA4 = null;

    /**
     * Fills the pickup panel from the order JSON. The allocation index is saved as the current
     * call index, the call place and detail are decoded into two labels (empty when absent), the
     * phone/SMS row is shown and the success banner hidden. The announcement plays only when
     * isMessage is set and isTextStep is 0, and isTextStep then becomes 2 either way, so a later
     * rebuild does not repeat it.
     */
    private void doCallMovePositionA4(String jsonString, boolean isMessage) {
        PRCMDA4 prcmdA4 = new Gson().fromJson(jsonString, PRCMDA4.class);
        // callIndex 저장.
        if (prcmdA4 != null) {
            UTILConfig.CallIndexSave(getActivity(), prcmdA4.getAllocindex());
        }

        String placeCustomer = "";
        if (prcmdA4.getCallplace() != null) {
            placeCustomer = UTILString.getStringEUCKx67x68x69(prcmdA4.getCallplace());
            Log.log(getClass(), " UTILString.getStringEUCKx67x68x69(prcmd.getCallplace() "
                    + UTILString.getStringEUCKx67x68x69(prcmdA4.getCallplace()));
        }
        Log.log(getClass(), "..0xA4 getLongitude " + prcmdA4.getLongitude());
        String placeDetail = "";
        if (prcmdA4.getPlaceDetail() != null) {
            placeDetail = UTILString.getStringEUCKx67x68x69(prcmdA4.getPlaceDetail());
            Log.log(getClass(), "prcmdA4.getCallplace " + placeDetail);
        }
        Logging.TraceLog(getClass(), "placeCustomer: " + placeCustomer);
        Log.log(getClass(), "11Destination: " + prcmdA4.getDestinationdestination());
        UI.bindButtonText(getView(), R.id.textViewLoadWaitPassengerLocation, placeCustomer);
        UI.bindButtonText(getView(), R.id.textViewLoadWaitCustomerDetail2, placeDetail);
        UI.bindViewVisibility(getView(), R.id.layoutPhoneSmsPush, View.VISIBLE);
        UI.bindViewVisibility(getView(), R.id.textViewToPAllocSuccMsgLayout, View.GONE);
        // The number comes from orderCmdA4, not from the JSON parsed here. Both hold the same
        // order when this is called with paramCmdStr.
        CallerNumber = UTILString.getStringEUCKx67x68x69(orderCmdA4.getClientnum());

        if (isMessage && isTextStep == 0) {
            // 콜수락 안내를 아직 하지 않은 경우
            try {
                mStackRecord.push(ENRecogGroup.CALL_PHONENAVI);
                getmListener().OnFragmentTTSSpeak("콜 성공되었습니다." +
                        " 고객 위치를 확인 후에 이동해 주시기 바랍니다.");
            } catch (Exception e) {
                Logging.TraceLog(getClass(), ".0xA4. 배차성공.....Err." + e.getMessage());
            }
        }
        isTextStep = 2;
    }

    /**
     * 하차 보고
     */
    private void doReportUnLoad() {
        // Sends PKCMD34 for the current allocation with a drive distance of 1000 and a charge of
        // 2000. The screen changes only when the server's 0x34 reply arrives, and a send failure
        // is only logged.
        try {
            Log.log(getClass(), "..하차보고..: " + orderCmdA4.getAllocindex());

            PKCMD34 pkcmd = new PKCMD34();
            pkcmd.setAllocindex(orderCmdA4.getAllocindex());
            pkcmd.setDrivedistance(1000);
            pkcmd.setDrivecharge(2000);

            byte[] buffer = pkcmd.composePacketByOder(getActivity(), null);
            getRemoteServiceListener().RemoteServiceDirectSend(buffer);
            Logging.TraceLog(getClass(), "[send34]");
        } catch (Exception e) {
            Logging.TraceLog(getClass(), "..하차알림 오류 " + e.getMessage());
        }
    }

    /**
     * 승차보고 후 주행 화면으로 전환한다.
     *
     * @param isMessage 주행중 보고 패킷 전송 여부
     */
    private void doReportLoadPassenger(boolean isMessage) {
        // 주행중으로 전환
        exeMoveFlipPosition(1);
        // The stored car state becomes driving before the packet is sent, so the local state
        // changes even if the A1 send fails.
        DAOUser.queryUpdateCarState(getActivity(), EnumCarState.CAR_STATE_ONDRIVE);
        mStackRecord.push(ENRecogGroup.CALL_PHONENAVI);
        Log.i(TAG, "@@@ doMoveMapDestinationPositionCar");
        doMoveMapDestinationPositionCar(paramCmdStr);
        if (isMessage) {
            doReportDrive();
        }
        // mCallStep becomes 2 last, after the panel switch. From then on exeBindAlleNavi routes to
        // the destination instead of the pickup point.
        MyApplication.mCallStep = 2;

    }

    /**
     * 주행중으로 보고
     */
    private void doReportDrive() {
        try {
            Log.log(getClass(), "...주행중으로 보고" + EnumCarState.CAR_STATE_ONDRIVE);
            DAOUser.queryUpdateCarState(getActivity(), EnumCarState.CAR_STATE_ONDRIVE);
            PKCMDA1 pkcmd = new PKCMDA1();
            byte[] buffer = pkcmd.composePacketByOder(getActivity(), null);
            MyApplication applicationContext = (MyApplication) getActivity().getApplicationContext();
            // The A1 packet is sent only when the remote service interface is available; otherwise
            // nothing is sent and nothing is logged.
            if (getRemoteServiceListener().RemoteServiceGetInter() != null) {
                getRemoteServiceListener().RemoteServiceDirectSend(buffer);
                Logging.TraceLog(getClass(), "[주행중으로 보고 sendA1]");
            }
        } catch (Exception e) {
            Logging.TraceLog(getClass(), "err ...주행중으로 보고" + e.getMessage());
        }
    }

    /**
     * 승차보고
     */
    private void doSendPassengerPickUp() {
        try {
            // Sends PKCMD33 with the allocation index and a drive distance of 1000. The switch to
            // the driving panel waits for the server's 0x33 reply.
            PKCMD33 pkcmd33 = new PKCMD33();
            pkcmd33.setAllocindex(orderCmdA4.getAllocindex());
            Logging.TraceLog(getClass(), "orderCmdA4.getAllocindex(): " + orderCmdA4.getAllocindex());
            pkcmd33.setDrivedistance(1000);
            byte[] buffer = pkcmd33.composePacketByOder(getActivity(), null);
            getRemoteServiceListener().RemoteServiceDirectSend(buffer);
            Logging.TraceLog(getClass(), "[send33] 승차보고");
        } catch (Exception e) {
            Logging.TraceLog(getClass(), "err ..승객탑승알림 오류 " + e.getMessage());
        }
    }

    @Override
    public void onClick(View v) {
        long currentClickTime = SystemClock.uptimeMillis();
        long elapsedTime = currentClickTime - mLastClickTime;
        // Clicks within two seconds of the last accepted one are dropped without updating
        // mLastClickTime. For example, if the last accepted click was at 8,500 ms, a click at
        // 10,000 (1,500 elapsed) is ignored and one at 10,600 (2,100 elapsed) goes through. The
        // window is shared by all buttons, not kept per button.
        if (elapsedTime <= MIN_CLICK_INTERVAL) {
            return;
        }
        mLastClickTime = currentClickTime;
        Log.w(TAG, "elapsedTime: " + elapsedTime);

        switch (v.getId()) {
            // Compares the stored car state with the known codes. Empty offers a return to the
            // main screen. Driving offers the same switch that onActivityCreated's step 2 makes.
            // Waiting for boarding only shows a toast. Any other state does nothing.
            case R.id.btn_carState: {
                Logging.TraceLog(getClass(), "onClick ..상태확인 ");
                DAOUser user = DAOUser.queryActivateUser(getActivity());
                Logging.TraceLog(getClass(), "0x13...현재 디비에 저장된 카스테이트 \t[.." + user.getCarState() + "]");

                if (user.getCarState() == EnumCarState.CAR_STATE_TMPCAR.getCode()) { // 공차
                    UI.showAlert(mContext, "", "공차 상태입니다. 메인으로 돌아가시겠습니까?",
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            },
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mHANDLER.post(mRunnableClose);
                                }
                            });
                } else if (user.getCarState() == EnumCarState.CAR_STATE_ONDRIVE.getCode()) { // 주행
                    UI.showAlert(mContext, "", "주행 상태입니다. 주행화면으로 이동하시겠습니까?",
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            },
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Log.log(getClass(), "승차인데 승차화면이 아니라면  승차로 변환");
                                    exeMoveFlipPosition(1);
                                    doMoveMapDestinationPositionCar(paramCmdStr);
                                    DAOUser.queryUpdateCarState(getActivity(), EnumCarState.CAR_STATE_ONDRIVE);
                                    MyApplication.mCallStep = 2;
                                }
                            });
                } else if (user.getCarState() == EnumCarState.CAR_WAIT_LOAD.getCode()) { // 승차대기
                    UI.toast(getActivity(), "승차대기 중입니다.");
                }

                break;
            }
            // The cancel dialog gets the order JSON and reports back through EVTOnDismiss, where
            // only CMD_CALL_CANCEL_REPORT closes this screen.
            case R.id.buttonCallCancel:
                Logging.TraceLog(getClass(), "onClick .. 배차 취소 ");
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                FraDialogCallCancel callCancel = FraDialogCallCancel.newInstance(paramCmdStr);
                callCancel.setCancelable(false);
                callCancel.setEvtOnDialogListener(this);
                callCancel.show(fragmentManager, "FraDialogCallCancel");

                break;
            case R.id.buttonPassengerCall: // 승객콜
            case R.id.ivPassengerCall: // 승객콜
            case R.id.textPassengerCall: // 승객콜
                // When a number is available, it is read from the order again before dialing, so a
                // number set by another path is replaced here. When none can be read, an alert
                // asks the driver to contact the call centre.
                if (TextUtils.isEmpty(CallerNumber)) {
                    CallerNumber = UTILString.getStringEUCKx67x68x69(orderCmdA4.getClientnum());
                }
                Logging.TraceLog(getClass(), "btn 고객 전화 번호 : " + CallerNumber);
                if (TextUtils.isEmpty(CallerNumber)) {
                    UI.showAlert(getContext(), null,
                            "승객의 전화번호를 얻는데 실패하였습니다.\n콜센터에 문의해주세요", null, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            });
                } else {
                    CallerNumber = UTILString.getStringEUCKx67x68x69(orderCmdA4.getClientnum());
                    Logging.TraceLog(getClass(), "btn 고객 전화 번호 : " + CallerNumber);
                    Intent tmp = new Intent(Intent.ACTION_CALL,
                            Uri.parse("tel:" + CallerNumber));
                    startActivity(tmp);
                }
                break;
            // With a destination, navigation is routed to it. Otherwise only the navigation app is
            // opened, and a spoken note says there is no destination.
            case R.id.guideNoDestinationViewMap: // 목적지를 길안내
            case R.id.layoutClientNavi:
                Logging.TraceLog(getClass(), "onClick ..exeNavi 목적지까지 길안내 " + isDestination);
                // 목적지가 있으면 목적지로 길안내
                if (isDestination) {
                    // 내비를 가동한다.
                    exeBindAlleNavi();
                } else {
                    Log.log(getClass(), ">>목적지가 없어서 내비만 실행한다");
                    exeBindNaviSimple();
                }
                break;
            // 고객위치를 길안내
            case R.id.ivPassenger:
            // These buttons also call exeBindAlleNavi, whose target follows mCallStep, so they
            // route to the passenger only while the step is 0.
            case R.id.ll_ivPassenger:
            case R.id.textPassenger:
                Logging.TraceLog(getClass(), "onClick ..exeNavi 고객 위치까지 길안내 ");
                exeBindAlleNavi();
                break;
            case R.id.ivSMS:
            case R.id.ll_Sms:
            // The SMS composer opens with smsMsg as its body. That is the clientMsg of the last
            // showDialogPush: empty before any push, or null if the push had no clientMsg.
            case R.id.tvSMS:
                Logging.TraceLog(getClass(), "onClick ..ll_Sms: CallerNumber: " + CallerNumber + "\tsmsMsg: " + smsMsg);
                if (TextUtils.isEmpty(CallerNumber)) {
                    CallerNumber = UTILString.getStringEUCKx67x68x69(orderCmdA4.getClientnum());
                }
                Uri smsto = Uri.parse("sms:" + CallerNumber);
                Intent sms = new Intent(Intent.ACTION_SENDTO, smsto);
                sms.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                sms.putExtra("sms_body", smsMsg);
                startActivity(sms);
                break;
            // 승차
            case R.id.sectionButtonLoad: {
                Logging.TraceLog(getClass(), "onClick ..승차 ");
                doSendPassengerPickUp();
                break;
            }
            case R.id.sectionButtonMain:
                Logging.TraceLog(getClass(), "onClick ..메인으로 ");
                mHANDLER.post(mRunnableClose);
                break;
            case R.id.sectionButtonUnLoad: { // 하차
                Logging.TraceLog(getClass(), "onClick ..하차 ");
                doReportUnLoad();
                break;
            }
            // Closing the success banner sets isTextStep to 1, which also keeps the success
            // announcement from playing later.
            case R.id.textViewToPAllocSuccMsgButtonClose: {
                UI.bindViewVisibility(getView(), R.id.textViewToPAllocSuccMsgLayout,
                        View.GONE);
                isTextStep = 1;
                break;
            }

            default:
                break;
        }

    }

    /**
     * Only shows a toast when the result is not OK; the intents in this class are started without
     * a request code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            Toast.makeText(getActivity(), "결과가 성공이 아님.",
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Requests a call through the server. The decoded client number is sent in PKCMD77 as bytes in
     * the platform's default charset, together with their length. Packets with ID 0x77 are then
     * handled in APPOnReceivePacket, which either dials directly or tells the driver to expect the
     * callback.
     */
    private void exePassengerCall() {
        try {
            Logging.TraceLog(getClass(), "전화통화  " + paramCmdStr);
            Logging.TraceLog(getClass(), "...prcmd orderSuccess=" + new Gson().toJson(orderCmdA4));
            // 전화통화
            String clientNum = UTILString.getStringEUCKx67x68x69(orderCmdA4.getClientnum());
            Logging.TraceLog(getClass(), "...getClientnum " + clientNum);
            PKCMD77 pkcmd77 = new PKCMD77();
            pkcmd77.setCustomercallnumber(clientNum.getBytes());
            pkcmd77.setSizeOfcustomercallnumber((short) pkcmd77.getCustomercallnumber().length);
            byte[] buffer = pkcmd77.composePacketByOder(getActivity(), null);
            getRemoteServiceListener().RemoteServiceDirectSend(buffer);
            Logging.TraceLog(getClass(), "[send77]");
        } catch (Exception e) {
            Logging.TraceLog(getClass(), "...err 전화통화 " + e.getMessage());
        }
    }

    /**
     * Navi Installed
     *
     * @return 0:미설치, 1:KT 내비, 2:LG U+ 내비
     */
    private int isNaviInstalled() {
        int telType = 0;
        String appname = "";
        PackageManager pm = getActivity().getPackageManager();
        List<PackageInfo> packageInfos = pm.getInstalledPackages(PackageManager.GET_ACTIVITIES);
        // Every installed package is scanned without stopping early, so if both supported
        // navigation packages are present, the one listed later wins.
        for (int i = 0; i < packageInfos.size(); i++) {
            PackageInfo packageInfo = packageInfos.get(i);
            appname = packageInfo.packageName;
            if (appname.equalsIgnoreCase("kt.navi")) {
                Log.w(TAG, "appname: " + appname);
                telType = 1;
            } else if (appname.equalsIgnoreCase("com.lguplus.navi")) {
                Log.w(TAG, "appname: " + appname);
                telType = 2;
            }
        }
        // With none found, the user is offered a store search, and each caller stops when it gets
        // the returned 0.
        if (telType == 0) {
            Logging.TraceLog(getClass(), "!!! Navigation Not Install !!!");
            UI.showAlert(mContext
                    , "알림"
                    , "원내비를  설치하시겠습니까?"
                    , new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    },
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse("https://play.google.com/store/search?q=원내비"));
                            startActivity(intent);
                        }
                    });
        } else {
            Logging.TraceLog(getClass(), "~~~ Navigation Installed ~~~");
        }

        return telType;
    }


    /**
     * Action and extra names are built by prefixing a package prefix; for example, KT_Package +
     * ACTION_NAVI_EXIT gives one.navi.action.EXIT_REQ.
     */
    private final static String ACTION_NAVI_EXTERNAL_SERVICE = "action.NAVI_EXTERNAL_SERVICE";
    private final static String ACTION_NAVI_EXIT = "action.EXIT_REQ";
    private final static String ACTION_NAVI_CANCEL = "action.CANCEL_NAVIGATION";
    private final static String KT_Package = "one.navi.";
    private final static String LG_Package = "com.lguplus.navi.";
    private final static String ACTION_NAVI_EXTERNAL_EXTRA_KIND = "extra.NAVI_EXTRA_KIND";
    private final static String ACTION_NAVI_EXTERNAL_EXTRA_VALUE = "extra.NAVI_EXTRA_VALUE";
    /**
     * Label for TMap routing, set by exeBindAlleNavi from the call place or the destination name.
     */
    private String naviTargetName = "";

    /**
     * Set only by doMoveMapDestinationPositionCar, and it decides whether the navigation buttons
     * route or just open the app. It stays false in step 0, so the pickup panel's navigation
     * buttons open the app without a route.
     */
    private boolean isDestination = false;

    /**
     * Routes an external app to the current target. The checkNaviType preference (default true)
     * picks the navigation-app path (mTelType 1 or 2); false picks TMap. The target's UTMK
     * coordinates come from the order and are converted before either path runs.
     */
    private void exeBindAlleNavi() {
        boolean isNaviType = PreferenceManager.getDefaultSharedPreferences(mContext).getBoolean("checkNaviType", true);

        Tranjection transLoc = new TransLoc(mContext).getTranjection();
        int nXLongi;
        int nYLati;

        // Step 0 routes to the passenger's pickup point. Any later step routes to the destination,
        // using its name as the label.
        if (MyApplication.mCallStep == 0) {
            // 승객 위치
            nXLongi = orderCmdA4.getLongitude();
            nYLati = orderCmdA4.getLatitude();
            naviTargetName = UTILString.getStringEUCKx67x68x69(orderCmdA4.getCallplace());
            Log.log(getClass(), "승객위치..Lati: " + orderCmdA4.getLatitude());
            Log.log(getClass(), "승객위치..Longi: " + orderCmdA4.getLongitude());
        } else {
            nXLongi = orderCmdA4.getDestinationlongtitude();
            nYLati = orderCmdA4.getDestinationlatitude();

            Log.log(getClass(), "목적지 위치로 가기..."
                            + "\norderSuccess.getDestinationlongtitude()" + orderCmdA4.getDestinationlongtitude()
                            + "\norderSuccess.getDestinationlatitude() " + orderCmdA4.getDestinationlatitude()
            );
            naviTargetName = UTILString.getStringEUCKx67x68x69(orderCmdA4.getDestinationdestination());

        }
        Log.log(getClass(), "승객위치..nXLongi: " + nXLongi);
        Log.log(getClass(), "승객위치..nYLati: " + nYLati);
        // UTMK 좌표를 WGS84로 변환
        final CoPoint outPoint = UTILMap.getCoPointUTMKToWGS84(transLoc, nXLongi, nYLati);
        // A failed conversion ends the method with a toast, before any app is checked and before
        // the spoken notice.
        if (outPoint == null) {
            UI.toast(getActivity(), "좌표 오류");
            return;
        }
        final GPSManager gpsManager = GPSManager.newInstance(getActivity());
        Log.log(getClass(), "gpsManager..xxx " + gpsManager.getLongitude());
        Log.log(getClass(), "gpsManager..yyy " + gpsManager.getLatitude());
        Log.log(getClass(), "coPoint..xxx " + outPoint.getX());
        Log.log(getClass(), "coPoint..yyy " + outPoint.getY());

        if (isNaviType) {
            // 원내비 사용
            // 원내비 설치 여부 확인 (KT, LG 구분)
            mTelType = isNaviInstalled();
            Logging.TraceLog(getClass(), "isNaviInstalled(): " + mTelType);
            if (mTelType == 0) {
                return;
            }

            // The route is the current GPS position followed by the target in WGS84, as
            // longitude/latitude pairs; for example, {127.0, 37.5, 127.1, 37.6} runs from
            // 127.0/37.5 to 127.1/37.6.
            naviRoute = new double[]{gpsManager.getLongitude(), gpsManager.getLatitude(), outPoint.getX(), outPoint.getY()};
            // The intent is sent from a background thread. If no activity accepts it, it is sent
            // as a broadcast with the same action and extras instead.
            new AsyncTask<Void, Void, String>() {
                @Override
                protected String doInBackground(Void... params) {
                    Intent naviIntent = new Intent();
                    String pakageStr;
                    if (mTelType == 2) {
                        naviIntent.setPackage("com.lguplus.navi"); // LG Navi Package Name
                        pakageStr = LG_Package;
                        Logging.TraceLog(getClass(), "LGT Navi Play");
                    } else {
                        naviIntent.setPackage("kt.navi"); // KT Navi Package Name
                        pakageStr = KT_Package;
                        Logging.TraceLog(getClass(), "KT(SKT) Navi Play");
                    }
                    naviIntent.addFlags(Intent.FLAG_FROM_BACKGROUND);
                    naviIntent.setAction(pakageStr + ACTION_NAVI_EXTERNAL_SERVICE);
                    naviIntent.putExtra(pakageStr + ACTION_NAVI_EXTERNAL_EXTRA_KIND,
                            "lonlat");
                    naviIntent.putExtra(pakageStr + ACTION_NAVI_EXTERNAL_EXTRA_VALUE,
                            naviRoute);

                    Logging.TraceLog(getClass(), "!!! Navi Play !!!");

                    try {
                        mContext.startActivity(naviIntent);
                    } catch (ActivityNotFoundException e) {
                        mContext.sendBroadcast(naviIntent);
                    }

                    return null;
                }

                @Override
                protected void onPostExecute(String o) {
                }
            }.

                    execute(null, null, null);
        } else {
            // invokeNavigate runs on a background thread with the target name and the WGS84 point.
            // A false result opens the store page for TMap.
            if (tmaptapi.isTmapApplicationInstalled()) {
                try {
                    Logging.TraceLog(getClass(), "좌표: xxx: " + outPoint.getX() + " yyy: " + outPoint.getY());
                    new AsyncTask<Void, Void, String>() {
                        @Override
                        protected String doInBackground(Void... params) {
                            boolean tResult = tmaptapi.invokeNavigate(naviTargetName,
                                    outPoint.getX(),
                                    outPoint.getY(),
                                    0,
                                    true);
                            Logging.TraceLog(getClass(), "tResult: " + tResult);
                            if (!tResult) {
                                Intent local = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.skt.tmap.ku&hl=ko"));
                                startActivity(local);
                            }
                            return null;
                        }

                        @Override
                        protected void onPostExecute(String o) {
                        }
                    }.execute(null, null, null);
                } catch (Exception e) {
                    Logging.TraceLog(getClass(), "exeBindAlleNavi exception " + e.getMessage());
                }
            } else {
                notTMapInstalled();
            }
        }
        // The spoken notice follows every branch that did not return early, including the TMap
        // install prompt and a later invokeNavigate failure.
        if (getmListener() != null) {
            String voiceNavi = String.format("%s ", "내비게이션을 실행합니다");
            getmListener().OnFragmentTTSSpeak(voiceNavi);
        }
    }

    /**
     * 목적지 없이 내비 앱만 실행한다.
     */
    private void exeBindNaviSimple() {
        getActivity().runOnUiThread(
                new Runnable() {
                    @Override
                    public void run() {

                        boolean isNaviType = PreferenceManager.getDefaultSharedPreferences(mContext).getBoolean("checkNaviType", true);

                        if (isNaviType) {
                            // 원내비 사용
                            mTelType = isNaviInstalled();
                            Log.log(getClass(), "Simple mTelType: " + mTelType);
                            if (mTelType == 0) {
                                return;
                            }
                            try {
                                // The package's launch intent opens the app on its main screen
                                // with no route. An ActivityNotFoundException falls back to a
                                // broadcast, and any other error is swallowed.
                                Intent launchIntent = null;
                                if (mTelType == 2) {
                                    launchIntent = mContext.getPackageManager().getLaunchIntentForPackage("com.lguplus.navi");
                                } else {
                                    launchIntent = mContext.getPackageManager().getLaunchIntentForPackage("kt.navi");
                                }

                                try {
                                    mContext.startActivity(launchIntent);
                                } catch (ActivityNotFoundException e) {
                                    mContext.sendBroadcast(launchIntent);
                                }
                            } catch (Exception e) {

                            }
                        } else {
                            boolean isTmapApp = tmaptapi.isTmapApplicationInstalled();
                            Log.log(getClass(), "Simple isTmapApp: " + isTmapApp);
                            if (isTmapApp) {
                                tmaptapi.invokeTmap();
                            } else {
                                notTMapInstalled();
                            }
                        }
                        // Spoken unless the navigation-app path was chosen and no supported app is
                        // installed.
                        if (getmListener() != null) {
                            String m = String.format("%s ", "목적지 정보가 없습니다.");
                            getmListener().OnFragmentTTSSpeak(m);
                        }
                    }
                });
    }

    /**
     * Scans the installed packages for the TMap package and returns true at the first match,
     * logging every package name it checks.
     */
    private boolean TmapLaunch() {
        PackageManager pm = getActivity().getPackageManager();
        List<PackageInfo> packageInfos = pm.getInstalledPackages(PackageManager.GET_ACTIVITIES);

        for (int i = 0; i < packageInfos.size(); i++) {
            PackageInfo packageInfo = packageInfos.get(i);
            String appname = packageInfo.packageName;
            Logging.TraceLog(getClass(), "appname: " + appname);
            if (appname.equalsIgnoreCase("com.skt.tmap.ku")) {
                Log.w(TAG, "appname: " + appname);
                return true;
            }
        }

        return false;
    }

    private void notTMapInstalled() {
        UI.showAlert(mContext
                , "알림"
                , "T맵를  설치하시겠습니까?"
                , new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                },
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Picks the download URL. The loop stops at the first entry naming the
                        // Play store host and otherwise ends on the last entry; for example, [a,
                        // b] with neither matching gives b. With an empty list, the default
                        // package id stays. The first entry is used only when that result is an
                        // empty string.
                        ArrayList tMapDownUrl = tmaptapi.getTMapDownUrl();
                        String marketApp = "com.skt.tmap.ku";
                        for (int i = 0; i < tMapDownUrl.size(); i++) {
                            marketApp = (String) tMapDownUrl.get(i);
                            if (marketApp.contains("play.google.com")) {
                                break;
                            }
                        }
                        if (marketApp.isEmpty() && tMapDownUrl.size() > 0) {
                            marketApp = (String) tMapDownUrl.get(0);
                        }
                        Log.w(TAG, "marketApp: " + marketApp);
                        if (marketApp.isEmpty()) {
                            Toast.makeText(getActivity(), "주소오류", Toast.LENGTH_SHORT).show();
                        } else {
                            Intent local = new Intent(Intent.ACTION_VIEW, Uri.parse(marketApp));
                            startActivity(local);
                        }
                    }
                });
    }

    /**
     * Asks the installed navigation app to exit by sending its exit action from a background
     * thread, with the same broadcast fallback as exeBindAlleNavi. It does nothing when TMap is
     * the chosen navigation, and it stops after the install prompt when no app is found.
     */
    private void exitOneNavi() {
        boolean isNaviType = PreferenceManager.getDefaultSharedPreferences(mContext).getBoolean("checkNaviType", true);
        Log.log(getClass(), "exeBind isNaviType:  " + isNaviType);
        if (isNaviType) {
            // 원내비 사용
            mTelType = isNaviInstalled();

            Logging.TraceLog(getClass(), "isNaviInstalled(): " + mTelType);
            if (mTelType == 0) {
                return;
            }

            new AsyncTask<Void, Void, String>() {
                @Override
                protected String doInBackground(Void... params) {
                    Intent naviIntent = new Intent();
                    String pakageStr;
                    if (mTelType == 2) {
                        naviIntent.setPackage("com.lguplus.navi"); // LG Navi Package Name
                        pakageStr = LG_Package;
                        Logging.TraceLog(getClass(), "LGT Navi EXIT");
                    } else {
                        naviIntent.setPackage("kt.navi"); // KT Navi Package Name
                        pakageStr = KT_Package;
                        Logging.TraceLog(getClass(), "KT(SKT) Navi EXIT");
                    }
                    naviIntent.addFlags(Intent.FLAG_FROM_BACKGROUND);
                    naviIntent.setAction(pakageStr + ACTION_NAVI_EXIT);

                    try {
                        mContext.startActivity(naviIntent);
                    } catch (ActivityNotFoundException e) {
                        mContext.sendBroadcast(naviIntent);
                    }

                    return null;
                }

                @Override
                protected void onPostExecute(String o) {
                }
            }.

                    execute(null, null, null);
        }
    }

    /**
     * Shows the child message list, makes this fragment its close listener again and reloads its
     * content. Closing comes back through OnMsgListClose.
     */
    public void exeShowMsgList() {
        try {
            exeFindFragmentMsgListChild(true);
            FragmentMsgList fm = (FragmentMsgList) getChildFragmentManager().findFragmentById(R.id.fragment_msg_gongi_kt);
            Log.log(getClass(), "fragment: " + fm);
            if (fm != null) {
                // Message List Close Listener Setting
                fm.setOnMsgListCloseListener(this);
                fm.doLoadList();
            }
        } catch (Exception e) {
            Logging.TraceLog(getClass(), "Except 42" + e.getMessage());
        }
    }

    /**
     * Find Msg List Fragment and show or hide it
     *
     * @param visible true면 표시, false면 숨김
     */
    private Fragment exeFindFragmentMsgListChild(final boolean visible) {
        // Showing uses a drop-down animation in portrait and a side animation in landscape, and
        // hiding uses the reverse drop pair. The commits allow state loss, so they still run after
        // state is saved. The method returns null in every case.
        if (getChildFragmentManager().getFragments() == null) {
            return null;
        }
        try {
            FragmentMsgList fra = (FragmentMsgList) getChildFragmentManager().findFragmentById(R.id.fragment_msg_gongi_kt);
            Log.log(getClass(), "fragmentMsgList: " + fra);
            if (fra != null) {
                if (visible) {
                    if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                        getChildFragmentManager().beginTransaction()
                                .setCustomAnimations(R.anim.dropdown, R.anim.raseup)
                                .show(fra).commitAllowingStateLoss();
                    } else {
                        getChildFragmentManager().beginTransaction()
                                .setCustomAnimations(R.anim.leftoff, R.anim.lefton)
                                .show(fra).commitAllowingStateLoss();
                    }
                } else {
                    getChildFragmentManager().beginTransaction()
                            .setCustomAnimations(R.anim.raseup, R.anim.dropdown)
                            .hide(fra).commitAllowingStateLoss();
                }
            }
        } catch (Exception e) {
            Logging.TraceLog(getClass(), "Except 56" + e.getMessage());
        }
        return null;
    }

    /**
     * super is not called, so nothing is written into outState.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // 상태를 저장하지 않는다.
    }

    @Override
    public void OnMsgListClose(View v) {
        exeFindFragmentMsgListChild(false);
    }

    /**
     * Copied from the arguments in onCreate; true means the screen started in the driving step.
     */
    private boolean isMain = false;

    /**
     * Returns true for every back press.
     */
    @Override
    public boolean APPOnBackPressed() {
        return true;
    }

    /**
     * SMS body text, taken from the clientMsg of the last push.
     */
    private String smsMsg = "";

    /**
     * Handles a push bundle: the act extra chooses the action, and clientMsg becomes the SMS body.
     * A missing or non-numeric act throws NumberFormatException, which is caught and leaves act at
     * 0, matching no case. Act 2 dials at once when the CheckCallPush preference is true (the
     * default) and asks first otherwise. Act 3 asks to send an SMS and turns the SMS row on for
     * later packets.
     */
    public void showDialogPush(Bundle extras) {
        Log.log(getClass(), "bundle: " + extras);
        // 콜 푸쉬 가능 유무
        boolean isCallPush = PreferenceManager.getDefaultSharedPreferences(getContext()).getBoolean("CheckCallPush", true);

        int act = 0;

        try {
            act = Integer.parseInt(extras.getString("act"));
        } catch (NumberFormatException e1) {
            e1.printStackTrace();
        }
        smsMsg = extras.getString("clientMsg");

        Log.log(getClass(), "act: " + act);
        Log.log(getClass(), "smsMsg: " + smsMsg);
        // 2:고객 전화 요청, 3:고객 메세지 전송
        switch (act) {
            case 2: // CALL
                if (isCallPush) {
                    if (CallerNumber.isEmpty()) {
                        CallerNumber = UTILString.getStringEUCKx67x68x69(orderCmdA4.getClientnum());
                    }
                    Intent intent = new Intent(
                            Intent.ACTION_CALL,
                            Uri.parse("tel:" + CallerNumber));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } else {
                    UI.showAlert(getContext(), "알림", "\n 고객과 통화하세요. \n", "취소", "고객 통화",
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (CallerNumber.isEmpty()) {
                                        CallerNumber = UTILString.getStringEUCKx67x68x69(orderCmdA4.getClientnum());
                                    }
                                    Intent intent = new Intent(
                                            Intent.ACTION_CALL,
                                            Uri.parse("tel:" + CallerNumber));
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                }
                            });

                }
                break;
            case 3: // MSG
                UI.showAlert(getContext(), "알림", "\n" + "고객에게 당첨 문자를 보내주세요." + "\n",
                        "취소", "문자 전송", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (CallerNumber.isEmpty()) {
                                    CallerNumber = UTILString.getStringEUCKx67x68x69(orderCmdA4.getClientnum());
                                }
                                Uri smsto = Uri.parse("sms:" + CallerNumber);
                                Intent sms = new Intent(Intent.ACTION_SENDTO, smsto);
                                sms.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                sms.putExtra("sms_body", smsMsg);
                                startActivity(sms);
                            }
                        });

                UI.bindViewVisibility(getView(), R.id.ll_Sms, View.VISIBLE);
                isSMS = true;
                break;
        }
    }

    /**
     * Decides from the dialog type and its command whether the screen closes. The rating dialog
     * always closes it, the cancel dialog only on CMD_CALL_CANCEL_REPORT, the allocation-wait
     * dialog only on CMD_ALLOC_FAIL, and the call-fail fragment always. For the cancel and
     * allocation-wait dialogs, a null command keeps the screen open.
     */
    @Override
    public void EVTOnDismiss(FragmentDRoot fragmentDRoot, ENUICallCmd callCmd) {
        Log.log(getClass(), "....EVTOnDismiss..." + fragmentDRoot.toString());
        Log.log(getClass(), "....callCmd..." + callCmd);
        if (fragmentDRoot instanceof FraDialogReputaion) {
            mHANDLER.post(mRunnableClose);
        } else if (fragmentDRoot instanceof FraDialogCallCancel) {
            if (callCmd != null) {
                Log.log(getClass(), " ENUICallCmd " + callCmd);
                if (callCmd.getnId() == ENUICallCmd.CMD_CALL_CANCEL_CLOSE.getnId()) {
                } else if (callCmd.getnId() == ENUICallCmd.CMD_CALL_CANCEL_REPORT.getnId()) {
                    mHANDLER.post(mRunnableClose);
                }
            }
        } else if (fragmentDRoot instanceof FraDialogWaitAlloc) {
            Log.log(getClass(), " CMD_ALLOC_SUCCESS callCmd " + callCmd);
            if (callCmd != null) {
                if (callCmd.getnId() == ENUICallCmd.CMD_ALLOC_SUCCESS.getnId()) {

                } else if (callCmd.getnId() == ENUICallCmd.CMD_ALLOC_FAIL.getnId()) {
                    mHANDLER.post(mRunnableClose);
                }
            }
        } else if (fragmentDRoot instanceof FragmentCallFail) {
            mHANDLER.post(mRunnableClose);
        }
    }

    /**
     * A cancelled rating dialog triggers the activity's back press and then posts the close. A
     * cancelled allocation-wait dialog only posts the close.
     */
    @Override
    public void EVTOnCancel(FragmentDRoot fragmentDRoot) {
        Log.log(getClass(), "....EVTOnCancel..." + fragmentDRoot.toString());
        if (fragmentDRoot instanceof FraDialogReputaion) {
            getActivity().onBackPressed();
            mHANDLER.post(mRunnableClose);
        } else if (fragmentDRoot instanceof FraDialogWaitAlloc) {
            mHANDLER.post(mRunnableClose);
        }
    }

    /**
     * Only the OK button of the confirm-cancel dialog acts, sending ENRecogNation.RECOG_NO's id as
     * an empty message to getmHandler(). Other fragments and buttons are ignored.
     */
    @Override
    public void CrayonEventDialogFra(Fragment fragment, View v, int viewId, Object obj) {
        if (fragment == null) {
            return;
        }
        Log.log(getClass(), "..fucker CrayonEventDialogFra " + fragment);
        if (fragment instanceof FraDialogConfirmAllocCancel) {
            if (viewId == R.id.buttonConfirmCancel) {
            } else if (viewId == R.id.buttonConfirmOK) {
                getmHandler().sendEmptyMessage(ENRecogNation.RECOG_NO.getnId());
            }
        }
    }


    /**
     * Parses the connection-state JSON and only logs whether it matches connect or disconnect. A
     * parse failure is logged as well.
     */
    @Override
    public void APPAlertUISate(String jsonString) {
        super.APPAlertUISate(jsonString);
        try {
            Log.log(getClass(), "..APPAlertUISate##################  ");
            Log.log(getClass(), "..접속 상태 가져오기" + jsonString);
            ItemSateRoot sateRoot = new Gson().fromJson(jsonString, ItemSateRoot.class);
            if (sateRoot.getState() == ENUiSate.UISATE_CONNECT.getSateRoot().getState()) {
                Log.log(getClass(), "..UISATE_CONNECT  " + jsonString);
            } else if (sateRoot.getState() == ENUiSate.UISATE_DISCONNECT.getSateRoot().getState()) {
                Log.log(getClass(), "..UISATE_DISCONNECT  " + jsonString);
            }
        } catch (Exception e) {
            Log.log(getClass(), "..접속 상태 가져오기 결과 오류" + e.getMessage());
        }
    }

    /**
     * Dispatches events arriving on getmHandler(). RECOG_NAVI starts navigation, RECOG_PHONE
     * speaks and requests a server-placed call, EVT_STEP_TIMEOUT_CLOSE is only logged, and
     * EVT_STEP2_WAIT_REPUTATION, sent after the 0x34 reply, opens the rating dialog.
     */
    @Override
    public void APPOnHandlerEvent(Message msg) {
        if (msg.what == ENRecogNation.RECOG_NAVI.getnId()) {
            // 내비를 가동한다.
            exeBindAlleNavi();
        } else if (msg.what == ENRecogNation.RECOG_PHONE.getnId()) {
            if (getmListener() != null) {
                String m = String.format("%s ", "통화를 시작합니다.");
                getmListener().OnFragmentTTSSpeak(m);
            }
            exePassengerCall();
        } else if (msg.what == EVT_STEP_TIMEOUT_CLOSE) {
            Logging.TraceLog(getClass(), "NO USE!!! EVT_STEP_TIMEOUT_CLOSE: " + getActivity());
        } else if (msg.what == EVT_STEP2_WAIT_REPUTATION) {
            Logging.TraceLog(getClass(), "REPUTATION getActivity(): " + getActivity());
            if (getActivity() == null) {
                return;
            }
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Step 3 marks the call as finished. The saved call index is reset to 0 before
                    // the rating dialog appears, and the dialog's dismissal later closes the
                    // screen through EVTOnDismiss.
                    MyApplication.mCallStep = 3;
                    getmListener().OnFragmentTTSSpeak("하차보고 했습니다.");
                    UTILConfig.CallIndexSave(getActivity(), 0);
                    FraDialogReputaion reputaion = FraDialogReputaion.newInstance(paramCmdStr);
                    reputaion.setEvtOnDialogListener(FragmentKtMap.this);
                    reputaion.show(getActivity().getSupportFragmentManager(), "FraDialogReputaion");
                }
            });
        }
    }

    /**
     * Resets the stored car state to empty before leaving, whatever the call's outcome. The
     * listener normally handles the back navigation. If it throws, the back stack is popped and
     * FragmentUIMain replaces the container with a state-loss commit, each step guarded by its own
     * try.
     */
    private void exeCloseFragmentBack() {

        DAOUser.queryUpdateCarState(mContext, EnumCarState.CAR_STATE_TMPCAR);

        try {
            if (getmListener() != null) {
                Logging.TraceLog(getClass(), "....닫기 시도");
                getmListener().OnFragmentOnBackPressString();
            }
        } catch (Exception e) {
            // 백그라운드 상태 등에서 Fragment 전환이 허용되지 않는 경우의 대체 처리
            Log.log(getClass(), "...닫기 오류  " + e.getMessage());

            // 백스택을 지운다
            try {
                FragmentManager fm = getActivity().getSupportFragmentManager();
                if (fm.getBackStackEntryCount() > 0) {
                    // Popping back to the first entry's id, inclusively, clears every back-stack
                    // entry; for example, three entries leave zero.
                    fm.popBackStack(fm.getBackStackEntryAt(0).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
                }
                Log.log(getClass(), "백그라운드로 가서 콜을 받고/혹은 폰락을 걸고 콜을 받고 백그라운드에서 Fragment전환이 허용되지 않기 때문에해당 MainActivity를 새로 띄운다...");
            } catch (Exception ex2) {
                Log.log(getClass(), ".... " + ex2.getMessage());
            }

            // 메인 화면으로 교체
            try {
                FragmentManager fm = getActivity().getSupportFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                ft.replace(R.id.container, FragmentUIMain.newInstance(), FragmentUIMain.class.getName());
                ft.commitAllowingStateLoss();
                Log.log(getClass(), "..백그라운드로 가서 콜을 받고/혹은 폰락을 걸고 콜을 받고 백그라운드에서 Fragment전환이 허용되지 않기 때문에해당 MainActivity를 새로 띄운다..");
            } catch (Exception ex3) {
                Log.log(getClass(), ".... " + ex3.getMessage());
            }

            try {
                Log.log(getClass(), ".백그라운드로 가서 콜을 받고/혹은 폰락을 걸고 콜을 받고 백그라운드에서 Fragment전환이 허용되지 않기 때문에해당 MainActivity를 새로 띄운다..  ");
            } catch (Exception ex) {
                Log.log(getClass(), ".... " + ex.getMessage());
            }
        }
    }

}
