package com.teltatra.javataxi.hanok.libaidlservice.crayon.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.log.Log;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Process-wide singleton over one SQLite file; callers pair each getHelper with one close.
 */
public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

	private static final String DATABASE_NAME = "javaataxi_driverdatabase.sqlite";
	private static final int DATABASE_VERSION = 1;

	private Dao<DAOMessage, Integer> daoMessage = null;
	private Dao<DAOCalls, Integer> daoCall = null;
	private Dao<DAOUser, Integer> daoUsers = null;
	private Dao<DAOSMS, Integer> daoSms = null;
	private Dao<DAOCenter, Integer> daoCenters = null;

	private RuntimeExceptionDao<DAOMessage, Integer> daoRuntimeMessage = null;

	private RuntimeExceptionDao<DAOCalls, Integer> daoRuntimeCall = null;

	private RuntimeExceptionDao<DAOUser, Integer> daoRuntimeUser = null;

	/**
	 * Never read or written.
	 */
	HashMap<Class, Dao<DAOMessage, Integer>> daoHashMap = new HashMap<Class, Dao<DAOMessage, Integer>>();

	/**
	 * Guarded by the class lock in getHelper and close().
	 */
	private static DatabaseHelper helper = null;
	private static final AtomicInteger usageCounter = new AtomicInteger(0);

	public DatabaseHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	/**
	 * Get the helper, possibly constructing it if necessary. For each call to
	 * this method, there should be 1 and only 1 call to {@link #close()}.
	 */
	public static synchronized DatabaseHelper getHelper(Context context) {
		if (helper == null) {
			// The first caller's context is kept for the helper's lifetime.
			helper = new DatabaseHelper(context);

		}
		usageCounter.incrementAndGet();
		return helper;

	}

	@Override
	public void onCreate(SQLiteDatabase database,
			ConnectionSource connectionSource) {
		try {
			
			// Table creation order does not matter here, as no foreign keys are declared; a
			// failure aborts database creation.
			TableUtils.createTable(connectionSource, DAOMessage.class);
			TableUtils.createTable(connectionSource, DAOCalls.class);
			TableUtils.createTable(connectionSource, DAOUser.class);
			TableUtils.createTable(connectionSource, DAOSMS.class);
			TableUtils.createTable(connectionSource, DAOCenter.class);
		} catch (Exception e) {
			Log.log(getClass(), "onCreate Exception " + e.getMessage() );
			throw new RuntimeException(e);
		}

		// Warms the cached runtime DAO; the result itself is unused.
		getMessageDataDao();

		long millis = System.currentTimeMillis();

		Log.i(DatabaseHelper.class.getName(),
				"created new entries in onCreate: " + millis);
	}

	/**
	 * Re-runs onCreate without dropping tables, so an upgrade on an existing schema throws on the
	 * first table that already exists.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase database,
			ConnectionSource connectionSource, int oldVersion, int newVersion) {
		try {
			onCreate(database, connectionSource);

		} catch (Exception e) {
			Log.log(getClass(), "onUpgrade Exception " + e.getMessage() );
			throw new RuntimeException(e);
		}
	}

	/**
	 * Returns the Database Access Object (DAO) for our DAOMessage class. It
	 * will create it or just give the cached value.
	 */
	public Dao<DAOMessage, Integer> getDaoMessage() throws SQLException {
		// Lazy caches, not synchronized; concurrent first calls may each fetch a DAO from ORMLite.
		if (daoMessage == null) {
			daoMessage = getDao(DAOMessage.class);
		}
		return daoMessage;
	}

	public Dao<DAOSMS, Integer> getDaoSMS() throws SQLException {
		if (daoSms == null) {
			daoSms = getDao(DAOSMS.class);
		}
		return daoSms;
	}

	public Dao<DAOCalls, Integer> getDaoCall() throws SQLException {
		if (daoCall == null) {
			daoCall = getDao(DAOCalls.class);
		}
		return daoCall;
	}

	public Dao<DAOUser, Integer> getDaoUser() throws SQLException {
		if (daoUsers == null) {
			daoUsers = getDao(DAOUser.class);
		}
		return daoUsers;
	}

	public Dao<DAOCenter, Integer> getDaoCenters() throws SQLException {
		if (daoCenters == null) {
			daoCenters = getDao(DAOCenter.class);
		}
		return daoCenters;
	}

	/**
	 * Returns the RuntimeExceptionDao (Database Access Object) version of a Dao
	 * for our DAOMessage class. It will create it or just give the cached
	 * value. RuntimeExceptionDao only throws RuntimeExceptions.
	 */
	public RuntimeExceptionDao<DAOMessage, Integer> getMessageDataDao() {
		if (daoRuntimeMessage == null) {
			daoRuntimeMessage = getRuntimeExceptionDao(DAOMessage.class);
		}
		return daoRuntimeMessage;
	}

	public RuntimeExceptionDao<DAOCalls, Integer> getCallDataDao() {
		if (daoRuntimeCall == null) {
			daoRuntimeCall = getRuntimeExceptionDao(DAOCalls.class);
		}
		return daoRuntimeCall;
	}

	/**
	 * Close the database connections and clear any cached DAOs.
	 */
	@Override
	public void close() {
		// Only the last release closes the connection and drops caches; an extra close drives the
		// count below zero, so the database never closes again.
		synchronized (DatabaseHelper.class) {
			if (usageCounter.decrementAndGet() == 0) {
				super.close();
				daoMessage = null;
				daoRuntimeMessage = null;
				daoCall = null;
				daoRuntimeCall = null;
				daoUsers = null;
				daoSms =null;
				daoCenters = null;
				// Clearing the singleton makes the next getHelper build a fresh helper.
				helper = null;
			}
		}
	}

}
