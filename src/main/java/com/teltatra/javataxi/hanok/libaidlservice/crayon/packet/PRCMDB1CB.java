/*
 * Reply for 0xB1 with only an allocation index, which stays 0 until set.
 */
package com.teltatra.javataxi.hanok.libaidlservice.crayon.packet;

public class PRCMDB1CB extends PRRoot {
	int allocindex = 0;
	public int getAllocindex() {
		return allocindex;
	}

	public void setAllocindex(int allocindex) {
		this.allocindex = allocindex;
	}

	@Override
	public byte getCommandCode() {
		return (byte)0xB1;
	}

}
