/*
 * Shows the keyboard bar while the soft keyboard appears open and hides it otherwise. It judges
 * this from how much of the screen height the window's visible frame has lost on each global
 * layout.
 */
package app.core;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.yuntongxun.plugin.conference.view.activity.ConfMineSumaryActivity;

public final class SummaryLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final ConfMineSumaryActivity activity;

    public SummaryLayoutListener(ConfMineSumaryActivity activity2) {
        this.activity = activity2;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        Rect r = new Rect();
        this.activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        // Example: screen height 2000 and a visible frame of 1200 give a difference of 800. That
        // is above the 100 threshold, so the bar is shown.
        int heightDiff = ConfMineSumaryActivity.getScreenHeigh() - (r.bottom - r.top);
        if (heightDiff > 100) {
            if (ConfMineSumaryActivity.getStyleBottomBar(this.activity) != null) {
                ConfMineSumaryActivity.getStyleBottomBar(this.activity).setVisibility(View.VISIBLE);
                Logger6.logVerboseTagged("ConfSummaryFragment", "heightDifference:" + heightDiff);
                return;
            }
            return;
        }
        // 8 is View.GONE; the visible branch above uses 0, View.VISIBLE.
        ConfMineSumaryActivity.getStyleBottomBar(this.activity).setVisibility(View.GONE);
    }
}
