/*
 * Runnable that finishes the gallery activity reached through its listener and turns off the exit
 * transition.
 */
package com.yuntongxun.plugin.im.ui.chatting;

public final class FinishActivityRunnable implements Runnable {

    final GalleryAnimationListener listener;

    public FinishActivityRunnable(GalleryAnimationListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        listener.galleryActivity.finish();
        // Called right after finish with zero animations, so no window transition plays after the
        // preview animation.
        listener.galleryActivity.overridePendingTransition(0, 0);
    }
}
