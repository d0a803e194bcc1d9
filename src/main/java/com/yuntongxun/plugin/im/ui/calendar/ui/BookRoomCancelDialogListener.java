/*
 * Callback for the cancel-booking confirmation; it ignores which dialog and button fired it and
 * calls requestBookDetail on the activity reached through the menu listener that created it.
 */
package com.yuntongxun.plugin.im.ui.calendar.ui;

import android.content.DialogInterface;

public final class BookRoomCancelDialogListener implements android.content.DialogInterface.OnClickListener {
    final BookRoomMenuItemListener menuItemListener;

    public BookRoomCancelDialogListener(BookRoomMenuItemListener bookroommenuitemlistener) {
        menuItemListener = bookroommenuitemlistener;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
        YtxCalendarBookRoomDetailActivity.requestBookDetail(menuItemListener.activity);
    }
}
