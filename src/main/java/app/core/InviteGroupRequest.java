/*
 * Body of the request that joins accounts to a group through an invitation (a shared group QR
 * code or link): group, inviter (name and account), the members to add, how they came (joinType:
 * qrCodeJoinFlag or linkJoinFlag) and the group's join-time flag. applyDefaults sets confirm to
 * "1": the invited members are added directly, without answering an invitation of their own.
 */
package app.core;

public class InviteGroupRequest {
    private String groupId;
    private String inviter;
    private String inviterAccount;
    private String[] members;
    private String joinType;
    private String joinGroupTimeFlag;
    private String confirm;

    public final void applyDefaults() {
        this.confirm = "1";
    }

    public final void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public final void setInviter(String inviter) {
        this.inviter = inviter;
    }

    public final void setInviterAccount(String inviterAccount) {
        this.inviterAccount = inviterAccount;
    }

    public final void setMembers(String[] members) {
        this.members = members;
    }

    public final void setJoinType(String joinType) {
        this.joinType = joinType;
    }

    public final void setJoinGroupTimeFlag(String joinGroupTimeFlag) {
        this.joinGroupTimeFlag = joinGroupTimeFlag;
    }
}
