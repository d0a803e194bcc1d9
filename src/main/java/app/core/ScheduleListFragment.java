/*
 * Shows the current user's schedule messages in a list and keeps them read and in sync.
 * onActivityCreated loads the messages and binds them to ScheduleMsgAdapter. It then clears the
 * schedule helper conversation's unread count, marks every message read, and subscribes to the
 * shared CalendarViewModel and two broadcasts. handleReceiver updates one stored message from
 * broadcast extras and reloads the list, while updateEventStatus sends an attendance change
 * through the calendar service. The static getters give separate listener classes access to the
 * adapter and list view.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ListView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.im.R;
import com.yuntongxun.plugin.im.housekeeper.bean.ScheduleMsgDomain;

import java.util.ArrayList;
import java.util.List;

public class ScheduleListFragment extends BaseFragment5 implements ScheduleMsgAdapter.OnScheduleMsgListener {

    private ListView mListView;
    private TextView emptyTips;
    private List<ScheduleMsgDomain> mScheduleMsgDomainList;
    private ScheduleMsgAdapter mAdapter;
    private CalendarViewModel calendarViewModel;

    public static ScheduleMsgAdapter getScheduleAdapter(ScheduleListFragment fragment) {
        return fragment.mAdapter;
    }

    public static ListView getScheduleListView(ScheduleListFragment fragment) {
        return fragment.mListView;
    }

    @Override
    public final void onReleaseTabUI() {

    }

    @Override
    public final void onTabFragmentClick() {

    }

    @Override
    public final BasePresenter getPresenter() {
        return null;
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Scoped to the activity, so other fragments in the same activity get this same view model
        // instance.
        calendarViewModel = new ViewModelProvider(requireActivity()).get(CalendarViewModel.class);

        mListView = (ListView) findViewById(R.id.ytx_list);
        emptyTips = (TextView) findViewById(R.id.emptyTips);
        // The queried list is kept in mScheduleMsgDomainList as well as passed to the adapter;
        // later refreshes refill that field in place and then notify the adapter.
        mAdapter = new ScheduleMsgAdapter(getActivity(), mScheduleMsgDomainList = ScheduleMsgManager.getInstance().queryCreatorMessages());
        mAdapter.setOnEmptyScheduleMsgListener(new OwnerRef(ScheduleListFragment.this));
        mListView.setAdapter(mAdapter);
        mAdapter.setOnScheduleMsgListener(this);
        mAdapter.notifyDataSetChanged();
        // Scrolls to the last row, for example index 4 of 5 items, or to 0 when the list is empty.
        mListView.setSelection(mAdapter.getCount() > 0 ? mAdapter.getCount() - 1 : 0);
        mListView.setOnItemClickListener(new ScheduleItemClickListener(ScheduleListFragment.this));

        // 更新会话页面
        Conversation conversation = ConversationDbManager.getInstance().findBySessionId("ScheduleHelper_Session_Id");
        // Resets the unread count only if that session's conversation already exists; none is
        // created here.
        if (conversation != null) {
            conversation.setUnreadCount(0);
            ConversationDbManager.getInstance().updateAndNotify(conversation);
            ConversationDbTools.Companion.getInstance().updateConversation(conversation);
        }

        RXMessageManager.getInstance().markCardMessagesRead();

        // Every loaded message is flagged read, saved in one batch, and then redrawn.
        if (mAdapter != null && mScheduleMsgDomainList != null && mScheduleMsgDomainList.size() > 0) {
            for (ScheduleMsgDomain scheduleMsgDomain : mScheduleMsgDomainList) {
                scheduleMsgDomain.setRead(true);
            }

            ScheduleMsgManager.getInstance().updateList(mScheduleMsgDomainList);
            mAdapter.notifyDataSetChanged();
        }


        calendarViewModel.getScheduleMsgResult().observeValue(getViewLifecycleOwner(), new ScheduleDomainListener(ScheduleListFragment.this));

        // Both actions are registered, but handleReceiver below reacts only to the calendar
        // refresh action; any other action goes only to the base class.
        registerReceiver(new String[]{"com.yuntongxun.rongxin.calendar.ACTION_CALENDAR_REFRESH"});
        registerReceiver(new String[]{"com.yuntongxun.plugin.im.intent.ACTION_EHR_MSG_SYNC"});
    }

    /**
     * 更新日程参会状态
     *
     * @param calendarId    日程ID
     * @param status        参会状态
     * @param scheduleMsgDomain 日程消息
     */
    public final void updateEventStatus(String calendarId, Integer status, ScheduleMsgDomain scheduleMsgDomain) {
        // 先更新参与状态
        scheduleMsgDomain.setParticipationStatus(String.valueOf(status));

        // 再提交参会状态
        ScheduleMsgSendCallback msgSendCallback = new ScheduleMsgSendCallback(calendarViewModel, scheduleMsgDomain);
        // The domain already holds the new status as a string before this request (status 2
        // becomes "2"), and the callback gets the view model and that domain to report the result.
        String from = AppMgr.getUserId();
        // With no calendar service registered, no request is sent.
        if (CalendarServiceHolder.getCalendarService() != null) {
            CalendarServiceHolder.getCalendarService().updateScheduleStatusNumeric(calendarId, from, status).enqueue(msgSendCallback);
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.tab_housekeeper_fragment;
    }

    @Override
    public final void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);

        if ("com.yuntongxun.rongxin.calendar.ACTION_CALENDAR_REFRESH".equals(intent.getAction())) {

            // calendarId stays empty when the extra is missing, which skips the single-record
            // update but not the reload below.
            String calendarId = "";
            if (intent.hasExtra("calendarId")) {
                calendarId = intent.getStringExtra("calendarId");
            }

            if (!TextUtils.isEmpty(calendarId)) {
                ScheduleMsgDomain byId = ScheduleMsgManager.getInstance().findByScheduleId(calendarId);
                if (byId !=null){
                    // Only extras that are present overwrite the stored type and participation
                    // status.
                    if (intent.hasExtra("type")) {
                        byId.setType(intent.getStringExtra("type"));
                    }

                    if (intent.hasExtra("participationStatus")) {
                        byId.setParticipationStatus(intent.getStringExtra("participationStatus"));
                    }

                    ScheduleMsgManager.getInstance().updateScheduleMsg(byId);
                }
            }

            // Refills the same list object from the manager and notifies the adapter on every
            // refresh broadcast, whether or not a record matched.
            if (mScheduleMsgDomainList != null) {
                mScheduleMsgDomainList.clear();
                ArrayList<ScheduleMsgDomain> scheduleMsgDomains = ScheduleMsgManager.getInstance().queryCreatorMessages();
                mScheduleMsgDomainList.addAll(scheduleMsgDomains);
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
            }
        }
    }

}
