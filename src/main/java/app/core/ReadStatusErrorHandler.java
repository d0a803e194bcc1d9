/*
 * Logs a failed group read-status update with its message and prints the stack trace.
 */
package app.core;

//用于打印群聊已读未读信息异常日志
public class ReadStatusErrorHandler implements ValueConsumer {
    @Override
    public final void accept(Object obj) throws Exception {
        // obj must be a Throwable, or this cast throws ClassCastException.
        Throwable th = (Throwable) obj;
        Logger6.logDebugTagged("RongXin.BaseChattingRow", "update group read status failed: " + th.getMessage());
        th.printStackTrace();
    }
}
