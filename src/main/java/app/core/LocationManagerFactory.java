/*
 * Hands the location screens the location SDK's manager, set to report map (GCJ-02) coordinates
 * so that fixes line up with the map's own coordinates, and passes on the user's privacy consent
 * to SDK versions that ask for it (older ones have no such switch and need none).
 */
package app.core;

import android.content.Context;

import com.tencent.map.geolocation.TencentLocationManager;

public final class LocationManagerFactory {

    private LocationManagerFactory() {
    }

    /** Tells the location SDK that the user agreed to its privacy terms, where it asks for that. */
    public static void setUserAgreePrivacy(boolean agree) {
        try {
            TencentLocationManager.class.getMethod("setUserAgreePrivacy", boolean.class).invoke(null, agree);
        } catch (NoSuchMethodException e) {
            // This SDK version locates without a consent switch.
        } catch (ReflectiveOperationException e) {
            Logger6.logWarn("RongXin.LocationManagerFactory", "privacy consent not passed on: " + e);
        }
    }

    public static TencentLocationManager getInstance(Context context) {
        TencentLocationManager manager = TencentLocationManager.getInstance(context);
        manager.setCoordinateType(TencentLocationManager.COORDINATE_TYPE_GCJ02);
        return manager;
    }
}
