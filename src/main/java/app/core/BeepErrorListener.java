/*
 * Logs a media player error, then stops and releases that player; returning true marks the error
 * handled, so no completion callback follows.
 */
package app.core;

import android.media.MediaPlayer;
import android.util.Log;

public final class BeepErrorListener implements MediaPlayer.OnErrorListener {
    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        Log.w("vh5", "Failed to beep " + what + ", " + extra);
        mediaPlayer.stop();
        mediaPlayer.release();
        return true;
    }
}
