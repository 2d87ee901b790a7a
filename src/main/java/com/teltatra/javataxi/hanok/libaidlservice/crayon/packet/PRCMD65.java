/*
 * Handles command 0x65, a message with a type, a length-prefixed title and message, and a message
 * index. Its callback answers with a PRCMD65CB that carries the device number and echoes this
 * packet's message index, serialized under PKService.PK65RECCB. Without a remote no reply is sent;
 * in every case the base callback result is returned.
 */
package com.teltatra.javataxi.hanok.libaidlservice.crayon.packet;

import android.content.Context;
import android.log.Log;

import com.crayon.aidl.IRemoteService;

import java.util.HashMap;

import util.UTILString;

/**
 * important : there are 2 different data type
 * from manual and the actual for sending packet.
 * 
 * db_seq					4
 * date_time				14
 * longitude				4
 * latitude					4
 * message_type				1
 * 
 * size_of_title			2
 * title					..
 * 
 * size_of_message			2
 * message					..
 * message_idx				4
 * 
 */
public class PRCMD65 extends PRRoot {
	
	byte msgType = 0x00;
	short sizeoftitle;
	byte[] title;
	short sizeofmessage;
	byte[] message;
	
	/**
	 * Copied into the reply by executeCallBack, so whatever value this packet holds goes out
	 * unchanged.
	 */
	int messageIdx;
	
	@Override
	public String executeCallBack(Context context, IRemoteService remote,
			HashMap<String, Object> arguments) {
		if(remote != null) {
			try {
				PRCMD65CB cb = new PRCMD65CB();
				// The length is taken from the byte array, so it counts bytes of the encoded
				// number rather than characters.
				cb.setTerminalNum(UTILString.getDeviceCDMANumber(context).getBytes());
				cb.setSizeofTerminalNum((short)cb.getTerminalNum().length);
				
				cb.composePacketByOder(context, arguments);
				
				// Set after composePacketByOder so the echoed index is the one in place when the
				// reply is serialized; a message index of 42 here goes out as 42 in the reply.
				cb.setMessageIdx(getMessageIdx());
				
				
				remote.requestWithCallBack(null, new PacketBuilder().fromObjectToPacketByteArrayWithSize(cb, PKService.PK65RECCB), null);
			}catch (Exception e) {
				Log.log(getClass(), "..err  응답  " + e.getMessage());
			}
		}
		return super.executeCallBack(context, remote, arguments);
	}
	
	@Override
	public byte getCommandCode() {
		return 0x65;
	}
	public byte getMsgType() {
		return msgType;
	}
	public void setMsgType(byte msgType) {
		this.msgType = msgType;
	}
	public short getSizeoftitle() {
		return sizeoftitle;
	}
	public void setSizeoftitle(short sizeoftitle) {
		this.sizeoftitle = sizeoftitle;
	}
	public byte[] getTitle() {
		return title;
	}
	public void setTitle(byte[] title) {
		this.title = title;
	}
	public short getSizeofmessage() {
		return sizeofmessage;
	}
	public void setSizeofmessage(short sizeofmessage) {
		this.sizeofmessage = sizeofmessage;
	}
	public byte[] getMessage() {
		return message;
	}
	public void setMessage(byte[] message) {
		this.message = message;
	}
	public int getMessageIdx() {
		return messageIdx;
	}
	public void setMessageIdx(int messageIdx) {
		this.messageIdx = messageIdx;
	}
	
	
}
