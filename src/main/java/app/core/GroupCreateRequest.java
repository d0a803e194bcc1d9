/*
 * Mutable holder for the fields of a group-creation request: account, group name, department ids,
 * member list and a type string. The string fields start empty and both lists start null. The copy
 * constructor shares the same list objects as its source rather than copying them, so changing a
 * list through one request also changes it in the other.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

public class GroupCreateRequest {
    private String account = "";
    private String groupName = "";
    private List<Integer> departIds;
    private List<String> members;
    private String type = "";

    public GroupCreateRequest() {
    }

    public GroupCreateRequest(GroupCreateRequest groupCreateRequest) {
        this.account = groupCreateRequest.account;
        this.groupName = groupCreateRequest.groupName;
        this.departIds = groupCreateRequest.departIds;
        this.members = groupCreateRequest.members;
        this.type = groupCreateRequest.type;
    }

    public final void setAccount(String account) {
        this.account = account;
    }

    public final void setDepartIds(List<Integer> departIds) {
        this.departIds = departIds;
    }

    public final void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public final void setMembers(List<String> members) {
        this.members = members;
    }

    public final void setDefaultType() {
        this.type = "4";
    }
}
