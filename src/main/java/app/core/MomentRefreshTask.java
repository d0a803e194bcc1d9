/*
 * Runnable that merges a loaded batch of moment messages into the activity's list and refreshes
 * its adapter, menu and empty view. It reads and writes the activity's list and adapter through
 * static accessors on the activity. When any messages remain, it installs a clear action that,
 * after confirmation, deletes the stored messages and empties the on-screen list.
 */
package app.core;

import android.content.DialogInterface;
import android.view.MenuItem;

import com.yuntongxun.plugin.circle.MomentMessageActivity;
import com.yuntongxun.plugin.common.R;
import com.yuntongxun.plugin.common.common.dialog.RXAlertDialog;

import java.util.ArrayList;
import java.util.List;

public final class MomentRefreshTask implements Runnable {
    final MomentMessageActivity messageActivity;
    final List list;

    public MomentRefreshTask(MomentMessageActivity moment, ArrayList arrayList) {
        messageActivity = moment;
        list = arrayList;
    }

    @Override
    public final void run() {
        List list = this.list;
        // A non-empty batch is appended, and the load state becomes 4 for message type 0 and 2
        // otherwise. A null or empty batch sets state 1 and leaves the list as is.
        if (list != null && list.size() > 0) {
            MomentMessageActivity.getMessageList(messageActivity).addAll(list);
            MomentMessageActivity.getAdapter(messageActivity).setLoadMode(MomentMessageActivity.getType(messageActivity) == 0 ? 4 : 2);
            MomentMessageActivity.getAdapter(messageActivity).notifyDataSetChanged();
        } else {
            MomentMessageActivity.getAdapter(messageActivity).setLoadMode(1);
            MomentMessageActivity.getAdapter(messageActivity).notifyDataSetChanged();
        }
        // The check uses the whole list, not the batch, so the clear item appears whenever earlier
        // loads left messages, even if this batch was empty.
        if (MomentMessageActivity.getMessageList(messageActivity).size() > 0) {
            messageActivity.setActionMenuItem(0, messageActivity.getString(R.string.app_clear), new MenuItem.OnMenuItemClickListener() {
                @Override
                public final boolean onMenuItemClick(MenuItem menuItem) {
                    RXAlertDialog htmlTextAlertDialog = DialogFactory.showHtmlDialog(messageActivity, null, messageActivity.getString(com.yuntongxun.plugin.circle.R.string.clear_moment), new DialogInterface.OnClickListener() {
                        @Override
                        public final void onClick(DialogInterface dialogInterface, int i) {
                            // The database is cleared before the in-memory list. The adapter then
                            // returns to load state 1 and the empty view is refreshed to match.
                            MessageDbHelper.getInstance().deleteAll();
                            MomentMessageActivity.getMessageList(messageActivity).clear();
                            MomentMessageActivity.getAdapter(messageActivity).setLoadMode(1);
                            MomentMessageActivity.getAdapter(messageActivity).notifyDataSetChanged();
                            MomentMessageActivity.updateEmptyView(messageActivity);
                        }
                    }, null);
                    // The dialog factory may return null; then nothing is shown, but the click is
                    // still reported as handled.
                    if (htmlTextAlertDialog != null) {
                        htmlTextAlertDialog.show();
                    }
                    return true;
                }
            });
        }
        MomentMessageActivity.updateEmptyView(messageActivity);
    }
}
