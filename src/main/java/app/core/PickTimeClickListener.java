/*
 * Click handler that calls the conference time view's static helper to show the time picker for
 * the view it was built with.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.conference.view.ui.PickConfTimeView;

public final class PickTimeClickListener implements View.OnClickListener {

    final PickConfTimeView timeView;

    public PickTimeClickListener(PickConfTimeView pickConfTimeView) {
        this.timeView = pickConfTimeView;
    }

    @Override
    public void onClick(View view) {
        PickConfTimeView.showTimePicker(this.timeView);
    }
}
