/*
 * Builds the request for command 66 (0x42) from the base fields alone. Its reply type, PKCMD42CB,
 * shares code 66.
 */
package com.teltatra.javataxi.hanok.libaidlservice.crayon.packet;

import android.content.Context;

import java.util.HashMap;

public class PKCMD42 extends PSRoot{
	
	
	@Override
	public byte[] composePacketByOder(Context context, HashMap<String, Object> map) {
		// The base setup must run first so its values appear in the serialized packet.
		super.composePacketByOder(context, map);
		return new PacketBuilder().fromObjectToPacketByteArrayWithSize(this, PKService.PK42REQ);
	}

	
	@Override
	public byte getCommandCode() {
		return 66;
	}
}
