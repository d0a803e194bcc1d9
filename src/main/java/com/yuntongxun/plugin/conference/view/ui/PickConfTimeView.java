/*
 * One half-hour slot row of the meeting-room booking dialog. Slot index i covers 07:00 + 30 min *
 * i to 30 min later on the chosen day (32 slots reach 23:00, as the booking timeline shows). A
 * slot that overlaps a booking of the room shows as booked and a tap shows who booked it
 * (OccupiedInfoClickListener); a slot already over shows as unavailable; any other slot toggles
 * its selection on a tap (PickTimeClickListener). The dialog's confirm button collects the
 * selected slots through getIsCheck, getvStartTime and getvEndTime ("yyyy-MM-dd HH:mm:ss").
 */
package com.yuntongxun.plugin.conference.view.ui;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yuntongxun.plugin.common.common.utils.CommonUtils;
import com.yuntongxun.plugin.conference.bean.ConfRoomsBean;
import com.yuntongxun.plugin.conference.bean.OccupiesBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.core.PickTimeClickListener;

public class PickConfTimeView extends LinearLayout {
    private static final int FIRST_HOUR = 7;
    private static final int SLOT_MINUTES = 30;
    private static final String PATTERN = "yyyy-MM-dd HH:mm:ss";

    private final String vStartTime;
    private final String vEndTime;
    private final OccupiesBean occupiesBean;
    private final boolean past;
    private final TextView stateView;
    private boolean isCheck;

    public PickConfTimeView(Context context, int index, ConfRoomsBean room, LinearLayout group, String date) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics());
        setPadding(pad, pad / 2, pad, pad / 2);

        Calendar start = Calendar.getInstance();
        try {
            start.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(date));
        } catch (ParseException | NullPointerException e) {
            start.set(Calendar.HOUR_OF_DAY, 0);
            start.set(Calendar.MINUTE, 0);
        }
        start.set(Calendar.HOUR_OF_DAY, FIRST_HOUR);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);
        start.add(Calendar.MINUTE, index * SLOT_MINUTES);
        Date slotStart = start.getTime();
        start.add(Calendar.MINUTE, SLOT_MINUTES);
        Date slotEnd = start.getTime();
        SimpleDateFormat format = new SimpleDateFormat(PATTERN, Locale.getDefault());
        vStartTime = format.format(slotStart);
        vEndTime = format.format(slotEnd);
        past = slotEnd.getTime() <= System.currentTimeMillis();
        occupiesBean = findBooking(room, slotStart, slotEnd);

        SimpleDateFormat hm = new SimpleDateFormat("HH:mm", Locale.getDefault());
        TextView timeView = new TextView(context);
        timeView.setText(hm.format(slotStart) + "-" + hm.format(slotEnd));
        timeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        addView(timeView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        stateView = new TextView(context);
        stateView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        addView(stateView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        if (occupiesBean != null) {
            setOnClickListener(new OccupiedInfoClickListener(this));
        } else if (!past) {
            setOnClickListener(new PickTimeClickListener(this));
        }
        refreshState();
    }

    /** The first booking of the room overlapping [start, end), or null. */
    private static OccupiesBean findBooking(ConfRoomsBean room, Date start, Date end) {
        List<OccupiesBean> occupies = room == null ? null : room.getOccupies();
        if (occupies == null) {
            return null;
        }
        for (OccupiesBean bean : occupies) {
            Date from = parse(bean.getVStartTime());
            Date to = parse(bean.getVEndTime());
            if (from != null && to != null && from.before(end) && to.after(start)) {
                return bean;
            }
        }
        return null;
    }

    /** Booking times come as "yyyy-MM-dd HH:mm:ss" or in the zone format of the booking API. */
    private static Date parse(String time) {
        if (TextUtils.isEmpty(time)) {
            return null;
        }
        try {
            return new SimpleDateFormat(PATTERN, Locale.getDefault()).parse(time);
        } catch (ParseException e) {
            try {
                return ((SimpleDateFormat) CommonUtils.zoneFormat.clone()).parse(time);
            } catch (ParseException e2) {
                return null;
            }
        }
    }

    private void refreshState() {
        if (occupiesBean != null) {
            stateView.setText(TextUtils.isEmpty(occupiesBean.getBookUserName()) ? "已预订" : occupiesBean.getBookUserName());
            stateView.setTextColor(Color.GRAY);
        } else if (past) {
            stateView.setText("不可预订");
            stateView.setTextColor(Color.LTGRAY);
        } else {
            stateView.setText(isCheck ? "已选" : "");
            stateView.setTextColor(0xff2d36d4);
        }
        setBackgroundColor(isCheck ? 0x1a2d36d4 : Color.TRANSPARENT);
    }

    public static Context getViewContext(PickConfTimeView view) {
        return view.getContext();
    }

    public static OccupiesBean getOccupiesBean(PickConfTimeView view) {
        return view.occupiesBean;
    }

    /** Tap on a free slot: selects it, or clears the selection when it was selected. */
    public static void showTimePicker(PickConfTimeView view) {
        if (view.occupiesBean != null || view.past) {
            return;
        }
        view.isCheck = !view.isCheck;
        view.refreshState();
    }

    public boolean getIsCheck() {
        return isCheck;
    }

    public String getvStartTime() {
        return vStartTime;
    }

    public String getvEndTime() {
        return vEndTime;
    }
}
