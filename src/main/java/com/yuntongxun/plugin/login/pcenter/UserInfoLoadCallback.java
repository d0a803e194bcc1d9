/*
 * Handles the server's reply to a user-info request for the account settings screen. It takes the
 * first entry from the reply and stores it on the activity as voipUserInfo. It copies its fields
 * into the activity's clientInfo and saves that record. It then updates the level, username, and
 * department settings, broadcasts the employee locally, and finally binds the info to the screen.
 */
package com.yuntongxun.plugin.login.pcenter;

import android.content.Intent;

import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.common.utils.ECPreferenceSettings;
import com.yuntongxun.plugin.greendao3.helper.RXEmployee;
import com.yuntongxun.plugin.login.dao.bean.RXVoipUserInfo;
import com.yuntongxun.plugin.login.net.model.VoipUserInfoList;

import app.core.AppContextHolder;
import app.core.ApiResponse3;
import app.core.ClientInfoManager;
import app.core.HeadBodyPair;
import app.core.RenameSyncPrefs;
import androidx.lifecycle.Observer;

public final class UserInfoLoadCallback implements Observer {
    final SettingAccountInfoActivity owner;

    public UserInfoLoadCallback(SettingAccountInfoActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onChanged(Object data) {
        HeadBodyPair i = (HeadBodyPair) data;
        // A null reply is ignored and the screen keeps what it had.
        if (i != null) {
            ApiResponse3 response = i.getHead();
            VoipUserInfoList infoList = (VoipUserInfoList) i.getBody();
            // All four conditions must hold, so a success code with an empty list changes nothing.
            // Only the first entry is used when several come back.
            if ("000000".equals(response.getCode()) && null != infoList
                    && infoList.getVoipinfo() != null && infoList.getVoipinfo().size() > 0) {
                RXVoipUserInfo info = infoList.getVoipinfo().get(0);
                final SettingAccountInfoActivity owner = this.owner;
                // Stored on the activity so AvatarClickListener and UpdateClientInfoCallback can
                // read it later.
                owner.voipUserInfo = info;

                // Every field is copied into clientInfo before the save below, so the saved record
                // matches the new reply.
                owner.clientInfo.setUid(info.getUid());
                owner.clientInfo.setPhonenum(info.getMobileNum());
                owner.clientInfo.setSignature(info.getSignature());
                owner.clientInfo.setDuty(info.getDuty());
                owner.clientInfo.setUsername(info.getUsername());
                owner.clientInfo.setDepart_name(info.getDepart_name());
                owner.clientInfo.setPhotomd5(info.getUrlmd5());
                owner.clientInfo.setPhotourl(info.getPhotourl());
                owner.clientInfo.setSex(info.getSex());
                owner.clientInfo.setStaffNo(info.getStaffNo());
                owner.clientInfo.setUserEmotionDto(info.getUserEmotionDto());
                owner.clientInfo.setDeparts(info.getDeparts());
                owner.clientInfo.setIsAttention(info.getIsAttention());
                owner.clientInfo.setIsFriend(info.getIsFriend());

                AppMgr.setPersonLevel(info.getPersonLevel());
                ClientInfoManager.getInstance().saveClientInfo(owner.clientInfo);

                RenameSyncPrefs.recordUsernameChange(owner, null, info.getUsername(), true);
                // The route id and name are joined with "##", e.g. "r1" and "Ops" give "r1##Ops".
                // Null values become "null" through string concatenation.
                com.yuntongxun.plugin.common.AppMgr.putSetting(
                        ECPreferenceSettings.SETTINGS_LOGINED_USER_DEPART_ROUTEID,
                        info.getDepartRouteID() + "##" + info.getDepartRouteName());
                // Converted to an employee and sent as a local broadcast so listeners in this
                // process see the updated account.
                RXEmployee employee = info.toEmployee(new RXEmployee());
                Intent intent = new Intent("com.yuntongxun.laidian.intent.ACTION_UPDATE_CURRENT_ACCOUNT_INFO");
                intent.putExtra("employee", employee);
                AppContextHolder.sendLocalBroadcast(intent);
                // The screen is bound last, after all shared state and settings are updated.
                SettingAccountInfoActivity.bindUserInfo(this.owner, info);
            }
        }
    }
}
