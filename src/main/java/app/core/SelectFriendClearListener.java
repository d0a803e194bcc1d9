/*
 * Clears the friend search when clicked. It empties the search box, hides the cancel text if it is
 * showing, and, when the adapter exists, resets the adapter, the letter index and the scroll bar
 * to the full list from getValMessageList.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.rxcontacts.myfriend.SelectFriendListActivity;

public final class SelectFriendClearListener implements View.OnClickListener {

    final SelectFriendListActivity listActivity;

    public SelectFriendClearListener(SelectFriendListActivity activity) {
        this.listActivity = activity;
    }

    @Override
    public void onClick(View view) {
        SelectFriendListActivity.getSearchEditText(listActivity).setText("");
        if (SelectFriendListActivity.getCancelTextView(listActivity).getVisibility() == View.VISIBLE) {
            SelectFriendListActivity.getCancelTextView(listActivity).setVisibility(View.GONE);
        }
        // Before the adapter exists, only the search box and the cancel text are reset.
        if (SelectFriendListActivity.getAdapter(listActivity) != null) {
            SelectFriendListActivity.getAdapter(listActivity).setDatas(SelectFriendListActivity.getValMessageList(listActivity));
            SelectFriendListActivity activity = listActivity;
            activity.updateLetters(SelectFriendListActivity.getValMessageList(activity));
            SelectFriendListActivity activity1 = listActivity;
            // The scroll bar is shown only when the full list has at least one entry.
            activity1.updateScrollBarVisibility(SelectFriendListActivity.getValMessageList(activity1).size() > 0);
            SelectFriendListActivity.getAdapter(listActivity).setSourceList(SelectFriendListActivity.getValMessageList(listActivity));
            // The adapter is notified after both setDatas and setSourceList, so the list redraws
            // with the full data.
            SelectFriendListActivity.getAdapter(listActivity).notifyDataSetChanged();
        }
    }
}
