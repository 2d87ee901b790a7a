/*
 * Holds the fields of command 0x68, mostly read through getters: allocation index, position, two
 * length-prefixed places, client number, destination data, payment and allocation flags, a 14-byte
 * allocation time, and address and distance fields. Its callback replies with a PRCMD68CB filled
 * from the arguments plus the device number, serialized under PKService.PK68RECCB, and returns
 * null on every path. PRCMD67 extends it and runs this callback after sending its own reply.
 */
package com.teltatra.javataxi.hanok.libaidlservice.crayon.packet;

import android.content.Context;
import android.log.Log;

import com.crayon.aidl.IRemoteService;

import java.util.HashMap;

import util.UTILString;

/* 착지설정
 */
public class PRCMD68 extends PRRoot{
	
	int allocindex;

	int longitude;
	int latitude;
	
	/**
	 * sizeofcallplacke and place form one length-prefixed pair, separate from sizeofcallplace and
	 * callplace below; each short gives the byte count of the array after it.
	 */
	short sizeofcallplacke;
	byte[] place;

	short sizeofcallplace;
	byte[] callplace;
	
	byte postionflag = 0x00;
	//clientnum관련 변수
	short sizeofclientnum;
	byte[] clientnum;
	
	// 목적지호출시 사용되는 변수
    int destinationlongtitude;
    int destinationlatitude;
    short destinationsizeofdestination;
    byte[] destinationdestination;
    
    byte payafter = 0x00;
	
	short sizeofplaceDetail;
	byte[] placeDetail;

	/**
	 * Preallocated at 14 bytes, so getTimealloc returns a zero-filled array until something writes
	 * into it.
	 */
	byte[] timealloc = new byte[14];	
	byte allocationType = 0x00;
	
	// ivcs 에서 사용되는 필드 들
	short sizeOfPassengerCallAddress;   // 고객이 콜했던 주소 길이
	byte[] passengerCallAddress;       // 고객이 콜했던 주소
	short sizeOfTargetAddress;        // 고객이 기사에게 지시하던 주소 길이
	byte[] TargetAddress;              // 고객이 기사에게 지시하던 주소
	short distanceWithPassenger;      // 고객과의 거리 (미터단위)


    /**
     * Defaults to 0; along with clientnum it is one of only two fields here with a public setter.
     */
    byte taxiCarStateSynk = 0x00;

    public byte getTaxiCarStateSynk() {
        return taxiCarStateSynk;
    }

    public void setTaxiCarStateSynk(byte taxiCarStateSynk) {
        this.taxiCarStateSynk = taxiCarStateSynk;
    }
	
	@Override
	public String executeCallBack(Context context, IRemoteService remote,
			HashMap<String, Object> arguments) {
		// Without a remote nothing is sent; the method returns null here and after sending, and
		// errors are only logged.
		if(remote == null) return null;
		
		try {
			PRCMD68CB cb = new PRCMD68CB();
			cb.composePacketByOder(context, arguments);
			
			// Set after composePacketByOder so these values are the ones serialized; the length is
			// the encoded byte count of the string.
			cb.setTerminalnumber(UTILString.getDeviceCDMANumber(context));
			cb.setSizeofterminalnumber((short)cb.getTerminalnumber().getBytes().length);
			remote.requestWithCallBack(null, new PacketBuilder().fromObjectToPacketByteArrayWithSize(cb, PKService.PK68RECCB), null);
			
		} catch (Exception e) {
			Log.log(getClass(), "..err  응답  " + e.getMessage());
		}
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
	public short getSizeofcallplacke() {
		return sizeofcallplacke;
	}
	public byte[] getPlace() {
		return place;
	}
	public short getSizeofclientnum() {
		return sizeofclientnum;
	}
	public byte[] getClientnum() {
		return clientnum;
	}
	public void setClientnum(byte[] clientnum) {
		this.clientnum = clientnum;
	}
	
	public byte getPayafter() {
		return payafter;
	}
	
	public byte[] getTimealloc() {
		return timealloc;
	}
	
	public int getDestinationlongtitude() {
		return destinationlongtitude;
	}
	
	public int getDestinationlatitude() {
		return destinationlatitude;
	}
	
	public short getDestinationsizeofdestination() {
		return destinationsizeofdestination;
	}
	
	public byte[] getDestinationdestination() {
		return destinationdestination;
	}
	
	public short getSizeofplaceDetail() {
		return sizeofplaceDetail;
	}
	public byte[] getPlaceDetail() {
		return placeDetail;
	}
	
	public byte getAllocationType() {
		return allocationType;
	}
	
	public short getSizeofcallplace() {
		return sizeofcallplace;
	}
	
	public byte[] getCallplace() {
		return callplace;
	}
	
	public byte getPostionflag() {
		return postionflag;
	}
	
	public short getSizeOfPassengerCallAddress() {
		return sizeOfPassengerCallAddress;
	}
	
	public byte[] getPassengerCallAddress() {
		return passengerCallAddress;
	}
	
	public short getSizeOfTargetAddress() {
		return sizeOfTargetAddress;
	}
	
	public byte[] getTargetAddress() {
		return TargetAddress;
	}
	
	public short getDistanceWithPassenger() {
		return distanceWithPassenger;
	}
	
	@Override
	public byte getCommandCode() {
		return 0x68;
	}
	
}
