/*
 * Shows the housekeeper message list in a tab and keeps it in step with two broadcast actions.
 * onActivityCreated finds the list and empty-tips views, binds a HousekeeperMessageAdapter and
 * scrolls to the newest row. It then registers for the read-sync and message-sync actions, which
 * handleReceiver answers by updating stored read state or reloading the list. Views and adapter
 * stay null until onActivityCreated runs, so the receiver paths check them before use.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.database.SQLException;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.yuntongxun.plugin.common.common.utils.UserData;
import com.yuntongxun.plugin.im.R;
import com.yuntongxun.plugin.im.dao.bean.RXMessageDao;

public class HousekeeperFragment extends BaseFragment5
{
    private TextView emptyTips;
    private HousekeeperMessageAdapter mAdapter;
    private ListView mListView;
    
    /**
     * These static accessors let other classes in the package reach the fragment's private views
     * and adapter.
     */
    public static TextView getEmptyTips(final HousekeeperFragment housekeeperFragment) {
        return housekeeperFragment.emptyTips;
    }
    
    public static HousekeeperMessageAdapter getAdapter(final HousekeeperFragment housekeeperFragment) {
        return housekeeperFragment.mAdapter;
    }
    
    public static ListView getListView(final HousekeeperFragment housekeeperFragment) {
        return housekeeperFragment.mListView;
    }
    
    @Override
    public final int getLayoutId() {
        return R.layout.tab_housekeeper_fragment;
    }
    
    @Override
    public final BasePresenter getPresenter() {
        return null;
    }
    
    @Override
    public final void handleReceiver(final Context context, final Intent intent) {
        super.handleReceiver(context, intent);
        // Read-sync clears the unread count of the conversation with session id "chamberlain" and
        // saves it through both the conversation manager and the db tools. It then updates the
        // message table and reloads the adapter.
        if ("com.yuntongxun.plugin.im.intent.ACTION_HOUSEKEEPER_READ_STATU_SYNC".equals(intent.getAction())) {
            final Conversation bySessionId = ConversationDbManager.getInstance().findBySessionId("chamberlain");
            if (bySessionId != null) {
                bySessionId.setUnreadCount(0);
                ConversationDbManager.getInstance().updateAndNotify(bySessionId);
                ConversationDbTools.Companion.getInstance().update(bySessionId);
            }
            final DaoHelper instance = RXMessageManager.getInstance();
            try {
                // Sets the IsRead column to 0 on every housekeeper message row (MsgTypeEx is the
                // housekeeper type's ordinal), using column names taken from the DAO properties.
                final StringBuilder sb = new StringBuilder();
                sb.append("UPDATE RXMESSAGE SET ");
                sb.append(RXMessageDao.Properties.IsRead.columnName);
                sb.append(" = 0  WHERE ");
                sb.append(RXMessageDao.Properties.MsgTypeEx.columnName);
                sb.append(" = ").append(UserData.messagType.HouseKeeper.ordinal()).append(" ");
                instance.getDao2().getDatabase().execSQL(sb.toString());
            }
            catch (SQLException ex) {
                // A failed update is only logged; the adapter is still refreshed below.
                ex.printStackTrace();
            }
            final HousekeeperMessageAdapter mAdapter = this.mAdapter;
            if (mAdapter != null) {
                mAdapter.refreshData();
            }
        }
        else if ("com.yuntongxun.plugin.im.intent.ACTION_HOUSEKEEPER_MSG_SYNC".equals(intent.getAction())) {
            final HousekeeperMessageAdapter mAdapter2 = this.mAdapter;
            if (mAdapter2 != null) {
                mAdapter2.refreshData();
                final ListView mListView = this.mListView;
                if (mListView != null) {
                    int count;
                    // Scrolls to the last row: with 5 rows the selection is 4, and an empty list
                    // selects 0 rather than -1.
                    if (this.mAdapter.getCount() > 0) {
                        count = this.mAdapter.getCount() - 1;
                    }
                    else {
                        count = 0;
                    }
                    mListView.setSelection(count);
                }
            }
        }
    }
    
    @Override
    public final void onActivityCreated(final Bundle bundle) {
        super.onActivityCreated(bundle);
        this.mListView = (ListView)this.findViewById(R.id.ytx_list);
        this.emptyTips = (TextView)this.findViewById(R.id.emptyTips);
        (this.mAdapter = new HousekeeperMessageAdapter(this.getActivity())).setEmptyStateListener(new HousekeeperEmptyStateListener(this));
        this.mListView.setAdapter(this.mAdapter);
        // Data is loaded before setSelection so getCount reflects the stored messages; refreshData
        // runs again after the click listener is set.
        this.mAdapter.refreshData();
        final ListView mListView = this.mListView;
        int count;
        if (this.mAdapter.getCount() > 0) {
            count = this.mAdapter.getCount() - 1;
        }
        else {
            count = 0;
        }
        mListView.setSelection(count);
        this.mListView.setOnItemClickListener(new ChatListItemClickListener(this));
        this.mAdapter.refreshData();
        // Registration comes last, after the adapter exists, so both broadcast paths find a
        // non-null adapter once this method has run.
        this.registerReceiver(new String[] { "com.yuntongxun.plugin.im.intent.ACTION_HOUSEKEEPER_READ_STATU_SYNC", "com.yuntongxun.plugin.im.intent.ACTION_HOUSEKEEPER_MSG_SYNC" });
    }
    
    @Override
    public final void onReleaseTabUI() {
    }
    
    @Override
    public final void onTabFragmentClick() {
    }
}
