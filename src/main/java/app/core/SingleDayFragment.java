/*
 * Shows a single day: a CalendarView strip above a CalendarScheduleView timeline set to one
 * visible day, plus a collapsible list of cross-day items. onActivityCreated binds the views and
 * listeners and reads an activity-scoped CalendarViewModel; that view model's refresh LiveData
 * feeds updateCalendarData, which rebuilds the day marks, the cross-day list and its height.
 * Picking a date reloads schedules and moves the timeline. Both paths also write the static
 * calendar from YtxCalendarHomeActivity. Calendar-refresh and meeting-update broadcasts trigger
 * another load.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yuntongxun.plugin.common.calendarview.Calendar;
import com.yuntongxun.plugin.common.calendarview.CalendarLayout;
import com.yuntongxun.plugin.common.calendarview.CalendarView;
import com.yuntongxun.plugin.common.common.utils.DateUtils2;
import com.yuntongxun.plugin.im.R;
import com.yuntongxun.plugin.im.net.model.CalendarListResponseV2;
import com.yuntongxun.plugin.im.ui.calendar.bean.YtxCalenderRecycleViewBean;
import com.yuntongxun.plugin.im.ui.calendar.schedule.CalendarScheduleView;
import com.yuntongxun.plugin.im.ui.calendar.ui.YtxCalendarHomeActivity;

import java.sql.Timestamp;
import java.text.MessageFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.joda.time.LocalDate;

/**
 * description: 单日日历
 */
public class SingleDayFragment extends ReceiverFragment implements CalendarView.OnCalendarSelectListener, CalendarView.OnYearChangeListener, CalendarView.OnMonthChangeListener, CalendarView.OnCalendarLongClickListener, CalendarView.OnWeekChangeListener, CalendarView.OnYearViewChangeListener, CalendarView.OnViewChangeListener, CalendarScheduleView.EventLongPressListener, CalendarScheduleView.EmptyViewLongPressListener, CalendarScheduleView.EventClickListener, CalendarScheduleView.ScrollListener, CalendarScheduleView.ClickListenInsideOfRec {
    /**
     * Scheme marks keyed by Calendar.toString(), so there is one entry per day and a later put for
     * the same day replaces the earlier one; rebuilt from scratch in updateCalendarData.
     */
    Map<String, Calendar> map = new HashMap<>();
    //日历
    private CalendarView calendarView;
    //日历
    private CalendarLayout calendarLayout;
    //展开隐藏的图标
    private ImageView imgIcon;
    //任务列表
    private CalendarScheduleView calendarScheduleView;
    /**
     * Stays false until the runnable posted in onActivityCreated runs; while false,
     * onCalendarSelected still reloads and moves the timeline but leaves the view model's title,
     * month and selected time alone.
     */
    private boolean isRunStartMethod = false;
    /**
     * Obtained from the activity's ViewModelProvider, so it outlives this fragment's view and
     * carries the current millis, selected month and month title across view recreation.
     */
    private CalendarViewModel calendarViewModel;
    //跨天
    private LinearLayout clCrossDayRoot;
    RecyclerView crossDayRecycleView;
    private SingleDayCrossAdapter singleDayCrossAdapter;
    private List<YtxCalenderRecycleViewBean> crossSelectDayList = new ArrayList<>();
    public static String startTimeKey = "startTimeKey";
    public static String endTimeKey = "endTimeKey";
    private int selectMonth;
    private static final int SEPARATESCHEDULEVIEWBLOCK = 10;
    //设置recyclerView最大高度和item数量的关系 ，我这里是item超过3.5个，设置最大高度
    private float maxHeightWhitItem = 3.5f;
    /**
     * True while calendarLayout is shrunk; decides which way the icon click and toggleShrink go
     * and which icon they set.
     */
    private boolean isShink = true;
    /**
     * Set to today when the fragment is constructed; used as the scroll target when the view model
     * has no selected month.
     */
    public LocalDate lastdate = new LocalDate();

