/*
 * Lets the user pick a start date and an end date on three wheels for year, month and day, and
 * keeps each side as a formatted date string plus a weekday label. bStartDate decides which side
 * the wheels edit. Tapping a side's panel copies that side's year, month and day into mCurYear,
 * mCurMonth and mCurDay, then rebuilds all three wheels from those fields. When a scroll finishes,
 * the wheel's label is parsed back to a number and stored both in the matching mCur field and in
 * the active side; the active date string is rewritten at fixed character offsets and its weekday
 * is recomputed. getDateTimeString turns either side into a dash-separated date followed by a
 * start-of-day or end-of-day time.
 */
package app.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.conference.util.dialog.WheelView;
import com.yuntongxun.plugin.conference.view.activity.YtxCalendarSelectDateActivity;

import java.util.ArrayList;
import java.util.Calendar;

public final class DateRangeFragment extends BaseFragment2 implements View.OnClickListener {

    public static String KEY_START_TIME = "startTimeKey";
    public static String KEY_END_TIME = "endTimeKey";
    /**
     * Every wheel is set to show this many rows at once.
     */
    private final static int DEF_VISIBLE_ITEMS = 5;

    private Context mContext;

    private LinearLayout mStartParentLl;
    private TextView mStartDateTv;
    private TextView mStartWeekTv;
    private LinearLayout mEndParentLl;
    private TextView mEndDateTv;
    private TextView mEndWeekTv;

    private WheelView mYearWheelView;
    private WheelView mMonthWheelView;
    private WheelView mDayWheelView;

    /** 当前年 */
    private int mCurYear;
    /** 当前月 */
    private int mCurMonth;
    /** 当前日 */
    private int mCurDay;

    /**
     * Read only in initView to seed both sides; later edits go to the year, month and day fields
     * and the strings, never back into these two values.
     */
    private long mStartTimeMillis;
    private long mEndTimeMillis;
    private String TAG = DateRangeFragment.class.getSimpleName();

    private final int MAX_TEXT_SIZE = 18;
    private final int MIN_TEXT_SIZE = 16;
    // Adapters
    private WheelAdapter mMonthAdapter;
    private WheelAdapter mDayAdapter;
    private WheelAdapter mYearAdapter;

    // items
    private ArrayList<String> arry_month = new ArrayList();
    private ArrayList<String> arry_day = new ArrayList();
    private ArrayList<String> arry_year = new ArrayList();

    // 记录当前选中的item
    private int nowMonthId = 0, nowDayId = 0, nowYearId = 0;
    /**
     * True while the wheels edit the start side and false while they edit the end side; every
     * apply and update method branches on it.
     */
    private boolean bStartDate = true;
    /**
     * Holds only the date part of the host activity's formatted text. The apply methods edit it in
     * place by offset, and getDateTimeString reads it.
     */
    private String mStartYearMonthDayStr = "";
    private String mStartWeekStr = "";
    private String mEndYearMonthDayStr = "";
    private String mEndWeekStr = "";

    private String mYearStr;
    private String mMonthStr;
    private String mDayStr;

    /**
     * Month fields here are 1-based (1 to 12), matching the month labels, and not Calendar's
     * 0-based months.
     */
    private int mStartYear = 0;
    private int mStartMonth = 0;
    private int mStartDay = 0;

    private int mEndYear = 0;
    private int mEndMonth = 0;
    private int mEndDay = 0;

    public DateRangeFragment() {
    }

    /**
     * Both values are epoch milliseconds, kept in the arguments and read back in onCreate, used
     * once in initView to fill the two sides.
     */
    public DateRangeFragment(long startTimeMills, long endTimeMills) {
        Bundle args = new Bundle();
        args.putLong(KEY_START_TIME, startTimeMills);
        args.putLong(KEY_END_TIME, endTimeMills);
        setArguments(args);
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_select_date_date;
    }

