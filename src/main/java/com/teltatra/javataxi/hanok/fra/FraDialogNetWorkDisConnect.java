/*
 * Shows a spinning loading image with a network-error message and closes itself when a matching
 * packet or a connection-state notice arrives. showDialogProgress builds an instance through
 * newInstance and shows it, replacing any earlier one under the same tag. onCreate reads cmdOrder
 * from the arguments, and APPOnReceivePacket compares each incoming command byte with it.
 * APPAlertUISate parses the state JSON and dismisses on either the connect or the disconnect
 * state. Any other state leaves the dialog on screen.
 */
package com.teltatra.javataxi.hanok.fra;

import android.log.Log;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.teltatra.javataxi.hanok.R;
import com.teltatra.javataxi.hanok.item.ENUICallCmd;
import com.teltatra.javataxi.hanok.libaidlservice.crayon.packet.data.ENUiSate;
import com.teltatra.javataxi.hanok.libaidlservice.crayon.packet.data.ItemSateRoot;
import com.teltatra.javataxi.hanok.util.UI;
import com.google.gson.Gson;

import util.Logging;

public class FraDialogNetWorkDisConnect extends FragmentDRoot implements View.OnClickListener, AdapterView.OnItemClickListener, Animation.AnimationListener {
    public static final String PARAM = "calldataparam";
    /**
     * Command byte whose arrival closes the dialog. It is set once in onCreate from the PARAM
     * argument.
     */
    byte cmdOrder;
    /**
     * Retained across configuration changes and cancelable by the user. The arguments Bundle is
     * left empty, so PARAM is absent.
     */
    public static FraDialogNetWorkDisConnect newInstance() {
        FraDialogNetWorkDisConnect frg = new FraDialogNetWorkDisConnect();
        frg.setRetainInstance(true);

        Bundle args = new Bundle();
        frg.setArguments(args);
        frg.setCancelable(true);
        frg.setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Dialog);
        return frg;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            try {
                // Bundle.getByte returns 0 for a missing key, so with newInstance's empty Bundle
                // cmdOrder stays 0 and a packet with command 0 dismisses the dialog.
                cmdOrder = getArguments().getByte(PARAM);
            } catch (Exception e){
                Logging.TraceLog(getClass(), "Except "+e.getMessage());
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses the loading layout whose imageLoading and textProgressMsg views onActivityCreated
        // looks up.
        View view = inflater.inflate(R.layout.fragment_dialog_loading, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getView() is the view returned from onCreateView, so both ids must exist in that layout.
        ImageView img = (ImageView) getView().findViewById(R.id.imageLoading);
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.rotate);
        animation.setFillAfter(true);
        // A repeat count of 100000 keeps the rotation going for as long as the dialog is likely to
        // be open. fill-after holds the last frame if it ever ends.
        animation.setRepeatCount(100000);
        animation.setAnimationListener(this);

        img.setAnimation(animation);
        img.startAnimation(animation);
        // The typeface is bound before the text is set on the same view.
        UI.bindTypePaceArray(getView(), R.id.textProgressMsg);

        UI.bindText(getView(), R.id.textProgressMsg, getString(R.string.text_network_err_message));
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public ENUICallCmd getDialogDissmissActionCmd() {
        return null;
    }

    @Override
    public void APPOnReceivePacket(byte nCMD, byte[] bBody, String jsonPacket) {
        // Plain byte equality, so the dialog closes on the first packet whose command equals
        // cmdOrder.
        if(nCMD == cmdOrder)
            dismiss();
    }

    /**
     * The remove and the new show share one transaction, so at most one instance is under this tag
     * after it commits. addToBackStack lets Back pop the dialog.
     */
    public static void showDialogProgress(FragmentManager fm){
        FragmentTransaction ft = fm.beginTransaction();
        Fragment prev = fm.findFragmentByTag("FraDialogNetWorkDisConnect");
        if (prev != null) {
            ft.remove(prev);
        }
        ft.addToBackStack(null);
        // Create and show the dialog.
        FraDialogNetWorkDisConnect newFragment = FraDialogNetWorkDisConnect.newInstance();
        newFragment.show(ft, "FraDialogNetWorkDisConnect");
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public void onAnimationEnd(Animation animation){
        //애니메이션 종료
    }

    @Override
    public void onAnimationRepeat(Animation animation){
        //애니메이션 반복
    }

    @Override
    public void onAnimationStart(Animation animation){
        //애니메이션 시작
    }

    @Override
    public void APPAlertUISate(String sateJson) {
        super.APPAlertUISate(sateJson);

        ItemSateRoot itemSateRoot = null;
        try{
            Log.log(getClass(), "..APPAlertUISate##################  ");
            Log.log(getClass(), "..접속 상태 가져오기  " +sateJson);
            itemSateRoot = new Gson().fromJson(sateJson, ItemSateRoot.class);
            // The parsed state is compared with the state held by each enum constant's root. A
            // null sateJson makes fromJson return null, so getState throws and the catch below
            // logs it.
            if(itemSateRoot.getState() == ENUiSate.UISATE_CONNECT.getSateRoot().getState() ) {
                Log.log(getClass(), "..UISATE_CONNECT  " +sateJson);
                dismiss();
            }else if(itemSateRoot.getState() == ENUiSate.UISATE_DISCONNECT.getSateRoot().getState() ) {
                Log.log(getClass(), "..UISATE_DISCONNECT  " +sateJson);
                dismiss();
            }
        }catch(Exception e){
            // Parse errors are only logged, and the dialog stays open.
            Logging.TraceLog(getClass(), "..접속 상태 가져오기 결과 오류 " + e.getMessage());
        }

    }
}
