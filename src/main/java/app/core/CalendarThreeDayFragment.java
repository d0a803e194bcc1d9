/*
 * Drives a three-day schedule view. When the activity is created it sizes the view's text, opens
 * it on the date stored in the activity-scoped view model (or on lastdate if no month is stored),
 * wires its listeners and starts loading and observing schedule, date and error data. Every
 * reload, whether from a broadcast, refreshSchedule or onDateSelected, passes the same block code
 * and the selected time from the view model. onDateSelected writes the new month and time back to
 * that model, so other screens and later reloads start from that day.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.widget.PopupWindow;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.yuntongxun.plugin.common.common.utils.DateUtils2;
import com.yuntongxun.plugin.im.R;
import com.yuntongxun.plugin.im.ui.calendar.bean.YtxCalenderRecycleViewBean;
import com.yuntongxun.plugin.im.ui.calendar.schedule.WeekThreedayView;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.joda.time.LocalDate;

public class CalendarThreeDayFragment extends ReceiverFragment
        implements WeekThreedayView.ScrollListener, WeekThreedayView.EventLongPressListener,
        WeekThreedayView.EmptyViewLongPressListener, WeekThreedayView.ClickListenInsideOfRec {
    public static final int DEFAULT_MODE = 0;

    /**
     * Block code passed to every loadSchedule call made by this class.
     */
    private static final int SEPARATESCHEDULEVIEWBLOCK = 0x0004;
    WeekThreedayView mWeekView;

    /**
     * Read once at creation. Zero means no month has been selected yet, so the view falls back to
     * lastdate.
     */
    private int selectMonth;

    private CalendarViewModel calendarViewModel;

    PopupWindow popupWindow;

    private boolean isgivepermission;
    /**
     * Starts as today and is replaced by each date passed to onDateSelected.
     */
    public LocalDate lastdate = new LocalDate();

    PopupWindow moreEventPopWindow;
    private List<YtxCalenderRecycleViewBean> crossSelectDayList = new ArrayList<>();

    private DateListAdapter adapter;

    /**
     * Static accessor so other classes can read this fragment's private list.
     */
    public static List<YtxCalenderRecycleViewBean> getCrossSelectDayList(CalendarThreeDayFragment fragment) {
        return fragment.crossSelectDayList;
    }

    // Fills the popup list with the events that are to be shown
    public static void showMoreEvents(CalendarThreeDayFragment fragment, RecyclerView recyclerView,
                                      List<YtxCalenderRecycleViewBean> list, PopupWindow window) {
        // A new DateListAdapter replaces the fragment's adapter on every call. Only beans whose
        // isShow() is true are listed: with three beans and one hidden, the popup shows two rows.
        WindowUtils2.initRecyclerView(recyclerView, fragment.requireActivity());
        fragment.adapter = new DateListAdapter(fragment, fragment.requireActivity(), R.layout.item_popwindow_calendar, window);
        recyclerView.setAdapter(fragment.adapter);
        ArrayList<YtxCalenderRecycleViewBean> shownList = new ArrayList<>();
        for (YtxCalenderRecycleViewBean bean : list) {
            if (bean.isShow()) {
                shownList.add(bean);
            }
        }
        fragment.adapter.setData(shownList);
    }

    public static void refreshSchedule(CalendarThreeDayFragment fragment) {
        long mday = fragment.calendarViewModel.getSelectTime();
        fragment.calendarViewModel.loadSchedules(SEPARATESCHEDULEVIEWBLOCK, mday);
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The model is scoped to the activity, so other fragments in it share the selected time
        // and month.
        calendarViewModel = new ViewModelProvider(requireActivity()).get(CalendarViewModel.class);

        mWeekView = findViewById(R.id.weekView);
        // 设置显示三天
        mWeekView.setNumberOfVisibleDays(3);
        // Unit 2 is sp and unit 1 is dp. The pixel results are truncated to int.
        mWeekView.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        mWeekView.setEventTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        mWeekView.setAllDayEventHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics()));
        mWeekView.setmRefreshEvents(true);

        selectMonth = calendarViewModel.getSelectMonth();
        // Month is shifted down by one because Calendar.MONTH is zero-based. The time-of-day
        // fields keep the current clock time.
        if (selectMonth != 0) {
            Date date = new Date(calendarViewModel.getSelectTime());

            int year = DateUtils2.getYear(date);
            int month = DateUtils2.getMonth(date);

            int day = DateUtils2.getDay(date);

            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.DATE, day);
            calendar.set(Calendar.MONTH, month - 1);
            calendar.set(Calendar.YEAR, year);
            mWeekView.goToDate(calendar);
            mWeekView.setCurrentSelectCalendar(calendar);
        } else {
            Calendar calendar = Calendar.getInstance();
            // Joda months are 1-based, so one is subtracted here as well.
            calendar.set(Calendar.DATE, lastdate.getDayOfMonth());
            calendar.set(Calendar.MONTH, lastdate.getMonthOfYear() - 1);
            calendar.set(Calendar.YEAR, lastdate.getYear());
            mWeekView.goToDate(calendar);
        }

        // 设置日期和时间格式
        mWeekView.setDateTimeInterpreter(new DateInterpreter(this));
        // 滑动列表点击事件
        mWeekView.setOnEventClickListener(new CalendarViewListener(this));
        // 滑动月份回调
        mWeekView.setScrollListener(this);
        // 监听长按事件
        mWeekView.setEventLongPressListener(this);
        // 监听空白长按事件
        mWeekView.setEmptyViewLongPressListener(this);
        mWeekView.setClickListenInsideOfRec(this);
        mWeekView.setMonthChangeListener(new CallbackDispatcher(this, 2));
        // The load starts before the observers are attached. LiveData still delivers its latest
        // value to an observer when it attaches.
        long mday = calendarViewModel.getSelectTime();
        calendarViewModel.loadSchedules(SEPARATESCHEDULEVIEWBLOCK, mday);
        // Observers are tied to the view lifecycle, so they detach when the view is destroyed.
        calendarViewModel.getScheduleData().observe(getViewLifecycleOwner(), new CalendarDataCallback(this));

        calendarViewModel.getJumpToTodayLiveData().observe(getViewLifecycleOwner(), new CalendarDateCallback(this));

        calendarViewModel.getErrorData().observe(getViewLifecycleOwner(), new ErrorObserver(this));

        // Both actions are handled the same way in handleReceiver.
        registerReceiver(new String[]{"com.yuntongxun.rongxin.calendar.ACTION_CALENDAR_REFRESH", "com.yuntongxun.action.intent.UPDATE_MEETING_NEWS"});


    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_calendar_type_three;
    }

    @Override
    public final BasePresenter getPresenter() {
        // Created lazily once, then reused on later calls.
        if (mPresenter == null) {
            mPresenter = new ConferenceRoomBookHelper();
        }
        return (ConferenceRoomBookHelper) mPresenter;
    }

    @Override
    public final void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
        String action = intent.getAction();
        if ("com.yuntongxun.rongxin.calendar.ACTION_CALENDAR_REFRESH".equals(action) || "com.yuntongxun.action.intent.UPDATE_MEETING_NEWS".equals(action)) {
            // The view is always sent the refresh action, whichever of the two actions arrived.
            if (mWeekView != null)
                mWeekView.onReceiveAction("com.yuntongxun.rongxin.calendar.ACTION_CALENDAR_REFRESH");
            long mday = calendarViewModel.getSelectTime();
            calendarViewModel.loadSchedules(SEPARATESCHEDULEVIEWBLOCK, mday);
        }
    }

    public final void onDateSelected(Calendar date) {

        // Calendar months count from 0, so March (MONTH 2) becomes Joda month 3.
        LocalDate localDate = new LocalDate(date.get(Calendar.YEAR),
                date.get(Calendar.MONTH) + 1, date.get(Calendar.DATE));
        lastdate = localDate;
        // The year is passed as a String because MessageFormat would otherwise format it as a
        // number with grouping separators.
        String monthStr = MessageFormat.format("{0}年{1}月", String.valueOf(localDate.getYear()), localDate.getMonthOfYear());
        calendarViewModel.setTitle(monthStr);
        // The month is passed minus one, the same convention as Calendar.
        Date date1 = DateUtils2.toDate(localDate.getYear(), localDate.getMonthOfYear() - 1, localDate.getDayOfMonth());

        calendarViewModel.loadSchedules(SEPARATESCHEDULEVIEWBLOCK, date1.getTime());
        mWeekView.setmRefreshEvents(true);
        mWeekView.setCurrentSelectCalendar(date);
        // Scrolls to the current hour of the device clock, not an hour taken from the selected
        // date.
        mWeekView.setmScrollToHour(Calendar.getInstance().get(Calendar.HOUR_OF_DAY));
        // Storing a nonzero month makes the next onActivityCreated open on this stored date. The
        // stored time is also used by later reloads.
        calendarViewModel.setSelectMonth(localDate.getMonthOfYear());
        calendarViewModel.setSelectTime(date1.getTime());
    }

    @Override
    public final void onDestroy() {
        mWeekView.removeCallbacks(null);
        super.onDestroy();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dismisses the popup when the view goes away and drops the reference so the closed window
        // is not reused.
        if (moreEventPopWindow != null && moreEventPopWindow.isShowing()) {
            moreEventPopWindow.dismiss();
            moreEventPopWindow = null;
        }
    }

}