    @Override
    public void initView() {

        // Views must be found before updateSelectionStyle and the text setters below run, because
        // those calls use these fields directly.
        mStartParentLl = (LinearLayout) findViewById(R.id.select_date_start_time_parent);
        mStartParentLl.setOnClickListener(this);
        mStartDateTv = (TextView) findViewById(R.id.select_date_start_date_tv);
        mStartWeekTv = (TextView) findViewById(R.id.select_date_start_week_tv);
        mEndParentLl = (LinearLayout) findViewById(R.id.select_date_end_time_parent);
        mEndParentLl.setOnClickListener(this);
        mEndDateTv = (TextView) findViewById(R.id.select_date_end_date_tv);
        mEndWeekTv = (TextView) findViewById(R.id.select_date_end_week_tv);

        mYearWheelView = (WheelView) findViewById(R.id.year_wv);
        mMonthWheelView = (WheelView) findViewById(R.id.month_wv);
        mDayWheelView = (WheelView) findViewById(R.id.day_wv);

        // bStartDate starts true, so the start panel is shown highlighted on first display.
        updateSelectionStyle();

        Calendar startCalendar = Calendar.getInstance();
        startCalendar.setTimeInMillis(mStartTimeMillis);

        mStartYear = startCalendar.get(Calendar.YEAR);
        // Calendar.MONTH is 0-based, so adding 1 gives 1 to 12, the form used by the month labels
        // and by the month switch in updateDayWheel.
        mStartMonth = startCalendar.get(Calendar.MONTH) + 1;
        mStartDay = startCalendar.get(Calendar.DAY_OF_MONTH);

        // getDateString and getWeekString each call the host activity's formatDate and take a
        // different slice of its result.
        mStartYearMonthDayStr = getDateString(mStartTimeMillis);
        mStartWeekStr = getWeekString(mStartTimeMillis);
        mStartDateTv.setText(mStartYearMonthDayStr);
        mStartWeekTv.setText(mStartWeekStr);


        Calendar endCalendar = Calendar.getInstance();
        endCalendar.setTimeInMillis(mEndTimeMillis);

        mEndYear = endCalendar.get(Calendar.YEAR);
        mEndMonth = endCalendar.get(Calendar.MONTH) + 1;
        mEndDay = endCalendar.get(Calendar.DAY_OF_MONTH);

        mEndYearMonthDayStr = getDateString(mEndTimeMillis);
        mEndWeekStr = getWeekString(mEndTimeMillis);
        mEndDateTv.setText(mEndYearMonthDayStr);
        mEndWeekTv.setText(mEndWeekStr);

        // Has to run after both sides are filled and before the wheels are built, because the
        // wheel builders read mCurYear, mCurMonth and mCurDay.
        loadCurrentFromSelection();

        updateYearWheel();
        updateMonthWheel();
        // On first display the February leap-year check uses the year of the start side, and the
        // length of the day list follows mCurMonth.
        updateDayWheel(mCurYear);


        // 添加change事件
        mYearWheelView.addChangingListener(new WheelListener() {

            @Override
            public void onChanged(WheelView wheel) {
                // onChanged fires repeatedly while the wheel moves and only restyles the labels;
                // the value is committed in onScrollingFinished.
                mYearStr = arry_year.get(mYearWheelView.getCurrentItem());
                highlightSelectedItem(mYearStr, mYearAdapter);

            }
        });
        // 添加滚动事件
        mYearWheelView.addScrollingListener(new WheelConfigurator() {
            @Override
            public void configureWheel(WheelView wheel) {

                String currYear = arry_year.get(mYearWheelView.getCurrentItem());
                // Year labels are the digits followed by 年, so removing 年 leaves plain digits for
                // parseInt.
                String currValue = LogUtil.appendTwoStrings(new StringBuilder(), currYear, "").replace("年", "");
                int currYearValue = Integer.parseInt(currValue);
                // mCurYear is set before applyYear because updateWeekLabels, which applyYear
                // calls, reads mCurYear and not its argument.
                mCurYear = currYearValue;
                applyYear(currYearValue);
            }
        });

        // 添加change事件
        mMonthWheelView.addChangingListener(new WheelListener() {

            @Override
            public void onChanged(WheelView wheel) {
                mMonthStr = arry_month.get(mMonthWheelView.getCurrentItem());
                highlightSelectedItem(mMonthStr, mMonthAdapter);
            }
        });

        // 添加滚动事件
        mMonthWheelView.addScrollingListener(new WheelConfigurator() {
            @Override
            public void configureWheel(WheelView wheel) {


                //得到选择的月
                String currMonth = arry_month.get(mMonthWheelView.getCurrentItem());

                String currMonthValue = LogUtil.appendTwoStrings(new StringBuilder(), currMonth, "").replace("月", "");
                // For example, the label "9月" becomes "9" and then 9.
                int currMonthInt = Integer.parseInt(currMonthValue);
                mCurMonth = currMonthInt;

                // mCurMonth is already updated, so the day wheel that applyMonth rebuilds gets the
                // new month's day count.
                applyMonth(currMonthInt);
            }
        });

        // 添加change事件
        mDayWheelView.addChangingListener(new WheelListener() {

            @Override
            public void onChanged(WheelView wheel) {
                mDayStr = arry_day.get(mDayWheelView.getCurrentItem());
                highlightSelectedItem(mDayStr, mDayAdapter);
            }
        });


        // 添加滚动事件
        mDayWheelView.addScrollingListener(new WheelConfigurator() {
            @Override
            public void configureWheel(WheelView wheel) {
                String currDay = arry_day.get(mDayWheelView.getCurrentItem());
                String currDayValue = LogUtil.appendTwoStrings(new StringBuilder(), currDay, "").replace("日", "");
                int currDayInt = Integer.parseInt(currDayValue);
                mCurDay = currDayInt;
                // The day choice changes no list, so applyDay only rewrites text and the weekday
                // and rebuilds no wheel.
                applyDay(currDayInt);
            }
        });

    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mContext is read by every WheelAdapter and by highlightSelectedItem for colours.
        mContext = this.getActivity();
        if (getArguments() != null) {
            mStartTimeMillis = getArguments().getLong(KEY_START_TIME);
            mEndTimeMillis = getArguments().getLong(KEY_END_TIME);
        }
    }

