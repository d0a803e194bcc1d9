/*
 * Sends a switch's checked-state change to one of three conference screens. The screen is chosen
 * by the type code fixed at construction, and the activity passed in must be of the matching
 * class.
 */
package app.core;

import android.widget.CompoundButton;

import com.yuntongxun.plugin.common.ui.AbsRongXinActivity;
import com.yuntongxun.plugin.conference.connect_hardware.avtivity.YHCCreateHardWareActivity;
import com.yuntongxun.plugin.conference.view.activity.YHCReserConfActivity;
import com.yuntongxun.plugin.conference.view.activity.YHCUpdateConfActivity;

public final class ActivityCheckedListener implements CompoundButton.OnCheckedChangeListener {

    public final int type;
    public final AbsRongXinActivity activity;

    public ActivityCheckedListener(AbsRongXinActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Type 0 goes to YHCCreateHardWareActivity and type 1 to YHCReserConfActivity. Any other
        // value, such as 2 or -1, goes to YHCUpdateConfActivity. If the activity does not match
        // the code, the cast throws ClassCastException.
        switch (type) {
            case 0:
                YHCCreateHardWareActivity.setPasswordLayoutVisible((YHCCreateHardWareActivity) activity, isChecked);
                break;
            case 1:
                YHCReserConfActivity.setPasswordLayoutVisible((YHCReserConfActivity) activity, isChecked);
                break;
            default:
                YHCUpdateConfActivity.setPasswordLayoutVisible((YHCUpdateConfActivity) activity, isChecked);
                break;
        }
    }
}
