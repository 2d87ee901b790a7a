/*
 * Location source built directly on the platform LocationManager, with the object itself
 * registered as the listener for GPS and network updates. getLocation reads both provider flags
 * and registers for updates at 1000 ms and 10 m. It then seeds the location field from the last
 * known fix, preferring GPS and falling back to the network provider. onLocationChanged replaces
 * the stored fix as updates arrive, and the getters read it, keeping cached lat and lon while it
 * is null. stopUsingGPS removes the registration for both providers at once, because a single
 * listener object is used.
 */
package com.teltatra.javataxi.hanok.libaidlservice.crayon.aidl.service;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.log.Log;
import android.os.Bundle;

public class GPSManagerBack20151228 implements LocationListener {

	boolean isGPSEnabled = false;
	boolean isNetworkEnabled = false;
	// 현재 최적의 위치를 잡는 능력의 여부를 담고 있는 변수
	boolean isGetLocation = false;

	/**
	 * Current fix, set by getLocation from the last known location and by onLocationChanged; null
	 * until one of them finds a fix.
	 */
	Location location;

	protected LocationManager locationManager;

	private static GPSManagerBack20151228 instance = null;

	// Update frequency in milliseconds
	public static final long MIN_TIME_BW_UPDATES = 1000;
	// Minimum distance change in meters
	public static final long MIN_DISTANCE_CHANGE_FOR_UPDATES = 10; // meters

	/**
	 * Coordinates of the last non-null fix, returned by the getters while location is null.
	 */
	double lat;
	double lon;
	
	public GPSManagerBack20151228(Context context) {
		if (locationManager == null) {
			locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		}
	}
	
	public void setLocation(Location location) {
		this.location = location;
	}

	/**
	 * GPSManager 객체를 생성한다.
	 * @return GPSManager
	 */
	public static GPSManagerBack20151228 newInstance(Context mContext) {
		// Only the first context is used; later calls return the existing instance.
		if (instance == null) {
			instance = new GPSManagerBack20151228(mContext);
		}
		return instance;
	}

