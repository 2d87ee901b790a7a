/*
 * Presents one incoming 0xA2 call offer: it shows the pickup place, the optional destination and
 * the estimated distance and minutes, speaks a prompt, and runs a per-second countdown on the
 * accept button. The packet JSON arrives as a fragment argument and is parsed in onCreate. It is
 * displayed only after the LoadSqlConfig39 loader completes in onActivityCreated, and that
 * callback also fills the countdown stack and posts the first tick on mHANDLER. Accepting,
 * confirming a reject, or letting the countdown run out all pass through APPOnHandlerEvent to
 * exeAcceptCallAlloc or exeRejectCallAlloc, which answer with a PRCMDA2CB packet and set
 * isAnswered. Dialog callbacks and service packets then decide when mRunnableClose replaces this
 * screen with FragmentUIMain.
 */
package com.teltatra.javataxi.hanok.fra;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.log.Log;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.loader.content.Loader;

import com.teltatra.javataxi.hanok.R;
import com.teltatra.javataxi.hanok.inter.EVTOnDialogListener;
import com.teltatra.javataxi.hanok.item.ENRecogNation;
import com.teltatra.javataxi.hanok.item.ENUICallCmd;
import com.teltatra.javataxi.hanok.libaidlservice.crayon.dao.DAOUser;
import com.teltatra.javataxi.hanok.libaidlservice.crayon.packet.PKCMD13CB;
import com.teltatra.javataxi.hanok.libaidlservice.crayon.packet.PKCMD39CB;
import com.teltatra.javataxi.hanok.libaidlservice.crayon.packet.PRCMD69;
import com.teltatra.javataxi.hanok.libaidlservice.crayon.packet.PRCMDA2;
import com.teltatra.javataxi.hanok.libaidlservice.crayon.packet.PRCMDA2CB;
import com.teltatra.javataxi.hanok.libaidlservice.crayon.packet.PRCMDA4;
import com.teltatra.javataxi.hanok.libaidlservice.crayon.packet.data.ENUMCallState;
import com.teltatra.javataxi.hanok.libaidlservice.crayon.packet.data.ENUiSate;
import com.teltatra.javataxi.hanok.libaidlservice.crayon.packet.data.EnumCarState;
import com.teltatra.javataxi.hanok.libaidlservice.crayon.packet.data.ItemSateRoot;
import com.teltatra.javataxi.hanok.loader.LoadSqlConfig39;
import com.teltatra.javataxi.hanok.util.UI;
import com.google.gson.Gson;

import java.util.Stack;
import java.util.Timer;

import util.Logging;
import util.SoundManager;
import util.UTILConfig;
import util.UTILString;

/**
 * Acts as the click listener for its own buttons and as the event listener for the dialogs it
 * opens, so wait, fail and reject-confirm events all come back to the methods below.
 */
public class FragmentCallConfrim extends FragmentRoot implements View.OnClickListener, EVTOnDialogListener, FraDialogConfirm.FraDialogEventListener {
    private final int STATE_CALL_COM = 0;
    private final int STATE_CALL_ACCEPT = 1;
    private final int STATE_CALL_ONDRIVE = 2;
    private final int STATE_CALL_ONDRIVE_NODESTION = 3;
    private int STATE_STEP = STATE_CALL_COM;
    /**
     * Countdown length in seconds, used only when the 0xA2 packet is missing; otherwise the
     * packet's display interval replaces it.
     */
    private final int MAX_CNT_TIME = 10;
    /**
     * Message ids for getmHandler; of these, only EVT_STEP2_WAIT_ALLCATION and
     * EVT_STEP_TIMEOUT_CLOSE are handled in APPOnHandlerEvent.
     */
    final int EVT_STEP2_WAIT_ALLCATION = 0xff00;
    final int EVT_STEP2_WAIT_ALLCATION_SUCCESS = 0xff01;
    final int EVT_STEP2_WAIT_REPUTATION = 0xff02;
    final int EVT_STEP_TIMEOUT_CLOSE = 0xff03;
    private TextView textViewTopAddress;
    private TextView textViewDestinationAdd;
    /**
     * Counts failure dialogs opened for 0xA4 result 3; a new dialog opens only while it is zero.
     */
    private int failNoticeCount;
    private View inflatedView = null;
    private Button btnButtonAccept = null;
    private Button btnButtonReject = null;
    /**
     * Set on the first configuration change and never reset, so every later rebuild also skips the
     * first-display steps.
     */
    private boolean isRotate = false;
    /** Set once the call is accepted or rejected; a rebuilt view keeps its buttons off and no countdown. */
    private boolean isAnswered = false;
    /**
     * Read from the checkBoxCall_Large preference (default true) on every view build; when true,
     * the middle address panel gets a click listener and accepts the call like the button.
     */
    private boolean isLarge = true;
    private boolean checkMyCallDrive = true;
    private Button btn_carState = null;
    private LinearLayout ll_middleAddress;
    private SoundManager mSoundManager;
    private Context mContext;
    public final static String PARAM_CMD = "paramcommand";
    public static final String TAG = "FragmentCallConfrim";
    /**
     * Order code of the argument packet; stays 0x00 unless onCreate parsed an 0xA2 packet, and the
     * loader callback acts only on 0xA2.
     */
    byte mCmdOrder = 0x00;
    private String paramCmdStr = "";
    /**
     * Full 0xA2 packet, read again by the accept and reject methods for the allocation index they
     * send back; stays null if parsing failed.
     */
    private PRCMDA2 orderCmdA2 = null;
    Timer mTimer = null;
    /**
     * Countdown ticks: each pop gives the number shown on the accept button, and an empty stack
     * means time is up.
     */
    Stack<Integer> mStackCountDown = new Stack<>();
    /**
     * One countdown tick; doCountDownAcceptMaxTime reposts this same runnable, so removing it from
     * mHANDLER stops the whole countdown.
     */
    Runnable mRunnableCountDown = new Runnable() {
        @Override
        public void run() {
            doCountDownAcceptMaxTime();
        }
    };

