/*
 * A single callback that switches new-message notifications on or off.
 */
package app.core;

public interface NewMessageNotifier {
    /**
     * 是否开启新消息通知
     * @param b true为开启，false为关闭
     */
    void setNewMessageNotify(boolean b);
}
