/*
 * Reacts to a member tap in the device-control member layout by sending a members command with
 * code 5 for the activity's control device, pairing the tapped member with the first entry in the
 * member adapter's list.
 */
package app.core;

import com.yuntongxun.plugin.conference.bean.NetMeetingMember;
import com.yuntongxun.plugin.conference.connect_hardware.avtivity.YHCControlDeviceActivity;
import com.yuntongxun.plugin.conference.connect_hardware.weight.YHCControlMemberLayout;

import java.util.List;

public final class ControlMemberSelectListener implements YHCControlMemberLayout.OnMemberClickListener {
    final YHCControlDeviceActivity activity;

    public ControlMemberSelectListener(YHCControlDeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onMemberClick(NetMeetingMember member) {
        List<NetMeetingMember> data = (List) YHCControlDeviceActivity.getMemberAdapter(this.activity).getData();
        // Expects the adapter list to hold at least one entry; if the tapped member or the first
        // entry is null, nothing is sent.
        if (member != null && data.get(0) != null) {
            ConferenceManager.getInstance().sendMembersCommand(YHCControlDeviceActivity.getHardwareId(this.activity), 5, this.activity, member, data.get(0));
        }
    }
}
