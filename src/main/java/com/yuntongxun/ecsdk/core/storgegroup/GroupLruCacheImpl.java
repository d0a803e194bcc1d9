/*
 * Collects paged group results in a list for GroupCacheServiceImpl. Each page is appended, the
 * last group's id serves as the cursor for the next page, and check reports whether the list grew
 * since the previous check. Nothing is evicted; the list empties only through dellAllCache or
 * release.
 */
package com.yuntongxun.ecsdk.core.storgegroup;

import com.yuntongxun.ecsdk.core.GroupServiceLogic;
import com.yuntongxun.ecsdk.core.debug.ECLogger;
import com.yuntongxun.ecsdk.im.ECGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 群组列表的处理
 */
public class GroupLruCacheImpl implements IGroupConfig<ECGroup> {
    private List<ECGroup> mLruGroupCache = new ArrayList<ECGroup>();
    /**
     * Count seen at the last check. The value -1 means none yet, so the first check after a reset
     * returns true even for an empty list.
     */
    private int mPreviousCount = -1;
    private static final String TAG = ECLogger.getLogger(GroupLruCacheImpl.class);

    @Override
    public boolean setResult(int errorCode, String json) {
        return setResult(GroupServiceLogic.getGroups(json));
    }

    @Override
    public boolean setResult(int errorCode, String groupId, String json) {
        return false;
    }

    @Override
    public boolean setResult(List<ECGroup> list) {
        return pushGroup(list);
    }

    @Override
    public boolean check() {
        // Example: from the baseline of -1, counts of 0, 50 and 50 over three calls give true,
        // true and false.
        int count = getCount();
        boolean isChanged = count > mPreviousCount;
        mPreviousCount = count;
        return isChanged;
    }

    @Override
    public void dellAllCache() {
        // Unlike release, this also resets the check baseline to -1.
        mPreviousCount = -1;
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
        String localGroupId = null;
        if (mLruGroupCache != null && !mLruGroupCache.isEmpty()) {
            // 取缓存中最后一个群组的ID作为下一页的起点
            localGroupId = mLruGroupCache.get(mLruGroupCache.size() - 1).getGroupId();
            ECLogger.d(TAG, "[getLastRequestId] request id :" + localGroupId);
        }
        return localGroupId;
    }

    @Override
    public List<ECGroup> getResult() {
        // Returns the live list, not a copy; it stays null after dellAllCache or release until the
        // next push.
        return mLruGroupCache;
    }


    /**
     * Recreates the list if it was cleared, then appends. Null or empty input returns false, which
     * GroupCacheServiceImpl treats as the last page.
     */
    public boolean pushGroup(List<ECGroup> ecGroupList) {
        if (mLruGroupCache == null) {
            mLruGroupCache = new ArrayList<ECGroup>();
        }
        if (ecGroupList == null || ecGroupList.isEmpty()) {
            return false;
        }
        return mLruGroupCache.addAll(ecGroupList);
    }

    @Override
    public void release() {
        if (mLruGroupCache != null) {
            mLruGroupCache.clear();
        }
        mLruGroupCache = null;
    }
}
