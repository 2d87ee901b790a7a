/*
 * Declares command code 0x58 with an allocation index and two strings, client number and call
 * place, each preceded by a short length field.
 */
package com.teltatra.javataxi.hanok.libaidlservice.crayon.packet;

public class PRCMD58 extends PSRoot {

	int allocIndex;
	short clientlen;
	String clientNumber;
	short sizeofcallplace;
	String callplace;
	
	@Override
	public byte getCommandCode() {
		return (byte) 0x58;
	}

}
