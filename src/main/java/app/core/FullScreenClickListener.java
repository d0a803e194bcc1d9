/*
 * Tap on the playback screen's video: shows the playback controls for a while, or hides them
 * when they are up.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.live2.ui.activity.playback.PlaybackActivity;
import com.yuntongxun.plugin.live2.widget.LiveVideoController;

public final class FullScreenClickListener implements View.OnClickListener {
    final PlaybackActivity activity;

    public FullScreenClickListener(PlaybackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (view instanceof LiveVideoController) {
            ((LiveVideoController) view).toggleShown();
        }
    }
}
