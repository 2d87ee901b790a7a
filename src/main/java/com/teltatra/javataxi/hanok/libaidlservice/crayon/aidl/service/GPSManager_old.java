/*
 * Location source on the platform LocationManager, with the object itself registered as the
 * listener, that looks up a fix as soon as it is constructed. The constructor calls
 * getLastLocation, which reads both provider flags, registers for GPS and network updates and
 * seeds the location field from the last known fix, preferring GPS. onLocationChanged then keeps
 * the field current, and getLocation only returns it without querying anything. The getters for
 * time, coordinates, speed and bearing fall back to their cached fields while no fix exists.
 */
package com.teltatra.javataxi.hanok.libaidlservice.crayon.aidl.service;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.log.Log;
import android.os.Bundle;

import java.text.SimpleDateFormat;
import java.util.Date;

import util.Logging;

@SuppressWarnings({"JavaDoc"})
public class GPSManager_old implements LocationListener {

    public static final long UPDATE_INTERVAL_IN_MILLISECONDS = 1000 * 5; // 5 초
    public static final long FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS = 500;

    public static final long MIN_TIME_BW_UPDATES = 1000 * 1;
    public static final long MIN_DISTANCE_CHANGE_FOR_UPDATES = 10; // meters

    boolean isGPSEnabled = false;
    boolean isNetworkEnabled = false;
    boolean isGetLocation = false;

    // Current fix; it changes only through getLastLocation, onLocationChanged and setLocation.
    Location location;

    protected LocationManager locationManager;

    private static GPSManager instance = null;

    private Context mContext = null;

    String gTime = "";

    double lat;
    double lon;
    byte speed;
    short degree = 2;

    public GPSManager_old(Context mContext) {
        this.mContext = mContext;
        if (locationManager == null) {
            locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        }

        // Lookup and registration happen during construction; if location permission is missing,
        // getLastLocation catches the exception and logs it.
        getLastLocation();
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    /**
     * GPSManager 객체를 생성한다.
     *
     * @param context
     * @return GPSManager
     */
    public static GPSManager newInstance(Context context) {
        // The cached instance and the return type are GPSManager, so this factory creates and
        // shares a GPSManager, not a GPSManager_old; objects of this class come only from its
        // constructor.
        if (instance == null) {
            instance = new GPSManager(context);
        }
        return instance;
    }

    /*
     * 위치 정보를 가져온다.
     */
    public Location getLastLocation() {
        try {
            // Called for their side effect of refreshing the isGPSEnabled and isNetworkEnabled
            // fields.
            isGPSEnabled();
            isNetworkEnabled();

            // With both providers off, nothing is registered and isGetLocation keeps its previous
            // value.
            if (!isGPSEnabled && !isNetworkEnabled) {
                Log.log(getClass(), "GPS \uc640 \ub124\ud2b8\uc6cc\ud06c\uc0ac\uc6a9\uc774 \uac00\ub2a5\ud558\uc9c0 \uc54a\uc744\ub54c \uc18c\uc2a4 \uad6c\ud604 \ub124\ud2b8\uc6cd \ubd88\uac00\ub2a5 \ud569\ub2c8\ub2e4.");
            } else {
                this.isGetLocation = true;
                if (isGPSEnabled) {
                    /**
                     * minTime - 위치 업데이트를 수행할 최소한의 시간 간격(ms) minDistance -위치 업데이트를
                     * 수행할 최소한의 변경거리 (미터) LocationListener 리스너
                     */
                    locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER,
                            MIN_TIME_BW_UPDATES, MIN_DISTANCE_CHANGE_FOR_UPDATES, this);

                    if (locationManager != null) {
                        location = locationManager
                                .getLastKnownLocation(LocationManager.GPS_PROVIDER);
                        if (location != null) {
                            lat = location.getLatitude();
                            lon = location.getLongitude();
                        }
                    }
                }
                // Runs when GPS is off, or when GPS is on but its last known fix was null. In the
                // first case location still holds its previous value until the network lookup
                // replaces it.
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

                // A fix may still come later through onLocationChanged, which sets isGetLocation
                // back to true.
                if (location == null) {
                    isGetLocation = false;
                }
            }

        } catch (Exception e) {
            // Any exception, including a SecurityException for missing permission, is logged, and
            // the current location is returned.
            e.printStackTrace();
            Log.log(getClass(), "Exception:: " + e.getMessage());
        }

        return location;
    }

