/*
 * Load-more adapter for moment push messages that owns a CircleLoadView as its footer. The load
 * mode starts at 1, and each change is stored here and passed on to the view. The click-to-load
 * listener is attached to the view, not the adapter.
 */
package app.core;

import android.content.Context;

import com.yuntongxun.plugin.circle.MomentMessageActivity;
import com.yuntongxun.plugin.circle.view.CircleLoadView;

public final class CircleLoadMoreAdapter extends BaseLoadMoreAdapter<CirclePushMessage> {

    private CircleLoadView loadView;
    private Context context;
    private int loadMode = 1;

    public CircleLoadMoreAdapter(MomentMessageActivity activity, LoadMoreConfig config) {
        super(config);
        this.context = activity;
        this.loadView = new CircleLoadView(activity);
        // The view is installed in the base adapter at construction, so the setters below act on
        // the footer already in place.
        this.setLoadMoreView(this.loadView);
    }

    public final int getLoadMode() {
        return this.loadMode;
    }

    public final void setOnLoadMoreListener(MomentMessageLoadListener loadListener) {
        this.loadView.setClickLoadMoreListener(loadListener);
    }

    public final void setLoadMode(int loadMode) {
        this.loadMode = loadMode;
        this.loadView.setMode(loadMode);
    }
}
