/*
 * Describes a push registration event and turns it into a JSON string with fixed messageType and
 * eventID values.
 */
package app.core;

import android.text.TextUtils;

import org.json.JSONObject;

public final class PushRegisterEvent {
    /**
     * Stamps eventTime with the current wall-clock milliseconds; the int constructor leaves it at
     * 0.
     */
    public PushRegisterEvent() {
        eventTime = System.currentTimeMillis();
    }

    /**
     * 应用包名
     */
    public String appPackage;

    /**
     * 事件时间
     */
    public long eventTime;

    public final String toJson() {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.putOpt("messageType", 4096);
            jsonObject.putOpt("eventID", "push_register");
            // putOpt skips a null value, so an unset appPackage is absent from the output.
            jsonObject.putOpt("appPackage", appPackage);
            jsonObject.putOpt("eventTime", eventTime);
            if (!TextUtils.isEmpty(null))
                jsonObject.putOpt("globalID", null);
            if (!TextUtils.isEmpty(null))
                jsonObject.putOpt("taskID", null);
            if (!TextUtils.isEmpty(null))
                jsonObject.putOpt("property", null);

        } catch (Exception e) {
            // The error is logged, and whatever was put so far is still returned.
            CommonUtils3.logError(e.getLocalizedMessage());
        }
        return jsonObject.toString();
    }

    public PushRegisterEvent(int i) {
    }
}
