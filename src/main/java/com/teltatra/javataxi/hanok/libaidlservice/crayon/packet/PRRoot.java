package com.teltatra.javataxi.hanok.libaidlservice.crayon.packet;

/**
	페킷 - Root 
	서버에서 수신/전송받는 공통 형식
*/

public class PRRoot extends PSRoot {

	// 전송시간 
	byte timereport[]=new byte[6]; // 6
	
	/**
	 * Zero marks no specific command; subclasses override it with their own code.
	 */
	@Override
	public byte getCommandCode() {
		return 0;
	}

}
