/*
 * Hosts a two-tab date-range picker in which year, month and day wheels edit either the start date
 * or the end date. The two tab headers show each date as text plus a weekday label. initView seeds
 * the start and end fields from the constructor's millisecond times and fills the wheels from the
 * mCur* working date. Wheel listeners, built with this fragment, reach the private state through
 * the static accessors and then call updateYear, updateMonth and updateDay. Tapping a tab copies
 * that side's stored date into mCur* and rebuilds all three wheels. formatDateTime turns either
 * stored date text into a date-time string at the start or end of that day.
 */
package app.core;

import android.annotation.SuppressLint;
import com.brivatia.sunlogin.entity.StringConcat;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yuntongxun.plugin.im.R;
import com.yuntongxun.plugin.im.ui.calendar.ui.YtxCalendarSelectDateActivity;
import com.yuntongxun.plugin.im.ui.calendar.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Shown by the enclosing calendar activity; getDateString and getWeekString cast requireActivity()
 * to YtxCalendarSelectDateActivity, so any other host activity throws ClassCastException.
 */
public final class SelectDateFragment extends BaseFragment2 implements View.OnClickListener {
    public static String KEY_START_TIME = "startTimeKey";
    public static String KEY_END_TIME = "endTimeKey";
    /**
     * Row count handed to every wheel on each rebuild, so all three wheels show the same number of
     * rows.
     */
    private static final int DEF_VISIBLE_ITEMS = 5;
    private String TAG = SelectDateFragment.class.getSimpleName();

    /**
     * The three wheels are reused across tab switches; only their adapters and current items are
     * replaced.
     */
    private WheelView mYearWheelView;
    private WheelView mMonthWheelView;
    private WheelView mDayWheelView;
    private Context mContext;

    /**
     * A new adapter is created on every refresh, so a reference to an older adapter no longer
     * matches the wheel.
     */
    private WheelTextAdapter mYearAdapter;
    private WheelTextAdapter mMonthAdapter;
    private WheelTextAdapter mDayAdapter;

    /**
     * Text of the selected row in each wheel, such as the entry picked from arry_month; the static
     * getters and setters expose these to the listener classes.
     */
    private String mYearStr;
    private String mMonthStr;
    private String mDayStr;

    private LinearLayout mStartParentLl;
    private TextView mStartDateTv;
    private TextView mStartWeekTv;

    private LinearLayout mEndParentLl;
    private TextView mEndDateTv;
    private TextView mEndWeekTv;

    /**
     * True while the wheels edit the start date and false while they edit the end date. Every
     * update method picks its target fields and text views from this flag.
     */
    private boolean bStartDate = true;

    public SelectDateFragment() {
    }

    /**
     * The times are kept in the arguments, so a fragment the system makes again after a
     * rotation gets them back in onCreate.
     */
    public SelectDateFragment(long startTime,long endTime){
        Bundle args = new Bundle();
        args.putLong(KEY_START_TIME, startTime);
        args.putLong(KEY_END_TIME, endTime);
        setArguments(args);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.frag_select_date_date;
    }

