/*
 * Abstract list fragment that builds a pull-to-refresh list layout in onCreateView, then binds the
 * ListView, empty view, progress area and list container by id through ensureList once the view
 * exists. setListAdapter and setListShown swap between a loading indicator and the list. An
 * adapter given before the view exists is stored and applied when ensureList binds the list. Item
 * clicks are forwarded to the overridable onListItemClick. onDestroyView drops every view
 * reference so the next view is bound afresh, and onDestroy detaches the presenter.
 */
package app.core;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.yuntongxun.plugin.common.common.base.CCPPullToRefreshListView;
import com.yuntongxun.plugin.rxcontacts.R;

/**
 * 带ListView的Fragment基类
 */
public abstract class BaseListFragment2<V, T extends BasePresenter<V>> extends ReceiverFragment implements AbsListView.OnScrollListener {
    /**
     * Cleared in onCreate, so a subclass must assign it after calling super.onCreate; onDestroy
     * detaches and clears it only if it is non-null.
     */
    protected T mPresenter;

    /**
     * 下拉刷新控件
     */
    private CCPPullToRefreshListView mPullRefreshListView;
    /**
     * ListView控件
     */
    ListView mList;

    /**
     * 不使用Layout资源，布局在onCreateView中创建
     */
    @Override
    public final int getLayoutId() {
        // Final, so no subclass can switch this fragment to a layout resource.
        return -1;
    }

    /**
     * Holds the adapter even while no ListView is bound; ensureList replays it onto the list once
     * the view exists.
     */
    ListAdapter mAdapter;

    View mEmptyView;
    /**
     * Found by the same id as mEmptyView; when found it is hidden until it becomes the list's
     * empty view.
     */
    TextView mStandardEmptyView;

