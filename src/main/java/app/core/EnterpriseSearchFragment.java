/*
 * Lets the user search the employee directory by keyword and shows the matches in a
 * pull-to-refresh list. A typed query is stored in keyword and passed to searchEmployees, which
 * asks an OrgChartLoader for one page of results and hands them to a SearchResultCallback2 bound
 * to this fragment. The static helpers let other code set the load-more flag and show the adapter.
 * They also add or drop the "load more" footer, which onScroll can later remove again. Pull-down
 * refresh reruns the stored keyword, and all searching stays off unless AppConfig.BIG_ADDRESS_BOOK
 * is set.
 */
package app.core;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import com.yuntongxun.plugin.common.R;
import com.yuntongxun.plugin.greendao3.helper.RXEmployee;

import skin.support.content.res.SkinCompatResources;

public class EnterpriseSearchFragment extends app.core.BaseListFragment2
		implements ContactAdapter.SelectionCallback {

	/**
	 * Created in onActivityCreated and set to null in onDestroyView, so every user checks it for
	 * null first.
	 */
	public app.core.ContactAdapter mAdapter;
	private String keyword;
	/**
	 * Created lazily on the first search and then reused for every later search.
	 */
	private app.core.OrgChartLoader mBigEnterpriseMode;
	/**
	 * Written only through setCanLoadMore; it decides whether showSearchResults keeps the footer
	 * attached.
	 */
	private boolean mCanLoadMore;
	private View mEmptyView;
	private View mFooterView;
	private android.widget.ListView mListView;
	private com.yuntongxun.plugin.common.common.base.RXPullDownView mPullDownView;

	private int mVisibleItemCount;

	private com.yuntongxun.plugin.common.common.base.RXPullDownView.OnStartTopRefreshListener mOnRefreshAdapterDataListener
			= new com.yuntongxun.plugin.common.common.base.RXPullDownView.OnStartTopRefreshListener() {

		@Override
		public void onStartTopRefresh() {
			// Refresh is ignored once the activity is finishing, so no search starts while the
			// screen is being torn down.
			if (EnterpriseSearchFragment.this.getActivity() != null &&
					!EnterpriseSearchFragment.this.getActivity().isFinishing()) {
				searchEmployees(EnterpriseSearchFragment.this.keyword);
				// The indicator is cleared right after the search is started, without waiting for
				// the results.
				mPullDownView.setTopViewRefreshing(false);
			}
		}

	};

	private com.yuntongxun.plugin.common.common.base.RXPullDownView.OnViewScrollTopListener mOnListViewTopListener
			= new com.yuntongxun.plugin.common.common.base.RXPullDownView.OnViewScrollTopListener() {

		@Override
		public boolean isViewTop() {
			int v = mListView.getFirstVisiblePosition();
			View childView = mListView.getChildAt(v);
			// Counts as "at top" only when that child exists and its top edge sits exactly at the
			// list's top.
			return childView != null && childView.getTop() == 0;
		}
	};

	private com.yuntongxun.plugin.common.common.base.RXPullDownView.OnViewScrollBottomListener mOnListViewBottomListener
			= new com.yuntongxun.plugin.common.common.base.RXPullDownView.OnViewScrollBottomListener() {
		@Override
		public boolean isViewBottom() {
			int v = mListView.getChildCount() - 1;
			View childView = mListView.getChildAt(v);
			if (childView == null) {
				return false;
			}
			// True only when the last child fits inside the list's height and the last visible
			// position is the adapter's final item.
			return childView.getBottom() <= mListView.getHeight() && mListView.getLastVisiblePosition() == mListView.getAdapter().getCount() - 1;
		}

	};

	/**
	 * Number of results requested per search call.
	 */
	int pageSize = 50;

	/**
	 * Set once results have been shown; onScroll trims the footer only after that.
	 */
	private boolean mSearching = false;

	/**
	 * Static helpers take the fragment as an argument, so code outside the class can drive its
	 * result state.
	 */
	public static void setCanLoadMore(EnterpriseSearchFragment fragment, boolean canLoadMore) {
		fragment.mCanLoadMore = canLoadMore;
	}

	// Shows the search results and adds or removes the "load more" footer.
	public static void showSearchResults(EnterpriseSearchFragment fragment) {
		fragment.mSearching = true;
		fragment.mListView.setAdapter(fragment.mAdapter);
		// The footer is inflated only once and then reused.
		if (fragment.mFooterView == null) {
			fragment.mFooterView = LayoutInflater.from(fragment.getContext()).inflate(R.layout.ytx_load_more_view, null);
		}
		if (fragment.mCanLoadMore && fragment.mFooterView != null) {
			// The footer is removed before it is added, so repeated calls never stack two copies
			// in the list.
			fragment.mListView.removeFooterView(fragment.mFooterView);
			fragment.mListView.addFooterView(fragment.mFooterView);
		} else if (fragment.mFooterView != null) {
			fragment.mListView.removeFooterView(fragment.mFooterView);
		}
		fragment.mAdapter.notifyDataSetChanged();
		fragment.mEmptyView.setVisibility(View.GONE);
	}

	public static int getVisibleItemCount(EnterpriseSearchFragment fragment) {
		return fragment.mVisibleItemCount;
	}

	@Override
	public void onListItemClick(int variablePos) {
		if (getListView() == null) {
			return;
		}

		// Header rows come before the data rows, so a click on a header is ignored and the rest
		// are shifted by the header count.
		final int headerCount = getListView().getHeaderViewsCount();
		if (variablePos < headerCount) {
			return;
		}

		final int position = variablePos - headerCount;
		// Reads the base class's adapter field, not this class's mAdapter.
		RXEmployee employee = (RXEmployee) super.mAdapter.getItem(position);
		if (employee == null) {
			return;
		}

		app.core.EnterpriseManager.openEmployeeProfile(getContext(), employee);
	}

	@Override
	public BasePresenter getPresenter() {
		return null;
	}

	public void onSearchTextChanged(String query) {
		// An empty query returns early, so clearing the text leaves the last results on screen.
		if (TextUtils.isEmpty(query)) {
			return;
		}
		this.keyword = query.toString();
		searchEmployees(query.toString());
	}

	public void searchEmployees(final String term) {
		// With the big-address-book flag off, this method does nothing.
		if (!app.core.AppConfig.BIG_ADDRESS_BOOK) {
			return;
		}

		if (mBigEnterpriseMode == null) {
			mBigEnterpriseMode = new app.core.OrgChartLoader();
		}

		// A null term still runs a search, but it skips the keyword update and the loading dialog.
		if (term != null) {
			this.keyword = term;
			showPostingDialog(R.string.ytx_loading);
		}

		mBigEnterpriseMode.searchWithCallback(term, pageSize, new app.core.SearchResultCallback2(this, term));

	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		String emptyText = getString(com.yuntongxun.plugin.rxcontacts.R.string.ytx_contact_search_no_result);
		ensureList();
		// Requires the base class's standard empty view; a custom content view without one fails
		// here.
		if (mStandardEmptyView == null) {
			throw new IllegalStateException("Can't be used with a custom content view");
		}
		mStandardEmptyView.setText(emptyText);
		// The empty view is attached only the first time, while no empty text has been set yet.
		if (mEmptyText == null) {
			mList.setEmptyView(mStandardEmptyView);
		}
		mEmptyText = emptyText;

		mAdapter = new app.core.ContactAdapter(getActivity(), this);
		setListAdapter(mAdapter);

		setListShown(true, true);
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup parent, final Bundle savedInstanceState) {
		View root = inflater.inflate(com.yuntongxun.plugin.rxcontacts.R.layout.enterprise_contact, null);

		this.mListView = (ListView) root.findViewById(com.yuntongxun.plugin.rxcontacts.R.id.ccp_list);
		this.mPullDownView = ((com.yuntongxun.plugin.common.common.base.RXPullDownView) root.findViewById(com.yuntongxun.plugin.rxcontacts.R.id.pull_down_view));
		this.mPullDownView.setTopViewVisibility(true);
		this.mPullDownView.setIsTopShowAll(false);
		this.mPullDownView.setIsBottomShowAll(true);
		this.mPullDownView.setOnStartTopRefreshListener(this.mOnRefreshAdapterDataListener);
		this.mPullDownView.setOnViewScrollTopListener(this.mOnListViewTopListener);
		this.mPullDownView.setOnViewScrollBottomListener(this.mOnListViewBottomListener);
		this.mEmptyView = root.findViewById(com.yuntongxun.plugin.rxcontacts.R.id.ccp_empty_conversation_tv);
		// The list shows mEmptyView whenever the adapter is empty; showSearchResults hides it once
		// results arrive.
		this.mListView.setEmptyView(this.mEmptyView);
		// The fragment is also the scroll listener, so onScroll and onScrollStateChanged receive
		// this list's events.
		this.mListView.setOnScrollListener(this);
		this.mListView.setBackgroundColor(SkinCompatResources.getColor(getContext(), R.color.fill_grey_grey3));
		return root;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (mAdapter != null) {
			mAdapter.release();
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// After the view is gone, mAdapter is null, so onScroll returns before it reads the
		// adapter.
		if (mAdapter != null) {
			mAdapter.release();
			mAdapter = null;
		}
	}

	@Override
	public void onScroll(AbsListView view, int variablePosition, int visibleItemCount, int totalItemCount) {
		this.mVisibleItemCount = visibleItemCount;
		View childView = view.getChildAt(view.getFirstVisiblePosition());
		int top = childView != null ? childView.getTop() : 0;

		// Footer trimming runs only in big-address-book mode and only while an adapter is present.
		if (!app.core.AppConfig.BIG_ADDRESS_BOOK)
			return;
		if (mAdapter == null)
			return;
		int last = view.getLastVisiblePosition();
		// The checks below run only when the last item is visible.
		if (last != totalItemCount - 1) {
			return;
		}
		if (mCanLoadMore && mSearching) {
			// Results are treated as pages of pageSize: with pageSize or fewer rows, or a count
			// that is not a multiple of pageSize, the footer goes. For example, with 50 per page,
			// 45 items gives 45 % 50 = 45, so the footer is removed, while 100 keeps it.
			if (totalItemCount <= pageSize) {
				mListView.removeFooterView(mFooterView);
			} else {
				int temp = mAdapter.getCount() % pageSize;
				if (temp != 0) {
					mListView.removeFooterView(mFooterView);
				}
			}
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// The soft keyboard is hidden as soon as the list starts moving, whether by drag or fling.
		if(scrollState != AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
			hideSoftKeyboard();
		}
	}
}
