/*
 * One position of a location share, as sent to the share room and read back from its status
 * messages: latitude and longitude, serialized to JSON as "lat" and "lon".
 */
package app.core;

public class LocationPoint {
    public double lat;
    public double lon;

    @Override
    public String toString() {
        return "LocationPoint{lat=" + lat + ", lon=" + lon + '}';
    }
}
