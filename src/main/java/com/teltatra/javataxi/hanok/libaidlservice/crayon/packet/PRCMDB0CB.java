/*
 * Reply for 0xB0 carrying three values: the terminal number as a String, its separately set byte
 * length, and the allocation index copied from the received message. PRCMDB0 sets all three after
 * calling composePacketByOder.
 */
package com.teltatra.javataxi.hanok.libaidlservice.crayon.packet;

public class PRCMDB0CB extends PRRoot{
	short sizeofterminalnumber;
	String terminalnumber;
	int allocindex;
	
	@Override
	public byte getCommandCode() {
		return (byte)0xB0;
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

	public int getAllocindex() {
		return allocindex;
	}

	public void setAllocindex(int allocindex) {
		this.allocindex = allocindex;
	}
}
