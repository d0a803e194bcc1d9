/*
 * Observer of a minutes save on the running conference's minutes tab: the saved minutes become the
 * tab's loaded minutes and its HTML the new baseline, so an unchanged editor is not saved again. A
 * failed save only logs; the baseline stays, so the next sync tries again.
 */
package app.core;

import com.yuntongxun.ecsdk.ECConfAbstract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class ConfAbstractObserver implements Observer<ECConfAbstract> {

    final ConfSummaryFragment fragment;

    public ConfAbstractObserver(ConfSummaryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSubscribe(Disposable d) {
    }

    @Override
    public final void onNext(ECConfAbstract confAbstract) {
        ConfSummaryFragment.setConfAbstract(fragment, confAbstract);
        ConfSummaryFragment.setHistroySummaryContent(fragment, confAbstract.getAbstractData());
    }

    @Override
    public final void onError(Throwable e) {
        Logger6.logErrorTagged(ConfSummaryFragment.getLogTag(fragment), "save summary failed: " + e.getMessage());
    }

    @Override
    public final void onComplete() {
    }
}
