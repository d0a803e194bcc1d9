/*
 * Month-grid cell renderer. onDrawDay positions each cell and then calls the selection fill, the
 * schedule bars and the text drawing, in that order, so later steps paint over earlier ones.
 * Paints are configured once in the constructor and recoloured per cell; the decoded bitmap is
 * released in onDestroy.
 */
package com.yuntongxun.plugin.im.ui.calendar.full;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import com.yuntongxun.plugin.common.calendarview.Calendar;
import com.yuntongxun.plugin.common.calendarview.MonthView;
import com.yuntongxun.plugin.common.calendarview.ItemInfo;

import java.util.List;

import app.core.CalendarDayUtils;
import app.core.CommonUtils2;

public class CustomFullMonthView extends MonthView {
    private Bitmap mBitmap;

    private Paint mRectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    protected Paint mSanRoudPaint = new Paint();

    private Paint mTextPaint = new Paint();

    public CustomFullMonthView(Context context) {
        super(context);
        mSanRoudPaint.setStrokeWidth(4);
        mSanRoudPaint.setColor(Color.WHITE);
        mSanRoudPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mSanRoudPaint.setAntiAlias(true);
        mTextPaint.setTextSize(dpToPx(context,8));
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setFakeBoldText(true);
        // Decoded once per view; onDestroy recycles it, so it must not be drawn after that.
        mBitmap = BitmapFactory.decodeResource(getResources(),com.yuntongxun.plugin.im.R.drawable.icon_calendar_err);

        mRectPaint.setStyle(Paint.Style.STROKE);
        mRectPaint.setStrokeWidth(dpToPx(context, 0.5f));
        mRectPaint.setColor(0x88efefef);

        mSchemeBasicPaint.setAntiAlias(true);
        mSchemeBasicPaint.setStyle(Paint.Style.FILL);
        mSchemeBasicPaint.setTextAlign(Paint.Align.CENTER);
        mSchemeBasicPaint.setFakeBoldText(true);

        setLayerType(View.LAYER_TYPE_SOFTWARE, mSchemeBasicPaint);
    }

    private int getScreenHeight() {
        WindowManager wm = (WindowManager)getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating: 0.5dp at density 3 gives
     * 1.5+0.5=2px, and at density 2 gives 1.5, truncated to 1px.
     */
    public static int dpToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    @Override
    public void onDestroy() {
        mBitmap.recycle();
    }

    @Override
    public void onDrawDay(Canvas canvas, Calendar calendar, int y, int x, int pos, ItemInfo itemInfo) {
        // Cell origin is column times cell width plus the per-item horizontal offset from
        // ItemInfo; rows use cell height with no offset.
        final int cx = x * mItemWidth;//初始间距
        int drawX = cx + itemInfo.getOffsetX();
        final int cy = y * mItemHeight;
        boolean isSelected = pos == mCurrentItem;
        boolean hasScheme = calendar.hasScheme();
        // Selection fill is drawn first so scheme bars and text land on top of it.
        if (isSelected) {
            onDrawSelected(canvas, drawX, cy);
        }
        if (hasScheme) {
            //背景颜色

            int bg = calendar.getSchemeColor() != 0 ? calendar.getSchemeColor() : itemInfo.getDefaultColor();
            mSchemePaint.setColor(bg);
            onDrawScheme(canvas, calendar, drawX, cy);

            if (isSelected) {
                itemInfo.isUsed = false;
            }

        }
        onDrawText(canvas, calendar, drawX, cy, hasScheme, isSelected);

    }


    @Override
    public void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        //日程显示参数配置
        mSchemeBasicPaint.setColor(calendar.getSchemeColor());
        List<Calendar.Scheme> rectSchemes = calendar.getSchemes();
        if (rectSchemes == null || rectSchemes.size() == 0) return;
        // mTY works out to y - h/3 + baseline + h/6, the same baseline onDrawText uses for lunar
        // text, so the first bar starts just below the lunar line.
        int startY = y - mItemHeight / 3 ;
            int mTY = (int) (startY + mTextBaseLine + mItemHeight / 6);
            int padding = dpToPx(getContext(), 2);
            // Each bar takes a 20dp slot: its top is 4dp below mTY, its bottom 20dp below, so it
            // is 16dp tall with a 4dp gap, and its text baseline is 15dp down. At density 2 with
            // mTY 100, the first bar spans 108 to 140px and the next spans 148 to 180px.
            final int dayColor = mSchemePaint.getColor();
            for (Calendar.Scheme scheme: rectSchemes) {
                //日程条显示
                //日程有自定义颜色时才覆盖画笔颜色
                if (scheme.getBgColor() != 0) {
                    mSchemePaint.setColor(scheme.getBgColor());
                } else {
                    mSchemePaint.setColor(dayColor);
                }
                mSchemePaint.setAntiAlias(true);
                mSchemePaint.setStyle(Paint.Style.FILL);
                canvas.drawRoundRect(x+CommonUtils2.dpToPxDefault(2), mTY+padding*2, x + mItemWidth- CommonUtils2.dpToPxDefault(2),
                        mTY+ dpToPx(getContext(), 20), dpToPx(getContext(), 2), dpToPx(getContext(), 2),
                        mSchemePaint);
                //显示文字 描述
                mSchemePaint.setTextSize(CommonUtils2.dpToPxDefault(11));
                if (scheme.getTextColor() != 0) {
                    mSchemePaint.setColor(scheme.getTextColor());
                } else {
                    mSchemePaint.setColor(Color.WHITE);
                }
                if(scheme.getText() != null) {
                    // Text is cut with an ellipsis to the cell width minus 2dp, measured at the
                    // text size just set.
                    String schemeText = TextUtils.ellipsize(scheme.getText(), new TextPaint(mSchemePaint), mItemWidth - CommonUtils2.dpToPxDefault(2), TextUtils.TruncateAt.END).toString();
                    canvas.drawText(schemeText,dpToPx(getContext(), 2)+x,mTY+dpToPx(getContext(), 15),mSchemePaint);
                }
                mTY += dpToPx(getContext(), 20);

            }

    }

