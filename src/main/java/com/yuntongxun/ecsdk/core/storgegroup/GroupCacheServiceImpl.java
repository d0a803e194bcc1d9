/*
 * Drives a paged fetch of either the user's own groups or one group's members, collecting pages in
 * an in-memory cache until a page adds nothing, then handing the whole list to the caller.
 * queryCommand stores the listener and parameters and posts the first page through
 * NativeGroupServiceImpl. Each response arrives through setGroup or setGroupMembers, which appends
 * it and, if the cache grew, posts the next page keyed by the last cached id. When paging stops,
 * notifyGetResult delivers the list, reports completion to OnCompleteListener and clears that
 * cache. Each instance tracks one request at a time, because the group id, target, listeners and
 * mRetValue are single fields.
 */
package com.yuntongxun.ecsdk.core.storgegroup;

import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.ecsdk.ECGroupManager;
import com.yuntongxun.ecsdk.core.NativeGroupServiceImpl;
import com.yuntongxun.ecsdk.core.RetValueSerialNumber;
import com.yuntongxun.ecsdk.core.debug.ECLogger;
import com.yuntongxun.ecsdk.im.ECGroup;
import com.yuntongxun.ecsdk.im.ECGroupMember;
import com.yuntongxun.ecsdk.platformtools.ECHandlerHelper;

import java.util.List;

public class GroupCacheServiceImpl implements ECGroupManager.OnQueryGroupMembersListener, ECGroupManager.OnQueryOwnGroupsListener, GroupCacheService {

    /**
     * Group whose members are paged; queryCommand sets it and every member page request reads it.
     */
    protected String mRequestGroupId;

    /**
     * Passed to queryOwnGroups on every group page; it is null when the three-argument
     * queryCommand is used.
     */
    protected ECGroupManager.Target mTarget;


    /**
     * Both caches are created lazily by initGroupStorage and set back to null by release, so a
     * later call starts with an empty cache.
     */
    private IGroupConfig mGroupMemberStorage;
    private IGroupConfig mGroupStorage;
    private NativeGroupServiceImpl mServiceImpl;
    private ECHandlerHelper mHandler;
    private GroupCacheService.OnCompleteListener onCompleteListener;
    /**
     * Serial number of the most recently posted page request, replaced on each post;
     * containRetValue compares incoming serial numbers against it.
     */
    protected RetValueSerialNumber mRetValue = null;
    /**
     * 分页拉取一页的数量
     */
    public static final int PAGE_COUNT_REQUEST = 50;
    public static final String TAG = ECLogger.getLogger(GroupCacheServiceImpl.class);
    public static final int UN_GET_GROUPS = -1;
    /**
     * getIGroupConfig maps any value other than REQUEST_TYPE_GROUPS to the member cache, while
     * queryCommand and postQueryPageRequest act only on these two values.
     */
    public static final int REQUEST_TYPE_GROUPS = 0x1A;
    public static final int REQUEST_TYPE_GROUP_MEMBERS = 0x1B;
    private GroupCacheService.OnQueryResultListener mListener;
    private GroupCacheService.OnQueryMemberResultListener membersListener;

    public GroupCacheServiceImpl(NativeGroupServiceImpl groupService, ECHandlerHelper handler, GroupCacheService.OnCompleteListener l) {
        mServiceImpl = groupService;
        mHandler = handler;
        onCompleteListener = l;
    }

    private int getResultTotalCount(int requestType) {
        int countLocal = getIGroupConfig(requestType).getCount();
        ECLogger.d(TAG, "[queryLastGroupId] local result count :" + countLocal);
        return countLocal;
    }

