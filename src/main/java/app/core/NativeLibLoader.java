/*
 * Loads the native transcoder library at most once; the synchronized flag check turns repeat calls
 * into no-ops.
 */
package app.core;

public final class NativeLibLoader {
    public static boolean loaded;

    public static synchronized void loadLibrary() {
        if (!loaded) {
            NativeLoader.loadLibrary("native-imagetranscoder");
            loaded = true;
        }
    }
}
