package com.teltatra.javataxi.hanok.libaidlservice.crayon.packet;

import android.content.Context;
import android.log.Log;

import com.crayon.aidl.IRemoteService;

import java.util.HashMap;

/**
 * Handles command 0x75 by sending an empty PK75CB reply before running the base callback.
 */
public class PRCMD75 extends PRRoot {

	int allicwaitnumber;
	
	@Override
	public String executeCallBack(Context context, IRemoteService iRST,
			HashMap<String, Object> hashMap) {
		// Unlike the other handlers there is no null check; a null iRST throws inside the try and
		// the exception is logged.
		try
		{
			PRCMD75CB cb75 = new PRCMD75CB();
			cb75.composePacketByOder(context, null);
			iRST.requestWithCallBack(null, new PacketBuilder().fromObjectToPacketByteArrayWithSize(cb75, PKService.PK75CB), null);
		}
		catch(Exception e)
		{
			Log.log(getClass(), "..err  응답  " + e.getMessage());
		}
		// The base callback runs whether or not the reply was sent.
		return super.executeCallBack(context, iRST, hashMap);
	}
	
	public int getAllicwaitnumber()
	{
		return allicwaitnumber;
	}
	
	public void setAllicwaitnumber(int allicwaitnumber)
	{
		this.allicwaitnumber = allicwaitnumber;
	}
	
	@Override
	public byte getCommandCode() {
		return 0x75;
	}

}
