/*
 * Reuses PRCMD69's fields under command 0xB1. It replies with a PRCMDB1CB holding only the
 * inherited allocation index, serialized with the PKB1RECCB layout.
 */
package com.teltatra.javataxi.hanok.libaidlservice.crayon.packet;

import android.content.Context;
import android.log.Log;

import com.crayon.aidl.IRemoteService;

import java.util.HashMap;

public class PRCMDB1 extends PRCMD69{
	
	@Override
	public byte getCommandCode() {
		return (byte)0xB1;
	}
	
	@Override
	public String executeCallBack(Context context, IRemoteService iRST, HashMap<String, Object> data) {

		// There is no null check on the service, so a null one throws at the send and is logged;
		// null is returned either way.
		try
		{
			PRCMDB1CB prcmdbRECCB = new PRCMDB1CB();
			prcmdbRECCB.composePacketByOder(context, data);
			prcmdbRECCB.setAllocindex(getAllocindex());
			
			byte[] cb = new PacketBuilder().fromObjectToPacketByteArrayWithSize(prcmdbRECCB, PKService.PKB1RECCB);				
			iRST.requestWithCallBack(null, cb, null);
		}
		catch(Exception e)
		{
			Log.log(this.getClass(), "..err "+"지정배차성공전송 응답  "+e.getMessage());
		}
		
		return null;
	}
}
