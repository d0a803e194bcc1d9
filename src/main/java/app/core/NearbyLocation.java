/*
 * Holds one nearby place for a map layer: id, title, address and coordinates, plus a flag for
 * whether the user picked it.
 */
package app.core;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

/**
 * 图层Item信息
 */

public class NearbyLocation {

    public String id;

    public String title;

    public String address;

    public LatLng location;

    //标记是否选择
    public boolean choice = false;

    @Override
    public final String toString() {
        // The label reads NearByLocation, unlike the class name; the location is printed through
        // LatLng's own toString.
        final StringBuffer sb = new StringBuffer("NearByLocation{");
        sb.append("id='").append(id).append('\'');
        sb.append(", title='").append(title).append('\'');
        sb.append(", address='").append(address).append('\'');
        sb.append(", location=").append(location);
        sb.append(", choice=").append(choice);
        sb.append('}');
        return sb.toString();
    }
}
