/*
 * Company meeting room switch of the start/reserve conference screen: shows or hides the rows
 * that only apply to a company room (duration, out-call) with it.
 */
package app.core;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import com.yuntongxun.plugin.conference.view.activity.YHCConfStartAndReserveActivity;

public final class CompanyRoomToggleListener implements CompoundButton.OnCheckedChangeListener {
    private final YHCConfStartAndReserveActivity activity;
    private final View divider;
    private final RelativeLayout timeLayout;

    public CompanyRoomToggleListener(YHCConfStartAndReserveActivity activity, View divider, RelativeLayout timeLayout) {
        this.activity = activity;
        this.divider = divider;
        this.timeLayout = timeLayout;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        YHCConfStartAndReserveActivity.toggleEnterpriseRoomViews(activity, divider, timeLayout, isChecked);
    }
}
