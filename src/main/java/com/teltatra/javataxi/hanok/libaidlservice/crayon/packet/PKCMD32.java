package com.teltatra.javataxi.hanok.libaidlservice.crayon.packet;

import android.content.Context;

import java.util.HashMap;

/**
 * desc : 콜 정보 조회 
 */
public class PKCMD32 extends PSRoot{
	
	
	/**
	 * callstate, allocindex and expectedtime are never set inside composePacketByOder; callers set
	 * them beforehand if the layout needs them.
	 */
	byte callstate;
	int allocindex;
	int expectedtime;
	
	
	@Override
	public byte[] composePacketByOder(Context context, HashMap<String, Object> map) {
		super.composePacketByOder(context, map);
		// Serialized with the PK32REQ layout, which decides which of these fields go on the wire.
		return new PacketBuilder().fromObjectToPacketByteArrayWithSize(this, PKService.PK32REQ);
	}
	
	/**
	 * @return the callstate
	 */
	public byte getCallstate() {
		return callstate;
	}
	/**
	 * @param callstate the callstate to set
	 */
	public void setCallstate(byte callstate) {
		this.callstate = callstate;
	}
	/**
	 * @return the allocindex
	 */
	public int getAllocindex() {
		return allocindex;
	}
	/**
	 * @param allocindex the allocindex to set
	 */
	public void setAllocindex(int allocindex) {
		this.allocindex = allocindex;
	}
	/**
	 * @return the expectedtime
	 */
	public int getExpectedtime() {
		return expectedtime;
	}
	/**
	 * @param expectedtime the expectedtime to set
	 */
	public void setExpectedtime(int expectedtime) {
		this.expectedtime = expectedtime;
	}

	@Override
	public byte getCommandCode() {
		return 50;
	}
}
