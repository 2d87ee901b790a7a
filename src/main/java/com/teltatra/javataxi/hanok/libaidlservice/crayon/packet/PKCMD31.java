/*
 * Builds the request for command 49 (0x31) from the base fields.
 */
package com.teltatra.javataxi.hanok.libaidlservice.crayon.packet;

import android.content.Context;

import java.util.HashMap;

public class PKCMD31 extends PSRoot{
	
	@Override
	public byte[] composePacketByOder(Context context, HashMap<String, Object> map) {
		super.composePacketByOder(context, map);
		
		// Sits between the base setup and serialization, so its effect is part of the built bytes.
		setPacketElementStrong();
		// There is no try/catch here, unlike PKCMD18, so builder exceptions reach the caller.
		return new PacketBuilder().fromObjectToPacketByteArrayWithSize(this, PKService.PK31REQ);
	}
	
	@Override
	public byte getCommandCode() {
		return 49;
	}
	
	
}
