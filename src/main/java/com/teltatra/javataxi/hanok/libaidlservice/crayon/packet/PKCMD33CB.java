package com.teltatra.javataxi.hanok.libaidlservice.crayon.packet;

/**
 * desc : 주행거리 정보 보고 콜백
 */
public class PKCMD33CB extends PSRoot{
	/**
	 * Callback for command 51, sharing the code with PKCMD33.
	 */
	@Override
	public byte getCommandCode() {
		return 51;
	}
}
