/*
 * JSON helpers: static lookups on org.json objects for server replies (parse a body, read a
 * string or a nested object by key; anything absent or unparsable gives null), and a shared
 * instance that turns beans into JSON text and back with Gson.
 */
package app.core;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonHelper {

    private static final JsonHelper INSTANCE = new JsonHelper();

    private final Gson gson = new Gson();

    private JsonHelper() {
    }

    public static JsonHelper getInstance() {
        return INSTANCE;
    }

    /** The body as a JSON object, or null when it is null or not a JSON object. */
    public static JSONObject parseJson(String text) {
        if (text == null) {
            return null;
        }
        try {
            return new JSONObject(text);
        } catch (JSONException e) {
            return null;
        }
    }

    /** The value under key as a string, or null when the object is null or has no such value. */
    public static String getString(String key, JSONObject object) {
        if (object == null || object.isNull(key)) {
            return null;
        }
        return object.optString(key, null);
    }

    /** The object under key, or null when the object is null or the value is not an object. */
    public static JSONObject getJsonObject(String key, JSONObject object) {
        return object == null ? null : object.optJSONObject(key);
    }

    public String toJson(Object bean) {
        return this.gson.toJson(bean);
    }

    public <T> T fromJson(Class<T> type, String json) {
        return this.gson.fromJson(json, type);
    }
}
