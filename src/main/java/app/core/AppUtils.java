/*
 * Process-wide holders of the mail client: the host Application (kept under two names that
 * callers read), the service class that the login broadcast starts and the activity that mail
 * pushes open. The host sets them when it starts the mail client; readers treat null as "not
 * started yet". Also two argument checks.
 */
package app.core;

import android.app.Application;

public final class AppUtils {
    public static Application application;
    public static Application app;
    public static Class<?> targetClass;
    public static Class<?> fallbackClass;

    private AppUtils() {
    }

    /**
     * Keeps the application under both names.
     */
    public static void init(Application application) {
        AppUtils.application = application;
        AppUtils.app = application;
    }

    public static <T> T checkNotNullWithMessage(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    public static void checkArgument(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }
}
