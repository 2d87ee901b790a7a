/*
 * Drives the taxi driver's main screen: it shows the driver's current car state, wait-queue number
 * and centre name, and turns button taps and server packets into state changes. Each state change
 * follows the same order: write the new state to the local user record through DAOUser, redraw the
 * screen with doUpdateStateByCarStae, then, where needed, build a packet and hand it to the remote
 * service listener. Incoming packets arrive through APPOnReceivePacket and feed the same redraw
 * path, so local writes and server replies meet on one display. The static MyApplication.mCarStae,
 * the buttonCallWait tag (null, or the held wait number) and oldwaitnumber carry state between
 * these paths.
 */
package com.teltatra.javataxi.hanok.fra;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.log.Log;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.teltatra.javataxi.hanok.ActivityIntro;
import com.teltatra.javataxi.hanok.MyApplication;
import com.teltatra.javataxi.hanok.R;
import com.teltatra.javataxi.hanok.item.ENUMLeftMenu;
import com.teltatra.javataxi.hanok.item.ItemCallColor;
import com.teltatra.javataxi.hanok.item.ItemCenter;
import com.teltatra.javataxi.hanok.item.ItemWaitZone;
import com.teltatra.javataxi.hanok.item.UISateDisplay;
import com.teltatra.javataxi.hanok.item.http.ItemHttpDriverInfo;
import com.teltatra.javataxi.hanok.item.http.ItemProfile;
import com.teltatra.javataxi.hanok.libaidlservice.crayon.aidl.service.GPSManager;
import com.teltatra.javataxi.hanok.libaidlservice.crayon.dao.DAOUser;
import com.teltatra.javataxi.hanok.libaidlservice.crayon.packet.PKCMD31;
import com.teltatra.javataxi.hanok.libaidlservice.crayon.packet.PKCMD40CB;
import com.teltatra.javataxi.hanok.libaidlservice.crayon.packet.PKCMD41;
import com.teltatra.javataxi.hanok.libaidlservice.crayon.packet.PKCMD41CB;
import com.teltatra.javataxi.hanok.libaidlservice.crayon.packet.PKCMDA1;
import com.teltatra.javataxi.hanok.libaidlservice.crayon.packet.PKService;
import com.teltatra.javataxi.hanok.libaidlservice.crayon.packet.PRCMD75;
import com.teltatra.javataxi.hanok.libaidlservice.crayon.packet.data.ENUiSate;
import com.teltatra.javataxi.hanok.libaidlservice.crayon.packet.data.EnumCarState;
import com.teltatra.javataxi.hanok.libaidlservice.crayon.packet.data.ItemSateRoot;
import com.teltatra.javataxi.hanok.util.UI;
import com.teltatra.javataxi.hanok.view.FraDialogFirst;
import com.google.gson.Gson;
import com.kakao.sdk.navi.NaviClient;
import com.kakao.sdk.navi.model.CoordType;
import com.kakao.sdk.navi.model.Location;
import com.kakao.sdk.navi.model.NaviOption;
import com.ncorti.slidetoact.SlideToActView;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import util.Logging;
import util.UTILConfig;

/**
 *
 * <pre>
 * <b> 메인 화면 </b>
 * </pre>
 *
 */
