/*
 * Wraps a channel list adapter and appends a LoadMoreView footer. setLoadMode stores the mode and
 * pushes it to the footer so the two stay in step, starting at mode 1.
 */
package app.core;

import androidx.fragment.app.FragmentActivity;

import com.yuntongxun.plugin.common.adapter.recyclerview.LoadMoreView;
import com.yuntongxun.plugin.live.model.Channel;

public final class LoadMoreChannelAdapter extends BaseLoadMoreAdapter<Channel> {

    private final LoadMoreView loadMoreView;
    private int loadMode = 1;

    public LoadMoreChannelAdapter(FragmentActivity hostActivity, CommonAdapter channelCommonAdapter) {
        super(channelCommonAdapter);
        loadMoreView = new LoadMoreView(hostActivity);
        this.setLoadMoreView(loadMoreView);
        // Sets the footer's mode too; initializing the field alone would not update the view.
        setLoadMode(1);
    }

    public int getLoadMode() {
        return loadMode;
    }

    public void setLoadMode(int mode) {
        this.loadMode = mode;
        loadMoreView.updateMode(mode);
    }
}
