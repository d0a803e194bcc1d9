/*
 * Day timeline of the calendar: one column per visible day (1 for the single-day screen, 3 for the
 * three-day screen) under a header with the formatted dates, hour rows with their labels on the
 * left, and the day's schedules (from the MonthEventProvider's listener) as coloured blocks from
 * their start to their end time, plus a line at the current time. Drag scrolls the hours, a
 * horizontal fling pages by the number of visible days (reported to the ScrollListener), a tap on
 * a block reports the event, long presses report blocks or empty time.
 */
package com.yuntongxun.plugin.im.ui.calendar.schedule;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.core.DateFormatter;
import app.core.ScheduleEvent;

public class CalendarScheduleView extends View {

    /** A tap on a schedule block. */
    public interface EventClickListener {
        void showMoreEventsPopup(ScheduleEvent event);
    }

    public interface EventLongPressListener {
        default void onEventLongPress(ScheduleEvent event, RectF eventRect) {
        }
    }

    public interface EmptyViewLongPressListener {
        /** A long press on time without a schedule. */
        default void onEmptyEvent() {
        }
    }

    public interface ScrollListener {
        /** The first visible day changed by paging. */
        default void onDateSelected(Calendar date) {
        }
    }

    public interface ClickListenInsideOfRec {
        /** A tap inside the timeline that hit no schedule. */
        default void onNoopCallback() {
        }
    }

    private int mNumberOfVisibleDays = 1;
    private int mTextSize;
    private int mEventTextSize;
    protected int mAllDayEventHeight;
    /** Height of one hour row in px; pinch zoom (three-day view) changes it. */
    protected int mHourHeight;
    private float mScrollY;
    private int mScrollToHour = -1;
    private boolean mRefreshEvents = true;
    private Calendar mFirstDay = startOfDay(Calendar.getInstance());
    private Calendar mCurrentSelectCalendar;
    private DateFormatter mDateFormatter;
    private MonthEventProvider mEventProvider;
    private final List<ScheduleEvent> mEvents = new ArrayList<>();
    private final Map<RectF, ScheduleEvent> mEventRects = new LinkedHashMap<>();

    private EventClickListener mEventClickListener;
    private EventLongPressListener mEventLongPressListener;
    private EmptyViewLongPressListener mEmptyViewLongPressListener;
    private ScrollListener mScrollListener;
    private ClickListenInsideOfRec mClickListenInsideOfRec;

    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint();
    private final Paint mEventPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint mEventTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mNowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mSelectedPaint = new Paint();
    private final GestureDetector mGestures;

    public CalendarScheduleView(Context context) {
        this(context, null);
    }