    @Override
    public final void initView() {
        // The two tab containers share this fragment as click listener; onClick tells them apart
        // by view id.
        this.mStartParentLl = (LinearLayout) this.findViewById(R.id.select_date_start_time_parent);
        this.mStartParentLl.setOnClickListener(this);
        this.mStartDateTv = (TextView)this.findViewById(R.id.select_date_start_date_tv);
        this.mStartWeekTv = (TextView)this.findViewById(R.id.select_date_start_week_tv);

        this.mEndParentLl = (LinearLayout) this.findViewById(R.id.select_date_end_time_parent);
        this.mEndParentLl.setOnClickListener(this);
        this.mEndDateTv = (TextView)this.findViewById(R.id.select_date_end_date_tv);
        this.mEndWeekTv = (TextView)this.findViewById(R.id.select_date_end_week_tv);

        this.mYearWheelView = (WheelView)findViewById(R.id.year_wv);
        this.mMonthWheelView = (WheelView)findViewById(R.id.month_wv);
        this.mDayWheelView = (WheelView)findViewById(R.id.day_wv);

        // Needs the tab views found above, since it paints them for the current bStartDate.
        updateTabStyles();

        Calendar startCal = Calendar.getInstance();
        startCal.setTimeInMillis(mStartTimeMillis);
        // Calendar field 1 is YEAR, 2 is the zero-based MONTH (hence +1, so January becomes 1) and
        // 5 is DAY_OF_MONTH.
        this.mStartYear = startCal.get(Calendar.YEAR);
        this.mStartMonth = 1 + startCal.get(Calendar.MONTH);
        this.mStartDay = startCal.get(Calendar.DAY_OF_MONTH);
        // The text comes from the host activity's formatter; getDateString returns an empty string
        // when that output is too short. The update methods only rewrite non-empty text.
        this.mStartYearMonthDayStr = this.getDateString(mStartTimeMillis);
        this.mStartWeekStr = this.getWeekString(mStartTimeMillis);
        this.mStartDateTv.setText(this.mStartYearMonthDayStr);
        this.mStartWeekTv.setText(this.mStartWeekStr);

        Calendar endCal = Calendar.getInstance();
        endCal.setTimeInMillis(mEndTimeMillis);
        this.mEndYear = endCal.get(Calendar.YEAR);
        this.mEndMonth = 1 + endCal.get(Calendar.MONTH);
        this.mEndDay = endCal.get(Calendar.DAY_OF_MONTH);
        this.mEndYearMonthDayStr = this.getDateString(mEndTimeMillis);
        this.mEndWeekStr = this.getWeekString(mEndTimeMillis);
        this.mEndDateTv.setText(this.mEndYearMonthDayStr);
        this.mEndWeekTv.setText(this.mEndWeekStr);


        // Must run before the refresh calls, because they read mCurYear, mCurMonth and mCurDay to
        // choose the selected rows.
        this.syncCurrentDate();

        this.refreshYearWheel();
        this.refreshMonthWheel();
        // This is the year of the working date, so the February length on the first build follows
        // the seeded date.
        int year = this.mCurYear;
        this.refreshDayWheel(year);

        //年的滚轮事件
        mYearWheelView.addChangingListener(new YearChangedListener(this));
        // Each listener gets this fragment and works through the static accessors below.
        mYearWheelView.addScrollingListener(new YearScrollListener(this));
        //月的滚轮事件
        mMonthWheelView.addChangingListener(new MonthChangedListener(this));
        mMonthWheelView.addScrollingListener(new MonthScrollListener(this));

        //日的滚轮事件
        mDayWheelView.addChangingListener(new DayChangedListener(this));
        mDayWheelView.addScrollingListener(new DayScrollListener(this));

    }

    /**
     * Copies the stored date of the active tab into the working mCur* fields that the wheel
     * refreshes and updateWeekTexts read.
     */
    public final void syncCurrentDate(){
        if(bStartDate){
            mCurYear = mStartYear;
            mCurMonth = mStartMonth;
            mCurDay = mStartDay;
        }
        else{
            mCurYear = mEndYear;
            mCurMonth = mEndMonth;
            mCurDay = mEndDay;
        }
    }

    /**
     * Highlights the active tab with its drawable and white text, and gives the other tab a white
     * background with black text.
     */
    public final void updateTabStyles(){
        if(bStartDate){
            mStartParentLl.setBackgroundResource(R.drawable.select_date_left);
            mEndParentLl.setBackgroundColor(this.getResources().getColor(R.color.white));

            mStartDateTv.setTextColor(this.getResources().getColor(R.color.white));
            mStartWeekTv.setTextColor(this.getResources().getColor(R.color.white));

            mEndDateTv.setTextColor(this.getResources().getColor(com.yuntongxun.plugin.common.R.color.text_black_color));
            mEndWeekTv.setTextColor(this.getResources().getColor(com.yuntongxun.plugin.common.R.color.text_black_color));
        }
        else{
            mStartParentLl.setBackgroundColor(this.getResources().getColor(R.color.white));
            mEndParentLl.setBackgroundResource(R.drawable.select_date_right);

            mStartDateTv.setTextColor(this.getResources().getColor(com.yuntongxun.plugin.common.R.color.text_black_color));
            mStartWeekTv.setTextColor(this.getResources().getColor(com.yuntongxun.plugin.common.R.color.text_black_color));

            mEndDateTv.setTextColor(this.getResources().getColor(R.color.white));
            mEndWeekTv.setTextColor(this.getResources().getColor(R.color.white));
        }
    }

