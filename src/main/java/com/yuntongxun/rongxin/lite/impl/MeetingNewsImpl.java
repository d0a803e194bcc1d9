/*
 * Turns meeting notifications into text messages in the fixed "rx5" session and keeps that
 * session's unread count matched to the meeting database. getContent picks a localized string from
 * the notification's type, action and status fields. onMeetingNotification stores the resulting
 * message and then refreshes the conversation record in both the in-memory manager and the
 * conversation database. onUpdateMeetingNewsUnReadCount repeats only that refresh. One lazily
 * created shared instance serves all three listener roles, and opening a meeting's detail screen
 * is handed to ConferenceManager.
 */
package com.yuntongxun.rongxin.lite.impl;

import android.content.Context;

import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.im.ECTextMessageBody;
import com.yuntongxun.plugin.common.R;
import com.yuntongxun.plugin.im.dao.bean.RXMessage;

import app.core.AppContextHolder;
import app.core.ConferenceManager;
import app.core.ConversationDbTools;
import app.core.ConversationDbManager;
import app.core.Conversation;
import app.core.DbManager;
import app.core.MeetingListenerHolder;
import app.core.MeetingNewsCallback;
import app.core.MeetingNewsInfo;
import app.core.MeetingNewsListener;
import app.core.MeetingNewsObserver;
import app.core.RXMessageManager;
import app.core.StringUtils2;

public class MeetingNewsImpl implements MeetingNewsListener, MeetingNewsCallback, MeetingNewsObserver {

    private static MeetingNewsImpl instance;

    public MeetingNewsImpl() {
    }

    /**
     * Double-checked lazy creation: the second null test inside the lock stops two threads that
     * both saw null from each building an instance.
     */
    public static MeetingNewsImpl getInstance() {
        if (instance == null) {
            synchronized (MeetingNewsImpl.class) {
                if (instance == null) {
                    instance = new MeetingNewsImpl();
                }
            }
        }
        return instance;
    }

    /**
     * Returns the empty string when no case matches, as for an unlisted notify type, or type 6
     * with an action type other than 158 to 161. The caller then stores a message with an empty
     * body.
     */
    private String getContent(MeetingNewsInfo meetingNewsInfo){
        String message = "";
        switch (meetingNewsInfo.getType()){
            case 0:
                message = AppContextHolder.getContext().getString(R.string.ytx_conference_news_start_time, meetingNewsInfo.getConfName(), meetingNewsInfo.getStartTime());
                break;
            case 1:
                message = AppContextHolder.getContext().getString(R.string.ytx_conference_news_issue, meetingNewsInfo.getConfName());
                break;
            case 2:
                // Only the exact pair of action type 60 and status 1 picks the "over" string from
                // the meeting news resources. For example, type 2 with action 60 and status 0
                // falls to the cancel string.
                if(meetingNewsInfo.getConfAction() == 60 && meetingNewsInfo.getConfState() == 1){
                    message = AppContextHolder.getContext().getString(com.yuntongxun.plugin.meeting.news.R.string.ytx_conference_news_over, meetingNewsInfo.getConfName());
                }else {
                    message = AppContextHolder.getContext().getString(R.string.ytx_conference_news_cancel, meetingNewsInfo.getConfName());
                }
                break;
            case 3:
                message = AppContextHolder.getContext().getString(R.string.ytx_conference_news_invite, meetingNewsInfo.getCreatorName(), meetingNewsInfo.getConfName(), meetingNewsInfo.getStartTime());
                break;
            case 11:
                message = AppContextHolder.getContext().getString(R.string.ytx_conference_live_notification_new);
                break;
            case 6:
                switch(meetingNewsInfo.getConfAction()){
                    case 158:
                        message = AppContextHolder.getContext().getString(R.string.meeting_room_update_success);
                        break;
                    case 159:
                        message = AppContextHolder.getContext().getString(R.string.meeting_room_cancel_success);
                        break;
                    case 160:
                        message = AppContextHolder.getContext().getString(R.string.meeting_room_forbidden_success);
                        break;
                    case 161:
                        message = AppContextHolder.getContext().getString(R.string.meeting_room_book_success);
                        break;
                }
                break;
        }
        return message;
    }

    @Override
    public void onMeetingNotification(MeetingNewsInfo meetingNewsInfo) {
        if (meetingNewsInfo != null) {
            RXMessage rxMessage = new RXMessage();
            rxMessage.setType(ECMessage.Type.TXT);
            rxMessage.setSession("rx5");
            rxMessage.setSender("rx5");
            // An empty meeting name switches to the generic app meeting text instead of
            // getContent, so the formats that embed the name are never filled with an empty one.
            ECTextMessageBody body = new ECTextMessageBody(StringUtils2.isEmpty(meetingNewsInfo.getConfName()) ? AppContextHolder.getContext().getString(com.yuntongxun.rongxin.lite.R.string.app_meeting_msg)
                    : getContent(meetingNewsInfo));
            rxMessage.setBody(body);
            rxMessage.setStatus(ECMessage.MessageStatus.RECEIVE);
            // The message is stored before the conversation is looked up. The unread count below
            // is then read as a fresh total from DbManager rather than incremented here.
            RXMessageManager.getInstance().saveMessage(rxMessage, true, "insert");
            Conversation conversation = ConversationDbManager.getInstance().getConversation("rx5");
            // When no "rx5" conversation exists, the message is still stored but no conversation
            // or count is touched.
            if (conversation != null) {
                MeetingListenerHolder.getInstance();
                int meetingUnReadCount = DbManager.getInstance().getMeetingUnreadCount();
                conversation.setUnreadCount(meetingUnReadCount);
                // Both the in-memory manager and the conversation database are updated; updating
                // only one would leave them holding different unread counts.
                ConversationDbManager.getInstance().updateAndNotify(conversation);
                ConversationDbTools.Companion.getInstance().updateConversation(conversation);
            }
        }
    }

    @Override
    public void onUpdateMeetingNewsUnReadCount() {
        Conversation conversation = ConversationDbManager.getInstance().getConversation("rx5");
        if (conversation != null) {
            MeetingListenerHolder.getInstance();
            int meetingUnReadCount = DbManager.getInstance().getMeetingUnreadCount();
            conversation.setUnreadCount(meetingUnReadCount);
            ConversationDbManager.getInstance().updateAndNotify(conversation);
            ConversationDbTools.Companion.getInstance().updateConversation(conversation);
        }
    }

    /**
     * Only forwards to ConferenceManager; this class keeps no state for it.
     */
    public void startMeetingDetail(Context context, String meetingNumber) {
        ConferenceManager.openConfDetail(context, meetingNumber);
    }
}
