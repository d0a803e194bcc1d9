/*
 * Owns at most one media player for a presenter. createPlayer shuts down any current player and
 * builds a new ijk player whose listeners report back through this holder. start, pause and
 * release act on the held player and do nothing when none is held. createPlayer does not store the
 * player it returns, so it has to go through setMediaPlayer before the other calls reach it.
 */
package app.core;

import tv.danmaku.ijk.media.player.EC_MediaPlayer;
import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class MediaPlayerHolder extends BasePresenter<MediaPlayerListener> {
    private IMediaPlayer mMediaPlayer = null;

    public final void pause() {
        if (this.mMediaPlayer != null) {
            this.mMediaPlayer.pause();
        }
    }

    /**
     * Resets before releasing; clearing the field makes further calls do nothing.
     */
    public final void release() {
        if (this.mMediaPlayer != null) {
            this.mMediaPlayer.reset();
            this.mMediaPlayer.release();
            this.mMediaPlayer = null;
        }
    }

    public final void setMediaPlayer(EC_MediaPlayer ec_MediaPlayer) {
        this.mMediaPlayer = ec_MediaPlayer;
    }

    public final void start() {
        if (this.mMediaPlayer != null) {
            this.mMediaPlayer.start();
        }
    }

    /**
     * The old player is released but the field still refers to it until setMediaPlayer is called
     * with the new one.
     */
    public final EC_MediaPlayer createPlayer() {
        if (this.mMediaPlayer != null) {
            this.mMediaPlayer.stop();
            this.mMediaPlayer.setDisplay(null);
            this.mMediaPlayer.release();
        }
        final EC_MediaPlayer player = new EC_MediaPlayer();
        IjkMediaPlayer.native_setLogLevel(3);
        // These options aim at a quick start: playback begins once prepared, input probing is
        // capped at 10240 bytes, packets are flushed at once and frames may be dropped.
        player.setOption(4, "start-on-prepared", 1L);
        player.setOption(1, "probesize", 10240L);
        player.setOption(1, "flush_packets", 1L);
        player.setOption(4, "packet-buffering", 3L);
        player.setOption(4, "framedrop", 1L);
        player.setOnPreparedListener(new PreparedForwarder(this));
        player.setOnVideoSizeChangedListener(new VideoSizeListener(this));
        player.setOnErrorListener(new PlayerErrorListener(this, player));
        return player;
    }

}
