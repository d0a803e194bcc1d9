/*
 * Rewrites a message's user data to carry a link, saves the message, and refreshes the owning view
 * holder's history list when that holder has an adapter.
 */
package app.core;

import com.yuntongxun.plugin.common.common.utils.UserData;
import com.yuntongxun.plugin.im.dao.bean.RXMessage;

/**
 * 把链接地址写入消息的用户数据并刷新列表
 *
 */
public final class MessageUrlUpdateTask implements Runnable {
    final LinkMessageViewHolder owner;
    final RXMessage msg;
    final String rawUrl;

    /**
     * 修改消息数据
     * @param owner owner
     * @param msg msg
     * @param url link
     */
    public MessageUrlUpdateTask(LinkMessageViewHolder owner, RXMessage msg, String url) {
        this.owner = owner;
        this.msg = msg;
        this.rawUrl = url;
    }

    @Override
    public final void run() {
        UserData data = UserData.getInstance();
        // Existing user data is loaded before the keys below are added; a null value skips
        // this step.
        if (msg.getUserData() != null) {
            data.load(this.msg.getUserData());
        }
        data.put("sMsgType", "27");
        data.put("url", this.rawUrl);
        data.put("sendState", "0");
        String userData = data.build();
        msg.setUserData(userData);
        RXMessageManager.getInstance().updateMessageDetail(this.msg, true);
        // The adapter may be null, so it is fetched and checked before notifying.
        if (LinkMessageViewHolder.getHistoryAdapter(this.owner) != null) {
            LinkMessageViewHolder.getHistoryAdapter(this.owner).notifyDataSetChanged();
        }
    }
}
