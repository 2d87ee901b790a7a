/*
 * Lets the driver edit one profile field (car type, car number or greeting) and post the whole
 * driver profile to a server. onCreate parses the field's description from the argument JSON.
 * onActivityCreated uses it to fill the screen, tag the update button with the field type, cap the
 * input length and open the keyboard. Pressing update sends the tag and typed text to
 * executeUpdateInfo. That method merges the value into the profile stored on the active DAOUser
 * row and posts it with Volley. A reply that carries a profile replaces the stored profile string
 * and is saved through DatabaseHelper. The argument must parse before onActivityCreated, and mUser
 * must load before any click does anything.
 */
package com.teltatra.javataxi.hanok.fra;

import android.content.Context;
import android.log.Log;
import android.os.Bundle;
import android.os.Message;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.teltatra.javataxi.hanok.MyApplication;
import com.teltatra.javataxi.hanok.R;
import com.teltatra.javataxi.hanok.item.http.ItemHttpDriverInfo;
import com.teltatra.javataxi.hanok.item.http.ItemProfile;
import com.teltatra.javataxi.hanok.libaidlservice.crayon.dao.DAOUser;
import com.teltatra.javataxi.hanok.libaidlservice.crayon.dao.DatabaseHelper;
import com.teltatra.javataxi.hanok.util.LocalEncrypter;
import com.teltatra.javataxi.hanok.util.MyVolley;
import com.teltatra.javataxi.hanok.util.UI;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import util.Logging;
import util.UTILString;

/**
 * 내 운전자정보 업데이트
 */
public class FragmentMyInfoUpdate extends FragmentRoot implements View.OnClickListener {

    /**
     * Argument key under which newInstance stores the profile JSON that onCreate reads back.
     */
    public static final String PARAM = "userprofiledata";
    /**
     * Active user row, loaded in onActivityCreated; onClick does nothing while it is null, and
     * executeUpdateInfo reads its stored profile, driver id and center code.
     */
    DAOUser mUser;

    /**
     * Field being edited: title, current text, maximum length and type tag, set only from the
     * argument JSON.
     */
    ItemProfile itemProfile;

