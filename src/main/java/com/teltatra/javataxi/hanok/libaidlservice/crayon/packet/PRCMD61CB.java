/*
 * Declares command code 0x61, the reply sent by PRCMD61, with no fields of its own.
 */
package com.teltatra.javataxi.hanok.libaidlservice.crayon.packet;

/**
 * 지정배차성공전송
 *
 */
public class PRCMD61CB extends PRRoot {
	
	
	@Override
	public byte getCommandCode() {
		return (byte) 0x61;
	}
	

}
