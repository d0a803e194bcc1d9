/*
 * Wraps an existing RecyclerView adapter with a load-more footer for Favorite items. The footer
 * view is built once in the constructor with an empty-state tip, and every mode change goes
 * through setLoadMode so the stored mode and the footer always stay in step.
 */
package app.core;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.yuntongxun.plugin.common.R;
import com.yuntongxun.plugin.common.adapter.recyclerview.LoadMoreView;
import com.yuntongxun.plugin.favorite.dao.bean.Favorite;

/**
 * 收藏加载更多列表适配器
 *
 */
public final class FavoriteLoadMore extends BaseLoadMoreAdapter<Favorite> {

    /**
     * Assigned in the constructor before setLoadMode is first called, because setLoadMode
     * dereferences it.
     */
    private LoadMoreView loadMoreView;
    private int loadMode = 1;

    public FavoriteLoadMore(FragmentActivity context, RecyclerView.Adapter adapter) {
        super(adapter);
        loadMoreView = new LoadMoreView(context);
        loadMoreView.setEmptyTip(context.getResources().getString(R.string.app_favorite_tip));
        setLoadMoreView(loadMoreView);
        setLoadMode(1);
    }

    /**
     * 获取当前加载模式
     *
     * @return 返回当前加载模式
     */
    public final int getLoadMode() {
        return loadMode;
    }

    /**
     * 设置加载模式
     *
     * @param mode 模式
     */
    public final void setLoadMode(int mode) {
        loadMode = mode;
        loadMoreView.updateMode(mode);
    }
}
