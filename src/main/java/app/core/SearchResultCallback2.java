/*
 * Result of one employee search page of EnterpriseSearchFragment: a new search term replaces the
 * shown employees (with the term highlighted), a further page of the same term is appended, and
 * the "load more" footer follows whether the server has more. The loading dialog is closed in
 * both outcomes; a failed search keeps what is shown and stops loading more.
 */
package app.core;

import androidx.fragment.app.FragmentActivity;

import com.yuntongxun.plugin.common.ui.AbsRongXinActivity;

import java.util.ArrayList;

public final class SearchResultCallback2 implements OrgChartLoader.SearchCallback {
    final EnterpriseSearchFragment fragment;
    final String term;

    public SearchResultCallback2(EnterpriseSearchFragment fragment, String term) {
        this.fragment = fragment;
        this.term = term;
    }

    private void dismissLoading() {
        FragmentActivity activity = fragment.getActivity();
        if (activity instanceof AbsRongXinActivity) {
            ((AbsRongXinActivity) activity).dismissDialog();
        }
    }

    @Override
    public void onFailure() {
        dismissLoading();
        EnterpriseSearchFragment.setCanLoadMore(fragment, false);
    }

    @Override
    public void onResult(boolean hasMore, String keywords, ArrayList rows) {
        dismissLoading();
        if (fragment.mAdapter == null) {
            return;
        }
        ArrayList list = rows == null ? new ArrayList() : rows;
        if (term != null) {
            fragment.mAdapter.setKeywordsAndData(keywords, list);
        } else {
            fragment.mAdapter.addData(list);
        }
        EnterpriseSearchFragment.setCanLoadMore(fragment, hasMore);
        EnterpriseSearchFragment.showSearchResults(fragment);
    }
}
