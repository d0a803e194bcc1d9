/*
 * A group member as group notices carry it: the account and the name shown for it. Invitations
 * keep a list of them as JSON in the notice's user data ("GroupInviteMemberList"), which the
 * chat rows read back to show and link each name; from takes one from the SDK's member.
 */
package app.core;

import com.yuntongxun.ecsdk.im.ECGroupMember;

public class GroupMember {

    private String account;
    private String name;

    public static GroupMember from(ECGroupMember member) {
        GroupMember groupMember = new GroupMember();
        groupMember.setAccount(member.getVoipAccount());
        groupMember.setName(member.getDisplayName());
        return groupMember;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
