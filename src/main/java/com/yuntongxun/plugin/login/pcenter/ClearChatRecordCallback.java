/*
 * Completion callback for clearing chat records. When the user listener reports that clearing is
 * over, it logs the thread and writes false to the monitor flag. It then shows a success toast and
 * dismisses the progress dialog opened by ClearChatRecordClickListener.
 */
package com.yuntongxun.plugin.login.pcenter;

import com.yuntongxun.plugin.common.common.utils.ECPreferenceSettings;
import com.yuntongxun.plugin.login.R;

import app.core.ChatMenuListener;
import app.core.Logger6;
import app.core.PreferenceHelper;
import app.core.ToastUtil2;

public final class ClearChatRecordCallback implements ChatMenuListener.ClearRecordCallback {

    final ClearChatRecordClickListener clickListener;

    public ClearChatRecordCallback(ClearChatRecordClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onOver() {
        Logger6.logVerboseTagged(SettingCommonActivity.getTag(),
                "[showClearChatRecordDialog][onClick][run][onOver] " + Thread.currentThread().getName());
        // Writes the flag through a fresh editor from PreferenceHelper.
        PreferenceHelper.createEditor()
                .putBoolean(ECPreferenceSettings.SETTINGS_IS_SHOW_MONITOR.getId(), false).apply();
        ToastUtil2.showToastRes(R.string.clear_msg_success, 0);
        // Reaches the activity through the click listener that created this callback.
        clickListener.owner.dismissDialog();
    }
}
