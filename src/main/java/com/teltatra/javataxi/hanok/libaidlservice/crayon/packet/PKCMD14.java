/*
 * Sends command 0x14 with no fields of its own: composePacketByOder runs the PSRoot step, then
 * encodes the object against the PKService.PK14REQ layout.
 */
package com.teltatra.javataxi.hanok.libaidlservice.crayon.packet;

import android.content.Context;

import java.util.HashMap;

public class PKCMD14 extends PSRoot{

	public byte[] composePacketByOder(Context context,HashMap<String, Object> params) {
		super.composePacketByOder(context,params);
		return new PacketBuilder().fromObjectToPacketByteArrayWithSize(this, PKService.PK14REQ);
	}

	@Override
	public byte getCommandCode() {
		return (byte)0x14;
	}
}
