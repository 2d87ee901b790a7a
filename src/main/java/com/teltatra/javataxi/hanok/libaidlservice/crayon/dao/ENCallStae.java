/*
 * Call states, each pairing a numeric code with a description text.
 */
package com.teltatra.javataxi.hanok.libaidlservice.crayon.dao;

public enum ENCallStae {

	CALL_ASK(1, "운전자에거 보여주기"), 
	CALL_CANCEL(2, "거절"), 
	CALL_ACCEPT(3, "수락 "),
	CALL_END(100, "콜관련 종료.");

	int state;
	String desc;

	ENCallStae(int state, String desc) {
		this.state = state;
		this.desc = desc;
	}
}
