/*
 * Reports the outcome of ending a conference from the entity-detail screen. A code of 200 shows a
 * success toast and any other code shows an error toast. In both branches a conference status of 2
 * picks the cancel wording, and any other status picks the dissolve wording.
 */
package com.yuntongxun.plugin.conference.view.activity;

import com.yuntongxun.plugin.R;

import app.core.ActionResultCallback;
import app.core.ToastUtil;

public final class EntityDetailCancelCallback implements ActionResultCallback {
    final EntityDetailCancelListener this$1;

    public EntityDetailCancelCallback(EntityDetailCancelListener callback) {
        this.this$1 = callback;
    }

    @Override
    public final void onActionResult(int i) {
        String string;
        if (i == 200) {
            YHCConfEntityDeatailActivity yHCConfEntityDeatailActivity = this.this$1.this$0;
            if (YHCConfEntityDeatailActivity.getNetConference(yHCConfEntityDeatailActivity).getDetailType() == 2) {
                string = yHCConfEntityDeatailActivity.getString(R.string.string_success_cancel_conf);
            } else {
                string = yHCConfEntityDeatailActivity.getString(R.string.string_success_dis_conf);
            }
            ToastUtil.showSuccess(string);
        } else {
            YHCConfEntityDeatailActivity yHCConfEntityDeatailActivity2 = this.this$1.this$0;
            if (YHCConfEntityDeatailActivity.getNetConference(yHCConfEntityDeatailActivity2).getDetailType() == 2) {
                string = yHCConfEntityDeatailActivity2.getString(R.string.string_fail_cancel_conf);
            } else {
                string = yHCConfEntityDeatailActivity2.getString(R.string.string_fail_dis_conf);
            }
            ToastUtil.showError(string, 0);
        }
        // The activity finishes whatever the result, so a failed request still closes the screen
        // after its error toast.
        this.this$1.this$0.finish();
    }
}
