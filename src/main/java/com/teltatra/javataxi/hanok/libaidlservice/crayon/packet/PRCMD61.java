/*
 * Handles command 0x61 by replying to it: executeCallBack builds a PRCMD61CB from the callback
 * arguments, serializes it with PacketBuilder under PKService.PK61RECCB and sends it through the
 * remote service. Any exception, including a null remote at the send, is logged, and the base
 * result is still returned.
 */
package com.teltatra.javataxi.hanok.libaidlservice.crayon.packet;

import android.content.Context;
import android.log.Log;

import com.crayon.aidl.IRemoteService;

import java.util.HashMap;

public class PRCMD61 extends PRRoot{


	@Override
	public String executeCallBack(Context context, IRemoteService iRemoteService, HashMap<String, Object> arguments) {
		try {
			super.executeCallBack(context, iRemoteService, arguments);

			PRCMD61CB cb = new PRCMD61CB();
			cb.composePacketByOder(context, arguments);
			iRemoteService.requestWithCallBack(null, new PacketBuilder().fromObjectToPacketByteArrayWithSize(cb, PKService.PK61RECCB), null);

		}catch (Exception e) {
			Log.log(getClass(), "..err 지정배차성공전송 응답  " + e.getMessage());
		}

		return super.executeCallBack(context, iRemoteService, arguments);
	}

	@Override
	public byte getCommandCode() {
		return 0x61;
	}

}
