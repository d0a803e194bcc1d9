/*
 * Click handler in the conference control bar. It creates a YHCConfInfo carrying the meeting
 * number of the current ConferenceService instance and then throws.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.conference.bean.YHCConfInfo;
import com.yuntongxun.plugin.conference.conf.ConferenceService;
import com.yuntongxun.plugin.conference.view.ui.YHCConfControlBar;

public final class ConfInfoClickListener implements View.OnClickListener {
    final YHCConfControlBar bar;
    final MenuItemInfo2 info;

    public ConfInfoClickListener(YHCConfControlBar yHCConfControlBar, MenuItemInfo2 menuItemInfo2) {
        this.bar = yHCConfControlBar;
        this.info = menuItemInfo2;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(final View view) {
        new YHCConfInfo().setConferenceId(ConferenceService.getInstance().mMeetingNo);
        // this path always ends in a NullPointerException
        throw null;
    }
}
