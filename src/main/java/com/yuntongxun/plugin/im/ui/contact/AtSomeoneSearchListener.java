/*
 * Keeps the at-someone member list in step with the search view: each text change sets the
 * screen's searching flag and refilters its adapter, and collapsing the view resets the list.
 * Every handler does nothing while the adapter is still null.
 */
package com.yuntongxun.plugin.im.ui.contact;

import android.text.TextUtils;

import com.yuntongxun.plugin.common.ui.tools.SearchViewHelper;

public final class AtSomeoneSearchListener implements SearchViewHelper.OnSearchViewListener {

    final AtSomeoneUI atSomeoneUI;

    public AtSomeoneSearchListener(AtSomeoneUI atSomeoneUI) {
        super();
        this.atSomeoneUI = atSomeoneUI;
    }

    @Override
    public boolean startSearch(String query) {
        // Submitting does no work here; filtering is driven only by text changes.
        return false;
    }

    @Override
    public void onSearchTextChange(String query) {
        if (AtSomeoneUI.getAdapter(this.atSomeoneUI) == null) {
            return;
        }

        // Whitespace-only input such as "  " counts as empty, so the flag is cleared and the
        // adapter is reset with an empty filter; otherwise the untrimmed query is passed on.
        AtSomeoneUI.setSearching(atSomeoneUI, !TextUtils.isEmpty(query.trim()));
        if (!AtSomeoneUI.isSearching(atSomeoneUI)) {
            AtSomeoneUI.getAdapter(this.atSomeoneUI).notifyChange("", false);
        } else {
            AtSomeoneUI.getAdapter(this.atSomeoneUI).notifyChange(query);
        }
    }

    @Override
    public void startCollapseView() {
        if (AtSomeoneUI.getAdapter(this.atSomeoneUI) != null) {
            AtSomeoneUI.getAdapter(this.atSomeoneUI).notifyChange("", false);
        }
    }

    @Override
    public void startExpandSearchView() {

    }


    @Override
    public void onSearchClear() {

    }
}
