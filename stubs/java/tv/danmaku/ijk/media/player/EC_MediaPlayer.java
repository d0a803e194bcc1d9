/*
 * Stand-in for the ijk player build the app creates its players from (tv.danmaku.ijk.media.player):
 * the same player as IjkMediaPlayer.
 */
package tv.danmaku.ijk.media.player;

public class EC_MediaPlayer extends IjkMediaPlayer {
}
