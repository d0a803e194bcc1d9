/*
 * Groups three MediaPlayer callbacks for a VideoView. The prepared listener swaps a loading
 * indicator and a placeholder image for the video and starts it. The completion listener starts
 * the same view again, and the error listener resets the player. The listeners share no state
 * beyond the views passed to their constructors, so each must be built with the views it should
 * drive.
 */
package app.core;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.VideoView;

public class VideoPlaybackHelper {

    // Restarts the video when it finishes, so playback loops.
    public final class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
        VideoView videoView;
        ProgressBar progressBar;
        ImageView player;
        ImageView imageView;

        public VideoCompletionListener(VideoView videoView, ProgressBar progressBar, ImageView player, ImageView imageView) {
            this.videoView = videoView;
            this.progressBar = progressBar;
            this.player = player;
            this.imageView = imageView;
        }

        @Override // android.media.MediaPlayer.OnCompletionListener
        public final void onCompletion(MediaPlayer mediaPlayer) {
            this.videoView.start();
        }
    }

    public final class VideoErrorListener implements MediaPlayer.OnErrorListener {
        @Override // android.media.MediaPlayer.OnErrorListener
        public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
            // Resetting returns the player to its idle state, and returning false reports the
            // error as not handled by this listener.
            mediaPlayer.reset();
            return false;
        }
    }

    public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
        ProgressBar progressBar;
        VideoView videoView;
        ImageView imageView;

        public VideoPreparedListener(VideoView videoView, ProgressBar progressBar, ImageView imageView) {
            this.progressBar = progressBar;
            this.videoView = videoView;
            this.imageView = imageView;
        }

        @Override // android.media.MediaPlayer.OnPreparedListener
        public final void onPrepared(MediaPlayer mediaPlayer) {
            // 8 and 0 are View.GONE and View.VISIBLE, so the spinner and placeholder disappear
            // only once the source is ready; start is called last so the video is already visible
            // when it begins.
            this.progressBar.setVisibility(View.GONE);
            this.imageView.setVisibility(View.GONE);
            this.videoView.setVisibility(View.VISIBLE);
            this.videoView.start();
        }
    }
}
