/*
 * Callback of the to-do / @-me message list (ToDoListDialogFragment.MsgListAdapter): a tap on a row
 * opens the message, and the row's more button marks it processed.
 */
package app.core;

import com.yuntongxun.plugin.im.dao.bean.RXMessage;

public interface MessageActionListener {
    void onMessageClick(RXMessage rxMessage);

    void onMessageProcessed(int position, RXMessage rxMessage);
}
