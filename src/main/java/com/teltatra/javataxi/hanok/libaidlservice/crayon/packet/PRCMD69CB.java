/*
 * Acknowledgement for 0x69 that carries the terminal number as bytes plus its length. The setters
 * do not tie the two together, so PRCMD69 sets the length from the array it stores.
 */
package com.teltatra.javataxi.hanok.libaidlservice.crayon.packet;

public class PRCMD69CB extends PRRoot{
	short sizeofterminalnumber;
	byte[] terminalnumber;
	
	@Override
	public byte getCommandCode() {
		return 0x69;
	}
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

}
