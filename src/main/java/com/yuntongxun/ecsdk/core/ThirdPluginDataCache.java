/*
 * Process-wide values that the engine hands over for the third-party plugins and for later
 * requests: the red-packet token and its timestamp (from the login answer or event 544), whether
 * the red packet is open to this account, the desk agent id, meeting addresses and the like.
 * String values and boolean flags are kept apart. buildRedData gives the red-packet values as the
 * JSON that the client asks for through the dispatcher.
 */
package com.yuntongxun.ecsdk.core;

import com.yuntongxun.ecsdk.core.debug.ECLogger;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

public class ThirdPluginDataCache {

    private static final String TAG = ECLogger.getLogger(ThirdPluginDataCache.class);

    /** How long a red-packet token is used after the time the engine stamped on it. */
    private static final long RED_PACKET_TOKEN_LIFE = 24L * 60 * 60 * 1000;

    private static final ConcurrentHashMap<String, String> sValues = new ConcurrentHashMap<>();
    private static final ConcurrentHashMap<String, Boolean> sBValues = new ConcurrentHashMap<>();

    /** A null value removes the key. */
    public static void putValue(String key, String value) {
        if (key == null) {
            return;
        }
        if (value == null) {
            sValues.remove(key);
        } else {
            sValues.put(key, value);
        }
    }

    public static String getValue(String key) {
        return key == null ? null : sValues.get(key);
    }

    public static void putBValue(String key, boolean value) {
        if (key != null) {
            sBValues.put(key, value);
        }
    }

    public static Boolean getBValue(String key) {
        return key == null ? null : sBValues.get(key);
    }

    /**
     * The answer of a red-packet token request (a JSON object): each of its fields is kept as a
     * value, and a token in it opens the red packet.
     */
    public static void setResult(String result) {
        if (result == null || result.trim().isEmpty()) {
            return;
        }
        try {
            JSONObject json = new JSONObject(result);
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                putValue(key, json.optString(key));
            }
            if (json.has("redPacketToken")) {
                putBValue("hasRedPacket", true);
            }
        } catch (JSONException e) {
            ECLogger.e(TAG, "red packet result is no JSON: " + result);
        }
    }

    /**
     * Whether a new red-packet token is needed at time now (ms): there is none, it carries no
     * usable timestamp, or its life has passed.
     */
    public static boolean isExpire(long now) {
        if (getValue("redPacketToken") == null) {
            return true;
        }
        String stamp = getValue("timestamp");
        if (stamp == null) {
            return true;
        }
        try {
            long time = Long.parseLong(stamp.trim());
            if (time < 100000000000L) {
                time *= 1000;    // seconds
            }
            return now - time >= RED_PACKET_TOKEN_LIFE;
        } catch (NumberFormatException e) {
            return true;
        }
    }

    /** The red-packet values as JSON: token, timestamp and whether the red packet is open. */
    public static String buildRedData() {
        JSONObject json = new JSONObject();
        try {
            json.put("redPacketToken", nullAsNil(getValue("redPacketToken")));
            json.put("timestamp", nullAsNil(getValue("timestamp")));
            Boolean has = getBValue("hasRedPacket");
            json.put("hasRedPacket", has != null && has);
        } catch (JSONException e) {
            ECLogger.e(TAG, "buildRedData " + e.getMessage());
        }
        return json.toString();
    }

    public static void clear() {
        sValues.clear();
        sBValues.clear();
    }

    private static String nullAsNil(String s) {
        return s == null ? "" : s;
    }
}
