/*
 * Check-change listener whose type picks the handler. Type 0 syncs a ConfSummaryFragment, and any
 * other value toggles meeting-password visibility on a YHCConfCreateActivity. The target must
 * match the type, or the cast throws ClassCastException.
 */
package app.core;

import android.widget.CompoundButton;

import com.yuntongxun.plugin.conference.view.activity.YHCConfCreateActivity;

public final class SwitchCheckListener2 implements CompoundButton.OnCheckedChangeListener {
    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        switch(this.type) {
            case 0:
                ConfSummaryFragment.setCheckedAndSync((ConfSummaryFragment)this.target, isChecked);
                break;
            default:
                YHCConfCreateActivity.setMeetingPasswordVisible((YHCConfCreateActivity)this.target, isChecked);
        }

    }

    public SwitchCheckListener2(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    public final int type;
    public final Object target;
}
