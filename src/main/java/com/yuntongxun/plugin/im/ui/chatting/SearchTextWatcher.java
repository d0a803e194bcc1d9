/*
 * Passes each edit of the member search box to the SeeRoomMemberUI adapter as a filter string;
 * only onTextChanged does anything.
 */
package com.yuntongxun.plugin.im.ui.chatting;

import android.text.Editable;
import android.text.TextWatcher;

public final class SearchTextWatcher implements TextWatcher {
    final SeeRoomMemberUI ui;

    public SearchTextWatcher(SeeRoomMemberUI ui) {
        this.ui = ui;
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        // While the UI has no adapter, typed text is dropped rather than queued, so filtering
        // starts only with the next edit after one exists.
        if (SeeRoomMemberUI.getAdapter(this.ui) == null) return;

        SeeRoomMemberUI.getAdapter(this.ui)
                .notifyChange(text.toString());
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }
}
