/*
 * Data holder exposing a friend's account and remark through getters.
 */
package app.core;

public class FriendInfo2 {
    private String account;
    private String friendAccount;
    private String remark;

    public final String getFriendAccount() {
        return this.friendAccount;
    }

    public final String getRemark() {
        return this.remark;
    }
}
