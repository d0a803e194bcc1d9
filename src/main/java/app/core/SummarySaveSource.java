/*
 * Source that saves the current user's minutes of the running conference: on subscribe it takes
 * the loaded minutes (or a new one), puts the editor's HTML in it, makes it public when the
 * minutes tab's switch is on and private otherwise, and sends it to the conference manager as
 * minutes of the meeting in progress. A 200 answer emits the saved minutes (the one the server
 * returned, else the one sent) and completes; any other code ends the source with an error that
 * names the code.
 */
package app.core;

import com.yuntongxun.ecsdk.ECConfAbstract;
import com.yuntongxun.ecsdk.ECConferenceEnums;
import com.yuntongxun.ecsdk.ECConferenceManager;
import com.yuntongxun.plugin.conference.conf.ConferenceService;

import io.reactivex.Emitter;

public final class SummarySaveSource implements ListSubscriber<ECConfAbstract> {
    final ConfSummaryFragment fragment;
    final ECConferenceManager conferenceManager;

    public SummarySaveSource(ConfSummaryFragment fragment, ECConferenceManager conferenceManager) {
        this.fragment = fragment;
        this.conferenceManager = conferenceManager;
    }

    @Override
    public final void subscribe(final Emitter<ECConfAbstract> emitter) {
        ECConfAbstract confAbstract = ConfSummaryFragment.getConfAbstract(fragment);
        if (confAbstract == null) {
            confAbstract = new ECConfAbstract();
        }
        confAbstract.setAbstractData(ConfSummaryFragment.getEditor(fragment).getHtml());
        confAbstract.setType(ConfSummaryFragment.getOpenBtn(fragment).isChecked()
                ? ECConferenceEnums.ECConfAbstractType.ECConfAbstractType_Public
                : ECConferenceEnums.ECConfAbstractType.ECConfAbstractType_Private);
        final ECConfAbstract sent = confAbstract;
        // The meeting number is read at subscribe time, like the list source does; true marks the
        // minutes of a meeting in progress.
        conferenceManager.updateConferenceAbstract(ConferenceService.getInstance().mMeetingNo, true, sent,
                (error, saved) -> {
                    if (error != null && error.errorCode == 200) {
                        emitter.onNext(saved != null ? saved : sent);
                        emitter.onComplete();
                    } else {
                        emitter.onError(new IllegalStateException("updateConferenceAbstract failed: "
                                + (error == null ? -1 : error.errorCode)));
                    }
                });
    }
}
