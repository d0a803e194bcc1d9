/*
 * Click listener for a conference control bar entry; on click it starts building a YHCConfInfo for
 * the current meeting.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.conference.bean.YHCConfInfo;
import com.yuntongxun.plugin.conference.view.ui.ConfControlBar;

public final class MeetingInfoClickListener implements View.OnClickListener {
    final ConfControlBar bar;

    final MenuItemInfo2 info;

    public MeetingInfoClickListener(ConfControlBar bar, MenuItemInfo2 info) {
        this.bar = bar;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        YHCConfInfo yhcConfInfo = new YHCConfInfo();
        // The meeting number comes from the shared ConferenceService instance, not from this
        // listener's fields.
        yhcConfInfo.setConferenceId(com.yuntongxun.plugin.conference.conf.ConferenceService.getInstance().mMeetingNo);
        this.info.getClass();
        throw null;
    }
}
