/*
 * Empty acknowledgement for 0x75; only the command code is defined here.
 */
package com.teltatra.javataxi.hanok.libaidlservice.crayon.packet;

public class PRCMD75CB extends PRRoot {
	
	@Override
	public byte getCommandCode() {
		return 0x75;
	}

}
