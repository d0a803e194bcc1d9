/*
 * Switches of the start/reserve conference screen: type 0 is the meeting password switch (shows
 * or hides the password row), type 1 the secure-meeting switch (turning it on turns live
 * streaming off, the two exclude each other).
 */
package app.core;

import android.widget.CompoundButton;

import com.yuntongxun.plugin.conference.view.activity.YHCConfStartAndReserveActivity;

public final class ToggleChangeListener implements CompoundButton.OnCheckedChangeListener {
    private final YHCConfStartAndReserveActivity activity;
    private final int type;

    public ToggleChangeListener(YHCConfStartAndReserveActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (type == 0) {
            YHCConfStartAndReserveActivity.setMeetingPasswordVisible(activity, isChecked);
        } else {
            YHCConfStartAndReserveActivity.disableLiveIfSafe(activity);
        }
    }
}
