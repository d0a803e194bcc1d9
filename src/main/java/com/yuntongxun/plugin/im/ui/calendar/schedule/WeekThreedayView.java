/*
 * Three-day timeline: the CalendarScheduleView columns plus a row under the date header that holds
 * each day's cross-day schedules (added per day with addSchedules, drawn and tapped through the
 * ScheduleListener), pinch zoom of the hour height, ordering of the schedules (ScheduleEventComparator)
 * and the jump to a day (selectDate) used by "today".
 */
package com.yuntongxun.plugin.im.ui.calendar.schedule;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core.ScheduleEvent;
import app.core.ScheduleEventComparator;
import app.core.ZoomScaleListener;

public class WeekThreedayView extends CalendarScheduleView {
    private static final String ACTION_CALENDAR_REFRESH = "com.yuntongxun.rongxin.calendar.ACTION_CALENDAR_REFRESH";
    private static final int MIN_HOUR_HEIGHT_DP = 30;
    private static final int MAX_HOUR_HEIGHT_DP = 150;

    /** Draws a day's cross-day schedules and handles taps on timeline blocks and on those entries. */
    public interface ScheduleListener extends EventClickListener {
        void drawEvent(ScheduleCell cell, Canvas canvas, float left, float top, float width, Paint paint, Paint paint2, HashMap<RectF, Object> hashMap);

        void showDayEvents(ScheduleEvent scheduleEvent);

        void showItemPopup(Object obj, RectF rectF);

        @Override
        default void showMoreEventsPopup(ScheduleEvent event) {
            showDayEvents(event);
        }
    }

    /** The cross-day schedules of one day; info holds their list. */
    public static final class ScheduleCell {
        public final int year;
        public final int month;
        public final int day;
        public Object info;

        ScheduleCell(int year, int month, int day, Object info) {
            this.year = year;
            this.month = month;
            this.day = day;
            this.info = info;
        }
    }

    private final Map<String, ScheduleCell> mCells = new HashMap<>();
    private final HashMap<RectF, Object> mCellRects = new HashMap<>();
    private final Paint mCellPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mCellTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ScaleGestureDetector mScaleDetector;
    private boolean mZooming;
    private int mZoomSize;

    public WeekThreedayView(Context context) {
        this(context, null);
    }

    public WeekThreedayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mCellTextPaint.setTextAlign(Paint.Align.CENTER);
        mZoomSize = mHourHeight;
        mScaleDetector = new ScaleGestureDetector(context, new ZoomScaleListener(this));
    }

    private static String key(int year, int month, int day) {
        return year + "-" + month + "-" + day;
    }

    /** Sets the cross-day schedules of a day (1-based month). */
    public void addSchedules(int year, int month, int day, List schedules) {
        mCells.put(key(year, month, day), new ScheduleCell(year, month, day, schedules));
    }

    public void clearSchedules() {
        mCells.clear();
        mCellRects.clear();
        invalidate();
    }

    /** Redraws with freshly loaded schedules. */
    public void refreshView() {
        setmRefreshEvents(true);
    }

    /** Answers a broadcast: the refresh action reloads the schedules. */
    public void onReceiveAction(String action) {
        if (ACTION_CALENDAR_REFRESH.equals(action)) {
            refreshView();
        }
    }

    /** Shows the given day first, selects it and reports it as the new date. */
    public void selectDate(Calendar date) {
        goToDate(date);
        setCurrentSelectCalendar(date);
        if (getScrollListener() != null) {
            getScrollListener().onDateSelected((Calendar) date.clone());
        }
    }

    @Override
    protected void sortEvents(List<ScheduleEvent> events) {
        Collections.sort(events, new ScheduleEventComparator(this));
    }

    private int maxCellCount() {
        int max = 0;
        for (ScheduleCell cell : mCells.values()) {
            if (cell.info instanceof List) {
                max = Math.max(max, ((List) cell.info).size());
            }
        }
        return max;
    }

    @Override
    protected float headerRowHeight() {
        return maxCellCount() * mAllDayEventHeight;
    }

    @Override
    protected void drawHeaderRow(Canvas canvas, Calendar day, float left, float top, float width) {
        ScheduleCell cell = mCells.get(key(day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH)));
        if (cell == null || !(getEventClickListener() instanceof ScheduleListener)) {
            return;
        }
        mCellTextPaint.setTextSize(sp(11));
        ((ScheduleListener) getEventClickListener()).drawEvent(cell, canvas, left, top, width, mCellPaint, mCellTextPaint, mCellRects);
    }

    @Override
    protected boolean onHeaderRowTap(float x, float y) {
        if (!(getEventClickListener() instanceof ScheduleListener)) {
            return false;
        }
        for (Map.Entry<RectF, Object> entry : mCellRects.entrySet()) {
            if (entry.getKey().contains(x, y)) {
                ((ScheduleListener) getEventClickListener()).showItemPopup(entry.getValue(), entry.getKey());
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mCellRects.clear();
        super.onDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mScaleDetector.onTouchEvent(event);
        if (mZooming) {
            return true;
        }
        return super.onTouchEvent(event);
    }

    public static int getZoomSize(WeekThreedayView view) {
        return view.mZoomSize;
    }

    /** Sets the hour height, kept between 30dp and 150dp. */
    public static void setZoomSize(WeekThreedayView view, int size) {
        int min = (int) view.dp(MIN_HOUR_HEIGHT_DP);
        int max = (int) view.dp(MAX_HOUR_HEIGHT_DP);
        view.mZoomSize = Math.max(min, Math.min(max, size));
        view.mHourHeight = view.mZoomSize;
    }

    public static void setZooming(WeekThreedayView view, boolean zooming) {
        view.mZooming = zooming;
    }

    /** Starts a pinch from the current hour height. */
    public static void prepareZoom(WeekThreedayView view) {
        view.mZoomSize = view.mHourHeight;
    }
}
