/*
 * Runs the message-history search each time the search text changes. Empty text tells the
 * activity's handler (message 1) to show its default state. Otherwise the activity's result list
 * is rebuilt from two sources: text messages found by the store's text search, and file messages
 * whose name contains the keyword. The activity's handler then gets message 0. The activity's
 * list, cursor and handler are shared state, reached through its static accessors.
 */
package app.core;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.im.ECFileMessageBody;
import com.yuntongxun.ecsdk.im.ECTextMessageBody;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.im.dao.bean.RXMessage;
import com.yuntongxun.plugin.im.dao.bean.RXMessageDao;
import com.yuntongxun.plugin.im.ui.history.MessageHistoryActivity;

import java.util.ArrayList;

public final class MessageSearchWatcher implements TextWatcher {
    final MessageHistoryActivity historyActivity;

    public MessageSearchWatcher(MessageHistoryActivity historyActivity) {
        this.historyActivity = historyActivity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        String keyword = charSequence.toString();
        Logger6.logVerboseTagged(MessageHistoryActivity.getTag(), "[onSearchTextChange] keyword " + keyword);
        // Clearing the text also resets setIsTopShowAll(false) and returns before the list is
        // touched, so the previous results stay in the list.
        if (TextUtils.isEmpty(keyword)) {
            MessageHistoryActivity.getHandler(historyActivity).sendEmptyMessage(1);
            MessageHistoryActivity.getPullDownView(historyActivity).setIsTopShowAll(false);
            return;
        }
        LogHelper.logJoined("[startSearch] keyword ", keyword, MessageHistoryActivity.getTag());
        // The list is emptied before any query, so results never pile up across keystrokes.
        MessageHistoryActivity.getSearchResultList(historyActivity).clear();
        if (!StringUtils2.isEmpty(keyword)) {
            Conversation conversation = ConversationDbManager.getInstance().findBySessionId(MessageHistoryActivity.getTalker(historyActivity));
            MessageHistoryActivity activity = historyActivity;
            RXMessageManager store = RXMessageManager.getInstance();
            long noConversationId = 0L;
            // When no conversation matches the session id, both queries fall back to conversation
            // id 0.
            MessageHistoryActivity.setCursor(activity, store.searchTextMessages(conversation == null ? 0L : conversation.getId().longValue(), keyword));
            if (MessageHistoryActivity.getCursor(historyActivity) != null) {
                while (MessageHistoryActivity.getCursor(historyActivity).moveToNext()) {
                    RXMessage message = new RXMessage();
                    // Each column is looked up by name through getColumnIndex, so the mapping does
                    // not depend on the query's column order.
                    message.setId(MessageHistoryActivity.getCursor(historyActivity)
                            .getLong(MessageHistoryActivity.getCursor(historyActivity).getColumnIndex(RXMessageDao.Properties.Id.columnName)));
                    message.setMsgid(MessageHistoryActivity.getCursor(historyActivity)
                            .getString(MessageHistoryActivity.getCursor(historyActivity).getColumnIndex(RXMessageDao.Properties.MsgId.columnName)));
                    message.setMsgType(MessageHistoryActivity.getCursor(historyActivity)
                            .getInt(MessageHistoryActivity.getCursor(historyActivity).getColumnIndex(RXMessageDao.Properties.MsgType.columnName)));
                    message.setSid(MessageHistoryActivity.getCursor(historyActivity)
                            .getInt(MessageHistoryActivity.getCursor(historyActivity).getColumnIndex(RXMessageDao.Properties.Sid.columnName)));
                    message.setSender(MessageHistoryActivity.getCursor(historyActivity)
                            .getString(MessageHistoryActivity.getCursor(historyActivity).getColumnIndex(RXMessageDao.Properties.Sender.columnName)));
                    message.setReceiver(MessageHistoryActivity.getCursor(historyActivity)
                            .getString(MessageHistoryActivity.getCursor(historyActivity).getColumnIndex(RXMessageDao.Properties.Receiver.columnName)));
                    message.setText(MessageHistoryActivity.getCursor(historyActivity)
                            .getString(MessageHistoryActivity.getCursor(historyActivity).getColumnIndex(RXMessageDao.Properties.Text.columnName)));
                    message.setCreatedTime(MessageHistoryActivity.getCursor(historyActivity)
                            .getLong(MessageHistoryActivity.getCursor(historyActivity).getColumnIndex(RXMessageDao.Properties.CreatedTime.columnName)));
                    message.setServerTime(MessageHistoryActivity.getCursor(historyActivity)
                            .getLong(MessageHistoryActivity.getCursor(historyActivity).getColumnIndex(RXMessageDao.Properties.ServerTime.columnName)));
                    message.setUserData(MessageHistoryActivity.getCursor(historyActivity)
                            .getString(MessageHistoryActivity.getCursor(historyActivity).getColumnIndex(RXMessageDao.Properties.UserData.columnName)));
                    // A message counts as sent when AppMgr.getUserId() equals message.getSender(); every other row
                    // is marked as received.
                    if (AppMgr.getUserId().equals(message.getSender())) {
                        message.setDirection(ECMessage.Direction.SEND);
                    } else {
                        message.setDirection(ECMessage.Direction.RECEIVE);
                    }
                    // Search hits are given a success status and a text body built from
                    // message.getMessageText(), so the list can render them like delivered text messages.
                    message.setStatus(ECMessage.MessageStatus.SUCCESS);
                    message.setBody(new ECTextMessageBody(message.getMessageText()));
                    // Messages with user data that carry a group notice are left out of the results
                    if (!StringUtils2.isEmpty(message.getUserData()) && message.isGroupNoticeMsg()) {
                        continue;
                    }
                    MessageHistoryActivity.getSearchResultList(historyActivity).add(message);
                }
            }
            // File messages match on their file name
            ArrayList list = RXMessageManager.getInstance().queryFileMessages(conversation != null ? conversation.getId().longValue() : noConversationId);
            // The file query returns every file message of the conversation; the keyword filter is
            // applied here, as a case-sensitive substring test on the file name.
            if (!list.isEmpty()) {
                for (int index = 0; index < list.size(); index++) {
                    RXMessage fileMessage = (RXMessage) list.get(index);
                    if (((ECFileMessageBody) fileMessage.getBody()).getFileName().contains(keyword)) {
                        MessageHistoryActivity.getSearchResultList(historyActivity).add(fileMessage);
                    }
                }
            }
            // The cursor is closed only after both sources are read; it is the cursor stored
            // through B2 above.
            if (MessageHistoryActivity.getCursor(historyActivity) != null) {
                MessageHistoryActivity.getCursor(historyActivity).close();
            }
        }
        Logger6.logVerboseTagged(MessageHistoryActivity.getTag(),
                StringBuilderFactory.create("[startSearch] keyword ", keyword, " searchList ").append(MessageHistoryActivity.getSearchResultList(historyActivity).size())
                .toString());
        // The handler is told the results are ready only after the list is complete, and the count
        // is logged just before.
        MessageHistoryActivity.getHandler(historyActivity).sendEmptyMessage(0);
    }
}
