/*
 * Holds a received 0x72 command and replies with a PRCMD72CB carrying this device's number,
 * serialized with the PK72RECCB layout and sent over the remote service. executeCallBack does not
 * read the call fields declared here. A null service skips the reply, errors are logged, and null
 * is always returned.
 */
package com.teltatra.javataxi.hanok.libaidlservice.crayon.packet;

import android.content.Context;
import android.log.Log;

import com.crayon.aidl.IRemoteService;

import java.util.HashMap;

import util.UTILString;

public class PRCMD72 extends PRRoot{
	short sizeofclientnumber;
	String clientnumber;
	
	int allocindex;
	int longitude;
	int latitude;
	
	short sizeofcallplace;
	String callplace;
	short sizeofcallplacedetail;
	String callplacedetail;
	
	byte payafter = 0;
	byte postionflag = 0;
	
	@Override
	public byte getCommandCode() {
		return 0x72;
	}
	
	@Override
	public String executeCallBack(Context context, IRemoteService iRST,
			HashMap<String, Object> hashMap) {
		if(iRST != null)
		{
			try
			{
				PRCMD72CB prcmd72CB = new PRCMD72CB();
				prcmd72CB.setTerminalnumber(UTILString.getDeviceCDMANumber(context));
				// The length passed here is the default-charset byte count of the number string.
				prcmd72CB.setSizeofcdma((short)prcmd72CB.getTerminalnumber().getBytes().length);
				
				byte[] data72RECCB = new PacketBuilder().fromObjectToPacketByteArrayWithSize(prcmd72CB, PKService.PK72RECCB);
				iRST.requestWithCallBack(null, data72RECCB, null);
			}
			catch(Exception e)
			{
				Log.log(this.getClass(), "..err  응답  "+e.getMessage());
			}
		}
		return null;
	}
	
}
