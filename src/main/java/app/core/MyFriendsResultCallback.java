/*
 * Handles the friend-list query result by merging each returned user into the friends activity,
 * then refreshing its sorted list once.
 */
package app.core;

import com.yuntongxun.plugin.login.dao.bean.RXVoipUserInfo;
import com.yuntongxun.plugin.login.net.model.VoipUserInfoList;
import com.yuntongxun.plugin.rxcontacts.myfriend.MyFriendsActivity;

public final class MyFriendsResultCallback extends ApiCallback {

    final MyFriendsActivity friendsActivity;

    public MyFriendsResultCallback(MyFriendsActivity friendsActivity) {
        this.friendsActivity = friendsActivity;
    }

    @Override
    public final void onGetResult(ApiResponse3 result, Object data) {
        VoipUserInfoList infoList = (VoipUserInfoList) data;
        String status = result.getCode();
        // Any code other than "000000" ends the call here, as does a null or empty user list.
        if (!"000000".equals(status)) {
            return;
        }
        if (infoList == null || infoList.getVoipinfo() == null || infoList.getVoipinfo().isEmpty()) {
            return;
        }
        RXVoipUserInfo[] infos = infoList.getVoipinfo().toArray(new RXVoipUserInfo[0]);
        int count = infos.length;

        // Each user is converted with toEmployee(null) and merged one at a time. The list refresh
        // below runs once, after all of them, not after each item.
        for (int i = 0; i < count; ++i) {
            RXVoipUserInfo info = infos[i];
            MyFriendsActivity.updateFriend(friendsActivity, info.toEmployee(null));
        }
        int defaultIndex = MyFriendsActivity.DEFAULT_INDEX;
        friendsActivity.refreshList();

    }
}
