package com.teltatra.javataxi.hanok.libaidlservice.crayon.packet;

import android.content.Context;

import com.teltatra.javataxi.hanok.libaidlservice.crayon.packet.data.EnumCarState;

import java.util.HashMap;

/**
 * desc : 주행거리 정보 보고
 */
public class PKCMD33 extends PSRoot{
	
	
	/**
	 * Both values must be set by the caller before composing; they default to 0.
	 */
	int allocindex;
	int drivedistance;
	
	
	
	@Override
	public byte[] composePacketByOder(Context context, HashMap<String, Object> map) {
		super.composePacketByOder(context, map);
		// Car state is overwritten to on-drive on every compose, whatever the caller set earlier.
		setCarstate(EnumCarState.CAR_STATE_ONDRIVE.getCode());
		return new PacketBuilder().fromObjectToPacketByteArrayWithSize(this, PKService.PK33REQ);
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
	 * @return the drivedistance
	 */
	public int getDrivedistance() {
		return drivedistance;
	}
	/**
	 * @param drivedistance the drivedistance to set
	 */
	public void setDrivedistance(int drivedistance) {
		this.drivedistance = drivedistance;
	}
	@Override
	public byte getCommandCode() {
		return 51;
	}


	
}
