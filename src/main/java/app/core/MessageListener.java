/*
 * Callback contract for received message batches, sync completion, and typed event notices.
 */
package app.core;

import com.yuntongxun.plugin.im.dao.bean.RXMessage;

import java.util.List;

public interface MessageListener {
    void onMessagesReceived(List<RXMessage> messages);

    void onSyncComplete();

    void onEvent(String eventType, String message);
}
