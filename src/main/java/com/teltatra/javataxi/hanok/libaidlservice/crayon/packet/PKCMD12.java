/*
 * Builds the outgoing request for command 0x12, carrying three one-byte agreement flags that start
 * at zero and are changed through the setters before composePacketByOder encodes the object.
 */
package com.teltatra.javataxi.hanok.libaidlservice.crayon.packet;

import android.content.Context;
import android.log.Log;

import com.google.gson.Gson;

import java.util.HashMap;

public class PKCMD12 extends PSRoot{
	/*
	 * #define CMD12
	 */
	byte isAggServiceUse;
	byte isAggUsePrivateInfo;
	byte isAggUsePosition;

	public PKCMD12(){
		this.isAggServiceUse = 0;
		this.isAggUsePrivateInfo = 0;
		this.isAggUsePosition = 0; 
	}

	public byte[] composePacketByOder(Context context, HashMap<String, Object> params) {
		super.composePacketByOder(context, params);
	    
	    // The object itself, flags included, is encoded against the PKService.PK12REQ layout, so
	    // flags set after this call are not in the returned bytes.
	    byte[] reqpacket = new PacketBuilder().fromObjectToPacketByteArrayWithSize(this, PKService.PK12REQ);
	    // The JSON dump only feeds the log; any exception from it is swallowed, so the packet
	    // already built is still returned.
	    try {
	    	Gson gson = new  Gson();
	    	String jsondata = gson.toJson(this, PKCMD12.class);
	    	Log.log(getClass(), "dao data json " + jsondata);
	    }catch(Exception ee){}
	    
	    return reqpacket;
	}
	@Override
	public byte getCommandCode() {
		return (byte)0x12;
	}
	public byte getIsAggServiceUse() {
		return isAggServiceUse;
	}
	public void setIsAggServiceUse(byte isAggServiceUse) {
		this.isAggServiceUse = isAggServiceUse;
	}
	public byte getIsAggUsePrivateInfo() {
		return isAggUsePrivateInfo;
	}
	public void setIsAggUsePrivateInfo(byte isAggUsePrivateInfo) {
		this.isAggUsePrivateInfo = isAggUsePrivateInfo;
	}
	public byte getIsAggUsePosition() {
		return isAggUsePosition;
	}
	public void setIsAggUsePosition(byte isAggUsePosition) {
		this.isAggUsePosition = isAggUsePosition;
	}
	
	
}
