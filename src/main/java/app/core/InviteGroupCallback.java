/*
 * Handles the server reply to a group invite sent from InviteGroupDialogActivity. An empty body or
 * a non-200 code only toasts the server message, when there is one, and closes the dialog. On
 * success it toasts the message. If a schedule message was given, it also lowers the
 * schedule-helper conversation's unread count, sets the read flag of the matching stored message
 * to 0, and removes the schedule entry. Every successful reply then broadcasts a calendar refresh
 * and closes the dialog.
 */
package app.core;

import org.greenrobot.greendao.query.WhereCondition;

import android.text.TextUtils;

import com.brivatia.sunlogin.entity.EntityUtils;
import com.yuntongxun.plugin.im.dao.bean.RXMessage;
import com.yuntongxun.plugin.im.dao.bean.RXMessageDao;
import com.yuntongxun.plugin.im.housekeeper.bean.ScheduleMsgDomain;
import com.yuntongxun.plugin.im.housekeeper.ui.InviteGroupDialogActivity;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class InviteGroupCallback implements Callback<ApiResponse4> {

    final InviteGroupDialogActivity dialogActivity;
    final ScheduleMsgDomain scheduleMsgDomain;

    public InviteGroupCallback(InviteGroupDialogActivity dialogActivity, ScheduleMsgDomain scheduleMsgDomain) {
        this.dialogActivity = dialogActivity;
        this.scheduleMsgDomain = scheduleMsgDomain;
    }

    @Override
    public final void onFailure(Call call, Throwable th) {
    }

    @Override
    public final void onResponse(Call<ApiResponse4> call, Response<ApiResponse4> response) {
        ApiResponse4 body = response.body();
        // A null body and any code other than 200 both take this early-exit path.
        if (body == null || body.code != 200) {
            if (body != null) {
                ToastUtil.showSuccess(body.msg);
            }
            dialogActivity.finish();
            return;
        }
        ToastUtil.showSuccess(body.msg);
        InviteGroupDialogActivity inviteActivity = dialogActivity;
        ScheduleMsgDomain scheduleMsgDomain = this.scheduleMsgDomain;
        String str2 = InviteGroupDialogActivity.MSG_HELP_DIALOG;
        inviteActivity.getClass();
        if (scheduleMsgDomain != null) {
            String sessionId = "ScheduleHelper_Session_Id";
            // The unread decrement and the session-change broadcast happen only if the
            // schedule-helper conversation already exists.
            Conversation conversation = ConversationDbManager.getInstance().findBySessionId(sessionId);
            if (conversation != null) {
                conversation.setUnreadCount(conversation.getUnreadCount() - 1);
                ConversationDbManager.getInstance().updateAndNotify(conversation);
                ConversationDbTools.Companion.getInstance().updateConversation(conversation);
                AppContextHolder.sendLocalActionByName("com.yuntonxun.ecdemo.ACTION_SESSION_CHANGE");
            }
            RXMessageManager instance = RXMessageManager.getInstance();
            String msgId = scheduleMsgDomain.getMsgId();
            instance.getClass();
            // 112 serves both as the Integer for the MsgTypeEx match and as the int that is folded
            // into the UserData text pattern.
            Integer num4 = Integer.valueOf("112");
            int num = num4;
            RXMessage message = null;
            if (!TextUtils.isEmpty(msgId)) {
                org.greenrobot.greendao.Property property = RXMessageDao.Properties.MsgId;
                String str3 = "\"sMsgType\":\"";
                String str4 = "\"";
                String msgTypeText = EntityUtils.concatIntString(num, str3, str4);
                String str5 = " LIKE ?";
                WhereCondition eq2 = property.eq(msgId);
                WhereCondition eq3 = RXMessageDao.Properties.MsgTypeEx.eq(num4);
                org.greenrobot.greendao.Property userData = RXMessageDao.Properties.UserData;
                String likePattern = "%" + msgTypeText + "%";
                userData.getClass();
                // The query matches three conditions: the schedule message id, MsgTypeEx equal to
                // 112, and a UserData LIKE match on the sMsgType text wrapped in % wildcards.
                ArrayList matches = instance.loadWhereAll(eq2, eq3, new WhereCondition.PropertyCondition(userData, str5, likePattern));
                // Only the first match is used. An empty msgId or an empty result leaves message
                // null and skips the update.
                if (matches != null && matches.size() > 0) {
                    message = (RXMessage) matches.get(0);
                }
            }
            if (message != null) {
                message.setIsRead(0);
                instance.updateMessageDetail(message, true);
            }
            // The schedule entry is removed whether or not a stored message was found.
            ScheduleMsgManager.getInstance().remove(scheduleMsgDomain);
        }
        AppContextHolder.sendLocalActionByName("com.yuntongxun.rongxin.calendar.ACTION_CALENDAR_REFRESH");
        dialogActivity.finish();
    }
}
