/*
 * Body of the request for a group's join-time flag (whether members who join late may read the
 * messages sent before they joined).
 */
package app.core;

public class JoinGroupTimeRequest {
    private final String groupId;

    public JoinGroupTimeRequest(String groupId) {
        this.groupId = groupId;
    }

    public final String getGroupId() {
        return groupId;
    }
}
