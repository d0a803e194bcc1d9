/*
 * JSON conversion of the app's beans, over Gson: toJson (also serialize) writes an object,
 * fromJson (also parse) reads one back by class or by a generic type from ConfBaseListener. Both
 * argument orders of fromJson that the callers use are accepted.
 */
package app.core;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

public class JsonSerializer {
    private final Gson gson;

    public JsonSerializer() {
        this.gson = new Gson();
    }

    public String toJson(Object value) {
        return gson.toJson(value);
    }

    public String serialize(Object value) {
        return toJson(value);
    }

    public <T> T fromJson(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }

    public <T> T fromJson(String json, Type type) {
        return gson.fromJson(json, type);
    }

    public <T> T fromJson(JsonElement json, Class<T> type) {
        return gson.fromJson(json, type);
    }

    public <T> T fromJson(Class<T> type, String json) {
        return gson.fromJson(json, type);
    }

    public <T> T parse(Class<T> type, String json) {
        return gson.fromJson(json, type);
    }

    public <T> T deserialize(Class<T> type, String json) {
        return gson.fromJson(json, type);
    }
}
