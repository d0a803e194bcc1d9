/*
 * Tells whether a server push is a housekeeper (service assistant) notice: its msgContent, Base64
 * text of a JSON object, carries msgType "188", the type by which stored housekeeper messages are
 * recognised (RXMessage.isHouseKeeperMsg).
 */
package app.core;

import org.json.JSONException;
import org.json.JSONObject;

public final class HousekeeperChecker {
    public static final String HOUSEKEEPER_MSG_TYPE = "188";

    private HousekeeperChecker() {
    }

    public static boolean isHousekeeperJson(JSONObject push) {
        if (push == null) {
            return false;
        }
        String content = push.optString("msgContent");
        if (StringUtils2.isEmpty(content)) {
            return false;
        }
        String decoded;
        try {
            decoded = new String(Base64Util.decode(content));
        } catch (RuntimeException e) {
            decoded = content;
        }
        try {
            return HOUSEKEEPER_MSG_TYPE.equals(new JSONObject(decoded).optString("msgType"));
        } catch (JSONException e) {
            return false;
        }
    }
}
