/*
 * Stand-in for the location SDK's global options: the key, whether it may load its native
 * library (it has none here) and whether its core log is written.
 */
package com.tencent.map.geolocation;

public final class TencentLocationManagerOptions {
    public static boolean startCoreLog;
    private static boolean loadLibraryEnabled = true;
    private static String key;

    public static void setLoadLibraryEnabled(boolean enabled) {
        loadLibraryEnabled = enabled;
    }

    public static boolean isLoadLibraryEnabled() {
        return loadLibraryEnabled;
    }

    public static boolean setKey(String k) {
        if (k == null || k.isEmpty()) {
            return false;
        }
        key = k;
        return true;
    }

    public static String getKey() {
        return key;
    }
}
