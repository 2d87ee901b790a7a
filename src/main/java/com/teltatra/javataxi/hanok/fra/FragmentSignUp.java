/*
 * Terms-of-service screen shown before sign-up. It has three agreement checkboxes and an agree-all
 * box, kept in step by onCheckedChanged, plus underlined links that open each term's web page.
 * Sign-up checks that all three boxes are ticked, then sends a PKCMD12 packet through the remote
 * service listener. A 0x12 reply whose result is 1 starts MainActivity and finishes the current
 * activity.
 */
package com.teltatra.javataxi.hanok.fra;

import android.content.Intent;
import android.log.Log;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.teltatra.javataxi.hanok.MainActivity;
import com.teltatra.javataxi.hanok.R;
import com.teltatra.javataxi.hanok.item.LINKURL;
import com.teltatra.javataxi.hanok.libaidlservice.crayon.packet.PKCMD12;
import com.teltatra.javataxi.hanok.libaidlservice.crayon.packet.PKCMD12CB;
import com.teltatra.javataxi.hanok.util.UI;
import com.google.gson.Gson;

import util.Logging;

public class FragmentSignUp extends FragmentRoot implements View.OnClickListener //
        ,CompoundButton.OnCheckedChangeListener{

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * The three individual agreement boxes. The agree-all sync and the sign-up check both iterate
     * this array, so a new term needs its id here.
     */
    int[] checkIds = new int[]{
            R.id.buttonLinkAggreLocation, //위치정보 약관 동의
            R.id.buttonLinkAggrePrivateInfo, //개인정보 수집/이용 동의
            R.id.buttonLinkAggreService, //서비스 이용료 동의
    };

    private String mParam1;
    private String mParam2;



    public FragmentSignUp() {
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment FragmentSignUp.
     */
    public static FragmentSignUp newInstance(String param1, String param2) {
        FragmentSignUp fragment = new FragmentSignUp();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_sign_up, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Applies the shared typeface to the screen's texts and buttons.
        UI.bindTypePaceArray(getView(), //
                R.id.textSignupTitle, R.id.textSignupDesc, R.id.buttonLinkAgreeAll, R.id.textLinkAggreLocation, //
                R.id.textLinkAggreLocation, R.id.textLinkAggrePrivateInfo, //
                R.id.textLinkAggreService, R.id.buttonSignUp, //
                R.id.buttonLinkAggreLocation, R.id.buttonLinkAggrePrivateInfo, R.id.buttonLinkAggreService, R.id.buttonSignUp //
                );
        UI.bindIdsOnClickEvent(getView(), this, R.id.textLinkAggreLocation, //
                R.id.textLinkAggrePrivateInfo, R.id.textLinkAggreService, //
                R.id.buttonSignUp, R.id.buttonPopClose);

        UI.bindTextViewUnderLine(getView(),    //
                R.id.textLinkAggreLocation, R.id.textLinkAggrePrivateInfo, R.id.textLinkAggreService);

        // All four boxes report to onCheckedChanged, including agree-all.
        UI.bindIdsCheckedClickEvent(getView(), this, R.id.buttonLinkAggreLocation, R.id.buttonLinkAggrePrivateInfo, //
                R.id.buttonLinkAggreService, R.id.buttonLinkAgreeAll);
    }

    @Override
    public void APPOnHandlerEvent(Message message) {
    }

    @Override
    public void APPOnReceivePacket(byte cmdCode, byte[] responseData, String jsonString) {
        // Only the 0x12 reply is handled; every other command code is ignored.
        if (cmdCode == 0x12){
            Log.log(getClass(), "....동의모두 했습니다..전문성공했습니다.."+jsonString);

            try {
                PKCMD12CB packet = new Gson().fromJson(jsonString, PKCMD12CB.class);
                if (packet != null) {
                    final int VALUE_SUCCESS = 1;
                    // Any result other than 1 leaves the screen as it is, with no message.
                    if (packet.getResult() == VALUE_SUCCESS) {
                        Intent intent = new Intent(getActivity(), MainActivity.class);
                        // NEW_TASK with SINGLE_TOP reuses a MainActivity already at the top, and
                        // the current activity is finished right after.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        getActivity().startActivity(intent);
                        getActivity().finish();
                    }
                }
            } catch (Exception e){
                // A reply that fails to parse shows a communication error toast.
                UI.showToast(getActivity(), "", "약관동의 통신오류 ...", Toast.LENGTH_SHORT);
            }


        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        switch (compoundButton.getId()){
            case R.id.buttonLinkAggreLocation: //위치정보 약관 동의
            case R.id.buttonLinkAggrePrivateInfo: //개인정보 수집/이용 동의
            case R.id.buttonLinkAggreService: //서비스 이용료 동의
                // 전체 동의 버튼 상태 맵핑
                int allClick = 0; //모두 클릭 한 횟수
                // Counts how many of the three boxes are checked.
                for(int btnId : checkIds){
                    CheckBox btn = (CheckBox)getView().findViewById(btnId);
                    if(btn.isChecked()){
                        allClick++;
                    }
                }

                CheckBox btnAllClick = (CheckBox)getView().findViewById(R.id.buttonLinkAgreeAll);
                // "agree all" is set without its listener, which would copy its state back onto
                // the individual boxes.
                btnAllClick.setOnCheckedChangeListener(null);
                // For example, all three checked gives 3 >= 3 and agree-all is ticked; two checked
                // gives 2 and it is cleared.
                if(allClick >= checkIds.length){
                    btnAllClick.setChecked(true);
                }else{
                    btnAllClick.setChecked(false);
                }
                btnAllClick.setOnCheckedChangeListener(this);
                break;
            case R.id.buttonLinkAgreeAll: //전체 동의버튼 선택됨 온 오프 여부..
                Log.log(getClass(), "..onCheckedChanged buttonLinkAgreeAll " + b);
                // Agree-all copies its state to each box. Each setChecked fires the first branch,
                // which re-syncs agree-all with its listener detached, so the calls do not loop.
                for(int btnId : checkIds){
                    CheckBox btn = (CheckBox)getView().findViewById(btnId);
                    btn.setChecked(b);
                }

                break;
        }
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()){
            case R.id.buttonSignUp: //가입하기

                CheckBox btnAllClick = (CheckBox)getView().findViewById(R.id.buttonLinkAgreeAll);
                // Sign-up is blocked by the first unchecked box, which shows the agreement alert.
                // The agree-all box itself is not consulted.
                for(int btnId : checkIds){
                    CheckBox btn = (CheckBox)getView().findViewById(btnId);
                    if(!btn.isChecked()){
                        String desc = getString(R.string.text_alert_sigyup_aggrements);
                        FraDialogToast.showDialogProgress(getActivity().getSupportFragmentManager(), desc);
                        return;
                    }
                }

                try {

                    PKCMD12 ask = new PKCMD12();
                    // All three flags are set to 1, because the loop above only lets the code
                    // reach here when every box is checked.
                    ask.setIsAggServiceUse((byte) 0x01);
                    ask.setIsAggUsePosition((byte) 0x01);
                    ask.setIsAggUsePrivateInfo((byte) 0x01);
                    byte[] bytes = ask.composePacketByOder(getActivity(), null);
                    // If the host activity does not implement the service listener, this call
                    // throws inside the try and ends in the data error toast.
                    getRemoteServiceListener().RemoteServiceDirectSend(bytes);
                    Logging.TraceLog(getClass(), "[send12]");
                } catch (Exception e) {
                    Log.log(getClass(), "....err 약관정의 "+e.getMessage());
                    UI.showToast(getActivity(), "", "약관동의 데이터 오류 ...", Toast.LENGTH_SHORT);
                }

                break;
            case R.id.textLinkAggreLocation:        //위치정보 이용약관
            case R.id.textLinkAggrePrivateInfo:     //개인정보 수집/이용 동의
            case R.id.textLinkAggreService:         //서비스 이용약관
                // Finds the LINKURL entry whose view id matches the tapped text. It opens that
                // entry's page in place of the container, on the back stack so Back returns here.
                // The inner break only leaves the for loop.
                for (LINKURL linkurl : LINKURL.values()){
                    if(linkurl.getNid() == view.getId()){
                        getActivity().getSupportFragmentManager() //
                                .beginTransaction() //
                                .replace(R.id.container, FragmentWebLink.newInstance(linkurl.getUrl(), linkurl.getTitle()) //
                                        , FragmentWebLink.class.getName()) //
                                .addToBackStack(null) //
                                .commit();

                        break;
                    }
                }
                break;
        }

    }

}
