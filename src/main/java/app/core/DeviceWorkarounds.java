/*
 * Builds, once at class load, the list of device workarounds that apply to the current phone and
 * wraps it in workarounds.
 */
package app.core;

import android.os.Build;

import java.util.ArrayList;

public final class DeviceWorkarounds {
    public static final DatabaseHolder workarounds;

    static {
        // Stays empty on unmatched devices; every check compares Build values case-insensitively.
        ArrayList list = new ArrayList<>();
        if ("SAMSUNG".equalsIgnoreCase(Build.MANUFACTURER)) {
            String str = Build.DEVICE;
            if ("F2Q".equalsIgnoreCase(str) || "Q2Q".equalsIgnoreCase(str)) {
                list.add(new SamsungDeviceWorkaround());
            }
        }
        if ("XIAOMI".equalsIgnoreCase(Build.MANUFACTURER) && "M2101K7AG".equalsIgnoreCase(Build.MODEL)) {
            list.add(new XiaomiDeviceWorkaround());
        }
        workarounds = new DatabaseHolder(list);
    }
}
