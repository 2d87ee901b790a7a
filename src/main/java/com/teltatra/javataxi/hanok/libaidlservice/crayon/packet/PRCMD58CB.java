/*
 * Declares command code 0x58, the same code as PRCMD58, with no fields of its own.
 */
package com.teltatra.javataxi.hanok.libaidlservice.crayon.packet;

/**
 * 콜팝발신(일반팝 -> 콜팝)
 * 
 *
 */
public class PRCMD58CB extends PRRoot {
	
	@Override
	public byte getCommandCode() {
		return (byte) 0x58;
	}

}
