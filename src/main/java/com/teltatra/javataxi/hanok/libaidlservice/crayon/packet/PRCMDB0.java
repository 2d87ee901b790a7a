/*
 * Answers a received 0xB0 command. executeCallBack composes a PRCMDB0CB from the incoming data,
 * then sets the device number, its byte length and this message's allocation index. It serializes
 * the reply with the PK72RECCB layout and sends it. A null service skips the reply, errors are
 * logged, and null is always returned.
 */
package com.teltatra.javataxi.hanok.libaidlservice.crayon.packet;

import android.content.Context;
import android.log.Log;

import com.crayon.aidl.IRemoteService;

import java.util.HashMap;

import util.UTILString;

public class PRCMDB0 extends PRRoot{
	int allocindex;
	byte[] failreason;
	short sizeoffailreason;
	
	@Override
	public byte getCommandCode() {
		return (byte)0xB0;
	}

	@Override
	public String executeCallBack(Context context, IRemoteService iRST,
			HashMap<String, Object> hashMap) {
		
		if(iRST != null)
		{
			try
			{
				PRCMDB0CB prcmdb0RECCB = new PRCMDB0CB();
				prcmdb0RECCB.composePacketByOder(context, hashMap);
				prcmdb0RECCB.setTerminalnumber(UTILString.getDeviceCDMANumber(context));
				prcmdb0RECCB.setSizeofterminalnumber((short)prcmdb0RECCB.getTerminalnumber().getBytes().length);
				prcmdb0RECCB.setAllocindex(getAllocindex());
				
				byte[] cb = new PacketBuilder().fromObjectToPacketByteArrayWithSize(prcmdb0RECCB, PKService.PK72RECCB);				
				iRST.requestWithCallBack(null, cb, null);
			}
			catch(Exception e)
			{
				Log.log(this.getClass(), "..err  응답  "+e.getMessage());
			}
		}
		return null;
	}
	public int getAllocindex() {
		return allocindex;
	}
}
