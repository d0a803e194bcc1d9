/*
 * Android version helpers. On API 30 and above, the static initializer queries SDK extension
 * versions for R, S, Tiramisu and ad services and discards the results. isAtLeastCodename compares
 * preview codenames.
 */
package app.core;

import android.os.Build;
import android.os.ext.SdkExtensions;

import java.util.Locale;

/**
 * Android 版本工具类
 */
public final class VersionUtils {
    public static final int BASE_VERSION = 0;

    static {
        int i = Build.VERSION.SDK_INT;
        VersionUtils.SdkExtensionsHelper sdkExtensionsHelper = VersionUtils.SdkExtensionsHelper.INSTANCE;
        // SdkExtensions only exists from API 30, so every query is guarded to avoid calling it on
        // older devices.
        if (i >= 30) {
            sdkExtensionsHelper.getExtensionVersion(30);
        }
        if (i >= 30) {
            sdkExtensionsHelper.getExtensionVersion(31);
        }
        if (i >= 30) {
            sdkExtensionsHelper.getExtensionVersion(33);
        }
        if (i >= 30) {
            sdkExtensionsHelper.getExtensionVersion(1000000);
        }
    }

    public static final boolean isAtLeastCodename(String str) {
        String str2 = Build.VERSION.CODENAME;
        // Release builds report "REL", so they never count as at least any preview codename.
        if ("REL".equals(str2)) {
            return false;
        }
        // Locale.ROOT keeps upper-casing independent of the device locale. For example, without it
        // a Turkish locale would change the case of "i".
        Locale locale = Locale.ROOT;
        String upperCase = str2.toUpperCase(locale);
        String upperCase2 = str.toUpperCase(locale);
        // The comparison is lexicographic. For example, "UPSIDEDOWNCAKE" compared with "TIRAMISU"
        // is positive, so it returns true. str must not be null.
        if (upperCase.compareTo(upperCase2) >= 0) {
            return true;
        }
        return false;
    }

    public static final class SdkExtensionsHelper {
        public static final VersionUtils.SdkExtensionsHelper INSTANCE = new VersionUtils.SdkExtensionsHelper();

        /**
         * This passes straight to SdkExtensions, so callers must be on API 30 or above.
         */
        public final int getExtensionVersion(int i) {
            return SdkExtensions.getExtensionVersion(i);
        }
    }
}
