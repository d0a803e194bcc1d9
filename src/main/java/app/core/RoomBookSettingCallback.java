/*
 * Answer to AppointConferenceRoomFragment's booking-setting request: the number of days ahead
 * that rooms can be booked goes to the fragment.
 */
package app.core;

import com.yuntongxun.ecsdk.ECConferenceManager;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.plugin.conference.bean.ConfRoomTimeSetBean;
import com.yuntongxun.plugin.conference.view.activity.workconforder.AppointConferenceRoomFragment;

public final class RoomBookSettingCallback implements ECConferenceManager.OnGetConferenceRoomBookSettingListener {
    final AppointConferenceRoomFragment fragment;

    public RoomBookSettingCallback(AppointConferenceRoomFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGetConferenceRoomBookSetting(ECError error, String result) {
        // JsonParser returns null (after a toast) for a failed request or an empty body.
        ConfRoomTimeSetBean response = JsonParser.parseResponse(error, result, ConfRoomTimeSetBean.class);
        if (response == null || !fragment.isAdded()) {
            return;
        }
        fragment.applyShowDays(response.getShowDays());
    }
}
