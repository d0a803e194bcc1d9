/*
 * Shows a list of CRM-type messages in a tab fragment and keeps it in step with two broadcasts: a
 * read-status sync and a new-message sync. onActivityCreated wires the list, adapter and listeners
 * and registers for both actions. handleReceiver then updates stored state and reloads the
 * adapter. Helper listeners reach the private views through the static accessors.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.database.SQLException;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.yuntongxun.plugin.im.R;
import com.yuntongxun.plugin.im.dao.bean.RXMessageDao;

public class HousekeeperFragment3 extends BaseFragment5 {
    private String urlOriginal;
    private HousekeeperAdapter mAdapter;
    private ListView mListView;
    private TextView emptyTips;

    public HousekeeperFragment3() {

    }

    // Accessors used by the adapter and list listeners
    public static TextView getEmptyTips(HousekeeperFragment3 fragment) {
        return fragment.emptyTips;
    }

    public static HousekeeperAdapter getAdapter(HousekeeperFragment3 fragment) {
        return fragment.mAdapter;
    }

    public static ListView getListView(HousekeeperFragment3 fragment) {
        return fragment.mListView;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.tab_housekeeper_fragment;
    }

    @Override
    public final BasePresenter getPresenter() {
        // This fragment supplies no presenter.
        return null;
    }

    @Override
    public final void onTabFragmentClick() {

    }

    @Override
    public final void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);

        if ("com.yuntongxun.plugin.im.intent.ACTION_CRM_READ_STATU_SYNC".equals(intent.getAction())) {
            // Clears the unread count of the fixed "third-app-crm" conversation in memory through
            // updateAndNotify and persists the same record. If that conversation is not found,
            // nothing is cleared.
            Conversation record = ConversationDbManager.getInstance().findBySessionId("third-app-crm");
            if (record != null) {
                record.setUnreadCount(0);
                ConversationDbManager.getInstance().updateAndNotify(record);
                ConversationDbTools.Companion.getInstance().update(record);
            }
            RXMessageManager tabManager = RXMessageManager.getInstance();
            // Mark all CRM messages (type 51) as unread in the local database
            try {
                // The statement touches only rows whose extended type column is 51 and whose user
                // data also carries the matching sMsgType marker. Only
                // android.database.SQLException is caught, so other runtime errors propagate.
                String sql = "UPDATE RXMESSAGE SET " + RXMessageDao.Properties.IsRead.columnName + " = 0  WHERE "
                        + RXMessageDao.Properties.MsgTypeEx.columnName + " = 51 AND "
                        + RXMessageDao.Properties.UserData.columnName
                        + " LIKE '%\"sMsgType\":\"51\"%' ";
                tabManager.getDao2().getDatabase().execSQL(sql);
            } catch (SQLException e) {
                e.printStackTrace();
            }

            // The adapter is null until onActivityCreated has run, so this guards broadcasts
            // handled before it exists.
            if (mAdapter != null) {
                mAdapter.reload();
            }
        } else if ("com.yuntongxun.plugin.im.intent.ACTION_CRM_MSG_SYNC".equals(intent.getAction())) {
            if (mAdapter != null) {
                mAdapter.reload();
                if (mListView != null) {
                    // Scrolls to the newest row: with 5 items it selects index 4, and with an
                    // empty list it selects index 0.
                    mListView.setSelection(mAdapter.getCount() > 0 ? mAdapter.getCount() - 1 : 0);
                }
            }
        }
    }

    @Override
    public final void onReleaseTabUI() {

    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mListView = (ListView) findViewById(R.id.ytx_list);
        emptyTips = (TextView) findViewById(R.id.emptyTips);
        mAdapter = new HousekeeperAdapter(getActivity());
        mAdapter.setLoadingListener(new LoadingVisibilityListener(this));
        mListView.setAdapter(mAdapter);
        mAdapter.reload();

        // Applies the same last-row selection as the message-sync path, after the first load.
        mListView.setSelection(mAdapter.getCount() > 0 ? mAdapter.getCount() - 1 : 0);
        mListView.setOnItemClickListener(new HousekeeperItemClickListener(this));

        mAdapter.reload();

        // Registration comes last, once the adapter and list exist, so both receiver paths have
        // something to refresh.
        registerReceiver(new String[]{"com.yuntongxun.plugin.im.intent.ACTION_CRM_READ_STATU_SYNC",
                "com.yuntongxun.plugin.im.intent.ACTION_CRM_MSG_SYNC"});
    }
}
