/*
 * Common part of the month and week grids: the paints the renderers draw with (coloured from the
 * CalendarAttributes), the day cells of the shown page, cell size and text baseline, and the tap
 * and long-press handling that reports a cell to the owning CalendarView.
 */
package com.yuntongxun.plugin.common.calendarview;

import android.content.Context;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.core.CalendarUtils;

abstract class BaseView extends View {
    protected Paint mCurMonthTextPaint = new Paint();
    protected Paint mOtherMonthTextPaint = new Paint();
    protected Paint mCurMonthLunarTextPaint = new Paint();
    protected Paint mOtherMonthLunarTextPaint = new Paint();
    protected Paint mSchemeTextPaint = new Paint();
    protected Paint mSchemeLunarTextPaint = new Paint();
    protected Paint mSchemePaint = new Paint();
    protected Paint mSelectedPaint = new Paint();
    protected Paint mSelectTextPaint = new Paint();
    protected Paint mSelectedLunarTextPaint = new Paint();
    protected Paint mCurDayTextPaint = new Paint();
    protected Paint mCurDayLunarTextPaint = new Paint();
    /** Fill of the circle drawn behind today's number. */
    protected Paint mCalendarPaint = new Paint();

    protected int mItemWidth;
    protected int mItemHeight;
    protected float mTextBaseLine;
    /** Index in mItems of the selected day, -1 when the selected day is not on this page. */
    protected int mCurrentItem = -1;

    CalendarAttributes mAttributes;
    CalendarView mHost;
    List<Calendar> mItems = new ArrayList<>();
    private final GestureDetector mGestures;

    BaseView(Context context) {
        super(context);
        for (Paint p : new Paint[]{mCurMonthTextPaint, mOtherMonthTextPaint, mCurMonthLunarTextPaint,
                mOtherMonthLunarTextPaint, mSchemeTextPaint, mSchemeLunarTextPaint, mSelectTextPaint,
                mSelectedLunarTextPaint, mCurDayTextPaint, mCurDayLunarTextPaint}) {
            p.setAntiAlias(true);
            p.setTextAlign(Paint.Align.CENTER);
        }
        mSchemeTextPaint.setFakeBoldText(true);
        mSelectTextPaint.setFakeBoldText(true);
        mCurDayTextPaint.setFakeBoldText(true);
        mSchemePaint.setAntiAlias(true);
        mSchemePaint.setStyle(Paint.Style.FILL);
        mSelectedPaint.setAntiAlias(true);
        mSelectedPaint.setStyle(Paint.Style.FILL);
        mCalendarPaint.setAntiAlias(true);
        mCalendarPaint.setStyle(Paint.Style.FILL);
        mGestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                int index = indexAt(e.getX(), e.getY());
                if (index >= 0 && mHost != null) {
                    int row = index / 7;
                    mHost.onCellClicked(mItems.get(index), (row + 1) * mItemHeight, mItemHeight);
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                int index = indexAt(e.getX(), e.getY());
                if (index >= 0 && mHost != null) {
                    mHost.onCellLongClicked(mItems.get(index));
                }
            }
        });
    }

    /** Takes the attributes' colours and sizes into the paints. */
    void updateStyle() {
        CalendarAttributes a = mAttributes;
        float dayText = a.dayTextSize > 0 ? a.dayTextSize : sp(16);
        float lunarText = a.lunarTextSize > 0 ? a.lunarTextSize : sp(10);
        mCurMonthTextPaint.setColor(a.curMonthTextColor);
        mOtherMonthTextPaint.setColor(a.otherMonthTextColor);
        mCurMonthLunarTextPaint.setColor(a.curMonthLunarTextColor);
        mOtherMonthLunarTextPaint.setColor(a.otherMonthLunarTextColor);
        mSchemeTextPaint.setColor(a.schemeTextColor);
        mSchemeLunarTextPaint.setColor(a.schemeLunarTextColor);
        mSchemePaint.setColor(a.schemeThemeColor);
        mSelectedPaint.setColor(a.selectedThemeColor);
        mSelectTextPaint.setColor(a.selectedTextColor);
        mSelectedLunarTextPaint.setColor(a.selectedLunarTextColor);
        mCurDayTextPaint.setColor(a.currentDayTextColor);
        mCurDayLunarTextPaint.setColor(a.currentDayLunarTextColor);
        mCalendarPaint.setColor(a.currentDayTextColor);
        for (Paint p : new Paint[]{mCurMonthTextPaint, mOtherMonthTextPaint, mSchemeTextPaint,
                mSelectTextPaint, mCurDayTextPaint}) {
            p.setTextSize(dayText);
        }
        for (Paint p : new Paint[]{mCurMonthLunarTextPaint, mOtherMonthLunarTextPaint,
                mSchemeLunarTextPaint, mSelectedLunarTextPaint, mCurDayLunarTextPaint}) {
            p.setTextSize(lunarText);
        }
    }

    /** Replaces the cells, merges the marks of the attributes into them and finds the selection. */
    void setItems(List<Calendar> items) {
        mItems = items;
        mCurrentItem = -1;
        for (int i = 0; i < items.size(); i++) {
            Calendar day = items.get(i);
            day.clearScheme();
            day.mergeScheme(mAttributes.schemes.get(day.toString()));
            if (day.equals(mAttributes.selectedDate)) {
                mCurrentItem = i;
            }
        }
        updateStyle();
        requestLayout();
        invalidate();
    }

    int rows() {
        return Math.max(1, (mItems.size() + 6) / 7);
    }

    /** Cell height: the attribute's, else the exact height shared out over the rows, else 56dp. */
    int itemHeightFor(int heightMeasureSpec) {
        if (mAttributes.itemHeight > 0) {
            return mAttributes.itemHeight;
        }
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY && MeasureSpec.getSize(heightMeasureSpec) > 0) {
            return MeasureSpec.getSize(heightMeasureSpec) / rows();
        }
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56, getResources().getDisplayMetrics());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        mItemHeight = itemHeightFor(heightMeasureSpec);
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), mItemHeight * rows());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mItemWidth = w / 7;
        Paint.FontMetrics metrics = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - metrics.descent + (metrics.bottom - metrics.top) / 2;
    }

    int indexAt(float x, float y) {
        if (mItemWidth <= 0 || mItemHeight <= 0 || x < 0 || y < 0) {
            return -1;
        }
        int col = Math.min(6, (int) (x / mItemWidth));
        int row = (int) (y / mItemHeight);
        int index = row * 7 + col;
        return index < mItems.size() ? index : -1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mGestures.onTouchEvent(event) || super.onTouchEvent(event);
    }

    /** Whether the day lies inside the view's selectable range. */
    protected boolean isInRange(Calendar calendar) {
        return mAttributes == null || CalendarUtils.isInRange(calendar, mAttributes);
    }

    /** Called when the grid is dropped; renderers free what they hold here. */
    public void onDestroy() {
    }

    float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
