/*
 * Constants for the kinds of call an input may start. TYPE_ALL stands for every kind at once; the
 * input checks read it before they look at what was typed. canUseCamera tells screens that want
 * the camera whether it is free (a call or meeting may hold it); showCameraBusyTip says so to the
 * user.
 */
package app.core;

import android.content.Context;
import android.hardware.Camera;
import android.widget.Toast;

public final class CallTypes {

    /** Every call kind: voice, video and phone together. */
    public static final int TYPE_ALL = 0;

    private CallTypes() {
    }

    /**
     * Whether the number is a mobile number (11 digits starting with 1, after dropping spaces,
     * dashes and a +86 / 0086 prefix) rather than a landline.
     */
    public static boolean isMobileNumber(String number) {
        if (number == null) {
            return false;
        }
        String digits = number.replaceAll("[\\s-]", "");
        if (digits.startsWith("+86")) {
            digits = digits.substring(3);
        } else if (digits.startsWith("0086")) {
            digits = digits.substring(4);
        }
        return digits.matches("1[3-9]\\d{9}");
    }

    /** Whether the text is neither null nor empty. */
    public static boolean isNotEmpty(String text) {
        return text != null && !text.isEmpty();
    }

    /**
     * Opens the camera and sets its own parameters back on it; when either fails, something else
     * (a video call, a meeting) holds it. The camera is released again at once.
     */
    @SuppressWarnings("deprecation")
    public static boolean canUseCamera() {
        boolean canUse = true;
        Camera camera = null;
        try {
            camera = Camera.open();
            Camera.Parameters parameters = camera.getParameters();
            camera.setParameters(parameters);
        } catch (Exception e) {
            canUse = false;
        }
        if (camera != null) {
            camera.release();
        }
        return canUse;
    }

    public static void showCameraBusyTip(Context context) {
        Toast.makeText(context, com.yuntongxun.plugin.common.R.string.camera_busy_tip, Toast.LENGTH_SHORT).show();
    }

    /**
     * Whether a favorite's domain (JSON with the message's "userData") is a call record, userData
     * sMsgType "18"; such favorites are not listed. A domain that is not JSON is no call record.
     */
    public static boolean isCallType(String domain) {
        if (domain == null || !domain.contains("sMsgType")) {
            return false;
        }
        try {
            String userData = new org.json.JSONObject(domain).optString("userData");
            return MiscUtils.checkUserDataValue(com.yuntongxun.plugin.common.common.utils.UserData.getInstance(),
                    userData, "sMsgType", "18");
        } catch (org.json.JSONException e) {
            return false;
        }
    }
}
