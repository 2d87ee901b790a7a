/*
 * Handles command 0x13 both ways: composePacketByOder encodes this object's allocIndex and
 * allocSate against the PKService.PK13REQ layout, and executeCallBack answers by sending a
 * PKCMD13CB carrying the same two values.
 */
package com.teltatra.javataxi.hanok.libaidlservice.crayon.packet;

import android.content.Context;
import android.log.Log;

import com.crayon.aidl.IRemoteService;

import java.util.HashMap;

public class PKCMD13 extends PSRoot{
	/*
	 * #define CMD13
	 */
	int allocIndex;
	byte allocSate;
	
	public PKCMD13() {
		super();
		this.allocIndex = 0;
		this.allocSate = 0;
	}

	public byte[] composePacketByOder(Context context,HashMap<String, Object> params) {
		super.composePacketByOder(context,params);
		// Any failure during encoding yields null rather than an exception, so a null return marks
		// a failed build.
		try{
		    return new PacketBuilder().fromObjectToPacketByteArrayWithSize(this, PKService.PK13REQ);
		}catch(Exception e){
			return null;
		}
	} 
	@Override
	public byte getCommandCode() {
		return (byte)0x13;
	}

	@Override
	public String executeCallBack(Context context, IRemoteService remoteService, HashMap<String, Object> itemHolder) {
		// CMD13CB를 생성하고 패킷을 조립해서 전송한다.
		try {
			// The reply's composePacketByOder result is discarded; the bytes sent are encoded
			// afterwards, once allocIndex and allocSate are copied in, and userState keeps the
			// constructor's zero.
			PKCMD13CB cmd13cb = new PKCMD13CB();
			cmd13cb.composePacketByOder(context, null);
			cmd13cb.setAllocIndex(allocIndex);
			cmd13cb.setAllocSate(allocSate);
			remoteService.requestWithCallBack(null, new PacketBuilder().fromObjectToPacketByteArrayWithSize(cmd13cb, PKService.PK13CB), null);
		} catch (Exception e) {
			Log.log(getClass(), "..err  응답  " + e.getMessage());
		}
		// Returns an empty string whether or not the send succeeded; failures reach only the log.
		return "";
	}

	public int getAllocIndex() {
		return allocIndex;
	}

	public void setAllocIndex(int allocIndex) {
		this.allocIndex = allocIndex;
	}

	public byte getAllocSate() {
		return allocSate;
	}
}
