/*
 * When tapped, opens the chat screen for the current conference's chat group, and does nothing if
 * no group id is set.
 */
package app.core;

import android.content.Intent;
import android.view.View;

import com.yuntongxun.plugin.conference.conf.ConferenceService;

/**
 * 点击事件
 */
public final class ChatOpenClickListener implements View.OnClickListener {

    final ConferenceChatEntry owner;

    public ChatOpenClickListener(ConferenceChatEntry owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {

        if (StringUtils.isEmpty(ConferenceService.getInstance().chatGroupId)) {
            return;
        }
        // Clears the in-main-activity flag before leaving. It then starts the chatting activity by
        // class name, passing the group id as recipient, the conference name as contact, and the
        // meeting number.
        ConferenceService.isInMainActivity = false;
        Intent intent = new Intent();
        intent.setClassName(ConferenceChatEntry.getContext(owner), "com.yuntongxun.plugin.im.ui.chatting.ChattingActivity");
        intent.putExtra("recipients", ConferenceService.getInstance().chatGroupId);
        intent.putExtra("contact_user", ConferenceService.getInstance().confName);
        intent.putExtra("is_customer_service", false);
        intent.putExtra("conferenceId", ConferenceService.getInstance().mMeetingNo);
        ConferenceChatEntry.getContext(owner).startActivity(intent);

    }
}
