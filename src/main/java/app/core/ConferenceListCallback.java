/*
 * Forwards one abstract-list response to the emitter: the list on code 200, an empty list
 * otherwise, then completion.
 */
package app.core;

import com.yuntongxun.ecsdk.ECConfAbstract;
import io.reactivex.Emitter;
import com.yuntongxun.ecsdk.ECConferenceManager;
import com.yuntongxun.ecsdk.ECError;

import java.util.Collections;
import java.util.List;

public final class ConferenceListCallback implements ECConferenceManager.OnGetConferenceAbstractListListener {
    final ConferenceListSource source;
    final Emitter emitter;
    public ConferenceListCallback(ConferenceListSource conferenceListSource, Emitter emitter) {
        this.source = conferenceListSource;
        this.emitter = emitter;
    }

    @Override
    public final void onGetConferenceAbstractList(ECError eCError, List<ECConfAbstract> list) {
        // A failed request becomes an empty list rather than an error signal (RxJava refuses null
        // items). Exactly one item always precedes completion.
        if (eCError.errorCode == 200) {
            this.emitter.onNext(list);
        } else {
            this.emitter.onNext(Collections.emptyList());
        }
        this.emitter.onComplete();
    }
}
