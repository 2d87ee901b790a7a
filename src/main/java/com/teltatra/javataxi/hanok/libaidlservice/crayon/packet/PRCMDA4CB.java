package com.teltatra.javataxi.hanok.libaidlservice.crayon.packet;

/**
 * Acknowledgement for 0xA4. expectedtime is never set and stays 0; setCarstate is inherited.
 */
public class PRCMDA4CB extends PSRoot {
	int allocindex;
	int expectedtime;

	public int getAllocindex() {
		return allocindex;
	}

	public void setAllocindex(int allocindex) {
		this.allocindex = allocindex;
	}

	public int getExpectedtime() {
		return expectedtime;
	}

	public void setExpectedtime(int expectedtime) {
		this.expectedtime = expectedtime;
	}

	@Override
	public byte getCommandCode() {
		return (byte)0xa4;
	}
	
}
