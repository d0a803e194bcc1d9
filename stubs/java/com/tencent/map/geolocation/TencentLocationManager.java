/*
 * Stand-in for the location SDK's manager (its native locator can't run here). Fixes come from
 * the platform LocationManager: the newest last-known location of any provider, which the host
 * (a test, a device emulator) sets. A registered listener gets one fix at once and then one every
 * request interval, on the looper it was registered on; address fields come from the platform
 * fix's extras ("name", "address", "province", "city", "district", "street"). Without location
 * permission the listener gets code 2, without any fix ERROR_NETWORK, as the SDK reports them.
 */
package com.tencent.map.geolocation;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

public final class TencentLocationManager {
    public static final int COORDINATE_TYPE_WGS84 = 0;
    public static final int COORDINATE_TYPE_GCJ02 = 1;

    private static TencentLocationManager instance;
    private static volatile boolean userAgreePrivacy;

    private final Context context;
    private final Map<TencentLocationListener, Runnable> updates = new HashMap<>();
    private int coordinateType = COORDINATE_TYPE_GCJ02;
    private TencentLocation lastLocation;

    private TencentLocationManager(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized TencentLocationManager getInstance(Context context) {
        if (context == null) {
            throw new NullPointerException("context is null");
        }
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // A new application (a restarted process) gets a new manager.
        if (instance == null || instance.context != app) {
            instance = new TencentLocationManager(context);
        }
        return instance;
    }

    public static void setUserAgreePrivacy(boolean agree) {
        userAgreePrivacy = agree;
    }

    public static boolean getUserAgreePrivacy() {
        return userAgreePrivacy;
    }

    public void setCoordinateType(int type) {
        coordinateType = type;
    }

    public int getCoordinateType() {
        return coordinateType;
    }

    public int requestLocationUpdates(TencentLocationRequest request, TencentLocationListener listener) {
        return requestLocationUpdates(request, listener, Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
    }

    /** Returns 0 when the listener was registered; 1 when the request or listener is missing. */
    public int requestLocationUpdates(final TencentLocationRequest request, final TencentLocationListener listener, Looper looper) {
        if (request == null || listener == null) {
            return 1;
        }
        removeUpdates(listener);
        final Handler handler = new Handler(looper);
        final long interval = Math.max(1000L, request.getInterval());
        Runnable tick = new Runnable() {
            @Override
            public void run() {
                if (updates.get(listener) != this) {
                    return;
                }
                deliver(listener);
                handler.postDelayed(this, interval);
            }
        };
        updates.put(listener, tick);
        handler.post(tick);
        return 0;
    }

    public int requestSingleFreshLocation(TencentLocationRequest request, final TencentLocationListener listener, Looper looper) {
        if (listener == null) {
            return 1;
        }
        new Handler(looper != null ? looper : Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                deliver(listener);
            }
        });
        return 0;
    }

    public void removeUpdates(TencentLocationListener listener) {
        updates.remove(listener);
    }

    public TencentLocation getLastKnownLocation() {
        return lastLocation;
    }

    void deliver(TencentLocationListener listener) {
        boolean granted = context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        if (!granted) {
            listener.onLocationChanged(new Fix(null), 2, "location permission denied");
            return;
        }
        Location newest = null;
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (lm != null) {
            for (String provider : lm.getAllProviders()) {
                Location l = lm.getLastKnownLocation(provider);
                if (l != null && (newest == null || l.getTime() > newest.getTime())) {
                    newest = l;
                }
            }
        }
        if (newest == null) {
            listener.onLocationChanged(new Fix(null), TencentLocation.ERROR_NETWORK, "no location fix");
            return;
        }
        lastLocation = new Fix(newest);
        listener.onLocationChanged(lastLocation, TencentLocation.ERROR_OK, "OK");
    }

    /** A fix copied from a platform location; empty when the locator had none. */
    static final class Fix implements TencentLocation {
        private final Location l;
        private final Bundle extras;

        Fix(Location l) {
            this.l = l;
            this.extras = l != null && l.getExtras() != null ? l.getExtras() : new Bundle();
        }

        private String extra(String key) {
            String v = extras.getString(key);
            return v == null ? "" : v;
        }

        @Override public String getProvider() { return l == null ? "" : (LocationManager.GPS_PROVIDER.equals(l.getProvider()) ? GPS_PROVIDER : NETWORK_PROVIDER); }
        @Override public double getLatitude() { return l == null ? 0 : l.getLatitude(); }
        @Override public double getLongitude() { return l == null ? 0 : l.getLongitude(); }
        @Override public double getAltitude() { return l == null ? 0 : l.getAltitude(); }
        @Override public float getAccuracy() { return l == null ? 0 : l.getAccuracy(); }
        @Override public String getName() { return extra("name"); }
        @Override public String getAddress() { return extra("address"); }
        @Override public String getNation() { return extra("nation"); }
        @Override public String getProvince() { return extra("province"); }
        @Override public String getCity() { return extra("city"); }
        @Override public String getDistrict() { return extra("district"); }
        @Override public String getTown() { return extra("town"); }
        @Override public String getVillage() { return extra("village"); }
        @Override public String getStreet() { return extra("street"); }
        @Override public String getStreetNo() { return extra("streetNo"); }
        @Override public float getBearing() { return l == null ? 0 : l.getBearing(); }
        @Override public float getSpeed() { return l == null ? 0 : l.getSpeed(); }
        @Override public long getTime() { return l == null ? 0 : l.getTime(); }
        @Override public long getElapsedRealtime() { return SystemClock.elapsedRealtime(); }
        @Override public String getCityCode() { return extra("cityCode"); }
        @Override public int getCoordinateType() { return COORDINATE_TYPE_GCJ02; }
        @Override public Bundle getExtra() { return extras; }

        @Override
        public String toString() {
            return "TencentLocation{" + getLatitude() + "," + getLongitude() + " " + getAddress() + "}";
        }
    }
}