    /**
     * Selected rows use MAX_TEXT_SIZE and other rows MIN_TEXT_SIZE, both in setTextviewSize and in
     * the adapter constructor.
     */
    private final int MAX_TEXT_SIZE = 18;
    private final int MIN_TEXT_SIZE = 16;

    /**
     * Backing lists for the adapters, cleared and refilled on each refresh. The static getters
     * return these same lists, not copies.
     */
    private ArrayList<String> arry_year = new ArrayList<>();
    private ArrayList<String> arry_month = new ArrayList<>();
    private ArrayList<String> arry_day = new ArrayList<>();
    //当前年月日索引值
    private int nowMonthId = 0;
    /**
     * Wheel indices of the working date. Each one keeps its old value when no entry matches, so a
     * stale index can carry over into a later refresh.
     */
    private int nowDayId = 0;
    private int nowYearId = 0;

    /**
     * Initial range times as given to the constructor, read from the arguments in onCreate. Only
     * initView reads them.
     */
    private long mStartTimeMillis = 0;
    private long mEndTimeMillis = 0;

    /**
     * Lists 60 years starting at the current calendar year, so the entries run from year+0 to
     * year+59. A working year outside that range matches no entry, and the old nowYearId (first 0)
     * is used.
     */
    public final void refreshYearWheel(){
        Calendar cal = Calendar.getInstance();
        int currentYear = cal.get(Calendar.YEAR);
        this.arry_year.clear();
        for(int i = 0; i < 60; i++) {
            arry_year.add(currentYear + i + "年");
            // A match stores the list index. For example, with the current year 2024 and mCurYear
            // 2026 the match is at index 2.
            if (currentYear + i == mCurYear)
            {
                nowYearId = i;
            }
        }
        mYearAdapter = new WheelTextAdapter(mContext, this.arry_year,nowYearId);
        mYearWheelView.setVisibleItems(DEF_VISIBLE_ITEMS);
        mYearWheelView.setViewAdapter(mYearAdapter);
        mYearWheelView.setCurrentItem(nowYearId);
        // Unlike the month and day refreshes, this does not call setTextviewSize, so the year rows
        // keep whatever sizing the adapter applied.
        mYearStr = this.arry_year.get(nowYearId);
    }

    /**
     * Always builds twelve entries, 1月 to 12月; the index of month m is m-1.
     */
    public final void refreshMonthWheel(){
        this.arry_month.clear();
        for(int i = 1; i <= 12; i++){
            arry_month.add(i+"月");
            if(mCurMonth == i) {
                nowMonthId = arry_month.size() - 1;
            }
        }

        mMonthAdapter = new WheelTextAdapter(mContext, this.arry_month, nowMonthId);
        mMonthWheelView.setVisibleItems(DEF_VISIBLE_ITEMS);
        mMonthWheelView.setViewAdapter(mMonthAdapter);
        mMonthWheelView.setCurrentItem(nowMonthId);
        mMonthStr = this.arry_month.get(nowMonthId)+"";
        // Enlarges the row whose text equals the selection. Only item views the adapter has
        // already created are touched.
        setTextviewSize(mMonthStr, mMonthAdapter);
    }

