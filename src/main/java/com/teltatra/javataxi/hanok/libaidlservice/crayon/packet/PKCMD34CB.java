/*
 * Reply type for command 52 (0x34), with no fields beyond PSRoot.
 */
package com.teltatra.javataxi.hanok.libaidlservice.crayon.packet;

public class PKCMD34CB extends PSRoot{
	@Override
	public byte getCommandCode() {
		return 52;
	}
	

	
}
