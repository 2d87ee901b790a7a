/*
 * Reply for 0x72 carrying the terminal number as a String, with a separate short length field that
 * the caller fills. Nothing here keeps the two consistent.
 */
package com.teltatra.javataxi.hanok.libaidlservice.crayon.packet;

public class PRCMD72CB extends PRRoot{

	short sizeofterminalnumber;
	String terminalnumber;
	@Override
	public byte getCommandCode() {
		return 0x72;
	}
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
}
