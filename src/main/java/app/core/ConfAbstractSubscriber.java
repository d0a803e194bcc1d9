/*
 * Observer for conference summaries that copies the matching member's summary into
 * ConfSummaryFragment: the stored summary, the history text, the open switch and the editor
 * contents. Errors and completion are ignored.
 */
package app.core;

import com.yuntongxun.ecsdk.ECConfAbstract;
import com.yuntongxun.ecsdk.ECConferenceEnums;
import com.yuntongxun.plugin.common.AppMgr;

import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 会议摘要订阅者
 */

public final class ConfAbstractSubscriber implements Observer<Object> {

    final ConfSummaryFragment fragment;

    public ConfAbstractSubscriber(ConfSummaryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSubscribe(Disposable d) {
    }

    @Override
    public final void onNext(Object obj) {
        List<ECConfAbstract> ecConfAbstracts = (List<ECConfAbstract>) obj;
        // A null or empty list leaves the fragment unchanged.
        if (null == ecConfAbstracts || 0 == ecConfAbstracts.size()) {
            return;
        }
        for (ECConfAbstract ecConfAbstract : ecConfAbstracts) {
            if (ecConfAbstract != null &&
                    ecConfAbstract.getMember() != null &&
                    AppMgr.getUserId().equals(ecConfAbstract.getMember().getAccountId())) {
                ConfSummaryFragment.setConfAbstract(fragment, ecConfAbstract);
                ConfSummaryFragment.setHistroySummaryContent(fragment, ecConfAbstract.getAbstractData());
                // The switch is checked only for ECConfAbstractType_Public.
                ConfSummaryFragment.getOpenBtn(fragment).setChecked(ecConfAbstract.getType() == ECConferenceEnums.ECConfAbstractType.ECConfAbstractType_Public);
                // When the summary data is null, the editor keeps its previous HTML even though
                // the history content is set to null.
                if (ecConfAbstract.getAbstractData() != null) {
                    ConfSummaryFragment.getEditor(fragment).setHtml(ecConfAbstract.getAbstractData());
                }
            }
        }
    }

    @Override
    public final void onError(Throwable e) {
    }

    @Override
    public final void onComplete() {
    }
}