    /**
     * Fills arry_day with labels from "1日" up to the last day of mCurMonth. year matters only for
     * February: a year divisible by 4 but not by 100 gives 29 labels, and a year divisible by 100
     * but not by 400 gives 28.
     */
    public void updateDayWheel(int year) {
        arry_day.clear();

        Calendar calendar = Calendar.getInstance();
        // Gregorian rule: a leap year is divisible by 4 but not by 100, or is divisible by 400.
        boolean isLeapYear = ((year % 4 == 0) && (year % 100 != 0)) || (year % 400 == 0);
        int dayMaxCount = 0;
        // Every month computes its count, but only the pass where i equals mCurMonth adds labels.
        // If mCurMonth is outside 1 to 12, the list stays empty.
        for (int i = 1; i <= 12; i++) {
            boolean flag = false;
            switch (i) {
                case 1:
                case 3:
                case 5:
                case 7:
                case 8:
                case 10:
                case 12:
                    dayMaxCount = 31;
                    flag = true;
                    break;

                case 4:
                case 6:
                case 9:
                case 11:
                    dayMaxCount = 30;
                    flag = true;
                    break;

                case 2:
                    flag = true;
                    if (isLeapYear) {
                        dayMaxCount = 29;
                    } else {
                        dayMaxCount = 28;
                    }
                    break;

                default:
                    break;
            }

            if (flag && i == mCurMonth) {
                for (int k = 1; k <= dayMaxCount; k++) {
                    arry_day.add(k + "日");
                    // nowDayId moves only when mCurDay exists in this month; otherwise it keeps
                    // the index from the previous rebuild.
                    if (k == mCurDay) {
                        nowDayId = k - 1;
                    }
                }
            }
        }

        // A chosen day that the new month lacks becomes its last day: day 31 in a 30-day month
        // becomes day 30 on the wheel and in the active side's day, date text and weekday.
        if (mCurDay > arry_day.size()) {
            mCurDay = arry_day.size();
            nowDayId = mCurDay - 1;
            applyDay(mCurDay);
        }
        // Keeps the index inside the new list.
        if (nowDayId >= arry_day.size()) {
            nowDayId = arry_day.size() - 1;
        } else if (nowDayId < 0) {
            nowDayId = 0;
        }
        // 初始化adapter
        mDayAdapter = new WheelAdapter(mContext, arry_day, nowDayId);
        // 设置一屏显示5条
        mDayWheelView.setVisibleItems(DEF_VISIBLE_ITEMS);
        mDayWheelView.setViewAdapter(mDayAdapter);
        mDayWheelView.setCurrentItem(nowDayId);
        // The exact label of the selected row is kept so highlightSelectedItem can match it by
        // text.
        mDayStr = arry_day.get(nowDayId);
        mDayStr = LogUtil.appendTwoStrings(new StringBuilder(), mDayStr, "");
        highlightSelectedItem(mDayStr, mDayAdapter);
    }

