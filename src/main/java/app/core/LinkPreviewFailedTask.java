/*
 * Runs on the UI thread when a link preview could not be built: the message still goes out, as a
 * link without title, picture or description. Its user data gets the link (URL-encoded, as the
 * preview path stores it) and sendState "1", the mark of a finished preview step, and the message
 * is sent again through IMChattingHelper.
 */
package app.core;

import com.yuntongxun.plugin.common.common.utils.UserData;
import com.yuntongxun.plugin.im.dao.bean.RXMessage;
import com.yuntongxun.plugin.im.ui.chatting.helper.IMChattingHelper;

import java.net.URLEncoder;

public final class LinkPreviewFailedTask implements Runnable {

    final RXMessage msg;
    final String rawUrl;

    public LinkPreviewFailedTask(RXMessage msg, String rawUrl) {
        this.msg = msg;
        this.rawUrl = rawUrl;
    }

    @Override
    public final void run() {
        Logger6.logDebugTagged("LinkPreviewFailedTask", "no preview for " + rawUrl);
        UserData userData = UserData.parse(msg.getUserData());
        userData.put("url", URLEncoder.encode(rawUrl));
        userData.put("sendState", "1");
        msg.setUserData(userData.build());
        IMChattingHelper.getInstance().retrySendMessage(msg);
    }
}
