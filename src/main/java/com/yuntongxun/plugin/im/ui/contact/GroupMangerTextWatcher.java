/*
 * Filters the group-manager list from an edit box: on each text change it sets the screen's
 * searching flag and either refilters the adapter with the text or restores it with the
 * no-argument notifyChange.
 */
package com.yuntongxun.plugin.im.ui.contact;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

public final class GroupMangerTextWatcher implements TextWatcher {

    final GroupMangerUI groupMangerUI;

    public GroupMangerTextWatcher(GroupMangerUI groupMangerUI) {
        super();
        this.groupMangerUI = groupMangerUI;
    }

    @Override
    public void afterTextChanged(Editable arg0) {

    }

    @Override
    public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
                                  int arg3) {

    }

    @Override
    public void onTextChanged(CharSequence s, int arg1, int arg2, int arg3) {
        if (GroupMangerUI.getAdapter(groupMangerUI) == null) {
            return;
        }

        // The text is not trimmed here, so a single space still counts as a search query.
        GroupMangerUI.setSearching(groupMangerUI, !TextUtils.isEmpty(s.toString()));
        if (!GroupMangerUI.isSearching(groupMangerUI)) {
            GroupMangerUI.getAdapter(groupMangerUI).notifyChange();
        } else {
            GroupMangerUI.getAdapter(groupMangerUI).notifyChange(s.toString());
        }
    }
}
