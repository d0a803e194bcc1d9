/*
 * Handles the feedback submit reply. It dismisses the progress dialog on every outcome and shows a
 * failure toast for a null or non-matching response. On success it shows a toast, hides the
 * keyboard, and finishes the feedback activity.
 */
package com.yuntongxun.plugin.login.pcenter;

import com.yuntongxun.plugin.login.R;

import app.core.ApiCallback;
import app.core.ApiResponse3;
import app.core.ToastUtil2;

public final class FeedBackSubmitCallback extends ApiCallback {

    final FeedBackSubmitAction submitAction;

    public FeedBackSubmitCallback(FeedBackSubmitAction submitAction) {
        this.submitAction = submitAction;
    }

    @Override
    public void onGetResult(ApiResponse3 data, Object result) {
        submitAction.owner.dismissDialog();
        // A null response is treated as a failure, and the page stays open so the user can retry.
        if (data == null
                || !"000000".equals(data.getCode())) {
            ToastUtil2.showToastRes(R.string.tip_feedback_fail, 0);
            return;
        }
        ToastUtil2.showToastRes(R.string.tip_feedback_success, 0);
        // 成功
        submitAction.owner.hideSoftKeyboard();
        submitAction.owner.finish();
    }
}
