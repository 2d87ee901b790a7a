/*
 * Keeps a loading dialog with a "waiting for call acceptance" message open while a call allocation
 * is pending. Incoming packet commands are turned into a success or failure result through
 * setEnuiCallCmd before the dialog is dismissed. A 24-second timer sets the failure result without
 * dismissing the dialog. The background is dimmed according to the saved brightness step, and
 * onDestroy clears the handler so the timer cannot fire afterwards.
 */
package com.teltatra.javataxi.hanok.fra;

import android.graphics.Color;
import android.log.Log;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.DialogFragment;

import com.teltatra.javataxi.hanok.R;
import com.teltatra.javataxi.hanok.item.ENUICallCmd;
import com.teltatra.javataxi.hanok.libaidlservice.crayon.packet.PRCMDA4;
import com.teltatra.javataxi.hanok.util.UI;
import com.google.gson.Gson;

import util.UTILConfig;

public class FraDialogWaitAlloc extends FraDialogLoading {

    /**
     * Retained across configuration changes. No arguments are set.
     */
    public static FraDialogWaitAlloc newInstance() {
        FraDialogWaitAlloc frg = new FraDialogWaitAlloc();
        frg.setRetainInstance(true);
        frg.setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Translucent_NoTitleBar);
        return frg;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dialog_loding_waitalloc, container, false);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        UI.bindTypePaceArray(getView(), R.id.textProgressMsg);
        UI.bindText(getView(), R.id.textProgressMsg, "콜 수락 대기중..");
        Log.w(getClass().getName(), "88888 onActivityCreated");

        RelativeLayout rl_alpha = (RelativeLayout) getView().findViewById(R.id.bg_alpha);
        int step = UTILConfig.getSaveMain_Bright(getContext());
        Log.log(getClass(), "444 step: "+step);
        // Step 0 or below gets #cc000000, step 1 gets #88000000 and step 2 gets #44000000. Step 3
        // or more is transparent.
        if (step < 1)
            rl_alpha.setBackgroundColor(Color.parseColor("#cc000000"));
        else if (step < 2)
            rl_alpha.setBackgroundColor(Color.parseColor("#88000000"));
        else if (step < 3)
            rl_alpha.setBackgroundColor(Color.parseColor("#44000000"));
        else
            rl_alpha.setBackgroundColor(Color.parseColor("#00000000"));

        // After 24000 ms only the failure result is recorded, and the dialog stays open until a
        // packet or the user closes it.
        mHandler.postDelayed(mCloseRunnable, 24000);
    }

    private Runnable mCloseRunnable = new Runnable() {
        @Override
        public void run() {
            setEnuiCallCmd(ENUICallCmd.CMD_ALLOC_FAIL);
        }
    };

    /**
     * Field initializers run at construction, so the handler and runnable exist before
     * onActivityCreated posts to them.
     */
    Handler mHandler = new Handler();

    @Override
    public void onDestroy() {
        if(mHandler != null) {
            mHandler.removeCallbacks(mCloseRunnable);
            mHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public ENUICallCmd getDialogDissmissActionCmd() {
        return null;
    }

    @Override
    public void APPOnReceivePacket(byte nCMD, byte[] bBody, String jsonPacket) {
        Log.log(getClass(), "WaitAlloc order: "+ nCMD);
        // 0x68 and 0x70 fit in a signed byte (104 and 112), but 0xA4, 0xB0 and 0xB8 are above 127
        // and need the byte cast. For example, (byte) 0xA4 is -92, which is the value nCMD holds
        // for that command.
        switch (nCMD) {
            case 0x68:
                setEnuiCallCmd(ENUICallCmd.CMD_ALLOC_SUCCESS);
                dismiss();
                break;

            case 0x70:
                setEnuiCallCmd(ENUICallCmd.CMD_ALLOC_FAIL);
                dismiss();
                break;

            // 0xA4 is the PRCMDA4 packet. Any call result other than 1
            // closes the dialog without changing the result.
            case (byte) 0xA4:
            {
                PRCMDA4 prcmda4 = new Gson().fromJson(jsonPacket, PRCMDA4.class);
                // call result 1 means the allocation succeeded
                if (prcmda4.getCallResult() == 1)
                    //  성공
                    setEnuiCallCmd(ENUICallCmd.CMD_ALLOC_SUCCESS);
                dismissAllowingStateLoss();
            }
            break;

            case (byte) 0xB0:
                // Closes the dialog without setting any result.
                dismissAllowingStateLoss();
                break;

            case (byte) 0xB8:
                // Handled like 0x68, but dismissed allowing state loss.
                setEnuiCallCmd(ENUICallCmd.CMD_ALLOC_SUCCESS);
                dismissAllowingStateLoss();
                break;
        }

    }
}
