/*
 * Watches layout passes of the media preview activity's content view and calls onLayoutChanged
 * only when the measured size differs from the width and height stored on the activity, storing
 * the new size first.
 */
package app.core;

import android.view.ViewTreeObserver;

import com.yuntongxun.plugin.gallery.MediasPreviewActivity;

public final class MediaPreviewLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final MediasPreviewActivity activity;

    public MediaPreviewLayoutListener(final MediasPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGlobalLayout() {
        // Either dimension changing is enough: stored 1080x1920 measured as 1920x1080 after
        // rotation updates both and fires once, while later passes at 1920x1080 do nothing.
        if (MediasPreviewActivity.storedHeight(this.activity) != MediasPreviewActivity.getContentView(this.activity).getMeasuredHeight() || MediasPreviewActivity.storedWidth(this.activity) != MediasPreviewActivity.getContentView(this.activity).getMeasuredWidth()) {
            MediasPreviewActivity.setStoredWidth(this.activity, MediasPreviewActivity.getContentView(this.activity).getMeasuredWidth());
            final MediasPreviewActivity activity = this.activity;
            MediasPreviewActivity.setStoredHeight(activity, MediasPreviewActivity.getContentView(this.activity).getMeasuredHeight());
            this.activity.onLayoutChanged();
        }
    }
}
