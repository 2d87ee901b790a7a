/*
 * Holds a received 0xB3 cancellation: an allocation index, a cancel code, and a message with its
 * size. The reply is a PRCMDB3CB carrying the device number, its byte length and this allocation
 * index, serialized with the PKB3RECCB layout.
 */
package com.teltatra.javataxi.hanok.libaidlservice.crayon.packet;

import android.content.Context;
import android.log.Log;

import com.crayon.aidl.IRemoteService;

import java.util.HashMap;

import util.UTILString;

public class PRCMDB3 extends PSRoot
{
	int allocindex;
	byte  cancelCode;
	short sizeofcancelMessage;
	byte[] cancelMessage;
	

	public int getAllocindex()
	{
		return allocindex;
	}
	
	public byte getCancelCode()
	{
		return cancelCode;
	}
	
	public short getSizeofcancelMessage()
	{
		return sizeofcancelMessage;
	}
	
	public byte[] getCancelMessage()
	{
		return cancelMessage;
	}
	
	@Override
	public byte getCommandCode() {
		return (byte)0xB3;
	}
	
	@Override
	public String executeCallBack(Context context, IRemoteService iRST,	HashMap<String, Object> data) {
		
		// A null service returns null. Every other path, including a caught exception, returns the
		// empty string.
		if(iRST == null) return null;
		
		String result = "";
		try {				
			PRCMDB3CB prcmdb3RECCB = new PRCMDB3CB();
			prcmdb3RECCB.composePacketByOder(context, data);
			prcmdb3RECCB.setTerminalnumber(UTILString.getDeviceCDMANumber(context));
			// The length is the default-charset byte count of the number string.
			prcmdb3RECCB.setSizeofterminalnumber((short)(prcmdb3RECCB.getTerminalnumber().getBytes().length));
			prcmdb3RECCB.setAllocindex(getAllocindex());
			
			iRST.requestWithCallBack(null, new PacketBuilder().fromObjectToPacketByteArrayWithSize(prcmdb3RECCB, PKService.PKB3RECCB), null);
		} catch (Exception e) { Log.log(this.getClass(), "..er  "+e.getMessage()); }				

		return result;
	}
}
