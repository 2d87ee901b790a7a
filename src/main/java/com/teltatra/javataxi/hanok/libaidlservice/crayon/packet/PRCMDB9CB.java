package com.teltatra.javataxi.hanok.libaidlservice.crayon.packet;

/**
 
 호 취소 통신데이터 상세규격
 0xB9(0xB9) (MDT -> SERVER)
 
 */
public class PRCMDB9CB extends PRCMDB8CB{
	/**
	 * Reuses the 0xB8 reply fields unchanged; only the command code differs.
	 */
	@Override
	public byte getCommandCode() {
		return (byte)0xB9;
	}
}
