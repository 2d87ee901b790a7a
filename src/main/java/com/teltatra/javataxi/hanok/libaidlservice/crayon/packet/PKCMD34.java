package com.teltatra.javataxi.hanok.libaidlservice.crayon.packet;

import android.content.Context;

import com.teltatra.javataxi.hanok.libaidlservice.crayon.packet.data.EnumCarState;

import java.util.HashMap;

/**
 * desc : 요금 정보 보고 
 */
public class PKCMD34 extends PSRoot{
	
	
	int allocindex;
	int drivedistance;
	int drivecharge;
	/**
	 * Defaults to 1 and distanceEmpty to 0, so a caller that sets neither sends these values.
	 */
	byte chargeMethod=1; //: 1
	int distanceEmpty = 0;
	
	
	
	@Override
	public byte[] composePacketByOder(Context context, HashMap<String, Object> map) {
		super.composePacketByOder(context, map);
		// Car state is overwritten to the TMPCAR code on every compose, replacing any earlier
		// setting.
		setCarstate(EnumCarState.CAR_STATE_TMPCAR.getCode());
		
		// Laid out with PK34REQ; the field order there, not the declaration order here, fixes the
		// byte positions.
		return new PacketBuilder().fromObjectToPacketByteArrayWithSize(this, PKService.PK34REQ);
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
	/**
	 * @return the drivecharge
	 */
	public int getDrivecharge() {
		return drivecharge;
	}
	/**
	 * @param drivecharge the drivecharge to set
	 */
	public void setDrivecharge(int drivecharge) {
		this.drivecharge = drivecharge;
	}
	/**
	 * @return the chargeMethod
	 */
	public byte getChargeMethod() {
		return chargeMethod;
	}
	/**
	 * @param chargeMethod the chargeMethod to set
	 */
	public void setChargeMethod(byte chargeMethod) {
		this.chargeMethod = chargeMethod;
	}
	/**
	 * @return the distanceEmpty
	 */
	public int getDistanceEmpty() {
		return distanceEmpty;
	}
	/**
	 * @param distanceEmpty the distanceEmpty to set
	 */
	public void setDistanceEmpty(int distanceEmpty) {
		this.distanceEmpty = distanceEmpty;
	}
	@Override
	public byte getCommandCode() {
		return 52;
	}

	
}
