/*
 * Represents the incoming 0xB8 call-allocation packet, adding a 14-byte request time and a
 * length-prefixed caller name to the fields inherited from PRCMD68. When its callback runs, it
 * answers by building a PRCMDB8CB, filling the common header from the device, copying in the
 * terminal number and this packet's allocation index, serializing it with the PKB8RECCB layout and
 * sending the bytes through the remote service.
 */
package com.teltatra.javataxi.hanok.libaidlservice.crayon.packet;

import android.content.Context;
import android.log.Log;

import com.crayon.aidl.IRemoteService;

import java.util.HashMap;

import util.UTILString;

/**
 
 호 배정 통신데이터 규격
 0xB8(0xB8)
 */
public class PRCMDB8 extends PRCMD68{
	byte timerequest[]=new byte[14];// 호출 요청 시간
	short sizeofCallerName;
	byte CallerName[];
	
	@Override
	public byte getCommandCode() {
		return (byte)0xB8;
	}
	public short getSizeofCallerName() {
		return sizeofCallerName;
	}
	public void setSizeofCallerName(short sizeofCallerName) {
		this.sizeofCallerName = sizeofCallerName;
	}
	public byte[] getCallerName() {
		return CallerName;
	}
	public void setCallerName(byte[] callerName) {
		CallerName = callerName;
	}
	public byte[] getTimerequest() {
		return timerequest;
	}
	public void setTimerequest(byte[] timerequest) {
		this.timerequest = timerequest;
	}
	@Override
	public String executeCallBack(Context context, IRemoteService iRS,
			HashMap<String, Object> map) {
		if(iRS == null){
			return null;
		}else{
			try{
				PRCMDB8CB recpk=new PRCMDB8CB();
				recpk.composePacketByOder(context, map);
				
	        	recpk.setTerminalnumber(UTILString.getDeviceCDMANumber(context));
	        	// The length is the byte count in the platform default charset, which is also how
	        	// PacketBuilder sizes and writes String fields.
	        	recpk.setSizeofterminalnumber((short)recpk.getTerminalnumber().getBytes().length);
	        	
	        	recpk.setAllocindex(getAllocindex());
	        	
	        	byte[] bytes =new PacketBuilder().fromObjectToPacketByteArrayWithSize(recpk, PKService.PKB8RECCB);
				
	        	iRS.requestWithCallBack(null, bytes, null);
				
			}catch(Exception e){
				// Any exception before requestWithCallBack means nothing is sent; the failure
				// appears only in the log.
				Log.log(getClass(), "..err  응답  " + e.getMessage());
			}
			// Returns null whether or not the send succeeded.
			return null;
		}
	}
}
