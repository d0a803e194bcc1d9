/*
 * Text watcher that refreshes the room member list on every text change once the screen's adapter
 * exists. The before-change and after-change callbacks do nothing.
 */
package app.core;

import android.text.Editable;
import android.text.TextWatcher;

import com.yuntongxun.plugin.im.ui.chatting.NewSeeRoomMemberUI;

public final class RoomMemberSearchWatcher implements TextWatcher {
    final NewSeeRoomMemberUI ui;

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    public RoomMemberSearchWatcher(NewSeeRoomMemberUI newSeeRoomMemberUI) {
        this.ui = newSeeRoomMemberUI;
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // While the adapter is still null, no refresh happens, so edits made before the list is
        // set up are not applied.
        if (NewSeeRoomMemberUI.getAdapter(this.ui) != null) {
            this.ui.refreshMemberList();
        }
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }
}
