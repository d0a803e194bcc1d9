/*
 * Receives the SDK's create-conference result. When a callback was supplied, it reports the error
 * through conf.a.b2 and forwards the error code and conference info to that callback. It always
 * parses the auto-live URL info into shared state, and it logs the conference details only for
 * error code 200.
 */
package app.core;

import com.yuntongxun.plugin.conference.conf.ConferenceService;

import android.content.Context;

import com.yuntongxun.ecsdk.ECConferenceInfo;
import com.yuntongxun.ecsdk.ECConferenceManager;
import com.yuntongxun.ecsdk.ECError;

public final class ConferenceCreateListener implements ECConferenceManager.OnCreateConferenceListener {

    public ConferenceCreateListener(ConferenceInfoCallback listener, Context context) {
        this.listener = listener;
        this.context = context;
    }

    final ConferenceInfoCallback listener;
    final Context context;

    @Override
    public void onCreateConference(ECError error, ECConferenceInfo conference) {
        if (listener != null) {
            ConferenceService.showErrorDialog(context, error);
            listener.onConferenceInfo(error.errorCode, conference);
        }
        // playerUrls is replaced on every result, even when no callback was given or creation
        // failed.
        ConferenceService.getInstance().playerUrls = AppDataParser.parseLiveUrl(conference.getAutoLiveUrlInfo());
        if (error.errorCode == 200) {
            Logger6.logDebugTagged("ConferenceService", error.toString() + "   " + conference.getConfName() + "  " + conference.getConferenceId() + "  starttime " + conference.getReserveStartTime() + " duration " + conference.getDuration());
        }
    }
}
