/*
 * Button handler given to the over-limit tip dialog; it keeps a reference to the item click
 * listener, and its click handler runs no code of its own.
 */
package com.yuntongxun.plugin.im.ui.group;

import android.content.DialogInterface;

public final class GroupCardTipDialogListener implements DialogInterface.OnClickListener {
    final GroupCardItemClickListener itemClickListener;

    public GroupCardTipDialogListener(GroupCardItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {

    }
}
