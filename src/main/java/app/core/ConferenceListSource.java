/*
 * Source for the conference summary list. On subscribe it asks the conference manager for the
 * current meeting's abstract list with a default filter, and the callback pushes the result into
 * the emitter.
 */
package app.core;

import com.yuntongxun.ecsdk.ECConfAbstract;
import io.reactivex.Emitter;
import com.yuntongxun.ecsdk.ECConferenceFilterInfo;
import com.yuntongxun.ecsdk.ECConferenceManager;
import com.yuntongxun.plugin.conference.conf.ConferenceService;

import java.util.List;

public final class ConferenceListSource implements ListSubscriber<List<ECConfAbstract>> {
    final ECConferenceManager conferenceManager;
    final ConfSummaryFragment fragment;

    public ConferenceListSource(ConfSummaryFragment confSummaryFragment, ECConferenceManager eCConferenceManager) {
        this.fragment = confSummaryFragment;
        this.conferenceManager = eCConferenceManager;
    }

    @Override
    public final void subscribe(Emitter<List<ECConfAbstract>> emitter) {
        // The meeting number is read at subscribe time, so each subscription uses the value
        // current at that moment.
        String str = ConferenceService.getInstance().mMeetingNo;
        this.conferenceManager.getConferenceAbstractList(str, true, new ECConferenceFilterInfo(), new ConferenceListCallback(this, emitter));
    }
}
