/*
 * Month grid of a CalendarView: rows of seven day cells (leading and trailing days of the
 * neighbour months included). onDraw hands every cell to onDrawDay, which fills the selection,
 * draws the day's marks and then the number and lunar text; subclasses override these hooks to
 * restyle the cells and read the cell size, baseline and paints from the fields.
 */
package com.yuntongxun.plugin.common.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.List;

public class MonthView extends BaseView {
    private final ItemInfo mItemInfo = new ItemInfo();

    public MonthView(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mItemInfo.setDefaultColor(mAttributes != null ? mAttributes.schemeThemeColor : 0);
        for (int i = 0; i < mItems.size(); i++) {
            mItemInfo.isUsed = true;
            onDrawDay(canvas, mItems.get(i), i / 7, i % 7, i, mItemInfo);
        }
    }

    /** Draws the cell at column x, row y; pos is the cell's index in the page. */
    public void onDrawDay(Canvas canvas, Calendar calendar, int y, int x, int pos, ItemInfo itemInfo) {
        int cx = x * mItemWidth + itemInfo.getOffsetX();
        int cy = y * mItemHeight;
        boolean isSelected = pos == mCurrentItem;
        boolean hasScheme = calendar.hasScheme();
        boolean drawScheme = true;
        if (isSelected) {
            drawScheme = onDrawSelected(canvas, cx, cy);
        }
        if (hasScheme && drawScheme) {
            mSchemePaint.setColor(calendar.getSchemeColor() != 0 ? calendar.getSchemeColor() : itemInfo.getDefaultColor());
            onDrawScheme(canvas, calendar, cx, cy);
        }
        onDrawText(canvas, calendar, cx, cy, hasScheme, isSelected);
    }

    /** Fills the selected cell; returns whether the marks should still be drawn over it. */
    public boolean onDrawSelected(Canvas canvas, int x, int y) {
        float pad = dp(3);
        canvas.drawRoundRect(x + pad, y + pad, x + mItemWidth - pad, y + mItemHeight - pad, dp(4), dp(4), mSelectedPaint);
        return true;
    }

    /** Draws the mark text at the top right and one dot per scheme entry at the bottom. */
    public void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        if (calendar.getScheme() != null) {
            Paint paint = new Paint(mSchemePaint);
            paint.setTextSize(mCurMonthLunarTextPaint.getTextSize());
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(calendar.getScheme(), x + mItemWidth - dp(3), y - paint.ascent() + dp(2), paint);
        }
        List<Calendar.Scheme> schemes = calendar.getSchemes();
        int count = schemes == null ? 0 : Math.min(schemes.size(), 3);
        float radius = dp(2);
        float startX = x + mItemWidth / 2f - (count - 1) * radius * 1.5f;
        for (int i = 0; i < count; i++) {
            Calendar.Scheme scheme = schemes.get(i);
            Paint paint = mSchemePaint;
            if (scheme.getTextColor() != 0) {
                paint = new Paint(mSchemePaint);
                paint.setColor(scheme.getTextColor());
            }
            canvas.drawCircle(startX + i * radius * 3, y + mItemHeight - radius * 3, radius, paint);
        }
    }

    /** Draws the day number and, below it, the lunar text. */
    public void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth / 2;
        float top = y - mItemHeight / 6f;
        boolean inRange = isInRange(calendar);
        Paint text;
        Paint lunar;
        if (isSelected) {
            text = mSelectTextPaint;
            lunar = mSelectedLunarTextPaint;
        } else if (calendar.isToday()) {
            text = mCurDayTextPaint;
            lunar = mCurDayLunarTextPaint;
        } else if (calendar.isCurrentMonth() && inRange) {
            text = hasScheme ? mSchemeTextPaint : mCurMonthTextPaint;
            lunar = hasScheme ? mSchemeLunarTextPaint : mCurMonthLunarTextPaint;
        } else {
            text = mOtherMonthTextPaint;
            lunar = mOtherMonthLunarTextPaint;
        }
        canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + top, text);
        canvas.drawText(calendar.getLunar(), cx, mTextBaseLine + y + mItemHeight / 10f, lunar);
    }
}
