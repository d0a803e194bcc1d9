/*
 * Toggles do-not-disturb for a one-to-one chat: a click shows the posting dialog and asks ECDevice
 * to set mute to the opposite of the current notify flag. SinglePersonMuteCallback handles the
 * result.
 */
package com.yuntongxun.plugin.im.ui.contact;

import android.view.View;

import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.plugin.im.R;

public final class SinglePersonMuteClickListener implements View.OnClickListener {
    final SinglePersonInfo singlePersonInfo;

    public SinglePersonMuteClickListener(SinglePersonInfo singlePersonInfo) {
        super();
        this.singlePersonInfo = singlePersonInfo;
    }

    @Override
    public void onClick(View v) {
        singlePersonInfo.showPostingDialog(singlePersonInfo.getString(R.string.im_login_posting_submit));
        ECDevice.setMuteNotification(SinglePersonInfo.getRecipients(singlePersonInfo), !SinglePersonInfo.getNewsNotify(singlePersonInfo).isAccessoryChecked(), new SinglePersonMuteCallback(this));
    }
}
