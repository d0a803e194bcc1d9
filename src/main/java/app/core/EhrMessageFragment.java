/*
 * Tab fragment that lists EHR messages and keeps the list in step with two broadcasts.
 * onActivityCreated binds the list view, adapter and empty-state listener, loads the data and then
 * registers for the read-status and message sync actions, which handleReceiver answers.
 * Read-status sync clears the third-app-ehr conversation's unread count, rewrites matching message
 * rows and reloads; message sync reloads and scrolls to the last row. The static accessors let
 * code outside the class reach the private views.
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


public class EhrMessageFragment extends BaseFragment5  {

    private TextView emptyTips;
    private EhrMessageAdapter mAdapter;
    private ListView mListView;
    private String urlOriginal;

    public static TextView accessEmptyTips(EhrMessageFragment fragment) {
        return fragment.emptyTips;
    }

    public static EhrMessageAdapter accessAdapter(EhrMessageFragment fragment) {
        return fragment.mAdapter;
    }

    public static ListView accessListView(EhrMessageFragment fragment) {
        return fragment.mListView;
    }

    @Override
    public final void onTabFragmentClick() {

    }

    @Override
    public final void onReleaseTabUI() {

    }

    @Override
    public final BasePresenter getPresenter() {
        return null;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.tab_housekeeper_fragment;
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        mListView = (ListView) findViewById(R.id.ytx_list);
        emptyTips = (TextView) findViewById(R.id.emptyTips);
        mAdapter = new EhrMessageAdapter(getActivity());
        mAdapter.setOnEmptyListener(new VisibilityListener(EhrMessageFragment.this));
        mListView.setAdapter(mAdapter);
        mAdapter.reload();
        // Selects the last row after loading, e.g. 5 items select index 4; an empty list selects
        // 0.
        mListView.setSelection(mAdapter.getCount() > 0 ? mAdapter.getCount() - 1 : 0);
        mListView.setOnItemClickListener(new EhrItemClickListener(this));
        mAdapter.reload();
        // These are the two actions that handleReceiver tests for.
        registerReceiver(new String[] { "com.yuntongxun.plugin.im.intent.ACTION_EHR_READ_STATU_SYNC",
                "com.yuntongxun.plugin.im.intent.ACTION_EHR_MSG_SYNC" });
    }

    @Override
    public final void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
        if ("com.yuntongxun.plugin.im.intent.ACTION_EHR_READ_STATU_SYNC".equals(intent.getAction())) {
            // A missing conversation skips the unread reset, but the message update and reload
            // still run.
            Conversation conversation = ConversationDbManager.getInstance().findBySessionId("third-app-ehr");
            if (conversation != null) {
                conversation.setUnreadCount(0);
                // The cleared count is written through both ConversationDbManager and
                // ConversationDbTools.
                ConversationDbManager.getInstance().updateAndNotify(conversation);
                ConversationDbTools.Companion.getClass();
                ConversationDbTools.Companion.getInstance().updateConversation(conversation);
            }

            DaoHelper messageManager = RXMessageManager.getInstance();
            messageManager.getClass();
            // Raw SQL sets IsRead to 0 on every row with MsgTypeEx 37 whose UserData contains
            // "sMsgType":"37"; a SQLException is printed and the reload still follows.
            try {
                messageManager.getDao2().getDatabase().execSQL("UPDATE RXMESSAGE SET " + RXMessageDao.Properties.IsRead.columnName + " = 0  WHERE " + RXMessageDao.Properties.MsgTypeEx.columnName + " = 37 AND "
                        + RXMessageDao.Properties.UserData.columnName + " LIKE '%\"sMsgType\":\"37\"%' ");

            } catch (SQLException e) {
                e.printStackTrace();
            }

            // mAdapter is null until onActivityCreated sets it.
            if (mAdapter != null) {
                mAdapter.reload();
            }

        } else if ("com.yuntongxun.plugin.im.intent.ACTION_EHR_MSG_SYNC".equals(intent.getAction())) {
            if (mAdapter != null) {
                mAdapter.reload();
                if (mListView != null) {
                    mListView.setSelection(mAdapter.getCount() > 0 ? mAdapter.getCount() - 1 : 0);
                }
            }
        }
    }
}
