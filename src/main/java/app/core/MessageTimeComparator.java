/*
 * Orders chat messages by their getId() values, not by any time field; ids 5 and 9 compare
 * negative, so 5 sorts first.
 */
package app.core;

import com.yuntongxun.plugin.im.dao.bean.RXMessage;

import java.util.Comparator;

public final class MessageTimeComparator implements Comparator {
    final ChattingMoreBtnHelper helper;

    public MessageTimeComparator(ChattingMoreBtnHelper chattingMoreBtnHelper) {
        this.helper = chattingMoreBtnHelper;
    }

    /**
     * Both arguments must be RXMessage objects, or the cast throws ClassCastException.
     */
    @Override
    public final int compare(Object obj, Object obj2) {
        RXMessage message = (RXMessage) obj;
        RXMessage message2 = (RXMessage) obj2;
        return message.getId().compareTo(message2.getId());
    }
}
