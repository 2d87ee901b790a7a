/*
 * Declares command code 0x57 and holds position, allocated-car and call place fields, with the
 * place preceded by a short length.
 */
package com.teltatra.javataxi.hanok.libaidlservice.crayon.packet;

/**
 * 전화대기
 * 
 */
public class PRCMD57 extends PRRoot {
	
	int latitude;
	int longitude;
	int allocCar;
	
	short lengthOfcallplace;
	String callPlace;

	@Override
	public byte getCommandCode() {
		return (byte) 0x57;
	}

}
