/*
 * Acknowledgement for 0x70 holding the terminal number as a String. Its size field is set
 * separately by the caller to the string's byte length.
 */
package com.teltatra.javataxi.hanok.libaidlservice.crayon.packet;

public class PRCMD70CB extends PRRoot{
	short sizeofterminalnumber;
	String terminalnumber;
	@Override
	public byte getCommandCode() {
		return 0x70;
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
