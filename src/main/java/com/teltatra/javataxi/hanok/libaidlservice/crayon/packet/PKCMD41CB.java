package com.teltatra.javataxi.hanok.libaidlservice.crayon.packet;

/**
 * Callback for command 65; isSuccess is a single byte flag.
 */
public class PKCMD41CB extends PSRoot{
	
	
	byte isSuccess;
	
	
	/**
	 * @return the isSuccess
	 */
	public byte getIsSuccess() {
		return isSuccess;
	}
	/**
	 * @param isSuccess the isSuccess to set
	 */
	public void setIsSuccess(byte isSuccess) {
		this.isSuccess = isSuccess;
	}
	@Override
	public byte getCommandCode() {
		return 65;
	}
}
