/*
 * RxJava-style error consumer that prints the stack trace of the error it gets.
 */
package app.core;

import com.yuntongxun.plugin.rxcontacts.DownloadContactsReceiver;
import io.reactivex.functions.Consumer;

public final class DownloadContactsErrorHandler implements Consumer {
    final DownloadContactsReceiver receiver;

    public DownloadContactsErrorHandler(DownloadContactsReceiver receiver) {
        this.receiver = receiver;
    }

    /**
     * The error is cast to Throwable, so any other object passed in throws ClassCastException.
     */
    @Override
    public final void accept(Object error) throws Exception {
        ((Throwable)error).printStackTrace();
    }
}
