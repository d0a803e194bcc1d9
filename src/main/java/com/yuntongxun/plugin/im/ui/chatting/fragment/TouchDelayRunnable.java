/*
 * Posted by ListTouchListener 200 ms after a touch release. Its run body does no work.
 */
package com.yuntongxun.plugin.im.ui.chatting.fragment;

public final class TouchDelayRunnable implements Runnable {
    final ListTouchListener listTouchListener;

    public TouchDelayRunnable(ListTouchListener listTouchListener) {
        this.listTouchListener = listTouchListener;
    }

    @Override
    public final void run() {
    }
}
