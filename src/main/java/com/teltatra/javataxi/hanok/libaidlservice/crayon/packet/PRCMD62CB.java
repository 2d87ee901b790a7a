/*
 * Holds the 0x62 reply's device number as bytes with its short length; callers set the length from
 * the array, as PRCMD62 does, so both must change together.
 */
package com.teltatra.javataxi.hanok.libaidlservice.crayon.packet;

/**
 * 목적지 전송
 * a03,db_seq,size_of_terminalnumber(2),terminalnumber,pocket_status(1)
 * 
 *
 */
public class PRCMD62CB extends PRRoot {
	
	short sizeofterminalnumber;
	byte[] terminalnumber;
	
	
	
	public short getSizeofterminalnumber() {
		return sizeofterminalnumber;
	}
	public void setSizeofterminalnumber(short sizeofterminalnumber) {
		this.sizeofterminalnumber = sizeofterminalnumber;
	}
	public byte[] getTerminalnumber() {
		return terminalnumber;
	}
	public void setTerminalnumber(byte[] terminalnumber) {
		this.terminalnumber = terminalnumber;
	}
	@Override
	public byte getCommandCode() {
		return 0x62;
	}
	
}
