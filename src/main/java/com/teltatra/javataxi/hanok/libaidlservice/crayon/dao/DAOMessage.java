/*
 * Stores a message row on top of DAORoot with a single opened flag.
 */
package com.teltatra.javataxi.hanok.libaidlservice.crayon.dao;

import com.j256.ormlite.field.DatabaseField;

public class DAOMessage extends DAORoot {

	@DatabaseField
	boolean open;

	public boolean isOpen() {
		return open;
	}

	public void setOpen(boolean open) {
		this.open = open;
	}

}
