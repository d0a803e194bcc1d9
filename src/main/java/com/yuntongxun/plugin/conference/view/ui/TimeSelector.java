/*
 * Bottom dialog for picking a meeting time between a start and an end time ("yyyy-MM-dd HH:mm").
 * Five PickerViews show year, month, day, hour and minute; each wheel's listener writes its value
 * into the selected calendar and calls the matching onXxxChanged, which refills the wheels below
 * it with only the values that keep the time inside the range. The confirm button hands the
 * chosen time to the result handler as "yyyy-MM-dd HH:mm"; with a restart listener set, the cancel
 * button means "start now" and calls it instead. MODE.YMD hides the hour and minute wheels.
 */
package com.yuntongxun.plugin.conference.view.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.conference.view.widget.pickerView.PickerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.core.DateUtil;
import app.core.TimeSelectorDismissListener;
import app.core.TimeSelectorRunnable;

public class TimeSelector {

    /** Which wheels are shown: date only, or date and time of day. */
    public enum MODE {
        YMD,
        YMDHM
    }

    /** Receives the picked time, formatted "yyyy-MM-dd HH:mm". */
    public interface OnTimeSelectedListener {
        void onTimeSelected(String time);
    }

    /** Receives the "start now" choice of the cancel button. */
    public interface OnNowSelectedListener {
        void onNowSelected();
    }

    private static final String FORMAT = "yyyy-MM-dd HH:mm";

    private final Context context;
    private final OnTimeSelectedListener resultHandler;
    private OnNowSelectedListener restartListener;
    private final Dialog selectorDialog;
    private final Calendar selectedCalendar = Calendar.getInstance();
    private final Calendar startCalendar = Calendar.getInstance();
    private final Calendar endCalendar = Calendar.getInstance();
    private MODE mode = MODE.YMDHM;

    private PickerView yearPv;
    private PickerView monthPv;
    private PickerView dayPv;
    private PickerView hourPv;
    private PickerView minutePv;
    private TextView cancelTv;
    private TextView selectTv;

