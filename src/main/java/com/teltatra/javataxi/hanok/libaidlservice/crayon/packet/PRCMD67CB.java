/*
 * Reply to command 0x67 holding the device number bytes and their short length, which PRCMD67 sets
 * from the array length so the two agree.
 */
package com.teltatra.javataxi.hanok.libaidlservice.crayon.packet;

/**
 * 운행설정응답
 * 
 *
 */
public class PRCMD67CB extends PRRoot {
	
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
		return 0x67;
	}
	
}
