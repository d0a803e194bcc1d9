/*
 * One row of a conversation's media grid (VideoHistoryGridFragment, ChatAdapter): type 1 is a date
 * title, the message giving the date; type 0 is a picture or video cell of the message.
 */
package app.core;

import com.yuntongxun.plugin.im.dao.bean.RXMessage;

public final class PhotoDataBean {
    public final int type;
    public final RXMessage rxMessage;

    public PhotoDataBean(int type, RXMessage rxMessage) {
        this.type = type;
        this.rxMessage = rxMessage;
    }
}