    /**
     * 更新月
     */
    public void updateMonthWheel() {
        // Builds "1月" to "12月". nowMonthId becomes mCurMonth - 1 when mCurMonth is 1 to 12, and
        // otherwise keeps its last value.
        arry_month.clear();
        for (int i = 1; i <= 12; i++) {
            arry_month.add(i + "月");
            if (mCurMonth == i) {
                nowMonthId = arry_month.size() - 1;
            }
        }
        // 初始化adapter
        mMonthAdapter = new WheelAdapter(mContext, arry_month, nowMonthId);
        // 设置一屏显示5条
        mMonthWheelView.setVisibleItems(DEF_VISIBLE_ITEMS);
        mMonthWheelView.setViewAdapter(mMonthAdapter);
        mMonthWheelView.setCurrentItem(nowMonthId);
        mMonthStr = arry_month.get(nowMonthId);
        mMonthStr = LogUtil.appendTwoStrings(new StringBuilder(), mMonthStr, "");
        highlightSelectedItem(mMonthStr, mMonthAdapter);
    }


    /**
     * Writes the scrolled year into the active side: its year field, the first four characters of
     * its date string, its label, the day wheel and the weekday.
     */
    public void applyYear(int selectYear){

        // Year text goes in as is, with no padding, because it replaces exactly the first four
        // characters.
        String year = DelimitedStrings.concatIntString(selectYear, "");

        if(bStartDate){
            mStartYear = selectYear;
            // The date string is edited only when it is non-empty and longer than the 4-character
            // year; an empty string from getDateString stays empty.
            if (!StringUtils2.isEmpty(mStartYearMonthDayStr)
                    && mStartYearMonthDayStr.length() > 4) {

                // The new year starts the builder, and offset 4, where the year ends, is passed to
                // appendSubstring along with the old text.
                StringBuilder builderStartDate = DelimitedStrings.newBuilderWith(year);
                mStartYearMonthDayStr = DelimitedStrings.appendSubstring(4, mStartYearMonthDayStr, builderStartDate);

            }
        }else{
            mEndYear = selectYear;
            if (!StringUtils2.isEmpty(mEndYearMonthDayStr)
                    && mEndYearMonthDayStr.length() > 4) {

                StringBuilder builderStartDate = DelimitedStrings.newBuilderWith(year);
                mEndYearMonthDayStr = DelimitedStrings.appendSubstring(4, mEndYearMonthDayStr, builderStartDate);

            }
        }

        if(bStartDate){
            mStartDateTv.setText(mStartYearMonthDayStr);
        }else{
            mEndDateTv.setText(mEndYearMonthDayStr);
        }
        // selectYear drives only the leap-year check; the month stays mCurMonth, so a February
        // list is rebuilt with 28 or 29 days.
        updateDayWheel(selectYear);
        updateWeekLabels();
    }


