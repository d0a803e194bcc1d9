/*
 * Hands the location screens the location SDK's manager, set to report map (GCJ-02) coordinates
 * so that fixes line up with the map's own coordinates.
 */
package app.core;

import android.content.Context;

import com.tencent.map.geolocation.TencentLocationManager;

public final class LocationManagerFactory {

    private LocationManagerFactory() {
    }

    public static TencentLocationManager getInstance(Context context) {
        TencentLocationManager manager = TencentLocationManager.getInstance(context);
        manager.setCoordinateType(TencentLocationManager.COORDINATE_TYPE_GCJ02);
        return manager;
    }
}
