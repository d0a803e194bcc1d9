/*
 * Finishes the listener's activity, then passes 0, 0 to overridePendingTransition so no system
 * close animation follows the zoom-out.
 */
package com.yuntongxun.plugin.im.ui.sight;

public final class FinishActivityRunnable implements Runnable {
    final PreviewAnimationEndListener listener;

    public FinishActivityRunnable(PreviewAnimationEndListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        listener.activity.finish();
        listener.activity.overridePendingTransition(0, 0);
    }
}
