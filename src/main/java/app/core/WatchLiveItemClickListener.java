/*
 * Logs each item click and asks the activity to handle it; the clicked position is not passed on.
 */
package app.core;

import android.util.Log;

import com.yuntongxun.plugin.live2.ui.activity.watchlive.WatchLiveActivity;

public final class WatchLiveItemClickListener implements OnItemClickListener {
    final WatchLiveActivity activity;

    public WatchLiveItemClickListener(WatchLiveActivity watchLiveActivity) {
        this.activity = watchLiveActivity;
    }

    @Override
    public final void onItemClick(int i) {
        Log.i(WatchLiveActivity.TAG, "onItemClick");
        this.activity.toggleControlsVisibility();
    }
}
