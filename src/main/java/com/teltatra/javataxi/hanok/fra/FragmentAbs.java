/*
 * Abstract fragment base declaring four callbacks that subclasses implement: packet receipt with
 * code, raw bytes and JSON; handler messages; back press; and UI state alerts.
 */
package com.teltatra.javataxi.hanok.fra;

import android.os.Message;

import androidx.fragment.app.Fragment;

public abstract class FragmentAbs extends Fragment{

	public abstract void APPOnReceivePacket(byte cmdCode,byte[] responseData,String jsonString);
	public abstract void APPOnHandlerEvent(Message msg);
	public abstract boolean APPOnBackPressed();
	public abstract void APPAlertUISate(String stateID);
}
