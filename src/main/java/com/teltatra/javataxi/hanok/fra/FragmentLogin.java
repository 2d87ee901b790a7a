/*
 * Runs the driver sign-in screen. It restores the stored active user into the form, fetches the
 * centre list over HTTP and points the remote service at the chosen centre's host. A login click,
 * or one automatic attempt on connect, sends a 0x44 packet. Its reply saves the user and sends
 * 0x39, whose reply either sends 0x42 or posts handler message 0xF0; 0x42 and 0x13 replies also
 * post 0xF0. Message 0xF0 reports the car state and fetches the driver profile, then 0xFF starts
 * MainActivity and finishes this activity. mDaoUser, mAdapter, the area view's tag and
 * loginAutotry carry state between these asynchronous steps.
 */
package com.teltatra.javataxi.hanok.fra;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.SQLException;
import android.graphics.Point;
import android.log.Log;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListPopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.teltatra.javataxi.hanok.MainActivity;
import com.teltatra.javataxi.hanok.MyApplication;
import com.teltatra.javataxi.hanok.R;
import com.teltatra.javataxi.hanok.adapter.AdapterCenter;
import com.teltatra.javataxi.hanok.item.ItemCenter;
import com.teltatra.javataxi.hanok.item.LINKURL;
import com.teltatra.javataxi.hanok.item.http.ItemHttpCenters;
import com.teltatra.javataxi.hanok.item.http.ItemHttpDriverInfo;
import com.teltatra.javataxi.hanok.libaidlservice.crayon.aidl.service.CMDDefine;
import com.teltatra.javataxi.hanok.libaidlservice.crayon.aidl.service.GPSManager;
import com.teltatra.javataxi.hanok.libaidlservice.crayon.dao.DAOUser;
import com.teltatra.javataxi.hanok.libaidlservice.crayon.dao.DatabaseHelper;
import com.teltatra.javataxi.hanok.libaidlservice.crayon.packet.PKCMD13CB;
import com.teltatra.javataxi.hanok.libaidlservice.crayon.packet.PKCMD39;
import com.teltatra.javataxi.hanok.libaidlservice.crayon.packet.PKCMD39CB;
import com.teltatra.javataxi.hanok.libaidlservice.crayon.packet.PKCMD42;
import com.teltatra.javataxi.hanok.libaidlservice.crayon.packet.PKCMD44;
import com.teltatra.javataxi.hanok.libaidlservice.crayon.packet.PKCMD44CB;
import com.teltatra.javataxi.hanok.libaidlservice.crayon.packet.PKCMDA1;
import com.teltatra.javataxi.hanok.libaidlservice.crayon.packet.PKService;
import com.teltatra.javataxi.hanok.libaidlservice.crayon.packet.data.ENUiSate;
import com.teltatra.javataxi.hanok.libaidlservice.crayon.packet.data.EnumCarState;
import com.teltatra.javataxi.hanok.libaidlservice.crayon.packet.data.ItemSateRoot;
import com.teltatra.javataxi.hanok.util.LocalEncrypter;
import com.teltatra.javataxi.hanok.util.MyVolley;
import com.teltatra.javataxi.hanok.util.UI;
import com.google.gson.Gson;
import com.j256.ormlite.dao.Dao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

import util.Logging;
import util.SendLog;
import util.UTILConfig;
import util.UTILString;

/**
 * Takes packet replies through APPOnReceivePacket, connection-state JSON through APPAlertUISate
 * and handler messages through APPOnHandlerEvent. It also handles its own clicks, touches on the
 * root view and dialog button results through CrayonEventDialogFra.
 */
public class FragmentLogin extends FragmentRoot implements View.OnClickListener, View.OnTouchListener, FraDialogConfirm.FraDialogEventListener {

    ///////////////////////////////////////////////////////////////////////////////
    // Static Members
    ///////////////////////////////////////////////////////////////////////////////
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final int PLUS_ONE_REQUEST_CODE = 0;

    // Members
    public static FragmentLogin newInstance() {
        // Builds the fragment with no argument bundle; the form is filled later from the stored
        // active user.
        return new FragmentLogin();
    }
    /**
     * Used only by the onDestroy log line.
     */
    private String 	 			TAG = FragmentLogin.class.getSimpleName();
    /**
     * Shows the selected centre's name and carries that ItemCenter as its view tag. The 0x44 reply
     * reads the tag to store the user's centre code, falling back to "13" when no tag is set.
     */
    private TextView             textViewChoicdArea;
    /**
     * Filled from the centre-list response and used as the adapter of the area-selection popup;
     * the popup does not open while it is null or empty.
     */
    AdapterCenter 				 mAdapter = null;
    /**
     * Active user loaded from the database in onActivityCreated; when several rows are active, the
     * last one read wins. It stays null when no row is active, which turns off the automatic login
     * in APPAlertUISate.
     */
    DAOUser						 mDaoUser;
    /**
     * Allows one automatic login per fragment instance: doRunLoginStart clears it after sending
     * the login packet, so later connect events take the branch that keeps or wipes the stored
     * password.
     */
    boolean                      loginAutotry = true;
    /**
     * Created in onAttach; the intro text click hands log sending to its GoEmail method.
     */
    private SendLog 					sendLog;

