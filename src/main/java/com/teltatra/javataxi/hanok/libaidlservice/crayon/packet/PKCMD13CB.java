/*
 * Reply object for command 0x13 holding an allocation index, an allocation state and a user state,
 * all zero until set; PKCMD13 fills the first two before encoding it, and this class's own
 * callback only logs and returns null.
 */
package com.teltatra.javataxi.hanok.libaidlservice.crayon.packet;

import android.content.Context;
import android.log.Log;

import com.crayon.aidl.IRemoteService;

import java.util.HashMap;

public class PKCMD13CB extends PSRoot{
	int allocIndex;
	byte allocSate;
	byte userState;

	public PKCMD13CB() {
		super();
		this.allocIndex = 0;
		this.allocSate = 0;
		this.userState = 0;
	}
	@Override
	public byte getCommandCode() {
		// Shares code 0x13 with PKCMD13, so the command code alone does not tell the request and
		// the reply apart.
		return (byte)0x13;
	}
	@Override
	public String executeCallBack(Context context, IRemoteService remoteService, HashMap<String, Object> itemHolder) {
		Log.log(getClass(), "...로그인해서 결과 드라이버 아이디를 가져온다 ");
		return null;
	}
	public int getAllocIndex() {
		return allocIndex;
	}
	public void setAllocIndex(int allocIndex) {
		this.allocIndex = allocIndex;
	}
	public byte getAllocSate() {
		return allocSate;
	}
	public void setAllocSate(byte allocSate) {
		this.allocSate = allocSate;
	}
	public byte getUserState() {
		return userState;
	}
	public void setUserState(byte userState) {
		this.userState = userState;
	}

}
