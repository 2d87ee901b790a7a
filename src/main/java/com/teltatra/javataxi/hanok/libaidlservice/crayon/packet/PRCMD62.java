/*
 * Handles command 0x62, whose destination position and length-prefixed destination bytes are
 * exposed through getters. On callback it answers with a PRCMD62CB carrying the device's number,
 * serialized under PKService.PK62RECCB, then returns the base callback result.
 */
package com.teltatra.javataxi.hanok.libaidlservice.crayon.packet;

import android.content.Context;
import android.log.Log;

import com.crayon.aidl.IRemoteService;

import java.util.HashMap;

import util.UTILString;

/**
 * 목적지 요청(운전자 -> 콜서버)
 */
public class PRCMD62 extends PRRoot {
	
//	db_seq					4
//	date_time				14
//	longitude				4	
//	latitude				4	
//	size_of_destination		2	
//	destination				...

	int longtitude;
	int latitude;
	
	short sizeofdestination;
	byte[] destination;
	

    @Override
    public byte getCommandCode() {
        return (byte) 0x62;
    }

	
	@Override
	public String executeCallBack(Context context, IRemoteService remote,
			HashMap<String, Object> arguments) {
		
		// With no remote, no reply is sent, but the base result is still returned.
		if(remote != null) {
			Log.log(getClass(), "..메세지에 대한 응답을 만들어용");
			try {
				
				PRCMD62CB cb = new PRCMD62CB();
				
				// The length depends on the array, so it is set after it from the array's byte
				// count; an 11-character ASCII number gives 11.
				cb.setTerminalnumber(UTILString.getDeviceCDMANumber(context).getBytes());
				cb.setSizeofterminalnumber((short)cb.getTerminalnumber().length);
				
				byte[] packet = new PacketBuilder().fromObjectToPacketByteArrayWithSize(cb, PKService.PK62RECCB);
				remote.requestWithCallBack(null, packet, null);
				
			} catch (Exception e) {
				Log.log(getClass(), "..err  응답  " + e.getMessage());
			}
		}
		return super.executeCallBack(context, remote, arguments);
	}


    
    public int getLongtitude() {
        return longtitude;
    }
    public int getLatitude() {
        return latitude;
    }
    public short getSizeofdestination() {
        return sizeofdestination;
    }
    public byte[] getDestination() {
        return destination;
    }
}
