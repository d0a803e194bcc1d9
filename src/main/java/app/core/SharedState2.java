/*
 * Static fields shared across the app; the flag is volatile.
 */
package app.core;

public final class SharedState2 {
    public static volatile boolean initialized;
    public static ProxyCacheFile sharedDialog;
}
