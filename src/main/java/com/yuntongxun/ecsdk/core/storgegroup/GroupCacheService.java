/*
 * One paged "query all" request of the group service (all own groups, or all members of a
 * group): it asks the engine page by page, takes each page's answer (setGroup, setGroupMembers)
 * when the serial number is its own, and hands the whole list to its listener at the end.
 * OnCompleteListener hears when it is done so its owner can drop it.
 */
package com.yuntongxun.ecsdk.core.storgegroup;

import com.yuntongxun.ecsdk.ECGroupManager;
import com.yuntongxun.ecsdk.im.ECGroup;
import com.yuntongxun.ecsdk.im.ECGroupMember;

import java.util.List;

public interface GroupCacheService {

    interface OnCompleteListener {
        void onComplete(GroupCacheService service);
    }

    /** Listener of a query; one of the two kinds below. */
    interface OnResultListener {
    }

    interface OnQueryResultListener extends OnResultListener {
        void onGroupResult(int status, List<ECGroup> groups);
    }

    interface OnQueryMemberResultListener extends OnResultListener {
        void onGroupMemberResult(int status, List<ECGroupMember> members);
    }

    boolean check(int requestType);

    /** Whether serialNumber is the request this service sent last. */
    boolean containRetValue(int serialNumber);

    void queryCommand(int requestType, String groupId, OnResultListener listener);

    void queryCommand(int requestType, String groupId, ECGroupManager.Target target, OnResultListener listener);

    void release();

    boolean setGroup(int code, int requestId, String json);

    boolean setGroupMembers(int code, String groupId, int requestId, String json);
}
