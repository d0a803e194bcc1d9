/*
 * The device's older window extension library (androidx.window.sidecar, shipped by the device
 * maker, absent on most devices), probed by WindowManagerHolder when PrimaryWindowExtension is
 * not usable: getVersion reads the API version it reports, null when it is not on the device, and
 * validate tells whether it hands out an implementation for the context.
 */
package app.core;

import android.content.Context;

import androidx.window.core.Version;

public final class FallbackWindowExtension implements ResultCallback17 {
    static final String PROVIDER = "androidx.window.sidecar.SidecarProvider";
    public static final Companion Companion = new Companion();

    private final Context context;
    private SharedState.Marker2 callback;

    public FallbackWindowExtension(Context context) {
        this.context = context;
    }

    public boolean validate() {
        return PrimaryWindowExtension.implementationOf(PROVIDER, "getSidecarImpl", context) != null;
    }

    @Override
    public void onResult(SharedState.Marker2 callback) {
        this.callback = callback;
    }

    public static final class Companion {
        public Version getVersion() {
            return PrimaryWindowExtension.versionOf(PROVIDER);
        }
    }
}