    /**
     * Lists only the days of mCurMonth. The year argument decides only February's length. The
     * switch runs for every month but fills the list for just the matching one.
     */
    public final void refreshDayWheel(int year){
        this.arry_day.clear();

        int currentDay = 31;
        // Gregorian leap rule: 2024 and 2000 are leap years, while 1900 is not because it is
        // divisible by 100 but not by 400.
        boolean bLeap = (year % 4 == 0 && year % 100 != 0 || year % 400 == 0) ? true : false;

        Calendar cal = Calendar.getInstance();
        // Months 1, 3, 5, 7, 8, 10 and 12 get 31 days, 4, 6, 9 and 11 get 30, and February gets 28
        // or 29.
        for(int i = 1; i < 13; i++){
            switch (i){
                case 1:
                case 3:
                case 5:
                case 7:
                case 8:
                case 10:
                case 12:
                    // When mCurDay is in range, its row index is mCurDay-1. For example, day 15
                    // gives index 14.
                    if(i == mCurMonth){
                        currentDay = 31;
                        for(int day = 1; day <= currentDay; day++){
                            arry_day.add(day + "日");
                            if (day == mCurDay)
                            {
                                nowDayId = day - 1;
                            }
                        }
                    }
                    break;
                case 2:
                    if(i == mCurMonth){
                        currentDay = bLeap ? 29 : 28;
                        for(int day = 1; day <= currentDay; day++){
                            arry_day.add(day + "日");
                            if (day == mCurDay)
                            {
                                nowDayId = day - 1;
                            }
                        }
                    }
                    break;
                case 4:
                case 6:
                case 9:
                case 11:
                    if(i == mCurMonth){
                        currentDay = 30;
                        for(int day = 1; day <= currentDay; day++){
                            arry_day.add(day + "日");
                            if(i == mCurMonth && day == mCurDay)
                            {
                                nowDayId = day - 1;
                            }
                        }
                    }
                    break;
            }
        }

        // Handles a working day that the new month lacks. For example, after 31 March is picked,
        // switching to April makes the 30th the working day, on the wheel and in the active tab's
        // day, date text and weekday.
        if(mCurDay > arry_day.size())
        {
            mCurDay = arry_day.size();
            nowDayId = mCurDay - 1;
            updateDay(mCurDay);
        }
        if(nowDayId >= arry_day.size())
        {
            nowDayId = arry_day.size() - 1;
        }
        else if(nowDayId < 0)
        {
            nowDayId = 0;
        }

        // The adapter gets the clamped index so its initial highlighting agrees with
        // setCurrentItem below.
        this.mDayAdapter = new WheelTextAdapter(this.mContext, this.arry_day, this.nowDayId);
        this.mDayWheelView.setVisibleItems(DEF_VISIBLE_ITEMS);
        this.mDayWheelView.setViewAdapter(mDayAdapter);
        this.mDayWheelView.setCurrentItem(this.nowDayId);
        // mDayStr holds the selected row's text.
        mDayStr = this.arry_day.get(nowDayId)+"";
        setTextviewSize(mDayStr, mDayAdapter);
    }

    /**
     * Handles a year chosen on the wheel for the active tab. It stores the year, rewrites the year
     * part of the stored date text, refreshes that tab's date label, rebuilds the day wheel and
     * recomputes the weekday.
     */
    public final void updateYear(int value){
        // Holds the new year as text. The existing date text is only rewritten when it is longer
        // than 4 characters, so an empty text stays empty.
        StringBuilder sb = DelimitedStrings.newBuilderWith(DelimitedStrings.concatIntString(value, ""));
        if(bStartDate){
            this.mStartYear = value;
            if(!StringUtils.isEmpty(this.mStartYearMonthDayStr)) {
                if (this.mStartYearMonthDayStr.length() > 4) {
                    mStartYearMonthDayStr = DelimitedStrings.appendSubstring(4,mStartYearMonthDayStr,sb);
                }
            }
        }
        else{
            this.mEndYear = value;
            if(!StringUtils.isEmpty(this.mEndYearMonthDayStr))
            {
                if(this.mEndYearMonthDayStr.length() > 4){
                    mEndYearMonthDayStr = DelimitedStrings.appendSubstring(4,mEndYearMonthDayStr,sb);
                }
            }
        }

        if(bStartDate){
            this.mStartDateTv.setText(mStartYearMonthDayStr);
        }
        else{
            this.mEndDateTv.setText(mEndYearMonthDayStr);
        }
        // Uses the new year so February gets 28 or 29 days to match it. It still reads mCurMonth
        // and mCurDay, so the listener must set mCurYear beforehand for the weekday to follow.
        this.refreshDayWheel(value);
        updateWeekTexts();
    }

