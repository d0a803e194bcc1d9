/*
 * Tells which vendor system the phone runs (EMUI, MIUI, FLYME, VIVO, OPPO, ...), from the
 * vendor's build properties, so screens can show the vendor's own steps for keeping the app
 * alive and pick the vendor's push channel. The answer is worked out once.
 */
package app.core;

import android.os.Build;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public final class RomUtils {
    public static final String ROM_MIUI = "MIUI";
    public static final String ROM_EMUI = "EMUI";
    public static final String ROM_FLYME = "FLYME";
    public static final String ROM_OPPO = "OPPO";
    public static final String ROM_VIVO = "VIVO";
    public static final String ROM_SMARTISAN = "SMARTISAN";

    private static String sName;

    private RomUtils() {
    }

    /** Whether the vendor system is the named one (one of the ROM_ names). */
    public static boolean isRom(String rom) {
        return rom != null && rom.equals(getName());
    }

    /** The vendor system's name, or the build's manufacturer in upper case for others. */
    public static synchronized String getName() {
        if (sName != null) {
            return sName;
        }
        if (!TextUtils.isEmpty(getProp("ro.miui.ui.version.name"))) {
            sName = ROM_MIUI;
        } else if (!TextUtils.isEmpty(getProp("ro.build.version.emui"))) {
            sName = ROM_EMUI;
        } else if (!TextUtils.isEmpty(getProp("ro.build.version.opporom"))) {
            sName = ROM_OPPO;
        } else if (!TextUtils.isEmpty(getProp("ro.vivo.os.version"))) {
            sName = ROM_VIVO;
        } else if (!TextUtils.isEmpty(getProp("ro.smartisan.version"))) {
            sName = ROM_SMARTISAN;
        } else if (Build.DISPLAY != null && Build.DISPLAY.toUpperCase().contains(ROM_FLYME)) {
            sName = ROM_FLYME;
        } else {
            sName = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toUpperCase();
        }
        return sName;
    }

    /** A system property through getprop, or null when it is unset or cannot be read. */
    private static String getProp(String name) {
        BufferedReader reader = null;
        try {
            Process process = Runtime.getRuntime().exec("getprop " + name);
            reader = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
            String line = reader.readLine();
            return line == null ? null : line.trim();
        } catch (Exception e) {
            return null;
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception ignored) {
                }
            }
        }
    }
}
