/*
 * Holds a received 0x69 command and answers it. executeCallBack builds a PRCMD69CB carrying this
 * device's number, serializes it with the PK69RECCB layout through PacketBuilder, logs the bytes
 * and sends them through the remote service. definePacketOrder and composePacketByOder both return
 * null, so no outgoing layout is built from this object itself. PRCMDB1 extends this class and
 * inherits its fields.
 */
package com.teltatra.javataxi.hanok.libaidlservice.crayon.packet;

import android.content.Context;
import android.log.Log;

import com.crayon.aidl.IRemoteService;

import java.util.Arrays;
import java.util.HashMap;

import util.UTILString;

/**
 * Fields hold a received command 0x69; most have no setter here, so they are filled from the
 * parsed packet. Each byte array is paired with a short length field declared just before it.
 */
public class PRCMD69 extends PKRoot{
	short sizeofclientnumber;
	byte[] clientnumber;
	
	int allocindex;
	int longitude;
	int latitude;
	
	short sizeofcallplace;
	byte[] callplace;
	short sizeofcallplacedetail;
	byte[] callplacedetail;
	
	int destinationlongtitude;
	int destinationlatitude;
	
	short destinationsizeofdestination;
	byte[] destinationdestination;
	
	byte payafter = 0;
	byte postionflag = 0;
	/**
	 * serverTime starts as a zero-filled 14-byte array, so getServerTime returns that array, not
	 * null, unless the field is reassigned.
	 */
	byte[] serverTime = new byte[14];

	@Override
	public PK[] definePacketOrder() {
		return null;
	}
	
 	public int getAllocindex() {
		return allocindex;
	}

	public int getLongitude() {
		return longitude;
	}

	public int getLatitude() {
		return latitude;
	}

	public short getSizeofcallplace() {
		return sizeofcallplace;
	}

	public byte[] getCallplace() {
		return callplace;
	}

	public short getSizeofcallplacedetail() {
		return sizeofcallplacedetail;
	}

	public byte[] getCallplacedetail() {
		return callplacedetail;
	}
	
	public short getSizeofclientnumber() {
		return sizeofclientnumber;
	}

	public byte[] getClientnumber() {
		return clientnumber;
	}
	
	public byte getPayafter() {
		return payafter;
	}

	public byte getPostionflag() {
		return postionflag;
	}
	
	public void setClientnumber(byte[] clientnumber)
	{
		this.clientnumber = clientnumber;
	}
	
	public int getDestinationlongtitude()
	{
		return destinationlongtitude;
	}
	
	public int getDestinationlatitude()
	{
		return destinationlatitude;
	}
	
	public short getDestinationsizeofdestination()
	{
		return destinationsizeofdestination;
	}
	
	public byte[] getDestinationdestination()
	{
		return destinationdestination;
	}
	
	public byte[] getServerTime() {
		return serverTime;
	}
	
	@Override
	public String executeCallBack(Context context, IRemoteService iRST,
			HashMap<String, Object> hashMap) {
		// With a null service nothing is built or sent, and the method returns null.
		if(iRST != null)
		{
			try
			{
				PRCMD69CB prcmd69CB = new PRCMD69CB();
				// The device number string becomes bytes in the platform default charset. The size
				// on the next line is read from that same array, so an 11-digit ASCII number gives
				// 11 for both.
				prcmd69CB.setTerminalnumber(UTILString.getDeviceCDMANumber(context).getBytes());
				prcmd69CB.setSizeofterminalnumber((short)prcmd69CB.getTerminalnumber().length);
				
				byte[] data69RECCB = new PacketBuilder().fromObjectToPacketByteArrayWithSize(prcmd69CB, PKService.PK69RECCB);
				Log.log(this.getClass(), "..prcmd69CB "+Arrays.toString(data69RECCB));
				
				iRST.requestWithCallBack(null, data69RECCB, null);
			}
			catch(Exception e)
			{
				Log.log(this.getClass(), "..errprcmd69CB  응답  "+e.getMessage());
			}
		}
		return null;
	}
	
	@Override
	public byte getCommandCode() {
		return 0x69;
	}

	@Override
	public byte[] composePacketByOder(Context context,
			HashMap<String, Object> hashMap) {
		return null;
	}

}
