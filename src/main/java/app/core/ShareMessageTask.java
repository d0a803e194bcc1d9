/*
 * Rewrites a chat message's user data as a link share and sends it again. Any existing user data
 * is parsed first, the share keys are put over it, and the rebuilt string replaces the message's
 * user data before IMChattingHelper retries the send.
 */
package app.core;

import android.util.Log;

import com.yuntongxun.plugin.common.common.utils.UserData;
import com.yuntongxun.plugin.im.dao.bean.RXMessage;
import com.yuntongxun.plugin.im.ui.chatting.helper.IMChattingHelper;

import java.net.URLEncoder;

/**
 * 将链接分享信息写入消息的用户数据并重新发送该消息
 */
public final class ShareMessageTask implements Runnable {

    final String title;
    final String desc;
    final String cdnUrl;
    final RXMessage msg;
    final boolean isCommentPage;
    final String originalUrl;
    final String rawUrl;

    public ShareMessageTask(String title, String desc, String cdnUrl, RXMessage msg, boolean isCommentPage, String originalUrl, String rawUrl) {
        this.title = title;
        this.desc = desc;
        this.cdnUrl = cdnUrl;
        this.msg = msg;
        this.isCommentPage = isCommentPage;
        this.originalUrl = originalUrl;
        this.rawUrl = rawUrl;
    }

    public final void run() {
        Log.e("ShareMessageTask", "title:" + title + ",finalMDesc:" + desc + ",finalMCdnUrl:" + cdnUrl);
        UserData userData = UserData.getInstance();
        if (msg.getUserData() != null) userData.parse(msg.getUserData());
        userData.put("sMsgType", "27");
        userData.put("title", title);
        // An empty description falls back to a URL: with desc empty and isCommentPage false, desc
        // becomes rawUrl; on a comment page it becomes originalUrl.
        String finalMdesc = StringUtils.isEmpty(desc) ? isCommentPage ? originalUrl : rawUrl : desc;
        userData.put("desc", finalMdesc);
        userData.put("img", cdnUrl);
        // Only rawUrl is URL-encoded; originalUrl is stored as given.
        userData.put("url", isCommentPage ? originalUrl : URLEncoder.encode(rawUrl));
        userData.put("sendState", "1");
        String sUserData = userData.build();
        msg.setUserData(sUserData);
        IMChattingHelper.getInstance().retrySendMessage(msg);
    }
}
