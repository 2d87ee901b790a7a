/*
 * Holds a received 0xA2 call offer, exposed through getters: pickup position and place, place
 * detail, destination, distance to the passenger, two interval values and an allocation type.
 * definePacketOrder, executeCallBack and composePacketByOder all return null, so this class sends
 * no reply itself. PRCMDA2CB, which composes its own bytes, carries the same command code.
 */
package com.teltatra.javataxi.hanok.libaidlservice.crayon.packet;

import android.content.Context;

import com.crayon.aidl.IRemoteService;

import java.util.HashMap;

public class PRCMDA2 extends PKRoot
{
	int allocindex;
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

	short intervalcalldisplay;	
	short intervalcalldecision;

	/**
	 * allocationType stays 0 unless assigned.
	 */
	byte allocationType = 0;
	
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

	public short getSizeofplaceDetail() {
		return sizeofplaceDetail;
	}

	public byte[] getPlaceDetail() {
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

	public short getIntervalCallDisplay() {
		return intervalcalldisplay;
	}

	public short getIntervalCallDecision() {
		return intervalcalldecision;
	}

	public byte getAllocationType() {
		return allocationType;
	}

	@Override
	public String executeCallBack(Context context, IRemoteService iRST, HashMap<String, Object> hashMap) {
		// Returns null without sending anything, unlike the handlers that reply through the remote
		// service.
		return null;
	}

	@Override
	public byte getCommandCode() {
		// 0xA2 is above the byte range, so the cast gives -94, but the bits on the wire are the
		// same.
		return (byte)0xA2;
	}

	@Override
	public byte[] composePacketByOder(Context context, HashMap<String, Object> hashMap) {
		return null;
	}
}
