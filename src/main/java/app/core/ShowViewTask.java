/*
 * Delayed runnable that sets the preview view VISIBLE, reaching the activity through the
 * PreviewFadeAnimatorListener that posted it.
 */
package app.core;

import android.view.View;
import com.yuntongxun.plugin.gallery.MediasPreviewActivity;

public final class ShowViewTask implements Runnable {
    final PreviewFadeAnimatorListener listener;

    public ShowViewTask(PreviewFadeAnimatorListener previewFadeAnimatorListener) {
        this.listener = previewFadeAnimatorListener;
    }

    @Override
    public final void run() {
        MediasPreviewActivity.getPreviewView(this.listener.activity).setVisibility(View.VISIBLE);
    }
}
