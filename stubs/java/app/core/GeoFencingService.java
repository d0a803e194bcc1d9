/*
 * Stand-in of Xiaomi's MiPush SDK (push vendor, distributed as a download, not served), under the
 * name the app's copy has: the device's geofencing service (Xiaomi phones only) as the push client
 * calls it: a circular fence around a point, identified by id, in the given map provider's
 * coordinates.
 */
package app.core;

import android.os.RemoteException;

public interface GeoFencingService {
    void registerFenceListener(double latitude, double longitude, float radius, String fenceId, String coordinateProvider) throws RemoteException;
}
