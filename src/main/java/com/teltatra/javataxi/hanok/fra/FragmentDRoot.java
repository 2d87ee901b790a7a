/*
 * Gives dialog fragments a default base with empty packet, handler and alert hooks. It takes
 * listeners from the host activity in onAttach and forwards dismiss and cancel to an
 * EVTOnDialogListener. A Handler created with the fragment routes each message to
 * APPOnHandlerEvent, so subclasses override that hook to react. Callers may set an ENUICallCmd
 * before showing, and onDismiss reports it to the dialog listener together with the fragment.
 */
package com.teltatra.javataxi.hanok.fra;

import android.app.Activity;
import android.content.DialogInterface;
import android.log.Log;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.teltatra.javataxi.hanok.inter.EVTOnDialogListener;
import com.teltatra.javataxi.hanok.item.ENUICallCmd;
import com.teltatra.javataxi.hanok.libaidlservice.crayon.aidl.OnRemoteServiceListener;

import util.Logging;

public class FragmentDRoot extends FragmentDAbs {

	private OnFragmentInteractionListener mListener;
	private OnRemoteServiceListener remoteServiceListener;
	private EVTOnDialogListener evtOnDialogListener;

	public FragmentDRoot() {}


	/**
	 * Built without a Looper, so it uses the looper of the thread that creates the fragment. Each
	 * message is passed to APPOnHandlerEvent, which does nothing in this class.
	 */
	private Handler mHandler = new Handler(){

		@Override public void handleMessage(Message msg) {
			super.handleMessage(msg);
			APPOnHandlerEvent(msg);
		}
	};


	public OnRemoteServiceListener getRemoteServiceListener() {
		return remoteServiceListener;
	}

	public OnFragmentInteractionListener getmListener() {
		return mListener;
	}

	public Handler getmHandler() {
		return mHandler;
	}

	/**
	 * The host must implement OnFragmentInteractionListener or attaching fails with
	 * ClassCastException. The remote-service and dialog listeners are optional: when the activity
	 * lacks them, the fields keep whatever value they held before.
	 */
	@Override public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			mListener = (OnFragmentInteractionListener) activity;
		} catch (ClassCastException e) {
			Logging.TraceLog(getClass(), "Except " + e.getMessage());
			throw new ClassCastException(activity.toString() + " must implement OnFragmentInteractionListener");
		}
		try {
			remoteServiceListener = (OnRemoteServiceListener) activity;
		} catch (Exception e) {
			Logging.TraceLog(getClass(), "Except " + e.getMessage());
		}
		try {
			if(activity instanceof EVTOnDialogListener){
				evtOnDialogListener = (EVTOnDialogListener) activity;
			}
		} catch (Exception e) {
			Logging.TraceLog(getClass(), "Except " + e.getMessage());
		}
	}

	public void onButtonPressed(Uri uri) {
		if (mListener != null) {
			mListener.onFragmentInteraction(uri);
		}
	}

	public EVTOnDialogListener getEvtOnDialogListener() {
		return evtOnDialogListener;
	}

	/**
	 * evtOnDialogListener is not cleared here, so one given through setEvtOnDialogListener
	 * outlives a detach.
	 */
	@Override public void onDetach() {
		super.onDetach();
		mListener = null;
		remoteServiceListener = null;
	}

	/**
	 * Adds the dialog with commitAllowingStateLoss, so showing it after the host has saved its
	 * state does not throw. An IllegalStateException from the manager is logged and the dialog is
	 * not shown.
	 */
	@Override public void show(FragmentManager manager, String tag) {

		try {
			FragmentTransaction transaction = manager.beginTransaction();
			transaction.add(this, tag);
			transaction.commitAllowingStateLoss();
		} catch (java.lang.IllegalStateException e) {
			Log.e(getClass(), "Exception", e);
		}

	}

	public void setEvtOnDialogListener(EVTOnDialogListener evtOnDialogListener) {
		this.evtOnDialogListener = evtOnDialogListener;
	}

	@Override public void APPOnReceivePacket(byte cmdCode, byte[] responseData, String jsonString) {}
	@Override public void APPOnHandlerEvent(Message msg) {}
	@Override public ENUICallCmd getDialogDissmissActionCmd() {return null;}
	@Override public void APPAlertUISate(String message) {}

	/**
	 * Reports the command set through setEnuiCallCmd, or null when none was set.
	 * getDialogDissmissActionCmd is not consulted here.
	 */
	@Override public void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);
		if (getEvtOnDialogListener() != null) {
			getEvtOnDialogListener().EVTOnDismiss(this, getEnuiCallCmd());
		}
	}

	@Override public void onCancel(DialogInterface dialog) {
		super.onCancel(dialog);
		if(getEvtOnDialogListener() != null){
			getEvtOnDialogListener().EVTOnCancel(this);
		}
	}

	@Override public boolean APPOnBackPressed() {
		return false;
	}

	ENUICallCmd enuiCallCmd = null;

	public ENUICallCmd getEnuiCallCmd() {
		return enuiCallCmd;
	}

	public void setEnuiCallCmd(ENUICallCmd enuiCallCmd) {
		this.enuiCallCmd = enuiCallCmd;
	}

}
