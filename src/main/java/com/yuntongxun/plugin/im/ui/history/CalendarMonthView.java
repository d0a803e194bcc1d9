/*
 * Draws one month as a seven-column grid of day cells inside a flow layout, with a "year.month"
 * title above it. renderMonth must follow construction, which measures the cell width and inflates
 * the layout. It clears the grid, pads the first week with blank cells, then adds one cell per
 * day, colouring days that have records and marking today and the selected day. Only days with
 * records are clickable, and a click passes that day's Calendar, stored as the cell tag, to the
 * registered listener.
 */
package com.yuntongxun.plugin.im.ui.history;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yuntongxun.plugin.common.view.FlowLayout;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.core.CalendarDayHolder;
import app.core.DemoUtils;

import skin.support.content.res.SkinCompatResources;

public class CalendarMonthView extends LinearLayout {

    private Context context;
    private FlowLayout flowLayout;
    private TextView monthTv;
    private int width;
    private CalendarMonthView.OnDateSelectedListener onDateSelectedListener;

    public CalendarMonthView(Context context) {
        super(context);
        this.context = context;
        this.initView();
    }

    public CalendarMonthView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.initView();
    }

    public CalendarMonthView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        this.initView();
    }

    public final void initView() {
        // Each cell is one seventh of the screen width, so seven cells fill a row; the context
        // must be an Activity or the cast throws.
        this.width = DemoUtils.getScreenWidth((Activity) this.context) / 7;
        LayoutInflater.from(this.context).inflate(com.yuntongxun.plugin.im.R.layout.layout_calendar_month, this, true);
        this.flowLayout = this.findViewById(com.yuntongxun.plugin.im.R.id.flow_layout);
        this.monthTv = this.findViewById(com.yuntongxun.plugin.im.R.id.month_tv);
    }

    /**
     * holder supplies the month and the list of day numbers that have records; selected is
     * compared by year, month and day only.
     */
    public final void renderMonth(CalendarDayHolder holder, Calendar selected) {
        this.flowLayout.removeAllViews();
        Calendar month = holder.getCalendar();
        Date date = month.getTime();
        List days = holder.getDayList();
        date.getTime();
        Calendar monthStart = Calendar.getInstance();
        monthStart.setTime(date);
        // Calendar fields used here are 1 YEAR, 2 MONTH (zero-based, hence the +1 in the title), 5
        // DAY_OF_MONTH and 7 DAY_OF_WEEK; 11 to 14 are hour, minute, second and millisecond. This
        // moves the date to midnight on the 1st.
        monthStart.set(Calendar.DAY_OF_MONTH, 1);
        monthStart.set(Calendar.HOUR_OF_DAY, 0);
        monthStart.set(Calendar.MINUTE, 0);
        monthStart.set(Calendar.SECOND, 0);
        monthStart.set(Calendar.MILLISECOND, 0);
        int year = monthStart.get(Calendar.YEAR);
        this.monthTv.setText(String.valueOf(year) + "." + (monthStart.get(Calendar.MONTH) + 1));
        int firstWeekday = monthStart.get(Calendar.DAY_OF_WEEK);
        // Blank cells before the first day of the month
        if (firstWeekday > 1) {
            for (int i = 1; i <= firstWeekday - 1; ++i) {
                ViewGroup.MarginLayoutParams blankParams = new ViewGroup.MarginLayoutParams(this.width, this.width);
                View blank = new TextView(this.context);
                this.flowLayout.addView(blank, blankParams);
            }
        }

        Calendar now = Calendar.getInstance();
        Calendar monthEnd = Calendar.getInstance();
        monthEnd.setTime(date);
        int dayCount;
        // The current month is shown only up to today
        if (now.get(Calendar.YEAR) == monthEnd.get(Calendar.YEAR) && now.get(Calendar.MONTH) == monthEnd.get(Calendar.MONTH)) {
            dayCount = now.get(Calendar.DAY_OF_MONTH);
        } else {
            monthEnd.set(Calendar.DAY_OF_MONTH, 1);
            // roll changes only the day field, so rolling back from the 1st wraps to the month's
            // last day: 28 for February 2023, 31 for January.
            monthEnd.roll(Calendar.DAY_OF_MONTH, -1);
            dayCount = monthEnd.get(Calendar.DAY_OF_MONTH);
        }

        for (int day = 1; day <= dayCount; ++day) {
            Calendar dayCalendar = Calendar.getInstance();
            // Each cell's Calendar is midnight of that day in the holder's month, and it becomes
            // the view tag that the click listener reads.
            dayCalendar.set(Calendar.YEAR, month.get(Calendar.YEAR));
            dayCalendar.set(Calendar.MONTH, month.get(Calendar.MONTH));
            dayCalendar.set(Calendar.DAY_OF_MONTH, day);
            dayCalendar.set(Calendar.HOUR_OF_DAY, 0);
            dayCalendar.set(Calendar.MINUTE, 0);
            dayCalendar.set(Calendar.SECOND, 0);
            dayCalendar.set(Calendar.MILLISECOND, 0);
            boolean hasRecord;
            // contains(day) matches the list by autoboxed day number; a null list means no day has
            // records.
            if (days != null && days.contains(day)) {
                hasRecord = true;
            } else {
                hasRecord = false;
            }

            boolean isSelected;
            if (selected.get(Calendar.YEAR) == dayCalendar.get(Calendar.YEAR) && selected.get(Calendar.MONTH) == dayCalendar.get(Calendar.MONTH) && selected.get(Calendar.DAY_OF_MONTH) == day) {
                isSelected = true;
            } else {
                isSelected = false;
            }

            ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
            params.width = this.width;
            View dayView = inflate(this.context, com.yuntongxun.plugin.im.R.layout.layout_day_of_month, null);
            dayView.setTag(dayCalendar);
            TextView dayTv = dayView.findViewById(com.yuntongxun.plugin.im.R.id.day_tv);
            TextView todayTv = dayView.findViewById(com.yuntongxun.plugin.im.R.id.today_tv);
            dayTv.setText(day + "");
            dayTv.setTextColor(SkinCompatResources.getColor(this.context, hasRecord ? com.yuntongxun.plugin.common.R.color.ytx_dm_tab_selected :
                    com.yuntongxun.plugin.common.R.color.ytx_dm_text_secondary));
            todayTv.setTextColor(SkinCompatResources.getColor(this.context, hasRecord ? com.yuntongxun.plugin.common.R.color.ytx_dm_tab_selected :
                    com.yuntongxun.plugin.common.R.color.ytx_dm_text_secondary));
            Calendar today = Calendar.getInstance();
            boolean isToday;
            if (today.get(Calendar.YEAR) == dayCalendar.get(Calendar.YEAR) && today.get(Calendar.MONTH) == dayCalendar.get(Calendar.MONTH) && today.get(Calendar.DAY_OF_MONTH) == day) {
                isToday = true;
            } else {
                isToday = false;
            }

            todayTv.setVisibility(isToday ? View.VISIBLE : View.INVISIBLE);
            // The selected day gets white text on a dot background, and the dot's shape depends on
            // whether the day has records. This overrides the record colour set above.
            if (isSelected) {
                dayTv.setTextColor(this.getResources().getColor(com.yuntongxun.plugin.im.R.color.white));
                dayTv.setBackgroundResource(hasRecord ? com.yuntongxun.plugin.im.R.drawable.selected_day_dot_shape :
                        com.yuntongxun.plugin.im.R.drawable.un_selected_day_dot_shape);
                todayTv.setTextColor(SkinCompatResources.getColor(this.context, hasRecord ? com.yuntongxun.plugin.common.R.color.ytx_dm_tab_selected :
                        com.yuntongxun.plugin.common.R.color.ytx_dm_text_secondary));
            }

            // Days without records get no click listener, so they cannot be selected.
            if (hasRecord) {
                dayView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Calendar tag = (Calendar) view.getTag();
                        // The listener is read at click time, so a listener set after rendering
                        // still receives clicks.
                        if (CalendarMonthView.this.onDateSelectedListener != null) {
                            CalendarMonthView.this.onDateSelectedListener.onDateSelected(tag);
                        }

                    }
                });
            }

            this.flowLayout.addView(dayView, params);
        }
    }

    public void setOnDateSelectedListener(CalendarMonthView.OnDateSelectedListener onDateSelectedListener) {
        this.onDateSelectedListener = onDateSelectedListener;
    }

    public interface OnDateSelectedListener {
        void onDateSelected(Calendar calendar);
    }

}