    public void applyMonth(int selectMonth) {

        String monthStr = "";
        // Months are padded to two digits so the offsets stay fixed: 7 becomes "07" and 11 stays
        // "11".
        if (selectMonth > 9) {
            monthStr = DelimitedStrings.concatIntString(selectMonth, "");
        } else {
            monthStr = DelimitedStrings.appendInt("0", selectMonth);
        }

        if(bStartDate){
            mStartMonth = selectMonth;
            // 设置更新开始时间的具体数值
            if (!StringUtils2.isEmpty(mStartYearMonthDayStr)
                    && mStartYearMonthDayStr.length() > 8) {

                // Keeps characters 0 to 4, the year and its separator, adds the two-digit month,
                // and gives offset 7, just past the old month, to appendSubstring.
                StringBuilder builderStartDate = new StringBuilder().append(mStartYearMonthDayStr.substring(0, 5)).append(monthStr);
                mStartYearMonthDayStr = DelimitedStrings.appendSubstring(7, mStartYearMonthDayStr, builderStartDate);

            }
        }else{

            mEndMonth = selectMonth;
            // 设置更新结束时间的具体数值
            if (!StringUtils2.isEmpty(mEndYearMonthDayStr)
                    && mEndYearMonthDayStr.length() > 8) {

                StringBuilder builderEndDate = new StringBuilder().append(mEndYearMonthDayStr.substring(0, 5)).append(monthStr);
                mEndYearMonthDayStr = DelimitedStrings.appendSubstring(7, mEndYearMonthDayStr, builderEndDate);

            }
        }

        if(bStartDate){
            mStartDateTv.setText(mStartYearMonthDayStr);
        }else{
            mEndDateTv.setText(mEndYearMonthDayStr);
        }
        // mCurYear is passed so that February's length follows the year currently chosen on the
        // wheel.
        updateDayWheel(mCurYear);
        updateWeekLabels();
        
    }

    // Accessors of the day wheel's state for its scroll listener.
    public static WheelAdapter getDayAdapter(DateRangeFragment fragment) {
        return fragment.mDayAdapter;
    }

    public static ArrayList<String> getDayList(DateRangeFragment fragment) {
        return fragment.arry_day;
    }

    public static String getDayStr(DateRangeFragment fragment) {
        return fragment.mDayStr;
    }

    public static void setDayStr(DateRangeFragment fragment, String dayStr) {
        fragment.mDayStr = dayStr;
    }

    public static int getCurDay(DateRangeFragment fragment) {
        return fragment.mCurDay;
    }

    public static void setCurDay(DateRangeFragment fragment, int curDay) {
        fragment.mCurDay = curDay;
    }

    public void applyDay(int selectDay) {

        String dayStr;
        // Days are padded the same way as months: 3 becomes "03".
        if(selectDay > 9){
            dayStr = DelimitedStrings.concatIntString(selectDay, "");

        }else{
            dayStr = DelimitedStrings.appendInt("0", selectDay);
        }
        if(bStartDate){
            mStartDay = selectDay;
            // 设置更新开始时间的具体数值
            if (!StringUtils2.isEmpty(mStartYearMonthDayStr) && mStartYearMonthDayStr.length() > 10) {
                // Keeps characters 0 to 7, which run up to the month separator, adds the two-digit
                // day, and gives offset 10, past the old day, to appendSubstring.
                StringBuilder builderStartDate = new StringBuilder().append(mStartYearMonthDayStr.substring(0, 8)).append(dayStr);
                mStartYearMonthDayStr = DelimitedStrings.appendSubstring(10, mStartYearMonthDayStr, builderStartDate);
            }
        }else{
            mEndDay = selectDay;
            // 设置更新结束时间的具体数值
            if (!StringUtils2.isEmpty(mEndYearMonthDayStr) && mEndYearMonthDayStr.length() > 10) {
                StringBuilder builderEndDate = new StringBuilder().append(mEndYearMonthDayStr.substring(0, 8)).append(dayStr);
                mEndYearMonthDayStr = DelimitedStrings.appendSubstring(10, mEndYearMonthDayStr, builderEndDate);
            }
        }

        if(bStartDate){
            mStartDateTv.setText(mStartYearMonthDayStr);
        }else{
            mEndDateTv.setText(mEndYearMonthDayStr);
        }
        // Changing the day changes the weekday, so only the active side's weekday label is
        // refreshed.
        updateWeekLabels();
    }


