/*
 * Answers a received 0x70 command. executeCallBack composes a PRCMD70CB from the incoming data,
 * then sets its terminal number and byte length, serializes it with the PK72RECCB layout and sends
 * it. A null service skips sending, failures are logged, and null is always returned.
 */
package com.teltatra.javataxi.hanok.libaidlservice.crayon.packet;

import android.content.Context;
import android.log.Log;

import com.crayon.aidl.IRemoteService;

import java.util.HashMap;

import util.UTILString;

public class PRCMD70 extends PRRoot{
	int allocindex;
	byte[] failreason;
	short sizeoffailreason;
	
	@Override
	public byte getCommandCode() {
		return 0x70;
	}
	
	@Override
	public String executeCallBack(Context context, IRemoteService iRST, HashMap<String, Object> data) {
		
		if(iRST != null)
		{
			try
			{
				PRCMD70CB prcmd70RECCB = new PRCMD70CB();
				prcmd70RECCB.composePacketByOder(context, data);
				prcmd70RECCB.setTerminalnumber(UTILString.getDeviceCDMANumber(context));
				// The length counts bytes of the string in the default charset, not characters.
				prcmd70RECCB.setSizeofterminalnumber((short)prcmd70RECCB.getTerminalnumber().getBytes().length);
				
				byte[] cb = new PacketBuilder().fromObjectToPacketByteArrayWithSize(prcmd70RECCB, PKService.PK72RECCB);				
				iRST.requestWithCallBack(null, cb, null);
			}
			catch(Exception e)
			{
				Log.log(this.getClass(), "..err  응답  "+e.getMessage());
			}
		}
		
		return null;
	}
}
