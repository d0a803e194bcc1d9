/*
 * Applies a received to-do command (sMsgType 45, sent by IMChattingHelper.sendToDoListMessage
 * from this account's other device or the peer): its user data lists message ids ("msgid", a
 * JSON array in a string) and the flag ("isToDoListMsg", "1" marks them as to-do, "0" clears
 * them). Each listed message stored here takes the flag and is saved with notification, so open
 * chat and to-do lists redraw. Runs on the main thread; unreadable user data changes nothing.
 */
package app.core;

import com.yuntongxun.plugin.im.dao.bean.RXMessage;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MessageRunnable implements Runnable {
    final MessageFilter filter;
    final RXMessage message;

    public MessageRunnable(MessageFilter filter, RXMessage message) {
        this.filter = filter;
        this.message = message;
    }

    @Override
    public void run() {
        try {
            JSONObject data = new JSONObject(message.getUserData());
            String flag = data.optString("isToDoListMsg", "0");
            JSONArray ids = new JSONArray(data.optString("msgid", "[]"));
            RXMessageManager manager = RXMessageManager.getInstance();
            for (int i = 0; i < ids.length(); i++) {
                RXMessage stored = manager.findByMsgId(ids.optString(i));
                if (stored != null) {
                    stored.setIsToDoListMsg(flag);
                    manager.updateMessageDetail(stored, true);
                }
            }
        } catch (Exception e) {
            Logger6.logDebugTagged("MessageRunnable", "to-do command not applied: " + e.getMessage());
        }
    }
}
