/*
 * One-row week strip of a CalendarView: seven day cells from the first day of the week. onDraw
 * fills the selection, draws the day's marks and then the number and lunar text of every cell;
 * subclasses override these hooks and read the cell size, baseline and paints from the fields.
 */
package com.yuntongxun.plugin.common.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.List;

public class WeekView extends BaseView {

    public WeekView(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < mItems.size() && i < 7; i++) {
            Calendar calendar = mItems.get(i);
            int x = i * mItemWidth;
            boolean isSelected = i == mCurrentItem;
            boolean hasScheme = calendar.hasScheme();
            if (isSelected) {
                onDrawSelected(canvas, x);
            }
            if (hasScheme) {
                mSchemePaint.setColor(calendar.getSchemeColor() != 0 ? calendar.getSchemeColor() : mAttributes.schemeThemeColor);
                onDrawScheme(canvas, calendar, x);
            }
            onDrawText(canvas, calendar, x, hasScheme, isSelected);
        }
    }

    /** Fills the selected cell. */
    public void onDrawSelected(Canvas canvas, int x) {
        float pad = dp(3);
        canvas.drawRoundRect(x + pad, pad, x + mItemWidth - pad, mItemHeight - pad, dp(4), dp(4), mSelectedPaint);
    }

    /** Draws the mark text at the top right and one dot per scheme entry at the bottom. */
    public void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
        if (calendar.getScheme() != null) {
            Paint paint = new Paint(mSchemePaint);
            paint.setTextSize(mCurMonthLunarTextPaint.getTextSize());
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(calendar.getScheme(), x + mItemWidth - dp(3), -paint.ascent() + dp(2), paint);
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
            canvas.drawCircle(startX + i * radius * 3, mItemHeight - radius * 3, radius, paint);
        }
    }

    /** Draws the day number and, below it, the lunar text. */
    public void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth / 2;
        float top = -mItemHeight / 6f;
        boolean inRange = isInRange(calendar);
        Paint text;
        Paint lunar;
        if (isSelected) {
            text = mSelectTextPaint;
            lunar = mSelectedLunarTextPaint;
        } else if (calendar.isToday()) {
            text = mCurDayTextPaint;
            lunar = mCurDayLunarTextPaint;
        } else if (inRange) {
            text = hasScheme ? mSchemeTextPaint : mCurMonthTextPaint;
            lunar = hasScheme ? mSchemeLunarTextPaint : mCurMonthLunarTextPaint;
        } else {
            text = mOtherMonthTextPaint;
            lunar = mOtherMonthLunarTextPaint;
        }
        canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + top, text);
        canvas.drawText(calendar.getLunar(), cx, mTextBaseLine + mItemHeight / 10f, lunar);
    }
}
