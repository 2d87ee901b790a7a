/*
 * Handles the 0xB9 call-cancel packet, reusing every field of PRCMDB8 and differing only in its
 * command code and reply. Its callback follows PRCMDB8's flow: it builds a PRCMDB9CB, fills the
 * header from the device, sets the terminal number, its byte length and the allocation index,
 * serializes with the PKB9RECCB layout and sends it, returning null.
 */
package com.teltatra.javataxi.hanok.libaidlservice.crayon.packet;

import android.content.Context;
import android.log.Log;

import com.crayon.aidl.IRemoteService;

import java.util.HashMap;

import util.UTILString;

/**
 
 호취소 통신데이터 규격
 0xB9(0xB9)
 */
public class PRCMDB9 extends PRCMDB8{

	@Override
	public byte getCommandCode() {
		return (byte)0xB9;
	}
	
	@Override
	public String executeCallBack(Context context, IRemoteService iRS,
			HashMap<String, Object> map) {
		if(iRS == null){
			return null;
		}else{
			try{
				PRCMDB9CB recpk=new PRCMDB9CB();
				recpk.composePacketByOder(context, map);
				
	        	recpk.setTerminalnumber(UTILString.getDeviceCDMANumber(context));
	        	recpk.setSizeofterminalnumber((short)recpk.getTerminalnumber().getBytes().length);
	        	
	        	recpk.setAllocindex(getAllocindex());
	        	
	        	byte[] bytes =new PacketBuilder().fromObjectToPacketByteArrayWithSize(recpk, PKService.PKB9RECCB);
				
	        	iRS.requestWithCallBack(null, bytes, null);
				
			}catch(Exception e){
				Log.log(getClass(), "..err  응답  " + e.getMessage());
			}
			return null;
		}
	}

}
