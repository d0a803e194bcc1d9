/*
 * Lets the user pick a start and an end date-time with three wheels: a day wheel covering 999 days
 * from today, an hour wheel and a five-minute wheel. The two millisecond times passed in are
 * formatted into the panel texts, split into hour and minute strings, and used to preselect the
 * wheels. Tapping the start or end panel flips bStartDate and rebuilds all three wheels for that
 * side. onHourSelected, onMinuteSelected and updateMonthDayWeekText take a chosen value and rewrite the
 * shown text. Start-side edits then call syncTimeMillis, which reparses both times and moves the
 * end to one hour after the start when it no longer follows it.
 */
package app.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivatia.sunlogin.entity.EntityUtils;
import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.common.common.utils.DateUtils2;
import com.yuntongxun.plugin.conference.util.dialog.WheelView;
import com.yuntongxun.plugin.conference.view.activity.YtxCalendarSelectDateActivity;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public final class SelectDateTimeFragment extends BaseFragment2 implements View.OnClickListener {
    private static final int DEF_VISIBLE_ITEMS = 5;
    private Context mContext;
    private String mCurYearStr;
    private TextView mEndMonthDayWeekTv;
    private LinearLayout mEndParentLl;
    private TextView mEndTimeTv;
    private String mEndYearMonthDayStr;
    private String mEndYearMonthDayWeekStr;
    private DateWheelAdapter mHourAdapter;
    private String mHourStr;
    private WheelView mHourWheelView;
    private DateWheelAdapter mMinuteAdapter;
    private String mMinuteStr;
    private WheelView mMinuteWheelView;
    private TextView mStartMonthDayWeekTv;
    private LinearLayout mStartParentLl;
    private TextView mStartTimeTv;
    private String mStartYearMonthDayStr;
    private String mStartYearMonthDayWeekStr;
    private DateWheelAdapter mYearAdapter;
    private WheelView mYearWheelView;
    private String TAG = SelectDateTimeFragment.class.getSimpleName();
    private final int MAX_TEXT_SIZE = 17;
    private final int MIN_TEXT_SIZE = 15;
    private final ArrayList<String> array_hour = new ArrayList<>();
    private final ArrayList<String> array_minute = new ArrayList<>();
    /**
     * array_month_day_week and array_year_month_day are parallel: the same index is the same day,
     * one holding the short label shown on the day wheel, the other the 11-character
     * year-month-day prefix used to find the stored date.
     */
    private final ArrayList<String> array_month_day_week = new ArrayList<>();
    private final ArrayList<String> array_year_month_day = new ArrayList<>();
    /**
     * Wheel positions chosen by the last setup call; they are never reset, so when no entry
     * matches the stored string the previous position is kept.
     */
    private int nowHourId = 0;
    private int nowMinuteId = 0;
    private int nowYearId = 0;
    /**
     * True while the start panel is active; decides which side's strings the wheels load and which
     * text view the update methods write.
     */
    private boolean bStartDate = true;
    /**
     * Each side's time as HH:mm plus its hour and minute parts; the 00 defaults are replaced once
     * refreshDisplayedTimes and parseTimeStrings have run.
     */
    private String mStartTimeStr = "";
    private String mEndTimeStr = "";
    private String mStartHourStr = "00";
    private String mStartMinuteStr = "00";
    private String mEndHourStr = "00";
    private String mEndMinuteStr = "00";
    /**
     * syncTimeMillis rewrites these from the strings, and refreshDisplayedTimes turns them back
     * into strings.
     */
    private long mStartTimeMillis = 0;
    private long mEndTimeMillis = 0;

    public SelectDateTimeFragment() {
    }

    /**
     * Takes the initial start and end in milliseconds, kept in the arguments and read back in
     * onCreate; nothing is shown until initView formats them.
     */
    public SelectDateTimeFragment(long startTime, long endTime) {
        Bundle args = new Bundle();
        args.putLong(SelectDateFragment.KEY_START_TIME, startTime);
        args.putLong(SelectDateFragment.KEY_END_TIME, endTime);
        setArguments(args);
    }

    /**
     * Static accessors hand the private lists, adapters and selection strings to code outside the
     * instance; the lists are the live ones that the setup methods clear and refill.
     */
    public static ArrayList<String> getHourList(SelectDateTimeFragment fragment) {
        return fragment.array_hour;
    }

    public static ArrayList<String> getMinuteList(SelectDateTimeFragment fragment) {
        return fragment.array_minute;
    }

    public static ArrayList<String> getMonthDayWeekList(SelectDateTimeFragment fragment) {
        return fragment.array_month_day_week;
    }

    public static ArrayList<String> getYearMonthDayList(SelectDateTimeFragment fragment) {
        return fragment.array_year_month_day;
    }

    public static boolean isStartDate(SelectDateTimeFragment fragment) {
        return fragment.bStartDate;
    }

    public static DateWheelAdapter getHourAdapter(SelectDateTimeFragment fragment) {
        return fragment.mHourAdapter;
    }

    public static String getHourStr(SelectDateTimeFragment fragment) {
        return fragment.mHourStr;
    }

    public static DateWheelAdapter getMinuteAdapter(SelectDateTimeFragment fragment) {
        return fragment.mMinuteAdapter;
    }

    public static String getMinuteStr(SelectDateTimeFragment fragment) {
        return fragment.mMinuteStr;
    }

    public static DateWheelAdapter getYearAdapter(SelectDateTimeFragment fragment) {
        return fragment.mYearAdapter;
    }

    /**
     * Static setters store a new selected date, hour or minute string, which the next setup,
     * highlight or buildDateTimeString call reads.
     */
    public static void setEndYearMonthDayStr(SelectDateTimeFragment fragment, String endYearMonthDayStr) {
        fragment.mEndYearMonthDayStr = endYearMonthDayStr;
    }

    public static void setHourStr(SelectDateTimeFragment fragment, String hourStr) {
        fragment.mHourStr = hourStr;
    }

    public static void setMinuteStr(SelectDateTimeFragment fragment, String minuteStr) {
        fragment.mMinuteStr = minuteStr;
    }

    public static void setStartYearMonthDayStr(SelectDateTimeFragment fragment, String startYearMonthDayStr) {
        fragment.mStartYearMonthDayStr = startYearMonthDayStr;
    }

    /**
     * Wheel adapter over a live string list; the trailing 17 and 15 passed to the base class match
     * MAX_TEXT_SIZE and MIN_TEXT_SIZE, the sizes highlightSelectedItem gives selected and other
     * items.
     */
    public final class DateWheelAdapter extends AbstractWheelAdapter {
        ArrayList<String> list;

        public DateWheelAdapter(Context context, ArrayList<String> list, int currentItem) {
            super(context, R.layout.item_select_date_time, R.id.tempValue, currentItem, 17, 15);
            this.list = list;
        }

        @Override
        public final int getItemsCount() {
            return this.list.size();
        }

        @Override
        public final String getItem(int index) {
            return LogUtil.appendTwoStrings(new StringBuilder(), this.list.get(index), "");
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Kept for creating adapters and for the color lookups in highlightSelectedItem.
        this.mContext = getActivity();
        if (getArguments() != null) {
            this.mStartTimeMillis = getArguments().getLong(SelectDateFragment.KEY_START_TIME);
            this.mEndTimeMillis = getArguments().getLong(SelectDateFragment.KEY_END_TIME);
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.frag_select_date_time;
    }

    /**
     * Rebuilds the day wheel from today forward and preselects the stored date of the active side.
     */
    public final void setupYearWheel() {
        this.array_month_day_week.clear();
        this.array_year_month_day.clear();
        // Fixed layout that the substring calls below rely on: characters 0-3 are the year, 4 a
        // marker, 5-6 the month, 7 a marker, 8-9 the day, 10 a marker, 11 a space, and the weekday
        // starts at 12.
        DateFormat dfYearMonthDayWeek = new SimpleDateFormat("yyyy\u5e74MM\u6708dd\u65e5 EEEE");
        Calendar calendar = Calendar.getInstance();
        // One entry per day, starting today (field 5 is the day of month)
        for (int day = 0; day < 999; day++) {
            // Adds nothing on the first pass so index 0 is today, then one day per pass; the
            // calendar carries over, so index n is n days after today.
            calendar.add(Calendar.DAY_OF_MONTH, day > 0 ? 1 : 0);
            String dateStr = dfYearMonthDayWeek.format(calendar.getTime());
            // Keeps the text from the month onward and shortens the weekday by swapping a
            // two-character escaped substring for a one-character one.
            String monthDayWeekStr = dateStr.substring(5).replace("\u661f\u671f", "\u5468");
            // Drops a leading zero from the month, so month 05 shows as 5.
            if (monthDayWeekStr.startsWith("0")) {
                monthDayWeekStr = monthDayWeekStr.substring(1);
            }
            this.array_month_day_week.add(monthDayWeekStr);
            // Characters 0-10, the same shape as mStartYearMonthDayStr and mEndYearMonthDayStr,
            // which is how the stored date's index is found.
            String yearMonthDayStr = dateStr.substring(0, 11);
            // A stored date before today or more than 998 days ahead matches no entry, so
            // nowYearId keeps its last value.
            if (this.bStartDate) {
                if (this.mStartYearMonthDayStr.equals(yearMonthDayStr)) {
                    this.nowYearId = day;
                }
            } else if (this.mEndYearMonthDayStr.equals(yearMonthDayStr)) {
                this.nowYearId = day;
            }
            this.array_year_month_day.add(yearMonthDayStr);
        }
        this.mYearAdapter = new DateWheelAdapter(this.mContext, this.array_month_day_week, this.nowYearId);
        this.mYearWheelView.setVisibleItems(5);
        this.mYearWheelView.setViewAdapter(this.mYearAdapter);
        this.mYearWheelView.setCurrentItem(this.nowYearId);
    }

    /**
     * Turns both millisecond times into the panel texts and into the stored year-month-day
     * strings.
     */
    public final void refreshDisplayedTimes() {
        String startTimeText = ConfPasswordHelper.formatDate(this.mStartTimeMillis, new SimpleDateFormat("yyyy\u5e74MM\u6708dd\u65e5 HH:mm:ss"));
        // With this pattern the full text is 20 characters and characters 12-16 are HH:mm, for
        // example 09:30; a text of 18 characters or fewer yields an empty time.
        this.mStartTimeStr = (StringUtils.isEmpty(startTimeText) || startTimeText.length() <= 18) ? "" : startTimeText.substring(12, 17);
        // The activity's formatter supplies the date-with-weekday text; the code below expects its
        // first 11 characters to be the year-month-day prefix.
        this.mStartYearMonthDayWeekStr = ((YtxCalendarSelectDateActivity) requireActivity()).formatDate(this.mStartTimeMillis);
        this.mStartTimeTv.setText(this.mStartTimeStr);
        TextView textView = this.mStartMonthDayWeekTv;
        String startDateText = this.mStartYearMonthDayWeekStr;
        // Texts longer than 13 characters are shown from the month onward with the weekday
        // shortened as in setupYearWheel; shorter ones blank the view.
        textView.setText((StringUtils.isEmpty(startDateText) || startDateText.length() <= 13) ? "" : startDateText.substring(5).replace("\u661f\u671f", "\u5468"));
        String endTimeText = ConfPasswordHelper.formatDate(this.mEndTimeMillis, new SimpleDateFormat("yyyy\u5e74MM\u6708dd\u65e5 HH:mm:ss"));
        this.mEndTimeStr = (StringUtils.isEmpty(endTimeText) || endTimeText.length() <= 18) ? "" : endTimeText.substring(12, 17);
        this.mEndYearMonthDayWeekStr = ((YtxCalendarSelectDateActivity) requireActivity()).formatDate(this.mEndTimeMillis);
        // Set here so setupYearWheel and buildDateTimeString see the date of the current millis;
        // substring(0, 11) needs at least 11 characters.
        this.mStartYearMonthDayStr = this.mStartYearMonthDayWeekStr.substring(0, 11);
        this.mEndTimeTv.setText(this.mEndTimeStr);
        TextView textView2 = this.mEndMonthDayWeekTv;
        String endDateText = this.mEndYearMonthDayWeekStr;
        textView2.setText((StringUtils.isEmpty(endDateText) || endDateText.length() <= 13) ? "" : endDateText.substring(5).replace("\u661f\u671f", "\u5468"));
        this.mEndYearMonthDayStr = this.mEndYearMonthDayWeekStr.substring(0, 11);
        // When both dates fall in the current year the short month-day-week texts stay; otherwise
        // both views switch to the full year-month-day strings so the years are visible.
        if (this.mStartYearMonthDayStr.substring(0, 4).equals(this.mCurYearStr) && this.mEndYearMonthDayStr.substring(0, 4).equals(this.mCurYearStr)) {
            return;
        }
        this.mStartMonthDayWeekTv.setText(this.mStartYearMonthDayStr);
        this.mEndMonthDayWeekTv.setText(this.mEndYearMonthDayStr);
    }

    /**
     * Splits each HH:mm string at its first colon and copies the active side's parts into mHourStr
     * and mMinuteStr for the wheels. Both strings need a colon, so this must run after
     * refreshDisplayedTimes has filled them.
     */
    public final void parseTimeStrings() {
        int colonIndex = this.mStartTimeStr.indexOf(":");
        this.mStartHourStr = this.mStartTimeStr.substring(0, colonIndex);
        this.mStartMinuteStr = this.mStartTimeStr.substring(colonIndex + 1);
        int colonIndex2 = this.mEndTimeStr.indexOf(":");
        this.mEndHourStr = this.mEndTimeStr.substring(0, colonIndex2);
        this.mEndMinuteStr = this.mEndTimeStr.substring(colonIndex2 + 1);
        if (this.bStartDate) {
            this.mHourStr = this.mStartHourStr;
            this.mMinuteStr = this.mStartMinuteStr;
        } else {
            this.mHourStr = this.mEndHourStr;
            this.mMinuteStr = this.mEndMinuteStr;
        }
    }

    /**
     * Fills 24 zero-padded entries 00 to 23, so each entry's index equals its hour and
     * array_hour.get(hour) can be compared inside the loop.
     */
    public final void setupHourWheel() {
        this.array_hour.clear();
        for (int hour = 0; hour <= 23; hour++) {
            if (hour < 10) {
                this.array_hour.add("0" + hour);
            } else {
                this.array_hour.add(String.valueOf(hour));
            }
            if (this.array_hour.get(hour).equals(this.mHourStr)) {
                this.nowHourId = hour;
            }
        }
        DateWheelAdapter dateWheelAdapter = new DateWheelAdapter(this.mContext, this.array_hour, this.nowHourId);
        this.mHourAdapter = dateWheelAdapter;
        this.mHourWheelView.setVisibleItems(5);
        this.mHourWheelView.setViewAdapter(dateWheelAdapter);
        this.mHourWheelView.setCurrentItem(this.nowHourId);
        // Enlarges the entry equal to mHourStr among the item views the adapter already holds.
        highlightSelectedItem(this.mHourStr, dateWheelAdapter);
    }

    public final void setupMinuteWheel() {
        this.array_minute.clear();
        // Five-minute steps give 12 entries, 00 to 55; the index is minute / 5, so 35 sits at
        // index 7.
        for (int minute = 0; minute < 60; minute += 5) {
            if (minute < 10) {
                this.array_minute.add("0" + minute);
            } else {
                this.array_minute.add(String.valueOf(minute));
            }
        }
        // Stops at the first match; a minute that is not a multiple of five, such as 07, matches
        // nothing and nowMinuteId keeps its previous value.
        int it = 0;
        int size = this.array_minute.size();
        while (true) {
            if (it >= size) {
                break;
            }
            if (this.array_minute.get(it).equals(this.mMinuteStr)) {
                this.nowMinuteId = it;
                break;
            }
            it++;
        }
        DateWheelAdapter dateWheelAdapter = new DateWheelAdapter(this.mContext, this.array_minute, this.nowMinuteId);
        this.mMinuteAdapter = dateWheelAdapter;
        this.mMinuteWheelView.setVisibleItems(5);
        this.mMinuteWheelView.setViewAdapter(dateWheelAdapter);
        this.mMinuteWheelView.setCurrentItem(this.nowMinuteId);
        highlightSelectedItem(this.mMinuteStr, dateWheelAdapter);
    }

    /**
     * Gives the active panel its side's drawable and white text, and the other a white background
     * and black text; called whenever bStartDate changes.
     */
    public final void updateTabBackgrounds() {
        if (this.bStartDate) {
            this.mStartParentLl.setBackgroundResource(R.drawable.select_date_left);
            this.mEndParentLl.setBackgroundColor(getResources().getColor(R.color.white));
            this.mStartTimeTv.setTextColor(getResources().getColor(R.color.white));
            this.mStartMonthDayWeekTv.setTextColor(getResources().getColor(R.color.white));
            this.mEndTimeTv.setTextColor(getResources().getColor(com.yuntongxun.plugin.common.R.color.text_black_color));
            this.mEndMonthDayWeekTv.setTextColor(getResources().getColor(com.yuntongxun.plugin.common.R.color.text_black_color));
            return;
        }
        this.mStartParentLl.setBackgroundColor(getResources().getColor(R.color.white));
        this.mEndParentLl.setBackgroundResource(R.drawable.select_date_right);
        this.mStartTimeTv.setTextColor(getResources().getColor(com.yuntongxun.plugin.common.R.color.text_black_color));
        this.mStartMonthDayWeekTv.setTextColor(getResources().getColor(com.yuntongxun.plugin.common.R.color.text_black_color));
        this.mEndTimeTv.setTextColor(getResources().getColor(R.color.white));
        this.mEndMonthDayWeekTv.setTextColor(getResources().getColor(R.color.white));
    }

    /**
     * The matching item gets 17sp and color text_10, every other item 15sp and text_11. Each item
     * view is cast to TextView, so the adapter's items must be TextViews.
     */
    public final void highlightSelectedItem(String selectedText, DateWheelAdapter adapter) {
        ArrayList<View> layoutItems = adapter.getItemViews();
        int count = layoutItems.size();
        for (int i = 0; i < count; i++) {
            TextView itemTextView = (TextView) layoutItems.get(i);
            if (selectedText.equals(itemTextView.getText().toString())) {
                itemTextView.setTextSize(17.0f);
                itemTextView.setTextColor(this.mContext.getResources().getColor(R.color.text_10));
            } else {
                itemTextView.setTextSize(15.0f);
                itemTextView.setTextColor(this.mContext.getResources().getColor(R.color.text_11));
            }
        }
    }

    /**
     * Rebuilds both times from the stored date, hour and minute strings and parses them back to
     * milliseconds.
     */
    public final void syncTimeMillis() {
        String startTime = buildDateTimeString(true);
        String endTime = buildDateTimeString(false);
        try {
            this.mStartTimeMillis = DateUtils2.parseTimeMillis(startTime);
            this.mEndTimeMillis = DateUtils2.parseTimeMillis(endTime);
            long j = this.mStartTimeMillis;
            long j2 = this.mEndTimeMillis;
            // Keep the end at least one hour after the start
            if (j >= j2) {
                long j3 = this.mStartTimeMillis;
                // 3600000 ms is one hour: a start of 10:00 with an end of 09:30 moves the end to
                // 11:00 on the start's date.
                this.mEndTimeMillis = j3 + 3600000;
                // These rewrite the end text and strings from the new milliseconds; the wheels are
                // not rebuilt here.
                refreshDisplayedTimes();
                parseTimeStrings();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (getArguments() != null) {
            getArguments().putLong(SelectDateFragment.KEY_START_TIME, this.mStartTimeMillis);
            getArguments().putLong(SelectDateFragment.KEY_END_TIME, this.mEndTimeMillis);
        }
    }

    @Override
    public final void initView() {
        // mCurYearStr must be set before refreshDisplayedTimes, which compares both dates' years
        // with it.
        String formatNow = DateUtils2.formatNow("yyyy\u5e74MM\u6708dd\u65e5 HH:mm:ss");
        this.mCurYearStr = formatNow.substring(0, 4);
        this.mStartParentLl = (LinearLayout) findViewById(R.id.select_date_start_time_parent);
        this.mStartParentLl.setOnClickListener(this);
        this.mStartTimeTv = (TextView) findViewById(R.id.select_date_start_time);
        this.mStartMonthDayWeekTv = (TextView) findViewById(R.id.select_date_start_date);
        this.mEndParentLl = (LinearLayout) findViewById(R.id.select_date_end_time_parent);
        this.mEndParentLl.setOnClickListener(this);
        this.mEndTimeTv = (TextView) findViewById(R.id.select_date_end_time);
        this.mEndMonthDayWeekTv = (TextView) findViewById(R.id.select_date_end_date);
        this.mYearWheelView = (WheelView) findViewById(R.id.year_wv);
        this.mHourWheelView = (WheelView) findViewById(R.id.hour_wv);
        this.mMinuteWheelView = (WheelView) findViewById(R.id.minute_wv);
        // Order matters: refreshDisplayedTimes fills the time and date strings, parseTimeStrings
        // splits them, and only then can the three wheels find their preselected entries.
        updateTabBackgrounds();
        refreshDisplayedTimes();
        parseTimeStrings();
        setupYearWheel();
        setupHourWheel();
        setupMinuteWheel();
        // Listeners are attached after the wheels are filled, so the setCurrentItem calls in the
        // setup methods run before any listener exists.
        this.mYearWheelView.addScrollingListener(new WheelScrollListener(this));
        this.mYearWheelView.addChangingListener(new WheelChangeListener(this));
        this.mHourWheelView.addScrollingListener(new WheelSelectListener(this));
        this.mHourWheelView.addChangingListener(new WheelChangeListener2(this));
        this.mMinuteWheelView.addScrollingListener(new WheelSelectListener3(this));
        // The minute wheel restyles its labels as it turns, like the hour wheel.
        this.mMinuteWheelView.addChangingListener(new WheelListener() {
            @Override
            public void onChanged(WheelView wheel) {
                highlightSelectedItem(mMinuteAdapter.getItemText(wheel.getCurrentItem()), mMinuteAdapter);
            }
        });
    }

    // Builds "yyyy-MM-dd HH:mm:00" from the selected date and time
    public final String buildDateTimeString(boolean start) {
        if (start) {
            // The year and month markers become hyphens and the day marker is dropped, turning the
            // 11-character prefix into yyyy-MM-dd; hour, minute and a fixed :00 follow.
            return LogUtil.appendTwoStrings(EntityUtils.newBuilderWith(this.mStartYearMonthDayStr.replace("\u5e74", "-").replace("\u6708", "-").replace("\u65e5", ""), " ").append(this.mStartHourStr).append(":"), this.mStartMinuteStr, ":00");
        }
        return LogUtil.appendTwoStrings(EntityUtils.newBuilderWith(this.mEndYearMonthDayStr.replace("\u5e74", "-").replace("\u6708", "-").replace("\u65e5", ""), " ").append(this.mEndHourStr).append(":"), this.mEndMinuteStr, ":00");
    }

    @Override
    @SuppressLint({"NonConstantResourceId"})
    public void onClick(View v) {
        int id = v.getId();
        // Switching sides reloads that side's strings into the wheels but does not recompute the
        // milliseconds or the panel texts.
        if (id == R.id.select_date_start_time_parent) {
            this.bStartDate = true;
            updateTabBackgrounds();
            parseTimeStrings();
            setupYearWheel();
            setupHourWheel();
            setupMinuteWheel();
            return;
        }
        if (id == R.id.select_date_end_time_parent) {
            this.bStartDate = false;
            updateTabBackgrounds();
            parseTimeStrings();
            setupYearWheel();
            setupHourWheel();
            setupMinuteWheel();
        }
    }

    /**
     * Keeps the HH: part of the active side's time text, colon included, and appends the chosen
     * minute: 09:30 with item 45 becomes 09:45. An empty or colon-less time gives just the minute.
     */
    public final void onMinuteSelected(MinuteSelectEvent item) {
        String hourPart;
        if (this.bStartDate) {
            if (!StringUtils.isEmpty(this.mStartTimeStr) && this.mStartTimeStr.contains(":")) {
                int endIndex = this.mStartTimeStr.indexOf(":") + 1;
                hourPart = this.mStartTimeStr.substring(0, endIndex);
            } else {
                hourPart = "";
            }
        } else if (!StringUtils.isEmpty(this.mEndTimeStr) && this.mEndTimeStr.contains(":")) {
            int endIndex = this.mEndTimeStr.indexOf(":") + 1;
            hourPart = this.mEndTimeStr.substring(0, endIndex);
        } else {
            hourPart = "";
        }
        // Only a start-side change calls syncTimeMillis; an end-side change updates the text and
        // mEndMinuteStr without reparsing or the one-hour check.
        if (this.bStartDate) {
            this.mStartTimeTv.setText(new StringBuilder(hourPart).append(item.getValue()));
            this.mStartTimeStr = this.mStartTimeTv.getText().toString();
            this.mStartMinuteStr = item.getValue();
            syncTimeMillis();
            return;
        }
        this.mEndTimeTv.setText(new StringBuilder(hourPart).append(item.getValue()));
        this.mEndTimeStr = this.mEndTimeTv.getText().toString();
        this.mEndMinuteStr = item.getValue();
    }

    /**
     * Mirror of onMinuteSelected: keeps the :mm part from the colon onward and puts the chosen hour in
     * front, so 09:30 with item 11 becomes 11:30.
     */
    public final void onHourSelected(HourHolder item) {
        String minutePart;
        if (this.bStartDate) {
            if (!StringUtils.isEmpty(this.mStartTimeStr) && this.mStartTimeStr.contains(":")) {
                int colonIndex = this.mStartTimeStr.indexOf(":");
                minutePart = this.mStartTimeStr.substring(colonIndex);
            } else {
                minutePart = "";
            }
        } else if (!StringUtils.isEmpty(this.mEndTimeStr) && this.mEndTimeStr.contains(":")) {
            int colonIndex = this.mEndTimeStr.indexOf(":");
            minutePart = this.mEndTimeStr.substring(colonIndex);
        } else {
            minutePart = "";
        }
        if (this.bStartDate) {
            this.mStartTimeTv.setText(new StringBuilder(item.getHour()).append(minutePart));
            this.mStartTimeStr = this.mStartTimeTv.getText().toString();
            this.mStartHourStr = item.getHour();
            syncTimeMillis();
            return;
        }
        this.mEndTimeTv.setText(new StringBuilder(item.getHour()).append(minutePart));
        this.mEndTimeStr = this.mEndTimeTv.getText().toString();
        this.mEndHourStr = item.getHour();
    }

    /**
     * Same current-year rule as refreshDisplayedTimes: if both dates are in the current year the
     * given short text goes to the active side's view, otherwise both views show full
     * year-month-day strings. Only the start side triggers syncTimeMillis.
     */
    public final void updateMonthDayWeekText(String text) {
        if (this.mStartYearMonthDayStr.substring(0, 4).equals(this.mCurYearStr) && this.mEndYearMonthDayStr.substring(0, 4).equals(this.mCurYearStr)) {
            if (this.bStartDate) {
                this.mStartMonthDayWeekTv.setText(text);
                syncTimeMillis();
                return;
            } else {
                this.mEndMonthDayWeekTv.setText(text);
                return;
            }
        }
        this.mStartMonthDayWeekTv.setText(this.mStartYearMonthDayStr);
        this.mEndMonthDayWeekTv.setText(this.mEndYearMonthDayStr);
        if (this.bStartDate) {
            syncTimeMillis();
        }
    }
}
