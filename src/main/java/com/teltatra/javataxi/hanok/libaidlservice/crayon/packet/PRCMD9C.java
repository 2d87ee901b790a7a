/*
 * Field holder for command 0x9C, whose code exceeds 127 and so reads as -100 once cast to byte.
 */
package com.teltatra.javataxi.hanok.libaidlservice.crayon.packet;

public class PRCMD9C extends PSRoot{
	
	short sizeofclientnum;
	String clientNumber;
	int allocindex;
	int bettery;
	int carstate;
	short sizeofcallplace;
	String callplace;

	@Override
	public byte getCommandCode() {
		return (byte)0x9c;
	}

}
