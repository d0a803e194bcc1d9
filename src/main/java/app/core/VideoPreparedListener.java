/*
 * Starts muted playback once the favorite video is prepared. It shows the video view (visibility
 * 0) and hides the thumbnail, play icon, duration and progress views (visibility 8).
 */
package app.core;

import android.media.MediaPlayer;
import android.view.View;

public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    final FavoriteVideoDetailFragment ownerFragment;

    public VideoPreparedListener(FavoriteVideoDetailFragment fragment) {
        this.ownerFragment = fragment;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        FavoriteVideoDetailFragment.getVideoView(this.ownerFragment).setVisibility(View.VISIBLE);
        FavoriteVideoDetailFragment.getThumbnailImageView(this.ownerFragment).setVisibility(View.GONE);
        FavoriteVideoDetailFragment.getPlayImageView(this.ownerFragment).setVisibility(View.GONE);
        FavoriteVideoDetailFragment.getTimeDurationView(this.ownerFragment).setVisibility(View.GONE);
        FavoriteVideoDetailFragment.getSectorProgressView(this.ownerFragment).setVisibility(View.GONE);
        // Both channels are set to volume 0 before starting, so playback begins silently.
        mediaPlayer.setVolume(0.0f, 0.0f);
        FavoriteVideoDetailFragment.getVideoView(this.ownerFragment).start();
    }
}
