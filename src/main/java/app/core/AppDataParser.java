/*
 * Reads the live-broadcast player addresses out of a conference's auto-live info. The info is a
 * JSON object whose "playerUrls" (or "playUrl"/"url") holds the address(es); text that is not such
 * a JSON object is taken as the address itself.
 */
package app.core;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AppDataParser {

    private AppDataParser() {
    }

    public static String parseLiveUrl(String autoLiveUrlInfo) {
        if (autoLiveUrlInfo == null || autoLiveUrlInfo.isEmpty()) {
            return null;
        }
        String text = autoLiveUrlInfo.trim();
        if (!text.startsWith("{")) {
            return text;
        }
        try {
            JSONObject object = new JSONObject(text);
            for (String key : new String[]{"playerUrls", "playUrl", "url"}) {
                if (!object.has(key)) {
                    continue;
                }
                Object value = object.get(key);
                if (value instanceof JSONArray) {
                    JSONArray array = (JSONArray) value;
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < array.length(); i++) {
                        if (sb.length() > 0) {
                            sb.append(',');
                        }
                        sb.append(array.getString(i));
                    }
                    return sb.toString();
                }
                return String.valueOf(value);
            }
            return null;
        } catch (JSONException e) {
            return text;
        }
    }
}
