/*
 * Prints the stack trace of a failed preview search; the search screen is left unchanged.
 */
package com.yuntongxun.plugin.search.ui.search;

import io.reactivex.functions.Consumer;

public class SearchErrorConsumer implements Consumer<Object> {

    @Override
    public final void accept(final Object any) throws Exception {
        final Throwable e = (Throwable) any;
        e.printStackTrace();
    }
}
