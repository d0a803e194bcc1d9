/*
 * Handles a click on a chat message's avatar by working out which account to open. It passes that
 * account, together with the host's activity, to ImBindHelper.onAvatarClicked. Clicks are ignored
 * for sender "-999" and when NotifyUtils.isAllowed rejects the message's permission key.
 */
package app.core;

import android.text.TextUtils;
import android.view.View;

import com.yuntongxun.plugin.common.common.utils.UserData;
import com.yuntongxun.plugin.im.dao.bean.RXMessage;

/**
 * 用户头像点击事件监听器。
 *
 * User avatar click event listener.
 */
public final class MessageClickListener implements View.OnClickListener {
    /**
     * 点击的消息行。Clicked message row.
     */
    final BaseChattingRow row;
    /**
     * 消息数据本体。Message data.
     */
    final RXMessage detail;
    /**
     * 聊天内容列表的上下文。Context of the chatting list.
     */
    final ListPageHost context;

    public MessageClickListener(RXMessage detail, BaseChattingRow row, ListPageHost context) {
        this.row = row;
        this.detail = detail;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        String sender = this.detail.getSender();
        /* 用使用系统账号，则无需跳转。 */
        // If the system account is used, no redirection is required.
        if ("-999".equals(sender)) {
            return;
        }
        // The permission check runs only after the system-sender check, so a "-999" message
        // returns before its key is read.
        if (!NotifyUtils.isAllowed(this.detail.getSession())) {
            return;
        }
        /* 发送者为 10089 时，优先使用用户数据中的 groupDeclared */
        // For sender 10089, prefer the "groupDeclared" value from the user data.
        if (TextUtils.equals("10089", sender)) {
            // The value is read from the message's own user data. If it is missing or empty, the
            // click falls through and opens the sender instead.
            String groupDeclared = UserData.getUserDataValue(this.detail.getUserData(), "groupDeclared");
            if (!TextUtils.isEmpty(groupDeclared)) {
                // The return stops the sender from being opened a second time after the declared
                // target.
                ImBindHelper.onAvatarClicked(context.getActivity2(), groupDeclared);
                return;
            }
        }
        /* 头像被点击 Avatar is clicked */
        ImBindHelper.onAvatarClicked(this.context.getActivity2(), sender);
    }
}
