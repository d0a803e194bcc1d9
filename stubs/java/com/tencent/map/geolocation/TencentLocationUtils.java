/*
 * Stand-in for the location SDK's helpers: where a fix came from and distances between fixes.
 */
package com.tencent.map.geolocation;

import android.location.Location;

public final class TencentLocationUtils {

    private TencentLocationUtils() {
    }

    public static boolean isFromGps(TencentLocation location) {
        return location != null && TencentLocation.GPS_PROVIDER.equals(location.getProvider());
    }

    public static boolean isFromNetwork(TencentLocation location) {
        return location != null && TencentLocation.NETWORK_PROVIDER.equals(location.getProvider());
    }

    public static double distanceBetween(double lat1, double lng1, double lat2, double lng2) {
        float[] d = new float[1];
        Location.distanceBetween(lat1, lng1, lat2, lng2, d);
        return d[0];
    }

    public static double distanceBetween(TencentLocation a, TencentLocation b) {
        return distanceBetween(a.getLatitude(), a.getLongitude(), b.getLatitude(), b.getLongitude());
    }
}
