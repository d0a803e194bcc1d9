/*
 * Vertical container of a CalendarView and the content below it (calendar_content_view_id). It
 * expands the calendar to its month grid or shrinks it to the week strip of the selected day,
 * animating the height change of the calendar and the move of the content; default_status picks
 * the starting state (0 expanded, 1 shrunk).
 */
package com.yuntongxun.plugin.common.calendarview;

import android.animation.LayoutTransition;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.yuntongxun.plugin.common.R;

public class CalendarLayout extends LinearLayout {
    private static final int DEFAULT_DURATION = 240;
    private final int mContentViewId;
    private final boolean mStartShrunk;
    private CalendarView mCalendarView;

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CalendarLayout);
        mContentViewId = a.getResourceId(R.styleable.CalendarLayout_calendar_content_view_id, 0);
        mStartShrunk = a.getInt(R.styleable.CalendarLayout_default_status, 0) == 1;
        a.recycle();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mCalendarView = findCalendarView(this);
        if (mCalendarView != null && mStartShrunk) {
            mCalendarView.setMonthMode(false);
        }
    }

    private static CalendarView findCalendarView(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof CalendarView) {
                return (CalendarView) child;
            }
            if (child instanceof ViewGroup && !(child instanceof CalendarLayout)) {
                CalendarView found = findCalendarView((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void animateNextChange(long duration) {
        LayoutTransition transition = new LayoutTransition();
        transition.enableTransitionType(LayoutTransition.CHANGING);
        transition.setDuration(duration);
        setLayoutTransition(transition);
    }

    /** Shows the whole month grid. */
    public boolean expand() {
        return setMonthMode(true, DEFAULT_DURATION);
    }

    /** Collapses the calendar to the week of the selected day. */
    public boolean shrink() {
        return shrink(DEFAULT_DURATION);
    }

    /** Collapses the calendar to the week of the selected day, animating over `duration` ms. */
    public boolean shrink(int duration) {
        return setMonthMode(false, duration);
    }

    private boolean setMonthMode(boolean monthMode, int duration) {
        if (mCalendarView == null || mCalendarView.isMonthMode() == monthMode) {
            return false;
        }
        animateNextChange(duration);
        mCalendarView.setMonthMode(monthMode);
        return true;
    }

    /** Gives the content below the calendar `offset` more pixels of height. */
    public void adjustHeight(int offset) {
        View content = mContentViewId != 0 ? findViewById(mContentViewId) : null;
        if (content == null || content.getHeight() == 0) {
            return;
        }
        ViewGroup.LayoutParams params = content.getLayoutParams();
        params.height = content.getHeight() + offset;
        content.setLayoutParams(params);
    }
}
