/*
 * Callback for a conference lookup. It passes the error and the returned conference info, together
 * with the detail activity it was built with, unchanged to that activity's static
 * refreshConferenceDetail method.
 */
package app.core;

import com.yuntongxun.ecsdk.ECConferenceInfo;
import com.yuntongxun.ecsdk.ECConferenceManager;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.plugin.conference.view.activity.YtxConferenceDetailActivity;

public final class ConferenceDetailListener implements ECConferenceManager.OnGetConferenceListener {
    public final YtxConferenceDetailActivity activity;

    public ConferenceDetailListener(YtxConferenceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGetConference(ECError error, ECConferenceInfo conferenceInfo) {
        YtxConferenceDetailActivity.handleRefreshConferenceDetail(activity, error, conferenceInfo);
    }
}