    /**
     * The raw JSON string travels in the fragment arguments, so it is parsed in onCreate rather
     * than passed as an object.
     */
    public static FragmentMyInfoUpdate newInstance(String param) {
        FragmentMyInfoUpdate fragment = new FragmentMyInfoUpdate();
        Bundle bundle = new Bundle();
        bundle.putString(PARAM, param);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            String param = getArguments().getString(PARAM);
            Log.log(getClass(), "...param " + param);

            try {
                // A malformed argument is logged and leaves itemProfile null; onActivityCreated
                // reads it without a check, so a valid argument is a precondition.
                itemProfile = new Gson().fromJson(param, ItemProfile.class);
            } catch (Exception e) {
                Logging.TraceLog(getClass(), "onCreate Except " + e.getMessage());
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_myprofile_update, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The user is loaded here rather than in onCreate, so clicks before this point are ignored
        // by the null guard in onClick.
        mUser = DAOUser.queryActivateUser(getActivity());
        UI.bindIdsOnClickEvent(getView(), this, R.id.buttonPopClose //
                , R.id.buttonModGreeting, R.id.buttonBackMod  //
                , R.id.buttonModCarNum, R.id.buttonModCarType  //
                , R.id.buttonProfileUpdate //
                , R.id.buttonCallPhone //
        );

        UI.bindTypePaceArray(getView(),
                R.id.textViewTitle, R.id.buttonPopClose, R.id.textDriverName, //
                R.id.textViewTitleNumber, R.id.editTextTitleNumber, //
                R.id.textViewCarType, R.id.editTextViewCarType, R.id.editTextCarKind, //
                R.id.textViewCarKind, //
                R.id.textViewGreetEdit, R.id.textViewGreetTitle, //
                R.id.buttonModGreeting, R.id.buttonBackMod, //
                R.id.buttonModCarNum, R.id.buttonModCarType, R.id.buttonProfileUpdate, //
                R.id.textTitleCallcenterGuide //
        );

        UI.bindText(getView(), R.id.textViewTitle, getString(R.string.button_cus_myprofile));
        UI.bindText(getView(), R.id.textViewTitleModify, itemProfile.getTitle());
        UI.bindText(getView(), R.id.textViewTitleEdit, itemProfile.getUpdate());
        // executeUpdateInfo compares this tag against cartype, carnumber and cargreet; any other
        // value sends the stored profile unchanged.
        getView().findViewById(R.id.buttonProfileUpdate).setTag(itemProfile.getType());

        EditText edtInfo = (EditText) getView().findViewById(R.id.textViewTitleEdit);
        if (edtInfo != null) {
            // For example, a maximum of 10 makes the filter drop any characters typed past the
            // tenth.
            int length = itemProfile.getMaxEditLength();

            InputFilter[] inputFilters = new InputFilter[1];
            inputFilters[0] = new InputFilter.LengthFilter(length);
            edtInfo.setFilters(inputFilters);
            // Focus is requested before showSoftInput, because the keyboard is shown for the
            // focused field.
            edtInfo.requestFocus();

            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(edtInfo, 0);
        }
    }


    @Override
    public void onClick(View view) {
        // Every button, close included, is inert until the active user has been loaded.
        if (mUser == null) {
            return;
        }
        switch (view.getId()) {
            // These three cases do nothing here; edits go through buttonProfileUpdate using the
            // tag set in onActivityCreated.
            case R.id.buttonModCarType: //차종
                break;
            case R.id.buttonModCarNum: //차량번호
                break;
            case R.id.buttonModGreeting: //인사말
                break;
            case R.id.buttonBackMod:
            case R.id.buttonPopClose:

                // The keyboard is hidden before the pop, while the edit view still has a window
                // token.
                EditText edtInfo = (EditText) getView().findViewById(R.id.textViewTitleEdit);
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(edtInfo.getWindowToken(), 0);

                // The fragment lives in a parent fragment's child back stack, so closing pops that
                // stack rather than the activity's.
                getParentFragment().getChildFragmentManager().popBackStack();

                break;
            case R.id.buttonProfileUpdate:
                String tag = (String) getView().findViewById(R.id.buttonProfileUpdate).getTag();
                if (tag == null) {
                    return;
                }

                EditText edtinfo = (EditText) getView().findViewById(R.id.textViewTitleEdit);
                String value = edtinfo.getText().toString();
                Logging.TraceLog(getClass(), "onClick buttonProfileUpdate value " + value);
                // Empty input is ignored, so this screen cannot set a field to an empty string.
                if (value == null || TextUtils.isEmpty(value)) {
                    return;
                }

                executeUpdateInfo(tag, value);

                break;
        }
    }

    @Override
    public void APPOnHandlerEvent(Message message) {
    }

    @Override
    public void APPOnReceivePacket(byte cmd, byte[] data, String jsonBody) {
    }

    /**
     * Builds and posts the update request. The value lands in the field named by tag, and the
     * other two fields keep their stored values.
     */
    private void executeUpdateInfo(String tag, String value) {

        Logging.TraceLog(getClass(), "executeUpdateInfo tag=" + tag + ", value=" + value);

        // The profile is parsed fresh from the stored user row. The edit therefore applies to the
        // last saved server profile, not to the argument passed into this fragment.
        String userInfo = mUser.getUserProfileString();

        ItemHttpDriverInfo myProfile = new Gson().fromJson(userInfo, ItemHttpDriverInfo.class);
        if (myProfile == null || myProfile.getProfile() == null) {
            return;
        }

        ItemProfile itemProfile = myProfile.getProfile();

        // Missing fields become empty strings, so each request parameter below gets a string
        // value.
        if (itemProfile.getDriverNumber() == null) {
            itemProfile.setDriverNumber("");
        }
        if (itemProfile.getDriverType() == null) {
            itemProfile.setDriverType("");
        }
        if ( itemProfile.getDriverGreeting() == null) {
            itemProfile.setDriverGreeting("");
        }

        if (TextUtils.equals(tag, "cartype")) {
            itemProfile.setDriverType(value);
        } else if (TextUtils.equals(tag, "carnumber")) {
            itemProfile.setDriverNumber(value);
        } else if (TextUtils.equals(tag, "cargreet")) {
            itemProfile.setDriverGreeting(value);
        }

        // Plain endpoint; the encrypted branch replaces it with the _4 variant.
        String url = "https://driver-api.example/jvregdriverinfomod.jsp";
        Map<String, String> params = new HashMap<>();

        try {
            Logging.TraceLog(getClass(), "executeUpdateInfo itemProfile getDriverNumber=" + itemProfile.getDriverNumber()
                    + ", getDriverType=" + itemProfile.getDriverType()
                    + ", getDriverGreeting=" + itemProfile.getDriverGreeting()
            );

            // In encrypted mode, phone, member id, car number, car type and center code each go
            // through LocalEncrypter, and the encryption flag is set to 1. The greeting is sent as
            // entered.
            if (MyApplication.isEncrypt) {
                url = "https://driver-api.example/jvregdriverinfomod_4.jsp";
                params.put("encryption", "1");
                String phoneNum = LocalEncrypter.returnEncryptURLCode(UTILString.getDeviceCDMANumber(getActivity()));
                params.put("phone", phoneNum);
                params.put("memidx", LocalEncrypter.returnEncryptURLCode(mUser.getDriverId()));
                params.put("carnum", LocalEncrypter.returnEncryptURLCode(itemProfile.getDriverNumber()));
                params.put("cartype", LocalEncrypter.returnEncryptURLCode(itemProfile.getDriverType()));
                params.put("cenid", LocalEncrypter.returnEncryptURLCode(mUser.getCenterCode()));
                params.put("greet", itemProfile.getDriverGreeting());
            } else {
                // Plain mode sends the same six keys unencoded, with the driver id converted to a
                // decimal string.
                params.clear();
                params.put("phone", UTILString.getDeviceCDMANumber(getActivity()));
                params.put("memidx", Integer.toString(mUser.getDriverId()));
                params.put("carnum", itemProfile.getDriverNumber());
                params.put("cartype", itemProfile.getDriverType());
                params.put("cenid", mUser.getCenterCode());
                params.put("greet", itemProfile.getDriverGreeting());
            }
            Logging.TraceLog(getClass(), "executeUpdateInfo URL " + url);
            Logging.TraceLog(getClass(), "executeUpdateInfo data ask " + new Gson().toJson(params));

        } catch (Exception e) {
            // If building the parameters throws, the map is rebuilt with the plain values; url
            // keeps whatever value it had when the exception occurred.
            Logging.TraceLog(getClass(), "executeUpdateInfo Except.2 " + e.getMessage());
            params.clear();
            params.put("phone", UTILString.getDeviceCDMANumber(getActivity()));
            params.put("memidx", Integer.toString(mUser.getDriverId()));
            params.put("carnum", itemProfile.getDriverNumber());
            params.put("cartype", itemProfile.getDriverType());
            params.put("cenid", mUser.getCenterCode());
            params.put("greet", itemProfile.getDriverGreeting());
        }


        // The request queue is initialised with the activity before each use.
        MyVolley.init(getActivity());
        MyVolley.getRequestQueue().add(new StringRequest(Request.Method.POST, url, //
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Logging.TraceLog(getClass(), "executeUpdateInfo onResponse=" + response);
                        try {
                            // Success means the reply parses to ItemHttpDriverInfo with a non-null
                            // profile. The whole reply string then becomes the user's stored
                            // profile and the row is updated. A reply without a profile changes
                            // nothing and shows no message.
                            ItemHttpDriverInfo myProfile = new Gson().fromJson(response, ItemHttpDriverInfo.class);
                            if (myProfile == null || myProfile.getProfile() == null) {
                            } else {
                                Logging.TraceLog(getClass(), "executeUpdateInfo onResponse getProfile=" + myProfile.getProfile());
                                mUser.setUserProfileString(response);
                                DatabaseHelper.getHelper(getActivity()).getDaoUser().update(mUser);
                                UI.showToast(getActivity(), "", "운전자 정보를 수정완료했습니다", Toast.LENGTH_SHORT);
                            }
                        } catch (Exception e) {
                            Logging.TraceLog(getClass(), "onResponse Except " + e.getMessage());
                            UI.showToast(getActivity(), "ERR", "운전자 정보요청 오류입니다", Toast.LENGTH_SHORT);
                        } finally {
                            // The screen closes after any parsed or unparsed reply. A network
                            // error goes to the error listener instead and leaves the screen open.
                            getParentFragment().getChildFragmentManager().popBackStack();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                //여기가 실행된다면 서버와 통신이 되지 못했다니까 사용자한테 알리자
                UI.showToast(getActivity(), "", "ERR" + error.getMessage(), Toast.LENGTH_SHORT);
                Logging.TraceLog(getClass(), "executeUpdateInfo onErrorResponse " + error.getMessage());
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Volley form-encodes this map as the POST body; it is the map filled above.
                return params;
            }
        });
    }

}
