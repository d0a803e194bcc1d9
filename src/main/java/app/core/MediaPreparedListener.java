/*
 * Once the media player has prepared the video, hides the preview's placeholder view and starts
 * playback in its video view.
 */
package app.core;

import android.media.MediaPlayer;

import android.view.View;
import com.yuntongxun.plugin.gallery.MediasPreviewActivity;

public final class MediaPreparedListener implements MediaPlayer.OnPreparedListener {
    final MediasPreviewActivity this$0;

    public MediaPreparedListener(MediasPreviewActivity mediasPreviewActivity) {
        this.this$0 = mediasPreviewActivity;
    }

    @Override // android.media.MediaPlayer.OnPreparedListener
    public final void onPrepared(MediaPlayer mediaPlayer) {
        // 4 is View.INVISIBLE, so the placeholder keeps its layout space while hidden.
        MediasPreviewActivity.getPlaceholderView(this.this$0).setVisibility(View.INVISIBLE);
        MediasPreviewActivity.getVideoView(this.this$0).start();
    }
}
