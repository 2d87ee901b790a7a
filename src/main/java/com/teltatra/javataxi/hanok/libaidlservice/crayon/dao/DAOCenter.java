/*
 * Stores a center code per row on top of DAORoot.
 */
package com.teltatra.javataxi.hanok.libaidlservice.crayon.dao;

import com.j256.ormlite.field.DatabaseField;

public class DAOCenter extends DAORoot {

	/**
	 * This column is unique, so a second row with an equal code is rejected by the database.
	 */
	@DatabaseField(unique = true)
	String centerCode;

	public String getCenterCode() {
		return centerCode;
	}

	public void setCenterCode(String centerCode) {
		this.centerCode = centerCode;
	}

}
