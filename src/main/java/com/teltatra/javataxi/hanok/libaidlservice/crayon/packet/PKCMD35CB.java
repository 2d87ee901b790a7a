/*
 * Reply type for command 53 (0x35), with no fields of its own.
 */
package com.teltatra.javataxi.hanok.libaidlservice.crayon.packet;

/**
 * desc : 배차 해제 
 */
public class PKCMD35CB extends PSRoot{
	
	@Override
	public byte getCommandCode() {
		return 53;
	}

	
}
