/*
 * A list that refreshes when pulled down and loads more when scrolled to its end: a
 * SwipeRefreshLayout around a RecyclerView, with one line under the list that tells the state
 * (loading more, no more, empty, error, no network). The OnLoadListener is asked to refresh or to
 * load the next page; complete() ends either.
 */
package com.yuntongxun.plugin.common.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class CustomRefreshView extends FrameLayout {

    /** Asked for data. */
    public interface OnLoadListener {
        void refresh();

        void loadMore();
    }

    private final SwipeRefreshLayout mSwipeRefreshLayout;
    private final RecyclerView mRecyclerView;
    private final TextView mStateView;
    private OnLoadListener mOnLoadListener;
    private boolean mLoadMoreEnable = true;
    private boolean mLoadingMore;
    private boolean mNoMore;

    public CustomRefreshView(Context context) {
        this(context, null);
    }

    public CustomRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        mSwipeRefreshLayout = new SwipeRefreshLayout(context);
        mRecyclerView = new RecyclerView(context);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mSwipeRefreshLayout.addView(mRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        column.addView(mSwipeRefreshLayout, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        mStateView = new TextView(context);
        mStateView.setGravity(Gravity.CENTER);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        mStateView.setPadding(pad, pad, pad, pad);
        mStateView.setVisibility(View.GONE);
        column.addView(mStateView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            mNoMore = false;
            mStateView.setVisibility(View.GONE);
            if (mOnLoadListener != null) {
                mOnLoadListener.refresh();
            } else {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                    startLoadMore();
                }
            }
        });
    }

    private void startLoadMore() {
        if (!mLoadMoreEnable || mLoadingMore || mNoMore || mOnLoadListener == null
                || mSwipeRefreshLayout.isRefreshing()) {
            return;
        }
        mLoadingMore = true;
        showState("正在加载…");
        mOnLoadListener.loadMore();
    }

    private void showState(String text) {
        mStateView.setText(text);
        mStateView.setVisibility(View.VISIBLE);
    }

    public void setOnLoadListener(OnLoadListener listener) {
        mOnLoadListener = listener;
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        mRecyclerView.setAdapter(adapter);
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        mRecyclerView.setLayoutManager(layoutManager);
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return mSwipeRefreshLayout;
    }

    public void setRefreshEnable(boolean enable) {
        mSwipeRefreshLayout.setEnabled(enable);
    }

    public void setLoadMoreEnable(boolean enable) {
        mLoadMoreEnable = enable;
    }

    /** Ends a refresh or a loading of more. */
    public void complete() {
        mSwipeRefreshLayout.setRefreshing(false);
        mLoadingMore = false;
        if (!mNoMore) {
            mStateView.setVisibility(View.GONE);
        }
    }

    /** Nothing more to load: the end of the list is shown as such. */
    public void setNoMore() {
        mNoMore = true;
        mLoadingMore = false;
        showState("没有更多了");
    }

    public void setEmptyView(String text) {
        complete();
        showState(text);
    }

    public void setErrorView() {
        complete();
        showState("加载失败，下拉重试");
    }

    public void setNoNetworkView() {
        complete();
        showState("网络不可用，请检查网络设置");
    }
}
