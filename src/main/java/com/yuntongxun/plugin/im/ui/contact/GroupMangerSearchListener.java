/*
 * Drives the group-manager member list from the search view: text changes set the screen's
 * searching flag and refilter the adapter, and collapsing the view restores the full list through
 * the no-argument notifyChange. All handlers skip work until the adapter exists.
 */
package com.yuntongxun.plugin.im.ui.contact;

import android.text.TextUtils;

import com.yuntongxun.plugin.common.ui.tools.SearchViewHelper;

public final class GroupMangerSearchListener implements SearchViewHelper.OnSearchViewListener {

    final GroupMangerUI groupMangerUI;

    public GroupMangerSearchListener(GroupMangerUI groupMangerUI) {
        super();
        this.groupMangerUI = groupMangerUI;
    }

    @Override
    public boolean startSearch(String query) {
        return false;
    }

    @Override
    public void onSearchTextChange(String query) {
        if (GroupMangerUI.getAdapter(groupMangerUI) == null) {
            return;
        }

        // The flag is computed on the trimmed text, so "  " clears it, but a non-blank query is
        // passed on with its spaces intact.
        GroupMangerUI.setSearching(groupMangerUI, !TextUtils.isEmpty(query.trim()));
        if (!GroupMangerUI.isSearching(groupMangerUI)) {
            GroupMangerUI.getAdapter(groupMangerUI).notifyChange();
        } else {
            GroupMangerUI.getAdapter(groupMangerUI).notifyChange(query);
        }
    }

    @Override
    public void startCollapseView() {
        if (GroupMangerUI.getAdapter(groupMangerUI) != null) {
            GroupMangerUI.getAdapter(groupMangerUI).notifyChange();
        }
    }

    @Override
    public void startExpandSearchView() {

    }
    @Override
    public void onSearchClear() {

    }
}
