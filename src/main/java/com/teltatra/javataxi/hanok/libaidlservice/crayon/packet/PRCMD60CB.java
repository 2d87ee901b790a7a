package com.teltatra.javataxi.hanok.libaidlservice.crayon.packet;

/**
 * call pop success
 * the response ptc has type Response<br>
 * so an empty response will be sent.
 * 
 *
 */
public class PRCMD60CB extends PRRoot {

	/**
	 * Carries no fields, so the reply is only the header and this command code.
	 */
	@Override
	public byte getCommandCode() {

		return (byte) 0x60;
	}

}
