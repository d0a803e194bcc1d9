/*
 * Hands the result of leaving a meeting (the SDK code; 200 when left) to the emitter of the leave
 * request that ConferenceService subscribes to, and completes it.
 */
package app.core;

import com.yuntongxun.ecsdk.ECConferenceInfo;
import com.yuntongxun.ecsdk.ECConferenceManager;
import com.yuntongxun.ecsdk.ECError;

import io.reactivex.ObservableEmitter;

public final class ConferenceQuitCallback implements ECConferenceManager.OnJoinOrQuitConferenceListener {

    private final ObservableEmitter<Integer> emitter;

    public ConferenceQuitCallback(ObservableEmitter<Integer> emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onJoinOrQuitConference(ECError error, ECConferenceInfo info) {
        if (emitter.isDisposed()) {
            return;
        }
        emitter.onNext(error == null ? -1 : error.errorCode);
        emitter.onComplete();
    }
}
