/*
 * Window set-up of the audio/video conference screen: the screen stays on for the whole meeting,
 * shows above the lock screen (an incoming meeting can open it), and the volume keys act on the
 * call stream.
 */
package app.core;

import android.app.Activity;
import android.media.AudioManager;
import android.view.Window;
import android.view.WindowManager;

public final class AvdWindowConfigHelper {
    private final Activity activity;

    public AvdWindowConfigHelper(Activity activity) {
        this.activity = activity;
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        activity.setVolumeControlStream(AudioManager.STREAM_VOICE_CALL);
    }
}
