/*
 * Click handler for the play view of a LiveVIPUI: it logs the click, starts stream pushing onto
 * the UI's GL view through the LiveRoomController singleton, and then hides the play view.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.live.ui.activity.LiveVIPUI;

public final class LiveVipClickListener implements View.OnClickListener {
    final LiveVIPUI liveVIPUI;

    public LiveVipClickListener(LiveVIPUI liveVIPUI) {
        this.liveVIPUI = liveVIPUI;
    }

    @Override
    public void onClick(View view) {
        Logger6.logInfoTagged(LiveVIPUI.getTag(), "mPlayView onClick.");
        LiveRoomController.getInstance().startPushStream(LiveVIPUI.getGLView(liveVIPUI));
        LiveVIPUI.getPlayView(liveVIPUI).setVisibility(View.GONE);
    }
}