    // 设置item的样式
    public void highlightSelectedItem(String currValue, WheelAdapter adapter) {
        // Only item views the adapter has already created are styled. The match is exact text
        // equality, so currValue must be the full label, such as "5日".
        ArrayList<View> wheelViews = adapter.getItemViews();
        int count = wheelViews.size();
        for (int i = 0; i < count; i++) {
            TextView tempView = (TextView) wheelViews.get(i);
            String tempText = tempView.getText().toString();
            if (currValue.equals(tempText)) {
                tempView.setTextSize(MAX_TEXT_SIZE);
                tempView.setTextColor(mContext.getResources().getColor(
                        R.color.text_10));
            } else {
                tempView.setTextSize(MIN_TEXT_SIZE);
                tempView.setTextColor(mContext.getResources().getColor(
                        R.color.text_11));
            }
        }
    }


    // 设置年, 当前年份起的60年
    public void updateYearWheel() {
        Calendar calendar = Calendar.getInstance();
        int curYear = calendar.get(Calendar.YEAR);

        arry_year.clear();


        for (int i = 0; i < 60; i++) {
            arry_year.add(curYear + i + "年");
            if (curYear + i == mCurYear) {
                nowYearId = i;
            }
        }

        // 初始化adapter
        mYearAdapter = new WheelAdapter(mContext, arry_year, nowYearId);
        // 设置一屏显示5条
        mYearWheelView.setVisibleItems(DEF_VISIBLE_ITEMS);
        mYearWheelView.setViewAdapter(mYearAdapter);
        mYearWheelView.setCurrentItem(nowYearId);

        mYearStr = arry_year.get(nowYearId);
    }

    /**
     * Rebuilds the weekday of the active side from mCurYear, mCurMonth and mCurDay; the other
     * side's label is left unchanged.
     */
    public void updateWeekLabels(){


        if (bStartDate){
            Calendar calendar = Calendar.getInstance();
            // Subtracting 1 turns the 1-based month back into Calendar's 0-based month. The
            // time-of-day fields keep the current time, but only the weekday is read from the
            // result.
            calendar.set(mCurYear, mCurMonth - 1, mCurDay);
            mStartWeekStr = getWeekString(calendar.getTimeInMillis());
            mStartWeekTv.setText(mStartWeekStr);
        }else{
            Calendar calendar = Calendar.getInstance();
            calendar.set(mCurYear, mCurMonth - 1, mCurDay);
            mEndWeekStr = getWeekString(calendar.getTimeInMillis());
            mEndWeekTv.setText(mEndWeekStr);
        }

    }



