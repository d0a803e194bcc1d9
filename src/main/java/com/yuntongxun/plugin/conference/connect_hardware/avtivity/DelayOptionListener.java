/*
 * Click listener for one option in the device control's delay dialog. On click it has
 * YHCControlDeviceActivity mark the option through selectDelayOption, passing the four option
 * views and the delay_time color. It then writes the chosen value into the activity's shared
 * delayDurayion field. DelayConfirmListener reads that field later, so the last option clicked
 * before confirming decides the extension.
 */
package com.yuntongxun.plugin.conference.connect_hardware.avtivity;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.yuntongxun.plugin.yhc.common.R;

public final class DelayOptionListener implements View.OnClickListener {
    /**
     * Only 0 is tested; every other value, whatever it is, sets 60.
     */
    public final int delayOption;
    public final YHCControlDeviceActivity activity;
    public final int delayIndex;
    public final Dialog dialog;
    public final TextView selectedText;
    public final View selectedView;
    public final TextView firstOption;
    public final TextView secondOption;
    public final TextView thirdOption;
    public final TextView fourthOption;

    public DelayOptionListener(YHCControlDeviceActivity activity, int delayIndex, Dialog dialog, TextView selectedText, View selectedView, TextView firstOption, TextView secondOption, TextView thirdOption, TextView fourthOption, int delayOption) {
        this.delayOption = delayOption;
        this.activity = activity;
        this.delayIndex = delayIndex;
        this.dialog = dialog;
        this.selectedText = selectedText;
        this.selectedView = selectedView;
        this.firstOption = firstOption;
        this.secondOption = secondOption;
        this.thirdOption = thirdOption;
        this.fourthOption = fourthOption;
    }

    @Override
    public final void onClick(View view) {
        int option = this.delayOption;
        TextView fourth = this.fourthOption;
        TextView third = this.thirdOption;
        TextView second = this.secondOption;
        TextView first = this.firstOption;
        // option 0 resets the delay, any other option selects 60
        switch (option) {
            case 0:
                YHCControlDeviceActivity target = this.activity;
                int index = this.delayIndex;
                Dialog targetDialog = this.dialog;
                TextView text = this.selectedText;
                View selected = this.selectedView;
                int color = this.activity.getResources().getColor(R.color.delay_time);
                // selectDelayOption runs before the field write, so delayDurayion changes only
                // after the option has been marked.
                target.selectDelayOption(index, targetDialog, text, selected, color, new TextView[]{first, second, third, fourth});
                // A value of 0 makes DelayConfirmListener skip the extension and leave the dialog
                // open; choosing this option and then confirming sends nothing.
                target.delayDurayion = 0;
                break;
            default:
                target = this.activity;
                index = this.delayIndex;
                targetDialog = this.dialog;
                text = this.selectedText;
                View selectedOther = this.selectedView;
                color = this.activity.getResources().getColor(R.color.delay_time);
                target.selectDelayOption(index, targetDialog, text, selectedOther, color, new TextView[]{first, second, third, fourth});
                // For example, a delayOption of 3 lands here, and a confirm that follows requests
                // an extension of 60.
                target.delayDurayion = 60;
        }

    }
}
