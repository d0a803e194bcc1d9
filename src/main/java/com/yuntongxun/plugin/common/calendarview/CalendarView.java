/*
 * Calendar widget: a month grid (MonthView) or, when collapsed by its CalendarLayout, the strip of
 * the selected week (WeekView). The grid classes come from the month_view / week_view attributes
 * (subclasses with a Context constructor), the range, first weekday, sizes and colours from the
 * other CalendarView attributes. A horizontal fling pages to the next or previous month (week),
 * carrying the selection to the same day there; a tap selects a day. Marks set with
 * setSchemeDate are drawn into the matching days. Listeners hear of selections, clicks, long
 * clicks, month/year/week changes and month/week mode changes.
 */
package com.yuntongxun.plugin.common.calendarview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.yuntongxun.plugin.common.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core.CalendarMarker;
import app.core.CalendarUtils;

public class CalendarView extends FrameLayout {

    /** Selection of a day (tap or programmatic) and taps on a day. */
    public interface OnCalendarSelectListener {
        default void onCalendarSelect(Calendar calendar) {
        }

        default void onCalendarSelected(Calendar calendar) {
            onCalendarSelect(calendar);
        }

        /** A tap on a day; y is the bottom of the day's row inside the view, height the row height. */
        default void onCalendarClick(Calendar calendar, int y, int height) {
        }
    }

    public interface OnCalendarLongClickListener {
        default void onCalendarLongClick(Calendar calendar) {
        }
    }

    public interface OnYearChangeListener {
        default void onYearChange(int year) {
        }
    }

    public interface OnMonthChangeListener {
        default void onMonthChange(int year, int month) {
        }
    }

    public interface OnWeekChangeListener {
        default void onWeekChange(List<Calendar> weekCalendars) {
        }
    }

    /** This widget has no year page, so the view never reports one opening. */
    public interface OnYearViewChangeListener {
        default void onYearViewChange(boolean isClose) {
        }
    }

    public interface OnViewChangeListener {
        default void onViewChange(boolean isMonthView) {
        }
    }

    /** Told each time the shown page (month, week or marks) was rebuilt, and when the view is shown again. */
    public interface CalendarListener {
        void onCalendarViewChanged();

        /** The view was attached to a window again: the owner may re-apply its colours. */
        void onResumeRefresh();
    }

    private final CalendarAttributes mAttributes = new CalendarAttributes();
    private final MonthView mMonthView;
    private final WeekView mWeekView;
    private final GestureDetector mPager;
    private boolean mMonthMode = true;
    private int mShownYear;
    private int mShownMonth;
    private Calendar mWeekStart;

