/*
 * Handles command 0x63, exposing its cancel code and length-prefixed cancel message. Its callback
 * replies with a PRCMD63CB filled from the arguments plus the device number, serialized under
 * PKService.PK63RECCB. It never calls the base callback and returns an empty string whether the
 * send works or fails.
 */
package com.teltatra.javataxi.hanok.libaidlservice.crayon.packet;

import android.content.Context;
import android.log.Log;

import com.crayon.aidl.IRemoteService;

import java.util.HashMap;

import util.UTILString;

/**
 * 배차지시 취소(콜서버 - > 운전자 단말)<br> 
 * REQ_ALLCANCEL<br>
 * 
 */
public class PRCMD63 extends PSRoot{
	
	int allocindex;
	byte cancelCode;
	short sizeofcancelMessage;
	byte[] cancelMessage;
	
//	db_seq					4
//	allocindex				4
//	cancel_code				1	
//	size_of_cancel_message	2
//	cancel_message			..
	
	@Override
	public String executeCallBack(Context context, IRemoteService remote,
			HashMap<String, Object> arguments) {
		// A missing remote returns null, which callers can tell apart from the empty string of a
		// handled call.
		if(remote == null) return null;
		
		try {
			PRCMD63CB cb = new PRCMD63CB();
			cb.composePacketByOder(context, arguments);
			// Set after composePacketByOder so these values are in place when PacketBuilder
			// serializes the reply; the length is the encoded byte count, not the character count.
			cb.setTerminalnumber(UTILString.getDeviceCDMANumber(context));
			cb.setSizeofterminalnumber((short)cb.getTerminalnumber().getBytes().length);
			remote.requestWithCallBack(null, new PacketBuilder().fromObjectToPacketByteArrayWithSize(cb, PKService.PK63RECCB), null);
			
			
		} catch (Exception e) {
			Log.log(getClass(), "Exception:: " + e.getMessage());
		}
		return "";
	}
	
	public short getSizeofcancelMessage() {
		return sizeofcancelMessage;
	}
	public byte[] getCancelMessage() {
		return cancelMessage;
	}
	public byte getCancelCode() {
		return cancelCode;
	}
	public void setSizeofcancelMessage(short sizeofcancelMessage) {
		this.sizeofcancelMessage = sizeofcancelMessage;
	}
	public void setCancelMessage(byte[] cancelMessage) {
		this.cancelMessage = cancelMessage;
	}
	public void setCancelCode(byte cancelCode) {
		this.cancelCode = cancelCode;
	}
	
	@Override
	public byte getCommandCode() {
		return (byte) 0x63;
	}
	
}