    public FragmentCallConfrim() {
    }


    /**
     * param1 is the JSON of the call packet; onCreate reads it back from the arguments under
     * PARAM_CMD.
     */
    public static FragmentCallConfrim newInstance(String param1) {
        FragmentCallConfrim fragment = new FragmentCallConfrim();
        Bundle args = new Bundle();
        args.putString(PARAM_CMD, param1);
        fragment.setArguments(args);
        fragment.setRetainInstance(false);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs for the first display and again from onConfigurationChanged, so every view field
        // here is rebound to the newly inflated layout each time.
        inflatedView = inflater.inflate(R.layout.fragment_callconfrim, container, false);
        ll_middleAddress = (LinearLayout) inflatedView.findViewById(R.id.ll_middleAddress);
        btnButtonAccept = (Button) inflatedView.findViewById(R.id.sectionButtonAccept);
        btnButtonReject = (Button) inflatedView.findViewById(R.id.sectionButtonReject);
        btn_carState = (Button) inflatedView.findViewById(R.id.btn_carState);
        isLarge = PreferenceManager.getDefaultSharedPreferences(getActivity()).getBoolean("checkBoxCall_Large", true);
        ll_middleAddress.setEnabled(isLarge && !isAnswered);
        btnButtonAccept.setEnabled(!isAnswered);
        btnButtonReject.setEnabled(!isAnswered);
        return inflatedView;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        isRotate = true;
        Log.w(TAG, "orientation: " + newConfig.orientation);
        ViewGroup parentViewgroup = (ViewGroup) getView();
        parentViewgroup.removeAllViewsInLayout();
        // The layout is rebuilt by hand instead of recreating the fragment. isRotate is set first
        // so that onActivityCreated and doCallMovePositionA2 skip the steps meant only for first
        // display: hiding the car-state button and the TTS prompt.
        parentViewgroup.addView(onCreateView(getActivity().getLayoutInflater(), parentViewgroup, null));
        // Passing null here reruns view binding, the config loader and therefore the countdown
        // restart, unless the call is already answered.
        onActivityCreated(null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept for the car-state alert that onClick opens.
        mContext = getContext();
        setSound();
        if (getArguments() != null) {
            paramCmdStr = getArguments().getString(PARAM_CMD);
            Log.log(getClass(), "...onCreate paramCmdStr " + paramCmdStr);
            try {
                Gson gson = new Gson();
                // The JSON is first read as PRCMD69 only to learn its order code, then parsed
                // again as PRCMDA2 when that code matches.
                PRCMD69 prcmd69 = gson.fromJson(paramCmdStr, PRCMD69.class);
                int cmd = prcmd69.getOrderCode();
                // cmd is an int, so it is compared with the sign-extended byte value of 0xA2
                // (-94), which getOrderCode must yield. Any other code, or a parse error caught
                // below, leaves mCmdOrder at 0x00, and the loader callback then shows nothing and
                // starts no countdown.
                if (cmd == (byte) 0xA2) {
                    Log.log(getClass(), "...0xA2//B7");
                    mCmdOrder = (byte) cmd;
                    orderCmdA2 = gson.fromJson(paramCmdStr, PRCMDA2.class);
                    checkMyCallDrive = true;
                }
            } catch (Exception e) {
                Log.log(getClass(), "...onCreate err " + e.getMessage());
            }
        }
    }

    private void setSound() {
        if (mSoundManager == null) {
            mSoundManager = new SoundManager();
        }
        // initSounds runs on every call, even when the manager already exists; the clips are
        // released in onDestroy.
        mSoundManager.initSounds(getContext());
        mSoundManager.addSound(1, R.raw.call_receive_volumeup);
        mSoundManager.addSound(2, R.raw.call_lucky_volumeup);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        textViewTopAddress = (TextView) getView().findViewById(R.id.textViewTopAddress);
        textViewDestinationAdd = (TextView) getView().findViewById(R.id.textViewDestinationAdd);
        TextView textViewMiddleName = (TextView) getView().findViewById(R.id.tv_call_area);
        // Only in large mode is a click listener bound to the middle address panel, which onClick
        // treats like the accept button.
        if (isLarge) {
            UI.bindOnClickEvent(getView(), R.id.ll_middleAddress, this);
            ll_middleAddress.setBackgroundColor(Color.parseColor("#aaeeddff"));
            textViewMiddleName.setText(R.string.text_system_call_area);
        } else {
            ll_middleAddress.setBackgroundColor(Color.parseColor("#FFffffff"));
            textViewMiddleName.setText("");
        }
        UI.bindIdsOnClickEvent(getView(), this, R.id.sectionButtonAccept, R.id.sectionButtonReject, R.id.btn_carState);
        // On first display the car-state button starts invisible, and the delayed post makes it
        // visible after 12 seconds. The loader callback may set it GONE in between, but the post
        // still shows it afterwards. After a rotation the rebuilt button is not hidden first.
        if (!isRotate) btn_carState.setVisibility(View.INVISIBLE);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                btn_carState.setVisibility(View.VISIBLE);
            }
        }, 12000);

        UI.bindTypePaceArray(getView(), R.id.sectionButtonLoad, R.id.sectionButtonAccept, R.id.sectionButtonReject, R.id.textViewDestinationAdd, R.id.textViewTopDestiNationInfo, R.id.textViewTopAddress, R.id.textViewTopUserDistance, R.id.ll_middleAddress, R.id.sectionButtonUnLoad, R.id.buttonCallCancel, R.id.textViewToPAllocSuccMsg, R.id.textPassengerCall, R.id.textDisplayCallTop, R.id.textViewLoadWaitPassengerLocation, R.id.textDisplayA3, R.id.textViewLoadWaitCustomerDetail2);
        // The loaded PKCMD39CB data is never read in the callback; completion only triggers the
        // countdown and the call details.
        LoadSqlConfig39 loadSqlConfig39 = new LoadSqlConfig39(getActivity());
        loadSqlConfig39.forceLoad();
        loadSqlConfig39.registerListener(0, new Loader.OnLoadCompleteListener<PKCMD39CB>() {
            @Override
            public void onLoadComplete(Loader<PKCMD39CB> loader, PKCMD39CB data) {
                if (mCmdOrder == (byte) 0xA2) {
                    short countDown = MAX_CNT_TIME;
                    if (orderCmdA2 == null) {
                        Log.log(getClass(), "..콜은 왔지만 0xA2전문이 없습니다 ::");
                    } else {
                        // The packet's display interval replaces the 10-second default; when the
                        // packet is missing, the default stays.
                        countDown = orderCmdA2.getIntervalCallDisplay();
                    }
                    Log.log(getClass(), "countDown: " + countDown);
                    // one stack entry per second of the accept countdown, plus two spare ticks
                    mStackCountDown.clear();
                    // Example: an interval of 10 pushes 0..11. The first tick shows 11, later
                    // ticks come a second apart, 0 shows at 11 s, and the timeout fires 1.5 s
                    // after that.
                    for (int ii = 0; ii < countDown + 2; ii++) {
                        mStackCountDown.push(ii);
                    }
                    // A rebuilt view restarts the countdown in place of the running one.
                    mHANDLER.removeCallbacks(mRunnableCountDown);
                    // The first tick is posted with no delay, so the top number appears at once.
                    if (!isAnswered) mHANDLER.post(mRunnableCountDown);
                    doCallMovePositionA2(paramCmdStr);
                    if (isRotate) return;
                    btn_carState.setVisibility(View.GONE);
                }
            }
        });

        RelativeLayout layout = (RelativeLayout) getView().findViewById(R.id.bg_alpha);
        // Overlay darkness follows the saved brightness step: below 1 gives the most opaque black
        // (alpha bb), 1 gives 88, 2 gives 44, and 3 or more gives a fully transparent overlay.
        int step = UTILConfig.getSaveMain_Bright(getContext());
        Log.log(getClass(), "111 step: " + step);
        if (step < 1) {
            layout.setBackgroundColor(Color.parseColor("#bb000000"));
        } else if (step < 2) {
            layout.setBackgroundColor(Color.parseColor("#88000000"));
        } else if (step < 3) {
            layout.setBackgroundColor(Color.parseColor("#44000000"));
        } else {
            layout.setBackgroundColor(Color.parseColor("#00000000"));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Each cleanup step has its own try, so a failure in one still lets the others and
        // super.onDestroy run. Clearing mHANDLER with a null token also drops any pending close or
        // delayed tick.
        try {
            if (mTimer != null) {
                mTimer.cancel();
                mTimer = null;
            }
        } catch (Exception e) {
            Logging.TraceLog(getClass(), "Except 83" + e.getMessage());
        }

        try {
            if (mHANDLER != null) {
                mHANDLER.removeCallbacks(mRunnableCountDown);
                mHANDLER.removeCallbacks(mRunnableClose);
                mHANDLER.removeCallbacksAndMessages(null);
            }
            if (mRunnableCountDown != null) {
                mRunnableCountDown = null;
            }
            if (mRunnableClose != null) {
                mRunnableClose = null;
            }

        } catch (Exception e) {
            Logging.TraceLog(getClass(), "Except 84" + e.getMessage());
        }
        try {
            if (mSoundManager != null) {
                mSoundManager.free();
                mSoundManager = null;
            }
        } catch (Exception e) {
            Logging.TraceLog(getClass(), "Except 88" + e.getMessage());
        }
        super.onDestroy();
    }

    /**
     * Each tick schedules the next one before popping. With more than one entry left it waits 1 s,
     * and with exactly one it waits 1.5 s. On an empty stack it stops the handler and requests the
     * timeout instead of popping.
     */
    private void doCountDownAcceptMaxTime() {
        Log.log(getClass(), "444 mStackCountDown: " + mStackCountDown);
        Log.log(getClass(), "444 mStackCountDown.size(): " + mStackCountDown.size());
        Log.log(getClass(), "444 mStackCountDown.isEmpty(): " + mStackCountDown.isEmpty());
        if (mStackCountDown != null && mStackCountDown.size() == 1) {
            mHANDLER.postDelayed(mRunnableCountDown, 1500);
        } else if (mStackCountDown == null || mStackCountDown.size() < 0 || mStackCountDown.isEmpty()) {
            // removeCallbacksAndMessages(null) also clears every other pending runnable on
            // mHANDLER, including a scheduled close.
            if (mHANDLER != null && mRunnableCountDown != null) {
                mHANDLER.removeCallbacks(mRunnableCountDown);
                mHANDLER.removeCallbacksAndMessages(null);
            }
            // The timeout message makes APPOnHandlerEvent speak a notice and reject the call with
            // STATE_TIMEOVER.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    getmHandler().sendEmptyMessage(EVT_STEP_TIMEOUT_CLOSE);
                }
            });
            return;
        } else {
            mHANDLER.postDelayed(mRunnableCountDown, 1000);
        }
        // The popped value decides the number shown, so a refilled stack restarts the display from
        // its new top.
        mSecondsLeft = mStackCountDown.pop();
        Log.i(TAG, "444 mSecondsLeft: "+mSecondsLeft );
        if (mSecondsLeft >= 0) {
        }
        // The accept button's label becomes the accept word followed by the remaining count.
        UI.bindButtonText(getView(), R.id.sectionButtonAccept, "수락 " + mSecondsLeft);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Parses a 0x13 packet and finds both the car state saved for the active user and the state
     * the server sent. Each code is mapped to EnumCarState by a linear search that falls back to
     * CAR_STATE_DEFAULT when no code matches. The branches that compare the two states only log;
     * nothing is changed or sent.
     */
    private void doReportCheckUNload(byte cmdCode, byte[] buffer, String jsonString) {
        DAOUser daoUser = DAOUser.queryActivateUser(getActivity());
        Gson gson = new Gson();
        PKCMD13CB cmd = gson.fromJson(jsonString, PKCMD13CB.class);
        Log.log(getClass(), "0x13....#################################################");
        Log.log(getClass(), "0x13...[" + jsonString + "]");
        Log.log(getClass(), "0x13...0x01이 아니면 모두 정지유저임\n[.." + cmd.getUserState() + "]");
        Log.log(getClass(), "0x13...getAllocIndex()\t[.." + cmd.getAllocIndex() + "]");
        Log.log(getClass(), "0x13...서버에서 내려준상태 cmd.getCarstate()\t[.." + cmd.getCarstate() + "]");
        Log.log(getClass(), "0x13...현재 디비에 저장된 카스테이트 \t[.." + daoUser.getCarState() + "]");
        int iValue = daoUser.getCarState();
        EnumCarState carStateNODb = EnumCarState.CAR_STATE_DEFAULT;
        EnumCarState carStateNOSERVER = EnumCarState.CAR_STATE_DEFAULT;
        EnumCarState[] enumStates = EnumCarState.values();
        for (EnumCarState state : enumStates) {
            if (state.getCode() == iValue) {
                carStateNODb = state;
                break;
            }
        }
        enumStates = EnumCarState.values();
        for (EnumCarState state : enumStates) {
            if (state.getCode() == cmd.getCarstate()) {
                carStateNOSERVER = state;
                break;
            }
        }
        Log.log(getClass(), "0x13...내상태 \t[.." + carStateNODb + "]");
        Log.log(getClass(), "0x13...서버상태  \t[.." + carStateNOSERVER + "]");
        if (carStateNOSERVER.getCode() == EnumCarState.CAR_STATE_TMPCAR.getCode()) {
            Log.log(getClass(), "...서버가 빈차이고..");
            if (carStateNODb.getCode() == EnumCarState.CAR_STATE_ONDRIVE.getCode()) {
                Log.log(getClass(), "...내가 운전중이면...하차다..");

            } else {
                if (carStateNODb.getCode() != EnumCarState.CAR_STATE_TMPCAR.getCode()) {

                }
            }
        } else if (carStateNOSERVER.getCode() == EnumCarState.CAR_STATE_ONDRIVE.getCode()) {
            if (carStateNODb.getCode() == EnumCarState.CAR_WAIT_LOAD.getCode()) {
                Log.log(getClass(), "...내가   승차대기중이고 서버거 승차면 승차한다.");
            }

        } else if (carStateNOSERVER.getCode() == EnumCarState.CAR_WAIT_LOAD.getCode()) {

        }
    }

    @Override
    public void APPOnReceivePacket(byte cmdCode, byte[] buffer, String jsonString) {
        if (cmdCode != 0x13 && cmdCode != 0x31) {
            Log.w(getClass(), "APPOnReceivePacket [" + cmdCode + "] jsonString " + jsonString);
        }
        if (getView() == null) {
            return;
        }
        switch (cmdCode) {
            case (byte) 0xA4: {
                Log.log(getClass(), "fff...0xA4: " + failNoticeCount);
                Gson gson = new Gson();
                PRCMDA4 prcmda4 = gson.fromJson(jsonString, PRCMDA4.class);
                Log.log(getClass(), "...0xA4 getCallResult: " + prcmda4.getCallResult());
                Log.log(getClass(), "...0xA4 toString: " + prcmda4.toString());
                // Result 3 is the only 0xA4 result acted on; the FragmentCallFail dialog it opens
                // closes this screen through EVTOnDismiss when dismissed.
                if (prcmda4.getCallResult() == 3) {
                    // failNoticeCount makes sure the failure dialog is shown only once per fragment,
                    // even if result 3 repeats.
                    if (failNoticeCount == 0) {
                        Log.log(getClass(), "콜 실패 ");
                        UTILConfig.bringBackForeGroundPower(getActivity());
                        FragmentManager fm = getActivity().getSupportFragmentManager();
                        try {
                            FragmentTransaction fragmentTransaction = fm.beginTransaction();
                            // Any earlier FragmentCallFail is removed and the back stack popped
                            // before the new dialog is added. The finally block still shows and
                            // counts the new dialog when that removal throws.
                            Fragment prev = fm.findFragmentByTag("FragmentCallFail");
                            if (prev != null) {
                                fragmentTransaction.remove(prev);
                                fragmentTransaction.commitAllowingStateLoss();
                                fm.popBackStack();
                            }
                        } catch (Exception inner) {
                            Logging.TraceLog(getClass(), "Except 92" + inner.getMessage());
                        } finally {
                            FragmentCallFail fcf = FragmentCallFail.newInstance(getString(R.string.text_call_fail_reason));
                            fcf.show(fm, "FragmentCallFail");
                            fcf.setEvtOnDialogListener(this);
                            failNoticeCount = failNoticeCount + 1;
                        }
                    }
                }
            }
            break;
            // This case has no break, so it continues into the empty default before the break
            // below.
            case (byte) 0x13: {
                doReportCheckUNload(cmdCode, buffer, jsonString);
            }
            default: {
            }
            break;
        }
    }

    /**
     * Reparses the argument JSON as PRCMDA2 and fills the screen with the distance and minutes,
     * the pickup place and the optional destination, each font scaled by the destination's
     * presence and length. On first display it also speaks a prompt. Text sizes are read from the
     * views just before scaling, and a rebuilt layout starts from its inflated sizes, so each
     * layout is scaled once.
     */
    private void doCallMovePositionA2(String jsonString){
        Log.log(getClass(), "jsonString: " + jsonString);

        Gson gson = new Gson();
        PRCMDA2 prcmdA2 = gson.fromJson(jsonString, PRCMDA2.class);
        Log.log(getClass(), " prcmd.getAllocationType() " + prcmdA2.getAllocationType());
        int distanceWithPassenger = prcmdA2.getDistanceWithPassenger();
        // A zero distance hides the distance line, but the text below is still bound to it.
        if (distanceWithPassenger == 0) {
            UI.bindViewVisibility(getView(), R.id.textViewTopUserDistance, View.GONE);
        }
        String dis = "";
        // estimated minutes to reach the passenger, derived from the distance in metres
        int caltime = 0;
        // Worked values: 50 m is shown as 100 m and 1 minute, and 300 m gives 3 minutes. 1500 m
        // gives 3 + 1500 / 500 = 6 minutes by integer division. Zero or negative distances keep 0
        // minutes.
        if (distanceWithPassenger >= 1 && distanceWithPassenger <= 100) {
            caltime = 1;
            distanceWithPassenger = 100;
        } else if (distanceWithPassenger > 100 && distanceWithPassenger <= 500) {
            caltime = 3;
        } else if (distanceWithPassenger > 500) {
            caltime = 3 + distanceWithPassenger / 500;
        }
        // Above 1000 m the distance is shown in km with two decimals (1500 gives 1.50km);
        // otherwise it is shown in whole metres.
        if (distanceWithPassenger > 1000) {
            dis = String.format("예상 %.2fkm / %d분", distanceWithPassenger / 1000f, caltime);
        } else {
            dis = String.format("예상 %dm / %d분", distanceWithPassenger, caltime);
        }
        UI.bindButtonText(getView(), R.id.textViewTopUserDistance, dis);
        // The tag starts false and becomes true only where a destination string is assigned; it is
        // read back below as a boolean to pick the layout.
        textViewDestinationAdd.setTag(false);
        float oldTextSizeCall = textViewTopAddress.getTextSize();
        float oldTextSizeDes = textViewDestinationAdd.getTextSize();
        String callPlace = "";
        if (prcmdA2.getCallplace() != null) {
            callPlace = UTILString.getStringEUCKx67x68x69(prcmdA2.getCallplace());
            Logging.TraceLog(getClass(), "placeCustomer " + callPlace);
        }
        String destination = null;
        int addressScaleIndex = 0;
        int destinationScaleIndex = 2;
        if (prcmdA2.getDestinationdestination() != null) {
            destination = UTILString.getStringEUCKx67x68x69(prcmdA2.getDestinationdestination());
            Log.log(getClass(), ".PRCMDA2.targetName " + destination);
            UI.bindButtonText(getView(), R.id.textViewDestinationAdd, String.format("%s ", destination));
            textViewDestinationAdd.setTag(true);
        } else if (prcmdA2.getDestinationdestination() != null) {
            textViewDestinationAdd.setTag(true);
            destination = UTILString.getStringEUCKR(prcmdA2.getDestinationdestination());
            Log.log(getClass(), ".PRCMDA2.getTargetAddress " + destination);
        } else if(prcmdA2.getDestinationdestination() != null&& prcmdA2.getDestinationdestination()!= null){
            destination = String.format("%s, %s", UTILString.getStringEUCKR(prcmdA2.getDestinationdestination()), UTILString.getStringEUCKx67x68x69(prcmdA2.getDestinationdestination()));
            Log.log(getClass(), ".PRCMDA2//B7.getTargetAddress " + destination);
            UI.bindButtonText(getView(), R.id.textViewDestinationAdd, String.format("%s ", destination));
            textViewDestinationAdd.setTag(true);
        }
        boolean isDestination = (boolean) textViewDestinationAdd.getTag();
        Logging.TraceLog(getClass(), "isDestination: " + isDestination);
        if (isDestination) {
            UI.bindViewVisibility(getView(), R.id.llDestinationAdd, View.VISIBLE);
            Log.log(getClass(), "PRCMDA2//B7.length " + textViewDestinationAdd.getText().length());
            // destination is non-null whenever isDestination is true, since the tag is set true
            // only together with an assignment to it.
            if (destination.length() > 10) {
                if(destination.length() > 20){
                    addressScaleIndex = 0;
                    destinationScaleIndex = 0;
                }else{
                    destinationScaleIndex = 1;
                    addressScaleIndex = 0;
                }
            }
        } else {
            UI.bindViewVisibility(getView(), R.id.llDestinationAdd, View.GONE);
            addressScaleIndex = 1;
            destinationScaleIndex = 0;
        }
        // addressScaleIndex is only ever 0 or 1, and destinationScaleIndex only 0, 1 or 2, so
        // only the first three scale factors are used. With no destination the pickup address is
        // enlarged by 1.3. Destinations up to 10 characters get 1.5, 11 to 20 get 1.3, and longer
        // ones keep their size.
        float[] fs = {1.0f, 1.3f, 1.5f, 1.5f, 1.5f, 1.5f};
        textViewTopAddress.setTextSize(TypedValue.COMPLEX_UNIT_PX, oldTextSizeCall * fs[addressScaleIndex]);
        textViewTopAddress.setText(callPlace);

        textViewDestinationAdd.setTextSize(TypedValue.COMPLEX_UNIT_PX, oldTextSizeDes * fs[destinationScaleIndex]);
        textViewDestinationAdd.setText(destination);

        if (isRotate) return;
        try {
            // For speech the place text is trimmed. Everything up to the first K is dropped when K
            // is not the first character, then anything from 직선거리 on is cut; abcKxyz직선거리9 becomes
            // xyz. An empty result is replaced by a fixed phrase, and any exception falls back to
            // the question alone.
            int a1 = callPlace.indexOf("K");
            Log.log(getClass(), "a1: " + a1);
            if (a1 > 0) {
                callPlace = callPlace.substring(a1 + 1);
            }
            a1 = callPlace.indexOf("직선거리");
            if (a1 >= 0) {
                callPlace = callPlace.substring(0, a1);
            }
            Log.log(getClass(), "placeCustomer.length(): " + callPlace.length());
            if (callPlace.length() == 0) {
                callPlace = "고객 위치입니다.";
            } else {
                if (callPlace.length() > 10) {
                }
            }
            getmListener().OnFragmentTTSSpeak("콜 받으시겠습니까? " + callPlace);
            Logging.TraceLog(getClass(), "콜 받으시겠습니까? " + callPlace);
        } catch (Exception e) {
            getmListener().OnFragmentTTSSpeak("콜 받으시겠습니까?");
            Logging.TraceLog(getClass(), "onReceive OnFragmentTTSSpeak Except " + e.getMessage());
        }

    }


    /**
     * Last value popped from the countdown stack; it starts at MAX_CNT_TIME + 1 = 11 and is
     * overwritten by the first tick.
     */
    private int mSecondsLeft = MAX_CNT_TIME + 1;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_middleAddress:
            case R.id.sectionButtonAccept: {
                Logging.TraceLog(getClass(), "onClick ..PKCMDA2 sectionButtonAccept 수락  ");
                // Accepting sends the RECOG_OK id, which APPOnHandlerEvent handles by calling
                // exeAcceptCallAlloc and speaking a confirmation. A return to the main screen is
                // also scheduled on mHANDLER for 24 seconds later.
                getmHandler().sendEmptyMessage(ENRecogNation.RECOG_OK.getnId());
                mHANDLER.postDelayed(mRunnableClose, 24000);
                view.setFocusable(false);
            }
            break;
            case R.id.sectionButtonReject: {
                Logging.TraceLog(getClass(), "onClick ..PKCMDA2 sectionButtonReject 거절 ");
                FragmentManager fm = getActivity().getSupportFragmentManager();
                // Rejecting only opens a confirmation dialog. The reject is sent when
                // CrayonEventDialogFra sees its OK button, and its cancel button leaves the
                // countdown running.
                FraDialogConfirmAllocCancel allocCancel = FraDialogConfirmAllocCancel.showDialogProgress(fm, getString(R.string.text_alert_ask_alloc_reject));
                allocCancel.setFraDialogEventListener(this);
                view.setFocusable(false);
            }
            break;
            case R.id.textViewToPAllocSuccMsgButtonClose: {
                UI.bindViewVisibility(getView(), R.id.textViewToPAllocSuccMsgLayout, View.GONE);
            }
            break;
            case R.id.btn_carState: {
                // The stored car state is only logged. The second listener passed to UI.showAlert
                // closes this screen, and the first does nothing.
                DAOUser daoUser = DAOUser.queryActivateUser(getActivity());
                Logging.TraceLog(getClass(), "onClick 차량상태확인 0x13...현재 디비에 저장된 카스테이트 \t[.." + daoUser.getCarState() + "]");
                UI.showAlert(mContext, "알림", "" + "메인으로 돌아가시겠습니까?", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mHANDLER.post(mRunnableClose);
                    }
                });
            }
            break;
        }
    }

    /**
     * Stops the countdown, dismisses any earlier wait dialog, and sends a PRCMDA2CB with the
     * offer's allocation index and SATE_CALL_OK through the remote service.
     * EVT_STEP2_WAIT_ALLCATION then shows the wait dialog. isAnswered and the disabled controls
     * are set after the try, so they apply even when building or sending throws.
     */
    private void exeAcceptCallAlloc() {
        Log.log(getClass(), "88888 exeAcceptCallAlloc");
        try {
            if (mHANDLER != null && mRunnableCountDown != null) {
                mHANDLER.removeCallbacks(mRunnableCountDown);
                // With a null token this removes every pending runnable and message on mHANDLER,
                // not only the countdown.
                mHANDLER.removeCallbacksAndMessages(null);
            }
            FragmentManager fm = getActivity().getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fm.beginTransaction();
            Fragment dialog = fm.findFragmentByTag("FraDialogWaitAlloc");
            if (dialog != null && dialog instanceof FraDialogWaitAlloc) {
                ((FraDialogWaitAlloc) dialog).dismissAllowingStateLoss();
                fragmentTransaction.remove(dialog);
                fragmentTransaction.commitAllowingStateLoss();
            }
            Log.log(getClass(), ">>>PKCMDA2 콜들어온거 orderCmd  " + orderCmdA2);
            Log.log(getClass(), ">>>PKCMDA2 콜들어온거 orderCmdA2  " + orderCmdA2.getAllocindex());
            PRCMDA2CB cmd = new PRCMDA2CB();
            cmd.setAllocindex(orderCmdA2.getAllocindex());
            cmd.setCallstate(ENUMCallState.SATE_CALL_OK.getCode());
            byte[] resultBytes = cmd.composePacketByOder(getActivity(), null);
            getRemoteServiceListener().RemoteServiceDirectSend(resultBytes);
            Logging.TraceLog(getClass(), "[sendA2]");
            Log.log(getClass(), "...PKCMDA2 send " + new Gson().toJson(cmd));
            getmHandler().sendEmptyMessage(EVT_STEP2_WAIT_ALLCATION);
        } catch (Exception e) {
            Log.log(getClass(), ">>> 콜들어온거 수락 오류발생 " + e.getMessage());
        }

        isAnswered = true;
        ll_middleAddress.setEnabled(false);
        btnButtonAccept.setEnabled(false);
        btnButtonReject.setEnabled(false);
    }

    /**
     * Sends the same answer packet as accept but with the given reason code: STATE_CALL_REJECT for
     * a confirmed reject, or STATE_TIMEOVER when the countdown runs out. The close is posted one
     * second later, after the handler was cleared, so that clearing does not remove it.
     */
    private void exeRejectCallAlloc(ENUMCallState mReason) {
        Logging.TraceLog(getClass(), "[exeRejectCallAlloc]: " + mReason.getCode());
        try {
            FragmentManager fm = getActivity().getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fm.beginTransaction();
            Fragment dialog = fm.findFragmentByTag("FraDialogWaitAlloc");
            if (dialog != null && dialog instanceof FraDialogWaitAlloc) {
                ((FraDialogWaitAlloc) dialog).dismissAllowingStateLoss();
                fragmentTransaction.remove(dialog);
                fragmentTransaction.commitAllowingStateLoss();
            }
            Log.log(getClass(), ">>>PKCMDA2 콜들어온거 orderCmdA2  " + Integer.toHexString(orderCmdA2.getOrderCode()));
            Log.log(getClass(), ">>>PKCMDA2 콜들어온거 orderCmdA2  " + orderCmdA2);
            Log.log(getClass(), ">>>PKCMDA2 콜들어온거 orderCmdA2  " + orderCmdA2.getAllocindex());
            if (mHANDLER != null && mRunnableCountDown != null) {
                // The handler is cleared only while the countdown runnable still exists, that is,
                // before onDestroy nulled it.
                mHANDLER.removeCallbacksAndMessages(null);
            }
            PRCMDA2CB cmd = new PRCMDA2CB();
            cmd.setAllocindex(orderCmdA2.getAllocindex());
            cmd.setCallstate(mReason.getCode());
            byte[] resultBytes = cmd.composePacketByOder(getActivity(), null);
            getRemoteServiceListener().RemoteServiceDirectSend(resultBytes);
            Log.log(getClass(), "...PKCMDA2 reject " + new Gson().toJson(cmd));
            Logging.TraceLog(getClass(), "[send A2]");
        } catch (Exception e) {
            Log.log(getClass(), "...PKCMDA2 reject e " + e.getMessage());
        }
        if (getActivity() != null && mHANDLER != null) {
            mHANDLER.postDelayed(mRunnableClose, 1000);
            Log.log(getClass(), "[exeRejectCallAlloc] mRunnableClose: ");
        }
        isAnswered = true;
        ll_middleAddress.setEnabled(false);
        btnButtonAccept.setEnabled(false);
        btnButtonReject.setEnabled(false);
    }


    @Override
    public void APPOnHandlerEvent(Message msg) {
        if (msg.what == ENRecogNation.RECOG_OK.getnId()) {
            exeAcceptCallAlloc();
            if (getmListener() != null) {
                String speech = String.format("%s", "수락하셨습니다");
                getmListener().OnFragmentTTSSpeak(speech);
            }
        } else if (msg.what == ENRecogNation.RECOG_NO.getnId()) {
            if (getmListener() != null) {
                String speech = String.format("%s ", "거절 하셨습니다");
                getmListener().OnFragmentTTSSpeak(speech);
            }
            exeRejectCallAlloc(ENUMCallState.STATE_CALL_REJECT);
        } else if (msg.what == EVT_STEP_TIMEOUT_CLOSE) {
            // The timeout notice is spoken on the UI thread, while the reject with STATE_TIMEOVER
            // runs directly on the current thread.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (getmListener() != null) {
                        Log.log(getClass(), "콜 수락 시간이 초과됐습니다.");
                        String speech = String.format("%s ", "콜 수락 시간이 초과됐습니다.");
                        getmListener().OnFragmentTTSSpeak(speech);
                    }
                }
            });
            exeRejectCallAlloc(ENUMCallState.STATE_TIMEOVER);
       } else if (msg.what == EVT_STEP2_WAIT_ALLCATION) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Exceptions while showing the wait dialog are caught and logged, after
                        // the answer packet has already gone out.
                        exeShowDialogWaitCallResult();
                    } catch (Exception e) {
                        Logging.TraceLog(getClass(), "APPOnHandlerEvent thread EVT_STEP2_WAIT_ALLCATION Except " + e.getMessage());
                    }
                }
            });
        }
    }

    /**
     * The wait dialog is not cancelable and is tagged FraDialogWaitAlloc, the tag both answer
     * methods search to dismiss it. Its dismiss and cancel events come back to EVTOnDismiss and
     * EVTOnCancel here.
     */
    private void exeShowDialogWaitCallResult() {
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FraDialogWaitAlloc dialogWaitAlloc = FraDialogWaitAlloc.newInstance();
        dialogWaitAlloc.setCancelable(false);
        dialogWaitAlloc.show(fragmentManager, "FraDialogWaitAlloc");
        dialogWaitAlloc.setEvtOnDialogListener(FragmentCallConfrim.this);
    }


    /**
     * The close runnable posted by the reject, timeout, fail, car-state and dialog paths; it runs
     * exeCloseFragmentBack.
     */
    private Runnable mRunnableClose = new Runnable() {
        @Override
        public void run() {
            exeCloseFragmentBack();
        }
    };
    static final int EVT_CLOSE = 0xff01;

    /**
     * Created with the no-argument Handler constructor, so it runs on the looper of the thread
     * that builds the fragment. Countdown ticks, closes and the EVT_CLOSE message all go through
     * it.
     */
    Handler mHANDLER = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == EVT_CLOSE) {
                try {
                    if (getActivity() != null) {
                        mHANDLER.post(mRunnableClose);
                    }
                } catch (Exception e) {
                    Logging.TraceLog(getClass(), "Except 89" + e.getMessage());
                }
            }
        }
    };


    /**
     * Removes a fragment tagged FragmentUIMain, if present, and pops the back stack, then replaces
     * the container with a new FragmentUIMain. Commits allow state loss, so they do not throw
     * after the activity saved its state. On any exception the listener is asked to handle a back
     * press instead.
     */
    private void exeCloseFragmentBack() {
        try {
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            Fragment prev = fragmentManager.findFragmentByTag("FragmentUIMain");
            Log.log(getClass(), "prev: " + prev);
            if (prev != null) {
                fragmentTransaction.remove(prev);
                fragmentTransaction.commitAllowingStateLoss();
                fragmentManager.popBackStack();
            }
            fragmentManager.beginTransaction().replace(R.id.container, FragmentUIMain.newInstance(), FragmentUIMain.class.getName()).commitAllowingStateLoss();
            Log.log(getClass(), "..백그라운드로 가서 콜을 받고/혹은 폰락을 걸고 콜을 받고 백그라운드에서 Fragment전환이 허용되지 않기 때문에해당 MainActivity를 새로 띄운다..");
        } catch (Exception e) {
            Log.log(getClass(), "닫기 오류: " + e.getMessage());
            Logging.TraceLog(getClass(), "닫기 오류: " + e.getMessage());
            if (getmListener() != null) {
                getmListener().OnFragmentOnBackPressString();
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {


    }

    @Override
    public boolean APPOnBackPressed() {
        return true;
    }

    @Override
    public void CrayonEventDialogFra(Fragment fragment, View v, int viewId, Object obj) {
        if (fragment == null) return;
        Log.log(getClass(), "..fucker CrayonEventDialogFra " + fragment);
        if (fragment instanceof FraDialogConfirmAllocCancel) {
            if (viewId == R.id.buttonConfirmCancel) {

            } else if (viewId == R.id.buttonConfirmOK) {
                getmHandler().sendEmptyMessage(ENRecogNation.RECOG_NO.getnId());
            }
        }
    }

    @Override
    public void EVTOnDismiss(FragmentDRoot fra, ENUICallCmd callCmd) {
        Log.log(getClass(), "EVTOnDismiss callCmd " + callCmd);
        if (fra instanceof FraDialogReputaion) {
            mHANDLER.post(mRunnableClose);
        } else if (fra instanceof FraDialogCallCancel) {
            if (callCmd != null) {
                Log.log(getClass(), " ENUICallCmd " + callCmd);
                if (callCmd.getnId() == ENUICallCmd.CMD_CALL_CANCEL_CLOSE.getnId()) {

                } else if (callCmd.getnId() == ENUICallCmd.CMD_CALL_CANCEL_REPORT.getnId()) {
                    mHANDLER.post(mRunnableClose);
                }
            }
        } else if (fra instanceof FraDialogWaitAlloc) {
            Log.log(getClass(), " FraDialogWaitAlloc callCmd " + callCmd);
            if (callCmd != null) {
                Log.log(getClass(), " callCmd.getnId " + callCmd.getnId());
                if (callCmd.getnId() == ENUICallCmd.CMD_ALLOC_SUCCESS.getnId()) {
                    Log.log(getClass(), "############# CMD_ALLOC_SUCCESS callCmd " + callCmd);
                } else if (callCmd.getnId() == ENUICallCmd.CMD_ALLOC_FAIL.getnId()) {
                    Log.log(getClass(), "############# CMD_ALLOC_FAIL callCmd " + callCmd);
                    mHANDLER.post(mRunnableClose);
                }
            } else {
                mHANDLER.postDelayed(mRunnableClose, 15000);
            }
        } else if (fra instanceof FragmentCallFail) {
            mHANDLER.post(mRunnableClose);
        }
    }


    @Override
    public void EVTOnCancel(FragmentDRoot fra) {
        Log.log(getClass(), "....EVTOnCancel..." + fra.toString());
        if (fra instanceof FraDialogReputaion) {
            getActivity().onBackPressed();
        } else if (fra instanceof FraDialogWaitAlloc) {
            mHANDLER.post(mRunnableClose);
        }
    }

    @Override
    public void APPAlertUISate(String command) {
        super.APPAlertUISate(command);
        try {
            Log.log(getClass(), "..APPAlertUISate##################  ");
            Log.log(getClass(), "..접속 상태 가져오기 " + command);
            Gson gson = new Gson();
            ItemSateRoot sateRoot = gson.fromJson(command, ItemSateRoot.class);
            if (sateRoot.getState() == ENUiSate.UISATE_CONNECT.getSateRoot().getState()) {
                Log.log(getClass(), "..UISATE_CONNECT  " + command);
            } else if (sateRoot.getState() == ENUiSate.UISATE_DISCONNECT.getSateRoot().getState()) {
                Log.log(getClass(), "..UISATE_DISCONNECT  " + command);
            }
        } catch (Exception e) {
            Log.log(getClass(), "..접속 상태 가져오기 결과 오류" + e.getMessage());
        }
    }

}
