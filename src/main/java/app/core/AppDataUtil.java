/*
 * Reads a meeting's app data, the JSON text that ConferenceService.buildUserData writes into it:
 * parseConfType gives its "confType" ("SafeConf" for a safe meeting, "LiveConf" for a live one),
 * or "" when the text is empty, not JSON or has no type.
 */
package app.core;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class AppDataUtil {

    private AppDataUtil() {
    }

    public static String parseConfType(String appData) {
        if (TextUtils.isEmpty(appData)) {
            return "";
        }
        try {
            return new JSONObject(appData).optString("confType", "");
        } catch (JSONException e) {
            return "";
        }
    }
}
