/*
 * Receives the setRemark response for one account and remark captured when the request was built.
 * When the code is "000000", it saves the remark locally through NameFormatter, updates the
 * owner's alias row and sends a local contact-sync broadcast. For any other code it shows the
 * server's message as a toast and changes nothing else.
 */
package com.yuntongxun.plugin.rxcontacts.contact;

import android.content.Intent;
import android.widget.Toast;

import com.yuntongxun.plugin.common.R;

import app.core.ApiCallback;
import app.core.ApiResponse3;
import app.core.AppContextHolder;
import app.core.NameFormatter;
import app.core.StringUtils2;
import app.core.ToastUtil2;

/**
 * 保存备注信息
 *
 */
public final class RemarkSaveCallback extends ApiCallback<Object> {

    /**
     * 外围类
     */
    final ContactRemarkEditListener listener;

    /**
     * 待修改账号
     */
    final String account;


    /**
     * 待修改的备注
     */
    final String remark;

    /**
     * @param listener 外围类
     * @param account  待修改账号
     * @param remark   待修改的备注
     */
    public RemarkSaveCallback(ContactRemarkEditListener listener, String account, String remark) {
        this.listener = listener;
        this.account = account;
        this.remark = remark;
    }

    @Override
    public final void onGetResult(ApiResponse3 respInfo, Object o) {
        // "000000" is the success code; the same value is checked in ProfileInfoCallback.
        if ("000000".equals(respInfo.getCode())) {
            NameFormatter.updateRemark(listener.owner, account, remark);

            // An empty remark shows the comm_not_set string instead of blank text.
            EnterpriseContactProfileDetailActivity.getAnotherNameItem(listener.owner).setCheckText(StringUtils2.isEmpty(remark) ? listener.owner.getString(R.string.comm_not_set) : remark);
            // A local broadcast lets other screens listening for the sync-complete action refresh
            // their names.
            AppContextHolder.sendLocalBroadcast(new Intent("com.yuntongxun.rongxin.ACTION_CONTACT_SYNC_COMPLETE"));
        } else {
            ToastUtil2.showToastMessage(respInfo.getMessage(), Toast.LENGTH_SHORT);
        }
    }
}
