/*
 * Refreshes the member list in GroupMemberDeleteUI on every edit to the search field. Only
 * onTextChanged does any work.
 */
package app.core;

import android.text.Editable;
import android.text.TextWatcher;

import com.yuntongxun.plugin.im.ui.chatting.GroupMemberDeleteUI;

public final class MemberSearchWatcher implements TextWatcher {

    final GroupMemberDeleteUI ui;

    public MemberSearchWatcher(GroupMemberDeleteUI activity) {
        this.ui = activity;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Edits made before the adapter exists are ignored, because there is no list to refresh
        // yet.
        if (GroupMemberDeleteUI.getAdapter(ui) != null) {
            ui.refreshMemberList();
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }
}
