/*
 * Applies a profile query result to EnterpriseContactProfileDetailActivity. It checks the
 * response, takes the first user info and writes the derived flags and employee back into the
 * owner, then loads chat permissions and binds the UI. When the profile belongs to the logged-in
 * user, it also copies the fresh fields into the owner's clientInfo, saves them with related
 * preferences and broadcasts the updated account. It always ends by applying capability
 * restrictions and running RunnableImpl2 on ThreadPool2 with the owner's employee, so the
 * background update sees the values set above.
 */
package com.yuntongxun.plugin.rxcontacts.contact;

import android.content.Intent;

import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.common.utils.ECPreferenceSettings;
import com.yuntongxun.plugin.greendao3.helper.RXEmployee;
import com.yuntongxun.plugin.login.dao.bean.RXVoipUserInfo;
import com.yuntongxun.plugin.login.net.model.VoipUserInfoList;

import app.core.AppContextHolder;
import app.core.ClientInfoManager;
import app.core.HeadBodyPair;
import app.core.RenameSyncPrefs;
import app.core.ResultCallback5;
import app.core.RunnableImpl2;
import app.core.ThreadPool2;

/**
 * 详情信息回调
 *
 */
public final class ProfileInfoCallback implements androidx.lifecycle.Observer<HeadBodyPair<VoipUserInfoList>> {

    /**
     * 外围类
     */
    final EnterpriseContactProfileDetailActivity owner;

    /**
     * @param owner 外围类
     */
    public ProfileInfoCallback(EnterpriseContactProfileDetailActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(HeadBodyPair<VoipUserInfoList> object) {
        // A null result returns before anything on the owner changes.
        HeadBodyPair headBodyPair = (HeadBodyPair) object;
        if (headBodyPair == null) {
            return;
        }

        // Any code other than "000000" is ignored silently, so the owner keeps whatever it showed
        // before.
        if (!"000000".equals(headBodyPair.getHead().getCode())) {
            return;
        }

        VoipUserInfoList userInfoList = (VoipUserInfoList) headBodyPair.getBody();

        // An empty or missing list also returns early, leaving rxVoipUserInfo unchanged.
        if (userInfoList.getVoipinfo() == null || userInfoList.getVoipinfo().size() <= 0) {
            return;
        }

        // Only the first entry is used; any further entries are ignored.
        this.owner.rxVoipUserInfo = userInfoList.getVoipinfo().get(0);
        // Encoding counts only when the value is exactly 1.
        this.owner.isEnCode = this.owner.rxVoipUserInfo.getIsEncode() == 1;
        EnterpriseContactProfileDetailActivity.setIsAttentions(this.owner,this.owner.rxVoipUserInfo.getIsAttention());
        this.owner.isFriendFlag = EnterpriseContactProfileDetailActivity.checkIsFriend(this.owner,this.owner.rxVoipUserInfo);
        // The owner's employee is replaced by the result of toEmployee, which is given the current
        // employee.
        EnterpriseContactProfileDetailActivity.setEmployee(this.owner,this.owner.rxVoipUserInfo.toEmployee(EnterpriseContactProfileDetailActivity.getEmployee(this.owner)));

        // Permissions are loaded and the UI bound only after the fields above are set on the
        // owner.
        EnterpriseContactProfileDetailActivity.checkEmployeeLevel(owner);
        owner.bindUserInfo(owner.rxVoipUserInfo);
        RXVoipUserInfo voipUserInfo = owner.rxVoipUserInfo;
        //我的信息需要显示最新修改的信息
        if (voipUserInfo != null&& AppMgr.getUserId().equals(voipUserInfo.getAccount())) {
            // This block runs only for the user's own profile, so the saved client info shows
            // their latest edits.
            this.owner.clientInfo.setUid(voipUserInfo.getUid());
            this.owner.clientInfo.setPhonenum(voipUserInfo.getMobileNum());
            this.owner.clientInfo.setSignature(voipUserInfo.getSignature());
            this.owner.clientInfo.setDuty(voipUserInfo.getDuty());
            this.owner.clientInfo.setUsername(voipUserInfo.getUsername());
            // The user name is also saved through RenameSyncPrefs, besides being set on
            // clientInfo.
            RenameSyncPrefs.recordUsernameChange(this.owner, null,
                    voipUserInfo.getUsername(), true);
            this.owner.clientInfo.setDepart_name(voipUserInfo.getDepart_name());
            this.owner.clientInfo.setPhotomd5(voipUserInfo.getUrlmd5());
            this.owner.clientInfo.setPhotourl(voipUserInfo.getPhotourl());
            this.owner.clientInfo.setSex(voipUserInfo.getSex());
            this.owner.clientInfo.setIsEncode(voipUserInfo.getIsEncode());
            this.owner.clientInfo.setStaffNo(voipUserInfo.getStaffNo());
            this.owner.clientInfo.setUserEmotionDto(voipUserInfo.getUserEmotionDto());
            this.owner.clientInfo.setDeparts(voipUserInfo.getDeparts());
            this.owner.clientInfo.setIsAttention(voipUserInfo.getIsAttention());
            this.owner.clientInfo.setIsFriend(voipUserInfo.getIsFriend());
            AppMgr.setPersonLevel(voipUserInfo.getPersonLevel());
            ClientInfoManager.getInstance().saveClientInfo(this.owner.clientInfo);
            // Stored as route id and route name joined by "##", for example "1/23/4##Sales".
            AppMgr.savePreference(ECPreferenceSettings.SETTINGS_LOGINED_USER_DEPART_ROUTEID, voipUserInfo.getDepartRouteID() + "##" + voipUserInfo.getDepartRouteName());
            // A fresh RXEmployee is built for the broadcast instead of reusing the owner's
            // instance.
            RXEmployee employee = voipUserInfo.toEmployee(new RXEmployee());
            //同步当前账号信息
            Intent currentAccountIntent = new Intent("com.yuntongxun.laidian.intent.ACTION_UPDATE_CURRENT_ACCOUNT_INFO");
            currentAccountIntent.putExtra("employee", employee);
            AppContextHolder.sendLocalBroadcast(currentAccountIntent);
        }
        // Restrictions are applied after binding, whether or not the profile is the user's own.
        EnterpriseContactProfileDetailActivity.updateCapabilities(owner);
        RXEmployee employee = EnterpriseContactProfileDetailActivity.getEmployee(this.owner);
        //开启后台线程更新
        RunnableImpl2 runnableImpl = new RunnableImpl2(this, employee);
        // The thread pool runs the update off the main thread, after the UI has already been
        // bound.
        ThreadPool2.getInstance().execute(runnableImpl);
    }
}
