/*
 * On any touch, hides the join screen's hint view if it is visible (0 is View.VISIBLE, 8 is
 * View.GONE). Returns false so the touch still reaches normal handling.
 */
package app.core;

import android.view.MotionEvent;
import android.view.View;

import com.yuntongxun.plugin.conference.view.activity.YHCJoinConfActivity;

public final class HideHintTouchListener implements View.OnTouchListener {
	final YHCJoinConfActivity activity;

    public HideHintTouchListener(YHCJoinConfActivity activity) {
        this.activity = activity;
    }

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		if(YHCJoinConfActivity.getHintView(this.activity).getVisibility() == 0) {
			YHCJoinConfActivity.getHintView(this.activity).setVisibility(8);
		}

		return false;
	}
}
