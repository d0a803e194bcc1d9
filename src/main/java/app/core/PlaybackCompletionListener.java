/*
 * When media playback finishes, logs the player's final position under the activity's log tag. It
 * then hands completion to MediasPreviewActivity.handlePlaybackComplete for that activity.
 */
package app.core;

import android.media.MediaPlayer;
import android.util.Log;

import com.yuntongxun.plugin.gallery.MediasPreviewActivity;

public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    final MediasPreviewActivity activity;

    public PlaybackCompletionListener(MediasPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        Log.i(MediasPreviewActivity.getLogTag(), "position:" + mp.getCurrentPosition());
        MediasPreviewActivity.handlePlaybackComplete(activity);
    }
}
