/*
 * Reply type for command 50. It overrides packet composition to return null without calling the
 * base method.
 */
package com.teltatra.javataxi.hanok.libaidlservice.crayon.packet;

import android.content.Context;

import java.util.HashMap;

/**
 * desc : 콜정보 수신 
 */
public class PKCMD32CB extends PSRoot{
	@Override
	public byte[] composePacketByOder(Context context, HashMap<String, Object> map) {
		return null;
	}
	
	@Override
	public byte getCommandCode() {
		return 50;
	}
	
	
}
