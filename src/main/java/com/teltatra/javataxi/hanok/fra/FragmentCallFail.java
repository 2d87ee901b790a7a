/*
 * Shows a notice dialog that speaks a text-to-speech string when its view is created. It closes
 * itself five seconds later unless the OK button closes it first. The timer is a runnable posted
 * to mHANDLER in onActivityCreated; when it runs it sends EVT_CLOSE to the same handler, whose
 * handleMessage dismisses the dialog. The OK button and onDestroy both remove the runnable and
 * every queued message, so no close fires afterwards.
 */
package com.teltatra.javataxi.hanok.fra;

import android.content.DialogInterface;
import android.content.res.Configuration;
import android.log.Log;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.teltatra.javataxi.hanok.R;
import com.teltatra.javataxi.hanok.item.ENUICallCmd;
import com.teltatra.javataxi.hanok.util.UI;

import util.Logging;

public class FragmentCallFail extends FragmentDRoot implements View.OnClickListener{
	
	/**
	 * Message code for the timed close, handled in mHANDLER.handleMessage.
	 */
	static final int EVT_CLOSE = 0xFF01;
	
	/**
	 * Argument key for the notice command string stored by newInstance.
	 */
	public static final String PARAM_CMD = "paramcommand";
	
	private static String TAG = "FragmentCallFail"; 
	public FragmentCallFail() {
	}

	public static FragmentCallFail newInstance(String noticeCommand) {
		FragmentCallFail f = new FragmentCallFail();
		f.setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_NoTitleBar);
		Bundle b = new Bundle();
		b.putString(PARAM_CMD, noticeCommand);
		f.setArguments(b);		 
		return f;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_call_fail, container, false);
	}
 
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// This swaps in a freshly inflated layout inside the current root view instead of
		// recreating the fragment, and binds its OK button again.
		ViewGroup cont = (ViewGroup) getView();
		cont.removeAllViewsInLayout();
		cont.addView(onCreateView(getActivity().getLayoutInflater(), cont, null));
		UI.bindOnClickEvent(getView(), R.id.buttonCallFailOk,this);
	}

	 
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		UI.bindOnClickEvent(getView(), R.id.buttonCallFailOk,this);
		UI.bindTypePaceArray(getView(), R.id.textViewFailClose5,R.id.textViewFailCloseReason,R.id.textViewFailCloseReasonTitle,R.id.textViewFailCloseReasonFail);
		// Speech is requested once per view creation, through the listener returned by
		// getmListener.
		getmListener().OnFragmentTTSSpeak(getString(R.string.tts_speak_call_alloc_fail));
		
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
	  super.onActivityCreated(savedInstanceState);
	  getActivity().runOnUiThread(new Runnable() {			
			@Override
			public void run() {			 
								try {
									// 5 * 1000L is 5000 ms; the close fires once, not repeatedly.
									mHANDLER.postDelayed(mRunnableCountDown, 5 * 1000L);
								} catch (Exception e) { 
									Logging.TraceLog(getClass(), "onActivityCreated thread Except " + e.getMessage() );
								}
							}
			});
			
	}
	
	@Override
	public void onDestroy() {
		if (mHANDLER != null){
			mHANDLER.removeCallbacks(mRunnableCountDown);
			// removeCallbacksAndMessages(null) also drops an EVT_CLOSE that is already queued, so
			// the timer never dismisses a destroyed fragment.
			mHANDLER.removeCallbacksAndMessages(null);
		}
		super.onDestroy();
	}
	@Override
	public void onDismiss(android.content.DialogInterface dialog) {
		super.onDismiss(dialog);
	}
	
	Runnable mRunnableCountDown = new Runnable() {
		@Override
		public void run() {
		 	mHANDLER.sendEmptyMessage(EVT_CLOSE);
		}
	};

	/**
	 * It is created with the no-argument constructor, so it uses the looper of the thread that
	 * constructs the fragment.
	 */
	Handler mHANDLER = new Handler() {

		@Override
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case EVT_CLOSE:
				try{
					// dismissAllowingStateLoss lets the timed close run even after the activity
					// has saved its state; an IllegalStateException is only logged.
					dismissAllowingStateLoss();
				}catch(IllegalStateException e){	
					Log.log(getClass(), " 왜 죽는 것이냐?? 37");
				}
				break;
			}
		};
	};

 

	@Override
	public void APPOnReceivePacket(byte cmdCode, byte[] responseData,String jsonString) {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.buttonCallFailOk:
			if (mHANDLER != null){
				// Cancelling before dismissing keeps the pending timer from closing the dialog a
				// second time.
				mHANDLER.removeCallbacks(mRunnableCountDown);
				mHANDLER.removeCallbacksAndMessages(null);
			}
			try{
				dismissAllowingStateLoss();
			}catch(IllegalStateException e){	
				Log.log(getClass(), " 왜 죽는 것이냐?? 38");
			}
			break;
		}
	}

	@Override
	public ENUICallCmd getDialogDissmissActionCmd() {
		return null;
	}
 

}
