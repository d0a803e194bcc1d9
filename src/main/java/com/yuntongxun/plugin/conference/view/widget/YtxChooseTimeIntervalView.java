/*
 * Draws a booking timeline from 07:00 to 23:00 split into 32 half-hour slots: a bordered bar with
 * hour labels underneath, grey fill for slots that are past or booked by others, and blue fill for
 * the current user's or the selected slots. updateOccupies and setSelectedTimeRange clear both
 * slot lists and refill them through addTimeInterval, which turns start and end times into slot
 * indices. onDraw then paints both lists with one shared Paint. onMeasure must run before drawing,
 * because it derives the slot width and bar height that onDraw and drawTimeIntervals use.
 */
package com.yuntongxun.plugin.conference.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.R;
import com.yuntongxun.plugin.conference.bean.ConfRoomsBean;
import com.yuntongxun.plugin.conference.bean.OccupiesBean;

import java.util.ArrayList;
import java.util.List;

import app.core.AppLog;
import com.yuntongxun.plugin.common.common.utils.DateUtils2;
import app.core.StringUtils;

import skin.support.content.res.SkinCompatResources;

/**
 * 会议预订时间轴组件，可查看已选择的时间段、已占用的时间段
 */
public class YtxChooseTimeIntervalView extends View {

    private Paint mPaint;
    private int mWidth;
    private int mHeight;
    private int mRectHeight;
    /**
     * Slot count. Each hour spans two slots, so 32 slots cover the 16 hours labelled 7 to 23.
     */
    private final int TIME_INTERVAL = 32;
    /**
     * Slot width in pixels, mWidth / 32 truncated. For example, a 1000 px view gives 31 px slots
     * and leaves 8 px, which drawTimeIntervals gives to the last slot.
     */
    private int mIntervalLength;
    private int mMaxLength;
    /**
     * Slot indices filled grey: time already past today and rooms booked by other accounts.
     */
    private final List<Integer> otherTimeIntervalList = new java.util.ArrayList<>();

    /**
     * Slot indices filled blue: bookings by the current user, or the explicit selection.
     */
    private final List<Integer> mTimeIntervalList = new ArrayList<>();

    private int mStartHour = 7;// 预约时间从几点开始


    public YtxChooseTimeIntervalView(Context context) {
        super(context);
        initPaint();
    }

    public YtxChooseTimeIntervalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public YtxChooseTimeIntervalView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaint();
    }

    /**
     * Fills one rectangle per slot index with the paint's current colour, so the caller must set
     * the colour first. Slot 31 is stretched to the view's right edge to cover the width lost to
     * integer division.
     */
    public final void drawTimeIntervals(Canvas canvas, List<Integer> otherTimeIntervalList) {
        for (int i : otherTimeIntervalList) {
            int left = mIntervalLength * i;
            int right = left + mIntervalLength;
            AppLog.log("left：" + left + " -> right:" + right);
            if (i == TIME_INTERVAL - 1) {
                canvas.drawRect(left, 0, mWidth, mRectHeight, mPaint);
            } else {
                canvas.drawRect(left, 0, right, mRectHeight, mPaint);
            }
        }

    }

    /**
     * Maps a time range onto the half-open slot range [start, end): each index is (hour -
     * mStartHour) * 2, plus one for any non-zero minute. For example, 09:30 to 11:00 gives 5 to 8,
     * which marks slots 5, 6 and 7. A start of 09:15 also maps to 5, pushing the start to the next
     * half hour, while an end of 11:15 maps to 9 and so includes 11:00 to 11:30. Duplicate indices
     * are not filtered.
     */
    public final void addTimeInterval(String startTime, String endTime, boolean isChoose) {
        int startHour = DateUtils2.parseIntSafe(DateUtils2.getHourOfDay(startTime));
        int startMinute = DateUtils2.parseIntSafe(DateUtils2.getMinuteOfDay(startTime));
        int endHour = DateUtils2.parseIntSafe(DateUtils2.getHourOfDay(endTime));
        int endMinute = DateUtils2.parseIntSafe(DateUtils2.getMinuteOfDay(endTime));
        int startIntervalIndex = (startHour - mStartHour) * 2;
        int endIntervalIndex = (endHour - mStartHour) * 2;
        if (startMinute > 0) {
            startIntervalIndex += 1;
        }
        if (endMinute > 0) {
            endIntervalIndex += 1;
        }
        // A range starting before hour 7 or ending with an hour above 23 is dropped whole rather
        // than clipped, so none of its slots are added.
        if (startHour < 7 || endHour > 23) {
            return;
        }
        for (int i = startIntervalIndex; i < endIntervalIndex; i++) {
            if (isChoose) {
                mTimeIntervalList.add(i);
            } else {
                otherTimeIntervalList.add(i);
            }
        }
    }

    /**
     * Creates the single Paint that onDraw reconfigures for every border, label and fill.
     */
    public final void initPaint() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStrokeWidth(2);
    }

    /**
     * Rebuilds both lists for currDate and requests a redraw. When currDate is today, 07:00 up to
     * now is greyed as past. At 14:45 the end is rounded up to 15:00, which is index 16, so slots
     * 0 to 15 are greyed. At 14:20 the end index is 15, greying through 14:30. Occupancies whose
     * start date equals currDate are then added: blue when the account matches AppMgr.getUserId(),
     * grey otherwise. A null occupancy list leaves only the past-time fill.
     */
    public final void updateOccupies(ConfRoomsBean confRooms, String currDate) {
        otherTimeIntervalList.clear();
        mTimeIntervalList.clear();
        String currDateTime = DateUtils2.getCurrentDateTime();
        String date = DateUtils2.getCurrentDate();
        if (TextUtils.equals(date, currDate)) {
            int hour = DateUtils2.parseIntSafe(DateUtils2.getHourOfDay(currDateTime));
            int minute = DateUtils2.parseIntSafe(DateUtils2.getMinuteOfDay(currDateTime));
            if (minute > 30) {
                currDateTime = StringUtils.concat(currDate, " ", String.valueOf(Math.min(hour + 1, 23)), ":00:00");
            }
            addTimeInterval(currDate + " 07:00:00", currDateTime, false);
        }
        List<OccupiesBean> occupiesBeanList = confRooms.getOccupies();
        if (occupiesBeanList != null) {
            for (int i = 0; i < occupiesBeanList.size(); i++) {
                OccupiesBean occupiesBean = occupiesBeanList.get(i);
                String dtstart = occupiesBean.getVStartTime();
                String dtend = occupiesBean.getVEndTime();
                String chooseDate = DateUtils2.formatDate(occupiesBean.getVStartTime());
                if (TextUtils.equals(chooseDate, currDate)) {
                    addTimeInterval(dtstart, dtend, TextUtils.equals(occupiesBean.getBookUserId(), AppMgr.getUserId()));
                }
            }
        }
        invalidate();
    }

    /**
     * Shows only the given range as selected and drops any occupancies. There is no invalidate
     * call here, so the change appears on the next redraw.
     */
    public final void setSelectedTimeRange(String dateTimeStart, String dateTimeEnd) {
        otherTimeIntervalList.clear();
        mTimeIntervalList.clear();
        addTimeInterval(dateTimeStart, dateTimeEnd, true);
    }


    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPaint.setColor(SkinCompatResources.getColor(getContext(), R.color.line_grey_grey1));
        mPaint.setStyle(Paint.Style.STROKE);// 画空心矩形 边框
        mPaint.setStrokeWidth(2);
        // The border is inset 1 px from the bar's top and bottom so the stroke is not clipped.
        canvas.drawRect(0, 1, mWidth, mRectHeight - 1, mPaint);
        mPaint.setStyle(Paint.Style.FILL);//画实心矩形
        mPaint.setColor(SkinCompatResources.getColor(getContext(), R.color.text_grey_grey4));

        float scaleDensity = getResources().getDisplayMetrics().scaledDensity;
        int textSize = (int) (10 * scaleDensity + 0.5f);
        mPaint.setTextSize(textSize);
        // The label baseline is 15 dp below the bar, inside the 20 dp strip that onMeasure
        // reserves.
        int y = mRectHeight + (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
        // i is the hour label and j its position. Label j sits at 2 * j slots, which is each hour
        // boundary. The first label is left-aligned at 0, the last is pulled 15 px left to stay
        // inside the view, and the rest are shifted left by half of about 11 sp to roughly centre
        // them.
        for (int i = 7, j = 0; j <= mMaxLength; i++, j++) {
            int sx = j == 0 ? mIntervalLength * 2 * j : (j == mMaxLength ? mIntervalLength * 2 * j - 15 : mIntervalLength * 2 * j - (int) (11 * scaleDensity + 0.5f) / 2);
            canvas.drawText(String.valueOf(i), sx, y, mPaint);
        }

        mPaint.setStrokeWidth(0);
        mPaint.setColor(SkinCompatResources.getColor(getContext(), R.color.fill_grey_grey4));
        // Grey is drawn before blue, so a slot present in both lists shows blue.
        drawTimeIntervals(canvas, otherTimeIntervalList);
        mPaint.setColor(SkinCompatResources.getColor(getContext(), R.color.fill_imblue_blue1));
        drawTimeIntervals(canvas, mTimeIntervalList);

    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The spec sizes are taken as they are, whatever the measure mode, so the view needs to be
        // given definite dimensions.
        mWidth = MeasureSpec.getSize(widthMeasureSpec);
        mHeight = MeasureSpec.getSize(heightMeasureSpec);
        // The bar height is the measured height minus the 20 dp kept for the labels.
        mRectHeight = mHeight - (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());
        mIntervalLength = mWidth / TIME_INTERVAL;
        mMaxLength = (TIME_INTERVAL / 2);
        setMeasuredDimension(mWidth, mHeight);
    }
}
