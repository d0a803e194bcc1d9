/*
 * Touch listener for ReStartConfActivity that hides the edit input when it is visible and moves
 * focus to the theme text view. Returning false leaves the touch unconsumed, so normal view
 * handling still runs.
 */
package app.core;

import android.view.MotionEvent;
import android.view.View;

import com.yuntongxun.plugin.conference.view.activity.ReStartConfActivity;

public final class ReStartConfTouchListener implements View.OnTouchListener {
    final ReStartConfActivity activity;

    public ReStartConfTouchListener(ReStartConfActivity reStartConfActivity) {
        activity = reStartConfActivity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        if (ReStartConfActivity.getEditInput(activity).getVisibility() == View.VISIBLE) {
            ReStartConfActivity.getEditInput(activity).setVisibility(View.GONE);
        }
        ReStartConfActivity.getThemeTv(activity).requestFocusFromTouch();
        return false;
    }
}