    public TimeSelector(Context context, OnTimeSelectedListener resultHandler, String startDate, String endDate) {
        this.context = context;
        this.resultHandler = resultHandler;
        startCalendar.setTime(DateUtil.parse(startDate, FORMAT));
        endCalendar.setTime(DateUtil.parse(endDate, FORMAT));
        startCalendar.set(Calendar.SECOND, 0);
        startCalendar.set(Calendar.MILLISECOND, 0);
        endCalendar.set(Calendar.SECOND, 0);
        endCalendar.set(Calendar.MILLISECOND, 0);
        selectedCalendar.setTime(startCalendar.getTime());

        selectorDialog = new Dialog(context, R.style.time_dialog);
        selectorDialog.setCancelable(false);
        selectorDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        selectorDialog.setContentView(R.layout.plugin_dialog_selector);
        Window window = selectorDialog.getWindow();
        if (window != null) {
            window.setGravity(android.view.Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            DateUtil.getInstance(context);
            lp.width = DateUtil.width;
            window.setAttributes(lp);
        }
        yearPv = selectorDialog.findViewById(R.id.year_pv);
        monthPv = selectorDialog.findViewById(R.id.month_pv);
        dayPv = selectorDialog.findViewById(R.id.day_pv);
        hourPv = selectorDialog.findViewById(R.id.hour_pv);
        minutePv = selectorDialog.findViewById(R.id.minute_pv);
        cancelTv = selectorDialog.findViewById(R.id.tv_cancle);
        selectTv = selectorDialog.findViewById(R.id.tv_select);

        yearPv.setOnSelectListener(new YearSelectListener(this));
        monthPv.setOnSelectListener(new MonthSelectListener(this));
        dayPv.setOnSelectListener(new DaySelectListener(this));
        hourPv.setOnSelectListener(new HourOfDaySelectListener(this));
        minutePv.setOnSelectListener(new MinuteOfTimeSelectListener(this));
        selectTv.setOnClickListener(new TimeConfirmClickListener(this));
        cancelTv.setOnClickListener(new TimeSelectorDismissListener(this));
    }

    public void setMode(MODE mode) {
        this.mode = mode;
        int timeVisibility = mode == MODE.YMD ? View.GONE : View.VISIBLE;
        hourPv.setVisibility(timeVisibility);
        minutePv.setVisibility(timeVisibility);
    }

    /** With this listener the cancel button starts the meeting now instead of just closing. */
    public void setOnTimeSelectedListener(OnNowSelectedListener listener) {
        this.restartListener = listener;
        cancelTv.setOnClickListener(new TimeCancelClickListener(this));
    }

    /** Opens the dialog at the start time; nothing opens when the range is empty. */
    public void show() {
        if (!startCalendar.before(endCalendar)) {
            return;
        }
        selectedCalendar.setTime(startCalendar.getTime());
        refresh(this);
        selectorDialog.show();
        yearPv.post(new TimeSelectorRunnable(this));
    }

    public String getSelectedTime() {
        return DateUtil.formatDate(FORMAT, selectedCalendar.getTime());
    }

    // ---- accessors of the wheel and button listeners ---------------------------------------

    public static Calendar getCalendar(TimeSelector selector) {
        return selector.selectedCalendar;
    }

    public static OnTimeSelectedListener getResultHandler(TimeSelector selector) {
        return selector.resultHandler;
    }

    public static OnNowSelectedListener getRestartListener(TimeSelector selector) {
        return selector.restartListener;
    }

    public static Dialog getSelectorDialog(TimeSelector selector) {
        return selector.selectorDialog;
    }

    public static Dialog getDialog(TimeSelector selector) {
        return selector.selectorDialog;
    }

    // ---- wheel updates -------------------------------------------------------------------------

    /** Refills every wheel from the year down. */
    public static void refresh(TimeSelector selector) {
        selector.clampSelected();
        int startYear = selector.startCalendar.get(Calendar.YEAR);
        int endYear = selector.endCalendar.get(Calendar.YEAR);
        selector.fill(selector.yearPv, startYear, endYear, Calendar.YEAR, 0);
        onYearChanged(selector);
    }

    public static void onYearChanged(TimeSelector selector) {
        selector.clampSelected();
        int year = selector.selectedCalendar.get(Calendar.YEAR);
        int from = year == selector.startCalendar.get(Calendar.YEAR) ? selector.startCalendar.get(Calendar.MONTH) : 0;
        int to = year == selector.endCalendar.get(Calendar.YEAR) ? selector.endCalendar.get(Calendar.MONTH) : 11;
        selector.fill(selector.monthPv, from + 1, to + 1, Calendar.MONTH, -1);
        onMonthChanged(selector);
    }

    public static void onMonthChanged(TimeSelector selector) {
        selector.clampSelected();
        Calendar sel = selector.selectedCalendar;
        int from = selector.sameUpTo(sel, selector.startCalendar, Calendar.MONTH)
                ? selector.startCalendar.get(Calendar.DAY_OF_MONTH) : 1;
        int to = selector.sameUpTo(sel, selector.endCalendar, Calendar.MONTH)
                ? selector.endCalendar.get(Calendar.DAY_OF_MONTH) : sel.getActualMaximum(Calendar.DAY_OF_MONTH);
        selector.fill(selector.dayPv, from, to, Calendar.DAY_OF_MONTH, 0);
        onDayChanged(selector);
    }

    public static void onDayChanged(TimeSelector selector) {
        selector.clampSelected();
        Calendar sel = selector.selectedCalendar;
        int from = selector.sameUpTo(sel, selector.startCalendar, Calendar.DAY_OF_MONTH)
                ? selector.startCalendar.get(Calendar.HOUR_OF_DAY) : 0;
        int to = selector.sameUpTo(sel, selector.endCalendar, Calendar.DAY_OF_MONTH)
                ? selector.endCalendar.get(Calendar.HOUR_OF_DAY) : 23;
        selector.fill(selector.hourPv, from, to, Calendar.HOUR_OF_DAY, 0);
        onHourChanged(selector);
    }

    public static void onHourChanged(TimeSelector selector) {
        selector.clampSelected();
        Calendar sel = selector.selectedCalendar;
        int from = selector.sameUpTo(sel, selector.startCalendar, Calendar.HOUR_OF_DAY)
                ? selector.startCalendar.get(Calendar.MINUTE) : 0;
        int to = selector.sameUpTo(sel, selector.endCalendar, Calendar.HOUR_OF_DAY)
                ? selector.endCalendar.get(Calendar.MINUTE) : 59;
        selector.fill(selector.minutePv, from, to, Calendar.MINUTE, 0);
    }

    /** Keeps the selected time inside [start, end]. */
    private void clampSelected() {
        if (selectedCalendar.before(startCalendar)) {
            selectedCalendar.setTime(startCalendar.getTime());
        } else if (selectedCalendar.after(endCalendar)) {
            selectedCalendar.setTime(endCalendar.getTime());
        }
    }

    /** Whether two calendars agree on every field from the year down to the given field. */
    private boolean sameUpTo(Calendar a, Calendar b, int field) {
        int[] fields = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY};
        for (int f : fields) {
            if (a.get(f) != b.get(f)) {
                return false;
            }
            if (f == field) {
                return true;
            }
        }
        return true;
    }

    /**
     * Puts the values from..to (shown two-digit) into the wheel and selects the current value of
     * the field, moved into the range when it lies outside; offset maps the field's value to the
     * shown number (months are 0-based in Calendar, shown 1-based).
     */
    private void fill(PickerView pv, int from, int to, int field, int offset) {
        List<String> values = new ArrayList<>();
        for (int v = from; v <= to; v++) {
            values.add(v < 10 ? "0" + v : String.valueOf(v));
        }
        int current = selectedCalendar.get(field) - offset;
        if (current < from) {
            current = from;
        } else if (current > to) {
            current = to;
        }
        if (field == Calendar.MONTH) {
            int day = selectedCalendar.get(Calendar.DAY_OF_MONTH);
            selectedCalendar.set(Calendar.DAY_OF_MONTH, 1);
            selectedCalendar.set(field, current + offset);
            selectedCalendar.set(Calendar.DAY_OF_MONTH, Math.min(day, selectedCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
        selectedCalendar.set(field, current + offset);
        pv.setData(values);
        pv.setSelected(current - from);
        pv.invalidate();
    }
}
