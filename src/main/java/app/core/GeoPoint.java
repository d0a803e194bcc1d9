/*
 * Holds a longitude and latitude pair whose string form is the JsonSerializer output for this
 * object.
 */
package app.core;


public final class GeoPoint {
    private double longitude;
    private double latitude;

    public GeoPoint(double longitude, double latitude) {
        this.longitude = longitude;
        this.latitude = latitude;
    }

    @Override
    public final String toString() {
        return new JsonSerializer().serialize(this);
    }
}
