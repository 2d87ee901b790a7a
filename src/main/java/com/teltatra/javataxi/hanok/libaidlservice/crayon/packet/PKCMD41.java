/*
 * Builds the request for command 65 (0x41), with no fields beyond the base ones.
 */
package com.teltatra.javataxi.hanok.libaidlservice.crayon.packet;

import android.content.Context;

import java.util.HashMap;

/**
 * desc : 콜대기 사전등록 해제
 */
public class PKCMD41 extends PSRoot{
	
	@Override
	public byte[] composePacketByOder(Context context, HashMap<String, Object> map) {
		super.composePacketByOder(context, map);
		// Builder exceptions are not caught here, so they propagate to the caller.
		return new PacketBuilder().fromObjectToPacketByteArrayWithSize(this, PKService.PK41REQ);
	}

	
	
	@Override
	public byte getCommandCode() {
		return 65;
	}
	
	
}
