/*
 * Callback that receives each RXMessage as it arrives.
 */
package app.core;

import com.yuntongxun.plugin.im.dao.bean.RXMessage;

public interface MessageListener3 {
    void onMessageReceived(RXMessage rXMessage);
}
