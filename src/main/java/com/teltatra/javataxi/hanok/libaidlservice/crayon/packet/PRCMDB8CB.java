/*
 * Reply packet for command 0xB8 that the terminal sends back after an allocation, holding the
 * terminal number, its byte length and the allocation index; PRCMDB8.executeCallBack fills it and
 * PRCMDB9CB reuses the same fields for 0xB9.
 */
package com.teltatra.javataxi.hanok.libaidlservice.crayon.packet;

/**
 
 호 배정 통신데이터 상세규격
 0xB8(0xB8) (MDT -> SERVER)
 */
public class PRCMDB8CB extends PRRoot{
	short sizeofterminalnumber;
	String terminalnumber;
	int allocindex;
	@Override
	public byte getCommandCode() {
		return (byte)0xB8;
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
