/*
 * Declares command code 0x59 with an allocation index and a reason text preceded by its short
 * length.
 */
package com.teltatra.javataxi.hanok.libaidlservice.crayon.packet;

public class PRCMD59 extends PSRoot {

	int allocindex;			// 배차번호
	short sizeofreason;		// 사유 길이
	String reasonfail;		// 사유내역
	
	@Override
	public byte getCommandCode() {
		return (byte) 0x59;
	}

}
