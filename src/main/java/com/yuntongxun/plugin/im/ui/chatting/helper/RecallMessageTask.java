/*
 * Turns a stored message into a recall placeholder and then syncs the owning conversation. call
 * clears the to-do flag and sends text messages through recallMessageForTxt, which rewrites the
 * body and user data and saves the message. Every other type goes to
 * IMChattingHelper.handleRecallMessage. Afterwards call looks up the conversation by session id,
 * counts stored rows matching the message, may lower the unread count, and then updates the
 * message status. Failures in this unread sync are caught and ignored, so the recall itself stands
 * even if that step throws.
 */
package com.yuntongxun.plugin.im.ui.chatting.helper;

import org.greenrobot.greendao.query.WhereCondition;

import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.im.ECTextMessageBody;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.common.utils.UserData;
import com.yuntongxun.plugin.im.R;
import com.yuntongxun.plugin.im.dao.bean.RXMessage;
import com.yuntongxun.plugin.im.dao.bean.RXMessageDao;

import java.util.concurrent.Callable;

import org.greenrobot.greendao.AbstractDao;
import app.core.AppContextHolder;
import app.core.BackwardSupportUtil;
import app.core.Conversation;
import app.core.ConversationDbManager;
import app.core.ConversationDbTools;
import app.core.ImBindHelper;
import org.greenrobot.greendao.query.QueryBuilder;
import app.core.RXMessageManager;
import app.core.UserSettingManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 撤回消息任务
 */
public final class RecallMessageTask implements Callable<Object> {

    private final RXMessage message;
    private final IMChattingHelper helper;

    /**
     * When true, the original text is left out of the reedit payload, so only the @-member list
     * can go into it.
     */
    private final boolean isForceRevoke;//强制  撤回

    public RecallMessageTask(RXMessage message, IMChattingHelper helper, boolean isForceRevoke) {
        this.helper = helper;
        this.message = message;
        this.isForceRevoke = isForceRevoke;
    }

    @Override
    public Object call() throws Exception {
        // Cleared before either path saves, so the saved placeholder carries "0" as its to-do
        // flag.
        message.setIsToDoListMsg("0");
        final ECMessage.Type type = message.getType();
        if (type == ECMessage.Type.TXT) {
            recallMessageForTxt(message,isForceRevoke);
        } else {
            IMChattingHelper.handleRecallMessage(message, true);
        }
        // 同步会话未读数
        RXMessageManager manager = RXMessageManager.getInstance();
        try {
            Conversation conversation = ConversationDbManager.getInstance().findBySessionId(message.getSession());
            if (conversation != null && conversation.getId() > 0L) {
                // The query matches rows with the same created time, a Sid equal to the
                // conversation id, and a State equal to the message type's ordinal. The type is
                // read after the text path has reset it to TXT.
                WhereCondition timeCondition = RXMessageDao.Properties.CreatedTime.eq(message.getCreatedTime());
                WhereCondition stateCondition = RXMessageDao.Properties.State.eq(message.getType().ordinal());
                WhereCondition sidCondition = RXMessageDao.Properties.Sid.eq(conversation.getId());
                if (manager.getDao2() != null) {
                    AbstractDao dao = manager.getDao2();
                    QueryBuilder<RXMessage> builder = dao.queryBuilder();
                    builder.where(timeCondition, stateCondition, sidCondition);
                    int size = builder.list().size();
                    int unreadCount = conversation.getUnreadCount();
                    // The decrement happens only when the matching row count does not exceed the
                    // unread count. For example, one matching row and unread 3 gives 2, while
                    // unread 0 stays 0 rather than going negative.
                    if (size <= unreadCount) {
                        conversation.setUnreadCount(unreadCount > 0 ? unreadCount - 1 : 0);
                        ConversationDbManager.getInstance().update(conversation);
                        ConversationDbTools.Companion.getInstance().updateConversation(conversation);
                    }
                    // Runs whether or not the count changed, but only when the conversation exists
                    // with a positive id and the DAO is available.
                    manager.updateMessageDetail(message, true);
                }
            }
        } catch (Exception e) {
            //ignore exception
        }
        return null;
    }

    private void recallMessageForTxt(RXMessage message,boolean isForceRevoke) {
        if (message == null) {
            return;
        }
        // Type and status are forced so the placeholder is stored as a successfully sent text
        // item.
        message.setType(ECMessage.Type.TXT);
        message.setStatus(ECMessage.MessageStatus.SUCCESS);
        ECTextMessageBody body = (ECTextMessageBody) message.getBody();

        JSONObject reedit = new JSONObject();
        try {
            // When sMsgType in the user data equals "30", reedit stays empty, so an empty JSON
            // object is written for re_edit.
            boolean noRecall = UserData.getInstance().getValue(message.getUserData(),"sMsgType").equals("30");
            if(!noRecall){
            if(!isForceRevoke) {
                reedit.put("reedit",body.getMessage());
            }
            // The @-mentioned members are kept even for forced recalls and are joined with commas.
            // For example, ["u1","u2"] becomes "u1,u2" once the trailing comma is cut.
            String[] toChange = body.getAtMembers();
                    if(toChange != null && toChange.length>0) {
                    StringBuffer buffer = new StringBuffer();
                    for (String s : toChange) {
                        buffer.append(s + ",");
                    }
                    String id = buffer.substring(0, buffer.length() - 1);
                    reedit.put("at",id);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        
        UserData data = UserData.getInstance();
         // The current user's own recalls and other people's recalls get different placeholder
         // text, and only the own branch stores re_edit.
         boolean isSelf = message.getSender().equals(AppMgr.getUserId());
         if(isSelf){
             ECTextMessageBody textBody = new ECTextMessageBody(AppContextHolder.getLocalizedContext().getString(R.string.ytx_recall_message));
             message.setBody(textBody);
             
             // The new user data starts from the shared UserData instance's build output rather
             // than from message.getUserData(). It then gets the group notice and a readInfo set
             // to the current user.
             UserData notice = UserData.parse(data.build());
             notice.put("GROUP_NOTICE",message.getSession());
             notice.put("readInfo", AppMgr.getUserId());
             notice.put("re_edit",reedit.toString());
             message.setUserData(notice.build());
         }else{
             // In a group the sender is named by their group display name, otherwise by nickname.
             // That name fills the other-recall string.
             String nickName = BackwardSupportUtil.isGroupId(message.getSession()) ? ImBindHelper.getGroupDisplayName(AppContextHolder.getContext(), message.getSession(),message.getSender()) : ImBindHelper.getNickName(AppContextHolder.getContext(), message.getSender());
            ECTextMessageBody otherBody = new ECTextMessageBody(AppContextHolder.getLocalizedContext().getString(R.string.ytx_other_recall_message,nickName));
            message.setBody(otherBody);
             UserData notice = UserData.parse(data.build());
             notice.put("GROUP_NOTICE",message.getSession());
             notice.put("readInfo", AppMgr.getUserId());
             message.setUserData(notice.build());
         }
        // The session is unpinned and the message is saved with the "update" flag, after the body
        // and user data have been replaced.
        UserSettingManager.getInstance().unstickUser(message.getSession());
        RXMessageManager.getInstance().saveMessage(message, true, "update");
    }
        
}
