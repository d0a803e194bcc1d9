/*
 * Result of leaving a conference from ConferenceListFragment's dismiss action while another meeting
 * holds the small call window: code 200 removes the conference from the list, any other code shows
 * the failure text of the menu action (dis_conf for item 2, cancel_conf otherwise).
 */
package app.core;

import android.view.MenuItem;

import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.conference.bean.NetConference;

public final class QuitMeetingCallback implements ActionResultCallback {
    final ConferenceListFragment fragment;
    final MenuItem menu;
    final NetConference netConference;

    public QuitMeetingCallback(ConferenceListFragment fragment, MenuItem menu, NetConference netConference) {
        this.fragment = fragment;
        this.menu = menu;
        this.netConference = netConference;
    }

    @Override
    public void onActionResult(int code) {
        if (code == 200) {
            fragment.removeConference(netConference.getConferenceId());
        } else if (fragment.isAdded()) {
            ToastUtil.showError(fragment.getString(menu.getItemId() == 2 ? R.string.string_fail_dis_conf : R.string.string_fail_cancel_conf), 0);
        }
    }
}