    /**
     * Same flow as updateYear, for the month part of the date text.
     */
    public final void updateMonth(int value){
        // Zero-pads to two digits, so 3 becomes "03" and 11 stays "11", which keeps the later
        // character offsets fixed.
        String valueStr = value > 9 ? DelimitedStrings.concatIntString(value, "") : DelimitedStrings.appendInt("0",value);
        if(bStartDate) {
            this.mStartMonth = value;
            if(!StringUtils.isEmpty(this.mStartYearMonthDayStr))
            {
                if(this.mStartYearMonthDayStr.length() > 8){
                    // The first 5 characters are the four-digit year plus 年. The padded month goes
                    // after them, and the old text is passed on from offset 7, just after the two
                    // month digits.
                    StringBuilder sb = new StringBuilder().append(this.mStartYearMonthDayStr.substring(0,5)).append(valueStr);
                    mStartYearMonthDayStr = DelimitedStrings.appendSubstring(7,mStartYearMonthDayStr,sb);
                }
            }
        }
        else {
            this.mEndMonth = value;
            if(!StringUtils.isEmpty(this.mEndYearMonthDayStr)) {
                if (this.mEndYearMonthDayStr.length() > 8) {
                    StringBuilder sb = new StringBuilder().append(this.mEndYearMonthDayStr.substring(0,5)).append(valueStr);
                    mEndYearMonthDayStr = DelimitedStrings.appendSubstring(7,mEndYearMonthDayStr,sb);
                }
            }
        }

        if(bStartDate){
            this.mStartDateTv.setText(mStartYearMonthDayStr);
        }
        else{
            this.mEndDateTv.setText(mEndYearMonthDayStr);
        }
        // Reads mCurYear, not the stored start or end year. The day list length for the new month
        // follows the working year.
        this.refreshDayWheel(this.mCurYear);
        updateWeekTexts();
    }

    /**
     * Same flow as updateMonth, for the day part of the text. It does not rebuild any wheel,
     * because the day count does not depend on the selected day.
     */
    public final void updateDay(int value){
        // Zero-padded as in updateMonth, so 5 becomes "05".
        String valueStr = value > 9 ? DelimitedStrings.concatIntString(value, "") : DelimitedStrings.appendInt("0",value);
        if(bStartDate) {
            this.mStartDay = value;
            if(!StringUtils.isEmpty(this.mStartYearMonthDayStr))
            {
                if(this.mStartYearMonthDayStr.length() > 10){
                    // The first 8 characters cover the year and the two-digit month with their
                    // separators. The padded day follows, and the old text is passed on from
                    // offset 10.
                    StringBuilder sb = new StringBuilder().append(this.mStartYearMonthDayStr.substring(0,8)).append(valueStr);
                    mStartYearMonthDayStr = DelimitedStrings.appendSubstring(10,mStartYearMonthDayStr,sb);
                }
            }
        }
        else {
            this.mEndDay = value;
            if(!StringUtils.isEmpty(this.mEndYearMonthDayStr)) {
                if (this.mEndYearMonthDayStr.length() > 10) {
                    StringBuilder sb = new StringBuilder().append(this.mEndYearMonthDayStr.substring(0,8)).append(valueStr);
                    mEndYearMonthDayStr = DelimitedStrings.appendSubstring(10,mEndYearMonthDayStr,sb);
                }
            }
        }

        if(bStartDate){
            this.mStartDateTv.setText(mStartYearMonthDayStr);
        }
        else{
            this.mEndDateTv.setText(mEndYearMonthDayStr);
        }
        updateWeekTexts();
    }

    //标识年月
    private String mStartYearMonthDayStr = "";
    /**
     * Weekday labels shown under each date; getWeekString derives them from the formatted date.
     */
    private String mStartWeekStr = "";

    private String mEndYearMonthDayStr = "";
    private String mEndWeekStr = "";

    private int mStartYear = 0;
    private int mStartMonth = 0;
    private int mStartDay = 0;

    private int mEndYear = 0;
    private int mEndMonth = 0;
    private int mEndDay = 0;

    /**
     * Working date the wheels edit. syncCurrentDate loads it from the active side, and listeners
     * update it through the static setters.
     */
    private int mCurYear = 0;
    private int mCurMonth = 0;
    private int mCurDay = 0;

