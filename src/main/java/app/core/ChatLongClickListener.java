/*
 * Long-press handler for an issue list row: it opens the adapter's popup menu for that row's
 * position and content, but only while in a conference.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.conference.conf.ConferenceService;

/**
 * 长按事件监听
 *
 */
public final class ChatLongClickListener implements View.OnLongClickListener {

    final String content;
    final int position;
    final IssueListAdapter adapter;

    public ChatLongClickListener(final int position, final String content,
                                 final IssueListAdapter adapter) {
        this.adapter = adapter;
        this.content = content;
        this.position = position;
    }

    @Override
    public final boolean onLongClick(final View v) {
        if (ConferenceService.isInConference()) {
            IssueListAdapter.showIssueMenu(position, content, adapter);
        }
        // Returning false leaves the long press unconsumed, so the view's other handling of the
        // touch still runs.
        return false;
    }
}
