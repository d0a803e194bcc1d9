/*
 * Receives an error from the delete chain, casts it to Throwable and prints its stack trace, and
 * does nothing else.
 */
package com.yuntongxun.plugin.officialaccount.ui;

import app.core.rf0;

public final class DeleteErrorConsumer implements rf0 {
    final SessionMenuListener menuListener;

    public DeleteErrorConsumer(SessionMenuListener menuListener) {
        this.menuListener = menuListener;
    }

    @Override
    public void accept(Object throwable) throws Exception {
        ((Throwable)throwable).printStackTrace();
    }
}
