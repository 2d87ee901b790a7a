/*
 * Wraps the Google Play fused location provider as one shared location source and, when the same
 * reading keeps repeating, decides whether to resubscribe or report the device to a server. The
 * constructor builds a high-accuracy LocationRequest and then calls getLastLocation. That method
 * checks the GPS and network providers, fetches the last known fix once and subscribes
 * mLocationCallback for continuous updates, and both paths write mLocation. Callers poll
 * getLocation, which compares the current fix with the one it returned last time and advances a
 * stall counter kept in MyApplication. The getters for time, coordinates, speed and bearing read
 * mLocation and fall back to cached fields while no fix exists.
 */
package com.teltatra.javataxi.hanok.libaidlservice.crayon.aidl.service;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.log.Log;
import android.os.Build;
import android.os.Looper;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.teltatra.javataxi.hanok.MyApplication;
import com.teltatra.javataxi.hanok.libaidlservice.crayon.dao.DAOUser;
import com.teltatra.javataxi.hanok.util.LocalEncrypter;
import com.teltatra.javataxi.hanok.util.MyVolley;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import util.Logging;
import util.UTILString;

@SuppressWarnings({"JavaDoc"})
public class GPSManager {
    private static final String TAG = GPSManager.class.getSimpleName();
    private static final int CONNECTION_FAILURE_RESOLUTION_REQUEST = 9000;
    // Preferred fused update interval; the fastest interval below is derived from it as 5000 / 10
    // = 500 ms.
    public static final long UPDATE_INTERVAL_IN_MILLISECONDS = 5000; // 5
    // seconds
    // 에러발생시 다시 확인을 위한 카운트
    private final int ErrCnt = 40;
    // Update frequency in milliseconds
    public static final long MIN_TIME_BW_UPDATES = 1000 * 1;
    // Minimum distance change in meters
    public static final long MIN_DISTANCE_CHANGE_FOR_UPDATES = 10; // meters
    // Fastest update interval for the fused location request
    public static final long FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS =
            UPDATE_INTERVAL_IN_MILLISECONDS / 10;

    // Cached provider flags, overwritten by isGPSEnabled() and isNetworkEnabled() whenever
    // locationManager is set; getLastLocation reads these fields right after calling those
    // methods.
    boolean isGPSEnabled = false;
    boolean isNetworkEnabled = false;
    // 현재 최적의 위치를 잡는 능력의 여부를 담고 있는 변수
    boolean isGetLocation = false;

    // Latest fix from any source: the one-shot last-location task, the update callback or
    // setLocation. Every getter reads it, and null means no fix has arrived yet.
    private Location mLocation;

    private LocationRequest mLocationRequest;
    protected LocationManager locationManager;
    private static GPSManager instance = null;
    private Context mContext = null;
    String gTime = "";
    // Values last copied from mLocation by the getters, returned unchanged while mLocation is
    // null; they hold 0.0, 0.0, 0 and 2 until the first fix replaces them.
    double lat = 0.0F;
    double lon = 0.0F;
    byte speed = 0;
    short degree = 2;
    private FusedLocationProviderClient mFusedLocationClient;
    private LocationCallback mLocationCallback;

