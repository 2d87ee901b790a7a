/*
 * Reply for 0xB3 with the terminal number String, a byte length the caller sets, and an allocation
 * index that defaults to 0. The index has a setter but no getter.
 */
package com.teltatra.javataxi.hanok.libaidlservice.crayon.packet;

public class PRCMDB3CB extends PRRoot{

	short sizeofterminalnumber;
	String terminalnumber;
	int allocindex = 0;
	@Override
	public byte getCommandCode() {
		return (byte)0xB3;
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
	
	public void setAllocindex(int allocindex) {
		this.allocindex = allocindex;
	}
}
