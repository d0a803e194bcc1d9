/*
 * A click listener that dismisses the popup held by the given ConfRunningActivity, reached through
 * that activity's static getPopup accessor.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.conference.view.activity.ConfRunningActivity;

public final class DismissOnClickListener2 implements View.OnClickListener {
    final ConfRunningActivity activity;

    public DismissOnClickListener2(ConfRunningActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ConfRunningActivity.getPopup(this.activity).dismiss();
    }
}
