/*
 * Item-click listener for the live screen that ignores the clicked index, logs the click and
 * toggles the activity's controls.
 */
package app.core;

import android.util.Log;

import com.yuntongxun.plugin.live2.ui.activity.live.LiveActivity;

public final class LiveItemClickListener implements OnItemClickListener {
    final LiveActivity activity;

    public LiveItemClickListener(LiveActivity liveActivity) {
        this.activity = liveActivity;
    }

    @Override
    public void onItemClick(int i) {
        Log.i(LiveActivity.TAG, "onItemClick");
        this.activity.toggleControlsVisibility();
    }
}
