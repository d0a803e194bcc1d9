/*
 * Stand-in for a helper inside Tencent's location SDK (its shrunk package c.t.m.g; the SDK is not
 * served). a gives the great-circle distance in metres between two latitude/longitude points in
 * degrees, on a sphere of the earth's mean radius.
 */
package c.t.m.g;

public final class l {
    private static final double EARTH_RADIUS_M = 6371008.8D;

    private l() {
    }

    public static double a(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_RADIUS_M * Math.asin(Math.min(1.0D, Math.sqrt(h)));
    }
}