    /**
     * An exception from the cache is caught here, so a failed clear does not reach the caller of
     * notifyGetResult.
     */
    private void dellAllCache(int requestType) {
        try {
            getIGroupConfig(requestType).dellAllCache();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creating the cache on first use means callers never get a null storage.
     */
    private IGroupConfig getIGroupConfig(int requestType) {
        initGroupStorage(requestType);
        return requestType == REQUEST_TYPE_GROUPS ? mGroupStorage : mGroupMemberStorage;
    }


    private String getRequestId(IGroupConfig storage) {
        if (storage == null) {
            return null;
        }
        return storage.getLastRequestId();
    }


    /**
     * 查询指定的群组分页查询最近的群组ID
     */
    @SuppressWarnings({"unchecked"})
    private String queryLastGroupId(int requestType) {
        // On the first page the cache is empty, so the id is null and is passed on as is.
        String localGroupId = getRequestId(getIGroupConfig(requestType));
        ECLogger.d(TAG, "[queryLastGroupId] local last requestId :" + localGroupId);
        return localGroupId;
    }

    /**
     * 初始化缓存
     */
    private void initGroupStorage(int requestType) {
        if (requestType == REQUEST_TYPE_GROUPS) {
            if (mGroupStorage == null) {
                mGroupStorage = new GroupLruCacheImpl();
            }
        } else {
            if (mGroupMemberStorage == null) {
                mGroupMemberStorage = new GroupMemberLruCacheImpl();
            }
        }
    }

    /**
     * Posts the next page of PAGE_COUNT_REQUEST items only when the service exists and check
     * reports growth since the last check. The first call after a clear always passes, because a
     * count of 0 exceeds the reset value of -1. Returns false when nothing was posted; by then
     * check has already recorded the current count.
     */
    private boolean postQueryPageRequest(int requestType) {
        String localGroupId = queryLastGroupId(requestType);
        if (mServiceImpl != null && check(requestType)) {
            if (requestType == REQUEST_TYPE_GROUPS) {
                mRetValue = RetValueSerialNumber.from(mServiceImpl.queryOwnGroups(localGroupId, PAGE_COUNT_REQUEST, mTarget));
                ECLogger.d(TAG, "[postQueryPageRequest] sync groups by last groupid: %s ", localGroupId);
                return true;
            } else if (requestType == REQUEST_TYPE_GROUP_MEMBERS) {
                mRetValue = RetValueSerialNumber.from(mServiceImpl.queryGroupMembers(mRequestGroupId, localGroupId, PAGE_COUNT_REQUEST));
                ECLogger.d(TAG, "[postQueryPageRequest] sync group member by last groupid: %s  , request id %s", mRequestGroupId, localGroupId);
                return true;
            } else {
                ECLogger.e(TAG, "[postQueryPageRequest] request error , requestType: %d , requestId: %s" + requestType, localGroupId);
            }
        }
        ECLogger.d(TAG, "[postQueryPageRequest] don't sync groups !");
        return false;
    }


    /**
     * When no page is posted, paging is over, and whatever the cache holds is delivered at once
     * with code 200.
     */
    private boolean queryCommandInner(int requestType) {
        if (postQueryPageRequest(requestType)) {
            return true;
        } else {
            ECLogger.d(TAG, "[queryCommandInner] get result from cache.");
            notifyGetResult(requestType, 200);
            return false;
        }
    }

    @Override
    public boolean check(int requestType) {
        initGroupStorage(requestType);
        return getIGroupConfig(requestType).check();
    }

    @Override
    public boolean containRetValue(int paramInt) {

        // If no request has been posted yet, waits once for 200 ms so that a serial number
        // assigned in the meantime can still match. Returns false if mRetValue is still null or
        // holds a different serial number.
        if (mRetValue == null) {
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        ECLogger.d(TAG, "src serNumber %d , cur serNumber %d ", paramInt, mRetValue != null ? mRetValue.getSerialNum() : -1);
        return mRetValue != null && mRetValue.getSerialNum() == paramInt;
    }

    private void notifyGetResult(int requestType, int code) {
        // The cached list goes into the argument slot that matches the type; the other slot gets
        // null.
        List list = getIGroupConfig(requestType).getResult();
        if (requestType == REQUEST_TYPE_GROUPS) {
            notifyGetResult(requestType, code, list, null);
        } else {
            notifyGetResult(requestType, code, null, list);
        }
    }

    private void onRelease() {
        // Hands this instance to OnCompleteListener after a result has been delivered.
        if (onCompleteListener != null) {
            onCompleteListener.onComplete(this);
        }
    }


    @Override
    public void queryCommand(int requestType, String groupId, OnResultListener paramListener) {
        queryCommand(requestType, groupId, null, paramListener);
    }


    @Override
    public void release() {
        // Drops both caches and both listeners. Later notifications then reach no listener, and a
        // later query recreates empty caches.
        if (mGroupStorage != null) {
            mGroupStorage.release();
            mGroupStorage = null;
        }
        if (mGroupMemberStorage != null) {
            mGroupMemberStorage.release();
            mGroupMemberStorage = null;
        }
        mListener = null;
        membersListener = null;
    }

    @Override
    public boolean setGroup(int code, int requestId, String json) {
        boolean success = false;
        // A page that adds nothing makes success false. Example: a first page of 50 groups with
        // code 200 grows the cache from 0 to 50, check passes, and the next page is requested from
        // the 50th group's id. A following empty page fails setResult, and the 50 groups are
        // delivered with that page's code.
        success = getIGroupConfig(REQUEST_TYPE_GROUPS).setResult(code, json);
        if (success && code == 200) {
            if (queryCommandInner(REQUEST_TYPE_GROUPS)) {
                return success;
            }
        }
        notifyGetResult(REQUEST_TYPE_GROUPS, code);
        return success;
    }

    @Override
    public boolean setGroupMembers(int code, String groupId, int requestId, String json) {
        boolean success = false;
        // Follows the same flow as setGroup, with groupId passed to the cache for parsing the
        // members.
        success = getIGroupConfig(REQUEST_TYPE_GROUP_MEMBERS).setResult(code, groupId, json);
        if (success && code == 200) {
            if (queryCommandInner(REQUEST_TYPE_GROUP_MEMBERS)) {
                return success;
            }
        }
        notifyGetResult(REQUEST_TYPE_GROUP_MEMBERS, code);
        return success;
    }

    @Override
    public void onQueryGroupMembersComplete(ECError error, List<ECGroupMember> members) {
        // Delivers the given members directly with the error's code and clears the member cache,
        // without paging; error must not be null.
        notifyGetResult(REQUEST_TYPE_GROUP_MEMBERS, error.errorCode, null, members);
    }

    @Override
    public void onQueryOwnGroupsComplete(ECError error, List<ECGroup> groups) {
        // Delivers the given groups directly with the error's code and clears the group cache,
        // without paging; error must not be null.
        notifyGetResult(REQUEST_TYPE_GROUPS, error.errorCode, groups, null);
    }


    /**
     * 通知查询结果并清除缓存
     */
    private void notifyGetResult(int requestType, int code, List<ECGroup> ecGroupList, List<ECGroupMember> ecGroupMemberList) {
        /**
         * Get Groups
         */
        ECLogger.d(TAG, "[notifyGetResult] notify result , error: " + code + " ,requestType:" + requestType);
        // A listener fires only when its type matches. Either way the cache for that type is
        // cleared, so the next query starts over with check's baseline reset.
        if (mListener != null && requestType == REQUEST_TYPE_GROUPS) {
            mListener.onGroupResult(code, ecGroupList);
            onRelease();
        } else if (membersListener != null && requestType == REQUEST_TYPE_GROUP_MEMBERS) {
            /**
             * Get Group member
             */
            membersListener.onGroupMemberResult(code, ecGroupMemberList);
            onRelease();
        }
        dellAllCache(requestType);
    }

    /**
     * @param requestType queryGroup : 请求生产了群组 queryMember : 请求查询了群成员
     * @param requestGroupId 群组ID:根据请求类型，参数所代表的意义不同。会决定下面的listener调用哪个回调函数。
     * @param target 操作对象类型群主或者成员
     * @param paramListener 接口回调函数 OnQueryResultListener queryOwnGroup OnQueryMemberResultListener queryMember
     */
    @Override
    public void queryCommand(int requestType, String requestGroupId, ECGroupManager.Target target, OnResultListener paramListener) {
        // These fields are overwritten on every call, so a new query replaces the settings of one
        // that is still paging.
        mRequestGroupId = requestGroupId;
        mTarget = target;
        if (requestType == REQUEST_TYPE_GROUPS) {
            // The cast requires an OnQueryResultListener for groups and an
            // OnQueryMemberResultListener for members; any other listener throws
            // ClassCastException.
            mListener = (OnQueryResultListener) paramListener;
            queryCommandInner(requestType);
        } else if (requestType == REQUEST_TYPE_GROUP_MEMBERS) {
            membersListener = (OnQueryMemberResultListener) paramListener;
            queryCommandInner(requestType);
        } else {
            // An unknown type is only logged, and no callback fires.
            ECLogger.e(TAG, "[queryCommand] handle request error , requestType :" + requestType);
        }
    }
}
