/*
 * Builds a bottom-anchored dialog for picking a duration with an hour picker and a minute picker,
 * where hours run from 0 to maxHour (12). showDialog fills both pickers and applies the initial
 * values, then calls updateMinuteList, which rebuilds the minute choices for the current hour and
 * resets the minute to the first choice. Listeners in this package read and write selectHour and
 * selectMinute through the static accessors. The confirm listener reports those values before
 * dismissing. The constructor must run first, since it finds the views and wires the listeners.
 */
package com.yuntongxun.plugin.conference.view.ui;

import android.view.Gravity;
import com.yuntongxun.plugin.conference.view.widget.pickerView.PickerView;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.yuntongxun.plugin.R;

import java.util.ArrayList;
import java.util.List;

import app.core.DateUtil;
import app.core.DurationCancelClickListener;
import app.core.StringUtils2;

public final class DurationSelectorDialog {
    private PickerView hourPv;
    private PickerView minutePv;
    private TextView titleTv;
    private TextView cancelTv;
    private TextView selectTv;
    private Dialog selectorDialog;
    private Context context;
    private String title;
    private List<String> hourList;
    private List<String> minuteList;
    private int selectHour;
    private int initHour;
    /**
     * Highest hour offered. At this hour the only minute choice is 0, so the duration never goes
     * past maxHour hours.
     */
    private int maxHour;
    private int selectMinute;
    /**
     * Minute given at construction; for hour 0 it decides the minute choices, as traced in
     * updateMinuteList.
     */
    private int initMinute;
    private OnDurationConfirmListener confirmResultListener;

    public DurationSelectorDialog(Context context, String title, int hour, int minute, OnDurationConfirmListener confirmResultListener) {
        super();
        this.hourList = new ArrayList<>();
        this.minuteList = new ArrayList<>();
        this.context = context;
        this.title = title;
        this.maxHour = 12;
        this.initHour = hour;
        this.selectHour = hour;
        this.initMinute = minute;
        this.confirmResultListener = confirmResultListener;
        // A new instance still has a null field here, so the dialog is always built.
        if (this.selectorDialog == null) {
            this.selectorDialog = new Dialog(this.context, R.style.time_dialog);
            this.selectorDialog.setCancelable(false);
            // Feature 1 is Window.FEATURE_NO_TITLE. It has to be requested before setContentView,
            // or the framework throws.
            this.selectorDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            this.selectorDialog.setContentView(R.layout.plugin_duration_selector_dialog);
            Window window = selectorDialog.getWindow();
            // 80 is Gravity.BOTTOM, so the dialog sits at the bottom of the screen.
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            DateUtil.getInstance(this.context);
            lp.width = DateUtil.width;
            window.setAttributes(lp);
        }
        cancelTv = selectorDialog.findViewById(R.id.tv_cancel);
        selectTv = selectorDialog.findViewById(R.id.tv_select);
        titleTv = selectorDialog.findViewById(R.id.tv_title);
        hourPv = selectorDialog.findViewById(R.id.hourPv);
        minutePv = selectorDialog.findViewById(R.id.minutePv);
        hourPv.setOnSelectListener(new HourSelectListener(this));
        minutePv.setOnSelectListener(new MinuteSelectListener(this));
        cancelTv.setOnClickListener(new DurationCancelClickListener(this));
        selectTv.setOnClickListener(new ConfirmClickListener(this));
        if (!StringUtils2.isEmpty(this.title)) {
            titleTv.setText(this.title);
        }
    }

    /**
     * These static accessors let the listener classes reach the private selection state and the
     * dialog.
     */
    public static OnDurationConfirmListener getConfirmResultListener(DurationSelectorDialog durationSelectorDialog) {
        return durationSelectorDialog.confirmResultListener;
    }

    public static int getSelectHour(DurationSelectorDialog dialog) {
        return dialog.selectHour;
    }

    public static int getSelectMinute(DurationSelectorDialog dialog) {
        return dialog.selectMinute;
    }

    public static Dialog getSelectorDialog(DurationSelectorDialog dialog) {
        return dialog.selectorDialog;
    }

