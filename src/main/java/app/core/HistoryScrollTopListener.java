/*
 * Tells the pull-down view of the chat history screen whether its list is scrolled to the top:
 * the first row is the first item and its top edge sits at the list's top (an empty list counts
 * as at the top).
 */
package app.core;

import android.view.View;
import android.widget.ListView;

import com.yuntongxun.plugin.common.common.base.RXPullDownView;
import com.yuntongxun.plugin.im.ui.history.MessageHistoryActivity;

public final class HistoryScrollTopListener implements RXPullDownView.OnViewScrollTopListener {
    final MessageHistoryActivity activity;

    public HistoryScrollTopListener(MessageHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean isViewTop() {
        ListView listView = MessageHistoryActivity.getListView(activity);
        if (listView == null) {
            return false;
        }
        if (listView.getCount() == 0) {
            return true;
        }
        View first = listView.getChildAt(0);
        return listView.getFirstVisiblePosition() == 0 && first != null && first.getTop() >= 0;
    }
}
