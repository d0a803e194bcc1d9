/*
 * Holds a friend-sync payload: the friends to sync, a list of delFriends account strings and a
 * sync time string. Of these, only the friends list has a getter.
 */
package app.core;

import java.util.List;

public class FriendSyncData {

    /**
     * 需要同步的联系人
     */
    private List<FriendInfo> friends;

    private List<String> delFriends;

    /**
     * 同步的时间
     */
    private String synctime;

    public List<FriendInfo> getFriends() {
        return friends;
    }

    /**
     * Only the account, remark and user name have getters here.
     */
    public static class FriendInfo {

        public String getFriendAccount() {
            return friendAccount;
        }

        public String getRemark() {
            return remark;
        }

        public String getUserName() {
            return userName;
        }

        /**
         * 好友的用户账号
         */
        private String friendAccount;

        /**
         * 好友的备注
         */
        private String remark;

        /**
         * The online value is kept as a String, not as a boolean.
         */
        private String online;

        /**
         * 是否设置好友为关注
         */
        private int isAttention;

        /**
         * 用户姓名
         */
        private String userName;

        /**
         * 企业Id
         */
        private int compId;

    }
}
