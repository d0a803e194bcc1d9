/*
 * Process-wide mutable statics holding an initialization flag and a shared UrlProvider.
 */
package app.core;

public final class AppGlobals {
    public static boolean initialized;
    public static UrlProvider instance;
}
