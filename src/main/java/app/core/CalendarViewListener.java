/*
 * Schedule listener for the three-day calendar view. It paints each cell's schedules as stacked
 * rounded labels and records their rectangles. It handles taps either by opening a popup list of
 * schedules or by routing to a meeting or schedule screen by type. Popups are stored on the
 * fragment in moreEventPopWindow and popupWindow so that the dismiss listeners can reach and clear
 * them.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yuntongxun.plugin.im.R;
import com.yuntongxun.plugin.im.ui.calendar.bean.YtxCalenderRecycleViewBean;
import com.yuntongxun.plugin.im.ui.calendar.schedule.WeekThreedayView;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public final class CalendarViewListener implements WeekThreedayView.ScheduleListener {
    final CalendarThreeDayFragment fragment;

    public CalendarViewListener(CalendarThreeDayFragment calendarThreeDayFragment) {
        this.fragment = calendarThreeDayFragment;
    }

    @Override
    public final void drawEvent(WeekThreedayView.ScheduleCell cell, Canvas canvas, float left, float top, float width, Paint paint, Paint paint2, HashMap<RectF, Object> hashMap) {
        List<YtxCalenderRecycleViewBean> arrayList;
        // The cell's info is cast to a list of schedule beans; a null info means nothing is drawn.
        if (cell.info != null) {
            arrayList = (List) cell.info;
        } else {
            arrayList = null;
        }
        if (arrayList != null && arrayList.size() > 0) {
            for (YtxCalenderRecycleViewBean scheduleBean1 : arrayList) {
                // Each label is inset 3 dp from both sides of the cell and is 18 dp tall, starting
                // at the current top.
                RectF rectF = new RectF(((float) CommonUtils2.dpToPxDefault(3)) + left, top, (left + width) - ((float) CommonUtils2.dpToPxDefault(3)), top + ((float) CommonUtils2.dpToPx(18.0f)));
                paint.setColor(scheduleBean1.getShcemebgColor());
                paint2.setColor(scheduleBean1.getShcemeColor());
                // The corner radius is 2 dp scaled by display density and rounded to the nearest
                // pixel, e.g. density 3 gives (int)(6 + 0.5) = 6.
                canvas.drawRoundRect(rectF, (float) ((int) ((this.fragment.getContext().getResources().getDisplayMetrics().density * 2.0f) + 0.5f)), (float) ((int) ((this.fragment.getContext().getResources().getDisplayMetrics().density * 2.0f) + 0.5f)), paint);
                if (scheduleBean1.getScheduleName() != null) {
                    // The name is ellipsized to the full cell width, then drawn 2 dp right of the
                    // cell centre and 13 dp below the label top.
                    canvas.drawText(TextUtils.ellipsize(scheduleBean1.getScheduleName(), new TextPaint(paint2), width, TextUtils.TruncateAt.END).toString(), left + (width / 2.0f) + ((float) CommonUtils2.dpToPxWithContext(2, this.fragment.getContext())), top + ((float) CommonUtils2.dpToPxWithContext(13, this.fragment.getContext())), paint2);
                }
                // Records the drawn rectangle against its bean in the caller's map.
                hashMap.put(rectF, scheduleBean1);
                // The next label starts 15 dp plus 5 dp lower, so the 18 dp labels sit 20 dp apart
                // with a 2 dp gap between them.
                top = top + CommonUtils2.dpToPx(15.0f) + ((float) CommonUtils2.dpToPxWithContext(5, this.fragment.getContext()));
            }
        }
    }

    @Override
    public final void showDayEvents(ScheduleEvent scheduleEvent) {
        // An event flagged as having more events opens a list of all schedules in its time span
        // instead of a single schedule.
        if (scheduleEvent.isMoreEvent()) {
            View inflate = View.inflate(this.fragment.requireActivity(), R.layout.popwindow_calendar_single_day, null);
            RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.recyclerView);
            // Full width, where -1 is MATCH_PARENT, and a height of 250dp.
            this.fragment.moreEventPopWindow = new PopupWindow(inflate, -1, DensityUtil.dip2px(this.fragment.requireActivity(), 250.0f));
            Calendar startTime = scheduleEvent.getStartTime();
            Calendar endTime = scheduleEvent.getEndTime();
            // Without both start and end times the popup is created but never shown.
            if (startTime != null && endTime != null) {
                final long startMillis = startTime.getTimeInMillis();
                final long endMillis = endTime.getTimeInMillis();
                final CalendarThreeDayFragment calendarFragment = this.fragment;
                final PopupWindow popupWindow = calendarFragment.moreEventPopWindow;
                WindowUtils2.initRecyclerView(recyclerView, calendarFragment.requireActivity());
                // Schedules between the event's start and end millis feed the popup's adapter.
                CalendarScheduleAdapter calendarScheduleAdapter = new CalendarScheduleAdapter(calendarFragment.requireActivity(), CalendarScheduleHelper.getSchedulesBetween(startMillis, endMillis));
                recyclerView.setLayoutManager(new LinearLayoutManager(calendarFragment.requireActivity()));
                recyclerView.setAdapter(calendarScheduleAdapter);
                calendarScheduleAdapter.setScheduleEventClickListener(new PopupDismissListener3(this.fragment, popupWindow));
                this.fragment.moreEventPopWindow.setBackgroundDrawable(new BitmapDrawable());
                this.fragment.moreEventPopWindow.setOutsideTouchable(true);
                this.fragment.moreEventPopWindow.setFocusable(true);
                // Gravity 17 is Gravity.CENTER, so the popup is centred in the week view's window.
                this.fragment.moreEventPopWindow.showAtLocation(this.fragment.mWeekView, 17, 0, 0);
                this.fragment.moreEventPopWindow.setOnDismissListener(new MoreEventPopupDismissListener(this));
                return;
            }
            return;
        }
        // Type 2 opens a meeting by event id, 1 opens a schedule by numeric schedule id, and 0
        // opens a schedule by string id; any other type does nothing.
        int scheduleType = scheduleEvent.getScheduleType();
        if (scheduleType != 0) {
            if (scheduleType != 1) {
                if (scheduleType == 2) {
                    ScheduleNavigator.open(2, String.valueOf(String.valueOf(scheduleEvent.getId())));
                    return;
                }
                return;
            }
            // Integer.parseInt throws NumberFormatException if the schedule id is not a plain int.
            ScheduleNavigator.openRoomBooking(Integer.parseInt(String.valueOf(scheduleEvent.getScheduleId())));
            return;
        }
        ScheduleNavigator.openSchedule(String.valueOf(scheduleEvent.getScheduleId()));
    }

    @Override
    public final void showItemPopup(Object obj, RectF rectF) {
        // obj must be a YtxCalenderRecycleViewBean, as stored in drawEvent's map; a non-null
        // getObject holds a list of further beans, which are shown in a popup.
        YtxCalenderRecycleViewBean scheduleBean1 = (YtxCalenderRecycleViewBean) obj;
        if (scheduleBean1.getObject() != null) {
            List<YtxCalenderRecycleViewBean> list = (List) scheduleBean1.getObject();
            View inflate = View.inflate(this.fragment.requireActivity(), R.layout.popwindow_calendar_single_day, null);
            RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.recyclerView);
            this.fragment.popupWindow = new PopupWindow(inflate, -1, DensityUtil.dip2px(this.fragment.requireActivity(), 250.0f));
            CalendarThreeDayFragment.showMoreEvents(this.fragment, recyclerView, list, this.fragment.popupWindow);
            this.fragment.popupWindow.setBackgroundDrawable(new BitmapDrawable());
            this.fragment.popupWindow.setOutsideTouchable(true);
            this.fragment.popupWindow.setFocusable(true);
            // Gravity 0 places the popup at the top-left of the week view's window, 96 dp plus the
            // tapped label's top further down.
            this.fragment.popupWindow.showAtLocation(this.fragment.mWeekView, 0, 0, (int) (CommonUtils2.dpToPxDefault(96) + rectF.top));
            this.fragment.popupWindow.setOnDismissListener(new PopupDismissListener(this));
            return;
        }
        // Same routing as showDayEvents, but it uses the meeting id and the bean id instead of
        // schedule ids.
        int scheduleType = scheduleBean1.getScheduleType();
        if (scheduleType != 0) {
            if (scheduleType != 1) {
                if (scheduleType == 2) {
                    ScheduleNavigator.open(2, String.valueOf(String.valueOf(scheduleBean1.getMeetingId())));
                    return;
                }
                return;
            }
            ScheduleNavigator.openRoomBooking(Integer.parseInt(String.valueOf(scheduleBean1.getId())));
            return;
        }
        ScheduleNavigator.openSchedule(String.valueOf(scheduleBean1.getId()));
    }
}
