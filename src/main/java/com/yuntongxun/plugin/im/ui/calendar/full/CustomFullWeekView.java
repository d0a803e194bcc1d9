/*
 * Week-strip cell renderer that paints a blurred selection fill, a small stack of coloured bars at
 * the bottom-right of each scheme day, and an outlined cell with the day number and lunar text.
 * The WeekView base calls these overrides and supplies cell size, text baseline and paints.
 */
package com.yuntongxun.plugin.im.ui.calendar.full;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.yuntongxun.plugin.common.calendarview.Calendar;
import com.yuntongxun.plugin.common.calendarview.WeekView;

import java.util.List;

public class CustomFullWeekView extends WeekView {
    private Paint mRectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CustomFullWeekView(Context context) {
        super(context);
        mRectPaint.setStyle(Paint.Style.STROKE);
        mRectPaint.setStrokeWidth(dpToPx(context, 0.5f));
        mRectPaint.setColor(0x88efefef);

        mSchemeBasicPaint.setAntiAlias(true);
        mSchemeBasicPaint.setStyle(Paint.Style.FILL);
        mSchemeBasicPaint.setTextAlign(Paint.Align.CENTER);
        mSchemeBasicPaint.setColor(0xffed5353);
        mSchemeBasicPaint.setFakeBoldText(true);

        // Software rendering lets the BlurMaskFilter on the selected paint take effect, which
        // hardware-accelerated drawing does not support.
        setLayerType(View.LAYER_TYPE_SOFTWARE, mSchemeBasicPaint);

        // A SOLID blur of radius 50 keeps the fill opaque and adds a soft halo outside it.
        mSelectedPaint.setMaskFilter(new BlurMaskFilter(50, BlurMaskFilter.Blur.SOLID));
    }

    public static int dpToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }


    private Paint mSchemeBasicPaint = new Paint();

    @Override
    public void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
        mSchemeBasicPaint.setColor(calendar.getSchemeColor());
        List<Calendar.Scheme> rectSchemes = calendar.getSchemes();
        if (rectSchemes == null || rectSchemes.size() == 0) return;

        // Bars grow upward from 4dp above the cell bottom. Each is 4dp tall and sits 6dp above the
        // previous one, with its right edge 4dp inside the cell.
        int padding = dpToPx(getContext(), 2);
        int offY = mItemHeight - padding * 2;
        // Cell width is divided by ten in integer arithmetic and then treated as dp: a 150px cell
        // gives 15, which becomes 30px at density 2.
        int longWidth = dpToPx(getContext(), mItemWidth / 10);
        int rectHeight = dpToPx(getContext(), 4);
        for (Calendar.Scheme scheme: rectSchemes) {
            // Bar colour comes from the scheme's text colour, not its background colour.
            mSchemePaint.setColor(scheme.getTextColor());
            canvas.drawRect(x+mItemWidth-longWidth-padding * 2, offY - rectHeight, x + mItemWidth-padding * 2,offY, mSchemePaint);
            offY = offY - padding - rectHeight;
        }
    }

    @Override
    public void onDrawSelected(Canvas canvas, int x) {
        mSelectedPaint.setStyle(Paint.Style.FILL);
        canvas.drawRect(x, 0, x + mItemWidth, mItemHeight, mSelectedPaint);
    }

    @Override
    public void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        // Outlines the full cell, unlike the month view, which draws only the top line.
        canvas.drawRect(x, 0, x + mItemWidth, mItemHeight, mRectPaint);
        final int cx = x + mItemWidth / 2;
        // The day number sits a sixth of the cell height above the baseline and the lunar text a
        // tenth below it: for a 120px cell, 20px up and 12px down.
        final int cy = -mItemHeight / 6;
        boolean isInRange = isInRange(calendar);

        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + cy, mSelectTextPaint);
            canvas.drawText(calendar.getLunar(), cx, mTextBaseLine + mItemHeight / 10, mSelectedLunarTextPaint);
        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + cy,
                    calendar.isCurrentMonth() && isInRange ? mSchemeTextPaint : mOtherMonthTextPaint);
            canvas.drawText(calendar.getLunar(), cx, mTextBaseLine + mItemHeight / 10, mCurMonthLunarTextPaint);

        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + cy, calendar.isToday() ? mCurDayTextPaint :
                    calendar.isCurrentMonth() && isInRange ? mCurMonthTextPaint : mOtherMonthTextPaint);
            canvas.drawText(calendar.getLunar(), cx, mTextBaseLine + mItemHeight / 10,
                    calendar.isToday() && isInRange ? mCurDayLunarTextPaint :
                            calendar.isCurrentMonth() ? mCurMonthLunarTextPaint : mOtherMonthLunarTextPaint);
        }
    }



}
