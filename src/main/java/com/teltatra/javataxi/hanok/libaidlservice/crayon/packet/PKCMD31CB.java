/*
 * Reply type for command 49, with no fields beyond PSRoot.
 */
package com.teltatra.javataxi.hanok.libaidlservice.crayon.packet;

public class PKCMD31CB extends PSRoot{
	
	
	@Override
	public byte getCommandCode() {
		return 49;
	}
	
	
}
