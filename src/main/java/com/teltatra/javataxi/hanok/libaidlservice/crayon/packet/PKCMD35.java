package com.teltatra.javataxi.hanok.libaidlservice.crayon.packet;

import android.content.Context;

import java.util.HashMap;

/**
 * desc : 배차 해제 
 */
public class PKCMD35 extends PSRoot{
	
	
	/**
	 * allocindex and cancelcode default to 0 when unset by the caller.
	 */
	int allocindex;
	int cancelcode;
	
	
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
	 * @return the cancelcode
	 */
	public int getCancelcode() {
		return cancelcode;
	}
	/**
	 * @param cancelcode the cancelcode to set
	 */
	public void setCancelcode(int cancelcode) {
		this.cancelcode = cancelcode;
	}
	
	

	@Override
	public byte[] composePacketByOder(Context context, HashMap<String, Object> map) {
		super.composePacketByOder(context, map);
		return new PacketBuilder().fromObjectToPacketByteArrayWithSize(this, PKService.PK35REQ);
	}

	
	@Override
	public byte getCommandCode() {
		return 53;
	}

	
}