    @Override
    public boolean onDrawSelected(Canvas canvas, int x, int y) {
        // Selection colours are reapplied on every call; the selected lunar paint set here is then
        // used by onDrawText.
        mSelectedPaint.setColor(getResources().getColor(com.yuntongxun.plugin.common.R.color.c_cc3377ff));
        mSelectedLunarTextPaint.setColor(getResources().getColor(com.yuntongxun.plugin.common.R.color.c_e1e1e1));
        canvas.drawRect(x,y,x+mItemWidth,y+mItemHeight,mSelectedPaint);
        return false;
    }

    private Paint mSchemeBasicPaint = new Paint();


    @Override
    public void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        // Each cell draws only its top edge, so rows are separated by horizontal lines.
        canvas.drawLine(x, y, x + mItemWidth, y, mRectPaint);
        final int cx = x + mItemWidth / 2;
        // The text block is lifted a third of the cell height; the lunar line sits a sixth of the
        // height below the day number.
        final int cy = (y - mItemHeight / 3);
        boolean isInRange = isInRange(calendar);
        //判断休息日、班日
        if (CalendarDayUtils.isHoliday(calendar.getYear(), calendar.getMonth(), calendar.getDay())) {
            mTextPaint.setColor(getResources().getColor(com.yuntongxun.plugin.common.R.color.calendar_FF44CC00));
            canvas.drawText("休",x+mItemWidth-CommonUtils2.dpToPxDefault(15), CommonUtils2.dpToPxDefault(13)+y, mTextPaint);
        } else if (CalendarDayUtils.isWorkday(calendar.getYear(), calendar.getMonth(), calendar.getDay())) {
            mTextPaint.setColor(getResources().getColor(com.yuntongxun.plugin.common.R.color.calendar_FFFFA900));
            canvas.drawText("班",x+mItemWidth-CommonUtils2.dpToPxDefault(15), CommonUtils2.dpToPxDefault(13)+y, mTextPaint);
        }
        if (isSelected) {

            mSelectTextPaint.setColor(getResources().getColor(com.yuntongxun.plugin.im.R.color.white));
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + cy, mSelectTextPaint);
            canvas.drawText(calendar.getLunar(), cx, mTextBaseLine + cy + mItemHeight / 6, mSelectedLunarTextPaint);
        } else if (hasScheme) {

            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + cy,
                    calendar.isCurrentMonth() && isInRange ? mSchemeTextPaint : mOtherMonthTextPaint);

            canvas.drawText(calendar.getLunar(), cx, mTextBaseLine + cy + mItemHeight / 6, mCurMonthLunarTextPaint);

        } else {

            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + cy, calendar.isToday() ? mCurDayTextPaint :
                    calendar.isCurrentMonth() && isInRange ? mCurMonthTextPaint : mOtherMonthTextPaint);

            // Lunar text for ordinary days is drawn with mOtherMonthLunarTextPaint in all cases.
            canvas.drawText(calendar.getLunar(), cx, mTextBaseLine + cy + mItemHeight / 6,
                    calendar.isToday() && isInRange? mOtherMonthLunarTextPaint :
                            calendar.isCurrentMonth() ? mOtherMonthLunarTextPaint : mOtherMonthLunarTextPaint);
        }
        //今天颜色
        if (calendar.isToday()) {
            // Drawn last: the circle covers the number drawn above, then the number is redrawn
            // white on it; the circle centre is 6dp above the text baseline.
            mSelectTextPaint.setColor(getResources().getColor(com.yuntongxun.plugin.im.R.color.white));
            canvas.drawCircle(cx, mTextBaseLine + cy - CommonUtils2.dpToPxDefault(6),
                    CommonUtils2.dpToPx(14), mCalendarPaint);
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + cy, mSelectTextPaint);

        }
    }

}
