/*
 * Action menu of a meeting-news row: item 1 (the delete entry DeleteMenuItemCallback adds) removes
 * that notice from the MEETING_NEWS table, then reloads the list and the unread count.
 */
package app.core;

import android.view.MenuItem;

public final class MeetingNewsMenuClickListener implements ActionMenu.ActionMenuItemSelectedListener {
    final MeetingNewsFragment fragment;
    final MeetingNewsInfo meetingNewsInfo;

    public MeetingNewsMenuClickListener(MeetingNewsFragment fragment, MeetingNewsInfo meetingNewsInfo) {
        this.fragment = fragment;
        this.meetingNewsInfo = meetingNewsInfo;
    }

    @Override
    public void OnActionMenuSelected(MenuItem item, int position) {
        if (item.getItemId() != 1 || meetingNewsInfo == null || meetingNewsInfo.getId() == null) {
            return;
        }
        DbManager.getMeetingNewsHelper().getDao().delete(meetingNewsInfo);
        MeetingNewsFragment.getAdapter(fragment).refresh();
        fragment.updateUnreadCount();
    }
}
