/*
 * Handles taps on a conference list row. It refreshes the fragment's cached conference list from
 * the adapter, picks the tapped conference, and then either opens it at once or first asks the
 * conference manager for its current state. If the server reports the conference as over, the user
 * sees an ended or cancelled message and the list reloads instead of opening.
 */
package app.core;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.yuntongxun.ecsdk.ECConferenceInfo;
import com.yuntongxun.ecsdk.ECConferenceManager;
import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.conference.bean.NetConference;

public final class ConferenceItemClickListener implements com.chad.library.adapter.base.listener.OnItemClickListener {
    private final ConferenceListFragment fragment;

    public final void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        // Copying the adapter data first keeps the index lookup below in step with the rows
        // currently shown.
        ConferenceListFragment.setConferences(this.fragment, ConferenceListFragment.getAdapter(this.fragment).getData());
        // A position past the end of the list is ignored, so the tap does nothing.
        if (position <= ConferenceListFragment.getConferences(this.fragment).size() - 1) {
            final NetConference conference = (NetConference) ConferenceListFragment.getConferences(this.fragment).get(position);
            if (conference != null) {
                ECConferenceManager conferenceManager = ECDevice.getECConferenceManager();
                // Only conferences in state 1 or 2 are checked with the server before opening
                if (conference.getState() != 2 && conference.getState() != 1) {
                    ConferenceListFragment.openConference(this.fragment, conference);
                    return;
                }
                // The decision moves into the callback, and nothing is opened until the reply
                // arrives.
                conferenceManager.getConference(
                        conference.getConferenceId(),
                        new ECConferenceManager.OnGetConferenceListener() {
                            public final void onGetConference(ECError error, ECConferenceInfo info) {
                                // The conference has ended or was cancelled
                                if (error.errorCode == 814006) {
                                    Fragment fragment;
                                    int resId;
                                    // A reserveEnable of 0 shows the ended message, and any other
                                    // value shows the cancelled message.
                                    if (conference.getReserveEnable() == 0) {
                                        fragment = ConferenceItemClickListener.this.fragment;
                                        resId = R.string.yhc_str_meeting_ended;
                                    } else {
                                        fragment = ConferenceItemClickListener.this.fragment;
                                        resId = com.yuntongxun.plugin.common.R.string.yhc_str_meeting_cancel;
                                    }

                                    ToastUtil.showError(fragment.getString(resId), 0);
                                    ConferenceItemClickListener.this.fragment.loadConferences(false);
                                } else {
                                    // Success and every other error code fall through to opening
                                    // the conference.
                                    ConferenceListFragment.openConference(ConferenceItemClickListener.this.fragment, conference);
                                }

                            }
                        }
                );
            }
        }

    }

    public ConferenceItemClickListener(ConferenceListFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