    public GPSManager(Context context) {
        mContext = context;
        if (locationManager == null) {
            locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        }
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(context);
        // The callback passes each update batch to getCallbackLocation, which alone decides
        // whether mLocation changes.
        mLocationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);
                // Only the newest location in the batch is kept; earlier ones in the same result
                // are ignored.
                getCallbackLocation(locationResult.getLastLocation());
            }
        };

        // Must run before getLastLocation, which passes mLocationRequest to
        // requestLocationUpdates; reversing the two would hand it a null request.
        createLocationRequest();
        getLastLocation();
    }

    public void setLocation(Location location) {
        this.mLocation = location;
    }

    // A null update keeps the previous mLocation and clears isGetLocation; a non-null one replaces
    // mLocation but leaves isGetLocation as it was, so only getLastLocation sets it back to true.
    private void getCallbackLocation(Location location) {
        Log.i(TAG, "New getCallbackLocation: " + location);
        if (location == null) {
            isGetLocation = false;
            Logging.TraceLog(getClass(), "location== null");
        } else {
            this.mLocation = location;
        }
    }

    // Location returned by the previous getLocation call, used as the baseline for detecting a
    // stalled fix; null until the first call.
    private Location oldLocation;


    /**
     * 현재 위치를 제공한다.
     * 위치가 이전과 같은 상태가 계속되면 위치 요청을 다시 시작하고, 그 뒤에도 같으면 서버로 위치를 전송한다.
     */
    public Location getLocation() {
        // MyApplication's mGpsStallCount and isGpsRestarted are process-wide, so every caller of
        // getLocation advances the same stall counter.
        Log.log(getClass(), "111 mGpsStallCount: " + MyApplication.mGpsStallCount);
        // Trace with ErrCnt 40 and an unchanging fix: the first 40 equal calls raise the counter
        // from 0 to 40; the 41st restarts updates and resets it to 0; calls 42 to 81 raise it to
        // 40 again; the 82nd and every later equal call send a POST, because that branch leaves
        // the counter at 40. Any changed or null reading resets both the counter and the restart
        // flag.
        Log.log(getClass(), "111 oldLocation: " + oldLocation);

        // 좌표값이 동일하면
        if (isLocationEqual(oldLocation, mLocation)) {
            // The POST is only reached after a restart has already been tried, because isGpsRestarted is
            // set only in the branch below.
            if ((MyApplication.isGpsRestarted) && (MyApplication.mGpsStallCount >= ErrCnt)) {
                Log.log(getClass(), "111 location: ");
                Logging.TraceLog(getClass(), "onLocationChanged location: ");
                // The active user supplies the center code. The map is filled inside the try, so
                // if a step throws, the error is only logged, and the request below is still
                // queued with the entries put before the failure.
                DAOUser daoUser = DAOUser.queryActivateUser(mContext);
                final Map<String, String> param = new HashMap<>();

                try {
                    Logging.TraceLog(getClass(), "Center: " + daoUser.getCenterCode());
                    // Every value except this encryption marker is passed through
                    // LocalEncrypter.returnEncryptURLCode before it is stored.
                    param.put("encryption", "2");
                    param.put("cenid", LocalEncrypter.returnEncryptURLCode(daoUser.getCenterCode()));
                    param.put("nUs3Lu42ZxdJCkOkQwm9Rg", LocalEncrypter.returnEncryptURLCode(
                            UTILString.getDeviceCDMANumber(mContext)));
                    param.put("long", LocalEncrypter.returnEncryptURLCode(
                            String.valueOf(mLocation.getLongitude())));
                    param.put("lati", LocalEncrypter.returnEncryptURLCode(
                            String.valueOf(mLocation.getLatitude())));
                    param.put("model", LocalEncrypter.returnEncryptURLCode(Build.MODEL));
                    param.put("os_ver", LocalEncrypter.returnEncryptURLCode(
                            String.valueOf(Build.VERSION.SDK_INT)));
                    param.put("app_ver", LocalEncrypter.returnEncryptURLCode(
                            MyApplication.getAppVersionName(mContext)));

                    // This local copy of the endpoint is used only in the trace log; the request
                    // below names the endpoint again on its own.
                    String url = "https://gps.service.example/jvregdriverlocation.jsp";

                    Logging.TraceLog(getClass(), "executeUpdateInfo URL " + url);
                    Logging.TraceLog(getClass(), "executeUpdateInfo data ask " +
                            new Gson().toJson(param));
                } catch (Exception e) {
                    Logging.TraceLog(getClass(), "executeUpdateInfo Except.2 " + e.getMessage());
                }

                MyVolley.init(mContext);
                // Volley sends the map returned by getParams as a form-encoded POST body. Both
                // listeners only log, so the outcome changes no state here.
                StringRequest stringRequest = new StringRequest(Request.Method.POST,
                        "https://gps.service.example/jvregdriverlocation.jsp",
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                Logging.TraceLog(getClass(), "executeUpdateInfo onResponse=" + response);
                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Logging.TraceLog(getClass(), "executeUpdateInfo onErrorResponse " + error.getMessage());
                    }
                }) {
                    @Override
                    protected Map<String, String> getParams() throws AuthFailureError {
                        Log.log(getClass(), "POST params " + String.valueOf(param));
                        return param;
                    }
                };
                MyVolley.getRequestQueue().add(stringRequest);
            } else if (MyApplication.mGpsStallCount >= ErrCnt) {
                Log.log(getClass(), "222 location: ");
                createLocationRequest();
                getLastLocation();
                MyApplication.isGpsRestarted = true;
                MyApplication.mGpsStallCount = 0;
            } else {
                Log.log(getClass(), "333 location: ");
                ++MyApplication.mGpsStallCount;
            }
        } else {
            Log.log(getClass(), "444 location: ");
            // Position, speed or bearing changed, or one side is null, so the stall sequence
            // starts over.
            MyApplication.isGpsRestarted = false;
            MyApplication.mGpsStallCount = 0;
        }
        Log.log(getClass(), "mGpsStallCount: " + MyApplication.mGpsStallCount);
        Log.log(getClass(), "isGpsRestarted: " + MyApplication.isGpsRestarted);
        // The returned object becomes the next baseline, so a later call that sees the same
        // Location object also compares equal.
        oldLocation = mLocation;
        return oldLocation;
    }

    // 위도, 경도, 속도, 방향이 모두 같은지 비교한다. 둘 중 하나라도 null 이면 false
    private boolean isLocationEqual(Location oldLocation, Location location) {
        // Time and accuracy are not compared, and the comparison uses exact ==, so a new fix with
        // identical coordinates, speed and bearing counts as unchanged.
        boolean result = false;
        if (oldLocation == null) {
            result = false;
        } else if (location == null) {
            result = false;
        } else if ((oldLocation.getLatitude() == location.getLatitude()) &&
                (oldLocation.getLongitude() == location.getLongitude()) &&
                (oldLocation.getSpeed() == location.getSpeed()) &&
                (oldLocation.getBearing() == location.getBearing())) {
            result = true;
        }
        return result;
    }

    private void createLocationRequest() {
        // 낮은 업데이트 주기 설정
        mLocationRequest = LocationRequest.create();
        // With a 5000 ms preferred interval and a 500 ms fastest interval, updates can arrive up
        // to ten times as often when other requests make them available.
        mLocationRequest.setInterval(UPDATE_INTERVAL_IN_MILLISECONDS);
        // 높은 업데이트 주기 설정
        mLocationRequest.setFastestInterval(FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    // Called from the constructor and from getLocation's restart branch. Each call issues a new
    // one-shot last-location request and registers mLocationCallback again with the current
    // mLocationRequest.
    private void getLastLocation() {
        // 위치정보를 받을만한 상황에 있는지 여부 확인
        isGPSEnabled();
        // Both calls are made for their side effect of refreshing the isGPSEnabled and
        // isNetworkEnabled fields; their return values are discarded.
        isNetworkEnabled();

        // 위치정보받기 모두 가능하지 않은경우 처리
        if (!isGPSEnabled && !isNetworkEnabled) {
            // With both providers off, no request is made and mLocation keeps whatever fix it
            // already had.
            isGetLocation = false;
            Logging.TraceLog(getClass(), "GPS \uc640 \ub124\ud2b8\uc6cc\ud06c\uc0ac\uc6a9\uc774 \uac00\ub2a5\ud558\uc9c0 \uc54a\uc744\ub54c \uc18c\uc2a4 \uad6c\ud604 \ub124\ud2b8\uc6cd \ubd88\uac00\ub2a5 \ud569\ub2c8\ub2e4.");
        } else {
            try {
                // Set before either request completes, so true here means a request was issued,
                // not that a fix exists.
                isGetLocation = true;
                mFusedLocationClient.getLastLocation()
                        .addOnCompleteListener(new OnCompleteListener<Location>() {
                            @Override
                            public void onComplete(Task<Location> task) {
                                // A failed task or a null result leaves mLocation unchanged and
                                // only logs a warning.
                                if (task.isSuccessful() && task.getResult() != null) {
                                    mLocation = task.getResult();
                                    Logging.TraceLog(getClass(),
                                            "Last location: " + mLocation);
                                } else {
                                    Log.w(TAG, "Failed to get location.");
                                }
                            }
                        });
                // Updates are delivered on the Looper of the thread that calls this method,
                // obtained from Looper.myLooper().
                mFusedLocationClient.requestLocationUpdates(mLocationRequest,
                        mLocationCallback,
                        Looper.myLooper());
            } catch (SecurityException e) {
                // Without location permission, the exception is logged and isGetLocation stays
                // true from the assignment above.
                Log.e(TAG, "Lost location permission." + e);
            }
        }
    }

    /**
     * GPSManager 객체를 생성한다.
     *
     * @param context
     * @return GPSManager
     */
    public static GPSManager newInstance(Context context) {
        // The context is used only on the first call; later calls return the same instance
        // whatever context they pass.
        if (instance == null) {
            instance = new GPSManager(context);
        }
        return instance;
    }

    /**
     * 현재 GPSManager 에서 위치정보를 제공할 수 있는 상태인지에 대한 정보를 제공한다.
     */
    public boolean isGetLocation() {
        return this.isGetLocation;
    }

    /**
     * GPS 시간정보를 제공한다. yyMMddHHmmss
     *
     * @return yyMMddHHmmss
     */
    public String getGPSTime() {
        Log.log(getClass(), "getGPSTime location: " + mLocation);
        if (mLocation != null) {
            // The pattern yields twelve digits, two each for year, month, day, hour, minute and
            // second, in the device's default time zone.
            SimpleDateFormat sdf = new SimpleDateFormat("yyMMddHHmmss");
            gTime = sdf.format(new Date(mLocation.getTime()));
        } else {
            // Unlike the numeric getters, no previous value is kept: without a fix the result is
            // null.
            gTime = null;
        }
        Log.log(getClass(), "gTime: " + gTime);
        return gTime;
    }

    /**
     * 위도 정보를 제공한다.
     */
    public double getLatitude() {
        if (mLocation != null) {
            lat = mLocation.getLatitude();
        }
        return lat;
    }

    /**
     * 경도 정보를 제공한다.
     *
     * @Return longtitude
     */
    public double getLongitude() {
        if (mLocation != null) {
            lon = mLocation.getLongitude();
        }
        return lon;
    }

    /**
     * 시속정보를 제공한다.
     */
    public byte getSpeed() {
        if (mLocation != null) {
            Log.log(getClass(), "getSpeed: " + mLocation.getSpeed() * 3.6);
            // Location speed is in metres per second; times 3.6 gives km/h, and the cast drops the
            // fraction, e.g. 12.5 m/s gives 45.0, and 8.3 m/s gives 29.88, stored as 29.
            speed = (byte) (mLocation.getSpeed() * 3.6);
        }
        return speed;
    }

    /**
     * 진행 방향(bearing) 정보를 제공한다.
     */
    public short getDegree() {
        if (mLocation != null) {
            // Bearing in degrees is truncated to a whole number, e.g. 359.7 becomes 359.
            degree = (short) mLocation.getBearing();
        }
        return degree;
    }

    /**
     * GPS 사용 가능 여부를 체크한다.
     *
     * @return true, false
     */
    public boolean isGPSEnabled() {
        // If locationManager is null, the last cached flag is returned unchanged; isNetworkEnabled
        // follows the same rule.
        if (locationManager != null) {
            isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        }
        return isGPSEnabled;
    }

    /**
     * 네트워크 위치 사용 가능 여부를 체크한다.
     *
     * @return true, false
     */
    public boolean isNetworkEnabled() {
        if (locationManager != null) {
            isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        }
        return isNetworkEnabled;
    }

    /**
     * GPS 서비스, 네트워크 사용 여부 상태를 확인한다.
     *
     * @param mContext
     * @return boolean 값
     */
    public static boolean chkGpsService(Context mContext) {
        // Looks up its own LocationManager from the given context, so it needs no instance.
        // Returns true when at least one of the two providers is on.
        LocationManager locationManager = (LocationManager) mContext
                .getSystemService(Context.LOCATION_SERVICE);
        boolean isGpsService = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean isNetworkService =
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

        if ((isGpsService) || (isNetworkService)) {
            return true;
        } else {
            return false;
        }
    }
}
