/*
 * Room-list answer for AppointConferenceFragment when the reservation names no room and none is
 * cached for the user, handled as ConferenceManager does for its own reservations: the first
 * returned room hosts the conference (createConference4 with the fragment's members, info, media
 * flags, password and auto-record state); an empty or failed query reports 816002 to the callback
 * and shows the create-failure toast.
 */
package app.core;

import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.conference.bean.YHCConfInfo;
import com.yuntongxun.plugin.conference.bean.YHCConfMember;
import com.yuntongxun.plugin.conference.conf.ConferenceService;
import com.yuntongxun.plugin.conference.view.fragment.AppointResultCallback;

import java.util.List;

public final class ConfRoomQueryCallback implements ResultListener3 {
    final ConferenceManager manager;
    final List<YHCConfMember> members;
    final YHCConfInfo info;
    final int confType;
    final String password;
    final int autoRecord;
    final AppointResultCallback callback;

    public ConfRoomQueryCallback(ConferenceManager manager, List<YHCConfMember> members, YHCConfInfo info,
                                 int confType, String password, int autoRecord, AppointResultCallback callback) {
        this.manager = manager;
        this.members = members;
        this.info = info;
        this.confType = confType;
        this.password = password;
        this.autoRecord = autoRecord;
        this.callback = callback;
    }

    @Override
    public void onResult(List rooms, boolean success) {
        if (success && rooms != null && rooms.size() > 0) {
            ConferenceService.createConference4(members, info.getConfName(), ((ConferenceInfo3) rooms.get(0)).getConfRoomId(),
                    info.getReserStartTime(), info.getDuration(), confType, info, password, autoRecord, callback);
            return;
        }
        callback.onConferenceInfo(816002, null);
        ToastUtil.showError(manager.ctx.getString(R.string.yhc_str_create_fail), 0);
    }
}
