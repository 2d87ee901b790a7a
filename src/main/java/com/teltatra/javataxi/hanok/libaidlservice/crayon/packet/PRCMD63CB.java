/*
 * Holds the 0x63 reply's device number as a String with a short length; the caller sets the length
 * from the string's encoded bytes, not its character count.
 */
package com.teltatra.javataxi.hanok.libaidlservice.crayon.packet;

/**
 * 배차지시 취소 응답
 * a03,db_seq,size_of_terminalnumber(2),terminalnumber,pocket_status(1)
 * 
 *
 */
public class PRCMD63CB extends PRRoot {
	
	short sizeofterminalnumber;
	String terminalnumber;
	
	
	public short getSizeofterminalnumber() {
		return sizeofterminalnumber;
	}
	public void setSizeofterminalnumber(short sizeofterminalnumber) {
		this.sizeofterminalnumber = sizeofterminalnumber;
	}
	public String getTerminalnumber() {
		return terminalnumber;
	}
	public void setTerminalnumber(String terminalnumber) {
		this.terminalnumber = terminalnumber;
	}
	@Override
	public byte getCommandCode() {
		return 0x63;
	}
	
}