    // Returns the stored fix without querying the providers; it stays current only while the
    // listener registered by getLastLocation receives updates.
    public Location getLocation() {
        return location;
    }

    public void printlocation() {
        Log.log(getClass(), "printlocation lat= " + lat + "\t lon= " + lon);
    }

    public String getGPSTime() {

        if (location != null) {

            SimpleDateFormat sdf = new SimpleDateFormat("yyMMddHHmmss");
            // Twelve digits, two each from year to second, in the default time zone. With no fix,
            // the previous string is returned, which is empty until a fix has been formatted.
            gTime = sdf.format(new Date(location.getTime()));
        }

        return gTime;
    }

    /*
     * GPS - 위도값
     */
    public double getLatitude() {
        if (location != null) {
            lat = location.getLatitude();
        }
        return lat;
    }

    /*
     * GPS - 경도값
     */
    public double getLongitude() {
        if (location != null) {
            lon = location.getLongitude();
        }
        return lon;
    }

    public boolean isGetLocation() {
        return this.isGetLocation;
    }

    @Override
    public void onLocationChanged(Location location) {
        // This logs the fix stored before the update, because it runs before the assignment below.
        Log.log(getClass(), "onLocationChanged: " + this.location);

        if (location != null) {
            // A non-null update marks the manager able to provide locations and refreshes lat, lon
            // and degree; speed is refreshed only when getSpeed is called.
            isGetLocation = true;
            this.location = location;
            lat = this.location.getLatitude();
            lon = this.location.getLongitude();
            degree = (short) this.location.getBearing();

        } else {
            isGetLocation = false;
        }
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
        Log.log(getClass(), "onStatusChanged= " + provider);
    }

    @Override
    public void onProviderEnabled(String provider) {
        Log.log(getClass(), "onProviderEnabled= " + provider);
    }

    @Override
    public void onProviderDisabled(String provider) {
        Log.log(getClass(), "onProviderDisabled= " + provider);
    }

    /*
     * GPS 속도
     */
    public byte getSpeed() {

        if (location != null) {
            // Location speed is in metres per second and is cast without conversion, dropping the
            // fraction, e.g. 12.5 m/s becomes 12.
            speed = (byte) location.getSpeed();
        }
        return speed;
    }

    /**
     * GPS 진행 방향(bearing) 정보를 제공한다.
     */
    public short getDegree() {
        if (location != null) {
            // Bearing is truncated to whole degrees, e.g. 359.7 becomes 359; 2 is returned until a
            // fix arrives.
            degree = (short) location.getBearing();
        }
        return degree;
    }

    /**
     * GPS 사용 가능 여부
     */
    public boolean isGPSEnabled() {

        // Queries the system when locationManager exists, and otherwise returns the last cached
        // flag.
        if (locationManager != null) {
            isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        }
        return isGPSEnabled;

    }

    /**
     * 네트워크 위치 사용 가능 여부
     */
    public boolean isNetworkEnabled() {
        if (locationManager != null) {
            isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        }
        Log.log(getClass(), "isNetworkEnabled= " + isNetworkEnabled);
        return isNetworkEnabled;
    }

    /**
     * GPS 서비스
     */
    @SuppressWarnings("ResourceType")
    public static boolean chkGpsService(Context mContext) {

        // Uses a LocationManager from the given context, so no instance is needed. Returns true
        // when either provider is on, unlike GPSManagerBack20151228.chkGpsService, which needs
        // both.
        Logging.TraceLog("GPSManager", "state: " + mContext);
        LocationManager locationManager = (LocationManager) mContext
                .getSystemService(Context.LOCATION_SERVICE);
        boolean isGpsService = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean isNetworkService = locationManager
                .isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if ((isGpsService) || (isNetworkService)) {
            return true;
        } else {
            return false;
        }
    }

}
