/*
 * Declares command code 0x59, like PRCMD59, with a driver id, a length-prefixed number, a GPS
 * count and format, and a report time preset to 6 bytes.
 */
package com.teltatra.javataxi.hanok.libaidlservice.crayon.packet;

/**
 * 콜서버발신(콜팝 -> 콜서버)<br>
 * 수신형 패킷
 * 
 * 
 */
public class PRCMD59CB extends PSRoot {
	int driverId;
	short sizeofcdma;
	String cdmaNumber;

	byte gpscnt;
	GPSFormat gpsformat;

	byte[] reporttime = new byte[6];
	
	@Override
	public byte getCommandCode() {

		return (byte) 0x59;

	}

}
