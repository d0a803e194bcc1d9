/*
 * Search-view callbacks for the official-account list. A text change goes to the activity's new
 * fragment, with null turned into text by nullToEmpty. Collapsing the view runs the same path with
 * null, and the other callbacks do nothing.
 */
package app.core;

import com.yuntongxun.plugin.common.ui.tools.SearchViewHelper;
import com.yuntongxun.plugin.officialaccount.ui.OfficialAccountListActivity;

public final class OfficialAccountSearchListener2 implements SearchViewHelper.OnSearchListener {
	final OfficialAccountListActivity activity;

	public OfficialAccountSearchListener2(OfficialAccountListActivity officialaccountlistactivity) {
        super();
		activity = officialaccountlistactivity;
		return;
	}

	public final void onSearchClear() {
	}

	public final void onSearchTextChange(String s) {
		// If the fragment does not exist yet, the text is dropped.
		if (OfficialAccountListActivity.getNewFragment(activity) == null) {
			return;
		}
		OfficialAccountListActivity.getNewFragment(activity).search(
				BackwardSupportUtil.nullToEmpty(s));
        return;
	}

	public final void startCollapseView() {
		onSearchTextChange(null);
	}

	public final void startExpandSearchView() {
	}

	public final boolean startSearch(String s) {
		// Always returns false.
		return false;
	}
}
