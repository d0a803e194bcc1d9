/*
 * On any touch of the join screen's name field, hides the field's edit hint icon if it is visible
 * (0 is View.VISIBLE, 8 is View.GONE). Returns false so the touch still reaches normal handling.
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
		if(YHCJoinConfActivity.getEditNameView(this.activity).getVisibility() == View.VISIBLE) {
			YHCJoinConfActivity.getEditNameView(this.activity).setVisibility(View.GONE);
		}

		return false;
	}
}
