/*
 * Static Gson helpers for JSON kept in message user data: a JSON object as a map of its fields,
 * a JSON array as a list of beans, and a JSON object as a bean. Empty or unparsable text gives an
 * empty map, an empty list or null.
 */
package app.core;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

public final class JsonUtils {
    private static final Gson GSON = new Gson();

    private JsonUtils() {
    }

    public static HashMap<String, Object> parseMap(String json) {
        if (json == null || json.trim().isEmpty()) {
            return new HashMap<>();
        }
        try {
            HashMap<String, Object> map = GSON.fromJson(json, new TypeToken<HashMap<String, Object>>() {
            }.getType());
            return map != null ? map : new HashMap<>();
        } catch (RuntimeException e) {
            return new HashMap<>();
        }
    }

    public static <T> ArrayList<T> parseList(Class<T> clazz, String json) {
        ArrayList<T> list = new ArrayList<>();
        if (json == null || json.trim().isEmpty()) {
            return list;
        }
        try {
            JsonArray array = JsonParser.parseString(json).getAsJsonArray();
            for (JsonElement element : array) {
                list.add(GSON.fromJson(element, clazz));
            }
        } catch (RuntimeException e) {
            list.clear();
        }
        return list;
    }

    public static <T> T fromJson(Class<T> clazz, String json) {
        if (json == null || json.trim().isEmpty()) {
            return null;
        }
        try {
            return GSON.fromJson(json, clazz);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
