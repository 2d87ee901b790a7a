/*
 * Shows the centre's phone number from the saved ItemCenter config and routes each button. FAQ and
 * inquiries are pushed through FragmentCustRoot.exeOpen, the log goes out by e-mail through
 * SendLog, and both call buttons dial the centre.
 */
package com.teltatra.javataxi.hanok.fra;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.teltatra.javataxi.hanok.databinding.FragmentCuscenterBinding;
import com.teltatra.javataxi.hanok.item.ItemCenter;

import util.Logging;
import util.SendLog;
import util.UTILConfig;

/**
 * The customer centre's home in FragmentCustRoot: opens the FAQ and the inquiry list over itself,
 * dials the centre and mails the log.
 */
public class FragmentCusCenter extends FragmentRoot implements View.OnClickListener {

    FragmentCuscenterBinding binding;
    /**
     * Null when no config is saved or it fails to parse. In that case the call buttons do nothing.
     */
    ItemCenter mItemCenter;

    public static FragmentCusCenter newInstance() {
        return new FragmentCusCenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentCuscenterBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // All five buttons share onClick, which tells them apart by view identity.
        for (View view : new View[]{binding.buttonCusFaQ, binding.buttonCusBoard, binding.btnCallLayout, binding.btnCallQuest, binding.btnSendLog}) {
            view.setOnClickListener(this);
        }
        try {
            mItemCenter = new Gson().fromJson(UTILConfig.ONConfGetDataJsonStringByClassName(getActivity(), ItemCenter.class), ItemCenter.class);
            if (mItemCenter != null) {
                binding.textCallNumber.setText(mItemCenter.getCenterTEL());
            }
        } catch (Exception e) {
            Logging.TraceLog(this.getClass(), "onActivityCreated Except " + e.getMessage());
        }
    }

    @Override
    public void onClick(View v) {
        if (v == binding.buttonCusFaQ) {
            ((FragmentCustRoot) getParentFragment()).exeOpen(FragmentCusFAQ.newInstance(null));
        } else if (v == binding.buttonCusBoard) {
            ((FragmentCustRoot) getParentFragment()).exeOpen(FragmentCusAsk.newInstance());
        } else if (v == binding.btnSendLog) {
            new SendLog(getActivity()).GoEmail();
        } else if (mItemCenter != null && !TextUtils.isEmpty(mItemCenter.getCenterTEL())) {
            try {
                // ACTION_CALL dials without the dialer screen and needs the CALL_PHONE permission.
                // If it fails, the error is logged and no call is made.
                Intent intent = new Intent("android.intent.action.CALL", Uri.parse("tel:" + mItemCenter.getCenterTEL()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } catch (Exception e) {
                Logging.TraceLog(this.getClass(), "call Except " + e.getMessage());
            }
        }
    }

    /**
     * Packets and handler events are not used here.
     */
    @Override
    public void APPOnReceivePacket(byte cmdCode, byte[] responseData, String jsonString) {
    }

    @Override
    public void APPOnHandlerEvent(Message msg) {
    }
}
