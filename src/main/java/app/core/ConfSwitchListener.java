/*
 * Reacts to the switch on the summary screen. When it is turned on, the activity's tag becomes 2
 * and the label turns white. When it is turned off, the tag becomes 3 and the label turns gray.
 */
package app.core;

import android.graphics.Color;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.yuntongxun.plugin.conference.view.activity.ConfMineSumaryActivity;

public final class ConfSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final ConfMineSumaryActivity activity;
    final TextView isOpenBtnText;

    public ConfSwitchListener(ConfMineSumaryActivity confMineSumaryActivity, TextView textView) {
        this.activity = confMineSumaryActivity;
        this.isOpenBtnText = textView;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            ConfMineSumaryActivity.setTag(this.activity, 2);
            // -1 is the ARGB int 0xFFFFFFFF, which is opaque white.
            this.isOpenBtnText.setTextColor(-1);
        } else {
            ConfMineSumaryActivity.setTag(this.activity, 3);
            this.isOpenBtnText.setTextColor(Color.GRAY);
        }

    }
}