    @Override
    public void onNoopCallback() {

    }

    @Override
    public void onEmptyEvent() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_calendar_type_singleday;
    }

    /**
     * Creates the ConferenceRoomBookHelper on the first call and returns that same instance
     * afterwards.
     */
    @Override
    public BasePresenter getPresenter() {
        if (mPresenter == null)
            mPresenter = new ConferenceRoomBookHelper();
        return (ConferenceRoomBookHelper) mPresenter;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to requireActivity(), so other fragments of the same activity get the same view
        // model instance.
        calendarViewModel = new ViewModelProvider(requireActivity()).get(CalendarViewModel.class);
        // Reset here as well as in onDestroy so a recreated view again skips view model writes
        // until the posted runnable runs.
        isRunStartMethod = false;
        calendarView = (CalendarView) findViewById(R.id.calendarView);
        calendarLayout = (CalendarLayout) findViewById(R.id.calendarLayout);
        imgIcon = (ImageView) findViewById(R.id.img_icon);
        calendarScheduleView = (CalendarScheduleView) findViewById(R.id.calendarScheduleView);
        // Sizes are converted to pixels with the current display metrics and truncated by the
        // cast, e.g. 12sp at a scale of 2.75 gives 33px.
        calendarScheduleView.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        calendarScheduleView.setEventTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        calendarScheduleView.setAllDayEventHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics()));
        calendarScheduleView.setmRefreshEvents(true);
        // One visible day makes the timeline a single column.
        calendarScheduleView.setNumberOfVisibleDays(1);
        //跨天
        clCrossDayRoot = (LinearLayout) findViewById(R.id.cl_cross_day_root);
        // Hidden until updateCalendarData finds at least one cross-day item for the current day.
        clCrossDayRoot.setVisibility(View.GONE);
        crossDayRecycleView = (RecyclerView) findViewById(R.id.recycler_view_cross);
        singleDayCrossAdapter = new SingleDayCrossAdapter(requireActivity());
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false);
        crossDayRecycleView.setLayoutManager(layoutManager);
        crossDayRecycleView.setAdapter(singleDayCrossAdapter);
        // The timeline reports scrolls, clicks and long presses back to this fragment, and the
        // calendar reports selection, paging and view changes the same way.
        calendarScheduleView.setDateTimeInterpreter(new HourDateFormatter(this));
        calendarScheduleView.setScrollListener(this);
        calendarScheduleView.setOnEventClickListener(this);
        calendarScheduleView.setEventLongPressListener(this);
        calendarScheduleView.setEmptyViewLongPressListener(this);
        calendarScheduleView.setClickListenInsideOfRec(this);
        calendarView.setOnCalendarSelectListener(this);
        calendarView.setOnYearChangeListener(this);
        calendarView.setOnMonthChangeListener(this);
        calendarView.setOnCalendarLongClickListener(this);
        calendarView.setOnWeekChangeListener(this);
        calendarView.setOnYearViewChangeListener(this);
        calendarView.setOnViewChangeListener(this);
        // The layout starts collapsed, so isShink starts true to match it.
        calendarLayout.shrink(240);
        isShink = true;
        // Same toggle as toggleShrink: expands and shows the expand icon when collapsed, otherwise
        // shrinks and shows the hide icon.
        imgIcon.setOnClickListener(view -> {
            if (isShink) {
                calendarLayout.expand();
                imgIcon.setImageResource(R.drawable.ytx_calendar_expand);
                isShink = false;
            } else {
                calendarLayout.shrink();
                imgIcon.setImageResource(R.drawable.ytx_calendar_hide);
                isShink = true;
            }
        });
        calendarScheduleView.setMonthChangeListener(new ScheduleMonthChangeListener(this));
        // Scrolls to the view model's current millis right away; the posted runnable below scrolls
        // again once it runs.
        if (calendarView != null) {
            Date date = new Date(calendarViewModel.getSelectTime());
            int year = DateUtils2.getYear(date);
            int month = DateUtils2.getMonth(date);
            int day = DateUtils2.getDayOfMonth(date);
            calendarView.scrollToCalendar(year, month, day);
        }
        // Reuses a title left in the view model by an earlier view, otherwise builds one; the year
        // goes in as a String because MessageFormat would group an Integer like 2024 as 2,024.
        if (calendarViewModel.getTitle().currentValue() == null) {
            Object[] monthTitleNumberBind = {String.valueOf(calendarView.getCurYear()), calendarView.getCurMonth()};
            final String monthTitle = MessageFormat.format("{0}年{1}月", monthTitleNumberBind);
            calendarViewModel.setTitle(monthTitle);
        } else {
            calendarViewModel.setTitle(calendarViewModel.getTitle().currentValue());
        }
        selectMonth = calendarViewModel.getSelectMonth();
        // Posted to the timeline's message queue, so it runs after this method returns; it turns
        // on isRunStartMethod, then scrolls to the view model's current millis if a month was
        // selected before, else to lastdate.
        calendarScheduleView.post(() -> {
            isRunStartMethod = true;
            if (selectMonth != 0) {
                Date date = new Date(calendarViewModel.getSelectTime());
                int year = DateUtils2.getYear(date);
                int month = DateUtils2.getMonth(date);
                int day = DateUtils2.getDayOfMonth(date);
                java.util.Calendar calendarCurrent = java.util.Calendar.getInstance();
                calendarCurrent.set(java.util.Calendar.DATE, day);
                calendarCurrent.set(java.util.Calendar.MONTH, month - 1);
                calendarCurrent.set(java.util.Calendar.YEAR, year);
                calendarView.scrollToCalendar(year, month, day);
            } else {
                java.util.Calendar calendarCurrent = java.util.Calendar.getInstance();
                calendarCurrent.set(java.util.Calendar.DATE, lastdate.getDayOfMonth());
                calendarCurrent.set(java.util.Calendar.MONTH, lastdate.getMonthOfYear() - 1);
                calendarCurrent.set(java.util.Calendar.YEAR, lastdate.getYear());
                calendarView.scrollToCalendar(lastdate.getYear(), lastdate.getMonthOfYear(), lastdate.getDayOfMonth());
            }
        });

        // Initial load for the current day; results come back through the refresh LiveData
        // observed next.
        long currentMillis = calendarViewModel.getSelectTime();
        calendarViewModel.loadSchedules(0, currentMillis);
        // Every refresh value is handed to updateCalendarData together with this fragment.
        calendarViewModel.getScheduleData().observeValue(getViewLifecycleOwner(), calendarUpdateEntity -> updateCalendarData(this, calendarUpdateEntity));
        // A true value scrolls the calendar to today and points the shared home calendar and the
        // timeline at the current time; false does nothing.
        calendarViewModel.getJumpToTodayLiveData().observeValue(getViewLifecycleOwner(), aBoolean -> {
            if (aBoolean && calendarView != null) {
                calendarView.scrollToCurrent();
                YtxCalendarHomeActivity.getHomeInstanceCalendar().setTimeInMillis(System.currentTimeMillis());
                calendarScheduleView.goToDate(YtxCalendarHomeActivity.getHomeInstanceCalendar());
            }
        });
        // Both actions lead to the same reload in handleReceiver.
        registerReceiver(new String[]{"com.yuntongxun.rongxin.calendar.ACTION_CALENDAR_REFRESH", "com.yuntongxun.action.intent.UPDATE_MEETING_NEWS"});
    }

    /**
     * @param recyclerView   跨天列表
     * @param maxHeightCount 参与计算高度的最大条目数
     */
    private void renderCrossDayRecycleHeight(RecyclerView recyclerView, float maxHeightCount) {
        // Measures each item by creating and binding a fresh holder, summing heights; the break
        // fires only when i equals maxHeightCount - 1, so with 3.5 every item is measured and the
        // sum is then capped at 400px.
        int totalHeight = 0;
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter != null) {
            int heightCount = adapter.getItemCount();
            for (int i = 0; i < heightCount; i++) {
                RecyclerView.ViewHolder holder = adapter.createViewHolder(recyclerView, adapter.getItemViewType(i));
                adapter.onBindViewHolder(holder, i);
                View view = holder.itemView;
                // Uses the list's current width exactly and leaves height unbounded; before the
                // list is laid out that width is 0.
                view.measure(View.MeasureSpec.makeMeasureSpec(recyclerView.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
                view.setDrawingCacheEnabled(true);
                view.buildDrawingCache();
                totalHeight += view.getMeasuredHeight();
                if (i == maxHeightCount - 1) {
                    break;
                }
            }

            if (totalHeight > 400) {
                totalHeight = 400;
            }

            // A fixed height applies only with more than three items and a non-zero sum, e.g. five
            // rows of 120px sum to 600, capped to 400; with three or fewer rows the list wraps its
            // content, and both branches keep 8dp left and 10dp right margins.
            if (totalHeight != 0 && heightCount > 3) {
                ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, totalHeight);
                params.setMargins(DensityUtils2.dpToPx(8, requireActivity()), 0, DensityUtils2.dpToPx(10, requireActivity()), 0);
                recyclerView.setLayoutParams(params);
            } else {
                ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(DensityUtils2.dpToPx(8, requireActivity()), 0, DensityUtils2.dpToPx(10, requireActivity()), 0);
                recyclerView.setLayoutParams(params);
            }
        }
    }

    @Override
    public void handleReceiver(Context ctx, Intent intent) {
        // Either registered action reloads schedules for the view model's current day; other
        // actions reach only the superclass.
        super.handleReceiver(ctx, intent);
        String action = intent.getAction();
        if ("com.yuntongxun.rongxin.calendar.ACTION_CALENDAR_REFRESH".equals(action) || "com.yuntongxun.action.intent.UPDATE_MEETING_NEWS".equals(action)) {
            long currentMillis = calendarViewModel.getSelectTime();
            calendarViewModel.loadSchedules(0, currentMillis);
        }
    }

    @Override
    public void onDestroy() {
        java.util.Calendar.getInstance().clear();
        // A later onCalendarSelected then skips the view model writes.
        isRunStartMethod = false;
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismisses a still-open more-events popup when the view goes away and drops the
        // reference.
        if (moreEventPopWindow != null && moreEventPopWindow.isShowing()) {
            moreEventPopWindow.dismiss();
            moreEventPopWindow = null;
        }
    }

    @Override
    public void onCalendarSelected(Calendar calendar) {
        Date date = DateUtils2.buildDate(calendar.getYear(), calendar.getMonth() - 1, calendar.getDay());
        // Only after startup does a selection update the title, selected month and selected time
        // in the view model.
        if (isRunStartMethod) {
            Object[] monthTitleNumberBind = {String.valueOf(calendar.getYear()), calendar.getMonth()};
            final String monthTitle = MessageFormat.format("{0}年{1}月", monthTitleNumberBind);
            calendarViewModel.setTitle(monthTitle);
            calendarViewModel.setSelectMonth(calendar.getMonth());
            calendarViewModel.setSelectTime(date.getTime());
        }
        long time = date.getTime();
        // Schedules load for every selection, including those made before isRunStartMethod turns
        // true.
        calendarViewModel.loadSchedules(0, time);
        calendarScheduleView.setmRefreshEvents(true);
        java.util.Calendar currentSelectCalendar = java.util.Calendar.getInstance();
        currentSelectCalendar.set(java.util.Calendar.YEAR, calendar.getYear());
        currentSelectCalendar.set(java.util.Calendar.MONTH, calendar.getMonth() - 1);
        currentSelectCalendar.set(java.util.Calendar.DAY_OF_MONTH, calendar.getDay());
        calendarScheduleView.setCurrentSelectCalendar(currentSelectCalendar);
        // The timeline scrolls to the present hour of day whatever date is selected.
        calendarScheduleView.setmScrollToHour(java.util.Calendar.getInstance().get(java.util.Calendar.HOUR_OF_DAY));
        // The static calendar from YtxCalendarHomeActivity is changed in place, so other code
        // holding it sees the new date.
        java.util.Calendar selectedCalendar = YtxCalendarHomeActivity.getHomeInstanceCalendar();
        selectedCalendar.setTime(date);
        calendarScheduleView.goToDate(selectedCalendar);
    }

    /**
     * Static form of the icon click toggle: flips calendarLayout between expanded and shrunk,
     * swaps the icon and updates isShink to match; the fragment's views must already be bound.
     */
    public static void toggleShrink(SingleDayFragment fragment) {
        if (fragment.isShink) {
            fragment.calendarLayout.expand();
            fragment.imgIcon.setImageResource(R.drawable.ytx_calendar_expand);
            fragment.isShink = false;
        } else {
            fragment.calendarLayout.shrink();
            fragment.imgIcon.setImageResource(R.drawable.ytx_calendar_hide);
            fragment.isShink = true;
        }
    }

    /**
     * Rebuilds the day marks and the cross-day list from a loaded response; a null response or
     * null data leaves everything untouched.
     */
    public static void updateCalendarData(SingleDayFragment fragment, CalendarListResponseV2 scheduleResponse) {
        if (scheduleResponse != null && scheduleResponse.getData() != null) {
            // 创建并添加节假日标记
            fragment.map.clear();
            for (String s : HolidayData.holidayList) {
                YtxCalendarHomeActivity.getOrCreateTimestamp();
                // Timestamp.valueOf needs each string in yyyy-mm-dd form and throws
                // IllegalArgumentException otherwise; the shared home calendar serves as scratch
                // to split the millis into year, 0-based month plus one, and day.
                long time = Timestamp.valueOf(s + " 00:00:00").getTime();
                YtxCalendarHomeActivity.getHomeInstanceCalendar().setTimeInMillis(time);
                Calendar calendar2 = createScheme(YtxCalendarHomeActivity.getHomeInstanceCalendar().get(java.util.Calendar.YEAR), YtxCalendarHomeActivity.getHomeInstanceCalendar().get(java.util.Calendar.MONTH) + 1, YtxCalendarHomeActivity.getHomeInstanceCalendar().get(java.util.Calendar.DAY_OF_MONTH), ContextColors.getColor(fragment.requireActivity(), com.yuntongxun.plugin.common.R.color.calendar_FF44CC00), "休");
                fragment.map.put(calendar2.toString(), calendar2);
            }
            for (String s : HolidayData.workdayList) {
                YtxCalendarHomeActivity.getOrCreateTimestamp();
                long time = Timestamp.valueOf(s + " 00:00:00").getTime();
                YtxCalendarHomeActivity.getHomeInstanceCalendar().setTimeInMillis(time);
                Calendar calendar2 = createScheme(YtxCalendarHomeActivity.getHomeInstanceCalendar().get(java.util.Calendar.YEAR), YtxCalendarHomeActivity.getHomeInstanceCalendar().get(java.util.Calendar.MONTH) + 1, YtxCalendarHomeActivity.getHomeInstanceCalendar().get(java.util.Calendar.DAY_OF_MONTH), ContextColors.getColor(fragment.requireActivity(), com.yuntongxun.plugin.common.R.color.calendar_FFFFA900), "班");
                fragment.map.put(calendar2.toString(), calendar2);
            }
            // Both lists are emptied first, so the loops below read only what
            // addSchedulesToCalendar leaves; that call receives the home calendar as last set
            // above.
            CalendarScheduleHelper.getCombineList().clear();
            fragment.crossSelectDayList.clear();
            CalendarScheduleHelper.addSchedulesToCalendar(CalendarScheduleHelper.flattenSchedules(scheduleResponse), YtxCalendarHomeActivity.getHomeInstanceCalendar());

            // With an empty combine list this block is skipped and crossSelectDayList stays empty,
            // so the cross-day row is hidden below.
            if (CalendarScheduleHelper.getCombineList().size() > 0) {
                final List<YtxCalenderRecycleViewBean> combineList1 = CalendarScheduleHelper.getCombineList();
                if (combineList1 != null && combineList1.size() != 0) {
                    for (int i = 0; i < combineList1.size(); i++) {
                        YtxCalenderRecycleViewBean ytxCalenderRecycleViewBean = combineList1.get(i);
                        try {
                            // A date that yearFormat cannot parse prints a stack trace and that
                            // item gets no "会" mark; the others still get theirs.
                            Date parse = DateUtils2.yearFormat.parse(ytxCalenderRecycleViewBean.getDateFormat());
                            Calendar calendar = createScheme(DateUtils2.getYear(parse), DateUtils2.getMonth(parse), DateUtils2.getDayOfMonth(parse), 0xFFFFA900, "会");
                            fragment.map.put(calendar.toString(), calendar);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                }
                List<YtxCalenderRecycleViewBean> list = CalendarScheduleHelper.getCombineList();
                int size = list.size();
                fragment.crossSelectDayList.clear();
                if (size > 0) {
                    for (int i = 0; i < size; i++) {
                        YtxCalenderRecycleViewBean ytxCalenderRecycleViewBean = list.get(i);
                        //只添加当天
                        if (ytxCalenderRecycleViewBean.getChildList() != null && ytxCalenderRecycleViewBean.getChildList().size() > 0) {
                            List<YtxCalenderRecycleViewBean> childAdapterList = ytxCalenderRecycleViewBean.getChildList();
                            for (int j = 0; j < childAdapterList.size(); j++) {
                                YtxCalenderRecycleViewBean ytxCalenderRecycleViewBean2 = childAdapterList.get(j);
                                YtxCalendarHomeActivity.getOrCreateTimestamp();
                                long time = Timestamp.valueOf(ytxCalenderRecycleViewBean2.getDateFormat() + " 00:00:00").getTime();
                                // Only children flagged cross-day whose date falls on the view
                                // model's current day are kept.
                                if (ytxCalenderRecycleViewBean2.isCrossDay() && DateUtils2.isSameDay(time, fragment.calendarViewModel.getSelectTime())) {
                                    boolean contains = fragment.crossSelectDayList.contains(ytxCalenderRecycleViewBean2);
                                    // contains uses the bean's equals; a child already present is
                                    // skipped, and the rest of that parent's children are still
                                    // checked.
                                    if (contains) {
                                        continue;
                                    }
                                    fragment.crossSelectDayList.add(ytxCalenderRecycleViewBean2);
                                }
                            }
                        }
                    }
                }
                // 去重结果未被使用，列表保持原样
                fragment.crossSelectDayList.stream().distinct().collect(Collectors.toList());
            }

            fragment.calendarView.setSchemeDate(fragment.map);
            if (fragment.calendarView != null) {
                fragment.calendarView.setTextColor(ContextColors.getColor(fragment.requireActivity(), com.yuntongxun.plugin.common.R.color.calendar_FF3377FF), ContextColors.getColor(fragment.requireActivity(), com.yuntongxun.plugin.common.R.color.calendar_FF999999), ContextColors.getColor(fragment.requireActivity(), com.yuntongxun.plugin.common.R.color.calendar_FF999999), ContextColors.getColor(fragment.requireActivity(), com.yuntongxun.plugin.common.R.color.calendar_FF999999), ContextColors.getColor(fragment.requireActivity(), com.yuntongxun.plugin.common.R.color.calendar_FF999999));
            }
            // The cross-day row shows only when at least one item matched, and only then is the
            // adapter given the new list.
            if (fragment.crossSelectDayList == null || fragment.crossSelectDayList.size() == 0) {
                fragment.clCrossDayRoot.setVisibility(View.GONE);
            } else {
                fragment.clCrossDayRoot.setVisibility(View.VISIBLE);
                fragment.singleDayCrossAdapter.setData(fragment.crossSelectDayList);
                fragment.singleDayCrossAdapter.notifyDataSetChanged();
            }
            fragment.calendarScheduleView.notifyDatasetChanged();
            // Height is recomputed last, after the adapter has its data, because it binds every
            // item to measure it.
            fragment.renderCrossDayRecycleHeight(fragment.crossDayRecycleView, fragment.maxHeightWhitItem);
        }
    }

    //给日期添加自定义标记和注释。
    public static Calendar createScheme(int year, int month, int day, int color, String text) {
        // The month is stored as given; the callers here pass 1-based months, e.g.
        // java.util.Calendar MONTH plus one.
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme(text);
        return calendar;
    }

    /**
     * Set each time a more-events popup opens and cleared in onDestroyView; a newer popup replaces
     * the reference to an older one.
     */
    PopupWindow moreEventPopWindow;

    //处理跳转
    public void showMoreEventsPopup(ScheduleEvent event) {
        // A grouped event opens a popup listing every schedule between its start and end; a single
        // event opens its detail by schedule type.
        if (event.isMoreEvent()) {
            View view = android.view.View.inflate(requireActivity(), R.layout.popwindow_calendar_single_day, null);
            moreEventPopWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(requireActivity(), 250));
            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
            java.util.Calendar startTime = event.getStartTime();
            java.util.Calendar endTime = event.getEndTime();
            // Returns before showing if either bound is null, though moreEventPopWindow already
            // points to the new, unshown popup.
            if (startTime == null || endTime == null) return;
            long startExactTime = startTime.getTimeInMillis();
            long endExactTime = endTime.getTimeInMillis();
            // The item click listener gets this local copy, so it keeps the popup from this call
            // even if the field changes later.
            PopupWindow moreEventPopWindow = this.moreEventPopWindow;
            WindowUtils2.initRecyclerView(recyclerView, requireActivity());
            CalendarScheduleAdapter calendarAdapter = new CalendarScheduleAdapter(requireActivity(), CalendarScheduleHelper.getSchedulesBetween(startExactTime, endExactTime));
            recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
            recyclerView.setAdapter(calendarAdapter);
            calendarAdapter.setScheduleEventClickListener(new MoreEventItemClickListener(this, moreEventPopWindow));
            // A background drawable together with outside touch and focus lets a tap outside or
            // the back key dismiss the popup.
            this.moreEventPopWindow.setBackgroundDrawable(new BitmapDrawable());
            this.moreEventPopWindow.setOutsideTouchable(true);
            this.moreEventPopWindow.setFocusable(true);
            this.moreEventPopWindow.showAtLocation(calendarScheduleView, Gravity.CENTER, 0, 0);
            this.moreEventPopWindow.setOnDismissListener(new MoreEventPopupDismissListener2(this));
        } else {
            //不是moreEvent，跳转到对应详情
            int type = event.getScheduleType();
            // Type 0 opens by schedule id as a string; type 1 parses the schedule id as an int and
            // throws NumberFormatException if it does not fit; type 2 uses the event id instead;
            // any other type does nothing.
            if (type == 0) {
                ScheduleNavigator.openSchedule(String.valueOf(event.getScheduleId()));
            } else if (type == 1) {
                ScheduleNavigator.openRoomBooking(Integer.parseInt(String.valueOf(event.getScheduleId())));
            } else if (type == 2) {
                ScheduleNavigator.open(2, String.valueOf(String.valueOf(event.getId())));
            }
        }
    }

    //滚动日历
    public void scrollToCalendar(java.util.Calendar calendar) {
        int year = calendar.get(java.util.Calendar.YEAR);    //年
        // java.util.Calendar months are 0-based while CalendarView takes 1-based months, so 0 for
        // January becomes 1.
        int month = calendar.get(java.util.Calendar.MONTH) + 1;   //月
        int day = calendar.get(java.util.Calendar.DATE);  //日
        calendarView.scrollToCalendar(year, month, day);
    }
}
