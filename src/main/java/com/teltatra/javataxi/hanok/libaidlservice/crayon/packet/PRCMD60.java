package com.teltatra.javataxi.hanok.libaidlservice.crayon.packet;

/* IVCS 콜팝결과 취소요청에 대한 답
 */
public class PRCMD60 extends PSRoot{
	
	/**
	 * Allocation index echoed back in the reply to the cancel request.
	 */
	int allocindex;

	@Override
	public byte getCommandCode() {
		return 0x60;
	}
}
