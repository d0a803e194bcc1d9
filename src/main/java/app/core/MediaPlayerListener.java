/*
 * Receives an IMediaPlayer's prepared event and its video size changes.
 */
package app.core;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public interface MediaPlayerListener {
    void onPrepared(IMediaPlayer iMediaPlayer);

    void onVideoSizeChanged(int i, int i2, int i3, int i4);
}
