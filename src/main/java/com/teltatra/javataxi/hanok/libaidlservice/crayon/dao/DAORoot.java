package com.teltatra.javataxi.hanok.libaidlservice.crayon.dao;

import com.j256.ormlite.field.DatabaseField;

import java.util.Date;

/**
 * Columns shared by every stored row: the generated id, the driver, the packet command code, the
 * packet body as JSON, a free string and the time the row was made.
 */
public class DAORoot {

	/**
	 * ORMLite assigns the id when the row is created, so it reads 0 until then.
	 */
	@DatabaseField(generatedId = true)
	int id;

	@DatabaseField
	int userId;

	@DatabaseField
	byte code;

	@DatabaseField
	String cmdBody;

	@DatabaseField
	String string;

	/**
	 * Set when the object is built, not when the row is written.
	 */
	@DatabaseField
	Date date = new Date();

	public int getId() {
		return id;
	}

	public int getUserId() {
		return userId;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public byte getCode() {
		return code;
	}

	public void setCode(byte code) {
		this.code = code;
	}

	public String getCmdBody() {
		return cmdBody;
	}

	public void setCmdBody(String cmdBody) {
		this.cmdBody = cmdBody;
	}

	public String getString() {
		return string;
	}

	public void setString(String string) {
		this.string = string;
	}

	public Date getDate() {
		return date;
	}

	public void setDate(Date date) {
		this.date = date;
	}
}
