/*
 * Holds a list of places; statusCode has no getter.
 */
package app.core;

import java.util.List;

public class PlacesResponse {

    private List<CityInfo> places;

    private String statusCode;

    public final List<CityInfo> getPlaces() {
        return places;
    }
}
