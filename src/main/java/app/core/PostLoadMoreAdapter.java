/*
 * Load-more list adapter for Post items that wraps a search result adapter and owns one
 * LoadMoreView footer. The loadMode field and the footer are kept in step: setLoadMode updates
 * both, and the constructor calls it once so the footer starts in mode 1.
 */
package app.core;

import android.app.Activity;

import com.yuntongxun.plugin.circle.dao.bean.Post;
import com.yuntongxun.plugin.common.adapter.recyclerview.LoadMoreView;
import com.yuntongxun.plugin.search.ui.search.SearchResultAdapter;

public final class PostLoadMoreAdapter extends BaseLoadMoreAdapter<Post> {
    private int loadMode = 1;
    private final LoadMoreView loadMoreView;

    public PostLoadMoreAdapter(Activity activity, SearchResultAdapter searchResultAdapter) {
        super(searchResultAdapter);
        this.loadMoreView = new LoadMoreView(activity);
        setLoadMoreView(this.loadMoreView);
        setLoadMode(1);
    }

    public final int getLoadMode() {
        return this.loadMode;
    }

    public final void setLoadMode(int loadMode) {
        this.loadMode = loadMode;
        this.loadMoreView.updateMode(loadMode);
    }
}
