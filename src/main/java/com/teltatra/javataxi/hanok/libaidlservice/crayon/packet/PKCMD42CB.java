package com.teltatra.javataxi.hanok.libaidlservice.crayon.packet;

/**
 * sizeofallocNumber has no setter, so it stays 0 unless filled in by reflection or the parser.
 */
public class PKCMD42CB extends PSRoot{
	
	
	/**
	 * Declared as a 4-byte int, unlike the short size fields elsewhere.
	 */
	int sizeofallocNumber;//: 4 Bytes
	byte[] allocNumber;//: Char array
	
	
	/**
	 * @return the sizeofallocNumber
	 */
	public int getSizeofallocNumber() {
		return sizeofallocNumber;
	}

	/**
	 * @return the allocNumber
	 */
	public byte[] getAllocNumber() {
		return allocNumber;
	}

	/**
	 * @param allocNumber the allocNumber to set
	 */
	public void setAllocNumber(byte[] allocNumber) {
		this.allocNumber = allocNumber;
	}

	@Override
	public byte getCommandCode() {
		return 66;
	}
	
	
}
