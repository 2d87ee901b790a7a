/*
 * Handles command 0x64, a message with title and message bytes, each after a short length, and a
 * 14-byte server time buffer. Its callback answers with a PRCMD64CB carrying the device number,
 * serialized under PKService.PK64RECCB; failures are logged and the base result is returned.
 */
package com.teltatra.javataxi.hanok.libaidlservice.crayon.packet;

import android.content.Context;
import android.log.Log;

import com.crayon.aidl.IRemoteService;

import java.util.HashMap;

import util.UTILString;

public class PRCMD64 extends PRRoot {
//    db_seq 4
//    date_time 14
//    longitude 4
//    latitude 4
//    message_type 1
//    size_of_title 2
//    title XX
//    size_of_message 2
//    message XX
//    selected_server_time 14
	
    byte msgType = 0x00;
    short sizeoftitle;
	byte[] title;
    short sizeofmessage;
	byte[] message;
	byte[] selectedservertime = new byte[14];
	

    @Override
    public byte getCommandCode() {
        return (byte) 0x64;
    }

	@Override
	public String executeCallBack(Context context, IRemoteService remote,
			HashMap<String, Object> arguments) {
		if(remote != null) {
			Log.log(getClass(), ".메세지 응답 생성...::::64");
			try {
				PRCMD64CB cb = new PRCMD64CB();
				// The terminal number is set before composePacketByOder here, the opposite order
				// to PRCMD63 and PRCMD68.
				cb.setTerminalnum(UTILString.getDeviceCDMANumber(context).getBytes());
				cb.setSizeofterminalnum((short)cb.getTerminalnum().length);
				
				cb.composePacketByOder(context, arguments);
				
				remote.requestWithCallBack(null, new PacketBuilder().fromObjectToPacketByteArrayWithSize(cb, PKService.PK64RECCB), null);
			} catch (Exception e) {
				Log.log(getClass(), "..err  응답  " + e.getMessage());
			}
		}
		return super.executeCallBack(context, remote, arguments);
	}

    public byte[] getTitle() {
    	return title;
    }
    public byte[] getMessage() {
    	return message;
    }

}
