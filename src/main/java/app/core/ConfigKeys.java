/*
 * Static helpers for reading configuration and push payloads: JSON parsing that answers null
 * instead of throwing, lookups that tolerate a null object, quiet closing of streams and SHA-256
 * hashing of a text as lower-case hex.
 */
package app.core;

import java.io.Closeable;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConfigKeys {

    /** Set once logging is set up; CommonUtils writes log lines only while it is set. */
    public static volatile Object logger;

    /** Set once event tracking is set up; CommonUtils.reportEvent drops events while it is null. */
    public static volatile Object tracker;

    /**
     * Reports a failure of the logging itself on the error stream, with the throwable's trace.
     */
    public static void logError(String msg, Throwable t) {
        System.err.println(msg);
        if (t != null) {
            t.printStackTrace();
        }
    }

    private ConfigKeys() {
    }

    /**
     * Parses the text as a JSON object; null, empty or malformed text gives null.
     */
    public static JSONObject parseJson(String text) {
        if (text == null || text.isEmpty()) {
            return null;
        }
        try {
            return new JSONObject(text);
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Same as parseJson.
     */
    public static JSONObject toJson(String text) {
        return parseJson(text);
    }

    /**
     * The string under key, or null when the object is null or has no such key.
     */
    public static String getString(String key, JSONObject json) {
        if (json == null || key == null || !json.has(key) || json.isNull(key)) {
            return null;
        }
        return json.optString(key, null);
    }

    /**
     * The string under key, or "" when the object is null or has no such key.
     */
    public static String optString(String key, JSONObject json) {
        if (json == null || key == null) {
            return "";
        }
        return json.optString(key, "");
    }

    /**
     * The object under key, or null when the object is null or the value is not an object.
     */
    public static JSONObject getJsonObject(String key, JSONObject json) {
        if (json == null || key == null) {
            return null;
        }
        return json.optJSONObject(key);
    }

    /**
     * Closes the stream, ignoring null and any IOException.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }

    /**
     * SHA-256 of the UTF-8 bytes as 64 lower-case hex digits; null stays null.
     */
    public static String sha256(String text) {
        if (text == null) {
            return null;
        }
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
