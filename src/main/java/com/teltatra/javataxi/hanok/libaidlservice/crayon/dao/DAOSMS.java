/*
 * Stores an SMS row on top of DAORoot with the message text, a numeric id and passenger text, each
 * having a getter and a setter.
 */
package com.teltatra.javataxi.hanok.libaidlservice.crayon.dao;

import com.j256.ormlite.field.DatabaseField;

public class DAOSMS extends DAORoot {

	@DatabaseField
	String sms;
	
	@DatabaseField
	int allicId;
	
	@DatabaseField
	String passenger;

	public String getSms() {
		return sms;
	}

	public void setSms(String sms) {
		this.sms = sms;
	}

	public int getAllicId() {
		return allicId;
	}

	public void setAllicId(int allicId) {
		this.allicId = allicId;
	}

	public String getPassenger() {
		return passenger;
	}

	public void setPassenger(String passenger) {
		this.passenger = passenger;
	}

}
