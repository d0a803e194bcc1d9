/*
 * Subclass of IjkMediaPlayer that adds nothing and behaves exactly like the base player.
 */
package app.core;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class IjkMediaPlayerExt extends IjkMediaPlayer {
}
