/*
 * Handles command 0x67 by reusing PRCMD68's fields and adding setters for them. Its callback first
 * sends a PRCMD67CB carrying only the device number, not filled from the arguments. It then runs
 * PRCMD68's callback, which also sends a PRCMD68CB when the remote is present, so one 0x67 call
 * can produce two replies.
 */
package com.teltatra.javataxi.hanok.libaidlservice.crayon.packet;

import android.content.Context;
import android.log.Log;

import com.crayon.aidl.IRemoteService;

import java.util.HashMap;

import util.UTILString;

/* 운행정보설정
 */
public class PRCMD67 extends PRCMD68 {
	
	@Override
	public String executeCallBack(Context context, IRemoteService remote,
			HashMap<String, Object> arguments) {
		// Unlike 68 there is no null check on remote, so a null remote fails at the send and the
		// exception is logged.
		PRCMD67CB cb = new PRCMD67CB();
		
		
		// These two lines sit outside the try, so an exception while reading the device number
		// reaches the caller and neither reply is sent.
		cb.setTerminalnumber(UTILString.getDeviceCDMANumber(context).getBytes());
		cb.setSizeofterminalnumber((short)cb.getTerminalnumber().length);
		
		try {
			// Any failure is logged, and the 68 callback still runs afterwards.
			remote.requestWithCallBack(null, new PacketBuilder().fromObjectToPacketByteArrayWithSize(cb, PKService.PK67RECCB), null);
		} catch (Exception e) {
			Log.log(getClass(), "..err  응답  " + e.getMessage());
		}
		
		// PRCMD68's callback returns null on every path, so this does too.
		return super.executeCallBack(context, remote, arguments);
	}
	
	@Override
	public int getAllocindex() {
		return allocindex;
	}
	
	@Override
	public int getLongitude() {
		return longitude;
	}
	@Override
	public int getLatitude() {
		return latitude;
	}
	
	public void setAllocindex(int allocindex) {
		this.allocindex = allocindex;
	}
	
	public void setLongitude(int longitude) {
		this.longitude = longitude;
	}
	public void setLatitude(int latitude) {
		this.latitude = latitude;
	}
	
	@Override
	public short getSizeofcallplace() {
		return sizeofcallplace;
	}
	public void setSizeofcallplace(short sizeofcallplace) {
		this.sizeofcallplace = sizeofcallplace;
	}
	@Override
	public byte[] getCallplace() {
		return callplace;
	}
	public void setCallplace(byte[] callplace) {
		this.callplace = callplace;
	}
	@Override
	public byte getPostionflag() {
		return postionflag;
	}
	public void setPostionflag(byte postionflag) {
		this.postionflag = postionflag;
	}
	
	@Override
	public byte getCommandCode() {
		return 0x67;
	}
	
}
