/*
 * Builds outgoing conference-share text messages. confShareMessage creates a sent TXT ECMessage
 * addressed to one account. Its visible body is only the localized share text, while the
 * conference details travel as a JSON string in the message's user data, built by
 * prepareConfShareUserData. Callers get the shared instance through getInstance and call
 * confShareMessage once per recipient. The helper holds no other state.
 */
package com.yuntongxun.rongxin.lite.ui.confshare;

import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.im.ECTextMessageBody;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.R;

import app.core.AppContextHolder;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfShareDataPrepareHelper {
    private static ConfShareDataPrepareHelper instance;

    /**
     * Creates the instance on the first call and returns that same object on later calls.
     */
    public static ConfShareDataPrepareHelper getInstance() {
        if (instance == null) {
            synchronized (ConfShareDataPrepareHelper.class) {
                instance = new ConfShareDataPrepareHelper();
            }
        }
        return instance;
    }

    private String prepareConfShareUserData(String confId, String confName, int status, String time,
                                            String password, String hostAccount, String hostName, String sMsgType) {
        // Starts empty, so a JSONException leaves an empty user-data string instead of
        // propagating, and the message is still built with it.
        String userData = "";
        try {
            JSONObject object = new JSONObject();
            object.put("confId", confId);
            object.put("confName", confName);
            object.put("time", time);
            object.put("password", password);
            object.put("hostAccount", hostAccount);
            object.put("hostName", hostName);
            // status is stored as a JSON number and the other fields as strings. A null string
            // argument leaves its key out, because JSONObject.put with a null value removes the
            // mapping.
            object.put("status", status);
            object.put("sMsgType", "35");
            userData = object.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return userData;
    }

    public ECMessage confShareMessage(String account, String confId, String confName, int status,
                                      String time, String password, String hostAccount, String hostName, String sMsgType) {
        ECMessage msg = ECMessage.createECMessage(ECMessage.Type.TXT);
        // Session id and recipient are both the target account, so the session and the recipient
        // always match.
        msg.setSessionId(account);
        msg.setTo(account);
        msg.setFrom(AppMgr.getUserId());
        msg.setDirection(ECMessage.Direction.SEND);
        msg.setUserData(prepareConfShareUserData(confId, confName, status, time, password, hostAccount, hostName, sMsgType));
        // The body carries only the generic share text, so a receiver has to read the user data to
        // get the conference details.
        ECTextMessageBody body = new ECTextMessageBody(AppContextHolder.getLocalizedContext().getString(R.string.app_share_txt));
        body.setIsSyncMsg(true);
        body.setIsSave(true);
        body.setIsHint(true);
        msg.setBody(body);
        return msg;
    }

    public interface OnReturnIdsCallback {
        void returnIds(String... platformId);
    }
}
