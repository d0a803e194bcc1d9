/*
 * Finishes a mute toggle started by SinglePersonMuteClickListener and always dismisses the posting
 * dialog first. When errorCode is 200 it updates the screen's mute state and, if
 * AppConfig.MSG_NOTICE_SET_SINGLE_MUTE is set, sends a mute-session command for the same
 * recipient. Any other code only shows a failure toast.
 */
package com.yuntongxun.plugin.im.ui.contact;

import android.widget.Toast;

import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.plugin.common.R;
import com.yuntongxun.plugin.im.ui.chatting.helper.IMChattingHelper;

import app.core.AppConfig;
import app.core.ToastUtil2;

public final class SinglePersonMuteCallback implements ECDevice.OnSetDisturbListener {


    final SinglePersonMuteClickListener clickListener;

    public SinglePersonMuteCallback(SinglePersonMuteClickListener clickListener) {
        super();
        this.clickListener = clickListener;
    }

    @Override
    public void onResult(ECError error) {
        clickListener.singlePersonInfo.dismissDialog();
        if (error.errorCode == 200) {
            // The value is read again from the notify settings rather than carried over from the
            // click, so it reflects the state at the moment the result arrives.
            clickListener.singlePersonInfo.updateMuteState(!SinglePersonInfo.getNewsNotify(clickListener.singlePersonInfo).isAccessoryChecked());
            if (AppConfig.MSG_NOTICE_SET_SINGLE_MUTE) {
                IMChattingHelper.getInstance().sendMuteSessionCmd(SinglePersonInfo.getRecipients(clickListener.singlePersonInfo),
                        !SinglePersonInfo.getNewsNotify(clickListener.singlePersonInfo).isAccessoryChecked());
            }
        } else {
            ToastUtil2.showToastRes(R.string.comm_operation_failed, Toast.LENGTH_SHORT);
        }
    }
}
