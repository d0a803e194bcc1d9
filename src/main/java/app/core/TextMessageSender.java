/*
 * Builds a text message for one session, with the given @-members and optional extra data, and
 * hands it to IMChattingHelper to send; group sends first get the localized private-message push
 * text and are retargeted to the session as private messages (IMChattingHelper.retargetMessage).
 */
package app.core;

import android.content.Context;

import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.im.ECTextMessageBody;
import com.yuntongxun.plugin.common.R;
import com.yuntongxun.plugin.im.dao.bean.RXMessage;
import com.yuntongxun.plugin.im.ui.chatting.helper.IMChattingHelper;

public class TextMessageSender implements MessageSender {

    @Override
    public final void sendTextMessage(CharSequence content, String sessionId, boolean fromGroup, boolean syncDeviceInfo, String[] members, String userData) {
        // Null content returns at once, so nothing is built or sent and the caller gets no signal.
        if (content == null) {
            return;
        }

        RXMessage mMessage = new RXMessage();
        mMessage.setType(ECMessage.Type.TXT);
        mMessage.setReceiver(sessionId);
        mMessage.setSession(sessionId);
        ECTextMessageBody msgBody = new ECTextMessageBody(content.toString());
        msgBody.setAtMembers(members);
        // 设置文本消息
        mMessage.setBody(msgBody);
        // When syncDeviceInfo is true, the FileTransferHelper content wins and userData is not
        // used at all.
        if (syncDeviceInfo) {
            mMessage.setUserData(FileTransferHelper.getInstance().buildSyncDeviceContent());
        } else if (!userData.isEmpty()) {
            mMessage.setUserData(userData);
        }

        //发送消息
        try {
            if (fromGroup) {

                Context context = AppContextHolder.getLocalizedContext();
                mMessage.setApsAlert(context.getString(R.string.app_receive_private_msg));
                IMChattingHelper.retargetMessage(mMessage, sessionId);
            }

            // 发送文本消息
            IMChattingHelper.getInstance().sendRXMessage(mMessage, true, true);
        } catch (Exception e) {
            // Any failure while building or sending is only printed; the caller is never told.
            e.printStackTrace();
        }
    }
}
