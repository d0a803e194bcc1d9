/*
 * Posted 45 s after the live player screen opens and removed once it goes away: if the stream has
 * not started by then, the loading dialog closes, the user is told the stream could not be
 * played, and the screen closes.
 */
package app.core;

import com.yuntongxun.plugin.live.R;
import com.yuntongxun.plugin.live.ui.activity.MediaPlayerActivity;

public final class PlayTimeoutTask implements Runnable {
    final MediaPlayerActivity activity;

    public PlayTimeoutTask(MediaPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // isPrepared stays true while the stream is still loading.
        if (activity.isFinishing() || !activity.isPrepared()) {
            return;
        }
        activity.dismissDialog();
        ToastUtil2.showToastRes(R.string.ytx_live_data_error, 0);
        activity.finish();
    }
}
