/*
 * Lists the schedule messages from ScheduleMsgManager.queryCreatorMessages. When opened, it clears
 * the unread count of the schedule helper conversation and marks the loaded messages read. A
 * calendar refresh broadcast updates one stored message from the intent's extras and then refills
 * the list. The static getters let helper classes reach the private adapter and list view.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ListView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.yuntongxun.plugin.im.R;
import com.yuntongxun.plugin.im.housekeeper.bean.ScheduleMsgDomain;

import java.util.List;

public class WaitingToDealFragment extends BaseFragment5 {
    private ScheduleMsgAdapter mAdapter;
    private CalendarViewModel calendarViewModel;
    private ListView mListView;
    private List<ScheduleMsgDomain> mWaitingToDealMsgDomainList;
    private TextView emptyTips;

    @Override
    public final BasePresenter getPresenter() {
        // No presenter is used.
        return null;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_waiting_to_deal;
    }

    @Override
    public final void onTabFragmentClick() {
    }

    @Override
    public final void onReleaseTabUI() {
    }

    public static ScheduleMsgAdapter getAdapter(WaitingToDealFragment fragment) {
        return fragment.mAdapter;
    }

    public static List<ScheduleMsgDomain> getMsgList(WaitingToDealFragment fragment) {
        return fragment.mWaitingToDealMsgDomainList;
    }

    public static ListView getListView(WaitingToDealFragment fragment) {
        return fragment.mListView;
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view model is scoped to the host activity, so its refresh events are shared with
        // anything else using that activity's scope.
        ViewModelProvider viewModelProvider = new ViewModelProvider(this.requireActivity());
        calendarViewModel = viewModelProvider.get(CalendarViewModel.class);
        mListView = (ListView) findViewById(R.id.ytx_list);
        emptyTips = (TextView) findViewById(R.id.emptyTips);
        mWaitingToDealMsgDomainList = ScheduleMsgManager.getInstance().queryCreatorMessages();
        mAdapter = new ScheduleMsgAdapter(getActivity(), mWaitingToDealMsgDomainList);
        mAdapter.setOnScheduleMsgListener(new ScheduleMsgCallback(this));
        mListView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        // Scrolls to the last row; an empty list selects 0.
        mListView.setSelection(mAdapter.getCount() > 0 ? mAdapter.getCount() - 1 : 0);
        mListView.setOnItemClickListener(new ScheduleItemClickListener(this));
        // The unread reset goes to the in-memory manager and then to ConversationDbTools; nothing
        // happens if no conversation has that session id.
        Conversation conversation = ConversationDbManager.getInstance().findBySessionId("ScheduleHelper_Session_Id");
        if (conversation != null) {
            conversation.setUnreadCount(0);
            ConversationDbManager.getInstance().updateAndNotify(conversation);
            ConversationDbTools.Companion.getInstance().update(conversation);
        }
        RXMessageManager.getInstance().markCardMessagesRead();
        // Every loaded message is flagged read and saved in one updateAll, then the list redraws;
        // this is skipped when nothing was loaded.
        if (mAdapter != null && this.mWaitingToDealMsgDomainList != null && this.mWaitingToDealMsgDomainList.size() > 0) {
            for (ScheduleMsgDomain domain : this.mWaitingToDealMsgDomainList) {
                domain.setRead(true);
            }
            ScheduleMsgManager.getInstance().updateList(this.mWaitingToDealMsgDomainList);
            mAdapter.notifyDataSetChanged();
        }
        calendarViewModel.getRefreshEvent().observe(this.getViewLifecycleOwner(), new CalendarRefreshObserver(this));
        String[] actions = new String[]{"com.yuntongxun.rongxin.calendar.ACTION_CALENDAR_REFRESH"};
        // Each action is registered in its own call. handleReceiver acts only on the calendar
        // action, so the EHR sync broadcast reaches just the superclass handler.
        this.registerReceiver(actions);
        String[] ehr = new String[]{"com.yuntongxun.plugin.im.intent.ACTION_EHR_MSG_SYNC"};
        this.registerReceiver(ehr);
    }

    @Override
    public final void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
        if ("com.yuntongxun.rongxin.calendar.ACTION_CALENDAR_REFRESH".equals(intent.getAction())) {
            String string = "";
            // A missing calendarId leaves the string empty, which skips the single-message update
            // but still reloads the list.
            if (intent.hasExtra("calendarId")) {
                string = intent.getStringExtra("calendarId");
            }
            if (!TextUtils.isEmpty(string)) {
                ScheduleMsgDomain domain = ScheduleMsgManager.getInstance().findByScheduleId(string);
                if (domain != null) {
                    // Only extras that are present overwrite the stored fields.
                    if (intent.hasExtra("type")) {
                        domain.setType(intent.getStringExtra("type"));
                    }
                    if (intent.hasExtra("participationStatus")) {
                        domain.setParticipationStatus(intent.getStringExtra("participationStatus"));
                    }
                    ScheduleMsgManager.getInstance().update(domain);
                }
            }
            // The list is cleared and refilled in place rather than replaced, keeping the same
            // object that was handed to the adapter.
            if (mWaitingToDealMsgDomainList != null) {
                mWaitingToDealMsgDomainList.clear();
                List<ScheduleMsgDomain> list = ScheduleMsgManager.getInstance().queryCreatorMessages();
                mWaitingToDealMsgDomainList.addAll(list);
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
            }
        }
    }
}
