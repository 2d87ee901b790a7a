/*
 * Carries the 0xB7 command's payload on top of PRRoot's common fields: a terminal number string,
 * its byte length kept in a separate short that callers set to match, and an allocation index
 * starting at 0.
 */
package com.teltatra.javataxi.hanok.libaidlservice.crayon.packet;

/**
 
 통신데이터 규격
 0xB7(0xB7)
 
 */
public class PRCMDB7CB extends PRRoot{
	short sizeofterminalnumber;
	String terminalnumber;
	int allocindex =0;
	
	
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
	@Override
	public byte getCommandCode() {
		return (byte)0xB7;
	}

}
