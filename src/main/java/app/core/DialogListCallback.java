/*
 * Handles the result of a department load for EnterpriseHierarchyFragment. On success it stores
 * the list, gives it to the adapter, notifies the attach listener if one is set, and ends the
 * refresh. On failure it ends the refresh and closes the dialog.
 */
package app.core;

import java.util.List;

public final class DialogListCallback implements OrgChartLoader.DepartmentLoadListener {
	final EnterpriseHierarchyFragment fragment;

	public DialogListCallback(EnterpriseHierarchyFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onFailure() {
		fragment.getRefreshLayout().finishRefresh();
		fragment.dismissDialog();
	}

	@Override
	public final void onLoaded(int count, List list) {
		fragment.setListRx(list);
		fragment.dismissDialog();
		fragment.getChartAdapter().list = list;
		fragment.getChartAdapter().notifyDataSetChanged();
		if (fragment.getAttachListener() != null) {
			fragment.getAttachListener().onListLoaded();
		}

		// The refresh ends only after the adapter holds the new list and has been notified.
		fragment.getRefreshLayout().finishRefresh();
	}
}
