/*
 * Handles the result of cancelling a reserved conference. On 200 it shows success, sets RESULT_OK
 * with close_page true as the result, broadcasts a conference-list refresh and finishes.
 */
package com.yuntongxun.plugin.conference.view.activity;

import android.app.Activity;
import android.content.Intent;

import com.yuntongxun.plugin.R;

import app.core.ActionResultCallback;
import app.core.AppContextHolder;
import app.core.ToastUtil;

public final class ReserConfCancelCallback implements ActionResultCallback {
    final ReserConfCancelListener this$1;

    public ReserConfCancelCallback(ReserConfCancelListener reserConfCancelListener) {
        this.this$1 = reserConfCancelListener;
    }

    @Override
    public final void onActionResult(int i) {
        if (i == 200) {
            ToastUtil.showSuccess(this.this$1.activity.getString(R.string.string_success_cancel_conf));
            Intent intent = new Intent();
            intent.putExtra("close_page", true);
            this.this$1.activity.setResult(Activity.RESULT_OK, intent);
            AppContextHolder.sendLocalActionByName("com.yuntongxun.action.intent.refresh_conf_list");
            this.this$1.activity.finish();
            return;
        }
        // Any other code only shows an error toast, and the screen stays open.
        ToastUtil.showError(this.this$1.activity.getString(R.string.string_fail_cancel_conf), 0);
    }
}
