/*
 * Sends a conference lookup result to one of three activities, chosen by the type given at
 * construction. Types 0 and 1 pass both the error and the conference info; any other value passes
 * only the error. The activity passed in must match the type, because each case casts it and a
 * mismatch throws ClassCastException.
 */
package app.core;

import com.yuntongxun.ecsdk.ECConferenceInfo;
import com.yuntongxun.ecsdk.ECConferenceManager;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.plugin.common.ui.AbsRongXinActivity;
import com.yuntongxun.plugin.conference.threeTee.view.activity.AVDConfActivity;
import com.yuntongxun.plugin.conference.view.activity.YHCReserConfActivity;
import com.yuntongxun.plugin.conference.view.activity.YtxJoinConferenceActivity;

public final class ConferenceResultListener implements ECConferenceManager.OnGetConferenceListener {
    public final int type;
    public final AbsRongXinActivity activity;

    public ConferenceResultListener(AbsRongXinActivity absRongXinActivity, int i) {
        this.type = i;
        this.activity = absRongXinActivity;
    }

    @Override // com.yuntongxun.ecsdk.ECConferenceManager.OnGetConferenceListener
    public final void onGetConference(ECError eCError, ECConferenceInfo eCConferenceInfo) {
        // For example, type 2 or -1 both reach the join-conference activity, which never receives
        // the conference info.
        switch (this.type) {
            case 0:
                AVDConfActivity.handleConferenceResult((AVDConfActivity) this.activity, eCError, eCConferenceInfo);
                return;
            case 1:
                YHCReserConfActivity.onConferenceInfoLoaded((YHCReserConfActivity) this.activity, eCError, eCConferenceInfo);
                return;
            default:
                YtxJoinConferenceActivity.handleJoinError((YtxJoinConferenceActivity) this.activity, eCError);
                return;
        }
    }
}
