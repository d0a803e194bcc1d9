/*
 * Deferred video setup for the fragment. When the favorite file is reported invalid, only the
 * thumbnail is shown; otherwise the video layout is updated before the player is set up.
 */
package app.core;

public final class DeferredActionTask implements Runnable {
    final FavoriteVideoDetailFragment fragment;

    public DeferredActionTask(FavoriteVideoDetailFragment favoriteVideoDetailFragment) {
        this.fragment = favoriteVideoDetailFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (FavoriteVideoDetailFragment.isFavoriteFileInvalid(this.fragment)) {
            FavoriteVideoDetailFragment.showThumbnail(this.fragment);
            return;
        }
        FavoriteVideoDetailFragment.updateVideoLayout(this.fragment);
        FavoriteVideoDetailFragment.setupVideoPlayer(this.fragment);
    }
}
