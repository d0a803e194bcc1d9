/*
 * Builds a month-by-month calendar for one chat session, covering every month from the earliest to
 * the latest stored message. onCreate reads the session id, finds the conversation's numeric id,
 * and runs two one-row queries ordered by server time to get the first and last message. It fills
 * calendarList with one holder per month, each set to midnight on the 1st. The list is shared with
 * the adapter, so it is filled before notifyDataSetChanged. Per-day message counting then runs on
 * the io scheduler, and its results or errors come back on the main thread.
 */
package com.yuntongxun.plugin.im.ui.history;

import org.greenrobot.greendao.query.WhereCondition;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yuntongxun.plugin.common.ui.ECSuperActivity;
import com.yuntongxun.plugin.im.R;
import com.yuntongxun.plugin.im.dao.bean.RXMessage;
import com.yuntongxun.plugin.im.dao.bean.RXMessageDao;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.core.CalendarDayHolder;
import app.core.ConversationDbManager;
import app.core.Conversation;
import app.core.DayMessageCounter;
import app.core.Logger6;
import app.core.MessageCountConsumer;
import app.core.MessageCountErrorConsumer;
import io.reactivex.Observable;
import org.greenrobot.greendao.query.QueryBuilder;
import app.core.RXMessageManager;
import app.core.SchedulerHolder;
import app.core.SharedHelpers;

public class MessageCalendarActivity extends ECSuperActivity {

    public static final String TAG = "MessageCalendarActivity";
    /**
     * Required extra: when it is empty the activity finishes before any view is set up.
     */
    private String sessionId;
    private String sessionName;
    private int startYear;
    private int startMonth;
    private long lastMsgCreateTime;
    /**
     * Primary key of the conversation row, used as the Sid filter in both message queries.
     */
    private long sid;
    private RecyclerView mRecyclerView;
    private MonthCalendarAdapter mAdapter;
    private List<CalendarDayHolder> calendarList = new ArrayList<>();
    private Calendar selectedCalendar;

    /** Month holders of the list, for the day counting job (DayMessageCounter). */
    public static List<CalendarDayHolder> getCalendarList(MessageCalendarActivity activity) {
        return activity.calendarList;
    }

    public static long getSid(MessageCalendarActivity activity) {
        return activity.sid;
    }

    public static String getSessionId(MessageCalendarActivity activity) {
        return activity.sessionId;
    }

    public static String getSessionName(MessageCalendarActivity activity) {
        return activity.sessionName;
    }

    public static Calendar getSelectedCalendar(MessageCalendarActivity activity) {
        return activity.selectedCalendar;
    }

    public static void setSelectedCalendar(MessageCalendarActivity activity, Calendar calendar) {
        activity.selectedCalendar = calendar;
    }

