/*
 * Touch listener that hides YHCReserConfActivity's edit input whenever it is VISIBLE (0), by
 * setting it to GONE (8). Returning false leaves the touch unconsumed, so the touched view still
 * handles it as usual.
 */
package app.core;

import android.view.MotionEvent;
import android.view.View;

import com.yuntongxun.plugin.conference.view.activity.YHCReserConfActivity;

public final class YHCReserConfTouchListener implements View.OnTouchListener {
    final YHCReserConfActivity activity;

    public YHCReserConfTouchListener(YHCReserConfActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if (YHCReserConfActivity.getEditInputView(this.activity).getVisibility() == View.VISIBLE) {
            YHCReserConfActivity.getEditInputView(this.activity).setVisibility(View.GONE);
        }
        return false;
    }
}
