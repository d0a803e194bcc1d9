/*
 * Turns a user-info query response into the member list on the conference detail screen. On status
 * "000000" it rebuilds allMemberAccountList from the returned voip entries, exposes at most the
 * first five as adapterListOnlyFive, and binds that list to the member adapter and the list view.
 * Any other status leaves the screen untouched.
 */
package com.yuntongxun.plugin.conference.view.activity;

import com.yuntongxun.plugin.login.dao.bean.RXVoipUserInfo;
import com.yuntongxun.plugin.login.net.model.VoipUserInfoList;

import java.util.List;

import app.core.ApiCallback;
import app.core.ApiResponse3;
import app.core.ConfDetailBean;
import app.core.HeadBodyPair;

public final class MemberAccountQueryCallback extends ApiCallback {
    final YtxConferenceDetailActivity activity;

    public MemberAccountQueryCallback(YtxConferenceDetailActivity detailActivity) { activity = detailActivity; }

    @Override
    public final void onGetResult(ApiResponse3 response, Object obj) {
        VoipUserInfoList infoList = (VoipUserInfoList) obj;

        // Only this exact status string counts as success; the head/body pair is built only to
        // read the body back out.
        if ("000000".equals(response.getStatusCode())) {
            HeadBodyPair<VoipUserInfoList> headBodyPair = new HeadBodyPair<>(response, infoList);

            VoipUserInfoList userInfoList = headBodyPair.getBody();
            if (userInfoList != null) {
                List<RXVoipUserInfo> voipinfoList = userInfoList.getVoipinfo();

                // With a null or empty voipinfo list the old accounts are kept, yet the adapter is
                // still rebound below with them.
                if (voipinfoList != null && voipinfoList.size() > 0) {
                    activity.allMemberAccountList.clear();
                    for (RXVoipUserInfo info : voipinfoList) {
                        ConfDetailBean confDetailBean = new ConfDetailBean();
                        confDetailBean.name = info.getUsername();
                        confDetailBean.url = info.getPhotourl();
                        confDetailBean.accountId = info.getAccount();
                        // The description joins department and duty with a hyphen, e.g.
                        // "Sales-Manager"; a null part appears as the text null.
                        confDetailBean.description = info.getDepart_name() + "-" + info.getDuty();
                        activity.allMemberAccountList.add(confDetailBean);
                    }
                }
                activity.adapterListOnlyFive = activity.allMemberAccountList;
                if (activity.adapterListOnlyFive.size() > 5) {
                    // subList returns a view backed by allMemberAccountList, not a copy; with 8
                    // accounts it covers entries 0 to 4.
                    activity.adapterListOnlyFive = activity.allMemberAccountList.subList(0, 5);
                }
                YtxConferenceDetailActivity.getMemberAdapter(activity).setNewData(activity.adapterListOnlyFive);
                YtxConferenceDetailActivity.getConferenceListView(activity).setAdapter(YtxConferenceDetailActivity.getMemberAdapter(activity));
            }
        }
    }
}