    public static MonthCalendarAdapter getAdapter(MessageCalendarActivity activity) {
        return activity.mAdapter;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_message_calendar;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The keys "sessionId" and "sessionName" must match the extras that MessageHistoryActivity
        // puts into the launching intent.
        sessionId = getIntent().getStringExtra("sessionId");
        sessionName = getIntent().getStringExtra("sessionName");
        if (TextUtils.isEmpty(sessionId)) {
            finish();
            return;
        }
        setActionBarTitle(getString(com.yuntongxun.plugin.common.R.string.ytx_find_by_date));
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        // The adapter keeps the same calendarList instance, so the loop below only has to add to
        // it and then notify.
        mAdapter = new MonthCalendarAdapter(this, R.layout.layout_month_calendar_item, calendarList);

        mAdapter.setOnDateSelectedListener(new MessageDateListener(this));

        mRecyclerView.setAdapter(mAdapter);


        Logger6.logVerboseTagged(TAG, "sessionId" + ":" + sessionId);


        Conversation conversation = ConversationDbManager.getInstance().findBySessionId(sessionId);
        // With no conversation row the screen stays open, but with an empty calendar and no
        // counting job.
        if (conversation == null) {
            return;
        }

        sid = conversation.getId();

        // 按服务器时间倒序取最新一条消息
        RXMessageManager latestManager = RXMessageManager.getInstance();
        WhereCondition latestCondition = RXMessageDao.Properties.Sid.eq(sid);
        AbstractDao latestDao = latestManager.getDao2();
        QueryBuilder latestQuery = SharedHelpers.createQueryBuilder(latestDao, latestDao);
        latestQuery.where(latestCondition);
        latestQuery.orderDesc(RXMessageDao.Properties.ServerTime);
        // Limit 1 together with DESC returns only the newest row by server time, but the value
        // kept is its created time.
        latestQuery.limit(1);
        List latestMessages = latestQuery.list();

        // -1 marks a session with no stored messages.
        lastMsgCreateTime = latestMessages.size() > 0 ? ((RXMessage) latestMessages.get(0)).getCreatedTime() : -1;

        Logger6.logVerboseTagged(TAG, "lastMsgCreateTime" + ":" + lastMsgCreateTime);

        // 按服务器时间正序取最早一条消息
        RXMessageManager firstManager = RXMessageManager.getInstance();
        WhereCondition firstCondition = RXMessageDao.Properties.Sid.eq(sid);
        AbstractDao firstDao = firstManager.getDao2();
        QueryBuilder firstQuery = SharedHelpers.createQueryBuilder(firstDao, firstDao);
        firstQuery.where(firstCondition);
        firstQuery.orderAsc(RXMessageDao.Properties.ServerTime);
        firstQuery.limit(1);
        List firstMessages = firstQuery.list();
        long firstMessageTime = -1;
        if (firstMessages.size() > 0) {
            firstMessageTime = ((RXMessage) firstMessages.get(0)).getCreatedTime();
        }

        Logger6.logVerboseTagged(TAG, "firstMessageTime" + ":" + firstMessageTime);

        Calendar currentCalendar = Calendar.getInstance();
        currentCalendar.setTime(new Date(firstMessageTime));
        startYear = currentCalendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so 1 is added to give 1 to 12; the loop below subtracts it
        // again.
        startMonth = currentCalendar.get(Calendar.MONTH) + 1;

        // A time of -1 or a year of 1970 means no first message was found. Both ends of the range then become the
        // current month, because lastMsgCreateTime is overwritten with now in the same statement.
        if (firstMessageTime == -1 || startYear == 1970) {
            currentCalendar.setTime(new Date(lastMsgCreateTime = System.currentTimeMillis()));
            startYear = currentCalendar.get(Calendar.YEAR);
            startMonth = currentCalendar.get(Calendar.MONTH) + 1;
            Logger6.logVerboseTagged(TAG, "startYear:" + startYear + ",startMonth:" + startMonth);
        }

        currentCalendar.setTime(new Date(lastMsgCreateTime));
        int endYear = currentCalendar.get(Calendar.YEAR);
        int endMonth = currentCalendar.get(Calendar.MONTH) + 1;
        Logger6.logVerboseTagged(TAG, "endYear:" + endYear + ",endMonth:" + endMonth);
        // Example: a start in November of year Y and an end in February of Y+1 give months 11 to
        // 12 for Y and 1 to 2 for Y+1, so four holders. With start and end in the same month,
        // exactly one holder is made.
        for (int year = startYear; year <= endYear; year++) {
            int startMth = 1;
            if (year == startYear) {
                startMth = startMonth;
            }
            // The year==startYear case already covers the first year, so every later year starts
            // at January.
            if (year > startYear) {
                startMth = 1;
            }
            int endMth = 1;
            if (year == endYear) {
                endMth = endMonth;
            }
            // Years before the last one run through December, and the final year stops at
            // endMonth.
            if (year < endYear) {
                endMth = 12;
            }

            for (int i = startMth; i <= endMth; i++) {
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, i - 1);
                calendar.set(Calendar.DAY_OF_MONTH, 1);
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                CalendarDayHolder calendarDayHolder = new CalendarDayHolder();
                calendarDayHolder.setCalendar(calendar);
                calendarList.add(calendarDayHolder);
            }
        }


        mAdapter.notifyDataSetChanged();
        // The newest month is last in the list, so the view opens scrolled to it.
        mRecyclerView.scrollToPosition(mAdapter.getItemCount() - 1);

        // The counting job starts only after the months are in calendarList, so it has the full
        // range to work on.
        Observable.create(new DayMessageCounter(MessageCalendarActivity.this))
                .subscribeOn(SchedulerHolder.ioScheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MessageCountConsumer(MessageCalendarActivity.this),
                        new MessageCountErrorConsumer(MessageCalendarActivity.this));
    }
}
