package com.teltatra.javataxi.hanok.libaidlservice.crayon.packet;

/**
 * Callback for command 64; allicwaitnumber is a 4-byte int.
 */
public class PKCMD40CB extends PSRoot{
	
	
	int allicwaitnumber;//: 4 Byte
	
	
	/**
	 * @return the allicwaitnumber
	 */
	public int getAllicwaitnumber() {
		return allicwaitnumber;
	}
	/**
	 * @param allicwaitnumber the allicwaitnumber to set
	 */
	public void setAllicwaitnumber(int allicwaitnumber) {
		this.allicwaitnumber = allicwaitnumber;
	}


	@Override
	public byte getCommandCode() {
		return 64;
	}

}
