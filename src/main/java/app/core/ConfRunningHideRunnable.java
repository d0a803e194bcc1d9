/*
 * Runnable that hides the hint view of a ConfRunningActivity by setting it to GONE.
 */
package app.core;

import android.view.View;
import com.yuntongxun.plugin.conference.view.activity.ConfRunningActivity;

public final class ConfRunningHideRunnable implements Runnable {
	final ConfRunningActivity activity;

	public ConfRunningHideRunnable(ConfRunningActivity confrunningactivity) {
        super();
		activity = confrunningactivity;
		return;
	}

	public final void run() {
		// Does nothing once the activity is finishing or when it has no hint view.
		if (!activity.isFinishing() && ConfRunningActivity.getHintView(activity) != null) {
			ConfRunningActivity.getHintView(activity).setVisibility(View.GONE);
		}
        return;
	}
}
