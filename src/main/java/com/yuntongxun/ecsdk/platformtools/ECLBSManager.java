/*
 * One location fix for the device report: start hands the listener the last known location of
 * the system's providers (network, then GPS) when the app may read it, or else the location cache
 * that the core set (-1000 values mean none). removeListener stops further answers.
 */
package com.yuntongxun.ecsdk.platformtools;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import com.yuntongxun.ecsdk.core.debug.ECLogger;

public class ECLBSManager {

    private static final String TAG = ECLogger.getLogger(ECLBSManager.class);

    public interface OnLocationGotListener {
        void onLocationGot(float latitude, float longitude, int precision, int addrType,
                           String country, String city, boolean result);
    }

    private static float sLatitude = -1000.0f;
    private static float sLongitude = -1000.0f;
    private static int sPrecision = -1000;
    private static int sAddrType = 1;

    private final Context mContext;
    private OnLocationGotListener mListener;

    public ECLBSManager(Context context, OnLocationGotListener listener) {
        mContext = context;
        mListener = listener;
    }

    /** The location to report while no fix is known. */
    public static synchronized void setLocationCache(float latitude, float longitude, int precision, int addrType) {
        sLatitude = latitude;
        sLongitude = longitude;
        sPrecision = precision;
        sAddrType = addrType;
    }

    public void start() {
        OnLocationGotListener listener = mListener;
        if (listener == null) {
            return;
        }
        Location location = lastKnown();
        if (location != null) {
            setLocationCache((float) location.getLatitude(), (float) location.getLongitude(),
                    (int) location.getAccuracy(), 0);
            listener.onLocationGot((float) location.getLatitude(), (float) location.getLongitude(),
                    (int) location.getAccuracy(), 0, "", "", true);
            return;
        }
        synchronized (ECLBSManager.class) {
            boolean known = sLatitude != -1000.0f && sLongitude != -1000.0f;
            listener.onLocationGot(sLatitude, sLongitude, sPrecision, sAddrType, "", "", known);
        }
    }

    public void removeListener() {
        mListener = null;
    }

    private Location lastKnown() {
        if (mContext == null
                || mContext.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        LocationManager manager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return null;
        }
        try {
            Location location = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            if (location == null) {
                location = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            }
            return location;
        } catch (RuntimeException e) {
            ECLogger.e(TAG, "no location: " + e.getMessage());
            return null;
        }
    }
}
