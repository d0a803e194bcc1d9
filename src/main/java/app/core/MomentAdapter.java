/*
 * Adapter of the moments feed: the cover header and moment rows (MomentAdapterConfig) plus a
 * footer showing the load state: 1 nothing (no footer), 2 loading more (reaching the footer asks
 * the load-state listener for the next page), 3 no more moments, 4 loading failed.
 */
package app.core;

import androidx.fragment.app.FragmentActivity;

import com.yuntongxun.plugin.circle.dao.bean.Moment;
import com.yuntongxun.plugin.circle.view.CircleLoadView;

public final class MomentAdapter extends BaseLoadMoreAdapter<Moment> {
    private final MomentAdapterConfig config;
    private final CircleLoadView loadView;
    private int loadState = CircleLoadView.MODE_NONE;

    public MomentAdapter(FragmentActivity activity, MomentAdapterConfig config) {
        super(config);
        this.config = config;
        this.loadView = new CircleLoadView(activity);
        setLoadMoreView(loadView);
        loadView.setMode(loadState);
    }

    @Override
    public int getLoadMode() {
        return loadState;
    }

    public void setLoadState(int state) {
        boolean footerChanged = (loadState == CircleLoadView.MODE_NONE) != (state == CircleLoadView.MODE_NONE);
        loadState = state;
        loadView.setMode(state);
        if (footerChanged) {
            notifyDataSetChanged();
        }
    }

    public void setLoadStateListener(AdapterListener listener) {
        setOnLoadMoreListener(listener);
    }

    public void refreshHeader() {
        config.refreshHeader();
    }

    public void setUnreadMessage(int count, CirclePushMessage message) {
        config.setUnreadMessage(count, message);
    }
}
