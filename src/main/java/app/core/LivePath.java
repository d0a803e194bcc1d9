/*
 * Path of the live-streaming service under the app server's base address (ServerHost), used to
 * point the live environment at it.
 */
package app.core;

public final class LivePath {
    private static final String PATH = "live/";

    private LivePath() {
    }

    public static String getPath() {
        return PATH;
    }
}
