/*
 * Handles the result of a friend-list request for one contact's profile screen. It acts only when
 * the response code is "000000" and the result is non-null. It takes the first entry whose friend
 * account equals the stored account and whose remark is non-empty. It saves that remark, shows it
 * on the screen, and broadcasts a sync-complete action.
 */
package com.yuntongxun.plugin.rxcontacts.contact;

import com.yuntongxun.plugin.login.dao.bean.RXVoipUserInfo;

import java.util.Iterator;
import java.util.List;

import app.core.ApiCallback;
import app.core.ApiResponse3;
import app.core.FriendInfo2;
import app.core.MiscHelpers;
import app.core.NameFormatter;
import app.core.StringUtils2;

public final class ContactSyncResultCallback extends ApiCallback {

    final EnterpriseContactProfileDetailActivity enterpriseActivity;

    final String account;

    public ContactSyncResultCallback(EnterpriseContactProfileDetailActivity activity, String account) {
        enterpriseActivity = activity;
        this.account = account;
    }

    @Override
    public final void onGetResult(ApiResponse3 response, Object result) {
        List list = (List) result;
        if ("000000".equals(response.getCode()) && list != null) {
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                FriendInfo2 info = (FriendInfo2)iterator.next();
                if (info != null && account.equals(info.getFriendAccount()) && !StringUtils2.isEmpty(info.getRemark())) {
                    NameFormatter.saveRemark(enterpriseActivity, account, info.getRemark());
                    RXVoipUserInfo rxVoipUserInfo = enterpriseActivity.rxVoipUserInfo;
                    // The activity's user info may be null or belong to another account when this
                    // result arrives, so the remark is shown only when it still matches.
                    if (rxVoipUserInfo != null && account.equals(rxVoipUserInfo.getAccount())) {
                        EnterpriseContactProfileDetailActivity.getAnotherNameItem(enterpriseActivity)
                                .setCheckText(info.getRemark());
                    }
                    MiscHelpers.broadcastIntent("com.yuntongxun.rongxin.ACTION_CONTACT_SYNC_COMPLETE");
                    // Only the first matching entry is used, and any later duplicate for the same
                    // account is ignored.
                    break;
                }
            }
        }
    }
}
