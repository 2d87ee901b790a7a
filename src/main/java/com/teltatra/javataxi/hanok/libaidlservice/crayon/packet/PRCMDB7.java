/*
 * Replies to 0xB7 using fields inherited from PRCMD68. executeCallBack composes a PRCMDB7CB, fills
 * in the device number, its byte length and the inherited allocation index, and sends it
 * serialized with the PKB7RECCB layout. A null service returns null; otherwise the empty string
 * comes back, even when the send fails and is logged.
 */
package com.teltatra.javataxi.hanok.libaidlservice.crayon.packet;

import android.content.Context;
import android.log.Log;

import com.crayon.aidl.IRemoteService;

import java.util.HashMap;

import util.UTILString;

public class PRCMDB7 extends PRCMD68{
	
	@Override
	public String executeCallBack(Context context, IRemoteService iRST, HashMap<String, Object> data) {
		
		if(iRST == null) return null;
		
		String result = "";
		try
		{
			PRCMDB7CB prcmdb7RECCB = new PRCMDB7CB();
			prcmdb7RECCB.composePacketByOder(context, data);
			prcmdb7RECCB.setTerminalnumber(UTILString.getDeviceCDMANumber(context));
			prcmdb7RECCB.setSizeofterminalnumber((short)prcmdb7RECCB.getTerminalnumber().getBytes().length);
			prcmdb7RECCB.setAllocindex(getAllocindex());
			iRST.requestWithCallBack(null, new PacketBuilder().fromObjectToPacketByteArrayWithSize(prcmdb7RECCB, PKService.PKB7RECCB), null);
			
		}
		catch(Exception e){
			Log.log(getClass(), "..err  응답  " + e.getMessage());
		}
		return result;
	}
	
	@Override
	public byte getCommandCode() {
		return (byte)0xB7;
	}

}
