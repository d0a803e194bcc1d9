/*
 * Receives the friend list for the "my friends" screen: on success it hands the friends to
 * MyFriendsActivity.updateFriendList, which shows them and asks for the profiles that it lacks.
 * A failed request or an error code leaves the screen as it was.
 */
package app.core;

import com.yuntongxun.plugin.rxcontacts.myfriend.MyFriendsActivity;

public final class UserInfoCallback extends ApiCallback<FriendSyncData> {

    final MyFriendsActivity activity;

    public UserInfoCallback(MyFriendsActivity activity) {
        super("friends");
        this.activity = activity;
    }

    @Override
    public void onGetResult(ApiResponse3 head, FriendSyncData body) {
        if (head == null || !head.isSuccess() || body == null || body.getFriends() == null) {
            return;
        }
        if (activity.isFinishing()) {
            return;
        }
        MyFriendsActivity.updateFriendList(activity, body.getFriends());
    }
}