    /**
     * Recomputes the weekday from the working date rather than from the stored start or end
     * fields, so mCur* must already hold the new value.
     */
    public final void updateWeekTexts(){
        if(bStartDate){
            Calendar cal = Calendar.getInstance();
            // Calendar.set takes a zero-based month, hence the -1. The time of day keeps the
            // current clock time, which does not affect the weekday.
            cal.set(this.mCurYear,this.mCurMonth - 1,this.mCurDay);
            mStartWeekStr = getWeekString(cal.getTimeInMillis());
            this.mStartWeekTv.setText(mStartWeekStr);
        }
        else{
            Calendar cal = Calendar.getInstance();
            cal.set(this.mCurYear,this.mCurMonth - 1,this.mCurDay);
            mEndWeekStr = getWeekString(cal.getTimeInMillis());
            this.mEndWeekTv.setText(mEndWeekStr);
        }
    }

    /**
     * Converts stored text such as 2024年03月05日 into 2024-03-05 followed by a time. The start side
     * gets 00:00:00 and the end side 23:59:59, so the range covers both whole days.
     */
    public final String formatDateTime(boolean starTime){
        String dateTimeStr = "";
        if(starTime)
        {
            // 日 becomes a space, and that space separates the date from the time appended next. An
            // empty stored text yields just the time part.
            dateTimeStr = mStartYearMonthDayStr.replace("年","-").replace("月","-").replace("日"," ");
            dateTimeStr = StringConcat.concat(dateTimeStr, "00:00:00");
        }
        else{
            dateTimeStr = mEndYearMonthDayStr.replace("年","-").replace("月","-").replace("日"," ");
            dateTimeStr = StringConcat.concat(dateTimeStr, "23:59:59");
        }
        return dateTimeStr;
    }

    /**
     * Keeps the first 11 characters of the activity's formatted date, the 4+1+2+1+2+1 of year,
     * month and day with their separators. Output of 13 characters or fewer gives an empty string.
     */
    public final String getDateString(long timeMillis){
        YtxCalendarSelectDateActivity activity = (YtxCalendarSelectDateActivity) this.requireActivity();
        String dateString = activity.formatDate(timeMillis);
        if(!StringUtils.isEmpty(dateString)){
            if(dateString.length()>13){
                return dateString.substring(0,11);
            }
        }
        return "";
    }

    /**
     * Takes the formatted text from index 12 onward, so the formatter's output is expected to
     * carry the weekday after the 11-character date and one separator.
     */
    public final String getWeekString(long timeMillis){
        YtxCalendarSelectDateActivity activity = (YtxCalendarSelectDateActivity) this.requireActivity();
        String dateString = activity.formatDate(timeMillis);
        if(!StringUtils.isEmpty(dateString)){
            if(dateString.length()>13){
                String week = dateString.substring(12);
                // Replaces the 星期 prefix with the shorter 周 form.
                week = week.replace("星期","周");
                return week;
            }
        }
        return "";
    }

