/*
 * Holder for a city name, an address and two coordinates kept as strings. All are set once in the
 * constructor, and only the city name is readable.
 */
package app.core;

public final class LocationInfo3 {

    private String cityName;
    private String address;
    private String longitude;
    private String latitude;

    public LocationInfo3(String cityName, String address, String longitude, String latitude) {
        this.cityName = cityName;
        this.address = address;
        this.longitude = longitude;
        this.latitude = latitude;
    }

    public final String getCityName() {
        return this.cityName;
    }
}
