/*
 * Collects paged member results the same way the group cache does: pages are appended, the
 * getVoipAccount value of the last member becomes the cursor for the next page, and check reports
 * growth since the previous check. Parsing goes through GroupServiceLogic.getGroupMembers with the
 * requested group id.
 */
package com.yuntongxun.ecsdk.core.storgegroup;

import com.yuntongxun.ecsdk.core.GroupServiceLogic;
import com.yuntongxun.ecsdk.core.debug.ECLogger;
import com.yuntongxun.ecsdk.im.ECGroupMember;

import java.util.ArrayList;
import java.util.List;

public class GroupMemberLruCacheImpl implements IGroupConfig<ECGroupMember> {
    /**
     * Count seen at the last check; -1 makes the first check after a reset return true.
     */
    private int mPreviouCount = -1;
    private List<ECGroupMember> mLruGroupCache = new ArrayList<ECGroupMember>();
    private static final String TAG = ECLogger.getLogger(GroupMemberLruCacheImpl.class);


    @Override
    public boolean setResult(int code, String json) {
        // Without a group id, the parse receives null in its place.
        return setResult(code, null, json);
    }

    @Override
    public boolean setResult(int code, String groupId, String json) {
        return setResult(GroupServiceLogic.getGroupMembers(groupId, json));
    }

    @Override
    public boolean setResult(List<ECGroupMember> ecGroupMemberList) {
        return pushGroupMembers(ecGroupMemberList);
    }


    @Override
    public boolean check() {
        // Example: with 30 members after one page, 30 > 0 gives true and the next page is posted;
        // an unchanged 30 on the next check gives false.
        int cur = getCount();
        boolean isChanged = cur > mPreviouCount;
        mPreviouCount = cur;
        return isChanged;
    }

    @Override
    public void dellAllCache() {
        // Unlike release, this also resets the check baseline.
        mPreviouCount = -1;
        if (mLruGroupCache != null) {
            mLruGroupCache.clear();
        }
        mLruGroupCache = null;
        ECLogger.d(TAG, "[dellAllCache] clear cache .");
    }

    @Override
    public int getCount() {
        if (mLruGroupCache == null || mLruGroupCache.isEmpty()) {
            return 0;
        }
        return mLruGroupCache.size();
    }

    @Override
    public String getLastRequestId() {
        String lastRequestId = null;
        if (mLruGroupCache != null && !mLruGroupCache.isEmpty()) {
            // 取缓存中最后一个成员的账号作为下一页的起点
            lastRequestId = mLruGroupCache.get(mLruGroupCache.size() - 1).getVoipAccount();
            ECLogger.d(TAG, "[getLastRequestId] request id :" + lastRequestId);
        }
        return lastRequestId;
    }

    @Override
    public List<ECGroupMember> getResult() {
        // Returns the live list; it is null after dellAllCache or release until the next push.
        return mLruGroupCache;
    }

    /**
     * Recreates the list if it was cleared, then appends; null or empty input returns false and
     * ends paging in GroupCacheServiceImpl.
     */
    public boolean pushGroupMembers(List<ECGroupMember> ecGroupMembers) {

        if (mLruGroupCache == null) {
            mLruGroupCache = new ArrayList<ECGroupMember>();
        }
        if (ecGroupMembers == null || ecGroupMembers.isEmpty()) {
            return false;
        }
        return mLruGroupCache.addAll(ecGroupMembers);
    }

    @Override
    public void release() {
        // Leaves mPreviouCount untouched, unlike dellAllCache.
        if (mLruGroupCache != null) {
            mLruGroupCache.clear();
        }
        mLruGroupCache = null;
    }
}
