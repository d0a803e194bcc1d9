/*
 * Reads Android's Build.VERSION.SDK_INT by reflection inside a nested holder, so the lookup runs
 * once, when SdkIntHolder is first touched. sdkInt stays null off Android or when the value is not
 * a positive Integer.
 */
package app.core;

import java.lang.reflect.Field;

public final class SdkVersionHolder extends SuppressAwareStrategy {

    public static final class SdkIntHolder {
        public static final Integer sdkInt;

        static {
            Integer ver = null;
            try {
                Field field = Class.forName("android.os.Build$VERSION").getField("SDK_INT");
                Object version = field.get(null);
                if (version instanceof Integer) {
                    ver = (Integer) version;
                }
            } catch (Throwable ignore) {
                // not running on Android or not readable: version stays unknown
            }
            if (ver != null && ver > 0) {
                sdkInt = ver;
            } else {
                sdkInt = null;
            }
        }
    }
}
