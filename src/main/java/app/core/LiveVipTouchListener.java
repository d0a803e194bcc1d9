/*
 * Touch listener for LiveVIPUI. It logs every event, and on ACTION_DOWN (0) while the play view is
 * GONE (8) it stops the live session through LiveRoomController and makes the play view VISIBLE.
 */
package app.core;

import android.view.MotionEvent;
import android.view.View;

import com.yuntongxun.plugin.live.ui.activity.LiveVIPUI;

public final class LiveVipTouchListener implements View.OnTouchListener {
    final LiveVIPUI activity;
    public LiveVipTouchListener(LiveVIPUI liveVIPUI) {
        this.activity = liveVIPUI;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent e) {
        Logger3.logVerboseTagged(LiveVIPUI.getTag(), "onTouch:" + e.toString());
        if(e.getAction() == MotionEvent.ACTION_DOWN && LiveVIPUI.getPlayView(this.activity).getVisibility() == View.GONE) {
            LiveRoomController.getInstance().stopLive();
            LiveVIPUI.getPlayView(this.activity).setVisibility(View.VISIBLE);
        }
        // Always returns false, so the event is never consumed and still reaches the view's own
        // handling.
        return false;
    }
}
