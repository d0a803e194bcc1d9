/*
 * Load-more adapter for posts that owns a CircleLoadView footer and forwards titles to the header
 * adapter passed in.
 */
package app.core;

import com.yuntongxun.plugin.circle.PostActivity;
import com.yuntongxun.plugin.circle.dao.bean.Post;
import com.yuntongxun.plugin.circle.view.CircleLoadView;

public final class PostLoadAdapter extends BaseLoadMoreAdapter<Post> {

    private PostActionHandler headAdapter;
    private int loadMode = 1;
    private CircleLoadView loadView;

    public PostLoadAdapter(PostActivity activity, PostActionHandler headAdapter) {
        super(headAdapter);
        this.headAdapter = headAdapter;
        loadView = new CircleLoadView(activity);
        setLoadMoreView(loadView);
        setLoadMode(1);
    }

    public final int getLoadMode() {
        return loadMode;
    }

    public final void setHeaderTitle(String title) {
        headAdapter.setTitle(title);
    }

    /**
     * Keeps the stored mode and the load view's mode in step; the constructor starts both at 1.
     */
    public final void setLoadMode(int mode) {
        loadMode = mode;
        loadView.setMode(mode);
    }
}
