/*
 * Receives one page of organisation search results into a SearchContactAdapter and updates the
 * owning select-contact screen. An intercept value of true means more pages can be loaded and the
 * page is appended. A value of false replaces the list when construction keywords were given. The
 * adapter's callback, cast to RXBaseSelectContactUI.SearchEndCallback, then has its activity's
 * search status, empty view or footer adjusted, and the adapter is refreshed last.
 */
package com.yuntongxun.plugin.rxcontacts;

import android.view.View;

import java.util.ArrayList;

import app.core.Logger6;
import app.core.OrgChartLoader;
import app.core.SearchContactAdapter;
import app.core.StringUtils;

public final class SearchLoadCallback implements OrgChartLoader.PagedSearchListener {
		final SearchContactAdapter adapter;
		final String keywords;

		public SearchLoadCallback(SearchContactAdapter adapter, String text) {
			this.adapter = adapter;
			this.keywords = text;
		}

		@Override
		public final void onResult(boolean intercept, String keywords,
				ArrayList result) {
			adapter.clearCache();
			// intercept doubles as the "more pages available" flag that the adapter reads for
			// load-more.
			adapter.mCanLoadMore = intercept;
			if (intercept) {
				SearchContactAdapter.getList(adapter).addAll(result);
			} else {
				// The choice rests on the keywords given at construction; the keywords parameter
				// is never read.
				if (this.keywords != null) {
					SearchContactAdapter.getList(adapter).clear();
					SearchContactAdapter.getList(adapter).addAll(result);
				} else {
					SearchContactAdapter.getList(adapter).addAll(result);
				}
			}

			if (adapter.mCallBack != null) {
				String searchKeywords = SearchContactAdapter.getKeywords(adapter);
				int size = result.size();
				RXBaseSelectContactUI.SearchEndCallback callback =
						(RXBaseSelectContactUI.SearchEndCallback) adapter.mCallBack;
				Logger6.logInfoTagged("RongXin.RXBaseSelectContactUI", "Callback SearchEnd Count=" + size);
				// With search text present, the status and the empty view follow the result count.
				// With no text and fewer than 20 results, for example 12, the load-more footer is
				// removed.
				if (!StringUtils.isEmpty(searchKeywords)) {
					if (callback.activity.isNeedFooter()) {
						callback.activity.setPullDownSearchStatus();
					} else {
						callback.activity.setSearchStatus();
					}
					if (size == 0) {
						callback.activity.mEmptyView.setVisibility(View.VISIBLE);
					} else {
						callback.activity.mEmptyView.setVisibility(View.GONE);
					}
				} else if (size < 20) {
					// 结果不足一页，去掉加载更多的尾部
					RXBaseSelectContactUI ui = callback.activity;
					ui.mListView.removeFooterView(ui.mFooterView);
				}
			}
			adapter.notifyDataSetChanged();
		}

		@Override
		public final void onFailure() {
		}
	}
