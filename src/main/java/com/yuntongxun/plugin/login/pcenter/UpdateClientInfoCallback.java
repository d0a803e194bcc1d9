/*
 * Handles the reply to a client-info update. It always dismisses the activity's progress dialog
 * and shows a success toast when the code matches. When the change came from the avatar picker, it
 * copies the new photo URL and checksum into clientInfo and the avatar setting, republishes
 * clientInfo, and redraws the avatar.
 */
package com.yuntongxun.plugin.login.pcenter;

import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.common.utils.ECPreferenceSettings;
import com.yuntongxun.plugin.login.R;
import com.yuntongxun.plugin.login.net.model.UpdateClientInfo;

import app.core.ApiResponse3;
import app.core.GlideImageHelper;
import app.core.HeadBodyPair;
import app.core.InviteUserManager;
import androidx.lifecycle.Observer;
import app.core.ToastUtil;

public final class UpdateClientInfoCallback implements Observer {
    final SettingAccountInfoActivity owner;

    public UpdateClientInfoCallback(SettingAccountInfoActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onChanged(Object data) {
        HeadBodyPair pair = ((HeadBodyPair) data);
        ApiResponse3 response = pair.getHead();
        // Dismissed before the code check, so the dialog closes on failure too. Failure shows no
        // message.
        owner.dismissDialog();
        if ("000000".equals(response.getCode())) {
            UpdateClientInfo resp = ((UpdateClientInfo) pair.getBody());
            ToastUtil.showSuccess(owner.getString(R.string.tip_update_success));
            // Photo fields are touched only for avatar changes. Other field edits stop after the
            // toast.
            if (SettingAccountInfoActivity.isHeaderPickerView(owner)) {
                if (null != resp) {
                    owner.clientInfo.setPhotomd5(resp.getPhotoMd5());
                    owner.clientInfo.setPhotourl(resp.getPhotoUrl());
                    AppMgr.putSetting(ECPreferenceSettings.SETTINGS_LOGINED_USER_AVATAR, resp.getPhotoUrl());
                }
                // Republished even when the body is null, leaving the photo fields unchanged.
                InviteUserManager.setClientInfo(owner.clientInfo);
                if (null != resp) {
                    // Relies on owner.voipUserInfo having been loaded, as UserInfoLoadCallback
                    // does, to supply the account for the image request.
                    GlideImageHelper.displayPhoto(owner, resp.getPhotoUrl(),
                            resp.getPhotoMd5(),
                            "", owner.voipUserInfo.getAccount(),
                            SettingAccountInfoActivity.getAvatar(owner));
                }
            }

        }
    }
}
