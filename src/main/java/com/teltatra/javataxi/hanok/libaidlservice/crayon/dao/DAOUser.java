/*
 * Persists the driver's login record and offers static helpers that find or change the row flagged
 * active. Each helper gets the shared DatabaseHelper and its user Dao and filters on a column. On
 * any exception it logs a warning and returns null. The update helpers write one column on every
 * active row, then re-read the first active row so callers see the stored state.
 */
package com.teltatra.javataxi.hanok.libaidlservice.crayon.dao;

import android.content.Context;
import android.log.Log;
import android.text.TextUtils;

import com.teltatra.javataxi.hanok.libaidlservice.crayon.packet.data.EnumCarState;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.stmt.UpdateBuilder;

public class DAOUser extends DAORoot {

	private static String TAG = "DAOUser";
	
	@DatabaseField
	int userPass;

	@DatabaseField
	String centerCode;

	@DatabaseField
	int driverId;

	@DatabaseField
	int carState;

	@DatabaseField
	String UserProfileString;

	@DatabaseField
	String StateString;

	@DatabaseField
	boolean autoLogin = false;

	/**
	 * The static helpers match on this column, so the update helpers change every active row but
	 * return only the first one found.
	 */
	@DatabaseField
	boolean active = false;

	@DatabaseField
	boolean badDriver = false;

	/**
	 * ORMLite needs this no-argument constructor to build the objects for rows it reads from the
	 * database.
	 */
	DAOUser() {

	}

	public DAOUser(Context context) {

	}

	public int getDriverId() {
		return driverId;
	}

	public void setDriverId(int driverId) {
		this.driverId = driverId;
	}

	public String getCenterCode() {
		return centerCode;
	}

	public void setCenterCode(String centerCode) {
		this.centerCode = centerCode;
	}

	public boolean isActive() {
		return active;
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	public String getUserProfileString() {
		return UserProfileString;
	}

	public void setUserProfileString(String userProfileString) {
		UserProfileString = userProfileString;
	}

	public String getStateString() {
		return StateString;
	}

	public void setStateString(String stateString) {
		StateString = stateString;
	}

	public boolean isAutoLogin() {
		return autoLogin;
	}

	public void setAutoLogin(boolean autoLogin) {
		this.autoLogin = autoLogin;
	}

	public int getUserPass() {
		return userPass;
	}

	public void setUserPass(int userPass) {
		this.userPass = userPass;
	}

	public int getCarState() {
		return carState;
	}

	public void setCarState(int carState) {
		this.carState = carState;
	}

	/**
	 * The result depends only on the center code, which must equal "99". For example, "99" gives
	 * true, while null, "" or "12" give false.
	 */
	public boolean isFreeDriver(Context context) {
		return  getCenterCode() != null  && !TextUtils.isEmpty(getCenterCode()) && TextUtils.equals(getCenterCode(), "99") ? true : false;

	}

	// user

	public static DAOUser queryActivateUser(Context context) {
		DAOUser user = null;
		try {
			Dao<DAOUser, Integer> dao = DatabaseHelper.getHelper(context)
					.getDaoUser();
			// This gives null when no row has active set, as well as when the query throws.
			user = dao.queryBuilder().where().eq("active", true)
					.queryForFirst();
			
			
			return user;
		} catch (Exception e) {
			Log.w(TAG, "...dao err queryActivateUser " + e.getMessage() );
		}
		return user;
	}

	public static DAOUser queryActivateUserByID(Context context, int userId) {
		DAOUser user = null;
		try {
			Dao<DAOUser, Integer> dao = DatabaseHelper.getHelper(context)
					.getDaoUser();
			// The filter is on the userId column, not on the active flag, so the row it returns
			// need not be active.
			user = dao.queryBuilder().where().eq("userId", userId).queryForFirst();
			return user;
		} catch (Exception e) {
			
			Log.w(TAG, "...dao err queryActivateUserByID " + e.getMessage() );
		}
		return user;
	}

	public static DAOUser queryUpdateCarState(Context context,
			EnumCarState state) {
		DAOUser res = null;
		try {
			
		
			Dao<DAOUser, Integer> dao = DatabaseHelper.getHelper(context)
					.getDaoUser();
			// Sets carState to the enum's code on every row where active is true. With no active
			// row nothing changes, and the re-read below gives null.
			UpdateBuilder<DAOUser, Integer> updateBuilder = dao.updateBuilder();
			updateBuilder.where().eq("active", true);
			updateBuilder.updateColumnValue("carState", state.getCode());
			updateBuilder.update();

			// The re-read returns the row as stored after the update, not a locally built copy.
			res = dao.queryBuilder().where().eq("active", true).queryForFirst();
			return res;
			
		} catch (Exception e) {
			Log.w(TAG, " fucker update err " + e.getMessage());
		}
		return res;
	}
	
	public static DAOUser queryUpdateDriveState(Context context, boolean bad) {
		DAOUser res = null;
		try {
			
		
			Dao<DAOUser, Integer> dao = DatabaseHelper.getHelper(context)
					.getDaoUser();
			UpdateBuilder<DAOUser, Integer> updateBuilder = dao.updateBuilder();
			updateBuilder.where().eq("active", true);
			// Same update-then-reread path as queryUpdateCarState, writing the badDriver flag
			// instead.
			updateBuilder.updateColumnValue("badDriver", bad);
			updateBuilder.update();

			res = dao.queryBuilder().where().eq("active", true).queryForFirst();
			return res;
			
		} catch (Exception e) {
			Log.w(TAG, " fucker update err " + e.getMessage());
		}
		return res;
	}

	public boolean isBadDriver() {
		return badDriver;
	}

	public void setBadDriver(boolean badDriver) {
		this.badDriver = badDriver;
	}

}
