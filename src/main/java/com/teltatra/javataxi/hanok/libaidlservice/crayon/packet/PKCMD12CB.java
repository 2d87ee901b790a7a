/*
 * Holds the one-byte result of the reply to command 0x12; its callback only logs that result and
 * returns null, and getResult exposes the value.
 */
package com.teltatra.javataxi.hanok.libaidlservice.crayon.packet;

import android.content.Context;
import android.log.Log;

import com.crayon.aidl.IRemoteService;

import java.util.HashMap;

public class PKCMD12CB extends PSRoot{
	/*
	 * #define CMD12
	 */
	byte result; 

	public String executeCallBack(Context context, IRemoteService remoteService, HashMap<String, Object> itemHolder) {
		Log.log(getClass(), "...로그인해서 결과 드라이버 아이디를 가져온다 " + this.result); 
		return null;
	}

	@Override
	public byte getCommandCode() {
		return (byte)0x12;
	}
	public byte getResult() {
		return result;
	}
}
