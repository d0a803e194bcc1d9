/*
 * Audio focus listener holding a MediaProgressController. Its callback body is empty, so focus
 * changes cause no action here.
 */
package app.core;

import android.media.AudioManager;

public final class AudioFocusListener2 implements AudioManager.OnAudioFocusChangeListener {

    final MediaProgressController self;

    public AudioFocusListener2(MediaProgressController controller) {
        this.self = controller;
    }

    @Override
    public final void onAudioFocusChange(int focusChange) {
    }
}
