package app.core;

/**
 * A geographic point (latitude, longitude)
 *
 */
public class GeoPoint2 extends SizeCalculatorHolder {
    // Latitude
    public double lat;
    // Longitude
    public double _long;
}
