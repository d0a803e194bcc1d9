/*
 * Handles a menu item on the booked-room detail screen: it shows an info toast, then a confirm
 * dialog naming the activity's meeting room, with BookRoomCancelDialogListener as its callback. It
 * always returns true, so the click counts as handled.
 */
package com.yuntongxun.plugin.im.ui.calendar.ui;

import android.view.MenuItem;

import app.core.DialogFactory;
import app.core.ToastUtil;

public final class BookRoomMenuItemListener implements android.view.MenuItem.OnMenuItemClickListener {
    final YtxCalendarBookRoomDetailActivity activity;

    public BookRoomMenuItemListener(YtxCalendarBookRoomDetailActivity bookroomdetailactivity) {
        activity = bookroomdetailactivity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuitem) {
        ToastUtil.showInfo("\u6211\u6709\u6743\u9650\u64CD\u4F5C");
        DialogFactory.showConfirmDialog(activity, "取消预定", "取消" + YtxCalendarBookRoomDetailActivity.getMeetingRoomStr(activity) + "会议室预定", "确定", "取消", new BookRoomCancelDialogListener(this), null);

        return true;
    }
}
