/*
 * Persists one call record as an ORMLite row on top of DAORoot: an allocation index, a state
 * string, user info text and three flags. It has plain getters and setters and no logic of its
 * own, and DatabaseHelper creates its table and hands out its Dao.
 */
package com.teltatra.javataxi.hanok.libaidlservice.crayon.dao;

import com.j256.ormlite.field.DatabaseField;

public class DAOCalls extends DAORoot {

	/**
	 * The schema declares this column not-null, and as a primitive int it is stored as 0 when
	 * never set.
	 */
	@DatabaseField(canBeNull = false)
	int allocIndex;

	@DatabaseField
	String state;

	@DatabaseField
	String userInfo;

	@DatabaseField
	boolean shownAsk = false;

	@DatabaseField
	boolean selectedAlloc = false;

	@DatabaseField
	boolean driveLoad = false;

	public boolean isShownAsk() {
		return shownAsk;
	}

	public void setShownAsk(boolean shownAsk) {
		this.shownAsk = shownAsk;
	}

	public boolean isSelectedAlloc() {
		return selectedAlloc;
	}

	public void setSelectedAlloc(boolean selectedAlloc) {
		this.selectedAlloc = selectedAlloc;
	}

	public boolean isDriveLoad() {
		return driveLoad;
	}

	public void setDriveLoad(boolean driveLoad) {
		this.driveLoad = driveLoad;
	}

	public String getUserInfo() {
		return userInfo;
	}

	public void setUserInfo(String userInfo) {
		this.userInfo = userInfo;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public int getAllocIndex() {
		return allocIndex;
	}

	public void setAllocIndex(int allocIndex) {
		this.allocIndex = allocIndex;
	}

}
