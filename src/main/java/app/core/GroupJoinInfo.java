/*
 * Carries data about joining a group. Of its fields, only the group id and the user account can be
 * assigned from outside.
 */
package app.core;

public class GroupJoinInfo {
    private String groupId;

    private String useracc;

    private String userName;

    private String declared;

    private String name;

    private String groupDomain;

    private String permission;

    public final void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public final void setUseracc(String useracc) {
        this.useracc = useracc;
    }
}
