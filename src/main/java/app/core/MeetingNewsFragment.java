/*
 * Tab fragment that lists meeting news through MeetingNewsAdapter, marks every stored item as read
 * when its views are set up, and keeps the list and an unread-count listener in step with
 * broadcasts. The unread listener is picked up in onAttach. The views, adapter and database update
 * are set up in onActivityCreated. handleReceiver repeats the refresh and the count callback
 * whenever the update action arrives. The static accessors and showMenu give helper listener
 * classes access to private fields.
 */
package app.core;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.SQLException;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.yuntongxun.plugin.greendao3.bean.MeetingNewsDao;
import com.yuntongxun.plugin.meeting.news.R;

/**
 * 会议消息
 */
public class MeetingNewsFragment extends BaseFragment5 {

    private ListView mListView;
    private TextView emptyTips;
    private MeetingNewsAdapter mAdapter;
    private MenuHelper mMenuHelper;
    private MeetingNewsObserver mAttachListener;

    private Notification mNotification;
    private NotificationManager mNotificationManager;
    private View noDataView;

    public static TextView getEmptyTips(MeetingNewsFragment fragment) {
        return fragment.emptyTips;
    }

    public static ListView getListView(MeetingNewsFragment fragment) {
        return fragment.mListView;
    }

    public static MeetingNewsAdapter getAdapter(MeetingNewsFragment fragment) {
        return fragment.mAdapter;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.tab_meeting_news;
    }

    @Override
    public final BasePresenter getPresenter() {
        return null;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // When the holder has no listener, any listener kept from an earlier attach stays in
        // place.
        if (MeetingListenerHolder.getInstance().onUpdateMeetingNewsUnReadCountListener != null) {
            mAttachListener = MeetingListenerHolder.getInstance().onUpdateMeetingNewsUnReadCountListener;
        }
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mListView = (ListView) findViewById(R.id.ytx_list);
        emptyTips = (TextView) findViewById(R.id.emptyTips);

        mAdapter = new MeetingNewsAdapter(getActivity());
        mAdapter.setEmptyMeetingNewsListener(new MeetingNewsListenerImpl(this));
        mListView.setAdapter(mAdapter);

        DaoHelper daoHelper = DbManager.getDaoHelper();
        daoHelper.getClass();
        // The UPDATE has no WHERE clause, so every row is set to 1. It runs before the first
        // refresh, so the adapter loads items that are already marked read.
        try {
            // 把所有会议消息标记为已读
            String sql = "UPDATE MEETING_NEWS SET " + MeetingNewsDao.Properties.IsRead.columnName + "=1;";
            ((DatabaseHolder) daoHelper.dao.getDatabase()).execSQL(sql);
        } catch (SQLException e) {
            // A failed update is only printed; the list is still refreshed and the count callback
            // still fires.
            e.printStackTrace();
        }
        mAdapter.refresh();
        updateUnreadCount();
        mListView.setOnItemLongClickListener(new MeetingNewsLongClickListener(this));
        MeetingListenerHolder.getInstance().readConfListener = new ContactListenerAdapter(this);
        // The list is refreshed again after the long-click and read listeners are installed. The
        // receiver is registered last, so broadcasts arrive only once the adapter exists.
        mAdapter.refresh();
        registerReceiver(new String[]{"com.yuntongxun.action.intent.UPDATE_MEETING_NEWS"});
    }

    public final void updateUnreadCount() {
        if (mAttachListener != null) {
            mAttachListener.onUpdateMeetingNewsUnReadCount();
        }
    }

    @Override
    public final void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
        if ("com.yuntongxun.action.intent.UPDATE_MEETING_NEWS".equals(intent.getAction())) {
            mAdapter.refresh();
            updateUnreadCount();
        }
    }

    @Override
    public final void onTabFragmentClick() {
    }

    @Override
    public final void onReleaseTabUI() {
    }

    public static void showMenu(MeetingNewsFragment fragment, MeetingNewsInfo meetingNewsInfo) {
        // The menu helper is created once per fragment and then reused.
        if (fragment.mMenuHelper == null) {
            fragment.mMenuHelper = new MenuHelper(fragment.getActivity());
        }
        // Both listeners are reset on every call, so the click listener acts on the
        // meetingNewsInfo passed to the current call.
        fragment.mMenuHelper.setOnCreateMenuListener(new DeleteMenuItemCallback(fragment));
        fragment.mMenuHelper.setOnMenuItemClickListener(new MeetingNewsMenuClickListener(fragment, meetingNewsInfo));
        fragment.mMenuHelper.show();
    }
}
