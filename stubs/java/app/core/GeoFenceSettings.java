/*
 * Stand-in of Xiaomi's MiPush SDK (push vendor, distributed as a download, not served), under the
 * name the app's copy has: whether geofencing may run. isEnabled is the push service's geofence
 * switch, which this build's absent service never turns on (preference "mipush_geo_fence_enabled",
 * false unless set); isPermitted needs the fine location permission.
 */
package app.core;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;

public final class GeoFenceSettings {
    private GeoFenceSettings() {
    }

    public static boolean isEnabled(Context context) {
        return context != null && PreferenceManager.getDefaultSharedPreferences(context).getBoolean("mipush_geo_fence_enabled", false);
    }

    public static boolean isPermitted(Context context) {
        return context != null && context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }
}