    public CalendarScheduleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTextSize = (int) sp(12);
        mEventTextSize = (int) sp(12);
        mAllDayEventHeight = (int) dp(20);
        mHourHeight = (int) dp(50);
        mLinePaint.setColor(0xFFE5E5E5);
        mLinePaint.setStrokeWidth(1);
        mTextPaint.setColor(0xFF999999);
        mEventTextPaint.setColor(Color.WHITE);
        mNowPaint.setColor(0xFFFF4D4F);
        mNowPaint.setStrokeWidth(dp(1));
        mSelectedPaint.setColor(0x143377FF);
        mGestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (Math.abs(dy) >= Math.abs(dx)) {
                    setScrollOffset(mScrollY + dy);
                }
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                if (Math.abs(vx) > Math.abs(vy) * 1.5f && Math.abs(vx) > 300) {
                    Calendar next = (Calendar) mFirstDay.clone();
                    next.add(Calendar.DATE, vx < 0 ? mNumberOfVisibleDays : -mNumberOfVisibleDays);
                    goToDate(next);
                    if (mScrollListener != null) {
                        mScrollListener.onDateSelected((Calendar) next.clone());
                    }
                    return true;
                }
                return false;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (onHeaderRowTap(e.getX(), e.getY())) {
                    return true;
                }
                ScheduleEvent event = eventAt(e.getX(), e.getY());
                if (event != null) {
                    if (mEventClickListener != null) {
                        mEventClickListener.showMoreEventsPopup(event);
                    }
                } else if (mClickListenInsideOfRec != null) {
                    mClickListenInsideOfRec.onNoopCallback();
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                for (Map.Entry<RectF, ScheduleEvent> entry : mEventRects.entrySet()) {
                    if (entry.getKey().contains(e.getX(), e.getY())) {
                        if (mEventLongPressListener != null) {
                            mEventLongPressListener.onEventLongPress(entry.getValue(), entry.getKey());
                        }
                        return;
                    }
                }
                if (mEmptyViewLongPressListener != null) {
                    mEmptyViewLongPressListener.onEmptyEvent();
                }
            }
        });
    }

    static Calendar startOfDay(Calendar calendar) {
        Calendar day = (Calendar) calendar.clone();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day;
    }

    float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    private float headerHeight() {
        return mTextSize * 2.5f;
    }

    /** Height of the row between the date header and the hours; none here. */
    protected float headerRowHeight() {
        return 0;
    }

    /** Draws the row between the date header and the hours for one day column. */
    protected void drawHeaderRow(Canvas canvas, Calendar day, float left, float top, float width) {
    }

    /** A tap on the row between the date header and the hours; true when it was handled. */
    protected boolean onHeaderRowTap(float x, float y) {
        return false;
    }

    /** Orders the loaded schedules before they are laid out. */
    protected void sortEvents(List<ScheduleEvent> events) {
    }

    private float timeColumnWidth() {
        return mTextPaint.measureText("00:00") + dp(12);
    }

    private float gridTop() {
        return headerHeight() + headerRowHeight();
    }

    private void setScrollOffset(float offset) {
        float max = Math.max(0, 24 * mHourHeight - (getHeight() - gridTop()));
        mScrollY = Math.max(0, Math.min(max, offset));
        invalidate();
    }

    private ScheduleEvent eventAt(float x, float y) {
        for (Map.Entry<RectF, ScheduleEvent> entry : mEventRects.entrySet()) {
            if (entry.getKey().contains(x, y)) {
                return entry.getValue();
            }
        }
        return null;
    }

    private void loadEvents() {
        mRefreshEvents = false;
        mEvents.clear();
        if (mEventProvider == null) {
            return;
        }
        List<? extends ScheduleEvent> events = mEventProvider.getMonthEvents(mFirstDay.get(Calendar.YEAR));
        if (events != null) {
            for (ScheduleEvent event : events) {
                if (event != null && event.getStartTime() != null && event.getEndTime() != null) {
                    mEvents.add(event);
                }
            }
        }
        sortEvents(mEvents);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (mScrollToHour >= 0) {
            setScrollOffset(mScrollToHour * mHourHeight);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mRefreshEvents) {
            loadEvents();
        }
        mTextPaint.setTextSize(mTextSize);
        mEventTextPaint.setTextSize(mEventTextSize);
        mEventRects.clear();
        float left0 = timeColumnWidth();
        float columnWidth = (getWidth() - left0) / mNumberOfVisibleDays;
        float top0 = gridTop();

        canvas.save();
        canvas.clipRect(0, top0, getWidth(), getHeight());
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        for (int hour = 0; hour < 24; hour++) {
            float y = top0 + hour * mHourHeight - mScrollY;
            canvas.drawLine(left0, y, getWidth(), y, mLinePaint);
            String label = mDateFormatter != null ? mDateFormatter.getWeekdayName(hour) : String.format("%02d:00", hour);
            canvas.drawText(label, dp(4), y + mTextSize / 2f, mTextPaint);
        }
        Calendar now = Calendar.getInstance();
        for (int i = 0; i < mNumberOfVisibleDays; i++) {
            Calendar day = (Calendar) mFirstDay.clone();
            day.add(Calendar.DATE, i);
            float left = left0 + i * columnWidth;
            canvas.drawLine(left, top0, left, getHeight(), mLinePaint);
            if (mNumberOfVisibleDays > 1 && sameDay(day, mCurrentSelectCalendar)) {
                canvas.drawRect(left, top0, left + columnWidth, getHeight(), mSelectedPaint);
            }
            drawEvents(canvas, day, left, columnWidth, top0);
            if (sameDay(day, now)) {
                float y = top0 + (now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE)) * mHourHeight / 60f - mScrollY;
                canvas.drawLine(left, y, left + columnWidth, y, mNowPaint);
                canvas.drawCircle(left, y, dp(3), mNowPaint);
            }
        }
        canvas.restore();

        mTextPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < mNumberOfVisibleDays; i++) {
            Calendar day = (Calendar) mFirstDay.clone();
            day.add(Calendar.DATE, i);
            float left = left0 + i * columnWidth;
            String title = mDateFormatter != null ? mDateFormatter.formatDate(day)
                    : (day.get(Calendar.MONTH) + 1) + "/" + day.get(Calendar.DAY_OF_MONTH);
            mTextPaint.setColor(sameDay(day, now) ? 0xFF3377FF : 0xFF333333);
            canvas.drawText(title, left + columnWidth / 2, headerHeight() / 2 + mTextSize / 2f, mTextPaint);
            drawHeaderRow(canvas, day, left, headerHeight(), columnWidth);
        }
        mTextPaint.setColor(0xFF999999);
        canvas.drawLine(0, top0, getWidth(), top0, mLinePaint);
    }

    /** Lays out the day's schedules; overlapping ones share the column side by side. */
    private void drawEvents(Canvas canvas, Calendar day, float left, float width, float top0) {
        long dayStart = day.getTimeInMillis();
        long dayEnd = dayStart + 24L * 60 * 60 * 1000;
        List<ScheduleEvent> dayEvents = new ArrayList<>();
        for (ScheduleEvent event : mEvents) {
            if (event.getStartTime().getTimeInMillis() < dayEnd && event.getEndTime().getTimeInMillis() > dayStart) {
                dayEvents.add(event);
            }
        }
        List<Long> laneEnds = new ArrayList<>();
        int[] lanes = new int[dayEvents.size()];
        for (int i = 0; i < dayEvents.size(); i++) {
            long start = dayEvents.get(i).getStartTime().getTimeInMillis();
            int lane = 0;
            while (lane < laneEnds.size() && laneEnds.get(lane) > start) {
                lane++;
            }
            if (lane == laneEnds.size()) {
                laneEnds.add(0L);
            }
            laneEnds.set(lane, dayEvents.get(i).getEndTime().getTimeInMillis());
            lanes[i] = lane;
        }
        float laneWidth = width / Math.max(1, laneEnds.size());
        float radius = dp(2);
        for (int i = 0; i < dayEvents.size(); i++) {
            ScheduleEvent event = dayEvents.get(i);
            long start = Math.max(dayStart, event.getStartTime().getTimeInMillis());
            long end = Math.min(dayEnd, event.getEndTime().getTimeInMillis());
            float top = top0 + (start - dayStart) / 3600000f * mHourHeight - mScrollY;
            float bottom = Math.max(top + dp(16), top0 + (end - dayStart) / 3600000f * mHourHeight - mScrollY);
            RectF rect = new RectF(left + lanes[i] * laneWidth + dp(1), top + dp(1), left + (lanes[i] + 1) * laneWidth - dp(1), bottom - dp(1));
            mEventPaint.setColor(event.getColor() != 0 ? event.getColor() : 0xFF3377FF);
            canvas.drawRoundRect(rect, radius, radius, mEventPaint);
            String name = event.getName();
            if (name != null) {
                if (event.getTextColor() != 0) {
                    mEventTextPaint.setColor(event.getTextColor());
                }
                CharSequence text = TextUtils.ellipsize(name, mEventTextPaint, rect.width() - dp(4), TextUtils.TruncateAt.END);
                canvas.drawText(text.toString(), rect.left + dp(2), rect.top + mEventTextSize + dp(1), mEventTextPaint);
                mEventTextPaint.setColor(Color.WHITE);
            }
            mEventRects.put(rect, event);
        }
    }

    static boolean sameDay(Calendar a, Calendar b) {
        return a != null && b != null && a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
                && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mGestures.onTouchEvent(event) || super.onTouchEvent(event);
    }

    /** Makes the given day the first visible column. */
    public void goToDate(Calendar date) {
        mFirstDay = startOfDay(date);
        mRefreshEvents = true;
        invalidate();
    }

    public void setCurrentSelectCalendar(Calendar calendar) {
        mCurrentSelectCalendar = calendar == null ? null : (Calendar) calendar.clone();
        invalidate();
    }

    /** Scrolls the hours so that the given hour is at the top. */
    public void setmScrollToHour(int hour) {
        mScrollToHour = hour;
        if (getHeight() > 0) {
            setScrollOffset(hour * mHourHeight);
        }
    }

    /** Reloads the schedules from the provider on the next draw. */
    public void setmRefreshEvents(boolean refreshEvents) {
        mRefreshEvents = refreshEvents;
        invalidate();
    }

    public void notifyDatasetChanged() {
        setmRefreshEvents(true);
    }

    public void setNumberOfVisibleDays(int numberOfVisibleDays) {
        mNumberOfVisibleDays = Math.max(1, numberOfVisibleDays);
        invalidate();
    }

    public void setTextSize(int textSize) {
        mTextSize = textSize;
        invalidate();
    }

    public void setEventTextSize(int eventTextSize) {
        mEventTextSize = eventTextSize;
        invalidate();
    }

    public void setAllDayEventHeight(int allDayEventHeight) {
        mAllDayEventHeight = allDayEventHeight;
        invalidate();
    }

    public void setDateTimeInterpreter(DateFormatter formatter) {
        mDateFormatter = formatter;
        invalidate();
    }

    public void setMonthChangeListener(MonthEventProvider.MonthChangeListener listener) {
        mEventProvider = new MonthEventProvider(listener);
        setmRefreshEvents(true);
    }

    public void setOnEventClickListener(EventClickListener listener) {
        mEventClickListener = listener;
    }

    public void setEventLongPressListener(EventLongPressListener listener) {
        mEventLongPressListener = listener;
    }

    public void setEmptyViewLongPressListener(EmptyViewLongPressListener listener) {
        mEmptyViewLongPressListener = listener;
    }

    public void setScrollListener(ScrollListener listener) {
        mScrollListener = listener;
    }

    protected ScrollListener getScrollListener() {
        return mScrollListener;
    }

    protected EventClickListener getEventClickListener() {
        return mEventClickListener;
    }

    public void setClickListenInsideOfRec(ClickListenInsideOfRec listener) {
        mClickListenInsideOfRec = listener;
    }
}
