/*
 * Dialog click listener tied to a SelectConversationUI. Its onClick body is empty, so a click runs
 * no code of its own.
 */
package app.core;

import android.content.DialogInterface;

import com.yuntongxun.plugin.rxcontacts.SelectConversationUI;

public final class SelectConversationDialogListener implements DialogInterface.OnClickListener {
    final SelectConversationUI ui;

    public SelectConversationDialogListener(SelectConversationUI selectConversationUI) {
        this.ui = selectConversationUI;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
