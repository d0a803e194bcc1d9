/*
 * Reloads the member list of the new group screen on every text change; the before and after
 * callbacks do nothing.
 */
package app.core;

import android.text.Editable;
import android.text.TextWatcher;

import com.yuntongxun.plugin.im.ui.contact.NewGroupMangerUI;

public final class NewGroupTextWatcher implements TextWatcher {
    final NewGroupMangerUI ui;

    public NewGroupTextWatcher(NewGroupMangerUI ui) {
        this.ui = ui;
    }

    public final void afterTextChanged(Editable editable) {
    }

    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Nothing reloads until the screen has an adapter, so text typed before that is ignored.
        if (NewGroupMangerUI.getAdapter(this.ui) != null) {
            this.ui.loadGroupMembers();
        }
    }
}
