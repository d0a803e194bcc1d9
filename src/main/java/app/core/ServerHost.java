/*
 * Address of the app's own server (http://ip[:port]/ as AppConfig builds it after login), which
 * the built-in web apps such as the H5 live room are served under.
 */
package app.core;

public final class ServerHost {

    private ServerHost() {
    }

    public static String getBaseUrl() {
        return AppConfig.BASE_URL;
    }
}