	/**
	 * 위치 정보를 제공한다.
	 */
	public Location getLocation() {
		try {
			// getting GPS status
			isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
			Log.log(getClass(), "...GPS isGPSEnabled " + isGPSEnabled);

			// getting network status
			isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
			Log.log(getClass(), "...GPS isNetworkEnabled " + isNetworkEnabled);

			// 위치정보받기 모두 가능하지 않은경우 처리
			if (!isGPSEnabled && !isNetworkEnabled) {
				Log.log(getClass(), "...GPS \uc640 \ub124\ud2b8\uc6cc\ud06c\uc0ac\uc6a9\uc774 \uac00\ub2a5\ud558\uc9c0 \uc54a\uc744\ub54c \uc18c\uc2a4 \uad6c\ud604 \ub124\ud2b8\uc6cd \ubd88\uac00\ub2a5 \ud569\ub2c8\ub2e4");
			} else {
				// Set as soon as a provider is on, and cleared below only if neither last-known
				// lookup produced a fix.
				this.isGetLocation = true;
				// GPS 를 먼저 시도하고, 위치가 없으면 네트워크를 사용한다.
				if (isGPSEnabled) {
					// Each call registers this listener with the GPS provider again, with a
					// minimum of 1000 ms and 10 m between updates.
					locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER,
							MIN_TIME_BW_UPDATES, MIN_DISTANCE_CHANGE_FOR_UPDATES, this);
					Log.log(getClass(), "locationManager" + locationManager);
					if (locationManager != null) {
						location = locationManager
								.getLastKnownLocation(LocationManager.GPS_PROVIDER);

						Log.log(getClass(), "location===" + location);

						if (location != null) {
							lat = location.getLatitude();
							lon = location.getLongitude();
						}
					}
				}
				// Runs when GPS is off, or when GPS is on but had no last known fix. When GPS is
				// off, location still holds its previous value until the network lookup replaces
				// it.
				if ((!isGPSEnabled || location == null) && isNetworkEnabled) {
					locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER,
							MIN_TIME_BW_UPDATES, MIN_DISTANCE_CHANGE_FOR_UPDATES, this);
					if (locationManager != null) {
						location = locationManager
								.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
						if (location != null) {
							lat = location.getLatitude();
							lon = location.getLongitude();
						}
					}
				}
				
				// isGetLocation ends up false even though updates stay registered, so a fix may
				// still arrive later through onLocationChanged.
				if (location == null) {
					isGetLocation = false;
				}
			}

		} catch (Exception e) {
			// Any exception, including a SecurityException for missing permission, is logged, and
			// the method returns whatever location holds.
			e.printStackTrace();
			Log.log(getClass(), "..err gps " + e.getMessage());
		}
		
		Log.log(getClass(), "..lats " + lat + "\t..lon " + lon);

		return location;
	}

	public void printlocation() {
		Log.log(getClass(), "..printlocation lat " + lat + "\t..lon " + lon);
	}

	/**
	 * Both providers were registered with this same listener, so one removeUpdates call stops all
	 * updates.
	 */
	public void stopUsingGPS() {
		if (locationManager != null) {
			locationManager.removeUpdates(this);
		}
	}

	/**
	 * 위도 정보를 제공한다.
	 */
	public double getLatitude() {
		if (location != null) {
			lat = location.getLatitude();
		}
		return lat;
	}

	/**
	 * 경도 정보를 제공한다.
	 */
	public double getLongitude() {
		if (location != null) {
			lon = location.getLongitude();
		}

		// return longitude
		return lon;
	}

	/**
	 * 현재 GPSManager 에서 위치정보를 제공할 수 있는 상태인지에 대한 정보를 제공한다.
	 */
	public boolean isGetLocation() {
		return this.isGetLocation;
	}

	public void showSettingsAlert() {
	}

	@Override
	public void onLocationChanged(Location location) {
		Log.log(getClass(), "...onLocationChanged location " + location.getLatitude() + "\t "
				+ location.getLongitude());
		
		// Provider flags are refreshed on every update; isGPSEnabled() and isNetworkEnabled()
		// below only return these cached values.
		isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
		isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
		
		if ((locationManager != null) && (location != null)) {
			try {
				// The stored location is the fix passed in, from whichever provider sent it.
				this.location = location;
				
				Log.log(getClass(), "location===" + location);
				
				if (this.location != null) {
					lat = location.getLatitude();
					lon = location.getLongitude();
				}
			} catch (Exception e) {
			}
		}
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
		Log.log(getClass(), "...onStatusChanged provider " + provider);
		Log.log(getClass(), "...onStatusChanged status " + status);
	}

	@Override
	public void onProviderEnabled(String provider) {
		Log.log(getClass(), "...onProviderEnabled provider " + provider);
	}

	@Override
	public void onProviderDisabled(String provider) {
		Log.log(getClass(), "...onProviderDisabled provider " + provider);
	}

	/**
	 * Returns the flag stored by the last getLocation or onLocationChanged call, without querying
	 * the system.
	 */
	public boolean isGPSEnabled() {
		return this.isGPSEnabled;
	}

	public boolean isNetworkEnabled() {
		return this.isNetworkEnabled;
	}

	/**
	 * GPS 서비스, 네트워크 사용 여부 상태를 확인한다.
	 */
	public static boolean chkGpsService(Context mContext) {

		String gs = android.provider.Settings.Secure.getString(mContext.getContentResolver(),
				android.provider.Settings.Secure.LOCATION_PROVIDERS_ALLOWED);

		// The setting lists the enabled providers separated by commas; true only when both appear,
		// e.g. "gps,network" gives true, while "gps" alone gives false.
		if (!(gs.matches(".*gps.*") && gs.matches(".*network.*"))) {
			return false;

		} else {
			return true;
		}
	}

}
