/*
 * Turns the join result code into a plain toast: 200 shows the success text and any other code
 * shows the failure text.
 */
package com.yuntongxun.plugin.conference.threeTee.view.helper;

import app.core.ActionResultCallback;
import app.core.ToastUtil;

public final class JoinResultListener implements ActionResultCallback {

    final JoinConferenceListener joinListener;

    public JoinResultListener(JoinConferenceListener joinListener) {
        this.joinListener = joinListener;
    }

    @Override
    public void onActionResult(int code) {

        if (code == 200) {
            ToastUtil.showPlain("加入成功");
        } else {
            ToastUtil.showPlain("加入失败");
        }

    }

}
