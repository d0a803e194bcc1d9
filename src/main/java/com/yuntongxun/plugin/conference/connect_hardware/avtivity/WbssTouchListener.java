/*
 * Touch handler for the Wbss control item on the device control screen. Press and release swap the
 * item's style through YHCControlDeviceActivity.applyControlItemStyle. Release also checks whether
 * sharing can start: a hardware state of 4 shows a sharing error. Otherwise, a shared-lock alert
 * appears when ConferenceService reports no own Wbss share, a non-zero share state and no active
 * conference.
 */
package com.yuntongxun.plugin.conference.connect_hardware.avtivity;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.conference.conf.ConferenceService;

import app.core.AlertDialogBuilder;
import app.core.ToastUtil;

public final class WbssTouchListener implements View.OnTouchListener {
    final YHCControlDeviceActivity activity;
    final TextView controlWbss;

    public WbssTouchListener(YHCControlDeviceActivity activity, TextView controlWbss) {
        this.activity = activity;
        this.controlWbss = controlWbss;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // 0 is MotionEvent.ACTION_DOWN: the item takes its pressed style, and the gesture is
        // consumed so that the release also arrives here.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            YHCControlDeviceActivity.applyControlItemStyle(this.activity, this.controlWbss, true, R.drawable.yhc_control_hardwbss_normal);
            return true;
        } else {
            // 1 is ACTION_UP; other actions such as move skip this block and are consumed
            // unchanged.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                YHCControlDeviceActivity.applyControlItemStyle(this.activity, this.controlWbss, false, R.drawable.yhc_control_hardwbss);
                boolean sharing;
                // A null hardware state counts as not sharing.
                if (YHCControlDeviceActivity.getHardwareState(this.activity) != null && YHCControlDeviceActivity.getHardwareState(this.activity).getDisplayType() == 4) {
                    sharing = true;
                } else {
                    sharing = false;
                }

                if (sharing) {
                    ToastUtil.showError(this.activity.getString(R.string.yhc_str_sharing), 0);
                } else if (!ConferenceService.getInstance().isShareWbss && ConferenceService.getInstance().wbShareState != 0) {
                    if (!ConferenceService.isInConference()) {
                        AlertDialogBuilder builder = (new AlertDialogBuilder(this.activity)).builder();
                        builder.setTitle(this.activity.getString(com.yuntongxun.plugin.common.R.string.app_tip));
                        builder.hideCancelButton();
                        builder.setMsg(this.activity.getString(R.string.yhc_str_shared_lock));
                        builder.setPositiveButton(this.activity.getString(com.yuntongxun.plugin.common.R.string.app_ok), new ShareLockOkListener(this));
                        builder.show();
                    }
                }
            } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                // 3 is ACTION_CANCEL: the item goes back to its normal style without the release
                // checks.
                YHCControlDeviceActivity.applyControlItemStyle(this.activity, this.controlWbss, false, R.drawable.yhc_control_hardwbss);
            }

            // Every event is consumed, so the view's own touch handling does not run.
            return true;
        }
    }
}
