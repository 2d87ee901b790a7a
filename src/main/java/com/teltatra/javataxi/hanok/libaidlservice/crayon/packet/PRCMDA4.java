/*
 * Holds a received 0xA4 result and answers it with a PRCMDA4CB. The result carries a call result,
 * failure reason, client number, pickup and destination data, distance and allocation type.
 * executeCallBack reads the active user from DAOUser and composes the reply from the incoming
 * data. It then copies in this message's allocation index and the user's car state, serializes the
 * reply with the PKA4RECCB layout and sends it over the remote service. definePacketOrder and
 * composePacketByOder return null.
 */
package com.teltatra.javataxi.hanok.libaidlservice.crayon.packet;

import android.content.Context;
import android.log.Log;

import com.teltatra.javataxi.hanok.libaidlservice.crayon.dao.DAOUser;
import com.crayon.aidl.IRemoteService;

import java.util.HashMap;

public class PRCMDA4 extends PKRoot{
	
	int allocindex;
	byte callresult = 0;
	
	short sizeoffailreason;
	byte[] failreason;
	
	short sizeofclientnum;
	byte[] clientnum;
	
	int longitude;
	int latitude;
	
	short sizeofcallplace;
	byte[] callplace;
	
	short sizeofplaceDetail;
	byte[] placeDetail;
	
	int destinationlongtitude;
	int destinationlatitude;
	
	short destinationsizeofdestination;
	byte[] destinationdestination;
	
	int distanceWithPassenger;
	byte allocationType = 0;
	
	@Override
	public PK[] definePacketOrder() {
		return null;
	}
	
	@Override
	public String executeCallBack(Context context, IRemoteService iRST, HashMap<String, Object> data) {

		if(iRST == null)
		{
			// Returning here skips the user lookup when there is no service.
			return null;
		}
		// The lookup sits outside the try, so an exception thrown here reaches the caller. A null
		// result instead fails at getCarState inside the try and is only logged.
		DAOUser dao = DAOUser.queryActivateUser(context);
		try
		{
			PRCMDA4CB prcmdaRECCB = new PRCMDA4CB();
			prcmdaRECCB.composePacketByOder(context, data);
			// Both values are set after composePacketByOder, so they replace whatever it put in
			// those fields.
			prcmdaRECCB.setAllocindex(getAllocindex());
			// The car state is narrowed to a byte before it is stored.
			prcmdaRECCB.setCarstate((byte)dao.getCarState());
			
			byte[] cb = new PacketBuilder().fromObjectToPacketByteArrayWithSize(prcmdaRECCB, PKService.PKA4RECCB);				
			// Send failures are logged in the catch below.
			iRST.requestWithCallBack(null, cb, null);
		}
		catch(Exception e)
		{
			Log.log(getClass(), "..err  응답  " + e.getMessage());
		}
		return null;
	}

	
	@Override
	public byte getCommandCode() {
		return (byte)0xa4;
	}

	public int getAllocindex() {
		return allocindex;
	}

	@Override
	public byte[] composePacketByOder(Context context,
			HashMap<String, Object> hashMap) {
		return null;
	}
	
	public byte getCallResult()
	{
		return callresult;
	}
	
	public short getSizeOfFailReason()
	{
		return sizeoffailreason;
	}
	
	public byte[] getFailReason()
	{
		return failreason;
	}

	public short getSizeofclientnum() {
		return sizeofclientnum;
	}

	public byte[] getClientnum() {
		return clientnum;
	}
	
	public int getLongitude()
	{
		return longitude;
	}
	
	public int getLatitude()
	{
		return latitude;
	}
	
	public short getSizeofcallplace()
	{
		return sizeofcallplace;
	}
	
	public byte[] getCallplace()
	{
		return callplace;
	}
	
	public short getSizeofplaceDetail()
	{
		return sizeofplaceDetail;
	}
	
	public byte[] getPlaceDetail()
	{
		return placeDetail;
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

	public int getDistanceWithPassenger() {
		return distanceWithPassenger;
	}
	
	public byte getAllocationType() {
		return allocationType;
	}
}
