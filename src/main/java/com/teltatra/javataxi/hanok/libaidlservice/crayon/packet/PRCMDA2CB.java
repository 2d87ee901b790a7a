/*
 * Reply to 0xA2 holding a call state, an allocation index and an expected time.
 * composePacketByOder serializes the object itself with the PKA2RECCB layout.
 */
package com.teltatra.javataxi.hanok.libaidlservice.crayon.packet;

import android.content.Context;

import java.util.HashMap;

public class PRCMDA2CB extends PSRoot
{
	byte callstate;
	int allocindex;
	int expectedtime;
	
	@Override
	public byte[] composePacketByOder(Context context,
			HashMap<String, Object> hashMap) {
		// The parent compose runs first and its return value is discarded. Callers must set the
		// fields before calling, because the bytes are produced from their current values.
		super.composePacketByOder(context, hashMap);
		
		return new PacketBuilder().fromObjectToPacketByteArrayWithSize(this, PKService.PKA2RECCB);
	}
	
	public byte getCallstate()
	{
		return callstate;
	}
	
	public void setCallstate(byte callstate)
	{
		this.callstate = callstate;
	}
	
	public int getAllocindex()
	{
		return allocindex;
	}
	
	public void setAllocindex(int allocindex)
	{
		this.allocindex = allocindex;
	}
	
	public int getExpectedtime()
	{
		return expectedtime;
	}
	
	public void setExpectedtime(int expectedtime)
	{
		this.expectedtime = expectedtime;
	}
	
	@Override
	public byte getCommandCode() {
		return (byte)0xA2;
	}
	
}
