/*
 * Builds and sends card messages. Each is a text message whose body is the preview text and whose
 * user data is a JSON object describing either a contact card or an official-account card.
 * sendPersonCardMsg passes its arguments to prepareCardMessage, which chooses the card kind from
 * pn_name, and hands the result to IMChattingHelper to send and store. The single shared instance
 * is kept in a static field and created lazily by getInstance.
 */
package com.yuntongxun.rongxin.lite.ui.personcard;

import android.text.TextUtils;

import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.im.ECTextMessageBody;
import com.yuntongxun.plugin.greendao3.helper.RXEmployee;
import com.yuntongxun.plugin.im.ui.chatting.helper.IMChattingHelper;

import app.core.EmployeeDbManager;

import org.json.JSONException;
import org.json.JSONObject;

public class CardDataPrepareHelper {
    private static CardDataPrepareHelper instance;

    /**
     * Short form for a contact card: the null pn_name makes prepareCardMessage take the personal
     * branch.
     */
    public void sendPersonCardMsg(String sessionId, String conversationId, String recipient) {
        sendPersonCardMsg(sessionId, conversationId, recipient, null, null);
    }

    public void sendPersonCardMsg(String sessionId, String conversationId, String recipient, String pn_name, String pn_photourl) {
        ECMessage message = prepareCardMessage(sessionId, conversationId, recipient, pn_name, pn_photourl);
        IMChattingHelper.getInstance().sendMessageAndInsert(message);
    }

    public static CardDataPrepareHelper getInstance() {
        if (instance == null) {
            synchronized (CardDataPrepareHelper.class) {
                instance = new CardDataPrepareHelper();
            }
        }
        return instance;

    }

    public ECMessage prepareCardMessage(String sessionId, String conversationId, String recipient, String pn_name, String pn_photourl) {
        ECMessage message = ECMessage.createECMessage(ECMessage.Type.TXT);
        message.setSessionId(sessionId);
        // The session id is also the destination, so the message goes to the conversation it is
        // filed under.
        message.setTo(sessionId);
        // When pn_name is null or empty, the message is a contact card and recipient is looked up
        // as an employee account. Otherwise recipient is written as the pn_id of an official
        // account.
        boolean isPersonCard = TextUtils.isEmpty(pn_name);
        if (isPersonCard) {
            RXEmployee employee = EmployeeDbManager.getInstance().getEmployeeCached(recipient);
            message.setUserData(preparePersonalCardUserData(employee));
        } else {
            message.setUserData(prepareOfficialCardUserData(recipient, pn_name, pn_photourl));
        }

        // conversationId becomes the visible text of the message. Callers in this package pass the
        // card preview string here, not an id.
        ECTextMessageBody body = new ECTextMessageBody(conversationId);
        message.setBody(body);
        return message;
    }

    public String prepareOfficialCardUserData(String recipient, String pn_name, String pn_photourl) {
        String userData;
        try {
            JSONObject json = new JSONObject();
            // Both builders write the same sMsgType value. They differ only in type, 2 here and 1
            // for a contact card, which is how the two kinds are told apart in the user data.
            json.put("sMsgType", "13");
            json.put("pn_id", recipient);
            json.put("pn_name", pn_name);
            json.put("pn_photourl", pn_photourl);
            json.put("type", "2");
            userData = json.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            userData = "";
        }
        return userData;
    }

    public String preparePersonalCardUserData(RXEmployee employee) {
        String userData;
        try {
            JSONObject json = new JSONObject();
            json.put("sMsgType", "13");
            json.put("account", employee.getAccount());
            json.put("type", "1");
            userData = json.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            userData = "";
        }
        return userData;
    }
}
