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
        Logger6.logVerboseTagged(MessageHistoryActivity.C2(), "[onSearchTextChange] keyword " + keyword);
        // Clearing the text also resets setIsTopShowAll(false) and returns before the list is
        // touched, so the previous results stay in the list.
        if (TextUtils.isEmpty(keyword)) {
            MessageHistoryActivity.p2(historyActivity).sendEmptyMessage(1);
            MessageHistoryActivity.v2(historyActivity).setIsTopShowAll(false);
            return;
        }
        LogHelper.logJoined("[startSearch] keyword ", keyword, MessageHistoryActivity.C2());
        // The list is emptied before any query, so results never pile up across keystrokes.
        MessageHistoryActivity.x2(historyActivity).clear();
        if (!SupportChecks.isEmpty(keyword)) {
            ConversationRecord conversation = ConversationStore.getInstance().findBySessionId(MessageHistoryActivity.z2(historyActivity));
            MessageHistoryActivity activity = historyActivity;
            MessageStore store = MessageStore.getInstance();
            long noConversationId = 0L;
            // When no conversation matches the session id, both queries fall back to conversation
            // id 0.
            MessageHistoryActivity.B2(activity, store.searchTextMessages(conversation == null ? 0L : conversation.getId().longValue(), keyword));
            if (MessageHistoryActivity.t2(historyActivity) != null) {
                while (MessageHistoryActivity.t2(historyActivity).moveToNext()) {
                    RXMessage message = new RXMessage();
                    // Each column is looked up by name through getColumnIndex, so the mapping does
                    // not depend on the query's column order.
                    message.V0(MessageHistoryActivity.t2(historyActivity)
                            .getLong(MessageHistoryActivity.t2(historyActivity).getColumnIndex(RXMessageDao.Properties.Id.columnName)));
                    message.Z0(MessageHistoryActivity.t2(historyActivity)
                            .getString(MessageHistoryActivity.t2(historyActivity).getColumnIndex(RXMessageDao.Properties.MsgId.columnName)));
                    message.b1(MessageHistoryActivity.t2(historyActivity)
                            .getInt(MessageHistoryActivity.t2(historyActivity).getColumnIndex(RXMessageDao.Properties.MsgType.columnName)));
                    message.h1(MessageHistoryActivity.t2(historyActivity)
                            .getInt(MessageHistoryActivity.t2(historyActivity).getColumnIndex(RXMessageDao.Properties.Sid.columnName)));
                    message.U0(MessageHistoryActivity.t2(historyActivity)
                            .getString(MessageHistoryActivity.t2(historyActivity).getColumnIndex(RXMessageDao.Properties.Sender.columnName)));
                    message.j1(MessageHistoryActivity.t2(historyActivity)
                            .getString(MessageHistoryActivity.t2(historyActivity).getColumnIndex(RXMessageDao.Properties.Receiver.columnName)));
                    message.i1(MessageHistoryActivity.t2(historyActivity)
                            .getString(MessageHistoryActivity.t2(historyActivity).getColumnIndex(RXMessageDao.Properties.Text.columnName)));
                    message.R0(MessageHistoryActivity.t2(historyActivity)
                            .getLong(MessageHistoryActivity.t2(historyActivity).getColumnIndex(RXMessageDao.Properties.CreatedTime.columnName)));
                    message.a1(MessageHistoryActivity.t2(historyActivity)
                            .getLong(MessageHistoryActivity.t2(historyActivity).getColumnIndex(RXMessageDao.Properties.ServerTime.columnName)));
                    message.k1(MessageHistoryActivity.t2(historyActivity)
                            .getString(MessageHistoryActivity.t2(historyActivity).getColumnIndex(RXMessageDao.Properties.UserData.columnName)));
                    // A message counts as sent when AppMgr.w() equals message.z(); every other row
                    // is marked as received.
                    if (AppMgr.w().equals(message.z())) {
                        message.o(ECMessage.Direction.SEND);
                    } else {
                        message.o(ECMessage.Direction.RECEIVE);
                    }
                    // Search hits are given a success status and a text body built from
                    // message.Z(), so the list can render them like delivered text messages.
                    message.p(ECMessage.MessageStatus.SUCCESS);
                    message.n(new ECTextMessageBody(message.Z()));
                    // Messages with user data that carry a group notice are left out of the results
                    if (!StringChecks.isEmpty(message.b0()) && message.q0()) {
                        continue;
                    }
                    MessageHistoryActivity.x2(historyActivity).add(message);
                }
            }
            // File messages match on their file name
            ArrayList list = MessageStore.getInstance().queryFileMessages(conversation != null ? conversation.getId().longValue() : noConversationId);
            // The file query returns every file message of the conversation; the keyword filter is
            // applied here, as a case-sensitive substring test on the file name.
            if (!list.isEmpty()) {
                for (int index = 0; index < list.size(); index++) {
                    com.yuntongxun.plugin.im.dao.bean.a fileMessage = (RXMessage) list.get(index);
                    if (((ECFileMessageBody) fileMessage.c()).getFileName().contains(keyword)) {
                        MessageHistoryActivity.x2(historyActivity).add(fileMessage);
                    }
                }
            }
            // The cursor is closed only after both sources are read; it is the cursor stored
            // through B2 above.
            MessageHistoryActivity.t2(historyActivity).close();
        }
        Logger6.logVerboseTagged(MessageHistoryActivity.C2(),
                StringBuilderFactory.create("[startSearch] keyword ", keyword, " searchList ").append(MessageHistoryActivity.x2(historyActivity).size())
                .toString());
        // The handler is told the results are ready only after the list is complete, and the count
        // is logged just before.
        MessageHistoryActivity.p2(historyActivity).sendEmptyMessage(0);
    }
}
