/*
 * Handles the result of a department load for SEHierarchyFragment. On success it stores
 * the list, gives it to the adapter, notifies the attach listener if one is set, and ends the
 * refresh. On failure it ends the refresh and closes the dialog.
 */
package app.core;

import java.util.List;

public final class DialogListCallback implements OrgChartLoader.DepartmentLoadListener {
	final SEHierarchyFragment fragment;

	public DialogListCallback(SEHierarchyFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onFailure() {
		SEHierarchyFragment.getRefreshLayout(fragment).finishRefresh();
		fragment.dismissDialog();
	}

	@Override
	public final void onLoaded(int count, List list) {
		SEHierarchyFragment.setListRx(fragment, list);
		fragment.dismissDialog();
		SEHierarchyFragment.getChartAdapter(fragment).list = list;
		SEHierarchyFragment.getChartAdapter(fragment).notifyDataSetChanged();
		if (fragment.getAttachListener() != null) {
			fragment.getAttachListener().reset();
		}

		// The refresh ends only after the adapter holds the new list and has been notified.
		SEHierarchyFragment.getRefreshLayout(fragment).finishRefresh();
	}
}
