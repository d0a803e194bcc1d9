/*
 * Handles the SDK's reply to a booking deletion, reaching the activity through the click listener
 * that created it.
 */
package com.yuntongxun.plugin.conference.view.activity.workconforder;

import android.app.Activity;
import android.widget.Toast;

import com.yuntongxun.ecsdk.ECConferenceManager;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.plugin.R;

import app.core.ToastUtil2;

public final class ConfRoomDeleteCallback implements ECConferenceManager.OnDeleteConferenceRoomBookListener {
    final ConfRoomDeleteClickListener clickListener;

    public ConfRoomDeleteCallback(ConfRoomDeleteClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onDeleteConferenceRoomBook(ECError ecError, String s) {
        // Only error code 200 counts as success: it sets result -1, which is Activity.RESULT_OK,
        // and finishes the activity, while any other code shows a failure toast and leaves the
        // screen open.
        if (ecError.errorCode == 200) {
            ToastUtil2.showToastRes(R.string.conf_cancel_success, Toast.LENGTH_SHORT);
            //返回结果给上一页面
            this.clickListener.activity.setResult(Activity.RESULT_OK);
            this.clickListener.activity.finish();
        } else {
            ToastUtil2.showToastRes(R.string.conf_cancel_defeate, Toast.LENGTH_SHORT);
        }
    }
}
