/*
 * Stand-in for the RTK positioning engine of the Tencent location SDK (not served). It keeps the
 * configuration values handed to it (navigation data, NTRIP corrections, positions, measurements)
 * by key, and a started/stopped state; it computes no positions and opens no connection.
 */
package com.tencent.tencentmap.lbssdk.officialservice;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class TencentRtkJni {
    private static final Map<String, byte[]> CONFIG = new HashMap<>();
    private static boolean logging;
    private static boolean running;

    private TencentRtkJni() {
    }

    /** Stores a copy of the value under the key (UTF-8 bytes); a null value removes the key. */
    public static synchronized void setGlobalConfigStringValue(byte[] key, byte[] value) {
        String k = new String(key, StandardCharsets.UTF_8);
        if (value == null) {
            CONFIG.remove(k);
        } else {
            CONFIG.put(k, value.clone());
        }
    }

    /** The value last stored under the key, or null. */
    public static synchronized byte[] getGlobalConfigStringValue(String key) {
        byte[] v = CONFIG.get(key);
        return v == null ? null : v.clone();
    }

    public static synchronized void startLog(boolean enabled) {
        logging = enabled;
    }

    /**
     * Starts the engine for the account and device; 1 when started, 0 when a required value is
     * missing. The server address and port are only recorded.
     */
    public static synchronized int startRtk(String key, String password, String deviceType, String deviceId,
                                            int interval, int mode, int flag, String serverUrl, int port, String format) {
        if (key == null || key.isEmpty() || password == null || password.isEmpty() || deviceId == null
                || deviceId.isEmpty()) {
            return 0;
        }
        CONFIG.put("server", (serverUrl + ":" + port + "/" + format).getBytes(StandardCharsets.UTF_8));
        running = true;
        return 1;
    }

    public static synchronized void stopRtk() {
        running = false;
    }

    public static synchronized boolean isRunning() {
        return running;
    }
}
