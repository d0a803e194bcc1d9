/*
 * Handles group QR codes and login codes found by the scanner: joining a group from its QR code
 * (the code's JSON, the group id and how the user came to it), checking a group's join code, and
 * confirming a desktop log-in.
 */
package app.core;

import android.content.Context;

public interface GroupQRListener {
    void onQRCodeListener(Context context, String qrCode, String groupId, int type);

    void onQRCodeCheckListener(Context context, String groupId, String verifyCode);

    void onQRCodeLoginListener(Context context, String cloudToken, String result, String deviceToken);
}
