/*
 * Click handler for one delay option in the running-conference popup. It captures the chosen time,
 * the option views and the popup so a click can update the selection through the activity's static
 * helpers.
 */
package app.core;

import android.view.View;
import android.widget.TextView;

import com.yuntongxun.plugin.conference.view.activity.ConfRunningActivity;
import com.yuntongxun.plugin.yhc.common.R;

public final class DelayClickListener implements View.OnClickListener {

    final ConfRunningActivity activity;
    final int time;
    final TextView delay60;
    final View popView;
    final TextView delay15;
    final TextView delay30;
    final TextView delay45;
    final TextView delayNo;

    public DelayClickListener(ConfRunningActivity activity, int time, TextView delay60, View popView,
                              TextView delay15, TextView delay30, TextView delay45, TextView delayNo) {
        this.activity = activity;
        this.time = time;
        this.delay60 = delay60;
        this.popView = popView;
        this.delay15 = delay15;
        this.delay30 = delay30;
        this.delay45 = delay45;
        this.delayNo = delayNo;
    }

    @Override
    public void onClick(View v) {
        ConfRunningActivity activity = this.activity;
        int time = this.time;
        // Passes the chosen time, the activity's current delay, delay60 on its own, the popup, the
        // delay_time colour, and the other four option views as an array.
        ConfRunningActivity.applyDelaySelection(activity, time, ConfRunningActivity.getCurrentDelay(activity), delay60, popView, activity.getResources().getColor(R.color.delay_time), new TextView[]{delay15, delay30, delay45, delayNo});
        // Records 60 as the selected delay, whatever value the time field holds.
        ConfRunningActivity.setSelectedDelay(activity, 60);
    }
}
