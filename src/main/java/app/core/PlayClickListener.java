/*
 * Tap on the play icon of a video favorite: without the video file on disk the download starts
 * (its listener sets the player up when it ends); with the file present the player is laid out
 * and set up, and starts once prepared.
 */
package app.core;

import android.view.View;

public final class PlayClickListener implements View.OnClickListener {
    final FavoriteVideoDetailFragment fragment;

    public PlayClickListener(FavoriteVideoDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (FavoriteVideoDetailFragment.isFavoriteFileInvalid(fragment)) {
            fragment.downloadVideo();
            return;
        }
        FavoriteVideoDetailFragment.updateVideoLayout(fragment);
        FavoriteVideoDetailFragment.setupVideoPlayer(fragment);
    }
}
