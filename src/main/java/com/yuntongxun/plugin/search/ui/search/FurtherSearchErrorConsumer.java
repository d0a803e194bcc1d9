/*
 * Prints the stack trace of a failed single-type search; nothing on the further-search screen
 * changes.
 */
package com.yuntongxun.plugin.search.ui.search;

import io.reactivex.functions.Consumer;

public class FurtherSearchErrorConsumer implements Consumer<Object> {

    @Override
    public final void accept(final Object any) throws Exception {
        final Throwable e = (Throwable) any;
        e.printStackTrace();
    }
}