    /**
     * Copies the active side's year, month and day into the mCur fields, which the wheel builders
     * and the week label read.
     */
    public void loadCurrentFromSelection(){
        if(bStartDate){
            mCurYear = mStartYear;
            mCurMonth = mStartMonth;
            mCurDay = mStartDay;
        } else {
            mCurYear = mEndYear;
            mCurMonth = mEndMonth;
            mCurDay = mEndDay;
        }
    }


    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // The order matters: the flag first, then styling, then loading the mCur fields, then the
        // wheels, because each step reads what the step before it set.
        int id = v.getId();
        if (id == R.id.select_date_start_time_parent) {

            bStartDate = true;
            updateSelectionStyle();
            loadCurrentFromSelection();
            updateYearWheel();
            updateMonthWheel();
            // Each side passes its own year, so February gets that side's leap-year count.
            updateDayWheel(mStartYear);

        } else if (id == R.id.select_date_end_time_parent) {

            bStartDate = false;
            updateSelectionStyle();
            loadCurrentFromSelection();
            updateYearWheel();
            updateMonthWheel();
            updateDayWheel(mEndYear);

        }
    }

    /**
     * 根据当前的日期选中开始或者结束
     */
    public void updateSelectionStyle() {
        // The active side gets a drawable background and white text, and the other side gets a
        // white background and black text, so only one panel looks selected at a time.
        if (bStartDate) {
            // 选择开始日期
            mStartParentLl.setBackgroundResource(R.drawable.select_date_left);
            mEndParentLl.setBackgroundColor(getResources().getColor(R.color.white));

            mStartDateTv.setTextColor(getResources().getColor(R.color.white));
            mStartWeekTv.setTextColor(getResources().getColor(R.color.white));
            mEndDateTv.setTextColor(getResources().getColor(com.yuntongxun.plugin.common.R.color.text_black_color));
            mEndWeekTv.setTextColor(getResources().getColor(com.yuntongxun.plugin.common.R.color.text_black_color));

        } else {

            // 选择结束日期
            mStartParentLl.setBackgroundColor(getResources().getColor(R.color.white));
            mEndParentLl.setBackgroundResource(R.drawable.select_date_right);

            mStartDateTv.setTextColor(getResources().getColor(com.yuntongxun.plugin.common.R.color.text_black_color));
            mStartWeekTv.setTextColor(getResources().getColor(com.yuntongxun.plugin.common.R.color.text_black_color));
            mEndDateTv.setTextColor(getResources().getColor(R.color.white));
            mEndWeekTv.setTextColor(getResources().getColor(R.color.white));

        }
    }


    public String getDateString(long dateTimeMillis){
        // The cast requires the host to be YtxCalendarSelectDateActivity. The first 11 characters
        // are kept only when the formatted text is non-empty and longer than 13 characters;
        // otherwise the result is "".
        String mDateString = ((YtxCalendarSelectDateActivity)requireActivity()).formatDate(dateTimeMillis);
        String mYearMonthDayStr = "";
        if (!StringUtils2.isEmpty(mDateString) && mDateString.length() > 13) {
            mYearMonthDayStr = mDateString.substring(0, 11);
        }
        return mYearMonthDayStr;
    }

    public String getWeekString(long dateTimeMillis){
        String mDateString = ((YtxCalendarSelectDateActivity)requireActivity()).formatDate(dateTimeMillis);
        String mWeekString = "";
        if (!StringUtils2.isEmpty(mDateString) && mDateString.length() > 13) {
            // The weekday starts at offset 12, just past the 11-character date and one separator,
            // and "星期" is shortened to "周".
            mWeekString = mDateString.substring(12).replace("星期", "周");
        }
        return mWeekString;
    }

    /**
     * Replaces 年 and 月 with dashes and 日 with a space, so "YYYY年MM月DD日" becomes "YYYY-MM-DD ",
     * then appends a time. The start side gets 00:00:00 and the end side gets 23:59:59, so the
     * range covers both whole days.
     */
    public String getDateTimeString(boolean isStartTime){
        String dateString="";
        if(isStartTime){

            dateString = mStartYearMonthDayStr.replace("年", "-")
                    .replace("月", "-")
                    .replace("日", " ");


            return ConfDebugLog.concat(dateString, "00:00:00");
        }else{

            dateString = mEndYearMonthDayStr.replace("年", "-")
                    .replace("月", "-")
                    .replace("日", " ");

            return ConfDebugLog.concat(dateString, "23:59:59");
        }
    }


    /**
     * Adapter for numeric wheels. Highlights the current value if it is set
     */
    public final class WheelAdapter extends AbstractWheelAdapter {
        /**
         * This is the fragment's own list object, not a copy, so refilling that list changes what
         * this adapter reports.
         */
        ArrayList<String> list;

        public WheelAdapter(Context context, ArrayList<String> list,
                            int currentItem) {
            // Passes the item layout, the id of the label view inside it, the initial selected
            // index and both text sizes to the base adapter.
            super(context, R.layout.item_select_date_time,
                    R.id.tempValue, currentItem, MAX_TEXT_SIZE, MIN_TEXT_SIZE);
            this.list = list;
        }

        @Override
        public int getItemsCount() {
            return list.size();
        }

        @Override
        public String getItem(int index) {
            String showStr = list.get(index);
            showStr = LogUtil.appendTwoStrings(new StringBuilder(), showStr, "");
            return showStr;
        }
    }


}
