/*
 * Posted by ImagePreviewAnimation.animateIn shortly after the entry animation starts: removes the
 * clip bounds that an earlier exit animation left on the page view, so the whole picture shows
 * while it grows from the thumbnail.
 */
package app.core;

import android.view.View;

public final class DelayedPreviewRunnable implements Runnable {
    final ImagePreviewAnimation animation;
    final View view;

    public DelayedPreviewRunnable(ImagePreviewAnimation animation, View view) {
        this.animation = animation;
        this.view = view;
    }

    @Override
    public void run() {
        if (view != null) {
            view.setClipBounds(null);
        }
    }
}
