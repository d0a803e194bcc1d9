/*
 * Meeting-info request with group, member, page size and user name fields; only groupId and
 * userName have setters.
 */
package app.core;

public class GetMeetInfoRequest {
    private String groupId;
    private String memberId;
    private String pageSize;
    private String userName;

    public final void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public final void setUserName(String userName) {
        this.userName = userName;
    }

    public final String toString() {
        // Prints groupId, pageSize and memberId; LogUtil.appendTwoStrings adds memberId and the
        // closing "'}".
        return LogUtil.appendTwoStrings(new StringBuilder("GetMeetInfoRequest{groupId='").append(this.groupId)
                .append("', pageSize='").append(this.pageSize).append("', memberId='"), this.memberId, "'}");
    }
}
