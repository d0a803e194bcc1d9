/*
 * Supplies the layout resource and the view ids that a load-more footer uses for its loading,
 * failed and ended states, all as fixed resource ids.
 */
package app.core;

import com.yuntongxun.plugin.R;
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;

public final class LoadMoreViewConfig extends BaseLoadMoreView {
    @Override
    public final int getLayoutId() {
        return R.layout.plugin_conf_phone_view_load_more;
    }

    @Override
    public final int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }

    @Override
    public final int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    public final int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }
}
