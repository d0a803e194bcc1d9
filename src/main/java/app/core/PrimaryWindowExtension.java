/*
 * The device's window extension library (androidx.window.extensions, shipped by the device maker,
 * absent on most devices): getVersion reads the API version it reports, null when the library is
 * not on the device, and validate tells whether it hands out an implementation for the context.
 * WindowManagerHolder keeps it when its major version is supported; the callback it is given
 * receives the layout changes.
 */
package app.core;

import android.content.Context;

import androidx.window.core.Version;

import java.lang.reflect.Method;

public final class PrimaryWindowExtension implements ResultCallback17 {
    static final String PROVIDER = "androidx.window.extensions.ExtensionProvider";
    public static final Companion Companion = new Companion();

    private final Context context;
    private SharedState.Marker2 callback;

    public PrimaryWindowExtension(Context context) {
        this.context = context;
    }

    public boolean validate() {
        return implementationOf(PROVIDER, "getExtensionImpl", context) != null;
    }

    @Override
    public void onResult(SharedState.Marker2 callback) {
        this.callback = callback;
    }

    public static final class Companion {
        public Version getVersion() {
            return versionOf(PROVIDER);
        }
    }

    /** The version the vendor provider reports, or null when the provider class is missing. */
    static Version versionOf(String provider) {
        try {
            Method method = Class.forName(provider).getMethod("getApiVersion");
            String version = (String) method.invoke(null);
            return version == null || version.isEmpty() ? null : Version.Companion.parse(version);
        } catch (Throwable e) {
            return null;
        }
    }

    static Object implementationOf(String provider, String getter, Context context) {
        try {
            Method method = Class.forName(provider).getMethod(getter, Context.class);
            return method.invoke(null, context);
        } catch (Throwable e) {
            return null;
        }
    }
}
