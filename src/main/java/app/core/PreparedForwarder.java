/*
 * Relays an IjkPlayer prepared event to the holder's view, reading holder.mView at call time so
 * that a view cleared after registration is skipped.
 */
package app.core;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public final class PreparedForwarder implements IMediaPlayer.OnPreparedListener {
    final MediaPlayerHolder holder;
    public PreparedForwarder(MediaPlayerHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onPrepared(IMediaPlayer mp) {
        if (holder.mView != null) {
            holder.mView.onPrepared(mp);
        }
    }
}
