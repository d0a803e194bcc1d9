/*
 * Handles the confirm button of the remark-edit dialog for the profile shown by
 * EnterpriseContactProfileDetailActivity. It trims the entered text, takes the target account from
 * the owner's rxVoipUserInfo and hides the soft keyboard. It then sends a setRemark request built
 * from the current user id, that account and the remark, and RemarkSaveCallback handles the
 * response. It returns true on every path.
 */
package com.yuntongxun.plugin.rxcontacts.contact;

import android.annotation.SuppressLint;
import android.view.WindowManager;

import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.login.dao.bean.RXVoipUserInfo;
import com.yuntongxun.plugin.okhttp.common.BaseRequestService;

import app.core.ApiConfig;
import app.core.ApiService;
import app.core.DialogHelper;
import app.core.Envelope;
import app.core.FriendInfo;
import app.core.RequestWrapper;
import app.core.StringUtils2;

/**
 * 备注修改事件监听器
 *
 */
public final class ContactRemarkEditListener implements DialogHelper.OnEditClickListener {

    /**
     * 外围类
     */
    final EnterpriseContactProfileDetailActivity owner;

    /**
     * @param owner 外围类
     */
    public ContactRemarkEditListener(EnterpriseContactProfileDetailActivity owner) {
        this.owner = owner;
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public final boolean onEditClick(CharSequence text) {
        // 点击确定
        String input = text.toString();

        // Surrounding whitespace is removed; an empty remark is still sent, and the callback then
        // shows the not-set text.
        String remark = input.trim();
        String account = "";
        RXVoipUserInfo userInfo = this.owner.rxVoipUserInfo;
        if (userInfo != null) {
            account = userInfo.getAccount();
        }

        this.owner.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);


        // No request is made while the profile has not loaded an account, for example before
        // ProfileInfoCallback has filled rxVoipUserInfo.
        if (StringUtils2.isEmpty(account)) {
            return true;
        }

        RemarkSaveCallback callback = new RemarkSaveCallback(this, account, remark);
        int requestMode = ApiConfig.REQUEST_MODE;

        ApiService apiService = BaseRequestService.getRetrofit().create(ApiService.class);
        // The request wraps a FriendInfo made of the current user id, the target account and the
        // remark; the response goes to the callback asynchronously.
        apiService.setRemark(new RequestWrapper<>(new Envelope<>(new FriendInfo(AppMgr.getUserId(), account, remark)))).enqueue(callback);
        return true;
    }
}
