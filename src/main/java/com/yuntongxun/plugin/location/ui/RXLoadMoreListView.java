/*
 * A list that asks for its next page when it is scrolled to its end. setupLoadMore adds the
 * footer (a spinner and a tip) and turns paging on; when the last row comes into view the
 * listener's onLoadMore runs once, and it can run again only after the adapter's data changed
 * (a page that adds nothing ends the paging). resetLoadMore turns paging off and hides the footer.
 */
package com.yuntongxun.plugin.location.ui;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.yuntongxun.plugin.location.R;

public class RXLoadMoreListView extends ListView implements AbsListView.OnScrollListener {

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    private OnLoadMoreListener mOnLoadMoreListener;
    private View mFooterView;
    private boolean mLoadMoreEnabled;
    private boolean mLoading;
    private int mCountBeforeLoad;
    private ListAdapter mObservedAdapter;
    private final DataSetObserver mDataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            if (mLoading && mObservedAdapter != null && mObservedAdapter.getCount() == mCountBeforeLoad) {
                resetLoadMore();
                return;
            }
            mLoading = false;
        }

        @Override
        public void onInvalidated() {
            mLoading = false;
        }
    };

    public RXLoadMoreListView(Context context) {
        super(context);
        setOnScrollListener(this);
    }

    public RXLoadMoreListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnScrollListener(this);
    }

    public RXLoadMoreListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOnScrollListener(this);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mOnLoadMoreListener = listener;
    }

    public void setupLoadMore() {
        if (mFooterView == null) {
            mFooterView = LayoutInflater.from(getContext()).inflate(R.layout.rx_footerview, this, false);
            addFooterView(mFooterView, null, false);
        }
        mFooterView.setVisibility(View.VISIBLE);
        mLoadMoreEnabled = true;
        mLoading = false;
    }

    public void resetLoadMore() {
        mLoadMoreEnabled = false;
        mLoading = false;
        if (mFooterView != null) {
            mFooterView.setVisibility(View.GONE);
        }
    }

    public boolean isLoadingMore() {
        return mLoading;
    }

    /** True when the first row is shown with its top at the list's top. */
    public boolean getScroll2Top() {
        if (getChildCount() == 0) {
            return true;
        }
        return getFirstVisiblePosition() == 0 && getChildAt(0).getTop() >= getPaddingTop();
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (mObservedAdapter != null) {
            mObservedAdapter.unregisterDataSetObserver(mDataObserver);
        }
        mObservedAdapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(mDataObserver);
        }
        mLoading = false;
        super.setAdapter(adapter);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
            loadMore();
        }
    }

    /** Asks the listener for the next page unless paging is off or a page is on its way. */
    public void loadMore() {
        if (!mLoadMoreEnabled || mLoading || mOnLoadMoreListener == null) {
            return;
        }
        if (mObservedAdapter == null || mObservedAdapter.getCount() == 0) {
            return;
        }
        mCountBeforeLoad = mObservedAdapter.getCount();
        mLoading = true;
        mOnLoadMoreListener.onLoadMore();
    }
}
