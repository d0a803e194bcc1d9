/*
 * Holds a place's city, address and coordinates as strings; only the city name can be read back.
 */
package app.core;

public final class LocationInfo2 {
    private String address;
    private String cityName;
    private String longitude;
    private String latitude;
    /**
     * The arguments come in the order city, address, longitude, latitude.
     */
    public LocationInfo2(String cityName, String address, String longitude, String latitude){
        this.cityName = cityName;
        this.address = address;
        this.longitude = longitude;
        this.latitude = latitude;
    }

    public final String getCityName() {
        return this.cityName;
    }
}