    ///////////////////////////////////////////////////////////////////////////////
    // Default Method
    ///////////////////////////////////////////////////////////////////////////////
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Rebuilds the screen in place: old views are removed, a fresh layout is inflated into the
        // same container and onActivityCreated reruns. That rerun rebinds listeners, rereads the
        // users and sends the centre-list request again.
        super.onConfigurationChanged(newConfig);
        Log.log(getClass(), "orientation: " + newConfig.orientation);
        LayoutInflater.from(getActivity());
        ViewGroup container = (ViewGroup) getView();
        container.removeAllViewsInLayout();
        container.addView(onCreateView(getActivity().getLayoutInflater(), container, null));
        onActivityCreated(null);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // super.onAttach has already attached the activity, so getActivity() returns it for
        // SendLog here.
        sendLog = new SendLog(getActivity());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_fragment_login, container, false);
        return rootView;
    }

    ///////////////////////////////////////////////////////////////////////////////
    // Init Method
    ///////////////////////////////////////////////////////////////////////////////
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        MyApplication application = (MyApplication) getActivity().getApplicationContext();
        // The first flag is set to true here and set back to false in onStop.
        application.setPause(true);
        application.setPPause(false);

        // A new adapter on each run, so after a configuration change the popup list is empty until
        // the centre response arrives again.
        mAdapter = new AdapterCenter(getActivity());
        // 차량 상태 업데이트
        DAOUser.queryUpdateCarState(getActivity(), EnumCarState.CAR_STATE_TMPCAR);

        // 로그인 버튼 클릭 이벤트
        getView().findViewById(R.id.buttonLogin).setOnClickListener(this);
        // signin textview
        UI.bindTextViewUnderLine(getView(), R.id.textViewLoginSignUp);
        UI.bindOnClickEvent(getView(), R.id.textIntroForDrive, this);
        UI.bindOnClickEvent(getView(), R.id.textViewLoginSignUp, this);
        UI.bindTypePaceArray(getView(), R.id.textViewChoicdArea, R.id.buttonLogin
                , R.id.textToggleAutoLogio, R.id.textViewLoginSignUp, R.id.textIntroForDrive
                , R.id.editTextId, R.id.editTextPassWd);

        // 센터 정보

        textViewChoicdArea = (TextView) getView().findViewById(R.id.textViewChoicdArea);

        // 자동로그인 정보
        try {
            // Walks every stored user. The active row fills the id field, the password field and
            // the auto-login checkbox; every inactive row is written back with active and
            // auto-login both false.
            Dao<DAOUser, Integer> daoUser = DatabaseHelper.getHelper(getActivity()).getDaoUser();
            if (daoUser != null) {
                Log.log(getClass(), "USER CNT= " + daoUser.countOf());
                for (DAOUser daoUser1 : daoUser.queryForAll()) {
                    Log.log(getClass(), "USER= " + daoUser1.toString()
                            +"\t isAutoLogin()= " + daoUser1.isAutoLogin()
                            +"isActive()= " + daoUser1.isActive());
                    // 자동 로그인 설정.
                    if (daoUser1.isActive()) {
                        mDaoUser = daoUser1;
                        // 로그인 패스워드 삽입
                        UI.bindText(getView(), R.id.editTextId, Integer.toString(daoUser1.getUserId()));
                        // A stored password of zero or less counts as none, so the field is left
                        // empty. For example, 1234 is shown as "1234" and 0 as an empty field.
                        if (daoUser1.getUserPass() > 0) {
                            UI.bindText(getView(), R.id.editTextPassWd, Integer.toString(daoUser1.getUserPass()));
                        } else {
                            UI.bindText(getView(), R.id.editTextPassWd, "");
                        }
                        // Without auto-login the password field is emptied again, even when a
                        // password is stored.
                        if (!mDaoUser.isAutoLogin()){
                            UI.bindText(getView(), R.id.editTextPassWd, "");
                        }
                        CheckBox toggleButton = (CheckBox) getView().findViewById(R.id.buttonToggleAutoLogio);
                        toggleButton.setChecked(daoUser1.isAutoLogin());
                    } else {
                        daoUser1.setActive(false);
                        daoUser1.setAutoLogin(false);
                        daoUser.update(daoUser1);
                    }
                }
            }
        } catch (Exception e) {
            // A database failure is only logged; the form then keeps its inflated values and
            // mDaoUser may stay null.
            Logging.TraceLog(getClass(), "onActivityCreated USER except " +e.getMessage());
        }

        // 센터 디비 가져오기
        final String centerUrl = "https://center.example/jbcenterlist_4.jsp";
        Logging.TraceLog(getClass(), "centerUrl: " +centerUrl);
        MyVolley.init(getActivity());
        com.android.volley.RequestQueue queue = MyVolley.getRequestQueue();
        // POSTs for the centre list. Volley delivers the listeners on the main thread, so they can
        // update views directly.
        StringRequest myReq = new StringRequest(Request.Method.POST
                 , centerUrl
                , new Response.Listener<String>() {
            public void onResponse(String response) {
                Logging.TraceLog(getClass(), "jbcenterlist_4 response: " +response);
                try {
                    ItemHttpCenters http = new Gson().fromJson(response, ItemHttpCenters.class);
                    // A body that Gson reads as null, or one without a list, returns with no
                    // centre selected and no fallback. A body that fails to parse throws and
                    // reaches the outer catch, which loads the saved centre.
                    if (http == null || http.getCenterlist() == null) {
                        return;
                    }
                    // Cleared, refilled and notified, so the popup shows exactly the latest list.
                    mAdapter.clear();

                    for (ItemCenter item : http.getCenterlist()) {
                        mAdapter.add(item);
                    }
                    Log.log(getClass(), "onResponse CencterName Count=" + mAdapter.getCount());
                    mAdapter.notifyDataSetChanged();
                    Log.log(getClass(), "mDaoUser: " +mDaoUser);

                    // The second pass picks the entry whose code is "13". Its name is replaced
                    // with a fixed display name, it becomes the area tag and text, the service
                    // connects to it and it is saved as JSON. If no entry matches, reaching the
                    // final entry triggers loadSavedCenter; an empty list does neither.
                    for (ItemCenter itemCenter : http.getCenterlist()) {
                        try {
                            Log.log(getClass(), "getApplist: " +itemCenter.getCenterName());
                            itemCenter.setCenterName("예시센터");
                            if (StringUtils.equals("13", itemCenter.getCode())) {
                                textViewChoicdArea.setTag(itemCenter);
                                textViewChoicdArea.setText(itemCenter.getCenterName());

                                Logging.TraceLog(getClass(), "getCenterName= " +itemCenter.getCenterName());
                                Logging.TraceLog(getClass(), "getCode= " + itemCenter.getCode());
                                exeConnectCenterServer(itemCenter);

                                String json = null;
                                try {
                                    json = new Gson().toJson(itemCenter);
                                    // Saved so loadSavedCenter can reuse it when a later request
                                    // fails; exeConnectCenterServer saves it again after setting
                                    // the host.
                                    UTILConfig.ONConfSaveDataJsonStringByClassName(getActivity(), ItemCenter.class, json);

                                }catch (Exception e) {
                                    Logging.TraceLog(getClass(), "onResponse process item except " +e.getMessage());
                                    loadSavedCenter();
                                }

                                // Stops at the first match, so the last-entry fallback cannot also
                                // run for that list.
                                break;
                            }else if (itemCenter == http.getCenterlist().get(http.getCenterlist().size() - 1)) {
                                // the list lacks this app's centre: the stored or built-in one is used
                                loadSavedCenter();
                            }

                        }catch (Exception e) {
                            // A failure on one entry loads the saved centre, but the loop
                            // continues, so a later entry with code "13" can still be chosen and
                            // connected.
                            Logging.TraceLog(getClass(), "onResponse user except " +e.getMessage());
                            loadSavedCenter();
                        }

                    }
                } catch (Exception e) {
                    Logging.TraceLog(getClass(), "onResponse Except " +e.getMessage());

                    loadSavedCenter();
                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network or server error uses the stored centre, or the built-in one when
                // nothing is stored.
                loadSavedCenter();

                Log.log(getClass(), "onActivityCreated onErrorResponse " +error.getMessage());
            }
        }) {

            // 송신 데이터 Key
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Sends encryption flag "1" and the fixed centre id "13" run through
                // LocalEncrypter. If encryption throws, the map is still sent with only the
                // entries added before the failure.
                Map<String, String> map = new HashMap<String, String>();
                String cenid = "13";
                try {
                    map.put("encryption", "1");
                    map.put("cenid", LocalEncrypter.returnEncryptURLCode(cenid));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Logging.TraceLog(getClass(), centerUrl + " params: " + map);

                return map;
            }

        };
        queue.add(myReq);

        // DisPlay WIdth X Height
        Display display = ((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        // Writes the screen size and density into textIntroTAXI as plain text; a 1080x1920 screen
        // first gives "display w=1080 h=1920".
        Point point = new Point();
        display.getSize(point);
        int width = point.x;
        int height = point.y;
        StringBuffer sb = new StringBuffer();
        sb.append(String.format("display w=%d h=%d", width, height));

        sb.append("---------------------");
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()
                .getMetrics(metrics);
        float dpiX = metrics.density;
        // %f prints the density scale with six decimals, so a scale of 3.0 appears as "3.000000",
        // followed by the fixed dpi reference lines.
        sb.append(String.format("\ndpi %f", dpiX))
                .append("ldpi (low) ~120dpi\n")
                .append("         mdpi (medium) ~160dpi\n")
                .append("         hdpi (high) ~240dpi\n")
                .append("         xhdpi (extra-high) ~320dpi\n")
                .append("         xxhdpi (extra-extra-high) ~480dpi\n")
                .append("         xxxhdpi (extra-extra-extra-high) ~640dpi");
        int densityDpi = metrics.densityDpi;
        width = metrics.widthPixels;
        height = metrics.heightPixels;
        sb.append(String.format("\n density %d", densityDpi));
        sb.append(String.format("\n widthPixels %d\t heightPixels %d", width, height));
        UI.bindText(getView(), R.id.textIntroTAXI, sb.toString());


        // Touches on the root view go to onTouch, which hides the keyboard for both input fields.
        getView().setOnTouchListener(this);


    }

    /**
     * Used when the centre list gives no usable centre. It reads the centre JSON saved by an
     * earlier success and makes it the area tag and text, then connects the service to its host.
     */
    private void loadSavedCenter() {
        // 센터정보 없을때 파일에서 데이터 불러와서 사용
        String centerInfo = UTILConfig.ONConfGetDataJsonStringByClassName(getActivity(), ItemCenter.class);
        Logging.TraceLog(getClass(), "json: " +centerInfo);
        ItemCenter center = null;
        // With nothing stored, or the stored string equal to a fixed marker, a built-in centre
        // with code "13" and on-drive calls off is built instead of parsing.
        if (centerInfo == null || centerInfo.equalsIgnoreCase("자바택시")) {
            center = new ItemCenter();
            center.setCenterName("예시센터");
            center.setCode("13");
            center.setCallondrive(false);
            center.setCenterIP("203.0.113.10");
            center.setCenterTEL("000-000-0000");
        }else {
            center = new Gson().fromJson(centerInfo, ItemCenter.class);
        }

        textViewChoicdArea.setTag(center);
        Log.log(getClass(), "getCode: " +center.getCode());
        textViewChoicdArea.setText(center.getCenterName());
        exeConnectCenterServer(center);
    }

    ///////////////////////////////////////////////////////////////////////////////
    // Interface
    ///////////////////////////////////////////////////////////////////////////////
    @Override
    public void APPOnReceivePacket(byte code, byte[] payloadBytes, String json) {

        // Dispatches on the reply code, logged as two upper-case hex digits plus a newline (0x44
        // logs "44"). Codes other than 0x44, 0x39, 0x42 and 0x13 are ignored.
        Logging.TraceLog(getClass(), "order: " +String.format("%02X%n", code));
        // 0x44 is the login reply. The id and password are read back from the form, so the values
        // doRunLoginStart sent must still be in the fields when the reply arrives.
        if (code == 0x44) {
            // 차량 상태 업데이트
            DAOUser.queryUpdateCarState(getActivity(), EnumCarState.CAR_STATE_TMPCAR);
            EditText editTextId = (EditText) getView().findViewById(R.id.editTextId);
            EditText editTextPassWd = (EditText) getView().findViewById(R.id.editTextPassWd);
            String strId = editTextId.getText().toString();
            String strPass = editTextPassWd.getText().toString();
            Log.log(getClass(), "APPOnReceivePacket response " + json);
            DAOUser daoUser = null;
            try {
                // Looks up a stored row for the typed id. A non-numeric id throws here, is logged
                // and leaves daoUser null, so a new user is built on success.
                daoUser = DAOUser.queryActivateUserByID(getActivity(), Integer.parseInt(strId));
            } catch (Exception e) {
                Log.log(getClass(), "APPOnReceivePacket ActivateUserById Exception " + e.getMessage());
            }

            try {
                PKCMD44CB response = new Gson().fromJson(json, PKCMD44CB.class);
                Log.log(getClass(), "getMessage: " + UTILString.getStringEUCKR(response.getMessage()));
                // A positive result is the driver id and means success. Zero or less with a
                // non-empty message shows the login-failure toast; zero or less with no message
                // does nothing.
                if (response != null && response.getResult() > 0) {
                    if (daoUser == null) {
                        daoUser = new DAOUser(getActivity());
                    }

                    Logging.TraceLog(getClass(), "LOGIN Result=" + response.getResult()
                            + ", id=" + strId);
                    try {
                        CheckBox toggleButton = (CheckBox) getView().findViewById(R.id.buttonToggleAutoLogio);
                        Log.log(getClass(), "APPOnReceivePacket buttonToggleAutoLogio " + toggleButton.isChecked());
                        daoUser.setAutoLogin(toggleButton.isChecked());
                        // Id and password are stored as integers, so a typed password "0123" is
                        // saved as 123 and later shown as "123".
                        daoUser.setUserId(Integer.parseInt(strId));
                        daoUser.setUserPass(Integer.parseInt(strPass));
                        daoUser.setDriverId(response.getResult());
                        daoUser.setActive(true);
                        daoUser.setCode((byte) 0x44);
                        String centerCode = "13";

                        // The centre code comes from the area tag when one is set, otherwise the
                        // fixed "13".
                        if (textViewChoicdArea != null && textViewChoicdArea.getTag() != null) {
                            ItemCenter itemCenter = (ItemCenter) textViewChoicdArea.getTag();
                            centerCode =  itemCenter.getCode();
                            daoUser.setCenterCode(centerCode);
                        }else {
                            daoUser.setCenterCode(centerCode);
                        }

                        Dao<DAOUser, Integer> userDao = DatabaseHelper.getHelper(getActivity()).getDaoUser();
                        Log.log(getClass(), "daoUser: " +userDao);
                        if (userDao != null) {
                            Log.log(getClass(), "APPOnReceivePacket USER Countof " + userDao.countOf());

                            // Every stored row is deactivated before this user is saved with
                            // active true, which leaves this user as the only active row. Running
                            // the two steps in the other order would deactivate this user too.
                            for (DAOUser daoUser1 : userDao.queryForAll()) {
                                daoUser1.setActive(false);
                                userDao.update(daoUser1);
                            }
                        }
                        Log.log(getClass(), "itemCenter.getCode(): " +centerCode);
                        UTILConfig.ONSaveDataJsonStringByClassName(getActivity(), centerCode);

                        Log.log(getClass(), "APPOnReceivePacket daoUser  user " + daoUser.isAutoLogin());
                        // A row loaded from the database has a positive id and is updated; a
                        // freshly built DAOUser has none and is created.
                        if (daoUser.getId() > 0) {
                            userDao.update(daoUser);
                            Log.log(getClass(), "APPOnReceivePacket update user " + daoUser.getUserId());
                        } else {
                            userDao.create(daoUser);
                            Log.log(getClass(), "APPOnReceivePacket create user " + daoUser.getUserId());
                        }
                        // Reads the active user back only for logging; the dump of all rows below
                        // is log output as well.
                        DAOUser daoUserFind = DAOUser.queryActivateUser(getActivity());
                        Log.log(getClass(), "APPOnReceivePacket LOGIN.."
                                + "DriverId is " + daoUserFind.getDriverId()
                                + ", userID is " + daoUserFind.getUserId());
                        if (userDao != null) {
                            Log.log(getClass(), "APPOnReceivePacket USER countof(2) " + userDao.countOf());
                            for (DAOUser daoUser1 : userDao.queryForAll()) {
                                Log.log(getClass(), "APPOnReceivePacket LOGIN.."
                                        + "USERS " + daoUser1.getUserId()
                                        + "[" + daoUser1.isActive()
                                        + "]\t resultid: " + daoUser1.getDriverId()
                                        + "]\t 22 CenterCode: " + daoUser1.getCenterCode());
                            }

                        }


                        // Any of the three consent flags other than 1 replaces this screen with
                        // FragmentSignUp and ends the chain, so no 0x39 packet is sent. The user
                        // row is already saved as active at this point.
                        if (response.getIsAggreeService() != 1 || response.getIsAggreePrivateInfoUse() != 1
                                || response.getIsAggreeLocationUse() != 1) {
                            getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container,
                                    FragmentSignUp.newInstance(null, null), FragmentSignUp.class.getName()).commit();
                            return;
                        }
                        // The 0x39 packet carries the driver id and APP_VER, built as version
                        // name, underscore and SDK level; version "2.1.0" on SDK 30 gives
                        // "2.1.0_30".
                        PKCMD39 send39 = new PKCMD39();
                        send39.setDriverId(response.getResult());
                        String appVerstionName = MyApplication.getAppVersionName(getContext());
                        int sdkVersion = Build.VERSION.SDK_INT;
                        StringBuffer sb = new StringBuffer();
                        sb.append(appVerstionName);
                        sb.append("_");
                        sb.append(sdkVersion);
                        HashMap<String, Object> params = new HashMap<String, Object>();
                        params.put("APP_VER", sb.toString());
                        byte[] data = send39.composePacketByOder(getActivity(), params);

                        StringBuilder sb1 = new StringBuilder();
                        // Builds a hex dump for the log only; masking with 0xFF prints a negative
                        // byte as unsigned, so (byte) -1 appears as "ff ".
                        for (byte b : data) {
                            sb1.append(String.format("%02x ", b & 0xFF));
                        }
                        Log.w(getClass(), "data: " +sb1.toString());
                        getRemoteServiceListener().RemoteServiceDirectSend(data);
                        Log.log(getClass(), "[send39]");
                    } catch (SQLException e) {
                        // Both catches log the error and show its text in a long toast; nothing
                        // saved earlier is undone, so the user can stay active with no 0x39 packet
                        // sent.
                        Log.log(getClass(), "APPOnReceivePacket SQLExcept " + e.getMessage());
                        Toast.makeText(getActivity(), "오류es..." + e.getMessage(), Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        Log.log(getClass(), "APPOnReceivePacket inner Except " + e.getMessage());
                        Toast.makeText(getActivity(), "오류..." + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                } else if (response != null && response.getResult() <= 0
                        && response.getMessage() != null
                        && response.getMessage().length > 0) {
                    try {
                        UI.showToast(getActivity(), "", getText(R.string.title_login_fail), Toast.LENGTH_SHORT);
                    } catch (Exception e) {
                        Logging.TraceLog(getClass(), "APPOnReceivePacket showtoast Exception "+e.getMessage());
                    }
                }
            } catch (Exception e) {
                Logging.TraceLog(getClass(), "APPOnReceivePacket order=0x44 except " +e.getMessage());
            }
        } else if (code == 0x39) {
            // 접속등록
            try {
                // 0x39 is the connection-registration reply. The raw JSON is saved and the two
                // cycle values are copied into MyApplication's static fields before the branch.
                Log.log(getClass(), "order == 0x39");
                PKCMD39CB cb39 = new Gson().fromJson(json, PKCMD39CB.class);

                // 서버 데이터 수신 데이터 보관
                UTILConfig.ONConfSaveDataJsonStringByClassName(getActivity(), PKCMD39CB.class, json);
                Logging.TraceLog(getClass(), "getAllocwaitavable: " + cb39.getAllocwaitavable());
                MyApplication.iCycleEmpty = cb39.getCicleempCar();
                MyApplication.iCycleFull = cb39.getCiclerealCar();

                Log.log(getClass(), "emptycar cycle= " + MyApplication.iCycleEmpty + ", fullcar cycle= " + MyApplication.iCycleFull);

                // An allocwaitavable of 0 goes straight to message 0xF0. Any other value sends
                // 0x42 for the active user, and that reply posts 0xF0; with no active user nothing
                // is sent and the chain stops here.
                if (cb39.getAllocwaitavable() == 0) {
                    getmHandler().sendEmptyMessage(0xf0);
                } else {
                    DAOUser daoUser = DAOUser.queryActivateUser(getActivity());
                    Log.log(getClass(), "[daoUser] " +daoUser);
                    if (daoUser != null) {
                        PKCMD42 send42 = new PKCMD42();
                        send42.setDriverId(daoUser.getDriverId());
                        byte[] data = send42.composePacketByOder(getActivity(), null);

                        // 스마트폰의 정보를 서버로 전송 :EVENT
                        getRemoteServiceListener().RemoteServiceDirectSend(data);
                        Log.log(getClass(), "[send42]");
                    }
                }
            } catch (Exception e) {
                Logging.TraceLog(getClass(), "APPOnReceivePacket order=0x39 except " +e.getMessage());
            }

        } else if (code == 0x42) {
            // The 0x42 reply resets the car state and continues with message 0xF0.
            Log.i("Login", "order == 0x42");
            try {
                DAOUser.queryUpdateCarState(getActivity(), EnumCarState.CAR_STATE_TMPCAR);
                getmHandler().sendEmptyMessage(0xf0);
            } catch (Exception e) {
                Log.log(getClass(), "APPOnReceivePacket order=0x42 except " + e.getMessage());
            }
        } else if (code == 0x13) {
            // 상태조회
            Log.log(getClass(), " 0x13 상태조회 내 상태값은");
            // The 0x13 status reply maps the reported car-state code onto EnumCarState, stores it
            // and always posts 0xF0 afterwards.
            DAOUser daoUser1 = DAOUser.queryActivateUser(getActivity());
            PKCMD13CB cb13 = new Gson().fromJson(json, PKCMD13CB.class);
            Log.log(getClass(), "APPOnReceivePacket order=0x13 data=" + json
                    + ", userstate(0x01이 아니면 모두 정지유저임)=" + cb13.getUserState()
                    + ", AllocIndex=" + cb13.getAllocIndex()
                    + ", Carstate=" + cb13.getCarstate()
                    + ", 현재 디비에 저장된 카스테이트=" + (daoUser1 == null ? null : daoUser1.getCarState()));

            EnumCarState carsateProc;
            for (EnumCarState carsatechk : EnumCarState.values()) {
                if (carsatechk.getCode() == cb13.getCarstate()) {
                    Log.log(getClass(), "APPOnReceivePacket order=0x13 state." + carsatechk + ":\t" + carsatechk.getState());
                    carsateProc = carsatechk;
                   // A matching state whose code equals CAR_STARTOFF or CAR_LOGOFF, and none of
                   // the three codes tested first, is stored as CAR_STATE_TMPCAR. Every other
                   // matching state is stored unchanged; a code with no matching constant stores
                   // nothing.
                   if (!(carsateProc.getCode() == EnumCarState.CAR_STATE_TMPCAR.getCode()
                            || carsateProc.getCode() == EnumCarState.CAR_STATE_ONDRIVE.getCode()
                            || carsateProc.getCode() == EnumCarState.CAR_WAIT.getCode()
                            || !(carsateProc.getCode() == EnumCarState.CAR_STARTOFF.getCode()
                            || carsateProc.getCode() == EnumCarState.CAR_LOGOFF.getCode()))) {
                        DAOUser.queryUpdateCarState(getActivity(), EnumCarState.CAR_STATE_TMPCAR);
                        carsateProc = EnumCarState.CAR_STATE_TMPCAR;
                    }
                    DAOUser.queryUpdateCarState(getActivity(), carsateProc);
                    break;
                }
            }

            getmHandler().sendEmptyMessage(0xf0);
        }
    }

    ///////////////////////////////////////////////////////////////////////////////
    // Click Listener
    ///////////////////////////////////////////////////////////////////////////////
    @Override
    public void onClick(View v) {

        // Every click, area selection included, is refused with a toast when the device reports no
        // phone number.
        if (StringUtils.isEmpty(UTILString.getDeviceCDMANumber(getActivity()))) {
            Toast.makeText(getActivity(), "폰번호가 없습니다\n서비스폰만 사용가능 합니다.", Toast.LENGTH_SHORT).show();
            return ;
        }
        switch (v.getId()) {

            case R.id.buttonLogin:
                // onClick already runs on the UI thread, so this only moves the login to a later
                // turn of the message loop.
                getActivity().runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        doRunLoginStart();
                    }
                });
                break;
            case R.id.textIntroForDrive:

                sendLog.GoEmail();

                break;
            case R.id.textViewLoginSignUp:

                // Adds the sign-up web page with a back-stack entry, so Back returns to this login
                // form.
                getActivity().getSupportFragmentManager().beginTransaction().add(R.id.container,
                        FragmentWebLink.newInstance(LINKURL.SIGNUPpage.getUrl()
                                , LINKURL.SIGNUPpage.getTitle())
                        , FragmentWebLink.class.getName()).addToBackStack(null).commit();
                break;
            case R.id.textViewChoicdArea:

                // The popup needs a loaded centre list; before the centre response arrives, the
                // click does nothing.
                if (getActivity() == null || (mAdapter == null) || mAdapter.getCount() <= 0) {
                    return ;
                }
                final ListPopupWindow popup = new ListPopupWindow(getActivity());

                AdapterView.OnItemClickListener clickListener = new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(final AdapterView<?> adapter, final View view, final int position, final long id) {
                        // Choosing an entry makes it the area tag and text and connects the
                        // service to its host, the same steps the automatic selection takes.
                        final ItemCenter itemCenter = (ItemCenter) adapter.getItemAtPosition(position);

                        if (getView() == null) return;

                        textViewChoicdArea.setText(itemCenter.getCenterName());
                        textViewChoicdArea.setTag(itemCenter);
                        Logging.TraceLog(getClass(), "itemCenterCenterName= " +itemCenter.getCenterName());
                        exeConnectCenterServer(itemCenter);
                        popup.dismiss();

                    }

                };

                popup.setWidth(v.getWidth());
                popup.setAdapter(mAdapter);
                popup.setModal(true);
                popup.setAnchorView(v);
                popup.setOnItemClickListener(clickListener);
                if (popup.getListView()!=null)
                    popup.getListView().setDivider(getDrawable(R.drawable.img_line));
                popup.show();

                break;
        }
    }

    /**
     * Sends the 0x44 login packet. GPS must be on and both fields must be non-empty; the id and
     * password are then parsed as integers. Non-numeric input throws NumberFormatException, which
     * the outer catch only logs, so nothing is sent and loginAutotry stays set.
     */
    private void doRunLoginStart() {


        Log.log(getClass(), "doRunLoginStart 로그인시도합니다.. " + mDaoUser);
        if (mDaoUser != null) {
            Log.log(getClass(), "doRunLoginStart mDaoUser.isAutoLogin().." +mDaoUser.isAutoLogin());
        }
        // With GPS off, the GPS dialog is shown and the login waits for another attempt.
        if (!doGpsCheck()) {
            return ;
        }

        Log.log(getClass(), "doRunLoginStart GpsCheck Pass");
        try {
            // 사용자 입력 아이디 값 추출
            PKCMD44 send44 = new PKCMD44();
            EditText editTextId = (EditText) getView().findViewById(R.id.editTextId);
            EditText editTextPassWd = (EditText) getView().findViewById(R.id.editTextPassWd);

            String strId = editTextId.getText().toString();
            String strPass = editTextPassWd.getText().toString();

            if (strId == null || "".equals(strId) || strId.length() <= 0) {
                UI.toast(getActivity(), getString(R.string.text_login_neeid));
                editTextId.setFocusableInTouchMode(true);
                editTextId.requestFocus();
                return ;
            }
            if (strPass == null || "".equals(strPass) || strPass.length() <= 0) {
                UI.toast(getActivity(), getString(R.string.text_login_need_pass));
                editTextPassWd.setFocusableInTouchMode(true);
                editTextPassWd.requestFocus();

                return ;
            }
            // 미터를통해 전달 ID
            send44.setDriverId(0); // SETTING
            // The request goes out with driver id 0; the reply returns the real id as its result.
            send44.setUserid(Integer.parseInt(strId)); // SETTING
            send44.setUserpasswd(Integer.parseInt(strPass)); // SETTING

            // When the composed packet is longer than getDataLen(), only its first getDataLen()
            // bytes are sent; 40 bytes with a data length of 32 keep bytes 0 to 31.
            byte[] data = send44.composePacketByOder(getActivity(), null);
            // 패킷이 데이터 길이보다 길면 잘라서 전송
            if (data.length > send44.getDataLen()) {
                byte[] dataPass = data.clone();

                data = new byte[send44.getDataLen()];
                for (int i = 0; i < data.length; i++) {
                    data[i] = dataPass[i];
                }
            }
            // 스마트폰의 정보를 서버로 전송 :EVENT
            if (getRemoteServiceListener().RemoteServiceDirectSend(data)) {
                Log.log(getClass(), "[send44] Sucess (" +data +")");
            } else {
                Log.log(getClass(), "[send44] Fail (" +data +")");
            }
            // 수신 대기 활성화
            // 로그인 대기 다이얼로그 활성화
            try {
                // The dialog is shown, and loginAutotry cleared, whether or not the send
                // succeeded; the send logs above print the array reference, not its bytes.
                FraDialogLoading.showDialogProgress(getActivity().getSupportFragmentManager(), (byte) 0x44);
            } catch (Exception e) {
                Log.log(getClass(), "showDialogProgress Except " + e.getMessage());
            }
            // Cleared so APPAlertUISate starts no further automatic login on later connect events.
            loginAutotry = false;
        } catch (Exception e) {
            Logging.TraceLog(getClass(), "doRunLoginStart Except " +e.getMessage());
        }
    }


    /**
     * Checks the centre's applist of package names against the installed packages. If any are
     * installed, their labels are listed in a dialog and no connection is made. Otherwise the
     * remote service gets the centre's host and the centre is saved as JSON.
     */
    private void exeConnectCenterServer(final ItemCenter itemCenter) {

        // 센터 접속 연결로직 시작
        List<String> list = new ArrayList<String>();

        // 설치앱 블락 목록 / 업무적으로 사용하면 안되는 앱들
        if (itemCenter.getApplist() != null) {
            for (String applist : itemCenter.getApplist()) {
                Log.log(getClass(), "exeConnectCenterServer 금지된 앱목록" + applist);
                try {
                    // getPackageInfo throws for a package that is not installed, and the catch
                    // then skips that entry.
                    PackageManager pm = getActivity().getPackageManager();
                    PackageInfo packageInfo
                            = pm.getPackageInfo(applist.trim(), PackageManager.GET_META_DATA);


                    ApplicationInfo appInfo = packageInfo.applicationInfo;
                    String packagerName = appInfo.packageName;
                    if (packagerName.equals(applist)) {
                        Log.log(getClass(), "exeConnectCenterServer 금지된 앱목록 검색 지워야함" + packagerName);

                        list.add(appInfo.loadLabel(pm).toString());
                    }
                } catch (Exception e) {
                    Logging.TraceLog(getClass(), "exeConnectCenterServer 지된 앱목록 검색 지워야함 Exept"+e.getMessage());
                }
            }
            // 삭제해야하는 앱목록
            if (list.size() > 0) {
                // Labels are joined, each with a trailing comma, so two apps labelled A and B give
                // "A,B,".
                String message = "";
                for (String name : list) {
                    message += (name + ",");
                }
                // 다이얼로그 띄우기 : 설치앱삭제
                FraDialogConfirmForddenPackage.showDialogProgress(getActivity().getSupportFragmentManager(),
                        String.format("해당앱[%s]\n 삭제후 이용 가능합니다", message)).setFraDialogEventListener(this);
                // This fragment is set as the dialog's listener, but CrayonEventDialogFra acts
                // only on the GPS dialog.
                return ;
            }
        }

        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {

                try {
                    // The host travels in the last argument of basicTypes with
                    // CMD0xCONNECT_CENTER; the other arguments are zero or false. The nested
                    // catches only log a failing service call or save.
                    String host = itemCenter.getCenterIP();
                    Log.log(getClass(), "exeConnectCenterServer thread host=" + host
                            + ", getRemoteServiceListener=" +getRemoteServiceListener());
                    try {
                        // 서비스에 센터 서버 IP 설정
                        getRemoteServiceListener().RemoteServiceGetInter()
                                .basicTypes(CMDDefine.CMD0xCONNECT_CENTER, 0L, false, 0.0F, 0.0, host);
                        String json = null;

                        json = new Gson().toJson(itemCenter);
                        UTILConfig.ONConfSaveDataJsonStringByClassName(getActivity(), ItemCenter.class, json);

                    } catch (Exception e) {
                        Log.log(getClass(), "exeConnectCenterServer thread inner Except " + e.getMessage());
                    }


                }catch (Exception e) {
                    Logging.TraceLog(getClass(), "exeConnectCenterServer thread Except " +e.getMessage());

                }

            }
        });
        // 센터 접속 연결로직 끝
    }

    ///////////////////////////////////////////////////////////////////////////////
    // Lifecycle
    ///////////////////////////////////////////////////////////////////////////////
    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.w(TAG, "onDestroy() " );
    }

    ///////////////////////////////////////////////////////////////////////////////
    // Override
    ///////////////////////////////////////////////////////////////////////////////
    @Override
    public void APPOnHandlerEvent(Message msg) {

        // Ignores messages once the fragment has lost its activity or the activity is finishing,
        // printing a stack trace to the log instead.
        Activity activity = getActivity();
        if (activity == null) {
            new Exception().printStackTrace();
            return;
        }
        if (activity.isFinishing()) {
            new Exception().printStackTrace();
            return;
        }
        Log.log(getClass(), "msg.what: " + msg.what);
        switch (msg.what) {
            // 0xFF ends the login. Notification and position commands go to the service, with
            // failures ignored, then MainActivity starts in a new task and this activity finishes.
            case 0xFF:
                Log.log(getClass(), "$$$ mDaoUser " + mDaoUser);

                Log.log(getClass(), "22 RemoteServiceGetInter: " +getRemoteServiceListener().RemoteServiceGetInter());
                try {
                    getRemoteServiceListener().RemoteServiceGetInter()
                            .basicTypes(CMDDefine.CMD0xCONNECT_NOTIFICATION, 0L, false, 0.0F, 0.0, null);
                    getRemoteServiceListener().RemoteServiceGetInter()
                            .basicTypes(CMDDefine.CMD0x31_SEND_MYPOSITION, 0L, false, 0.0F, 0.0, null);
                } catch (Exception e) {}

                Logging.TraceLog(getClass(), "startActivity MainActivity 0xFF: ");
                Intent intent = new Intent(getActivity(), MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getActivity().startActivity(intent);
                getActivity().finish();
                break;

            // 0xF0 resets the car state, sends the A1 request with that state, requests the driver
            // profile and writes back the active user.
            case 0xF0:
                Logging.TraceLog(getClass(), "0xF0: " );

                getActivity().runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        try {
                            // 차량 상태업데이트
                            DAOUser.queryUpdateCarState(getActivity(), EnumCarState.CAR_STATE_TMPCAR);
                            // A1 정보 생성
                            PKCMDA1 sendA1 = new PKCMDA1();
                            sendA1.setCarstate(EnumCarState.CAR_STATE_TMPCAR.getCode());
                            byte[] packet = sendA1.composePacketByOderWithCarState(getActivity(), EnumCarState.CAR_STATE_TMPCAR.getCode(),
                                    PKService.PKA1REQ);
                            if (getRemoteServiceListener() != null) {
                                getRemoteServiceListener().RemoteServiceDirectSend(packet);

                            }
                            // The profile request only queues, so the user update below runs
                            // before the profile arrives; the response handler saves the profile
                            // itself.
                            executeRequestDriverInfoAndSave();
                            DAOUser daoUserUpdate = DAOUser.queryActivateUser(getActivity());
                            Dao<DAOUser, Integer> userDao = DatabaseHelper.getHelper(getActivity())
                                    .getDaoUser();
                            userDao.update(daoUserUpdate);

                        } catch (Exception e) {
                            Logging.TraceLog(getClass(), "APPOnHandlerEvent getDriverInfo(0xF0) thread Except " +e.getMessage());
                        }
                    }
                });

                break;
        }
    }

    @Override
    public void APPAlertUISate(final String json) {
        // Handles connection-state JSON. On a connect state, with a stored user and the
        // application's auto-login flag false, it either starts one automatic login or wipes the
        // stored password when auto-login is off.
        super.APPAlertUISate(json);
        MyApplication application = (MyApplication) getActivity().getApplicationContext();

        // 자동 로그인
        try {
            // 자동로그인
            Log.log(getClass(), "getflagAutoLogin=" +application.getflagAutoLogin()
                    +",if=" +(getActivity().getIntent() != null & !application.getflagAutoLogin()));
            boolean prevLoginHistory = false;
            // prevLoginHistory is read from the launching intent's PARAM_AUTOLOGIN extra, and only
            // while the application's auto-login flag is false; otherwise it stays false.
            if (getActivity().getIntent() != null & !application.getflagAutoLogin()) {
                Log.log(getClass(), "APPAlertUISate prevLoginHistory=false, arguments=" +getArguments()
                        +", getActivity().getIntent().getExtras()=" +getActivity().getIntent().getExtras());
                if (getActivity().getIntent().getExtras() != null) {
                    Bundle bundle = getActivity().getIntent().getExtras();
                    Log.log(getClass(), "APPAlertUISate bundle "  +bundle);
                    if (bundle != null) {
                        // 바로 시작.
                        prevLoginHistory = bundle.getBoolean(FragmentUIMain.PARAM_AUTOLOGIN);
                        Log.log(getClass(), "APPAlertUISate prevLoginHistory "  +prevLoginHistory);
                    }
                }
            }
            Log.log(getClass(), "APPAlertUISate mDaoUser=" +mDaoUser
                    +", 접속상=" +json);

            ItemSateRoot root = new Gson().fromJson(json, ItemSateRoot.class);
            // A disconnect state is only logged.
            if (root.getState() == ENUiSate.UISATE_CONNECT.getSateRoot().getState()) {
                Log.log(getClass(), "APPAlertUISate UISATE_CONNECT  " + json);
                if (!application.getflagAutoLogin() & mDaoUser != null ) {
                    Log.log(getClass(), "APPAlertUISate 자동로그인  mDaoUser=" +mDaoUser
                            +", isAutoLogin() " +mDaoUser.isAutoLogin());
                    // Automatic login runs only for an auto-login user, when the intent did not
                    // set PARAM_AUTOLOGIN and this fragment has not sent a login yet.
                    if (!prevLoginHistory && loginAutotry) {
                        if (mDaoUser.isAutoLogin()) {
                            getActivity().runOnUiThread(new Runnable() {

                                @Override
                                public void run() {
                                    doRunLoginStart();
                                }
                            });
                        }
                    }else {

                        // Reached when PARAM_AUTOLOGIN was set or a login was already sent. An
                        // auto-login user is left as is; otherwise the field is cleared and the
                        // stored password set to 0, which onActivityCreated treats as none.
                        if (mDaoUser.isAutoLogin()) {
                            Log.log(getClass(), "mDaoUser.isAutoLogin()");

                        }else {
                            // 기존 입력된 아이디 패스워드 처리.
                            UI.bindText(getView(), R.id.editTextPassWd, "");
                            mDaoUser.setUserPass(0);
                            DatabaseHelper.getHelper(getActivity()).getDaoUser().update(mDaoUser);
                        }
                    }
                }
            } else if (root.getState() == ENUiSate.UISATE_DISCONNECT.getSateRoot().getState()) {
                Log.log(getClass(), "APPAlertUISate UISATE_DISCONNECT  " + json);
            }
        } catch (Exception e) {
            Logging.TraceLog(getClass(), "APPAlertUISate 접속 상태 가져오기 결과 오류" +e.getMessage());
        }
    }



    ///////////////////////////////////////////////////////////////////////////////
    // 기능 함수
    ///////////////////////////////////////////////////////////////////////////////
    private void executeRequestDriverInfoAndSave() {
        // POSTs the active user's driver id, centre code and device number, each through
        // LocalEncrypter, to fetch the driver profile. A response with a profile is stored whole
        // on the user row and, with GPS on, posts 0xFF. An empty profile, a parse failure or a
        // network error goes to doGoOnWithSavedProfile with its own number.
        Log.log(getClass(), "executeRequestDriverInfoAndSave");
        // Captured once and shared by the parameter builder and the response, so the profile is
        // written onto the row that was active when the request was made.
        final DAOUser daoUser = DAOUser.queryActivateUser(getActivity());

        MyVolley.init(getActivity());
        com.android.volley.RequestQueue queue = MyVolley.getRequestQueue();

        Log.log(getClass(), "111 executeRequestDriverInfoAndSave");
        Logging.TraceLog(getClass(), "111 CenterCode: " +daoUser.getCenterCode());
        final String driverInfoUrl = "https://center.example/jvregdriverinfo_4.jsp";
        StringRequest myReq
                = new StringRequest(Request.Method.POST
		                                , driverInfoUrl
                , new Response.Listener<String>() {
            public void onResponse(String response) {


                Logging.TraceLog(getClass(), "jvregdriverinfo_4 response: " +response);
                try {
                    Log.log(getClass(), "222 executeRequestDriverInfoAndSave");
                    ItemHttpDriverInfo item = new Gson().fromJson(response, ItemHttpDriverInfo.class);
                    // With no profile in the response, the flow continues on the previously saved
                    // profile, tagged 39.
                    if (item == null || item.getProfile() == null) {

                        doGoOnWithSavedProfile(39);
                        return;
                    }
                    Log.log(getClass(), "executeRequestDriverInfoAndSave item getProfile="+item.getProfile());
                    daoUser.setUserProfileString(response);
                    Dao<DAOUser, Integer> userDao = DatabaseHelper.getHelper(getActivity())
                            .getDaoUser();
                    userDao.update(daoUser);
                    // With GPS off, the GPS dialog appears and MainActivity does not start from
                    // this response.
                    if (doGpsCheck()) {
                        getmHandler().sendEmptyMessage(0xFF);
                    }
                } catch (Exception e) {
                    Logging.TraceLog(getClass(), "executeRequestDriverInfoAndSave onResponse Except " +e.getMessage());
                    doGoOnWithSavedProfile(13);

                }

            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.log(getClass(), "executeRequestDriverInfoAndSave onErrorResponse" +error.getMessage());

                doGoOnWithSavedProfile(14);
            }
        }) {

            // 송신 데이터 Key
            @Override
            protected Map<String, String> getParams() {
                // Sends encryption flag "2". The three values are encrypted one by one, and a
                // failure leaves the later entries out of the map that is sent.
                Map<String, String> map = new HashMap<String, String>();
                String deviceCADNumber = UTILString.getDeviceCDMANumber(getActivity());
                try {
                    map.put("encryption", "2");
                    map.put("nUs3Lu42ZxdJCkOkQwm9Rg", LocalEncrypter.returnEncryptURLCode(deviceCADNumber));
                    map.put("memidx", LocalEncrypter.returnEncryptURLCode(daoUser.getDriverId()));
                    map.put("cenid", LocalEncrypter.returnEncryptURLCode(daoUser.getCenterCode()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Logging.TraceLog(getClass(), "jvregdriverinfo_4 params: " +driverInfoUrl
                    + map);

                return map;
            }

        };
        queue.add(myReq);
    }

    /**
     * Continues after a failed profile request. A toast shows the error with the caller's number
     * (39, 13 or 14) when no profile was saved before, or a notice when one exists; then 0xFF is
     * posted if GPS is on. The number only tells the callers apart in the toast and the log.
     */
    private void doGoOnWithSavedProfile(int errN) {
        DAOUser daoUser = DAOUser.queryActivateUser(getActivity());
        String daoUserProfile = daoUser.getUserProfileString();
        if (getActivity() == null) {
            return;
        }
        if (daoUserProfile == null) {


            UI.showToast(getActivity(), "ERR", "운전자 정보요청 오류입니다. "+errN, Toast.LENGTH_SHORT);
        } else {
            if (getActivity() != null) {

                Toast.makeText(getActivity(), "운전자 정보 확인", Toast.LENGTH_LONG).show();
            }
        }

        if (doGpsCheck()) {
            getmHandler().sendEmptyMessage(0xFF);
        }

        Logging.TraceLog(getClass(), "111 errN: " +errN);
    }

    /**
     * Returns true when GPS is on. When it is off, shows the GPS dialog with this fragment as
     * listener and returns false; if the dialog cannot be shown, it returns true and the flow goes
     * on.
     */
    private boolean doGpsCheck() {
        Log.log(getClass(), "doGpsCheck");
        // GPS check
        if (!GPSManager.chkGpsService(getActivity())) {
            Log.log(getClass(), "doGpsCheck in");
            try {
                FraDialogConfirmGps.showDialogProgress(getActivity()
                        .getSupportFragmentManager(), getString(R.string.text_gps_need_on_message))
                        .setFraDialogEventListener(FragmentLogin.this);
            } catch (Exception e) {
                Logging.TraceLog(getClass(), "doGpsCheck Except 창띄우다가 오류" +e.getMessage());
                return true;
            }
        } else {
            return true;
        }
        return false;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        Log.log(getClass(), "onTouch " +v.getId() +" event" +event.toString());

        // Only touches on the root view group hide the keyboard for both fields; returning false
        // lets the event continue to other handlers.
        if (v instanceof ViewGroup) {
            EditText editTextId = (EditText) getView().findViewById(R.id.editTextId);
            EditText editTextPassWd = (EditText) getView().findViewById(R.id.editTextPassWd);

            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(editTextId.getWindowToken(), 0);
            imm.hideSoftInputFromWindow(editTextPassWd.getWindowToken(), 0);
        }

        return false;
    }

    @Override
    public void CrayonEventDialogFra(Fragment fragment, View v, int what, Object obj) {
        // Reacts only to the GPS dialog: Cancel finishes the activity, and OK opens the system
        // location settings with request code 0xFF.
        if (fragment == null)
            return;

        // gps 요청창
        if (fragment instanceof FraDialogConfirmGps) {
            if (what == R.id.buttonConfirmCancel) {
                getActivity().finish();
            } else if (what == R.id.buttonConfirmOK) {

                Intent intentMap = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                intentMap.addCategory(Intent.CATEGORY_DEFAULT);
                getActivity().startActivityForResult(intentMap, 0xFF);
            }
        }

    }

    @Override
    public void onStop() {
        // Sets back to false the pause flag that onActivityCreated set to true.
        super.onStop();
        ((MyApplication) getActivity().getApplicationContext()).setPause(false);

    }
}
