/*
 * Error listener of a player built by MediaPlayerHolder.createPlayer: it logs what went wrong and
 * has the holder release its player, so a failed stream leaves no half-open player behind. It
 * reports the error as handled.
 */
package app.core;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public final class PlayerErrorListener implements IMediaPlayer.OnErrorListener {
    private static final String TAG = "RongXin.PlayerErrorListener";
    final MediaPlayerHolder holder;
    final IMediaPlayer player;

    public PlayerErrorListener(MediaPlayerHolder holder, IMediaPlayer player) {
        this.holder = holder;
        this.player = player;
    }

    @Override
    public final boolean onError(IMediaPlayer mp, int what, int extra) {
        Logger6.logErrorTagged(TAG, "player error what " + what + " extra " + extra);
        holder.release();
        return true;
    }
}
