/*
 * Error end of the message calendar's day counting: the failure is only logged, and the months
 * stay without marked days.
 */
package app.core;

import com.yuntongxun.plugin.im.ui.history.MessageCalendarActivity;

import io.reactivex.functions.Consumer;

public final class MessageCountErrorConsumer implements Consumer<Throwable> {
    final MessageCalendarActivity activity;

    public MessageCountErrorConsumer(MessageCalendarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Throwable throwable) {
        Logger6.logVerboseThrowable(MessageCalendarActivity.TAG, "count messages failed", throwable);
    }
}
