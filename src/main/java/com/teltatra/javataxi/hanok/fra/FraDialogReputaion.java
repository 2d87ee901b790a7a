/*
 * Shows a translucent dialog where the driver picks one of three reasons from a radio group and
 * posts a matching customer mark to a registration endpoint with Volley. newInstance stores a JSON
 * packet, and onViewCreated parses it into command, which supplies the client number and
 * allocation index for the request. onActivityCreated binds the views, dims the background by the
 * saved brightness step and schedules a 5-second auto-dismiss. doSendReputation cancels that
 * timer, builds encrypted or plain form fields and enqueues the POST. A response or an error
 * closes the dialog. Packet 53, the close button, cancel, dismiss and destroy all close the dialog
 * or clear pending handler posts.
 */
package com.teltatra.javataxi.hanok.fra;

import android.content.DialogInterface;
import android.graphics.Color;
import android.log.Log;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.teltatra.javataxi.hanok.MyApplication;
import com.teltatra.javataxi.hanok.R;
import com.teltatra.javataxi.hanok.item.ENUICallCmd;
import com.teltatra.javataxi.hanok.item.http.ItemHttpRoot;
import com.teltatra.javataxi.hanok.libaidlservice.crayon.dao.DAOUser;
import com.teltatra.javataxi.hanok.libaidlservice.crayon.packet.PRCMD68;
import com.teltatra.javataxi.hanok.util.LocalEncrypter;
import com.teltatra.javataxi.hanok.util.MyVolley;
import com.teltatra.javataxi.hanok.util.UI;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

import util.Logging;
import util.UTILConfig;
import util.UTILString;

