/*
 * Whenever the player reports a size change, passes the player's current size and sample aspect
 * ratio to the holder's view. It reads these from the player rather than the callback arguments,
 * and does nothing without a view.
 */
package app.core;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public final class VideoSizeListener implements IMediaPlayer.OnVideoSizeChangedListener {
	final MediaPlayerHolder holder;

	public VideoSizeListener(MediaPlayerHolder holder) {
		this.holder = holder;
	}

	@Override
	public final void onVideoSizeChanged(IMediaPlayer player, int width, int height, int sarNum, int sarDen) {
		if(this.holder.mView != null) {
			this.holder.mView.onVideoSizeChanged(player.getVideoWidth(), player.getVideoHeight(), player.getVideoSarNum(), player.getVideoSarDen());
		}
	}
}