    public static void setSelectHour(DurationSelectorDialog dialog, int i) {
        dialog.selectHour = i;
    }

    public static void setSelectMinute(DurationSelectorDialog dialog, int i) {
        dialog.selectMinute = i;
    }

    /**
     * For hour 0 the list avoids a zero duration: with initMinute 30 it is 15, 30, 45, while an
     * initMinute of 20, which is not a multiple of 15, gives just 20. Hour 12 gives only 0. Hours
     * 1 to 11 give 0, 15, 30, 45.
     */
    public final void updateMinuteList() {
        this.minuteList.clear();
        int hour_index = this.selectHour;
        if (hour_index == 0) {
            if (this.initMinute % 15 != 0 || this.maxHour <= 0) {
                if (this.initMinute % 15 != 0) {
                    this.minuteList.add("" + this.initMinute);
                } else {
                    int tmpM = 1;
                    while (tmpM <= this.initMinute / 15) {
                        this.minuteList.add("" + (tmpM * 15));
                        tmpM++;
                    }
                }
            } else {
                this.minuteList.add("15");
                this.minuteList.add("30");
                this.minuteList.add("45");
            }
        } else if (hour_index == this.maxHour) {
            this.minuteList.add("0");
        } else {
            this.minuteList.add("0");
            this.minuteList.add("15");
            this.minuteList.add("30");
            this.minuteList.add("45");
        }
        // The selection resets to the first choice and selectMinute is parsed from it, so after
        // picking hour 3 the minute becomes 0 until another minute is picked.
        this.minutePv.setData(this.minuteList);
        this.minutePv.setSelected(0);
        this.selectMinute = Integer.parseInt(this.minuteList.get(0));
        // The minute picker briefly fades and grows by 1.3x over 200 ms to show that its choices
        // changed.
        ObjectAnimator.ofPropertyValuesHolder(
                minutePv,
                PropertyValuesHolder.ofFloat("alpha", 1.0f, 0.0f, 1.0f),
                PropertyValuesHolder.ofFloat("scaleX", 1.0f, 1.3f, 1.0f),
                PropertyValuesHolder.ofFloat("scaleY", 1.0f, 1.3f, 1.0f)).setDuration(200L).start();
    }

    public final void showDialog() {
        this.hourList = new ArrayList<>();
        // Rebuilt on every call with 13 entries, 0 to 12, so each entry's index equals its hour.
        for (int hour = 0; hour <= this.maxHour; hour++) {
            this.hourList.add("" + hour);
        }
        // minuteList is not cleared here; updateMinuteList clears and refills it before the dialog
        // is shown.
        if (this.initHour > 0) {
            this.minuteList.add("0");
        }
        if (this.initMinute % 15 != 0 || this.maxHour <= 0) {
            if (this.initMinute % 15 != 0) {
                this.minuteList.add("" + this.initMinute);
            } else {
                int time = 1;
                while (time <= this.initMinute / 15) {
                    this.minuteList.add("" + (time * 15));
                    time++;
                }
            }
        } else {
            this.minuteList.add("15");
            this.minuteList.add("30");
            this.minuteList.add("45");
        }
        this.hourPv.setData(this.hourList);
        this.minutePv.setData(this.minuteList);
        PickerView hourPicker = this.hourPv;
        int i = this.initHour;
        // An initHour of -1 selects position 0. Any other hour selects its own position, since
        // position equals hour.
        hourPicker.setSelected(i == -1 ? 0 : i);
        this.selectHour = i == -1 ? 0 : i;
        PickerView minutePicker = minutePv;
        int minutePos = this.initMinute;
        // An initMinute of -1 selects position 1. Otherwise the position is minute/15 when that is
        // at least 1, else 0, so 30 gives 2 and 10 gives 0.
        minutePicker.setSelected(minutePos == -1 ? 1 : ((minutePos / 15) - 1 >= 0 ? minutePos / 15 : 0));
        this.updateMinuteList();
        selectorDialog.show();
    }

    public static interface OnDurationConfirmListener {
        public void onDurationConfirm(int hour, int minute);
    }
}
