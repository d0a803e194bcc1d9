/*
 * Scheme of the addresses built for the app's file server (uploads and downloads go to the first
 * file server the login handed out, over plain HTTP like the other file-server addresses).
 */
package app.core;

public final class UrlHelper {
    private static final String PROTOCOL = "http://";

    private UrlHelper() {
    }

    public static String getProtocol() {
        return PROTOCOL;
    }
}
