/*
 * Positive-button listener of the dismiss-conference dialog. It either ends the conference or
 * quits it, depending on the meeting held in the small call window. The result goes to
 * ConfDisableCallback or QuitMeetingCallback, each given the fragment, menu item and conference.
 */
package app.core;

import android.view.MenuItem;
import android.view.View;

import com.yuntongxun.plugin.conference.bean.NetConference;
import com.yuntongxun.plugin.conference.conf.ConferenceService;

public final class DismissConfirmListener implements View.OnClickListener {
    final ShareMenuListener shareMenu;
    final MenuItem menu;

    public DismissConfirmListener(ShareMenuListener shareMenu, MenuItem item) {
        this.shareMenu = shareMenu;
        this.menu = item;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // The meeting is ended when no small call window exists or when that window belongs to
        // this conference (mMeetingNo matches its id). When another meeting holds the window, only
        // this conference is quit.
        if (ConferenceService.getInstance().mVoipSmallWindow == null || shareMenu.netConference.getConferenceId().equals(ConferenceService.getInstance().mMeetingNo)) {
            ConferenceListFragment self = shareMenu.listFragment;
            MenuItem menu = this.menu;
            NetConference conference = shareMenu.netConference;
            int state = ConferenceListFragment.STATE;
            self.getClass();
            ConferenceService.disMeeting(conference.getConferenceId(), true, new ConfDisableCallback(self, menu, conference));
        } else {
            ConferenceListFragment self = shareMenu.listFragment;
            MenuItem menu = this.menu;
            NetConference conference = shareMenu.netConference;
            int state = ConferenceListFragment.STATE;
            self.getClass();
            ConferenceService.getInstance().quitConference(conference.getConferenceId(), new QuitMeetingCallback(self, menu, conference));
        }
    }
}