    /**
     * Gives the row whose text equals curriteItemText the large size and dark colour, and all
     * other rows the small size and grey colour. Matching is by exact text, so the argument must
     * have the wheel's own suffix, such as 5月.
     */
    public final void setTextviewSize(String curriteItemText, WheelTextAdapter adapter) {
        // Every view is cast to TextView, so the adapter's item views must all be text views.
        ArrayList<View> arrayList = adapter.getItemViews();
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            TextView textview = (TextView) arrayList.get(i);
            String currentText = textview.getText().toString();
            if (curriteItemText.equals(currentText)) {
                textview.setTextSize(MAX_TEXT_SIZE);
                textview.setTextColor(mContext.getResources().getColor(com.yuntongxun.plugin.common.R.color.conf_333333));
            } else {
                textview.setTextSize(MIN_TEXT_SIZE);
                textview.setTextColor(mContext.getResources().getColor(com.yuntongxun.plugin.common.R.color.calendar_FF999999));
            }
        }
    }

    /**
     * The suppression is needed because resource ids are compared with if statements instead of a
     * switch.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        // Both branches must set bStartDate before syncCurrentDate, which reads the flag. The
        // wheels are then rebuilt from the freshly synced mCur* values.
        int viewId = view.getId();
        if (viewId == R.id.select_date_start_time_parent) {
            this.bStartDate = true;
            updateTabStyles();
            // A date picked on one tab survives a switch only if the update methods stored it in
            // that side's mStart* or mEnd* fields.
            syncCurrentDate();
            refreshYearWheel();
            refreshMonthWheel();
            refreshDayWheel(mStartYear);
            return;
        }
        if (viewId == R.id.select_date_end_time_parent) {
            this.bStartDate = false;
            updateTabStyles();
            syncCurrentDate();
            refreshYearWheel();
            refreshMonthWheel();
            refreshDayWheel(mEndYear);
        }
    }

    /**
     * The adapters and setTextviewSize use mContext, so this must run before initView builds the
     * wheels.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getActivity() returns null when the fragment is detached, and mContext would then be
        // null.
        this.mContext = this.getActivity();
        if (this.getArguments() != null) {
            mStartTimeMillis = this.getArguments().getLong(KEY_START_TIME);
            mEndTimeMillis = this.getArguments().getLong(KEY_END_TIME);
        }
    }

    /**
     * Static accessors give the listener classes read and write access to the private wheel state.
     * Each one takes the fragment explicitly.
     */
    public static void setYearStr(SelectDateFragment fragment, String yearStr) {
        fragment.mYearStr = yearStr;
    }

    public static void setMonthStr(SelectDateFragment fragment, String monthStr) {
        fragment.mMonthStr = monthStr;
    }

    public static void setDayStr(SelectDateFragment fragment, String dayStr) {
        fragment.mDayStr = dayStr;
    }

    public static void setCurDay(SelectDateFragment fragment, int curDay) {
        fragment.mCurDay = curDay;
    }

    public static void setCurMonth(SelectDateFragment fragment, int curMonth) {
        fragment.mCurMonth = curMonth;
    }

    public static void setCurYear(SelectDateFragment fragment, int curYear) {
        fragment.mCurYear = curYear;
    }

    public static String getMonthStr(SelectDateFragment fragment) {
        return fragment.mMonthStr;
    }
    public static String getYearStr(SelectDateFragment fragment) {
        return fragment.mYearStr;
    }

    public static String getDayStr(SelectDateFragment fragment) {
        return fragment.mDayStr;
    }

    public static int getCurDay(SelectDateFragment fragment) {
        return fragment.mCurDay;
    }

    public static int getCurMonth(SelectDateFragment fragment) {
        return fragment.mCurMonth;
    }

    public static int getCurYear(SelectDateFragment fragment) {
        return fragment.mCurYear;
    }

    /**
     * Returns the live list backing the day adapter, which is replaced in place on each
     * refreshDayWheel.
     */
    public static ArrayList getArryDay(SelectDateFragment fragment) {
        return fragment.arry_day;
    }

    public static ArrayList getArryMonth(SelectDateFragment fragment) {
        return fragment.arry_month;
    }

    public static ArrayList getArryYear(SelectDateFragment fragment) {
        return fragment.arry_year;
    }


    /**
     * The adapter returned is the one most recently created. A later refresh replaces it, so
     * callers should fetch it again after any rebuild.
     */
    public static WheelTextAdapter getDayAdapter(SelectDateFragment fragment) {
        return fragment.mDayAdapter;
    }
    public static WheelTextAdapter getYearAdapter(SelectDateFragment fragment) {
        return fragment.mYearAdapter;
    }
    public static WheelTextAdapter getMonthAdapter(SelectDateFragment fragment) {
        return fragment.mMonthAdapter;
    }

    /**
     * Inner adapter that reads its rows from one of the fragment's lists. The list is held by
     * reference, so clearing it during a refresh also empties this adapter.
     */
    public final class WheelTextAdapter extends AbstractWheelTextAdapter {
        ArrayList<String> list;

        /**
         * Passes the row layout, the text view id inside it, the initially selected index and both
         * text sizes to the base adapter.
         */
        public WheelTextAdapter(Context context, ArrayList list, int currentItem) {
            super(context, R.layout.item_select_date_time, R.id.tempValue, currentItem, MAX_TEXT_SIZE, MIN_TEXT_SIZE);
            this.list = list;
        }

        /**
         * Appending "" turns the element into a String. An index outside the list throws
         * IndexOutOfBoundsException.
         */
        @Override
        public final String getItemText(int index) {
            return list.get(index) + "";
        }

        @Override
        public final int getItemsCount() {
            return list.size();
        }
    }

}
