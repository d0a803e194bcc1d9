/*
 * Stores a finished link preview on a chat message and redraws the history list that shows it:
 * the message's user data gets the link card (sMsgType 27, title, desc, img, url) and sendState
 * "1", which LinkMessageViewHolder shows as the preview card. The description falls back to the
 * link itself; a comment-page link is kept as its content-page address.
 */
package app.core;

import com.yuntongxun.plugin.common.common.utils.UserData;
import com.yuntongxun.plugin.im.dao.bean.RXMessage;

import java.net.URLEncoder;

public final class LinkPreviewUpdateTask implements Runnable {
    final LinkMessageViewHolder owner;
    final String title;
    final String desc;
    final String imgUrl;
    final RXMessage msg;
    final boolean isCommentPage;
    final String address;
    final String rawUrl;

    public LinkPreviewUpdateTask(LinkMessageViewHolder owner, String title, String desc, String imgUrl, RXMessage msg,
                                 boolean isCommentPage, String address, String rawUrl) {
        this.owner = owner;
        this.title = title;
        this.desc = desc;
        this.imgUrl = imgUrl;
        this.msg = msg;
        this.isCommentPage = isCommentPage;
        this.address = address;
        this.rawUrl = rawUrl;
    }

    @Override
    public final void run() {
        UserData data = UserData.getInstance();
        if (msg.getUserData() != null) {
            data.load(msg.getUserData());
        }
        String link = isCommentPage ? address : rawUrl;
        data.put("sMsgType", "27");
        data.put("title", title);
        data.put("desc", StringUtils2.isEmpty(desc) ? link : desc);
        data.put("img", imgUrl);
        data.put("url", isCommentPage ? address : URLEncoder.encode(rawUrl));
        data.put("sendState", "1");
        msg.setUserData(data.build());
        RXMessageManager.getInstance().updateMessageDetail(msg, true);
        if (LinkMessageViewHolder.getHistoryAdapter(owner) != null) {
            LinkMessageViewHolder.getHistoryAdapter(owner).notifyDataSetChanged();
        }
    }
}