    View mProgressContainer;
    View mListContainer;
    /**
     * Read only by ensureList, and only when no custom empty view was found.
     */
    CharSequence mEmptyText;
    /**
     * Whether the list container is visible rather than the progress area; setListShown returns
     * early when asked for the state it already holds.
     */
    boolean mListShown;
    /**
     * 是否启用下拉刷新
     */
    private boolean mPullEnabled;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = null;
    }


    /**
     * 创建下拉刷新ListView
     * @param inflater          给予对象，用于填充Layout布局
     * @param container         父容器
     * @param savedInstanceState  缓存数据
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the root view's layout_ params are not applied against
        // container.
        View view = inflater.inflate(R.layout.tab_listview, null);
        int layoutId = R.layout.ccp_contact_listview;
        mPullRefreshListView = (CCPPullToRefreshListView) view.findViewById(R.id.pull_refresh_list);
        mPullRefreshListView.setControl_Refresh_Loading(true);
        mPullEnabled = false;
        mPullRefreshListView.inflateListView(getActivity(), layoutId, mPullEnabled);
        if (mPullEnabled) {
            mPullRefreshListView.setOnRefreshListener(new ListRefreshListener(this));
        }
        mPullRefreshListView.getRefreshableView();
        return view;
    }


    private final Handler mHandler = new Handler();


    /**
     * Posted rather than run directly so the focus request happens after the list is laid out; it
     * reads mList, so onDestroyView removes it before clearing mList.
     */
    private final Runnable mRequestFocus = new Runnable() {
        @Override
        public final void run() {
            mList.focusableViewAvailable(mList);
        }
    };

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    /**
     * ListView点击事件监听
     */
    private final AdapterView.OnItemClickListener mOnClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Only the position reaches subclasses; the clicked view and row id are dropped.
            onListItemClick(position);
        }
    };

    /**
     * 列表项点击事件
     * @param position 点击位置
     */
    public void onListItemClick(int position) {
    }

    /**
     * Binds the views once per view lifecycle and returns early while mList is set. It throws if
     * called before onCreateView has returned or after the view is destroyed. A root that is
     * itself a ListView has no progress area, so setListShown cannot be used with it.
     */
    public final void ensureList() {
        if (mList != null) {
            return;
        }
        View root = getView();
        if (root == null) {
            throw new IllegalStateException("Content view not yet created");
        }
        if (root instanceof ListView) {
            mList = (ListView) root;
        } else {
            mStandardEmptyView = (TextView) root.findViewById(R.id.ccp_empty_conversation_tv);
            if (mStandardEmptyView == null) {
                mEmptyView = root.findViewById(R.id.ccp_empty_conversation_tv);
            } else {
                mStandardEmptyView.setVisibility(View.GONE);
            }
            mProgressContainer = root.findViewById(R.id.loading_tips_area);
            mListContainer = root.findViewById(R.id.listContainer);
            View rawListView = root.findViewById(R.id.ccp_list);
            // Separate messages tell a missing list view apart from a view of the wrong type under
            // that id.
            if (!(rawListView instanceof ListView)) {
                if (rawListView == null) {
                    throw new RuntimeException("Your content must have a ListView whose id attribute is 'R.id.ccp_list'");
                }
                throw new RuntimeException("Content has view with id attribute 'R.id.ccp_list' that is not a ListView class");
            }
            mList = (ListView) rawListView;
            // A custom empty view takes precedence over empty text.
            if (mEmptyView != null) {
                mList.setEmptyView(mEmptyView);
            } else if (mEmptyText != null) {
                mStandardEmptyView.setText(mEmptyText);
                mList.setEmptyView(mStandardEmptyView);
            }
        }
        // Set before replaying the adapter, so setListAdapter sees the list as already shown and
        // does not animate it in.
        mListShown = true;
        mList.setOnItemClickListener(mOnClickListener);
        mList.setOnScrollListener(this);
        if (mAdapter != null) {
            ListAdapter adapter = mAdapter;
            // Cleared first so setListAdapter treats the replay as the first adapter.
            mAdapter = null;
            setListAdapter(adapter);
        } else if (mProgressContainer != null) {
            // With no adapter yet, the progress area is shown instead of the list. mList is
            // already set, so the ensureList call inside setListShown returns at once.
            setListShown(false, false);
        }
        mHandler.post(mRequestFocus);
    }


    /**
     * Before the view exists this only stores the adapter. Once the list is bound, the first
     * adapter set while the list is hidden reveals it. The reveal is animated only when the view
     * is attached to a window, which is when the window token is non-null.
     */
    public final void setListAdapter(ListAdapter adapter) {
        boolean hadAdapter = this.mAdapter != null;
        this.mAdapter = adapter;
        if (this.mList != null) {
            this.mList.setAdapter(adapter);
            if ((!this.mListShown) && (!hadAdapter)) {
                setListShown(true, getView().getWindowToken() != null);
            }
        }

    }

    /**
     * Control whether the list is being displayed.  You can make it not
     * displayed if you are waiting for the initial data to show in it.  During
     * this time an indeterminant progress indicator will be shown instead.
     */
    public final void setListShown(boolean shown, boolean animate) {
        // Binding first means calling this before the view exists throws instead of touching null
        // views.
        ensureList();
        if (mProgressContainer == null) {
            throw new IllegalStateException("Can't be used with a custom content view");
        }
        if (mListShown == shown) {
            return;
        }
        mListShown = shown;
        if (shown) {
            if (animate) {
                mProgressContainer.startAnimation(AnimationUtils.loadAnimation(
                        getActivity(), android.R.anim.fade_out));
                mListContainer.startAnimation(AnimationUtils.loadAnimation(
                        getActivity(), android.R.anim.fade_in));
            } else {
                // Clearing any running fade keeps it from fighting the visibility change below.
                mProgressContainer.clearAnimation();
                mListContainer.clearAnimation();
            }
            mProgressContainer.setVisibility(View.GONE);
            mListContainer.setVisibility(View.VISIBLE);
        } else {
            if (animate) {
                mProgressContainer.startAnimation(AnimationUtils.loadAnimation(
                        getActivity(), android.R.anim.fade_in));
                mListContainer.startAnimation(AnimationUtils.loadAnimation(
                        getActivity(), android.R.anim.fade_out));
            } else {
                mProgressContainer.clearAnimation();
                mListContainer.clearAnimation();
            }
            mProgressContainer.setVisibility(View.VISIBLE);
            mListContainer.setVisibility(View.GONE);
        }
    }


    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Final, so every new view is bound here and subclasses cannot skip it.
        ensureList();
    }

    @Override
    public void onDestroyView() {
        // Removed before mList is cleared, so a pending focus request never runs against a null
        // list.
        mHandler.removeCallbacks(mRequestFocus);
        mList = null;
        mListShown = false;
        mListContainer = null;
        mProgressContainer = null;
        mEmptyView = mStandardEmptyView = null;
        super.onDestroyView();
    }

    /**
     * 获取ListView
     */
    public final ListView getListView() {
        // Binds lazily, so it throws if no view has been created yet.
        ensureList();
        return mList;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
            mPresenter = null;
        }
    }
}
