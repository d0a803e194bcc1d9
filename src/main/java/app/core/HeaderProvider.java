/*
 * Builds the header map sent with each request from stored preferences plus a generated request
 * id, and logs a copy of the headers.
 */
package app.core;

import java.util.HashMap;

public final class HeaderProvider {

    public static HeaderProvider instance;

    /**
     * A lazily created singleton; the second null check inside the lock stops two racing threads
     * from each creating an instance.
     */
    public static HeaderProvider getInstance() {
        if (instance == null) {
            synchronized (HeaderProvider.class) {
                if (instance == null) {
                    instance = new HeaderProvider();
                }
            }

        }
        return instance;
    }

    public static HashMap buildHeaders() {
        HashMap headers = new HashMap();
        // getInstance() is called only for its effect and its result is discarded before the
        // static preferences field is read. A preference that was never stored puts a null value
        // into the map.
        ConfigManager.getInstance();
        headers.put("x-auth-token", ConfigManager.preferences.getString("SHARED_KEY_LM_TOKEN", null));
        ConfigManager.getInstance();
        headers.put("device-id", ConfigManager.preferences.getString("SHARED_KEY_DEVICE_ID", null));
        headers.put("version", "android_rp_3.1.2");
        // four-digit random suffix appended to the current time
        int cons = (int) (Math.random() * ((9999 - 1000) + 1)) + 1000;
        headers.put("request-id", String.valueOf(System.currentTimeMillis()) + cons);
        // Only the copy loses the auth token, so the token is kept out of the log while the
        // returned map still carries it.
        HashMap loggedHeaders = new HashMap(headers);
        loggedHeaders.remove("x-auth-token");
        MainExecutor.log("header_info", loggedHeaders.toString());
        return headers;
    }

}
