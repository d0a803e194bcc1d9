/*
 * Load-more listener of a user's post timeline: when the footer comes into view while more can be
 * loaded, the next page of the user's posts is read.
 */
package app.core;

import com.yuntongxun.plugin.circle.PostActivity;

public final class PostItemListener implements BaseLoadMoreAdapter.OnLoadMoreListener {
    final PostActivity activity;

    public PostItemListener(PostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        BasePresenter presenter = PostActivity.getPresenterOf(activity);
        if (presenter instanceof PostListPresenter) {
            ((PostListPresenter) presenter).loadMessages(PostListPresenter.TYPE_LOAD, PostActivity.getAccount(activity));
        }
    }
}