public class FragmentUIMain extends FragmentRoot implements View.OnClickListener,
        FragmentMsgList.OnMsgListCloseListener, View.OnLongClickListener{

    private String TAG = FragmentUIMain.class.getName();

    /**
     * Debounce window in milliseconds for onClick; any tap that comes within this time of the last
     * accepted tap is dropped.
     */
    private final static long MIN_CLICK_INTERVAL = 2000;

    /**
     * Keys for the auto-login flag that both logoff paths put on the intent to ActivityIntro, once
     * as a direct extra and once inside a nested bundle.
     */
    public static final String PARAM_AUTOLOGIN = "autologinparam";
    public static final String PARAM_AUTOLOGIN_BUNDLE = "autologinparambundle";

    /**
     * Wait number last shown by exeSetWaitData; it starts at -1, so the first positive number from
     * a 0x75 packet always counts as new and can beep.
     */
    private int oldwaitnumber = -1;
    /**
     * How many 0x75 packets in a row have carried the same wait number; the 0x75 handler uses it
     * to hold back repeated beeps and toasts.
     */
    private int repeatCount = 0;
    private int hValue = 0;
    /**
     * Wait number from the previous 0x75 packet, compared with the next one to drive repeatCount.
     */
    private int lastReceivedWaitNumber = 0;
    /**
     * Wait-zone name, queue number and the layout that holds them; the layout is hidden on
     * creation and when a wait is released, and shown by exeSetWaitData.
     */
    private TextView tx_waitArea;
    private TextView tx_waitCnt;
    private RelativeLayout rr_waitLayout;

    /**
     * Black overlay whose alpha the brightness bar sets to dim the screen; a lower bar value gives
     * a darker overlay.
     */
    private RelativeLayout bg_alpha;
    private SeekBar sb_bright;

    /**
     * Counts calls to doUpdateStateByCarStae in a row that found no matching display entry; after
     * 8 such calls it raises a toast and resets.
     */
    private int stateErrCnt = 0;

    String tmpCarStae = "";
    String tmpSp = "";
    /**
     * Set to "1" or "0" by the forced toggle in doChangeHolyDay, matching the direction chosen.
     */
    String msrChange = "";

    private TextView textMainState;
    /**
     * First-notice dialog; the null check in checkNotiPopUp uses this field so that the dialog
     * opens at most once while this instance lives.
     */
    private FraDialogFirst mFraDialogEdit;

    /**
     * Timer fields that onDestroy cancels and clears if they are set.
     */
    private TimerTask timeFist;
    private Timer timer;

    private final Handler handler = new Handler();

    private TextView tv_center_title;

    /**
     * Car-state choices for the forced-state dialog, built only in debug builds, in the same order
     * as EnumCarState.values() so that a list index maps straight to an enum value.
     */
    private ArrayAdapter<String> adapter;

    /**
     * Builds the fragment with an empty argument bundle and turns on instance retention, so its
     * fields outlive configuration changes.
     */
    public static FragmentUIMain newInstance() {
        FragmentUIMain fragment = new FragmentUIMain();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        fragment.setRetainInstance(true);
        return fragment;
    }

    public FragmentUIMain() {
    }

    /**
     * Stores the shared display state text under "CarStae" so that onCreate can restore it into
     * MyApplication.mCarStae after the process is recreated.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        Log.log(getClass(), "onSaveInstanceState: " + outState);
        super.onSaveInstanceState(outState);

        outState.putString("CarStae", MyApplication.mCarStae);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logging.TraceLog(getClass(), "UIMAIN onCreate " + savedInstanceState);

        // Only a recreated fragment has saved state; on a first creation the static value stays as
        // it is.
        if( savedInstanceState != null ) {
            MyApplication.mCarStae = savedInstanceState.getString("CarStae");
        }

        setRetainInstance(true);

        Log.log(getClass(), "RemoteServiceGetInter: " + getRemoteServiceListener().RemoteServiceGetInter());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_uimain, container, false);
    }

    /**
     * Cancels the timer task and the timer before clearing them, so no scheduled work runs after
     * the fragment is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timeFist != null) {
            timeFist.cancel();
            timeFist = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Rebuilds the whole view by hand instead of letting the activity recreate it: it clears the
     * root, inflates the layout for the new orientation and runs onActivityCreated(null) again to
     * rebind every view and listener.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Log.log(getClass(), "orientation: " + newConfig.orientation);

        ViewGroup vg = (ViewGroup) getView();
        vg.removeAllViewsInLayout();

        View view = onCreateView(getActivity().getLayoutInflater(), vg, null);
        vg.addView(view);

        // Passing null makes onActivityCreated add a fresh hidden message list, bind the listeners
        // again and repeat its GPS, battery and profile checks.
        onActivityCreated(null);
    }

    /**
     * Wires the screen once the view exists: it adds the notice list, binds clicks, fonts and the
     * slide-to-stop control, restores brightness, shows the centre name, checks GPS and battery
     * exemption, and fills in the driver's name and type from the stored profile.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The message list is added first and hidden in a second transaction. It starts invisible
        // until buttonTopRight or exeShowMsgList shows it.
        if (savedInstanceState == null) {
            // The fragment registers itself as the close listener, so the list's close action
            // comes back to OnMsgListClose.
            FragmentMsgList fragment = FragmentMsgList.newInstance();
            fragment.setOnMsgListCloseListener(this);

            getChildFragmentManager().beginTransaction()
                    .replace(R.id.fragment_msg_gongi, fragment).commitAllowingStateLoss();

            // The hide runs as a separate commit after the replace, so the fragment exists in the
            // manager before it is hidden.
            getChildFragmentManager().beginTransaction()
                    .hide(fragment).commitAllowingStateLoss();

        }

        // Both this call and the next bind this fragment as the click handler for the stop button;
        // onClick tells the buttons apart by view id.
        UI.bindOnClickEvent(getView(), R.id.buttonStopdrive, FragmentUIMain.this);			// 운행 종료 버튼
        UI.bindIdsOnClickEvent(getView(), this,
                R.id.buttonTopRight, R.id.buttonStopdrive, R.id.textViewMenuLeft, R.id.btnStopInfo, R.id.buttonCallWait);
        UI.bindTypePaceArray(getView(),
                R.id.textViewMenuLeft, R.id.btnStopInfo, R.id.buttonTopRight, R.id.textMainState,
                R.id.textDriverCarKind, R.id.buttonDriverInfo);

        // These view references are looked up again on every run, so they always point at the
        // views of the current inflation after a configuration change.
        rr_waitLayout = (RelativeLayout) getView().findViewById(R.id.rr_waitLayout);
        tv_center_title = (TextView) getView().findViewById(R.id.tv_center_title);
        tx_waitCnt = (TextView) getView().findViewById(R.id.tx_waitCnt);
        tx_waitArea = (TextView) getView().findViewById(R.id.tx_waitArea);
        textMainState = (TextView) getView().findViewById(R.id.textMainState);

        // Click event
        SlideToActView stopdrive = (SlideToActView) getView().findViewById(R.id.st_Stopdrive);
        stopdrive.setTypeFace(Typeface.BOLD);
        // Ends the shift with a full slide: it speaks a notice, marks the user logged off, sends a
        // PKCMD31 packet, redraws the state and then, 300 ms later, returns to the intro screen.
        stopdrive.setOnSlideCompleteListener(new SlideToActView.OnSlideCompleteListener() {
            @Override
            public void onSlideComplete(@NotNull SlideToActView slideToActView) {
                Log.log(getClass(), "Complete: " + slideToActView.isCompleted());

                getmListener().OnFragmentTTSSpeak("운행을 종료합니다.");
                try {
                    // 로그 오프로
                    // 서버에게 전문 (PK_COMMAND_31)
                    DAOUser user = DAOUser.queryUpdateCarState(getActivity(), EnumCarState.CAR_LOGOFF );

                    // The user record returned by the LOGOFF update is reused below for the
                    // redraw, so the screen matches what was written.
                    PKCMD31 send = new PKCMD31();
                    byte[] packet = send.composePacketByOder(getActivity(), null );
                    MyApplication application = (MyApplication) getActivity().getApplicationContext();
                    // Puts the application in its paused state before sending; the drive-request
                    // path in doChangeHolyDay checks this flag and sends nothing while it is set.
                    application.setPPause(true);
                    getRemoteServiceListener().RemoteServiceDirectSend(packet);

                    // 화면에 표기하기
                    doUpdateStateByCarStae( EnumCarState.CAR_LOGOFF, user, false );
                    // 값 셋팅 하기 --> 대기순번 삭제 및 감차대기화면 진입시 사용
                    DAOUser.queryUpdateCarState(getActivity(), EnumCarState.CAR_STATE_TMPCAR);

                    // Opening the intro screen waits 300 ms, which gives the packet send and the
                    // redraw a short start before this activity finishes.
                    getmHandler().postDelayed(new Runnable() {
                        @TargetApi(Build.VERSION_CODES.HONEYCOMB)
                        @Override
                        public void run() {
                            try {
                                Intent i = new Intent(getActivity(), ActivityIntro.class);
                                // CLEAR_TOP with SINGLE_TOP brings an existing intro activity to
                                // the top and removes the activities above it; NEW_TASK lets the
                                // intent start from this context.
                                i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);

                                final Bundle bundle = new Bundle();
                                bundle.putBoolean(PARAM_AUTOLOGIN, true);
                                i.putExtra(PARAM_AUTOLOGIN_BUNDLE, bundle);
                                i.putExtra(PARAM_AUTOLOGIN, true);

                                getActivity().startActivity(i);
                                getActivity().finish();
                            } catch (Exception ee) {
                                Logging.TraceLog(getClass(), "Except 57" + ee.getMessage());
                            }
                        }
                    }, 300);
                } catch (Exception e) {
                    Logging.TraceLog(getClass(), "Except 58" + e.getMessage());
                }
            }
        });
        stopdrive.setOnSlideResetListener(new SlideToActView.OnSlideResetListener() {
            @Override
            public void onSlideReset(@NotNull SlideToActView slideToActView) {
                Log.log(getClass(), "Reset: " + slideToActView.isCompleted());
            }
        });

        // The long-press navigation shortcut and the forced-state list are set up only in debug
        // builds; in other builds adapter stays null.
        if (Log.isDebug()) {
            // longClickListener 설정
            textMainState.setOnLongClickListener(this);

            adapter = new ArrayAdapter<String>(getContext(), android.R.layout.select_dialog_singlechoice);
            // 리스트 아이템추가
            for (int i = 0; i < EnumCarState.values().length; i++) {
                // Adds the display name of each car state in enum order, which keeps the index
                // equal to the ordinal that CreateListDialog depends on.
                adapter.add(EnumCarState.values()[i].getState());
            }
            adapter.notifyDataSetChanged();
        }

        // Fetched after the click bindings; the wait-queue code uses this field's tag as the
        // marker of whether a wait number is held.
        buttonCallWait = (ToggleButton) getView().findViewById(R.id.buttonCallWait);
        UI.bindOnClickEvent(getView(), R.id.textMainState, FragmentUIMain.this);		// 주행(휴무)

        // 일반화면 밝기 조정 프로그래스 바
        bg_alpha = (RelativeLayout) getView().findViewById(R.id.bg_alpha);
        sb_bright = (SeekBar) getView().findViewById(R.id.sb_bright);
        // Snaps the brightness bar to four steps and sets the matching overlay alpha.
        sb_bright.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The setProgress call inside this listener fires it again with the snapped value,
                // which falls in the same band, so the second pass sets the same value and stops;
                // for example, 40 snaps to 33, the repeat call at 33 sets 33 again and nothing
                // more fires.
                if (progress < 25) {
                    seekBar.setProgress(0);
                    bg_alpha.setBackgroundColor(Color.parseColor("#bb000000"));
                } else if (progress < 50) {
                    seekBar.setProgress(33);
                    bg_alpha.setBackgroundColor(Color.parseColor("#88000000"));
                } else if (progress < 75) {
                    seekBar.setProgress(67);
                    bg_alpha.setBackgroundColor(Color.parseColor("#44000000"));
                } else {
                    seekBar.setProgress(100);
                    bg_alpha.setBackgroundColor(Color.parseColor("#00000000"));
                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Turns the snapped position into a stored step by integer division: 0 gives 0, 33
                // gives 1, 67 gives 2 and 100 gives 4.
                int step = seekBar.getProgress() / 25;

                Log.log(getClass(), "step: " + step);
                UTILConfig.ONSaveMain_Bright(getContext(), step);
            }
        });
        int value = UTILConfig.getSaveMain_Bright(getContext());
        // Restores the position from the stored step times 33; a stored 2 gives 66, which the
        // listener snaps to 67 in the same band it was saved from.
        sb_bright.setProgress( value * 33 );

        // 지회명 보여주기
        try {
            // The centre settings are kept as JSON and parsed with Gson; a parse failure only
            // logs, leaving the title as the layout had it.
            String confString = UTILConfig.ONConfGetDataJsonStringByClassName(getActivity(), ItemCenter.class);
            ItemCenter myobject = new Gson().fromJson(confString, ItemCenter.class);

            if( myobject != null ) {
                if( !TextUtils.isEmpty(myobject.getCenterName())) {
                    // All spaces are removed from the centre name before it is shown.
                    tv_center_title.setText(myobject.getCenterName().replace(" ", ""));
                    Log.log(getClass(), "CenterName: " + myobject.getCenterName());
                }
            }
        }catch (Exception e) {
            Logging.TraceLog(getClass(), "Except 55" + e.getMessage());
        }

        // The active user record read here serves both the first state redraw and the profile
        // parsing further down.
        DAOUser providerInfo = DAOUser.queryActivateUser(getActivity());

        rr_waitLayout.setVisibility(View.GONE);

        // Asks the GPS manager for a location once; if it reports no location, the driver is asked
        // to switch GPS on.
        GPSManager manager = GPSManager.newInstance(getActivity());
        manager.getLocation();
        if (!manager.isGetLocation()) {
            Toast.makeText(getActivity(), "GPS를 켜주세요", Toast.LENGTH_SHORT).show();
        }

        // Starts the notice list hidden, with the hide animation, each time the screen is built.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    exeFindFragmentMsgListChild(false);
                } catch (Exception ee) {
                    Logging.TraceLog(getClass(), "onActivityCreated thread exeFindFragmentMsgListChild Except " + ee.getMessage());
                }
            }
        });

        Log.log(getClass(), "onActivityCreated 에서 나의 상태 end " + providerInfo.getCarState());
        // Of the stored states, only on-drive is redrawn here; any other state keeps the layout's
        // default text until a packet or a tap updates it.
        if (providerInfo.getCarState() == EnumCarState.CAR_STATE_ONDRIVE.getCode()) {
            doUpdateStateByCarStae(EnumCarState.CAR_STATE_ONDRIVE, providerInfo, false);
        }

        // white list 조사해서 권한 물어보기
        if (checkWhite()) {
            // With the app already exempt from battery optimization, only the first-notice popup
            // is checked.
            checkNotiPopUp();
        } else {
            // aler / ok / cancel
            AlertDialog.Builder alert = new AlertDialog.Builder(getContext())
                    .setTitle("권한이 필요합니다.")
                    .setMessage("어플을 백그라운드에서 사용하기 위해서는 해당 어플을 \"배터리 사용량 최적화\" 목록에서 제외하는 권한이 필요합니다. 계속하시겠습니까?")
                    .setPositiveButton("예", new DialogInterface.OnClickListener() {
                        @SuppressLint("InlinedApi")
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            // Opens the system screen that asks for the app to be exempt from
                            // battery optimization, using request code 39.
                            Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                            intent.setData(Uri.parse("package:" + getContext().getPackageName()));
                            startActivityForResult(intent, 39);

                            // The notice popup is checked right after the settings screen is
                            // launched, not after its result comes back.
                            checkNotiPopUp();
                        }
                    })
                    .setNegativeButton("아니오", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int which) {
                            // Declining still goes on to the notice popup, so the notice check
                            // runs whatever the driver answers.
                            Toast.makeText(getContext(), "권한 설정을 취소했습니다.", Toast.LENGTH_SHORT).show();
                            checkNotiPopUp();
                        }
                    });

            AlertDialog dlg = alert.create();
            dlg.show();
        }

        // The driver profile is stored as a JSON string on the user record and parsed with Gson
        // into the HTTP response shape.
        String confJsonString = providerInfo.getUserProfileString();
        ItemHttpDriverInfo itemHttpDriverInfo = new Gson().fromJson(confJsonString, ItemHttpDriverInfo.class);

        Log.log(getClass(), "itemHttpDriverInfo: " + itemHttpDriverInfo);

        // A null parse result or an empty message field counts as unreadable driver data and shows
        // the warning ending in 11; a missing profile inside it shows the one ending in 12.
        if ( itemHttpDriverInfo == null || itemHttpDriverInfo.getMessage() == null || itemHttpDriverInfo.getMessage().isEmpty()) {
            Toast.makeText(getContext(), "기사님의 정보를 읽을수 없습니다. 기사님이 사용하는 단말기가 맞는지 확인해 주시고 재로그인 부탁드립니다. 11" , Toast.LENGTH_LONG).show();
        } else {
            ItemProfile itemProfile = itemHttpDriverInfo.getProfile();

            Log.log(getClass(), "itemProfile: " + itemProfile);
            if (itemProfile == null) {
                Toast.makeText(getContext(), "기사님의 정보를 읽을수 없습니다. 기사님이 사용하는 단말기가 맞는지 확인해 주시고 재로그인 부탁드립니다. 12" , Toast.LENGTH_LONG).show();
            } else {
                // Empty names or types leave the layout's default text in place.
                if (!TextUtils.isEmpty(itemProfile.getDriverName())) {
                    UI.bindText(getView(), R.id.buttonDriverInfo, itemProfile.getDriverName());
                }

                if (!TextUtils.isEmpty(itemProfile.getDriverType())) {
                    UI.bindText(getView(), R.id.textDriverCarKind, itemProfile.getDriverType());
                }
            }
        }
    }

    /**
     * Shows or hides the notice child fragment with animations that depend on direction and
     * orientation; it returns null on every path, and the callers shown ignore the result.
     */
    private Fragment exeFindFragmentMsgListChild( boolean isShow ) {

        // Without a child fragment list there is nothing to show or hide, so it leaves at once.
        if( getChildFragmentManager().getFragments() == null) {
            return null;
        }

        try {
            Fragment fragment = getChildFragmentManager().findFragmentById(R.id.fragment_msg_gongi);

            if (fragment != null) {
                // Showing slides down from the top in portrait and in from the side in landscape;
                // hiding always uses the up-and-down pair.
                if (isShow) {
                    // 세로 보기일때
                    if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
                    {
                        getChildFragmentManager().beginTransaction()
                                .setCustomAnimations(R.anim.dropdown, R.anim.raseup)
                                .show(fragment).commitAllowingStateLoss();
                    }
                    else {
                        getChildFragmentManager().beginTransaction()
                                .setCustomAnimations(R.anim.leftoff, R.anim.lefton)
                                .show(fragment).commitAllowingStateLoss();
                    }
                }else {
                    getChildFragmentManager().beginTransaction()
                            .setCustomAnimations(R.anim.raseup, R.anim.dropdown)
                            .hide(fragment).commitAllowingStateLoss();
                }
            }
        }catch(Exception e) { Logging.TraceLog(getClass(), "Except 56" + e.getMessage()); }

        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Opens the first-notice dialog only when the stored call-large setting is on and no dialog
     * has been made yet; because the fragment is retained, the field keeps later runs of
     * onActivityCreated from opening it again.
     */
    private void checkNotiPopUp() {

        Log.log(getClass(), "mFraDialogEdit: " + mFraDialogEdit );

        Log.log(getClass(), "getSaveCallLarge: " + UTILConfig.getSaveCallLarge(getActivity()));

        if (UTILConfig.getSaveCallLarge(getActivity()) && mFraDialogEdit == null) {
            mFraDialogEdit = FraDialogFirst.newInstance(getString(R.string.text_first_noty), getString(R.string.text_first_patch) );
            mFraDialogEdit.show(getFragmentManager(), "FraDialogFirst");
        }
    }

    /**
     * Reports whether the app is exempt from battery optimization; below API 23 (M) it returns
     * true, since the exemption query exists only from that level.
     */
    private boolean checkWhite() {

        PowerManager pm = (PowerManager) getActivity().getSystemService(Context.POWER_SERVICE);
        boolean isWhiteListing = true;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String packageName = getActivity().getPackageName();
            isWhiteListing = pm.isIgnoringBatteryOptimizations(packageName);
        }

        Log.log(getClass(), "isWhiteListing: " + isWhiteListing);

        return isWhiteListing;

    }

    /**
     * <pre>
     * <b> 휴무 관련해서 처리 </b>
     * <p></p>
     * @@param @param v
     * @@param @param isChange
     * @@param @param isFource
     * @return void
     * </pre>
     */
    private void doChangeHolyDay( View v, boolean isChange, boolean isFource) {

        // Toggles the driver between on-drive and empty-car states and sends the matching A1
        // request; bad drivers and the break and wait states are left as they are.
        if( v == null ) {
            return;
        }

        // The decision uses the stored user record, not what the screen shows.
        DAOUser daoUser = DAOUser.queryActivateUser(getActivity());

        if (daoUser.isBadDriver() ||
                (byte) daoUser.getCarState() == EnumCarState.CAR_BREAK.getCode() ||
                daoUser.getCarState() == EnumCarState.CAR_WAIT.getCode()) {

            return;
        }

            // current state ( 영업 -> onDrive) , (휴무 -> holyDay)
            if( daoUser.getCarState() == EnumCarState.CAR_STATE_ONDRIVE.getCode() ||
                    daoUser.getCarState() == EnumCarState.CAR_STATE_TMPCAR.getCode() ||
                    daoUser.getCarState() == EnumCarState.CAR_WAIT.getCode()) {

                // A forced call ignores the isChange it was given and picks the direction from the
                // stored state: empty car (TMPCAR) moves to on-drive, and on-drive moves back to
                // empty car, so each tap flips between the two.
                if( isFource == true ) {
                    if( daoUser.getCarState() == EnumCarState.CAR_STATE_TMPCAR.getCode() ) {
                        // 세팅
                        msrChange = "1";
                        isChange = true;
                    } else {
                        // 세팅
                        msrChange = "0";
                        isChange = false;
                    }
                }

                Log.log(getClass(), "isChecked: " + isChange);
                // true - check
                if( isChange ) {
                    // Going to on-drive: it saves the holiday flag, shows a progress dialog tagged
                    // with order 0xA1, writes on-drive locally and then builds the A1 packet with
                    // that state.
                    Logging.TraceLog(getClass(), "doChangeHolyDay 주행(휴무)을 신청합니다.");
                    try {
                        UTILConfig.OnSetStateHolyDayValue(getActivity(), true );
                        FraDialogLoading.showDialogProgress(getActivity().getSupportFragmentManager(), (byte) 0xA1);
                        // The local state is written before the packet goes out, so the screen and
                        // the stored record change even if the send is skipped or fails.
                        DAOUser.queryUpdateCarState(getActivity(), EnumCarState.CAR_STATE_ONDRIVE);

                        PKCMDA1 iCmd = new PKCMDA1();
                        byte[] packet = iCmd.composePacketByOderWithCarState(getActivity(), EnumCarState.CAR_STATE_ONDRIVE.getCode(), PKService.PKA1REQ );
                        MyApplication application = (MyApplication) getActivity().getApplicationContext();
                        if( getRemoteServiceListener() != null ) {
                            // Nothing is sent while the application is paused, which the logoff
                            // paths set; the empty-car branch below has no such check.
                            if( !application.getPause() ) {
                                getRemoteServiceListener().RemoteServiceDirectSend(packet);
                                Logging.TraceLog(getClass(), "[sendA1]-UI1");
                            }
                        }
                    }catch( Exception e) {
                        Logging.TraceLog(getClass(), "doChangeHolyDay 주행 신청 Except " + e.getMessage());
                    }
                } else {
                    Logging.TraceLog(getClass(), "doChangeHolyDay 주행 전환 빈차로 신청합니다.");
                    try {
                        // Going back to empty car mirrors the on-drive branch with the holiday
                        // flag false and the TMPCAR code, and it sends whenever a service listener
                        // exists.
                        UTILConfig.OnSetStateHolyDayValue(getActivity(), false );
                        FraDialogLoading.showDialogProgress(getActivity().getSupportFragmentManager(), (byte) 0xA1);
                        DAOUser.queryUpdateCarState(getActivity(), EnumCarState.CAR_STATE_TMPCAR);

                        PKCMDA1 iCmd = new PKCMDA1();
                        iCmd.setCarstate(EnumCarState.CAR_STATE_TMPCAR.getCode());
                        byte[] packet = iCmd.composePacketByOderWithCarState(getActivity(), EnumCarState.CAR_STATE_TMPCAR.getCode(), PKService.PKA1REQ );

                        MyApplication application = (MyApplication) getActivity().getApplicationContext();
                        if( getRemoteServiceListener() != null ) {
                            getRemoteServiceListener().RemoteServiceDirectSend(packet);
                            Logging.TraceLog(getClass(), "[sendA1]-2");
                        }
                    }catch( Exception e) {
                        Logging.TraceLog(getClass(), "doChangeHolyDay 주행 전환 빈차로 신청 Except " + e.getMessage());
                    }
                }
            }
    }

    /**
     * <pre>
     * <b> 대기콜 요청 리스트 서버에 보내기 </b>
     * <p></p>
     * @@param @param view
     * @@return void
     * </pre>
     */
    private void doReQeustWaitCalllist(View view) {

        // 대기하거나 휴무, 차단 상태시 대기 신청 보내지 않음
        DAOUser user = DAOUser.queryActivateUser(getActivity());
        // Holiday, blocked, on-drive and waiting-to-board states cannot request a wait; the tag is
        // cleared and a toast gives the reason.
        if( user == null ||
                user.getCarState() == EnumCarState.CAR_HOLYDAY.getCode() ||
                user.getCarState() == EnumCarState.CAR_BASDRIVERSTOP.getCode() ||
                user.getCarState() == EnumCarState.CAR_STATE_ONDRIVE.getCode() ||
                user.getCarState() == EnumCarState.CAR_WAIT_LOAD.getCode() ) {

            // Clearing the tag here means the next allowed tap opens the zone dialog instead of
            // releasing a wait.
            view.setTag(null);
            String clickTag = getString(R.string.text_message_wait_notpermmit_causeholyday);
            UI.showToast(getActivity(), clickTag);
            return;
        }

        // 부정차단 기사는 대기 신청 불가
        if(user.isBadDriver() ) {
            // A bad driver is refused with no message, and the tag is cleared as in the case
            // above.
            view.setTag(null);
            return;
        }

        // The tag holds the wait number set by exeSetWaitData, or null when none is held, and
        // decides between joining and leaving the queue.
        Log.log(getClass(), "view.getTag(): " + view.getTag());

        // 초기값 일때 화면 올리기
        if (view.getTag() == null) {
            // No number is held, so the wait-zone picker opens; its choice goes on from that
            // dialog.
            FragmentManager fm = getActivity().getSupportFragmentManager();
            FraDialogWaitZone waitZoneDialog = FraDialogWaitZone.newInstance();
            waitZoneDialog.show(fm, "FraDialogWaitZone");
        } else {
            // A number is held, so this tap releases the wait.
            exeWaitReleasAnyWaay(user);
        }
    }

    /**
     * Uptime of the last accepted click; starting at 0, the first tap passes once the device has
     * been up for more than 2 seconds.
     */
    private long mLastClickTime = 0L;
    @Override
    public void onClick(View v) {

        // Uses uptime, which ignores changes to the wall clock; for example, an accepted tap at
        // 10000 ms followed by one at 11500 ms gives 1500 ms, and the second tap is dropped
        // without moving the reference, so a tap at 12100 ms passes.
        long uptimeMillis = SystemClock.uptimeMillis();
        long elapsedTime = uptimeMillis - mLastClickTime;
        if( elapsedTime <= MIN_CLICK_INTERVAL ) {
            return;
        }
        mLastClickTime = uptimeMillis;

        Log.log(getClass(), "elapsedTime: " + elapsedTime);

        switch(v.getId()) {
            case R.id.buttonStopdrive :
                // 운행 종료 후 인트로 화면으로 이동한다.
                getmListener().OnFragmentTTSSpeak("운행을 종료합니다.");
                try {
                    // 로그 오프로
                    // 서버에게 전문 (PK_COMMAND_A1)
                    DAOUser user = DAOUser.queryUpdateCarState(getActivity(), EnumCarState.CAR_LOGOFF );
                    // The stop button sends a PKCMDA1 packet for logoff, while the slide control
                    // sends PKCMD31; the rest of the flow matches, except that the delay here is
                    // 1000 ms.
                    PKCMDA1 send = new PKCMDA1();
                    byte[] packet = send.composePacketByOder(getActivity(), null );
                    MyApplication application = (MyApplication) getActivity().getApplicationContext();
                    // Pauses the application before the send, as the slide path does, which blocks
                    // the later drive-request send in doChangeHolyDay.
                    application.setPPause(true);
                    getRemoteServiceListener().RemoteServiceDirectSend(packet);

                    // 화면에 표기하기
                    doUpdateStateByCarStae( EnumCarState.CAR_LOGOFF, user, false );
                    // The delayed task opens ActivityIntro with the auto-login flag and finishes
                    // this activity one second later.
                    getmHandler().postDelayed(new Runnable() {
                        @TargetApi(Build.VERSION_CODES.HONEYCOMB)
                        @Override
                        public void run() {
                            try {
                                Intent i = new Intent(getActivity(), ActivityIntro.class);
                                i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);

                                final Bundle bundle = new Bundle();
                                bundle.putBoolean(PARAM_AUTOLOGIN, true);
                                i.putExtra(PARAM_AUTOLOGIN_BUNDLE, bundle);
                                i.putExtra(PARAM_AUTOLOGIN, true);

                                getActivity().startActivity(i);
                                getActivity().finish();
                            } catch (Exception e) {
                                Logging.TraceLog(getClass(), "Except 57" + e.getMessage());
                            }
                        }
                    }, 1000);

                    // Runs at once, before the delayed task, so the stored state is TMPCAR while
                    // the intro screen opens.
                    DAOUser.queryUpdateCarState(getActivity(), EnumCarState.CAR_STATE_TMPCAR);
                } catch (Exception e) {
                    Logging.TraceLog(getClass(), "Except 58" + e.getMessage());
                }
                break;

            case R.id.buttonCallWait :
                // 서버에게 전문요청후 팝업창 나오게 한다 -> 지역 대기 상태 갱신
                Logging.TraceLog(getClass(), "onClick buttonCallWait");
                // The tapped view is passed on, so its tag decides between joining and leaving the
                // wait queue.
                doReQeustWaitCalllist(v);
                break;

            case R.id.textViewMenuLeft :
                Logging.TraceLog(getClass(), "onClick textViewMenuLeft");
                if (getNavigationDrawerCallbacks() != null) {
                    Fragment fragment = getActivity().getSupportFragmentManager().findFragmentById(R.id.navigation_drawer);
                    // Refreshes the drawer's notice count before opening it, so the badge is
                    // current when the drawer shows.
                    if (fragment instanceof NavigationDrawerFragment) {
                        ((NavigationDrawerFragment) fragment).exeUpdateNoticeCount();
                    }

                    if (getNavigationDrawerCallbacks() != null) {
                        getNavigationDrawerCallbacks().GetDrawerLayout(Gravity.LEFT);
                    }
                }
                break;

            case R.id.buttonDriverProfile :
                Logging.TraceLog(getClass(), "onClick buttonDriverProfile");
                if (getNavigationDrawerCallbacks() != null) {
                    // Opens the profile entry of the left menu as item index 0.
                    getNavigationDrawerCallbacks().onNavigationDrawerItemSelected(0, ENUMLeftMenu.MYPROFILE.getItem());
                }
                break;

            case R.id.buttonTopRight :
                // 눌렀을시로 각평태에 따라서 크기 변경하기
                // 화면에 올려놓고 리스트 불러 오기
                Logging.TraceLog(getClass(), "onClick buttonTopRight");

                // Same show and hide toggle as exeFindFragmentMsgListChild, but the direction
                // comes from whether the notice list is hidden now.
                if( getChildFragmentManager().getFragments() == null) {
                    break;
                }
                Fragment fragment = getChildFragmentManager().findFragmentById(R.id.fragment_msg_gongi);
                if (fragment != null) {
                    // A hidden list is shown with the animation for the current orientation; a
                    // visible one is hidden with the up-and-down pair.
                    if(fragment.isHidden()) {

                        // 1) portrait = 상 -> 하
                        // 2) landscape = 좌 -> 우

                        if( getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                            getChildFragmentManager().beginTransaction()
                                    .setCustomAnimations(R.anim.dropdown, R.anim.raseup)
                                    .show(fragment).commitAllowingStateLoss();
                        } else {
                            getChildFragmentManager().beginTransaction()
                                    .setCustomAnimations(R.anim.leftoff, R.anim.lefton)
                                    .show(fragment).commitAllowingStateLoss();
                        }

                    } else {
                        getChildFragmentManager().beginTransaction()
                                .setCustomAnimations(R.anim.raseup, R.anim.dropdown)
                                .hide(fragment).commitAllowingStateLoss();
                    }
                }
                break;

            case R.id.textMainState :

                Logging.TraceLog(getClass(), "onClick textMainState");
                // Passes true for both flags, so doChangeHolyDay picks the direction from the
                // stored state and the given isChange has no effect.
                doChangeHolyDay( v, true, true );
                break;

            case R.id.btnStopInfo :
                Logging.TraceLog(getClass(), "onClick btnStopInfo");
                // Opens the dialer with the centre's number.
                doCallCenterPhone();
                break;
        }
    }

    /////////////////////////////////////////////////////////////////////////
    // 콜센터로 전화 걸기
    /////////////////////////////////////////////////////////////////////////
    private void doCallCenterPhone() {
        // Reads the centre number from the stored JSON settings; with no number set, nothing
        // happens.
        try {
            String infoJson = UTILConfig.ONConfGetDataJsonStringByClassName(getActivity(), ItemCenter.class);
            ItemCenter infoCenter = new Gson().fromJson(infoJson, ItemCenter.class);

            if (infoCenter != null && !TextUtils.isEmpty(infoCenter.getCenterTEL())) {

                // ACTION_DIAL only fills in the number in the dialer, so the driver still places
                // the call, and no call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + infoCenter.getCenterTEL()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        }catch (Exception e) { Logging.TraceLog(getClass(), "Except 59" + e.getMessage()); }
    }


    /**
     * <pre>
     * <b> 대기 콜에 따른 리스트 변화 </b>
     * <p></p>
     * @@param @param carState
     * @@param @param lines
     * @@param @param itemCallColorList
     * @@return void
     * </pre>
     */
    private void doUpdateStateByCatStateDir(EnumCarState carState, ItemCallColor[] lines, List<ItemCallColor> itemCallColorList) {

        // Builds one coloured string from the list items, each item spanning its own character
        // range in its own colour, shows it in the wait count view and then updates the line under
        // the state.
        int start = 0;
        int end = 0;
        SpannableStringBuilder sp = new SpannableStringBuilder();

        for (ItemCallColor item : itemCallColorList) {
            // Keeps running offsets for the span; with the single item exeSetWaitData passes, for
            // example "12", start stays 0 and end becomes 2, so the whole number is coloured red.
            start += end;
            end += item.getText().length();
            Log.log(getClass(), "222 item.getText(): " + item.getText());
            sp.append(item.getText());
            // 스트링 빌드용
            int color = getColor(item.getColor());
            sp.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // 화면에 뿌리기
        UI.bindText(getActivity(), R.id.tx_waitCnt, sp);
        Log.log(getClass(), "111 sp: " + sp);

        // The second line depends only on the car state, not on the coloured items.
        doUpdateStateSecondLine(carState);
    }

    private void doUpdateStateSecondLine(EnumCarState carState) {

        // 1) 대기  : 꼬리글 붙이기
        // 2) 접속 ,  3) 미접속 : 꼬리글 지우기
        if( carState.getCode() == EnumCarState.CAR_WAIT.getCode() ) {
            // 1) 순번
            // 2) 대기글
            UI.bindViewVisibility(getView(), R.id.textMainStateTail, View.VISIBLE);
            // The waiting state adds the wait suffix under the state text and names the selected
            // wait zone; every other state hides the suffix.
            UI.bindText(getActivity(), R.id.textMainStateTail, getString(R.string.text_uimani_message_tail_wait) );

            try {
                // The zone comes from the selection saved by the wait-zone dialog; if none is
                // saved, the area text keeps its old value.
                ItemWaitZone itemWaitZone = FraDialogWaitZone.OnGetSelectedWaitZone(getActivity());
                if( itemWaitZone != null ) {
                    UI.bindText(getActivity(), R.id.tx_waitArea, itemWaitZone.getName());
                }
            }catch( Exception e ) { Logging.TraceLog(getClass(), "Except 60" + e.getMessage()); }

        } else {
            // Only the suffix is hidden; the wait layout itself is hidden elsewhere.
            UI.bindViewVisibility(getView(), R.id.textMainStateTail, View.GONE);
        }
    }

    /**
     * <pre>
     * <b> 현재의 기사님 상태에 따른 화면 </b>
     * <p></p>
     * @@param @param carState
     * @@param @param itemProviderInfo
     * @@return void
     * </pre>
     */
    private void doUpdateStateByCarStae(EnumCarState carState, DAOUser itemProviderInfo, boolean isRead) {

        // Finds the UISateDisplay entry whose state code and free-driver flag both match, sets
        // MyApplication.mCarStae and the text colour from it, and shows the text; a null state is
        // ignored, and the user record passed in must be present.
        if( carState == null ) {
            return;
        }

        int color = 0;

        boolean isFree = itemProviderInfo.isFreeDriver(getActivity());
        boolean badDriver = itemProviderInfo.isBadDriver();

        ///////////////////////////////////////////////////////////////////////
        /// 엑셀로 판단해서 UI 표기 하기....
        ///////////////////////////////////////////////////////////////////////
        stateErrCnt = stateErrCnt + 1;

        // The error counter was raised just above and is cleared only when a display entry
        // matches, so it counts failed lookups in a row.
        Logging.TraceLog(getClass(), "서버 상태 값: " + carState.getState());
        for( UISateDisplay uisd : UISateDisplay.values() ) {

            Log.log(getClass(), "getCarState: " + uisd.getCarState().getCode());
            Log.log(getClass(), "getCode: " + carState.getCode());

            // Both the state code and the free-driver flag must match, so the same state can look
            // different for free and regular drivers.
            if( uisd.getCarState().getCode() == carState.getCode() &&
                    uisd.isFreeDriver() == isFree) {

                stateErrCnt = 0;

                // The button is looked up again here so that it belongs to the current inflation.
                btnStopInfo = (Button) getView().findViewById(R.id.btnStopInfo);

                color = getColor(R.color.font_color_plack);

                // uid 색깔, 부정차단은 색깔 고정으로
                if( badDriver ) {
                    // 부정정지
                    MyApplication.mCarStae = "정지";
                    // A bad driver always shows the stop text in dark red with the stop-info
                    // button visible, whatever state the server reported.
                    btnStopInfo.setVisibility(View.VISIBLE);
                    color = getColor(R.color.font_color_redstop);         // 메뉴, 진한 빨강색

                } else if ( carState.getCode() == EnumCarState.CAR_WAIT_LOAD.getCode() ) {

                    Logging.TraceLog(getClass(), "doChangeHolyDay 승차대기");
                    MyApplication.mCarStae = "승대";
                    // Waiting to board shows its own short label in the entry's first colour and
                    // leaves the stop-info button as it was.
                    color = getColor( uisd.getDisplayA().getTexts()[0].getColor()  );
                } else {
                    // 문구 정의하기
                    // uid text
                    MyApplication.mCarStae = carState.getState();
                    // Any other state shows its own name and hides the stop-info button.
                    btnStopInfo.setVisibility(View.GONE);
                    color = getColor( uisd.getDisplayA().getTexts()[0].getColor()  );

                }

                textMainState = (TextView) getView().findViewById(R.id.textMainState);
                textMainState.setTextColor(color);
                // The shared static string is the text shown, so what is shown is also what
                // onSaveInstanceState stores.
                textMainState.setText(MyApplication.mCarStae);

                break;
            }
        }

        // Reached after 8 unmatched calls in a row; for example, eight unknown codes in a row
        // raise the toast once and start the count again from 0.
        if( stateErrCnt >= 8 ) {
            UI.toast(getActivity(), "서버에서 상태 값을 조회하는데 실패하였습니다.");
            stateErrCnt = 0;
        }
    }

    /**
     * 공지사항 보기
     */
    public void exeShowMsgList() {
        // Shows the notice list, then registers the close listener again and loads its contents.
        try {
            exeFindFragmentMsgListChild(true);

            // The cast assumes that the child in the notice container is the FragmentMsgList added
            // in onActivityCreated.
            FragmentMsgList fragment = (FragmentMsgList) getChildFragmentManager().findFragmentById(R.id.fragment_msg_gongi);
            if( fragment != null ) {
                fragment.setOnMsgListCloseListener(this);
                fragment.doLoadList();
            }
        }catch(Exception ee) { Logging.TraceLog(getClass(), "Except 42" + ee.getMessage()); }
    }

    /**
     * <pre>
     * <b> 대기콜 순번 보여 자기 </b>
     * <p></p>
     * @@param @param waitNumber
     * @@return void
     * </pre>
     */
    private void exeSetWaitData( int waitNumber ) {

        // Saved first, so the next 0x75 packet compares against this number when deciding whether
        // to beep.
        oldwaitnumber = waitNumber;

        // 1) textMainState 문구 변경 및 색깔
        // 2) tx_waitCnt - 대기지역 : 대기 -> 대기순번만 표기
        // 2) tx_waitArea - 대기 지역 n번

        // 버튼 2가지 ( 바꿔치기 )
        DAOUser user = DAOUser.queryUpdateCarState(getActivity(), EnumCarState.CAR_WAIT );

        // Writes the waiting state, switches the button to its clear label and keeps the number in
        // the button tag, which makes the next tap release the wait.
        UI.bindButtonText(getView(), R.id.buttonCallWait, getString(R.string.button_waitzone_wait_clear) );
        buttonCallWait.setTag(waitNumber);

        List<ItemCallColor> list = new ArrayList<>();
        // The number is shown as one red item; the display entry's text array is passed on but the
        // colouring uses only this list.
        ItemCallColor color = new ItemCallColor(String.valueOf(waitNumber), R.color.font_color_red );
        list.add(color);
        Logging.TraceLog(getClass(), "exeSetWaitData 대기콜.exeSetWaitData 순번 waitNumber " + waitNumber );
        doUpdateStateByCatStateDir(EnumCarState.CAR_WAIT, UISateDisplay.UID_WAITCALL.getDisplayA().getTexts(), list);

        // Makes the wait area visible, which onActivityCreated and a wait release hide.
        rr_waitLayout.setVisibility(View.VISIBLE);

        // The state redraw comes after the number is drawn, so the state text shows the waiting
        // display entry.
        doUpdateStateByCarStae(EnumCarState.CAR_WAIT, user, true);

        // Saves the number into the selected wait zone; a missing selection ends in the catch and
        // is only logged.
        try {
            ItemWaitZone itemWaitZone = FraDialogWaitZone.OnGetSelectedWaitZone(getActivity());
            itemWaitZone.setAllocWaitNumber(waitNumber);
            FraDialogWaitZone.OnSaveWaitZoneInfo(getActivity(), itemWaitZone);
        }catch(Exception e) { Logging.TraceLog(getClass(), "Except 43" + e.getMessage());}
    }


    /**
     * 패킷 받기
     */
    @Override
    public void APPOnReceivePacket(byte packetOrder, byte[] packetData, String jsonString) {

        // Handles packets by order byte; the bytes above 0x7F are cast because Java bytes are
        // signed.
        Logging.TraceLog(getClass(), "APPOnReceivePacket [" + String.format("%02X%n", packetOrder) + "] " +
                "jsonString " + jsonString);

        switch(packetOrder) {

            // A1 reply: maps the stored state code to its enum, clears the bad-driver flag on the
            // record returned by the drive-state update and redraws.
            case (byte) 0xA1 :
                try {
                    DAOUser user = DAOUser.queryActivateUser(getActivity());
                    int state = user.getCarState();

                    // A stored code that matches no enum value falls back to CAR_STATE_DEFAULT,
                    // which doUpdateStateByCarStae may fail to match and so count as an error.
                    EnumCarState localState = EnumCarState.CAR_STATE_DEFAULT;
                    ////////////////////////////////////////////////////////////////////////////////////////////////////
                    // 1. 기사님 활성 상태 값을 가져와서
                    // 2. 실제 화면에 표기하는 값으로 변경한다.
                    ////////////////////////////////////////////////////////////////////////////////////////////////////
                    for( EnumCarState enumState : EnumCarState.values() ) {
                        if( enumState.getCode() == state ) {
                            localState = enumState;
                            break;
                        }
                    }
                    /////////////////////////////////////////////////////////////////////////////////////////
                    Log.log(getClass(), "localStateRequest: " + localState.getCode());
                    // The record from the drive-state update replaces the one read above, and the
                    // redraw uses it with its bad-driver flag set to false.
                    user = DAOUser.queryUpdateDriveState(getActivity(), false);
                    user.setBadDriver(false);
                    doUpdateStateByCarStae(localState, user, true);
                } catch( Exception e) { Logging.TraceLog(getClass(), "APPOnReceivePacket Except " + e.getMessage()); }
                break;

            // Orders 0x67, 0x76, 0xB7 and 0xB8 are only logged here.
            case 0x67 : {
                Logging.TraceLog(getClass(), "UiMain APPOnReceivePacket order=0x67 " +
                        "대기  임시로 처리");

                break;
            }

            // 0x41 reply to a wait release: beeps, resets the wait button and tag, then returns
            // the stored state to on-drive if it already is, or to empty car otherwise.
            case 0x41 : {
                Logging.TraceLog(getClass(), "UiMain APPOnReceivePacket order=0x41 " +
                        " 대기요청 취소 결과 전문 ");
                try {
                    doPlayBeep();
                    // Clearing the tag makes the next wait tap open the zone picker again.
                    buttonCallWait.setTag(null);
                    UI.bindButtonText(getView(), R.id.buttonCallWait, getString(R.string.button_waitzone_wait_select));
                    // 운행 중 상태면 일반주행으로 되돌리고, 아니면 빈차로 전환한다.
                    if( DAOUser.queryActivateUser(getActivity()).getCarState() == EnumCarState.CAR_STATE_ONDRIVE.getCode() ) {

                        Logging.TraceLog(getClass(), "UiMain APPOnReceivePacket order=0x41 " +
                                "대기콜일 중일 때 서버가 일반주행을 내려주면.대기콜을 풀로 일반주행을 바꾼다.");
                        // The state is changed before the success flag is read, so it changes on a
                        // failed release too.
                        DAOUser user = DAOUser.queryUpdateCarState(getActivity(), EnumCarState.CAR_STATE_ONDRIVE);
                        doUpdateStateByCarStae(EnumCarState.CAR_STATE_ONDRIVE, user, true);
                    } else {
                        DAOUser user = DAOUser.queryUpdateCarState(getActivity(), EnumCarState.CAR_STATE_TMPCAR);
                        doUpdateStateByCarStae(EnumCarState.CAR_STATE_TMPCAR, user, true);
                    }

                    // On success (flag 1) it sends a PKCMDA1 state request and shows the
                    // cleared-wait toast; any other value sends nothing.
                    PKCMD41CB pkcmd41cb = new Gson().fromJson(jsonString, PKCMD41CB.class);
                    if( pkcmd41cb.getIsSuccess() == 1 ) {

                        PKCMDA1 iCmdA1 = new PKCMDA1();
                        byte[] packet = iCmdA1.composePacketByOder(getActivity(), null);
                        MyApplication application = (MyApplication) getActivity().getApplicationContext();

                        getRemoteServiceListener().RemoteServiceDirectSend(packet);

                        UI.showToast(getActivity(), "", getString(R.string.text_message_wait_clear_alertmsg), Toast.LENGTH_SHORT);

                        Logging.TraceLog(getClass(), "[sendA1]");
                    }
                }catch(Exception e) {
                    Logging.TraceLog(getClass(), "UiMain APPOnReceivePacket order=0x41 Except " + e.getMessage());
                }
                break;
            }

            case 0x40 :
                try {

                    // 0x40 reply to a wait request: a positive number enters the waiting state
                    // through exeSetWaitData; zero or less means the car left the area, so it
                    // becomes an empty car with the button reset. Both outcomes beep.
                    PKCMD40CB pkcmd40cb = new Gson().fromJson(jsonString, PKCMD40CB.class);     // 리스트를 불러올때
                    Logging.TraceLog(getClass(), "UiMain APPOnReceivePacket order=0x40 pkcmd40.getAllicwaitnumber() " + pkcmd40cb.getAllicwaitnumber());

                    // 대기 순번 받기
                    if( pkcmd40cb.getAllicwaitnumber() > 0 ) {
                        // 대기 상태로 변경하기
                        exeSetWaitData(pkcmd40cb.getAllicwaitnumber());
                        // 삐삐삐 삐 울려주기..
                        doPlayBeep();
                    } else {
                        // B. 서버 -> 순번이 없기때문에 해당 지역 이탈
                        // 빈차로 변경하기
                        DAOUser user = DAOUser.queryUpdateCarState(getActivity(), EnumCarState.CAR_STATE_TMPCAR);

                        // The button text and tag are reset together, so the next tap opens the
                        // zone picker.
                        UI.bindButtonText(getView(), R.id.buttonCallWait, getString(R.string.button_waitzone_wait_select));
                        buttonCallWait.setTag(null);

                        doUpdateStateByCarStae(EnumCarState.CAR_STATE_TMPCAR, user, true );
                        // 삐삐삐 삐 울려주기..
                        doPlayBeep();
                    }


                }catch(Exception e) { Logging.TraceLog(getClass(), "Except 45" + e.getMessage()); }
                break;

            // 0x75 carries the current wait number; positive numbers update the queue, and zero or
            // less drops the car back to empty.
            case 0x75 :    // 대기콜 순번 정보

                try {
                    Logging.TraceLog(getClass(), "UiMain APPOnReceivePacket order=0x75  대기요청 취소 결과 전문");
                    // The repeat check below compares against the number from the last 0x75
                    // packet, while the beep check uses oldwaitnumber, which exeSetWaitData also
                    // sets from 0x40 replies.
                    PRCMD75 prcmd75 = new Gson().fromJson(jsonString, PRCMD75.class);
                    Logging.TraceLog(getClass(), "Allicwaitnumber=" + prcmd75.getAllicwaitnumber() + ",oldwaitnumber="+oldwaitnumber);
                    // Counts back-to-back 0x75 packets that carry the same wait number. For
                    // example, receiving 3 and then 3 again gives repeatCount 1 on the second
                    // packet, so the beep and the toast below are held back for the repeat.
                    if (lastReceivedWaitNumber == prcmd75.getAllicwaitnumber()) {
                        repeatCount++;
                    } else {
                        repeatCount = 0;
                    }
                    lastReceivedWaitNumber = prcmd75.getAllicwaitnumber();
                    if ( prcmd75.getAllicwaitnumber() > 0 ) {
                        // Beeps only when the number differs from the last one shown and this is
                        // not a repeat. For example, with oldwaitnumber -1, a first packet of 3
                        // beeps; a second packet of 3 does not, because oldwaitnumber is now 3 and
                        // repeatCount is 1.
                        if (oldwaitnumber != prcmd75.getAllicwaitnumber() && repeatCount < 1) {
                            doPlayBeep();
                        }
                        // Cleared after a positive number, so the next packet carrying the same
                        // number sets the count to 1 and stays quiet.
                        repeatCount = 0;
                        exeSetWaitData(prcmd75.getAllicwaitnumber());

                    } else {
                        // Zero or less leaves the queue: the tag is cleared, the state becomes
                        // TMPCAR and the button shows the select label.
                        buttonCallWait.setTag(null);
                        DAOUser user = DAOUser.queryUpdateCarState(getActivity(), EnumCarState.CAR_STATE_TMPCAR);
                        UI.bindButtonText(getView(), R.id.buttonCallWait, getString(R.string.button_waitzone_wait_select));

                        doUpdateStateByCarStae(EnumCarState.CAR_STATE_TMPCAR, user, true);
                        // 삐삐삐 삐 울려주기..
                        if (repeatCount < 1) {
                            // The out-of-area toast and beep fire only for the first such packet;
                            // for example, a second 0 in a row makes repeatCount 1 and stays
                            // silent.
                            UI.showToast(getActivity(), "", getString(R.string.text_message_wait_clear_outof_area), Toast.LENGTH_SHORT);
                            doPlayBeep();
                        }
                    }
                }catch(Exception e) { Logging.TraceLog(getClass(), "Except 44" + e.getMessage());}
                break;

            case 0x76 :
                Logging.TraceLog(getClass(), "UiMain APPOnReceivePacket order=0x76 대기콜 리스트 요청 결과");
                break;

            case (byte) 0xB8 :
                Logging.TraceLog(getClass(), "UiMain APPOnReceivePacket order=0xB8 ");

                break;

            case (byte) 0xB7 :
                Logging.TraceLog(getClass(), "UiMain APPOnReceivePacket order=0xB7 ");

                break;

            // 0xB9 only beeps.
            case (byte) 0xB9 :
                Logging.TraceLog(getClass(), "UiMain APPOnReceivePacket order=0xB9 ");
                doPlayBeep();
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.log(getClass(), "##### hidden: " + hidden);

        // Calls isCanSideMenuOpen each time the fragment is shown or hidden.
        isCanSideMenuOpen();
    }


    /**
     * Releases a held wait: only the wait, holiday and on-drive states pass; the screen is cleared
     * and set to empty car, and a PKCMD41 release is sent.
     */
    private void exeWaitReleasAnyWaay( DAOUser user ) {

        // A missing user record ends the call with nothing changed.
        if( user == null ) { return; }

        // 현재 대기, 휴무, 주행 상태만 가능하고 다른 것은 빠져 나온다.
        if( user.getCarState() == EnumCarState.CAR_WAIT.getCode() ||
                user.getCarState() == EnumCarState.CAR_HOLYDAY.getCode() ||
                user.getCarState() == EnumCarState.CAR_STATE_ONDRIVE.getCode() ) {

            try {
                //기사님 대기순번 = 0, 지역 다 없애 버린다.
                UI.bindViewVisibility(getView(), R.id.textMainStateTail, View.GONE);
                // Hides the wait suffix and the wait area before the server answers, so the screen
                // shows the release at once.
                rr_waitLayout.setVisibility(View.GONE);

                // Writes empty car locally first; the 0x41 reply can later set on-drive or empty
                // car again.
                DAOUser user1 = DAOUser.queryUpdateCarState(getActivity(), EnumCarState.CAR_STATE_TMPCAR );
                doUpdateStateByCarStae(EnumCarState.CAR_STATE_TMPCAR, user1, false );

                // The progress dialog is tagged with order 0x41, the same order as the reply that
                // handles the release result.
                FraDialogLoading.showDialogProgress(getActivity().getSupportFragmentManager(),
                        (byte) 0x41);

                PKCMD41 pkcmd41 = new PKCMD41();
                byte[] aibuffer = pkcmd41.composePacketByOder(getActivity(), null );
                // The button tag is not cleared here; the 0x41 reply clears it.
                getRemoteServiceListener().RemoteServiceDirectSend(aibuffer);
                Logging.TraceLog(getClass(), "[send41]");
            } catch( Exception e) { Logging.TraceLog(getClass(), "exeWaitReleasAnyWaay 대기요청 오류 Except " + e.getMessage()); }
        }
    }

    /*
    exeWaitRelaseOnDriveOnly    ->  대기콜 해제 요청 (41) 보내기
     */
    private void exeWaitRelaseOnDriveOnly() {

        // Clears the wait button and tag at once, then shows the 0x41 progress dialog and sends a
        // PKCMD41 release, without changing the stored car state.
        try {
            buttonCallWait.setTag(null);
            UI.bindButtonText(getView(), R.id.buttonCallWait, getString(R.string.button_waitzone_wait_select));

            FraDialogLoading.showDialogProgress(getActivity().getSupportFragmentManager(),
                    (byte) 0x41);

            // 서버로 41보내기
            PKCMD41 pkcmd41 = new PKCMD41();
            byte[] aibuffer = pkcmd41.composePacketByOder(getActivity(), null );
            getRemoteServiceListener().RemoteServiceDirectSend(aibuffer);
            Logging.TraceLog(getClass(), "[send41]");

        }catch( Exception e) { Logging.TraceLog(getClass(), "Except 54" + e.getMessage()); }
    }


    //////////////////////////////////////////////////
    @Override
    public void APPAlertUISate(String jsonString) {
        // Parses the connection-state JSON and only logs whether it matches the connect or
        // disconnect state; the screen is not changed.
        super.APPAlertUISate(jsonString);

        try {
            Logging.TraceLog(getClass(), "APPAlertUISate 접속 상태 가져오기" + jsonString);
            ItemSateRoot itemSateRoot = new Gson().fromJson(jsonString, ItemSateRoot.class);
            // Compares the parsed state with the state value of each enum entry's root item.
            if( itemSateRoot.getState() == ENUiSate.UISATE_CONNECT.getSateRoot().getState() ) {

                Logging.TraceLog(getClass(), "APPAlertUISate UISATE_CONNECT  " + jsonString);
            } else if( itemSateRoot.getState() == ENUiSate.UISATE_DISCONNECT.getSateRoot().getState() ){

                Logging.TraceLog(getClass(), "APPAlertUISate UISATE_DISCONNECT  " + jsonString);
            }
        } catch(Exception e) { Logging.TraceLog(getClass(), "APPAlertUISate 접속 상태 가져오기 결과 Except " + e.getMessage()); }

    }


    /**************************************************
     * 콜백 처리
     * ***********************************************/
    @Override
    public void APPOnHandlerEvent(Message msg) {
    }

    /**
     * 공지사항 화면 닫기
     */
    @Override
    public void OnMsgListClose(View v) {
        // Closing the notice list hides it with the up-and-down animation.
        exeFindFragmentMsgListChild(false);
    }

    /**
     * Wait toggle whose tag holds the current wait number or null; it is set in onActivityCreated
     * and read by every wait path.
     */
    private ToggleButton buttonCallWait;
    /**
     * Stop-info button, looked up again on each matching redraw and shown only for bad drivers.
     */
    private Button btnStopInfo;

    /**
     * Debug dialog that forces the car state: picking a row writes that enum value locally, shows
     * it and sends a PKCMDA1 packet.
     */
    public void CreateListDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("강제 상태 변경");

        // Uses the adapter built in onActivityCreated, which exists only in debug builds.
        builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String str = adapter.getItem(which);
                // The row index is used as the enum ordinal, which works because the adapter was
                // filled in values() order.
                DAOUser.queryUpdateCarState(getActivity(), EnumCarState.values()[which]);
                Toast.makeText(getContext(), "선택한 메뉴 : " + str, Toast.LENGTH_SHORT).show();
                // Sets the text directly, bypassing doUpdateStateByCarStae, so the colour and
                // MyApplication.mCarStae stay as they were.
                textMainState.setText(EnumCarState.values()[which].getState() );

                // The A1 packet is built without a state argument, unlike the one in
                // doChangeHolyDay.
                PKCMDA1 pkcmda1 = new PKCMDA1();
                byte[] packet = pkcmda1.composePacketByOder(getActivity(), null);
                getRemoteServiceListener().RemoteServiceDirectSend(packet);
            }
        });
        builder.show();
    }

    /**
     * Debug-only long press on the state text that starts turn-by-turn guidance to a fixed
     * destination through the Kakao Navi SDK.
     */
    @Override
    public boolean onLongClick(View v) {
        if (v.getId() == R.id.textMainState) {
            // The destination takes a display name and then the x and y coordinates as strings.
            Location destination = new Location("카카오 판교오피스", "127.108640", "37.402111");
            // Coordinates are read as WGS84.
            NaviOption option = new NaviOption(CoordType.WGS84);

            Log.log(getClass(), "onLongClick no.getCoordType(): " + option.getCoordType());

            // 카카오내비 설치 여부 확인
            if (NaviClient.getInstance().isKakaoNaviInstalled(getContext())) {
                Log.log(getClass(), "카카오내비 앱으로 길 안내 가능");

                // The SDK builds the intent that opens the installed navigation app with this
                // destination and option.
                startActivity(NaviClient.getInstance().navigateIntent(destination, option));
            } else {
                Log.log(getClass(), "카카오내비 미설치");

                // 카카오내비 설치를 위한 다운로드 페이지로 이동 (Android)
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://kakaonavi.kakao.com/launch/index.do"));
                // Without the navigation app, its download page opens in a browser activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        }
        // Returning true consumes the long press.
        return true;
    }
}
