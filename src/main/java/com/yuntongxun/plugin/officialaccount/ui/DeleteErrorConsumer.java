/*
 * Receives an error from the delete chain, casts it to Throwable and prints its stack trace, and
 * does nothing else.
 */
package com.yuntongxun.plugin.officialaccount.ui;

import io.reactivex.functions.Consumer;

public final class DeleteErrorConsumer implements Consumer {
    final SessionMenuListener menuListener;

    public DeleteErrorConsumer(SessionMenuListener menuListener) {
        this.menuListener = menuListener;
    }

    @Override
    public void accept(Object throwable) throws Exception {
        ((Throwable)throwable).printStackTrace();
    }
}
