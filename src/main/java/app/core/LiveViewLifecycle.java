/*
 * Presenter holding the LiveActivity as its LiveView until onDestroy drops it; getLiveView returns
 * null after that, so callers must check.
 */
package app.core;

import com.yuntongxun.plugin.live2.ui.activity.live.LiveActivity;

public final class LiveViewLifecycle implements BasePresenter3 {
    private LiveView activity;

    public LiveViewLifecycle(LiveActivity activity) {
        this.activity = activity;
    }

    public static LiveView getLiveView(LiveViewLifecycle presenter) {
        return presenter.activity;
    }

    @Override
    public final void onDestroy() {
        this.activity = null;
    }
}
