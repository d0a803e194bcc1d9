/*
 * A tab fragment that lists OA messages through a HousekeeperOaAdapter and keeps the list in step
 * with two broadcasts. onActivityCreated binds the list and empty-tips views, attaches the adapter
 * and its listeners, loads data, scrolls to the newest row and registers for both actions. A
 * read-status sync clears the unread count of the "KWeaverSessionId" conversation, runs an SQL
 * update on type-40 rows, and reloads. A message sync reloads and scrolls to the bottom. Public
 * static accessors let helper classes reach the private fields.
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

public class HousekeeperFragment2 extends BaseFragment5 {

    private ListView mListView;
    private TextView emptyTips;
    private HousekeeperOaAdapter mAdapter;
    private String urlOriginal;

    public HousekeeperFragment2() {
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
    public final void onTabFragmentClick() {
    }

    @Override
    public final void onReleaseTabUI() {
    }

    @Override
    public final void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
        HousekeeperOaAdapter adapter;
        // Read-status sync: the conversation and the message table are both updated before the
        // list reloads.
        if ("com.yuntongxun.plugin.im.intent.ACTION_OA_READ_STATU_SYNC".equals(intent.getAction())) {
            Conversation conversation = ConversationDbManager.getInstance().findBySessionId("KWeaverSessionId");
            // With no conversation stored for this session id, only the table update and the
            // reload run.
            if (conversation != null) {
                conversation.setUnreadCount(0);
                ConversationDbManager.getInstance().updateAndNotify(conversation);
                // The change is written through ConversationDbManager and also reported through
                // ConversationDbTools.
                ConversationDbTools.Companion.getInstance().updateConversation(conversation);
            }

            RXMessageManager messageDbHelper = RXMessageManager.getInstance();
            try {
                // Mark all OA messages (MsgTypeEx is the OA type's ordinal) as unread-flag cleared
                String sql = "UPDATE RXMESSAGE SET " + RXMessageDao.Properties.IsRead.columnName + " = 0  WHERE "
                        + RXMessageDao.Properties.MsgTypeEx.columnName + " = " + UserData.messagType.TYPE_OA.ordinal() + " ";
                messageDbHelper.getDao2().getDatabase().execSQL(sql);
            } catch (SQLException e) {
                // Only android.database.SQLException is caught here, and the list still reloads
                // after it.
                e.printStackTrace();
            }
            // The adapter is null until onActivityCreated runs, so broadcasts that arrive earlier
            // only update storage.
            adapter = this.mAdapter;
            if (adapter != null) {
                adapter.reloadCursor();
            }
        } else if ("com.yuntongxun.plugin.im.intent.ACTION_OA_MSG_SYNC".equals(intent.getAction())) {
            adapter = this.mAdapter;
            if (adapter != null) {
                adapter.reloadCursor();
                if (this.mListView != null) {
                    ListView listView = this.mListView;
                    int selection;
                    // The selection is the last row, so with 5 rows it is 4; with no rows it is 0.
                    if (this.mAdapter.getCount() > 0) {
                        selection = this.mAdapter.getCount() - 1;
                    } else {
                        selection = 0;
                    }

                    listView.setSelection(selection);
                }
            }
        }

    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The views must exist before the adapter and listeners are attached below.
        this.mListView = (ListView) this.findViewById(R.id.ytx_list);
        this.emptyTips = (TextView) this.findViewById(R.id.emptyTips);
        this.mAdapter = new HousekeeperOaAdapter(this.getActivity());
        // The adapter reports an empty OA list through VisibilityCallback, which is given this
        // fragment.
        this.mAdapter.setOnEmptyOAMsgListener(new VisibilityCallback(this));
        this.mListView.setAdapter(this.mAdapter);
        // Data is loaded before getCount is read, so the scroll below sees the real row count.
        this.mAdapter.reloadCursor();
        ListView listView = this.mListView;
        int selection;
        if (this.mAdapter.getCount() > 0) {
            selection = this.mAdapter.getCount() - 1;
        } else {
            selection = 0;
        }

        listView.setSelection(selection);
        this.mListView.setOnItemClickListener(new OaItemClickListener(this));
        this.mAdapter.reloadCursor();
        String[] actions = new String[]{"com.yuntongxun.plugin.im.intent.ACTION_OA_READ_STATU_SYNC", "com.yuntongxun.plugin.im.intent.ACTION_OA_MSG_SYNC"};
        // Registers both actions that handleReceiver checks; other actions go only to the
        // superclass.
        this.registerReceiver(actions);
    }

    /**
     * Static accessors for the private fields, taking the fragment as an argument.
     */
    public static TextView getEmptyTips(HousekeeperFragment2 fragment) {
        return fragment.emptyTips;
    }

    public static HousekeeperOaAdapter getAdapter(HousekeeperFragment2 fragment) {
        return fragment.mAdapter;
    }

    public static ListView getListView(HousekeeperFragment2 fragment) {
        return fragment.mListView;
    }

    public static String getUrlOriginal(HousekeeperFragment2 fragment) {
        return fragment.urlOriginal;
    }

    public static void setUrlOriginal(HousekeeperFragment2 fragment, String urlOriginal) {
        fragment.urlOriginal = urlOriginal;
    }
}
