/*
 * Opens a notification record's url when its row is tapped in the housekeeper list. Before that,
 * if the matching message's isRead is not 0, it sets isRead to 0, saves the message and refreshes
 * the adapter. In that case it also lowers the unread count of the chamberlain conversation by
 * one, never below zero, then stores that conversation and notifies listeners of the update.
 */
package app.core;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.yuntongxun.plugin.im.dao.bean.RXMessage;
import com.yuntongxun.plugin.im.manager.ImChatManager;

public final class ChatListItemClickListener implements AdapterView.OnItemClickListener {
    final HousekeeperFragment fragment;

    public ChatListItemClickListener(HousekeeperFragment smallAssistantFragment) {
        fragment = smallAssistantFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int stamp, long l) {
        ListView listview = HousekeeperFragment.getListView(fragment);
        int index = listview.getHeaderViewsCount();
        if (stamp < index) {
            return;
        }
        // The tapped position counts header rows, so they are subtracted to index the adapter. For
        // example, with 1 header, position 3 is adapter item 2. Taps on headers have already
        // returned above.
        int turnbag = stamp - index;
        if (HousekeeperFragment.getAdapter(fragment) == null) {
            return;
        }
        NotificationRecord record = null;
        if (HousekeeperFragment.getAdapter(fragment).getItem(turnbag) != null) {
            record = (NotificationRecord) HousekeeperFragment.getAdapter(fragment).getItem(turnbag);
        }

        if (record == null) {
            return;
        }

        String msgId = record.getMsgId();
        RXMessage rxMessage = RXMessageManager.getInstance().findByMsgId(msgId);
        if (rxMessage.getIsRead() != 0){
            rxMessage.setIsRead(0);
            RXMessageManager.getInstance().updateMessageDetail(rxMessage, false);
            HousekeeperFragment.getAdapter(fragment).refreshData();

            String assistant = "chamberlain";
            Conversation conversation = ConversationDbManager.getInstance().findBySessionId(assistant);
            if (null != conversation) {
                int unreadCnt = conversation.getUnreadCount() - 1;
                // Clamped so that a count already at 0 stays at 0 instead of going to -1.
                if (unreadCnt < 0) {
                    unreadCnt = 0;
                }
                conversation.setUnreadCount(unreadCnt);
                ConversationDbManager.getInstance().updateAndNotify(conversation);
                ConversationDbTools.Companion
                        .getInstance()
                        .updateConversation(conversation);
            }
        }

        // The UI opens with the record's url whether or not the message flag was changed above.
        String url = record.getUrl();

        ImChatManager.getInstance().showHouseKeeperUI(fragment.getActivity(), url);
    }


}
