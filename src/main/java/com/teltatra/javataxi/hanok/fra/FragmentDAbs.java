/*
 * Declares the hooks each dialog fragment provides: back-press handling, alert text, incoming
 * packets with command code and JSON, handler messages, and the command reported on dismissal.
 */
package com.teltatra.javataxi.hanok.fra;

import android.os.Message;

import androidx.fragment.app.DialogFragment;

import com.teltatra.javataxi.hanok.item.ENUICallCmd;

public abstract class FragmentDAbs extends DialogFragment {

	public abstract boolean APPOnBackPressed();

	public abstract void APPAlertUISate(String message);

	public abstract void APPOnReceivePacket(byte cmdCode, byte[] responseData, String jsonString);

	public abstract void APPOnHandlerEvent(Message msg);

	public abstract ENUICallCmd getDialogDissmissActionCmd();



}