    private OnCalendarSelectListener mSelectListener;
    private OnCalendarLongClickListener mLongClickListener;
    private OnYearChangeListener mYearChangeListener;
    private OnMonthChangeListener mMonthChangeListener;
    private OnWeekChangeListener mWeekChangeListener;
    private OnYearViewChangeListener mYearViewChangeListener;
    private OnViewChangeListener mViewChangeListener;
    private CalendarListener mCalendarListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        String monthClass = null;
        String weekClass = null;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CalendarView);
            monthClass = a.getString(R.styleable.CalendarView_month_view);
            weekClass = a.getString(R.styleable.CalendarView_week_view);
            CalendarAttributes c = mAttributes;
            c.firstDayOfWeek = a.getInt(R.styleable.CalendarView_week_start_with, c.firstDayOfWeek);
            c.minYear = a.getInt(R.styleable.CalendarView_min_year, c.minYear);
            c.minMonth = a.getInt(R.styleable.CalendarView_min_year_month, c.minMonth);
            c.minDay = a.getInt(R.styleable.CalendarView_min_year_day, c.minDay);
            c.maxYear = a.getInt(R.styleable.CalendarView_max_year, c.maxYear);
            c.maxMonth = a.getInt(R.styleable.CalendarView_max_year_month, c.maxMonth);
            c.maxDay = a.getInt(R.styleable.CalendarView_max_year_day, c.maxDay);
            c.itemHeight = a.getDimensionPixelSize(R.styleable.CalendarView_calendar_height, 0);
            c.dayTextSize = a.getDimension(R.styleable.CalendarView_day_text_size, 0);
            c.lunarTextSize = a.getDimension(R.styleable.CalendarView_lunar_text_size, 0);
            c.selectedThemeColor = a.getColor(R.styleable.CalendarView_selected_theme_color, c.selectedThemeColor);
            c.schemeThemeColor = a.getColor(R.styleable.CalendarView_scheme_theme_color, c.schemeThemeColor);
            c.selectedTextColor = a.getColor(R.styleable.CalendarView_selected_text_color, c.selectedTextColor);
            c.selectedLunarTextColor = a.getColor(R.styleable.CalendarView_selected_lunar_text_color, c.selectedLunarTextColor);
            c.schemeTextColor = a.getColor(R.styleable.CalendarView_scheme_text_color, c.schemeTextColor);
            c.schemeLunarTextColor = a.getColor(R.styleable.CalendarView_scheme_lunar_text_color, c.schemeLunarTextColor);
            c.currentDayTextColor = a.getColor(R.styleable.CalendarView_current_day_text_color, c.currentDayTextColor);
            c.currentDayLunarTextColor = a.getColor(R.styleable.CalendarView_current_day_lunar_text_color, c.currentDayLunarTextColor);
            c.curMonthTextColor = a.getColor(R.styleable.CalendarView_current_month_text_color, c.curMonthTextColor);
            c.curMonthLunarTextColor = a.getColor(R.styleable.CalendarView_current_month_lunar_text_color, c.curMonthLunarTextColor);
            c.otherMonthTextColor = a.getColor(R.styleable.CalendarView_other_month_text_color, c.otherMonthTextColor);
            c.otherMonthLunarTextColor = a.getColor(R.styleable.CalendarView_other_month_lunar_text_color, c.otherMonthLunarTextColor);
            a.recycle();
        }
        mMonthView = create(context, monthClass, MonthView.class);
        mWeekView = create(context, weekClass, WeekView.class);
        for (BaseView grid : new BaseView[]{mMonthView, mWeekView}) {
            grid.mAttributes = mAttributes;
            grid.mHost = this;
            addView(grid, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        mWeekView.setVisibility(GONE);
        mPager = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                if (Math.abs(vx) > Math.abs(vy) * 1.5f && Math.abs(vx) > 300) {
                    page(vx < 0 ? 1 : -1);
                    return true;
                }
                return false;
            }
        });
        Calendar today = today();
        mAttributes.selectedDate = today;
        mShownYear = today.getYear();
        mShownMonth = today.getMonth();
        mWeekStart = weekStartOf(today);
        rebuild();
    }

    @SuppressWarnings("unchecked")
    private static <T extends BaseView> T create(Context context, String className, Class<T> fallback) {
        if (className != null && className.length() > 0) {
            try {
                return (T) Class.forName(className).getConstructor(Context.class).newInstance(context);
            } catch (ReflectiveOperationException | ClassCastException e) {
                throw new IllegalArgumentException("calendar grid class " + className, e);
            }
        }
        try {
            return fallback.getConstructor(Context.class).newInstance(context);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Calendar today() {
        java.util.Calendar now = java.util.Calendar.getInstance();
        return day(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1, now.get(java.util.Calendar.DAY_OF_MONTH));
    }

    private static Calendar day(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        CalendarMarker.mark(calendar);
        return calendar;
    }

    private Calendar weekStartOf(Calendar day) {
        int padding = CalendarUtils.getWeekdayOffset(day.getYear(), day.getMonth(), day.getDay(), mAttributes.firstDayOfWeek);
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.set(day.getYear(), day.getMonth() - 1, day.getDay(), 12, 0, 0);
        c.add(java.util.Calendar.DATE, -padding);
        return day(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1, c.get(java.util.Calendar.DATE));
    }

    /** Rebuilds both grids from the shown month / week, the selection and the marks. */
    @SuppressWarnings("unchecked")
    private void rebuild() {
        mMonthView.setItems(CalendarUtils.buildMonthDays(mShownYear, mShownMonth, mAttributes.selectedDate, mAttributes.firstDayOfWeek));
        mWeekView.setItems(CalendarUtils.buildWeekDays(mWeekStart, mAttributes));
        if (mCalendarListener != null) {
            mCalendarListener.onCalendarViewChanged();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean paged = mPager.onTouchEvent(ev);
        if (paged) {
            MotionEvent cancel = MotionEvent.obtain(ev);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.dispatchTouchEvent(cancel);
            cancel.recycle();
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    /** Moves `step` months (weeks when collapsed) and selects the matching day there. */
    private void page(int step) {
        Calendar selected = mAttributes.selectedDate;
        java.util.Calendar c = java.util.Calendar.getInstance();
        if (mMonthMode) {
            c.set(mShownYear, mShownMonth - 1, 1, 12, 0, 0);
            c.add(java.util.Calendar.MONTH, step);
            int year = c.get(java.util.Calendar.YEAR);
            int month = c.get(java.util.Calendar.MONTH) + 1;
            int dayOfMonth = Math.min(selected == null ? 1 : selected.getDay(), CalendarUtils.getMonthDays(year, month));
            c.set(java.util.Calendar.DAY_OF_MONTH, dayOfMonth);
        } else {
            c.set(selected.getYear(), selected.getMonth() - 1, selected.getDay(), 12, 0, 0);
            c.add(java.util.Calendar.DATE, step * 7);
        }
        Calendar target = day(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1, c.get(java.util.Calendar.DAY_OF_MONTH));
        if (!CalendarUtils.isInRange(target, mAttributes)) {
            return;
        }
        select(target, true);
    }

    /** Selects a day, shows its month and week, and notifies the listeners. */
    private void select(Calendar target, boolean notify) {
        int oldYear = mShownYear;
        int oldMonth = mShownMonth;
        Calendar oldWeek = mWeekStart;
        target.mergeScheme(mAttributes.schemes.get(target.toString()));
        mAttributes.selectedDate = target;
        mShownYear = target.getYear();
        mShownMonth = target.getMonth();
        mWeekStart = weekStartOf(target);
        rebuild();
        if (!notify) {
            return;
        }
        if (mYearChangeListener != null && oldYear != mShownYear) {
            mYearChangeListener.onYearChange(mShownYear);
        }
        if (mMonthChangeListener != null && (oldYear != mShownYear || oldMonth != mShownMonth)) {
            mMonthChangeListener.onMonthChange(mShownYear, mShownMonth);
        }
        if (mWeekChangeListener != null && !mWeekStart.equals(oldWeek)) {
            mWeekChangeListener.onWeekChange(new ArrayList<>(mWeekView.mItems));
        }
        if (mSelectListener != null) {
            mSelectListener.onCalendarSelected(target);
        }
    }

    void onCellClicked(Calendar cell, int y, int height) {
        if (!CalendarUtils.isInRange(cell, mAttributes)) {
            return;
        }
        select(cell, true);
        if (mSelectListener != null) {
            mSelectListener.onCalendarClick(cell, y, height);
        }
    }

    void onCellLongClicked(Calendar cell) {
        if (mLongClickListener != null && CalendarUtils.isInRange(cell, mAttributes)) {
            mLongClickListener.onCalendarLongClick(cell);
        }
    }

    boolean isMonthMode() {
        return mMonthMode;
    }

    /** Shows the month grid (true) or the week strip of the selected day (false). */
    void setMonthMode(boolean monthMode) {
        if (mMonthMode == monthMode) {
            return;
        }
        mMonthMode = monthMode;
        mMonthView.setVisibility(monthMode ? VISIBLE : GONE);
        mWeekView.setVisibility(monthMode ? GONE : VISIBLE);
        if (mViewChangeListener != null) {
            mViewChangeListener.onViewChange(monthMode);
        }
    }

    public void selectDate(int year, int month, int day) {
        scrollToCalendar(year, month, day);
    }

    public void scrollToDate(int year, int month, int day) {
        scrollToCalendar(year, month, day);
    }

    /** Shows the month (week) of the given day, 1-based month, and selects it. */
    public void scrollToCalendar(int year, int month, int day) {
        Calendar target = day(year, month, day);
        if (CalendarUtils.isInRange(target, mAttributes)) {
            select(target, true);
        }
    }

    public void scrollToCurrent() {
        Calendar today = today();
        scrollToCalendar(today.getYear(), today.getMonth(), today.getDay());
    }

    /** Year of today. */
    public int getCurYear() {
        return today().getYear();
    }

    /** Month (1-based) of today. */
    public int getCurMonth() {
        return today().getMonth();
    }

    /** Redraws the shown page with the current marks. */
    public void refresh() {
        rebuild();
    }

    /** True while the whole month grid is shown (not collapsed to the week strip). */
    public boolean getClearBitmap() {
        return mMonthMode;
    }

    /** Replaces the marks: keys are Calendar.toString() of the marked days. */
    public void setSchemeDate(Map<String, Calendar> schemes) {
        mAttributes.schemes = schemes == null ? new HashMap<>() : new HashMap<>(schemes);
        Calendar selected = mAttributes.selectedDate;
        if (selected != null) {
            selected.clearScheme();
            selected.mergeScheme(mAttributes.schemes.get(selected.toString()));
        }
        rebuild();
    }

    /** Day text colours: today, this month, other months, lunar of this month, lunar of others. */
    public void setTextColor(int currentDayTextColor, int curMonthTextColor, int otherMonthTextColor,
                             int curMonthLunarTextColor, int otherMonthLunarTextColor) {
        CalendarAttributes c = mAttributes;
        c.currentDayTextColor = currentDayTextColor;
        c.curMonthTextColor = curMonthTextColor;
        c.otherMonthTextColor = otherMonthTextColor;
        c.curMonthLunarTextColor = curMonthLunarTextColor;
        c.otherMonthLunarTextColor = otherMonthLunarTextColor;
        rebuild();
    }

    /** Same colours as setTextColor, in the same order. */
    public void setColors(int currentDayTextColor, int curMonthTextColor, int otherMonthTextColor,
                          int curMonthLunarTextColor, int otherMonthLunarTextColor) {
        setTextColor(currentDayTextColor, curMonthTextColor, otherMonthTextColor, curMonthLunarTextColor, otherMonthLunarTextColor);
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        mSelectListener = listener;
    }

    public void setOnCalendarLongClickListener(OnCalendarLongClickListener listener) {
        mLongClickListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        mYearChangeListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        mMonthChangeListener = listener;
    }

    public void setOnWeekChangeListener(OnWeekChangeListener listener) {
        mWeekChangeListener = listener;
    }

    public void setOnYearViewChangeListener(OnYearViewChangeListener listener) {
        mYearViewChangeListener = listener;
    }

    public void setOnViewChangeListener(OnViewChangeListener listener) {
        mViewChangeListener = listener;
    }

    public void setCalendarListener(CalendarListener listener) {
        mCalendarListener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mCalendarListener != null) {
            mCalendarListener.onResumeRefresh();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mMonthView.onDestroy();
        mWeekView.onDestroy();
    }
}
