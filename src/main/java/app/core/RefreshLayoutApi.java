/*
 * Abstraction over a SmartRefreshLayout for pull-to-refresh and load-more lists. Most setters and
 * finish calls return the layout so they can be chained, while getLayout exposes the view and
 * getRefreshHeader and getRefreshFooter return the header and footer objects.
 */
package app.core;

import android.view.ViewGroup;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public interface RefreshLayoutApi {

    public abstract SmartRefreshLayout setEnableRefresh(boolean enableLoadMore);

    public abstract SmartRefreshLayout finishRefreshing();

    public abstract SmartRefreshLayout setOnMultiListener(ResultListener5 onMultiListener);

    public abstract SmartRefreshLayout resetNoMoreData();

    public abstract SmartRefreshLayout setEnableLoadMore(boolean enable);

    public abstract ViewGroup getLayout();

    public abstract SmartRefreshLayout finishLoadMore();

    public abstract SmartRefreshLayout setOnRefreshListener(Refreshable2 refreshListener);

    public abstract BooleanCallback getRefreshFooter();

    public abstract ServiceCallbackBase getRefreshHeader();

    public abstract SmartRefreshLayout setNoMoreData();

    public abstract SmartRefreshLayout setEnableAutoLoadMore();
}
