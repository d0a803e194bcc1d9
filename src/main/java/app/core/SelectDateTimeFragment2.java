/*
 * Lets the user pick a start and an end date-time with three wheels: a day wheel covering 999 days
 * from today, an hour wheel from 00 to 23 and a minute wheel in 5-minute steps. bStartDate decides
 * which of the two panels the wheels edit. Tapping a panel flips it, recolours both panels and
 * rebuilds all three wheels from that panel's stored strings. Listener objects registered in
 * initView reach the fields through the static accessors and call updateMonthDayWeek,
 * applyHourSelection and applyMinuteSelection. Edits to the start side go through syncTimeMillis,
 * which moves the end to one hour after the start whenever the end is not later.
 */
package app.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivatia.sunlogin.entity.EntityUtils;
import com.yuntongxun.plugin.common.common.utils.DateUtils2;
import com.yuntongxun.plugin.im.R;
import com.yuntongxun.plugin.im.ui.calendar.ui.YtxCalendarSelectDateActivity;
import com.yuntongxun.plugin.im.ui.calendar.view.WheelView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public final class SelectDateTimeFragment2 extends BaseFragment2 implements View.OnClickListener {

    /**
     * Day wheel labels (month, day and short weekday, with a leading month zero dropped),
     * index-aligned with array_year_month_day so the same index in both lists is the same day.
     */
    private final ArrayList<String> array_month_day_week = new ArrayList<>();
    private final ArrayList<String> array_year_month_day = new ArrayList<>();
    private static final int DEF_VISIBLE_ITEMS = 5;
    private final ArrayList<String> array_minute = new ArrayList<>();
    private final ArrayList<String> array_hour = new ArrayList<>();
    private String mCurYearStr;
    private String mStartYearMonthDayStr;
    private String mEndYearMonthDayStr;
    private String mHourStr;
    private String mMinuteStr;
    private String mStartYearMonthDayWeekStr;
    private String mEndYearMonthDayWeekStr;
    /**
     * Wheel positions chosen by the populate methods; when no entry matches the stored string, the
     * previous value is kept rather than reset to 0.
     */
    private int nowYearId = 0;
    private int nowHourId = 0;
    private int nowMinuteId = 0;
    /**
     * true while the start panel is selected and false for the end panel; every populate and apply
     * method branches on it.
     */
    private boolean bStartDate = true;
    private Context mContext;
    private DateTimeWheelAdapter mYearAdapter;
    private DateTimeWheelAdapter mHourAdapter;
    private DateTimeWheelAdapter mMinuteAdapter;
    private String TAG = SelectDateTimeFragment2.class.getSimpleName();
    private LinearLayout mStartParentLl;
    private TextView mStartTimeTv;
    private TextView mStartMonthDayWeekTv;
    private LinearLayout mEndParentLl;
    private TextView mEndTimeTv;
    private TextView mEndMonthDayWeekTv;
    private WheelView mYearWheelView;
    private WheelView mHourWheelView;
    private WheelView mMinuteWheelView;
    /**
     * "HH:mm" text shown in each panel; splitTimeFields needs a colon here, so these must be
     * filled by initDateLabels before it runs.
     */
    private String mStartTimeStr = "";
    private String mEndTimeStr = "";

    /**
     * Hour and minute parts of the two times, set by splitTimeFields and the apply methods and
     * read by buildDateTimeString.
     */
    private String mStartHourStr = "00";
    private String mStartMinuteStr = "00";
    private String mEndHourStr = "00";
    private String mEndMinuteStr = "00";
    /**
     * Epoch milliseconds kept in the arguments by the constructor and read back in onCreate;
     * initDateLabels derives every label string from them, and syncTimeMillis rewrites them.
     */
    private long mStartTimeMillis;
    private long mEndTimeMillis;
    /**
     * Text sizes in sp for the selected item and for all other items, passed to every adapter and
     * used by highlightSelected.
     */
    private final int MAX_TEXT_SIZE = 17; // 17
    private final int MIN_TEXT_SIZE = 15; //15

    public SelectDateTimeFragment2() {
    }

    public SelectDateTimeFragment2(long startTimeMillis, long endTimeMillis) {
        Bundle args = new Bundle();
        args.putLong(SelectDateFragment.KEY_START_TIME, startTimeMillis);
        args.putLong(SelectDateFragment.KEY_END_TIME, endTimeMillis);
        setArguments(args);
    }

    // Accessors used by the wheel listeners
    public static ArrayList getHourList(SelectDateTimeFragment2 fragment) {
        return fragment.array_hour;
    }

    public static ArrayList getMinuteList(SelectDateTimeFragment2 fragment) {
        return fragment.array_minute;
    }

    public static ArrayList getMonthDayWeekList(SelectDateTimeFragment2 fragment) {
        return fragment.array_month_day_week;
    }

    public static ArrayList getYearMonthDayList(SelectDateTimeFragment2 fragment) {
        return fragment.array_year_month_day;
    }

    public static boolean isStartDate(SelectDateTimeFragment2 fragment) {
        return fragment.bStartDate;
    }

    public static DateTimeWheelAdapter getHourAdapter(SelectDateTimeFragment2 fragment) {
        return fragment.mHourAdapter;
    }

    public static String getHourStr(SelectDateTimeFragment2 fragment) {
        return fragment.mHourStr;
    }

    public static DateTimeWheelAdapter getMinuteAdapter(SelectDateTimeFragment2 fragment) {
        return fragment.mMinuteAdapter;
    }

    public static String getMinuteStr(SelectDateTimeFragment2 fragment) {
        return fragment.mMinuteStr;
    }

    public static DateTimeWheelAdapter getYearAdapter(SelectDateTimeFragment2 fragment) {
        return fragment.mYearAdapter;
    }

    public static void setEndYearMonthDayStr(SelectDateTimeFragment2 fragment, String endYearMonthDayStr) {
        fragment.mEndYearMonthDayStr = endYearMonthDayStr;
    }

    public static void setHourStr(SelectDateTimeFragment2 fragment, String hourStr) {
        fragment.mHourStr = hourStr;
    }

    public static void setMinuteStr(SelectDateTimeFragment2 fragment, String minuteStr) {
        fragment.mMinuteStr = minuteStr;
    }

    public static void setStartYearMonthDayStr(SelectDateTimeFragment2 fragment, String startYearMonthDayStr) {
        fragment.mStartYearMonthDayStr = startYearMonthDayStr;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.frag_select_date_time;
    }

    @Override
    public final void initView() {
        // The first four characters of the formatted current time are the year; initDateLabels and
        // updateMonthDayWeek compare date prefixes with it to decide whether the year must be
        // shown.
        mCurYearStr = DateUtils2.formatCurrent("yyyy年MM月dd日 HH:mm:ss").substring(0, 4);
        mStartParentLl = (LinearLayout) findViewById(R.id.select_date_start_time_parent);
        mStartParentLl.setOnClickListener(this);
        mStartTimeTv = (TextView) findViewById(R.id.select_date_start_time);//17:00
        mStartMonthDayWeekTv = (TextView) findViewById(R.id.select_date_start_date);

        mEndParentLl = (LinearLayout) findViewById(R.id.select_date_end_time_parent);
        mEndParentLl.setOnClickListener(this);
        mEndTimeTv = (TextView) findViewById(R.id.select_date_end_time);//17:00
        mEndMonthDayWeekTv = (TextView) findViewById(R.id.select_date_end_date);

        mYearWheelView = (WheelView) findViewById(R.id.year_wv);
        mHourWheelView = (WheelView) findViewById(R.id.hour_wv);
        mMinuteWheelView = (WheelView) findViewById(R.id.minute_wv);

        // Order matters: initDateLabels fills the time strings that splitTimeFields splits, and
        // the populate methods need mHourStr, mMinuteStr and the year-month-day strings that those
        // two set.
        updateSelectionColors();
        initDateLabels();
        splitTimeFields();
        populateDates();
        populateHours();
        populateMinutes();

        mYearWheelView.addChangingListener(new YearWheelStartListener(this));
        mYearWheelView.addScrollingListener(new YearWheelStopListener(this));
        mHourWheelView.addChangingListener(new CalendarWheelListener(this));
        mHourWheelView.addScrollingListener(new WheelItemSelectedListener(this));
        mMinuteWheelView.addChangingListener(new WheelChangeListener3(this));
        mMinuteWheelView.addScrollingListener(new MinuteWheelStopListener(this));
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Both branches rebuild the wheels from the chosen side; updateSelectionColors and
        // splitTimeFields must run after bStartDate changes, because the colours and
        // mHourStr/mMinuteStr depend on it.
        if (id == R.id.select_date_start_time_parent) {
            bStartDate = true;
            updateSelectionColors();
            splitTimeFields();
            populateDates();
            populateHours();
            populateMinutes();
        } else if (id == R.id.select_date_end_time_parent) {
            bStartDate = false;
            updateSelectionColors();
            splitTimeFields();
            populateDates();
            populateHours();
            populateMinutes();
        }
    }

    /**
     * The argument is used only when both dates are in the current year; otherwise it is ignored
     * and both panels show their full dates. Only a start-side change calls syncTimeMillis, so an
     * end change never moves the start and does not re-check the order.
     */
    public final void updateMonthDayWeek(String monthDayWeek) {
        //时间选择 当今 同年不显示年份  不同年显示 （yyyy年MM月dd日）
        if (mStartYearMonthDayStr.substring(0, 4).equals(mCurYearStr) && mEndYearMonthDayStr.substring(0, 4).equals(mCurYearStr)) {
            if (bStartDate) {
                mStartMonthDayWeekTv.setText(monthDayWeek);
                syncTimeMillis();
            } else {
                mEndMonthDayWeekTv.setText(monthDayWeek);
            }
        } else {
            mStartMonthDayWeekTv.setText(mStartYearMonthDayStr);
            mEndMonthDayWeekTv.setText(mEndYearMonthDayStr);
            if (bStartDate) {
                syncTimeMillis();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mContext = getActivity();

        if (getArguments() != null) {
            mStartTimeMillis = getArguments().getLong(SelectDateFragment.KEY_START_TIME);
            mEndTimeMillis = getArguments().getLong(SelectDateFragment.KEY_END_TIME);
        }
    }


    /**
     * Turns a stored "yyyy年MM月dd日" day into "yyyy-MM-dd" by replacing the three unit characters.
     * It then adds a space, the side's hour and minute, and a zero seconds part, for example
     * "yyyy-MM-dd 09:05:00", which syncTimeMillis passes to DateUtils2.parseTime.
     */
    public final String buildDateTimeString(boolean isStart) {
        if (isStart) {
            return EntityUtils.newBuilderWith(mStartYearMonthDayStr.replace("年", "-").replace("月", "-").replace("日", ""), " ")
                    .append(mStartHourStr).append(":").append(mStartMinuteStr).append(":00").toString();
        } else {
            return EntityUtils.newBuilderWith(mEndYearMonthDayStr.replace("年", "-").replace("月", "-").replace("日", ""), " ")
                    .append(mEndHourStr).append(":").append(mEndMinuteStr).append(":00").toString();
        }
    }

    /**
     * Labels are added in order, so the list index equals the hour and get(num) is the label just
     * added; for example "09" gives nowHourId 9.
     */
    public final void populateHours() {
        array_hour.clear();
        for (int num = 0; num <= 23; num++) {
            if (num < 10) {
                array_hour.add("0" + num);
            } else {
                array_hour.add(String.valueOf(num));
            }

            if (array_hour.get(num).equals(mHourStr)) {
                nowHourId = num;
            }
        }

        // A fresh adapter is made on every rebuild, starts on the matched row and is then
        // highlighted.
        mHourAdapter = new DateTimeWheelAdapter(mContext, array_hour, nowHourId);
        mHourWheelView.setVisibleItems(DEF_VISIBLE_ITEMS);
        mHourWheelView.setViewAdapter(mHourAdapter);
        mHourWheelView.setCurrentItem(nowHourId);

        highlightSelected(mHourStr, mHourAdapter);
    }

    public final void populateMinutes() {
        array_minute.clear();
        // Minute labels run 00, 05 … 55, twelve entries in all; a stored minute such as "42"
        // matches none of them, so nowMinuteId keeps its earlier value.
        for (int num = 0; num < 60; num += 5) {
            if (num < 10) {
                array_minute.add("0" + num);
            } else {
                array_minute.add(String.valueOf(num));
            }
        }

        for (int i = 0; i < array_minute.size(); i++) {
            if (array_minute.get(i).equals(mMinuteStr)) {
                nowMinuteId = i;
                break;
            }
        }

        mMinuteAdapter = new DateTimeWheelAdapter(mContext, array_minute, nowMinuteId);
        mMinuteWheelView.setVisibleItems(DEF_VISIBLE_ITEMS);
        mMinuteWheelView.setViewAdapter(mMinuteAdapter);
        mMinuteWheelView.setCurrentItem(nowMinuteId);

        highlightSelected(mMinuteStr, mMinuteAdapter);
    }

    /**
     * Rebuilds every panel label and both year-month-day strings from the two millis values. In
     * the pattern yyyy年MM月dd日 HH:mm:ss the year is 0-3, a unit 4, month 5-6, a unit 7, day 8-9, a
     * unit 10 and a space 11, so substring(12, 17) is "HH:mm"; the length check of more than 18
     * accepts the 20-character result.
     */
    public final void initDateLabels() {
        //开始时间      13:42
        String startTimeStr = ConfPasswordHelper.formatDate(mStartTimeMillis, new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss"));
        if (!StringUtils2.isEmpty(startTimeStr) && startTimeStr.length() > 18) {
            mStartTimeStr = startTimeStr.substring(12, 17);
        } else {
            mStartTimeStr = "";
        }

        //开始 周几
        mStartYearMonthDayWeekStr = ((YtxCalendarSelectDateActivity) requireActivity()).formatDate(mStartTimeMillis);

        mStartTimeTv.setText(mStartTimeStr);
        // substring(5) drops the year and its unit, leaving month, day and weekday, and the
        // weekday word is shortened; strings of 13 characters or fewer give an empty label.
        mStartMonthDayWeekTv.setText((!StringUtils2.isEmpty(mStartYearMonthDayWeekStr) && mStartYearMonthDayWeekStr.length() > 13
                ? mStartYearMonthDayWeekStr.substring(5) : "").replace("星期", "周"));

        //结束时间      14:42
        String endTimeStr = ConfPasswordHelper.formatDate(mEndTimeMillis, new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss"));
        if (!StringUtils2.isEmpty(endTimeStr) && endTimeStr.length() > 18) {
            mEndTimeStr = endTimeStr.substring(12, 17);
        } else {
            mEndTimeStr = "";
        }

        //结束 周几
        mEndYearMonthDayWeekStr = ((YtxCalendarSelectDateActivity) requireActivity()).formatDate(mEndTimeMillis);

        // The first 11 characters of the activity's string are taken as yyyy年MM月dd日; populateDates
        // matches its rows against this exact text.
        mStartYearMonthDayStr = mStartYearMonthDayWeekStr.substring(0, 11);
        mEndTimeTv.setText(mEndTimeStr);

        mEndMonthDayWeekTv.setText((!StringUtils2.isEmpty(mEndYearMonthDayWeekStr) && mEndYearMonthDayWeekStr.length() > 13
                ? mEndYearMonthDayWeekStr.substring(5) : "").replace("星期", "周"));

        mEndYearMonthDayStr = mEndYearMonthDayWeekStr.substring(0, 11);

        //当今 同年不显示年份  不同年显示 （yyyy年MM月dd日）
        if (mStartYearMonthDayStr.substring(0, 4).equals(mCurYearStr) && mEndYearMonthDayStr.substring(0, 4).equals(mCurYearStr)) {
        } else {
            // When either date is outside the current year, the weekday labels set above are
            // replaced by the full dates, so the year is shown.
            mStartMonthDayWeekTv.setText(mStartYearMonthDayStr);
            mEndMonthDayWeekTv.setText(mEndYearMonthDayStr);
        }
    }

    /**
     * Gives the active panel its corner drawable and white text, and gives the other panel a white
     * background and black text; the two branches mirror each other.
     */
    public final void updateSelectionColors() {
        if (bStartDate) {
            mStartParentLl.setBackgroundResource(R.drawable.select_date_left);
            mEndParentLl.setBackgroundColor(getResources().getColor(R.color.white));

            mStartTimeTv.setTextColor(getResources().getColor(R.color.white));
            mStartMonthDayWeekTv.setTextColor(getResources().getColor(R.color.white));

            mEndTimeTv.setTextColor(getResources().getColor(com.yuntongxun.plugin.common.R.color.text_black_color));
            mEndMonthDayWeekTv.setTextColor(getResources().getColor(com.yuntongxun.plugin.common.R.color.text_black_color));
        } else {
            mStartParentLl.setBackgroundColor(getResources().getColor(R.color.white));
            mEndParentLl.setBackgroundResource(R.drawable.select_date_right);

            mStartTimeTv.setTextColor(getResources().getColor(com.yuntongxun.plugin.common.R.color.text_black_color));
            mStartMonthDayWeekTv.setTextColor(getResources().getColor(com.yuntongxun.plugin.common.R.color.text_black_color));

            mEndTimeTv.setTextColor(getResources().getColor(R.color.white));
            mEndMonthDayWeekTv.setTextColor(getResources().getColor(R.color.white));
        }
    }

    /**
     * Fills both day lists with 999 consecutive days starting today and picks the row whose
     * year-month-day text equals the active side's stored date. A date before today, or more than
     * 998 days ahead, matches no row, and nowYearId then keeps its previous value.
     */
    public final void populateDates() {
        array_month_day_week.clear();
        array_year_month_day.clear();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 EEEE");
        Calendar calendar = Calendar.getInstance();

        // The update step increments dateCount before the add, so the ternary is already 1 on
        // every pass; row 0 shows today and each later row is one day further on.
        for (int dateCount = 0; dateCount < 999; dateCount++, calendar.add(Calendar.DATE, dateCount > 0 ? 1 : 0)) {
            String today = sdf.format(calendar.getTime());
            // substring(5) skips the year and its unit, leaving "MM月dd日 EEEE", and the weekday
            // word is then shortened.
            String monthDayWeek = today.substring(5).replace("星期", "周");

            //去掉月份前面的0
            if (monthDayWeek.startsWith("0")) {
                array_month_day_week.add(monthDayWeek.substring(1));
            } else {
                array_month_day_week.add(monthDayWeek);
            }

            // Characters 0 to 10 are yyyy年MM月dd日, the same layout initDateLabels stores, so equals
            // can match the two.
            String yearMonthDayStr = today.substring(0, 11);
            if (bStartDate) {
                if (mStartYearMonthDayStr.equals(yearMonthDayStr)) {
                    nowYearId = dateCount;
                }
            } else {
                if (mEndYearMonthDayStr.equals(yearMonthDayStr)) {
                    nowYearId = dateCount;
                }
            }

            array_year_month_day.add(yearMonthDayStr);
        }

        // The wheel shows only the month-day-weekday list; the year-month-day list at the same
        // index, reachable through getYearMonthDayList, keeps the year.
        mYearAdapter = new DateTimeWheelAdapter(mContext, array_month_day_week, nowYearId);
        mYearWheelView.setVisibleItems(DEF_VISIBLE_ITEMS);
        mYearWheelView.setViewAdapter(mYearAdapter);
        mYearWheelView.setCurrentItem(nowYearId);
    }

    /**
     * Parses both sides back to milliseconds from the stored date, hour and minute strings. If the
     * start is not strictly before the end, the end becomes start plus 3,600,000 ms, one hour: a
     * start of 14:30 with an end of 14:00 on the same day gives an end of 15:30, and the labels
     * and the hour and minute fields are rebuilt from the new millis. A ParseException stops at
     * the parse that fails, and any value already assigned stays.
     */
    public final void syncTimeMillis() {
        String startTimeStr = buildDateTimeString(true);
        String endTimeStr = buildDateTimeString(false);

        try {
            mStartTimeMillis = DateUtils2.parseTime(startTimeStr);
            mEndTimeMillis = DateUtils2.parseTime(endTimeStr);
            if (mStartTimeMillis >= mEndTimeMillis) {
                mEndTimeMillis = mStartTimeMillis + (1 * 60 * 60 * 1000);
                initDateLabels();
                splitTimeFields();
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (getArguments() != null) {
            getArguments().putLong(SelectDateFragment.KEY_START_TIME, mStartTimeMillis);
            getArguments().putLong(SelectDateFragment.KEY_END_TIME, mEndTimeMillis);
        }
    }

    // 12:23
    public final void splitTimeFields() {
        // Splits "HH:mm" at the first colon; with no colon indexOf returns -1 and substring(0, -1)
        // throws StringIndexOutOfBoundsException, so both time strings must contain a colon by
        // now.
        int startColonIndex = mStartTimeStr.indexOf(":");
        mStartHourStr = mStartTimeStr.substring(0, startColonIndex);
        mStartMinuteStr = mStartTimeStr.substring(startColonIndex + 1);

        int endColonIndex = mEndTimeStr.indexOf(":");
        mEndHourStr = mEndTimeStr.substring(0, endColonIndex);
        mEndMinuteStr = mEndTimeStr.substring(endColonIndex + 1);

        // The shared mHourStr and mMinuteStr follow the active side; populateHours and
        // populateMinutes match against them.
        if (bStartDate) {
            mHourStr = mStartHourStr;
            mMinuteStr = mStartMinuteStr;
        } else {
            mHourStr = mEndHourStr;
            mMinuteStr = mEndMinuteStr;
        }
    }

    /**
     * Walks the adapter's item views and marks the view whose text equals the given label with the
     * large size and the dark colour; every other view gets the small size and grey.
     */
    public final void highlightSelected(String text, DateTimeWheelAdapter wheelTextAdapter) {
        ArrayList<View> itemsViews = wheelTextAdapter.getItemViews();
        int size = itemsViews.size();
        for (int i = 0; i < size; i++) {
            TextView textView = (TextView) itemsViews.get(i);
            String frameText = textView.getText().toString();
            if (text.equals(frameText)) {
                textView.setTextSize(MAX_TEXT_SIZE);
                textView.setTextColor(mContext.getResources().getColor(com.yuntongxun.plugin.common.R.color.conf_333333));
            } else {
                textView.setTextSize(MIN_TEXT_SIZE);
                textView.setTextColor(mContext.getResources().getColor(com.yuntongxun.plugin.common.R.color.calendar_FF999999));
            }
        }
    }

    /**
     * Reads labels straight from the list it is given, so a later clear or add on that list
     * changes what it reports.
     */
    public final class DateTimeWheelAdapter extends AbstractWheelTextAdapter {

        ArrayList<String> list;

        public DateTimeWheelAdapter(Context context, ArrayList<String> list, int currentItem) {
            super(context, R.layout.item_select_date_time, R.id.tempValue, currentItem, MAX_TEXT_SIZE, MIN_TEXT_SIZE);
            this.list = list;
        }

        @Override
        public final int getItemsCount() {
            return list.size();
        }

        @Override
        public final String getItemText(int index) {
            // Appending "" makes a null entry display as "null" instead of throwing.
            return list.get(index) + "";
        }
    }

    /**
     * Replaces the hour in the active side's "HH:mm" text with the wheel value and keeps the colon
     * and minutes, so "13:45" with "09" becomes "09:45"; with no colon the text becomes the hour
     * alone. Only a start change runs syncTimeMillis; an end change is stored without checking the
     * order.
     */
    public final void applyHourSelection(CalendarEvent event) {
        //时间后面的 ："00"
        String backTimeStr = "";
        if (bStartDate) {
            if (!StringUtils2.isEmpty(mStartTimeStr) && mStartTimeStr.contains(":")) {
                backTimeStr = mStartTimeStr.substring(mStartTimeStr.indexOf(":"));
            }
        } else {
            if (!StringUtils2.isEmpty(mEndTimeStr) && mEndTimeStr.contains(":")) {
                backTimeStr = mEndTimeStr.substring(mEndTimeStr.indexOf(":"));
            }
        }

        if (bStartDate) {
            mStartTimeTv.setText(new StringBuilder(event.getValue()).append(backTimeStr));
            mStartTimeStr = mStartTimeTv.getText().toString();
            mStartHourStr = event.getValue();

            syncTimeMillis();
        } else {
            mEndTimeTv.setText(new StringBuilder(event.getValue()).append(backTimeStr));
            mEndTimeStr = mEndTimeTv.getText().toString();
            mEndHourStr = event.getValue();
        }
    }

    /**
     * Mirrors applyHourSelection for minutes: it keeps "HH:" and appends the new minute, so
     * "13:45" with "05" becomes "13:05"; with no colon the text becomes the minute alone.
     */
    public final void applyMinuteSelection(MinuteSelectEvent event) {
        //时间前面的 ："12:"
        String frontTimeStr = "";
        if (bStartDate) {
            if (!StringUtils2.isEmpty(mStartTimeStr) && mStartTimeStr.contains(":")) {
                frontTimeStr = mStartTimeStr.substring(0, mStartTimeStr.indexOf(":") + 1);
            }
        } else {
            if (!StringUtils2.isEmpty(mEndTimeStr) && mEndTimeStr.contains(":")) {
                frontTimeStr = mEndTimeStr.substring(0, mEndTimeStr.indexOf(":") + 1);
            }
        }

        if (bStartDate) {
            mStartTimeTv.setText(new StringBuilder(frontTimeStr).append(event.getValue()));
            mStartTimeStr = mStartTimeTv.getText().toString();
            mStartMinuteStr = event.getValue();

            syncTimeMillis();
        } else {
            mEndTimeTv.setText(new StringBuilder(frontTimeStr).append(event.getValue()));
            mEndTimeStr = mEndTimeTv.getText().toString();
            mEndMinuteStr = event.getValue();
        }
    }
}
