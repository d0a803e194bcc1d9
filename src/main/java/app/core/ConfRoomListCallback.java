/*
 * Answer to AppointConferenceRoomFragment's room query: the rooms of the selected place and
 * building go to the fragment's list.
 */
package app.core;

import com.yuntongxun.ecsdk.ECConferenceManager;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.plugin.conference.bean.ConferenceRoomListBean;
import com.yuntongxun.plugin.conference.view.activity.workconforder.AppointConferenceRoomFragment;

public final class ConfRoomListCallback implements ECConferenceManager.OnGetConferenceRoomListListener {
    final AppointConferenceRoomFragment fragment;

    public ConfRoomListCallback(AppointConferenceRoomFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGetConferenceRoomList(ECError error, String result) {
        // JsonParser returns null (after a toast) for a failed request or an empty body.
        ConferenceRoomListBean response = JsonParser.parseResponse(error, result, ConferenceRoomListBean.class);
        if (response == null || !fragment.isAdded()) {
            return;
        }
        fragment.applyConfRooms(response.getConfRooms());
    }
}
