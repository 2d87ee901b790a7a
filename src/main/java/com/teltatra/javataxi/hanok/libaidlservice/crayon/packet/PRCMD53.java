/*
 * Declares command code 0x53, written here as decimal 83 (5*16+3), and holds one allocation index
 * field.
 */
package com.teltatra.javataxi.hanok.libaidlservice.crayon.packet;

/**
 * Pocket Noti Response
 *
 */
public class PRCMD53 extends PSRoot{

	int allocindex;

	@Override
	public byte getCommandCode() {

		return (byte) 83;

	}

}
