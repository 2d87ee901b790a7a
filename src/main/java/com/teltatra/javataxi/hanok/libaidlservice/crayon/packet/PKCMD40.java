/*
 * Builds the request for command 64 (0x40). It carries one byte, allocwiatcode, on top of the base
 * fields, and serializes it with the PK40REQ layout.
 */
package com.teltatra.javataxi.hanok.libaidlservice.crayon.packet;

import android.content.Context;

import java.util.HashMap;

/**
 * desc : 콜대기 사전등록
 */
public class PKCMD40 extends PSRoot{
	
	
	/**
	 * Is 0 unless it is set before composePacketByOder, because serialization reads the value the
	 * field holds at that moment.
	 */
	byte allocwiatcode;//: 1 Byte
	
	
	/**
	 * @return the allocwiatcode
	 */
	public byte getAllocwiatcode() {
		return allocwiatcode;
	}

	/**
	 * @param allocwiatcode the allocwiatcode to set
	 */
	public void setAllocwiatcode(byte allocwiatcode) {
		this.allocwiatcode = allocwiatcode;
	}

	@Override
	public byte[] composePacketByOder(Context context, HashMap<String, Object> map) {
		super.composePacketByOder(context, map);
		return new PacketBuilder().fromObjectToPacketByteArrayWithSize(this, PKService.PK40REQ);
	}
	
	
	

	
	@Override
	public byte getCommandCode() {
		return 64;
	}
}
