/*
 * Shows a full-screen translucent spinner dialog whose image rotates and which dismisses itself
 * when the rotation animation ends. showDialogProgress is the entry point: it replaces any spinner
 * already tagged "FraDialogLoading" with a new one built by newInstance. newInstance stores a
 * command byte in the arguments, and onCreate copies it into cmdOrder. The animation starts in
 * onActivityCreated, after the view exists, and its end callback drives the dismissal.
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

import util.Logging;

public class FraDialogLoading extends FragmentDRoot implements View.OnClickListener, AdapterView.OnItemClickListener,
		Animation.AnimationListener {

	public static final String PARAM = "calldataparam";
	/**
	 * Command byte read from the arguments; it stays 0 when there are no arguments or reading them
	 * throws.
	 */
	byte cmdOrder = 0;

	public FraDialogLoading() {
	}

	public static FraDialogLoading newInstance(byte cmd) {
		FraDialogLoading f = new FraDialogLoading();
		// A retained instance keeps this object across activity recreation instead of rebuilding
		// it.
		f.setRetainInstance(true);
		Bundle b = new Bundle();
		b.putByte(PARAM, cmd);
		f.setArguments(b);
		f.setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Translucent_NoTitleBar);
		return f;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		Log.w("FraDialogLoading", "!!!!!!!!!!!! FraDialogLoading onCreate()  !!!!!!!!!!!!!");
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			try {
				cmdOrder = getArguments().getByte(PARAM);				
			}catch(Exception e){
				Logging.TraceLog(getClass(), "Except " + e.getMessage());
			}
		}
		
	}
	@Override
	public void onDestroy() {
		Log.w("FraDialogLoading", "!!!!!!!!!!!! FraDialogLoading onDestroy()  !!!!!!!!!!!!!");
		super.onDestroy();		 
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_dialog_loading, container, false);
		return v;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);		 
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		ImageView imag = (ImageView ) getView().findViewById(R.id.imageLoading);
		Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.rotate);
		// Each pass is forced to 5000 ms. Only the repeat mode is set here, so how many passes run
		// before onAnimationEnd fires depends on the repeat count in the rotate resource.
		anim.setFillAfter(true);
		anim.setDuration(5000);
		anim.setAnimationListener(this);
		anim.setRepeatMode(Animation.RESTART);
		imag.setAnimation(anim);			
		imag .startAnimation(anim);

	}	

	@Override
	public void onResume() {
		super.onResume();		
	}

	@Override
	public void onClick(View v) {
		
	}
	
	/**
	 * Removes any previous spinner by tag before showing a new one, so at most one exists at a
	 * time. show() commits ftran with the removal.
	 */
	public static void showDialogProgress(FragmentManager fmgr, byte cmdOrder) {
		FragmentTransaction ftran = fmgr.beginTransaction();
		Fragment fPrev = fmgr.findFragmentByTag("FraDialogLoading");
		if (fPrev != null) {
			ftran.remove(fPrev);
		}
		// Putting the transaction on the back stack lets a Back press pop the spinner.
		ftran.addToBackStack(null);
		FraDialogLoading loading = FraDialogLoading.newInstance(cmdOrder);
		loading.show(ftran, "FraDialogLoading");
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	}
	@Override
	public void onAnimationEnd(Animation animation) {
		// Ending the animation closes the dialog, so the spinner lasts only as long as the
		// animation runs.
		dismiss();
	}
	@Override
	public void onAnimationRepeat(Animation animation) {
	}
	@Override
	public void onAnimationStart(Animation animation) {
	}

}
