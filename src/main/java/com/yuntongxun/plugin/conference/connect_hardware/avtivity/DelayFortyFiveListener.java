/*
 * Click listener for the forty-five option of the device control's delay dialog. It marks the
 * option through YHCControlDeviceActivity.selectDelayOption, passing the four option views and the
 * delay_time color. It then sets the activity's delayDurayion to 45, which DelayConfirmListener
 * reads when the user confirms.
 */
package com.yuntongxun.plugin.conference.connect_hardware.avtivity;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.yuntongxun.plugin.yhc.common.R;

public final class DelayFortyFiveListener implements View.OnClickListener {
    public final YHCControlDeviceActivity activity;
    /**
     * Index handed to selectDelayOption to mark this option among the four views.
     */
    public final int delayIndex;
    public final Dialog dialog;
    public final TextView selectedText;
    public final View selectedView;
    public final TextView firstOption;
    public final TextView secondOption;
    public final TextView thirdOption;
    public final TextView fourthOption;

    public DelayFortyFiveListener(YHCControlDeviceActivity activity, int delayIndex, Dialog dialog, TextView selectedText, View selectedView, TextView firstOption, TextView secondOption, TextView thirdOption, TextView fourthOption) {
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
        YHCControlDeviceActivity target = this.activity;
        int index = this.delayIndex;
        Dialog targetDialog = this.dialog;
        TextView text = this.selectedText;
        View selected = this.selectedView;
        int color = this.activity.getResources().getColor(R.color.delay_time);
        target.selectDelayOption(index, targetDialog, text, selected, color, new TextView[]{this.firstOption, this.secondOption, this.thirdOption, this.fourthOption});
        // Written after the selection call; a confirm that follows this click sends 45 to
        // ConferenceService.extendConfDuration.
        target.delayDurayion = 45;
    }
}
