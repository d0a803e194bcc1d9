/*
 * Shows a month calendar and turns server event lists into per-day beans. The selected day, month
 * and title live in a CalendarViewModel shared across the activity. onActivityCreated wires the
 * view model, listeners, observers and broadcast receiver, then scrolls to and loads the stored
 * date. Selecting a day updates the title and the view model and reloads that day, and the two
 * registered broadcasts reload the stored date. Clicking a day with several schemes opens a popup
 * list, while a day with a single scheme routes straight to that item.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.yuntongxun.plugin.common.calendarview.Calendar;
import com.yuntongxun.plugin.common.calendarview.CalendarView;
import com.yuntongxun.plugin.common.common.utils.DateUtils2;
import com.yuntongxun.plugin.im.net.model.CalendarListResponseV2;
import com.yuntongxun.plugin.im.ui.calendar.bean.YtxCalenderRecycleViewBean;

import java.text.MessageFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 月视图Fragment，月视图列表内显示会议内容
 */
public class CalendarMonthFragment extends ReceiverFragment
        implements CalendarView.OnCalendarSelectListener, CalendarView.OnYearChangeListener {

    public static final int DEFAULT_TYPE = 0;

    /**
     * Activity-scoped. It is null until onActivityCreated assigns it, which happens before the
     * receiver is registered.
     */
    private CalendarViewModel calendarViewModel;

    /**
     * Replaced by a new window on each click of a day with several events.
     */
    PopupWindow popupWindow;

    /**
     * Copied from the view model in onActivityCreated. onCalendarSelect writes the month to the
     * view model, not to this field.
     */
    private int selectMonth;

    CalendarView mCalendarView;

    Map<String, Calendar> maskMap = new HashMap<>();

    /**
     * Holds one bean per day string, each keeping that day's events in its child list. Within this
     * class only findOrCreateBean adds to it.
     */
    private List<YtxCalenderRecycleViewBean> combineList = new ArrayList<>();

    private Adapter2 adapter;
    /**
     * The last day passed to onCalendarSelect; null before the first selection.
     */
    private Calendar selectCalendar;

    /**
     * Static accessors expose private state to code outside the class that holds a fragment
     * reference.
     */
    public static CalendarViewModel getCalendarViewModel(CalendarMonthFragment fragment) {
        return fragment.calendarViewModel;
    }

    public static List getCombineList(CalendarMonthFragment fragment) {
        return fragment.combineList;
    }

    public static Calendar getSelectCalendar(CalendarMonthFragment fragment) {
        return fragment.selectCalendar;
    }

    @Override
    public final int getLayoutId() {
        return com.yuntongxun.plugin.im.R.layout.fragment_calendar_type_month;
    }

    @Override
    public final BasePresenter getPresenter() {
        // Created on first request and reused afterwards.
        if (this.mPresenter == null) {
            this.mPresenter = new ConferenceRoomBookHelper();
        }
        return (ConferenceRoomBookHelper) this.mPresenter;
    }

    @Override
    public final void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
        String action = intent.getAction();
        // These are the same two actions registered in onActivityCreated. Both reload the day
        // stored in the view model; every other action is handled only by the base class.
        boolean shouldUpdateSelectedDate = "com.yuntongxun.rongxin.calendar.ACTION_CALENDAR_REFRESH".equals(action) ||
                "com.yuntongxun.action.intent.UPDATE_MEETING_NEWS".equals(action);
        if (shouldUpdateSelectedDate) {
            long selectedDate = this.calendarViewModel.getSelectTime();
            this.refreshSelectedDate(selectedDate);
        }
    }

    /**
     * 刷新会议内容
     *
     * @param time 时间 long
     */
    public final void refreshSelectedDate(long time) {
        // The 4 is passed unchanged to the view model together with the time.
        this.calendarViewModel.loadSchedules(4, time);
    }

    @Override
    public final void onCalendarClick(Calendar calendar, int y, int height) {

        // There are three outcomes. Several schemes with getClearBitmap true open a popup, and
        // exactly one scheme carrying data opens that item. Any other case, including a day with
        // no schemes, does nothing.
        if (calendar.getSchemes() != null && calendar.getSchemes().size() > 1 && mCalendarView.getClearBitmap()) {
            // 有多个schme，就显示多个对象

            View inflate = View.inflate(requireActivity(), com.yuntongxun.plugin.im.R.layout.popwindow_calendar, null);
            RecyclerView recyclerView = inflate.findViewById(com.yuntongxun.plugin.im.R.id.recyclerView);
            LinearLayout popBgLayout = inflate.findViewById(com.yuntongxun.plugin.im.R.id.pop_bg_layout);
            final int PopHeight = DensityUtil.dip2px(requireActivity(), 250f);

            WindowManager mWindowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics displayMetrics = new DisplayMetrics();
            mWindowManager.getDefaultDisplay().getMetrics(displayMetrics);
            // The popup spans the screen width minus 40 px and is shown at x 20, which leaves 20
            // px on each side. On a 1080 px wide screen it is 1040 px wide.
            final int PopWidth = displayMetrics.widthPixels - 40;
            popupWindow = new PopupWindow(inflate, PopWidth, PopHeight);
            // 这两个属性的设置是点击阴影部分可以让PopupWindow消失，不设置，PopupWindow在点击阴影处不消失
            popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(true);
            WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
            // Dims the whole activity window to 0.7 alpha behind the popup.
            lp.alpha = 0.7f;
            getActivity().getWindow().setAttributes(lp);
            popupWindow.setElevation(10);

            int[] location = new int[2];
            mCalendarView.getLocationOnScreen(location);

            WindowManager windowManager = (WindowManager) requireActivity().getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics outMetrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(outMetrics);
            // 屏幕高度
            float heightPixels = outMetrics.heightPixels;

            // The popup goes below the clicked point when enough room is left under it. That point
            // is the calendar's screen top plus y plus DensityUtil.dip2px(…, 40f), and the room needed is at
            // least DensityUtil.dip2px(…, 260f). Otherwise the popup is moved up by height plus the popup
            // height, so its bottom edge sits height above the point where it would otherwise
            // start.
            if (heightPixels - (DensityUtil.dip2px(requireActivity(), 40f) + location[1] + y) >= DensityUtil.dip2px(requireActivity(), 260f)) {
                popupWindow.showAtLocation(mCalendarView, Gravity.NO_GRAVITY, 20, (DensityUtil.dip2px(requireActivity(), 40f) + location[1] + y));
            } else {
                popupWindow.showAtLocation(mCalendarView, Gravity.NO_GRAVITY, 20, (DensityUtil.dip2px(requireActivity(), 40f) + location[1] + y - height - DensityUtil.dip2px(requireActivity(), 250f)));
            }
            //添加pop窗口关闭事件
            popupWindow.setOnDismissListener(new PopupDismissListener9(this));
            PopupWindow popupView = this.popupWindow;
            WindowUtils2.initRecyclerView(recyclerView, requireActivity());
            int item_popwindow_calendar = com.yuntongxun.plugin.im.R.layout.item_popwindow_calendar;
            adapter = new PopupCalendarAdapter(this, requireActivity(), item_popwindow_calendar, popupView);
            recyclerView.setAdapter(adapter);
            // Only the first scheme's event list is shown. An extra bean with schedule type 51 is
            // appended to a copy of that list, so it becomes the last row.
            final List popCalendarList = new ArrayList((List) calendar.getSchemes().get(0).getEventList());
            YtxCalenderRecycleViewBean arrangeBean = new YtxCalenderRecycleViewBean();
            arrangeBean.setScheduleType(51);
            popCalendarList.add(arrangeBean);
            adapter.setData(popCalendarList);
            View emptyPopViews = inflate.findViewById(com.yuntongxun.plugin.im.R.id.monthfragment_popuwindow_empty_ly);
            // The empty view is always hidden here, because the list holds at least the appended
            // bean.
            emptyPopViews.setVisibility(View.GONE);
            return;
        } else if (calendar.getSchemes() != null && calendar.getSchemes().size() == 1 && calendar.getSchemes().get(0).getData() != null) {
            // 有一个schme就显示一个
            YtxCalenderRecycleViewBean bean = (YtxCalenderRecycleViewBean) calendar.getSchemes().get(0).getData();
            // Type 0 opens a schedule by its id as a string, type 1 opens an event by id, and type
            // 2 opens a meeting by meetingId. Other types do nothing.
            int scheduleType = bean.getScheduleType();
            if (scheduleType == 0) {
                ScheduleNavigator.openSchedule(String.valueOf(bean.getId()));
            } else if (scheduleType == 1) {
                ScheduleNavigator.open(1, String.valueOf(bean.getId()));
            } else if (scheduleType == 2) {
                ScheduleNavigator.open(2, String.valueOf(bean.getMeetingId()));
            }
            return;
        }
    }

    @Override
    public final void onCalendarSelect(Calendar calendar) {
        //更新选择的日期
        this.selectCalendar = calendar;
        // The year goes through String.valueOf so that MessageFormat prints it without the
        // grouping separator it adds to four-digit numbers. The month is small enough not to need
        // this.
        String value = MessageFormat.format("{0}年{1}月", String.valueOf(calendar.getYear()), calendar.getMonth());
        calendarViewModel.setTitle(value);

        // Calendar months are 1-based here, so createDate receives the month minus one.
        // fillCalendarEvents uses the same convention when it rebuilds dates from
        // DateUtils2.getMonth.
        Date selectedDate = DateUtils2.createDate(calendar.getYear(), calendar.getMonth() - 1, calendar.getDay());

        //1.更新 选中的日期
        refreshSelectedDate(selectedDate.getTime());

        // Month and time are stored after the reload is requested. The reload takes the time as an
        // argument, so it does not depend on this order.
        this.calendarViewModel.setSelectMonth(calendar.getMonth());
        this.calendarViewModel.setSelectTime(selectedDate.getTime());
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Scoped to the activity, so the selection and title outlive a recreation of this fragment
        // while the activity lives.
        this.calendarViewModel = new ViewModelProvider(requireActivity()).get(CalendarViewModel.class);
        //初始化viewmodel
        Date initDate = new Date(this.calendarViewModel.getSelectTime());
        int year = DateUtils2.getYear(initDate);
        int month = DateUtils2.getMonth(initDate);
        int day = DateUtils2.getDay(initDate);

        this.mCalendarView = (CalendarView) findViewById(com.yuntongxun.plugin.im.R.id.calendarView);
        this.mCalendarView.setOnCalendarSelectListener(this);
        this.mCalendarView.setOnYearChangeListener(this);
        this.mCalendarView.setOnMonthChangeListener(new MonthChangeListener(this));
        showPostingDialog("");
        // post defers MonthReadyTask, with the stored year, month and day, to the UI thread after
        // the calendar view is attached. The scrollToDate call below runs at once.
        this.mCalendarView.post(new MonthReadyTask(this, year, month, day));
        this.selectMonth = calendarViewModel.getSelectMonth();
        if (mCalendarView != null) {
            Date currentDate = new Date(calendarViewModel.getSelectTime());
            int currentYear = DateUtils2.getYear(currentDate);
            int currentMonth = DateUtils2.getMonth(currentDate);
            int currentDay = DateUtils2.getDay(currentDate);

            mCalendarView.scrollToDate(currentYear, currentMonth, currentDay);
        }

        // A title already held by the view model wins over the calendar's current month, so a
        // recreated fragment keeps the last title.
        if (calendarViewModel.getTitle().getValue() == null) {
            String value = MessageFormat.format("{0}年{1}月", String.valueOf(mCalendarView.getCurYear())
                    , mCalendarView.getCurMonth());
            calendarViewModel.setTitle(value);
        } else {
            calendarViewModel.setTitle(calendarViewModel.getTitle().getValue());
        }
        // Initial load for the stored day. The same view-model time drives the reloads in
        // handleReceiver.
        refreshSelectedDate(calendarViewModel.getSelectTime());

        // The observers are bound to the view lifecycle, so they stop with the view and are not
        // stacked up when the view is recreated.
        calendarViewModel.getScheduleData().observe(getViewLifecycleOwner(), new EventObserver(this));
        calendarViewModel.getRefreshEvent().observe(getViewLifecycleOwner(), new CalendarUpdateListener(this));
        calendarViewModel.getScheduleData().observe(getViewLifecycleOwner(), new ServiceSubscriber(this));

        String[] actions = {
                "com.yuntongxun.rongxin.calendar.ACTION_CALENDAR_REFRESH",
                "com.yuntongxun.action.intent.UPDATE_MEETING_NEWS"
        };
        registerReceiver(actions);
    }

    public static void applySchemeStyle(CalendarMonthFragment fragment, YtxCalenderRecycleViewBean calenderEvent, Calendar scheme, Calendar.Scheme schme) {

        // Statuses 0, 1 and 2 pick a text colour and a background colour from resources. Any other
        // status leaves both at 0, which is a fully transparent colour.
        int color = 0;
        int selectedColor = 0; // 背景颜色
        String text = calenderEvent.getScheduleName();

        //日历事件展示的颜色
        if (calenderEvent.getMeetingStatus() == 0) {
            color = ContextColors.getColor(fragment.requireActivity(), com.yuntongxun.plugin.common.R.color.cal_fullMonth_meeting_comingSoon);
            selectedColor = ContextColors.getColor(fragment.requireActivity(), com.yuntongxun.plugin.common.R.color.cal_fullMonth_meeting_comingSoon_bg);

        } else if (calenderEvent.getMeetingStatus() == 1) {
            color = ContextColors.getColor(fragment.requireActivity(), com.yuntongxun.plugin.common.R.color.cal_fullMonth_meeting_coming);
            selectedColor = ContextColors.getColor(fragment.requireActivity(), com.yuntongxun.plugin.common.R.color.cal_fullMonth_meeting_coming_bg);

        } else if (calenderEvent.getMeetingStatus() == 2) {
            color = ContextColors.getColor(fragment.requireActivity(), com.yuntongxun.plugin.common.R.color.cal_fullMonth_meeting_end);
            selectedColor = ContextColors.getColor(fragment.requireActivity(), com.yuntongxun.plugin.common.R.color.cal_fullMonth_meeting_end_bg);
        }
        // The scheme takes the event name as title and text, its id as a string, its meeting id,
        // and the bean itself as data, which onCalendarClick later reads back.
        schme.setColor(color);
        schme.setBgColor(selectedColor);
        schme.setTitle(text);
        schme.setText(text);
        schme.setId(calenderEvent.getId() + "");
        schme.setMeetingId(calenderEvent.getMeetingId());
        schme.setScheduleName(calenderEvent.getScheduleName());
        schme.setData(calenderEvent);
        // The day's scheme colour is overwritten on every call, so it ends as the colour of the
        // last scheme added.
        scheme.setSchemeColor(color);
        scheme.addScheme(schme);

    }

    /**
     * Start and end are parsed for each CalendarListBean. If either fails to parse, the stack
     * trace is printed and the event is skipped.
     */
    public static void fillCalendarEvents(CalendarMonthFragment fragment, ArrayList events) {
        for (int i = 0; i < events.size(); i++) {
            Date start = null;
            Date end = null;
            try {
                start = DateUtils2.yearFormat.parse(((CalendarListResponseV2.CalendarListBean) events.get(i)).getStartTime());
                end = DateUtils2.yearFormat.parse(((CalendarListResponseV2.CalendarListBean) events.get(i)).getEndTime());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (start == null || end == null) continue;

            // 第一个开始时间加上去
            // 根据 dateFormat 查找 YtxCalenderRecycleViewBean
            YtxCalenderRecycleViewBean ytxCalenderRecycleViewBean =
                    fragment.findOrCreateBean(DateUtils2.formatDate(start));

            CalendarListResponseV2.CalendarListBean eventBean = (CalendarListResponseV2.CalendarListBean) events.get(i);
            String startDate = DateUtils2.formatDate(start);
            String endDate = DateUtils2.formatDate(end);
            YtxCalenderRecycleViewBean calenderEvent = new YtxCalenderRecycleViewBean();

            calenderEvent.setScheduleName(eventBean.getScheduleName());
            calenderEvent.setId(eventBean.getId());
            calenderEvent.setMeetingId(eventBean.getSourceId());
            calenderEvent.setDuration(eventBean.getDuration());
            calenderEvent.setScheduleDescribe(eventBean.getScheduleDescribe());
            calenderEvent.setParticipationStatus(eventBean.getParticipationStatus());
            calenderEvent.setMeetingStatus(eventBean.getStatus());
            calenderEvent.setScheduleType(eventBean.getScheduleType());
            calenderEvent.setStartTime(eventBean.getStartTime());
            calenderEvent.setEndTime(eventBean.getEndTime());

            calenderEvent.setDealSingleDayStartTime(eventBean.getStartTime());
            calenderEvent.setDealSingDayEndTime(eventBean.getEndTime());

            calenderEvent.setDateFormat(startDate);
            if (eventBean.getMeetingRoomInfo() != null) {
                calenderEvent.setAddress(eventBean.getMeetingRoomInfo().getAddress() + eventBean.getMeetingRoomInfo().getMeetingRoom());
            }
            calenderEvent.setMeetingRoomInfo(eventBean.getMeetingRoomInfo());

            // 判断结束时间和开始时间相差几天，根据相差天数循环，设置开始时间和结束时间
            int dayIntervalSum = DateUtils2.getDayInterval(startDate, endDate);
            if (TextUtils.isEmpty(startDate) || TextUtils.isEmpty(endDate)) {
                continue;
            }

            int year = DateUtils2.getYear(start);
            int month = DateUtils2.getMonth(start);
            int day = DateUtils2.getDay(start);


            // A multi-day event gets one entry per covered day, each added to that day's bean. For
            // an event from day D at 14:00 to D+2 at 10:00 the interval is 2. Day D runs from the
            // original start to 23:59:59. D+1 runs from 00:00:00 to 23:59:59 and is marked
            // cross-day. D+2 runs from 00:00:00 to the original end.
            if (dayIntervalSum > 0) {
                for (int j = 0; j <= dayIntervalSum; j++) {
                    // 需要动态设置每天的开始和结束时间，跨天时间之间中间的部分按 00：00：00和23：59：59来算
                    Date date = DateUtils2.createDate(year, month - 1, day + j);
                    String newDate = DateUtils2.formatDate(date);
                    calenderEvent.setDateFormat(newDate);
                    if (j == 0) {
                        calenderEvent.setIsCrossDay(false);
                        calenderEvent.setDealSingDayEndTime(newDate + " 23:59:59");
                        calenderEvent.setDealSingleDayStartTime(eventBean.getStartTime());

                        YtxCalenderRecycleViewBean startCalenderBean =
                                fragment.findOrCreateBean(newDate);
                        // The day bean takes these bounds as well. When several events share a
                        // day, the bean keeps the bounds of the last one processed.
                        startCalenderBean.setDealSingDayEndTime(newDate + " 23:59:59");
                        startCalenderBean.setDealSingleDayStartTime(eventBean.getStartTime());

                        List<YtxCalenderRecycleViewBean> startChildList =
                                startCalenderBean.getChildList();
                        startChildList.add(calenderEvent);

                    } else {
                        YtxCalenderRecycleViewBean calenderBean =
                                fragment.findOrCreateBean(newDate);

                        // 判断 j 如果等于 dayIntervalSum
                        if (j == dayIntervalSum) {
                            calenderBean.setIsCrossDay(false);
                            // 最后一天，开始时间为当天 00:00:00，结束时间为原结束时间
                            calenderEvent.setDealSingDayEndTime(eventBean.getEndTime());
                            calenderEvent.setIsCrossDay(false);
                            calenderEvent.setDealSingleDayStartTime(newDate + " 00:00:00");

                            calenderBean.setDealSingDayEndTime(eventBean.getEndTime());
                            calenderBean.setDealSingleDayStartTime(newDate + " 00:00:00");
                        } else {
                            calenderEvent.setDealSingDayEndTime(newDate + " 23:59:59");
                            calenderEvent.setIsCrossDay(true);
                            calenderEvent.setDealSingleDayStartTime(newDate + " 00:00:00");

                            calenderBean.setDealSingDayEndTime(newDate + " 23:59:59");
                            calenderBean.setDealSingleDayStartTime(newDate + " 00:00:00");
                            calenderBean.setIsCrossDay(true);
                        }
                        List<YtxCalenderRecycleViewBean> startChildList = calenderBean.getChildList();
                        startChildList.add(calenderEvent);

                    }
                    // 重新复制新的bean，不然修改calenderEvent，添加到数组还是之前的状态
                    calenderEvent = calenderEvent.copy();
                }
            } else {
                // With an interval of 0 or less, the event stays on its start day with its stored
                // times, and that day's bean is marked as not cross-day.
                ytxCalenderRecycleViewBean.setIsCrossDay(false);
                // 不是跨天，那么同天时，开始时间和结束时间按存储的来算
                ytxCalenderRecycleViewBean.setDealSingleDayStartTime(eventBean.getStartTime());
                ytxCalenderRecycleViewBean.setDealSingDayEndTime(eventBean.getEndTime());
                List<YtxCalenderRecycleViewBean> childList = ytxCalenderRecycleViewBean.getChildList();
                childList.add(calenderEvent);

            }

        }

        // 将合并后的数组排序后收集到新列表
        List<YtxCalenderRecycleViewBean> combineList = fragment.combineList;
        // Sorted by date text (the SharedHelpers mode 4 key), nulls first.
        final SharedHelpers sortKey = new SharedHelpers(4);
        List sortedList = new ArrayList<>(combineList);
        Collections.sort(sortedList, (first, second) -> {
            String a = (String) sortKey.apply(first);
            String b = (String) sortKey.apply(second);
            return a == null ? (b == null ? 0 : -1) : (b == null ? 1 : a.compareTo(b));
        });
        combineList.clear();
        combineList.addAll(sortedList);

    }

    /**
     * 根据 dateFormat 查找 YtxCalenderRecycleViewBean
     *
     * @param dateFormat 日期格式
     * @return 找到的 YtxCalenderRecycleViewBean，如果未找到则返回一个新的对象
     */
    public final YtxCalenderRecycleViewBean findOrCreateBean(String dateFormat) {
        // 查询 combineList 是否存在相同的 dateFormat
        YtxCalenderRecycleViewBean existingBean = null;
        // Linear scan of combineList that returns the first bean whose date string equals
        // dateFormat.
        for (YtxCalenderRecycleViewBean bean : this.combineList) {
            if (bean.getDateFormat().equals(dateFormat)) {
                existingBean = bean;
                break;
            }
        }

        // 如果找到了相同的 dateFormat，返回该对象；否则创建一个新的对象并添加到 combineList 中
        if (existingBean != null) {
            return existingBean;
        } else {
            // A date not yet present gets a new bean appended at the end, so combineList follows
            // first-seen order rather than date order.
            YtxCalenderRecycleViewBean newBean = new YtxCalenderRecycleViewBean();
            newBean.setDateFormat(dateFormat);
            this.combineList.add(newBean);
            return newBean;
        }
    }


}
