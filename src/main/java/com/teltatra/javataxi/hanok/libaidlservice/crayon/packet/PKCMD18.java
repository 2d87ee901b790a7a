/*
 * Builds the request for command 24 (0x18), with the driver id forced to 0 before serialization.
 */
package com.teltatra.javataxi.hanok.libaidlservice.crayon.packet;

import android.content.Context;

import java.util.HashMap;

public class PKCMD18 extends PSRoot{
	
	@Override
	public byte[] composePacketByOder(Context context, HashMap<String, Object> map) {
		super.composePacketByOder(context, map);
		// Runs after the base setup, so the 0 overrides any driver id the base set.
		setDriverId(0);
		
		try {
			return new PacketBuilder().fromObjectToPacketByteArrayWithSize(this, PKService.PK18REQ);
		} catch (Exception e) {
			return null;
		}
	}
	
	@Override
	public byte getCommandCode() {
		return 24;
	}
}