public class FraDialogReputaion extends FragmentDRoot implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    public static final String PARAM = "paramcancelstring";
    /**
     * Stays null if the arguments are missing or parsing fails. In that case
     * command.getClientnum() throws in doSendReputation, and its outer catch dismisses the dialog.
     */
    PRCMD68 command;

    /**
     * callJson is a PRCMD68 packet serialized as JSON; onViewCreated parses it back.
     */
    public static FraDialogReputaion newInstance(String callJson){
        FraDialogReputaion frg = new FraDialogReputaion();
        Bundle args = new Bundle();
        args.putString(PARAM, callJson);
        frg.setArguments(args);

        // The translucent theme lets the bg_alpha overlay set in onActivityCreated decide how dark
        // the screen behind becomes.
        frg.setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Translucent_NoTitleBar);

        return frg;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dialog_reputation, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            String param_str = getArguments().getString(PARAM);
            try {
                command = new Gson().fromJson(param_str, PRCMD68.class);
                // Runs only if fromJson did not throw, resetting the saved call index to 0 each
                // time the dialog's view is created.
                UTILConfig.CallIndexSave(getActivity(), 0);
            }catch (Exception e){
                Logging.TraceLog(getClass(), "Except "+e.getMessage());
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        UI.bindTypePaceArray(getView(), R.id.textViewTitle, R.id.buttonPopClose, R.id.textViewTitlePop, R.id.buttonSendReputaion, R.id.textViewTitle);
        // Both buttons route to onClick, which tells them apart by view id.
        UI.bindIdsOnClickEvent(getView(), this, R.id.buttonPopClose, R.id.buttonSendReputaion);

        UI.bindText(getView(), R.id.textViewTitle, getString(R.string.button_cus_reputaion));

        RadioGroup radioGroup = (RadioGroup) getView().findViewById(R.id.radioGroupReason);
        radioGroup.setOnCheckedChangeListener(this);
        // Applies the typeface to every child of the group, one id at a time.
        for ( int i = 0; i < radioGroup.getChildCount(); i++ ) {
            View r = radioGroup.getChildAt(i);
            UI.bindTypePaceArray(radioGroup, r.getId());
        }
        RelativeLayout rl_alpha = (RelativeLayout) getView().findViewById(R.id.bg_alpha);
        int step = UTILConfig.getSaveMain_Bright(getContext());
        Log.log(getClass(), "333 step: "+step);
        // Higher brightness steps give a lighter overlay. For example, step 1 fails the first test
        // (1 < 1) and passes 1 < 2, giving #88000000. Step 3 or more is fully transparent, and
        // step 0 or below gets the darkest, #bb000000.
        if (step < 1)
            rl_alpha.setBackgroundColor(Color.parseColor("#bb000000"));
        else if (step < 2)
            rl_alpha.setBackgroundColor(Color.parseColor("#88000000"));
        else if (step < 3)
            rl_alpha.setBackgroundColor(Color.parseColor("#44000000"));
        else
            rl_alpha.setBackgroundColor(Color.parseColor("#00000000"));

        // Closes the dialog after 5000 ms unless doSendReputation, onCancel, onDismiss or
        // onDestroy removes the callback first.
        mHandler.postDelayed(runnableDissmiss, 5000);
    }

    /**
     * Created with the fragment and bound to the looper of the thread that constructs it.
     */
    Handler mHandler = new Handler();
    Runnable runnableDissmiss = new Runnable() {
        @Override
        public void run() {
            try {
                Logging.TraceLog(getClass(), "301 ...평점요청 오류:  ");
                // dismissAllowingStateLoss is used so the close still works if the host's state
                // was already saved.
                dismissAllowingStateLoss();
            }
            catch(Exception e) {
                Log.log(getClass(), "..er " + e.getMessage());
            }
        }
    };

    @Override
    public void APPOnReceivePacket(byte nCMD, byte[] bBody, String jsonPacket) {
        // Command 53 closes the dialog whether or not a mark was sent.
        if(nCMD == 53) {
            Logging.TraceLog(getClass(), "302 ...평점요청 오류:  ");
            try {
                dismissAllowingStateLoss();
            } catch (Exception e){
                Logging.TraceLog(getClass(), "Except "+e.getMessage());
            }
        }
    }



    private void doSendReputation(){
        try {
            if(mHandler != null) {
                // The timer is removed before the reason is checked. If no reason is selected, the
                // early return leaves the dialog open until the user closes it.
                mHandler.removeCallbacks(runnableDissmiss);
            }
        }catch (Exception e){
            Logging.TraceLog(getClass(), "Except "+e.getMessage());
        }

        RadioGroup radioGroup = (RadioGroup) getView().findViewById(R.id.radioGroupReason);
        int selectId = radioGroup.getCheckedRadioButtonId();
        // With nothing checked, the checked id is -1, findViewById returns null and indexOfChild
        // gives -1.
        int RadioIndex = radioGroup.indexOfChild(radioGroup.findViewById(selectId));

        if(RadioIndex < 0){
            UI.showToast(getActivity(), "", "선택된 사유가 없습니다", Toast.LENGTH_LONG);
            return;
        }

        int nPoint = 0;
        try{
            // Radio index 0 maps to -1, index 1 to 0 and index 2 to 1. Any higher index keeps the
            // initial 0.
            switch (RadioIndex) {
                case 0:
                    nPoint = -1;
                    break;
                case 1:
                    nPoint = 0;
                    break;
                case 2:
                    nPoint = 1;
                    break;
            }

            //  입력된 사항을 서버에 등록
            final DAOUser room_daoUser = DAOUser.queryActivateUser(getActivity());
            String address = "https://reg.service.example/jvregcustommark.jsp";

            // The phone field is built from the packet's client number through the string helper.
            // The other numeric fields are converted with Integer.toString for the plain form.
            final String USERNAME = UTILString.getStringEUCKx67x68x69(command.getClientnum());
            final String MEMBERINDEX = Integer.toString(room_daoUser.getDriverId());
            final String CALLINDEX = Integer.toString(command.getAllocindex());
            final String CALLMARK = Integer.toString(nPoint);
            final String CENTERID = room_daoUser.getCenterCode();

            Map<String, String> MapParam = new HashMap<>();
            try {
                // In encrypted mode both the endpoint and every field change; if any encryption
                // call throws, the catch sends the plain values to the plain endpoint.
                if (MyApplication.isEncrypt) {
                    address = "https://reg.service.example/jvregcustommark_4.jsp";

                    MapParam.put("encryption", "1");
                    MapParam.put("phone", LocalEncrypter.returnEncryptURLCode(USERNAME));
                    MapParam.put("memidx", LocalEncrypter.returnEncryptURLCode(room_daoUser.getDriverId()));
                    MapParam.put("callidx", LocalEncrypter.returnEncryptURLCode(command.getAllocindex()));
                    MapParam.put("mark", LocalEncrypter.returnEncryptURLCode(nPoint));
                    MapParam.put("cenid", LocalEncrypter.returnEncryptURLCode(CENTERID));
                } else {
                    MapParam.put("phone", USERNAME);
                    MapParam.put("memidx", MEMBERINDEX);
                    MapParam.put("callidx", CALLINDEX);
                    MapParam.put("mark", CALLMARK);
                    MapParam.put("cenid", CENTERID);
                }
                Log.log(getClass(), " data ask " + new Gson().toJson(MapParam));
            } catch (Exception e) {
                address = "https://reg.service.example/jvregcustommark.jsp";
                // Every key is put again here, so any fields already encrypted before the failure
                // are overwritten with plain values.
                MapParam.remove("encryption");
                MapParam.put("phone", USERNAME);
                MapParam.put("memidx", MEMBERINDEX);
                MapParam.put("callidx", CALLINDEX);
                MapParam.put("mark", CALLMARK);
                MapParam.put("cenid", CENTERID);
                Logging.TraceLog(getClass(), "Except "+e.getMessage());
            }

            // The queue must be initialised before getRequestQueue is called below.
            MyVolley.init(getActivity());
            // A POST request. Volley form-encodes the map returned by getParams as the body.
            StringRequest req = new StringRequest(Request.Method.POST, address, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try {
                        Log.log(getClass(), "...response " + response);

                        ItemHttpRoot ret = new Gson().fromJson(response, ItemHttpRoot.class);
                        String svcres = ret.getSuccess();
                        // Only a success value of "0" shows the confirmation toast. The finally
                        // block dismisses the dialog in every case, including a JSON parse
                        // failure.
                        if (StringUtils.equals("0", svcres)) {
                            UI.toast(getActivity(), "등록성공했습니다.");
                        }
                    } catch (Exception e) {
                        Logging.TraceLog(getClass(), "303 ...평점요청 오류:  ");
                    } finally {
                        Logging.TraceLog(getClass(), "304 ...평점요청 끝:  ");
                        dismissAllowingStateLoss();
                    }
                }
            },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError e) {
                            Logging.TraceLog(getClass(), "305 ...평점요청 오류:   e:" + e.getMessage());

                            // Network and server errors close the dialog without any message to
                            // the user.
                            dismissAllowingStateLoss();
                        }
                    }
            )
            {
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    // Returns the same map built above, captured by the anonymous request class.
                    return MapParam;
                }
            };
            // Once queued, the dialog stays open until one of the two listeners dismisses it.
            MyVolley.getRequestQueue().add(req);
        } catch (Exception e){
            // Catches failures while building the request, such as a null command or user, and
            // closes the dialog.
            Logging.TraceLog(getClass(), "Except "+e.getMessage());
            dismissAllowingStateLoss();

        }
    }


    @Override
    public void onClick(View v) {
        // The close button dismisses the dialog directly, and the send button starts the request.
        switch (v.getId()){
            case R.id.buttonPopClose:
                Logging.TraceLog(getClass(), "306 ...평점요청 오류:  ");
                dismissAllowingStateLoss();
                break;

            case R.id.buttonSendReputaion:
                doSendReputation();
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The checked radio button is read only when sending, so this handler only looks the group
        // up.
        switch (group.getId()){
            case R.id.radioGroupReason:
                RadioGroup radioGroup = (RadioGroup) getView().findViewById(R.id.radioGroupReason);
                break;
        }
    }


    @Override
    public ENUICallCmd getDialogDissmissActionCmd() {
        return null;
    }


    @Override
    public void onDestroy() {
        // Clears every pending post, so the auto-dismiss cannot run after the fragment is
        // destroyed.
        if(mHandler != null) {
            mHandler.removeCallbacks(runnableDissmiss);
            mHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        try {
            if (mHandler != null) {
                mHandler.removeCallbacks(runnableDissmiss);
                mHandler.removeCallbacksAndMessages(null);
            }
        } catch (Exception e){
            Logging.TraceLog(getClass(), "Except "+e.getMessage());
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        try {
            if (mHandler != null) {
                mHandler.removeCallbacks(runnableDissmiss);
                mHandler.removeCallbacksAndMessages(null);
            }
        } catch (Exception e){
            Logging.TraceLog(getClass(), "Except "+e.getMessage());
        }
    }
}
