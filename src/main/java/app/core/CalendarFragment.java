/*
 * Calendar screen that keeps a calendar widget, an expandable calendar layout and a list of dated
 * records in step through an activity-scoped CalendarViewModel. Selecting a day writes the title,
 * selected month and selected time to the model and asks it to load records. Two broadcast actions
 * rebuild the holiday and workday marks and reload the data. The static combineList collects one
 * bean per date across all instances, and refreshRealList filters it to the selected month. Static
 * accessors let helper listeners and observers reach the fragment's fields. onActivityCreated has
 * to run first, because the model and view fields stay null until then.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yuntongxun.plugin.common.calendarview.Calendar;
import com.yuntongxun.plugin.common.calendarview.CalendarLayout;
import com.yuntongxun.plugin.common.calendarview.CalendarView;
import com.yuntongxun.plugin.common.common.utils.DateStyle;
import com.yuntongxun.plugin.common.common.utils.DateUtils2;
import com.yuntongxun.plugin.im.ui.calendar.bean.YtxCalenderRecycleViewBean;

import java.text.MessageFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

public class CalendarFragment extends ReceiverFragment implements CalendarView.OnCalendarSelectListener, CalendarView.OnYearChangeListener, CalendarView.OnMonthChangeListener, CalendarView.CalendarListener
        , CalendarView.OnWeekChangeListener, CalendarView.OnYearViewChangeListener, CalendarView.OnViewChangeListener {

    private static final String TAG;

    static {
        Logger6 logger = Logger6.INSTANCE;
        TAG = CalendarFragment.class.getSimpleName();
    }

    private CalendarLayout calendarLayout;

    private CalendarView calendarView;
    /** 每条日历数据 */
    private static List<YtxCalenderRecycleViewBean> combineList = new ArrayList<>();
    /**
     * SimpleDateFormat keeps mutable parse state, so this shared static instance should be used
     * from one thread at a time.
     */
    public static SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * The month-filtered, date-sorted subset of combineList built by refreshRealList; the shown
     * code appends entries but never removes them.
     */
    List<YtxCalenderRecycleViewBean> realRecycleList = new ArrayList<>();
    private RecyclerView recordRecycleView;
    private ImageView imgIcon;
    /**
     * Month of the last selected day, 1 to 12; it is only logged here, while filtering reads the
     * model's copy.
     */
    private int selectMonth;

    private TextView tvStickyHeaderView;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Week ranges searched by findPositionForDate; each range holds start and end date strings in
     * DateUtils2.yearFormat.
     */
    private List<CalendarWeekInfo> ytxCalenderRecycleViewOneBeanList = new ArrayList<>();

    private CalendarMonthAdapter mCalendarHomeOneAdapter;
    private int mtoposition;
    private boolean mshouldscroll;
    private String selectedDate;
    /**
     * True while the calendar layout is shrunk; toggleExpansion flips it together with the icon.
     */
    private boolean isShink = true;
    private TitleBar<AbsNavigationBar.NavigationBarOptions.NavigationBarParams> mTopNavigationBar;

    private CalendarViewModel calendarViewModel;

    /**
     * Holiday and workday marks keyed by the string form of the mark Calendar, so running
     * refreshCalendarMarks again replaces the entry for a day instead of adding a second one.
     */
    Map<String, Calendar> map = new HashMap<>();

    @Override
    public final void onCalendarSelected(Calendar calendar) {
        // The widget's month is already 1-based, so it goes into the title as it is.
        String yearMonth = MessageFormat.format("{0}年{1}月", String.valueOf(calendar.getYear()), calendar.getMonth());
        calendarViewModel.setTitle(yearMonth);
        updateSchemeColors();
        // createDate receives one less than the widget month; for example, widget month 3 is
        // passed as 2, the zero-based index java.util.Calendar uses.
        Date selectDay = DateUtils2.createDate(calendar.getYear(), calendar.getMonth() - 1, calendar.getDay());
        selectedDate = DateUtils2.formatDate(selectDay, DateStyle.YYYY_MM_DD_HH_MM_SS);
        selectMonth = calendar.getMonth();
        calendarViewModel.setSelectMonth(calendar.getMonth());
        // The load uses the day's millisecond time, and the same value is then stored as the
        // selected time that onActivityCreated and refreshCalendarMarks read back.
        calendarViewModel.loadSchedules(5, selectDay.getTime());
        calendarViewModel.setSelectTime(selectDay.getTime());
    }

    @Override
    public final void onCalendarViewChanged() {
    }

    @Override
    public final int getLayoutId() {
        return com.yuntongxun.plugin.im.R.layout.fragment_calendar_type_table;
    }

    @Override
    public final BasePresenter getPresenter() {
        // The presenter is created on the first call and the same instance is returned afterwards.
        if (mPresenter == null) {
            mPresenter = new ConferenceRoomBookHelper();
        }
        return ((ConferenceRoomBookHelper) mPresenter);
    }

    /**
     * Static accessors give helper classes access to private fields; each returns whatever the
     * field currently holds, which is null before onActivityCreated.
     */
    public static TextView getTvStickyHeaderView(CalendarFragment calendarFragment) {
        return calendarFragment.tvStickyHeaderView;
    }

    public static CalendarMonthAdapter getCalendarHomeOneAdapter(CalendarFragment calendarFragment) {
        return calendarFragment.mCalendarHomeOneAdapter;
    }

    public static RecyclerView getRecordRecycleView(CalendarFragment calendarFragment) {
        return calendarFragment.recordRecycleView;
    }

    public static void setCalendarHomeOneAdapter(CalendarFragment calendarFragment, CalendarMonthAdapter calendarMonthAdapter) {
        calendarFragment.mCalendarHomeOneAdapter = calendarMonthAdapter;
    }

    public static CalendarLayout getCalendarLayout(CalendarFragment calendarFragment) {
        return calendarFragment.calendarLayout;
    }

    public static CalendarView getCalendarView(CalendarFragment calendarFragment) {
        return calendarFragment.calendarView;
    }

    public static List getYtxCalenderRecycleViewOneBeanList(CalendarFragment calendarFragment) {
        return calendarFragment.ytxCalenderRecycleViewOneBeanList;
    }

    /**
     * Expands or shrinks based on the current state and swaps the icon to match, so the flag, the
     * layout and the icon stay consistent.
     */
    public static void toggleExpansion(CalendarFragment calendarFragment) {
        if (calendarFragment.isShink) {
            calendarFragment.calendarLayout.expand();
            calendarFragment.imgIcon.setImageResource(com.yuntongxun.plugin.im.R.drawable.ytx_calendar_expand);
            calendarFragment.isShink = false;
        } else {
            calendarFragment.calendarLayout.shrink();
            calendarFragment.imgIcon.setImageResource(com.yuntongxun.plugin.im.R.drawable.ytx_calendar_hide);
            calendarFragment.isShink = true;
        }
    }

    public static String getSelectedDate(CalendarFragment calendarFragment) {
        return calendarFragment.selectedDate;
    }

    @Override
    public final void handleReceiver(Context context, Intent intent) {
        // The base handler runs first, and both recognised actions lead to the same mark refresh;
        // other actions are ignored here.
        super.handleReceiver(context, intent);
        String action = intent.getAction();
        if ("com.yuntongxun.rongxin.calendar.ACTION_CALENDAR_REFRESH".equals(action)) {
            refreshCalendarMarks();
        } else if ("com.yuntongxun.action.intent.UPDATE_MEETING_NEWS".equals(action)) {
            refreshCalendarMarks();
        }
    }

    @Override
    public final void onResumeRefresh() {
        updateSchemeColors();
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The model is scoped to the activity, so the selection, title and loaded data outlive
        // this fragment's view and are shared with any fragment that asks the same activity.
        calendarViewModel = new androidx.lifecycle.ViewModelProvider(requireActivity()).get(CalendarViewModel.class);
        // Registers for exactly the two actions that handleReceiver responds to.
        registerReceiver(new String[]{"com.yuntongxun.rongxin.calendar.ACTION_CALENDAR_REFRESH",
                "com.yuntongxun.action.intent.UPDATE_MEETING_NEWS"});
        // Restores the previously selected day from the model; the year, month and day are
        // captured as finals for the posted runnable.
        Date date = new Date(calendarViewModel.getSelectTime());
        final int year = DateUtils2.getYear(date);
        final int month = DateUtils2.getMonth(date);
        final int day = DateUtils2.getDay(date);

        calendarView = (CalendarView) findViewById(com.yuntongxun.plugin.im.R.id.calendarView);
        calendarLayout = (CalendarLayout) findViewById(com.yuntongxun.plugin.im.R.id.calendarLayout);
        imgIcon = (ImageView) findViewById(com.yuntongxun.plugin.im.R.id.img_icon);
        recordRecycleView = (RecyclerView) findViewById(com.yuntongxun.plugin.im.R.id.recyclerView);
        linearLayoutManager = new LinearLayoutManager(requireActivity());
        recordRecycleView.setLayoutManager(linearLayoutManager);
        tvStickyHeaderView = (TextView) findViewById(com.yuntongxun.plugin.im.R.id.tv_sticky_header_view);
        recordRecycleView.addOnScrollListener(new CalendarScrollListener(this));

        calendarView.setOnCalendarSelectListener(this);

        calendarView.setOnYearChangeListener(this);
        calendarView.setOnMonthChangeListener(this);
        calendarView.setCalendarListener(this);

        calendarView.setOnWeekChangeListener(this);

        calendarView.setOnYearViewChangeListener(this);
        calendarView.setOnViewChangeListener(this);
        imgIcon.setOnClickListener(new ClickRouter(this, 2));

        // A progress dialog stays up until the posted selection has run.
        showPostingDialog("");
        // Posting defers selectDate until the view's message queue reaches it after layout, and
        // the dialog is dismissed only after the selection is made.
        calendarView.post(new Runnable() {
            @Override
            public void run() {
                getCalendarView(CalendarFragment.this).selectDate(year, month, day);
                dismissDialog();
            }
        });

        // Marks and the data load are refreshed immediately, before the posted selection runs.
        refreshCalendarMarks();

        // Both observers are tied to the view lifecycle, so they stop receiving updates once the
        // view is destroyed.
        calendarViewModel.getScheduleData().observe(getViewLifecycleOwner(), new SelectedDateObserver(this));
        calendarViewModel.getScheduleData().observe(getViewLifecycleOwner(), new MarksObserver(this));
    }

    public static void refreshRealList(CalendarFragment calendarFragment) {
        int month;
        // Returns without doing anything until an adapter exists and at least one bean has been
        // collected.
        if (calendarFragment.mCalendarHomeOneAdapter == null || combineList == null || combineList.size() <= 0) {
            return;
        }
        for (YtxCalenderRecycleViewBean bean : combineList) {
            Date date;
            try {
                // The date string is parsed as yyyy-MM-dd. If parsing fails, month is set to 0,
                // which matches no real selected month, so that bean is skipped.
                date = simpleDateFormat.parse(bean.getDateFormat());
                TimeZone tz = DateUtils2.tz;
                java.util.Calendar calendar = java.util.Calendar.getInstance();
                calendar.setTime(date);
                // Field 2 is Calendar.MONTH, which is zero-based, so one is added; for example, a
                // March date gives 2 + 1 = 3.
                month = calendar.get(2) + 1;
            } catch (ParseException e) {
                e.printStackTrace();
                month = 0;
            }
            Logger6.logInfoTagged(TAG, month + "只加载本月的数据,month & selectMonth" + "===>" + calendarFragment.selectMonth + "====>" + calendarFragment.calendarViewModel.getSelectMonth());
            // A bean is kept only if it falls in the model's selected month and has at least one
            // child.
            if (month - calendarFragment.calendarViewModel.getSelectMonth() == 0 && bean.getChildList() != null && bean.getChildList().size() > 0) {
                calendarFragment.realRecycleList.add(bean);
            }
        }
        // Sorted with BeanDateComparator mode 0 after each pass, so the list stays ordered even
        // when new beans are appended.
        Collections.sort(calendarFragment.realRecycleList, new BeanDateComparator(0));
    }

    public static void scrollToDate(CalendarFragment calendarFragment, final String str) {
        // A negative position means no match was found, and no scroll starts.
        final int findPositionForDate = calendarFragment.findPositionForDate(str);
        if (findPositionForDate >= 0) {
            // The scroll runs through the linear layout manager and is skipped if that manager has
            // not been created yet.
            NoSnapSmoothScroller smoothScroller = new NoSnapSmoothScroller(calendarFragment.getContext());
            smoothScroller.setTargetPosition(findPositionForDate);
            RecyclerView.LayoutManager layoutManager = calendarFragment.linearLayoutManager;
            if (layoutManager != null) {
                layoutManager.startSmoothScroll(smoothScroller);
            }
        }
    }

    /**
     * Returns -1 for an empty date, the index of the first week whose start-to-end range contains
     * the date, and 0 when no week matches or the list is null. A parse error on one week is
     * logged and the loop moves on to the next week.
     */
    public final int findPositionForDate(String str) {
        if (StringUtils2.isEmpty(str)) {
            return -1;
        }
        if (ytxCalenderRecycleViewOneBeanList != null) {
            int size = ytxCalenderRecycleViewOneBeanList.size();
            int position = 0;
            for (int i = 0; i < size; i++) {
                try {
                    // The input date is parsed again on every pass, so an input that cannot be
                    // parsed fails each iteration and the method returns 0.
                    Date date = DateUtils2.parseDate(str, DateUtils2.yearFormat);
                    CalendarWeekInfo calendarWeekInfo = ytxCalenderRecycleViewOneBeanList.get(i);
                    boolean isInRange = DateRanges.isInRange(date, DateUtils2.yearFormat.parse(calendarWeekInfo.getWeekStartTime()), DateUtils2.yearFormat.parse(calendarWeekInfo.getWeekEndTime()));
                    if (str != null && isInRange) {
                        // When more than six weeks are loaded, the calendar layout height is
                        // adjusted by 240 before the index is returned.
                        if (ytxCalenderRecycleViewOneBeanList.size() > 6) {
                            calendarLayout.adjustHeight(240);
                        }
                        return i;
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            return position;
        }
        return 0;
    }

    public static String getLogTag() {
        return TAG;
    }

    public static List getCombineList() {
        return combineList;
    }

    /**
     * Builds a day mark for the widget; the month is 1-based, as supplied by the callers in this
     * class.
     */
    public static Calendar createCalendar(int i, int i2, int i3, int i4, String str) {
        Calendar calendar = new Calendar();
        calendar.setYear(i);
        calendar.setMonth(i2);
        calendar.setDay(i3);
        calendar.setSchemeColor(i4);
        calendar.setScheme(str);
        return calendar;
    }

    /**
     * Finds a bean by exact date string with a linear search. On a miss it appends a new empty
     * bean to the shared static list, so repeated calls with the same string return the same bean.
     */
    public static YtxCalenderRecycleViewBean findOrCreateBean(String str) {
        YtxCalenderRecycleViewBean next;
        Iterator<YtxCalenderRecycleViewBean> it = combineList.iterator();
        while (true) {
            if (!it.hasNext()) {
                next = null;
                break;
            } else {
                next = it.next();
                if (next.getDateFormat().equals(str)) {
                    break;
                }
            }
        }
        if (next != null) {
            return next;
        }
        YtxCalenderRecycleViewBean ytxCalenderRecycleViewBean = new YtxCalenderRecycleViewBean();
        ytxCalenderRecycleViewBean.setDateFormat(str);
        combineList.add(ytxCalenderRecycleViewBean);
        return ytxCalenderRecycleViewBean;
    }

    /**
     * Reapplies the five colour values on each date selection and on resume; does nothing before
     * the view exists.
     */
    public final void updateSchemeColors() {
        if (calendarView != null) {
            calendarView.setColors(
                    ContextColors.getColor(requireActivity(), com.yuntongxun.plugin.common.R.color.calendar_FF3377FF),
                    ContextColors.getColor(requireActivity(), com.yuntongxun.plugin.common.R.color.calendar_FF999999),
                    ContextColors.getColor(requireActivity(), com.yuntongxun.plugin.common.R.color.calendar_FF999999),
                    ContextColors.getColor(requireActivity(), com.yuntongxun.plugin.common.R.color.calendar_FF999999),
                    ContextColors.getColor(requireActivity(), com.yuntongxun.plugin.common.R.color.calendar_FF999999));
        }
    }

    public final void refreshCalendarMarks() {
        // Skips the refresh until onActivityCreated has set both the model and the view.
        if (this.calendarViewModel == null || calendarView == null) {
            return;
        }
        // Holiday dates get the "休" mark and workday dates the "班" mark. An entry that cannot be
        // parsed is logged and skipped without stopping the rest of the loop.
        for (String dateWork : HolidayRepository.holidayList) {
            try {
                Date date = new Date(simpleDateFormat.parse(dateWork).toString());
                TimeZone tz = DateUtils2.tz;
                java.util.Calendar calendar = java.util.Calendar.getInstance();
                calendar.setTime(date);
                // Fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH; the month is shifted to
                // 1-based to match the widget.
                Calendar createCalendar = createCalendar(calendar.get(1), calendar.get(2) + 1, calendar.get(5), -12268544, "休");
                map.put(createCalendar.toString(), createCalendar);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        for (String dateWork2 : HolidayRepository.workdayList) {
            try {
                // A new formatter is created for each workday entry instead of using the shared
                // one, with the same yyyy-MM-dd pattern.
                Date date2 = new Date(new SimpleDateFormat("yyyy-MM-dd").parse(dateWork2).toString());
                TimeZone tz = DateUtils2.tz;
                java.util.Calendar calendar2 = java.util.Calendar.getInstance();
                calendar2.setTime(date2);
                Calendar createCalendar2 = createCalendar(calendar2.get(1), calendar2.get(2) + 1, calendar2.get(5), -22272, "班");
                map.put(createCalendar2.toString(), createCalendar2);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        Date dateSelect = new Date(calendarViewModel.getSelectTime());
        final int year = DateUtils2.getYear(dateSelect);
        final int month = DateUtils2.getMonth(dateSelect);
        final int day = DateUtils2.getDay(dateSelect);
        // Selects the stored day again so the widget matches the model after a refresh.
        calendarView.selectDate(year, month, day);
        selectMonth = calendarViewModel.getSelectMonth();
        // An existing title is kept by setting it to its own value; a title is derived from the
        // widget's current year and month only when none has been set yet.
        if (calendarViewModel.getTitle().getValue() == null) {
            String sb = MessageFormat.format("{0}年{1}月", String.valueOf(calendarView.getCurYear()), calendarView.getCurMonth());
            calendarViewModel.setTitle(sb);
        } else {
            calendarViewModel.setTitle(calendarViewModel.getTitle().getValue());
        }
        // Reloads the data for the stored selected time, using the same load type as a date
        // selection.
        calendarViewModel.loadSchedules(5, calendarViewModel.getSelectTime());
    }
}
