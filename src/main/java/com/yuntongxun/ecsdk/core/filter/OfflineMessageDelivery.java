/*
 * Tracks how far offline messages have been delivered and fetches the gap between the local
 * version and the server's offline boundary in batches. setVersion records the server and history
 * versions and picks a start point. prepareSync then creates placeholder version rows in
 * CacheMsgStorage, and startSyncCommand asks checkSyncUpdate for a batch and sends it through the
 * native syncMessage call. onSyncMessageCallback stores the result or handles the error and starts
 * the next batch, looping until no placeholders are left. The current version lives in the
 * SDKVersionManager singleton, and the in-flight batch lives in the static mSyncMsg map.
 */
package com.yuntongxun.ecsdk.core.filter;

import android.content.Context;
import android.os.Looper;

import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.core.ECHandlePushMessageLogic;
import com.yuntongxun.ecsdk.core.ECPushMsgInner;
import com.yuntongxun.ecsdk.core.OffLineMsgInner;
import com.yuntongxun.ecsdk.core.OfflineMsgManagerUtil;
import com.yuntongxun.ecsdk.core.SDKVersionManager;
import com.yuntongxun.ecsdk.core.debug.ECLogger;
import com.yuntongxun.ecsdk.core.jni.IMNativeInterface;
import com.yuntongxun.ecsdk.core.model.CCPSDKCore;
import com.yuntongxun.ecsdk.core.network.YuntxPushCore;
import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;
import com.yuntongxun.ecsdk.core.storage.CacheMsgStorage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

/**
 * Most methods dereference mStorage and mNotifyController, so setVersion or notifyReceived must
 * run first, because both call initAccount.
 */
public class OfflineMessageDelivery implements IOfflineMsgProcessor {

    private static final String TAG = ECLogger.getLogger(OfflineMessageDelivery.class);
    /**
     * Error code for an invalid version reply; it triggers delInvalidSyncMsg instead of the
     * generic failure path.
     */
    private final static int ERROR_CODE_INVALID = 580005;
    private static final int ERROR_CODE_OK = 200;
    private Context mContext;
    private CacheMsgStorage mStorage;
    private ECNotifyController mNotifyController;
    /**
     * Static, so every instance shares it; it is keyed by version and holds only the batch most
     * recently sent by checkSyncUpdate.
     */
    private static HashMap<Integer, OffLineMsgInner> mSyncMsg = new HashMap<Integer, OffLineMsgInner>();//需要同步的PushMsg
    private final Object mSyncLock = new Object();
    /**
     * Shown code assigns only SYNCING (batch sent) and COMPLETE (idle again); isSync treats every
     * state except INIT and COMPLETE as busy.
     */
    private SyncMode mSyncMode = SyncMode.INIT;
    private int mServerVersion; //同步的最大boundarVer
    /**
     * Clamped to zero or more in setVersion; getCurVersion falls back to it when no positive
     * current version is stored.
     */
    private int mHistoryVer;

    public enum SyncMode {
        INIT, CHECK, SYNCING, NOTIFY, COMPLETE
    }

    public OfflineMessageDelivery(Context context, MessageVersionFilter filter) {
        this.mContext = context;
        mSyncMode = SyncMode.INIT;
    }

    /**
     * Runs on every setVersion and notifyReceived, so it rebinds to the current account's storage
     * each time but keeps one controller. It passes the calling thread's Looper, which is null on
     * a thread without one.
     */
    private void initAccount() {
        mStorage = CCPSDKCore.getAccountStorage().getCacheMsgStorage();
        if (mNotifyController == null) {
            mNotifyController = new ECNotifyController(this);
        }
        mStorage.registerContentObserver(mNotifyController, Looper.myLooper());
        mNotifyController.setStorage(mStorage);
    }

    /**
     * 相关版本刷新初始化
     */
    @Override
    public void setVersion(int newOfflineVer, int historyVer) {

        initAccount();
        this.mServerVersion = newOfflineVer;
        this.mHistoryVer = historyVer < 0 ? 0 : historyVer;

        int current = getCurVersion();
        ECLogger.d(TAG, "[setVersion] curVersion :" + current);

        // The local version is ahead of the server, so stored messages are rolled back from the
        // server version and current drops to it.
        if (mServerVersion < current) {
            mStorage.delRollbackMsg(mServerVersion);
            current = mServerVersion;
        }
        // Without the pull-all rule, a current version at or below history is raised to history
        // when the server has reached it. For example, current 0, history 50 and server 80 give
        // current 50 and a gap of 30. With the rule, only a non-positive current falls back to
        // history.
        if (!YuntxPushCore.isPullAllVersionRule()) {
            if (current <= 0 || current <= mHistoryVer) {
                if (mServerVersion >= mHistoryVer) {
                    current = mHistoryVer;
                }
            }
            ECLogger.d(TAG, "OfflineMessageDelivery --curVersion " + current);
            ECLogger.d(TAG, "OfflineMessageDelivery --mHistoryVer " + mHistoryVer);
        } else {
            ECLogger.d(TAG, "enable pull all version rule .");
            if (current <= 0) {
                ECLogger.d(TAG, "current verion <= 0");
                current = mHistoryVer;
            }

            ECLogger.d(TAG, "OfflineMessageDelivery --curVersion2 " + current);
            ECLogger.d(TAG, "OfflineMessageDelivery --mHistoryVer2 " + mHistoryVer);
        }
        ECLogger.d(TAG, "OfflineMessageDelivery --curVersion final " + current);
        ECLogger.d(TAG, "OfflineMessageDelivery --mHistoryVer final " + mHistoryVer);

        // The gap to fetch. With server 80 and current 50, count is 30 and the notify version
        // becomes 50.
        int count = mServerVersion - current;
        if (count == 0 && mServerVersion > 0) {
            //当前最大版本已同步的情况，将当前同步进度和服务器同步进度一致
            setNotifyVersion(mServerVersion);
        } else {
            setNotifyVersion(current);
        }
        ECLogger.d(TAG, "[setVersion] history message count " + count);
        mNotifyController.notifyHistoryCount(count);
        // A cycle already in flight is left alone; its callback loop picks up placeholders created
        // later.
        if (isSync()) {

            ECLogger.d(TAG, "[setVersion] Task syncing.");
            return;
        }
        prepareSync();
    }

    /**
     * Recomputes the gap from the stored version and stops at once when nothing is missing. When
     * the service callback is available, the controller may return a smaller total that narrows
     * the window; -1 leaves it unchanged. Example: server 80, current 50, controller total 10
     * gives notify version 70, so only 71 to 80 are synced.
     */
    public void prepareSync() {
        notifySyncMsg(false);

        int prepareSyncVer = mServerVersion;
        int current = getCurVersion();

        if (prepareSyncVer == current) {
            stopSync();
            ECLogger.d(TAG, "[execute] history message count 0 , then stop.");
            return;
        }

        int count = prepareSyncVer - current;
        int totalCount = 0;

        if (count > 0) {
            totalCount = count;
        }

        if (YuntxPushCore.isServiceCallbackAvailable()) {
            totalCount = mNotifyController.calculationSyncTotalCount();
        }
        if (totalCount != -1 && totalCount <= count) {
            count = totalCount;
        }
        ECLogger.d(TAG, "prepareSync = " + prepareSyncVer + "--" + count);
        // The notify version must be set before initSyncVersion, which reads it to decide where
        // the placeholder range begins.
        setNotifyVersion(mServerVersion - count);
        initSyncVersion(mServerVersion);
        startSyncCommand();

    }

    @Override
    public boolean checkRollbackMsg(int version, long objectId) {
        // When storage reports a rollback, setRollbackVersion moves the notify version below it
        // and deletes the rolled-back rows.
        boolean rollback = mStorage.checkRollbackMsg(version, objectId);
        if (rollback) {
            setRollbackVersion(version);
        }
        return rollback;
    }

    private void startSyncCommand() {
        // While a batch is in flight this only refreshes notifications. Otherwise it sends the
        // next batch, or, if none remains, flushes notifications and marks the cycle COMPLETE.
        synchronized (OfflineMessageDelivery.class) {
        synchronized (mSyncLock) {
            boolean isSync = isSync();
            ECLogger.v(TAG, "startSyncCommand inSyncMode %b mSyncMode %s ", isSync, mSyncMode);
            if (isSync) {
                notifyReceived();
            } else {
                if (checkSyncUpdate()) {
                    ECLogger.v(TAG, "checkSyncUpdate complete ");
                } else {
                    notifySyncMsg(true);
                    stopSync();
                }
            }
        }
        }
    }

    @Override
    public void onPushMsgNotifyDelayed(ECPushMsgInner msg, boolean hasVersion) {
        if (msg == null) {
            ECLogger.e(TAG, "[onPushMsgNotifyDelayed] msg null.");
            return;
        }
        if (hasVersion) {
            if (msg.getMessageType() == ECMessage.Type.STATE) {
                if (mNotifyController != null) {
                    mNotifyController.onPushNoVersionMessage(msg.getMessage());
                } else {
                    ECLogger.e(TAG, "onPushStateMessage fail , NotifyController is null");
                }
            } else if (msg.getMessageType() == ECMessage.Type.CMD) {
                if (!hasVersion) {
                    if (mNotifyController != null) {
                        mNotifyController.onPushNoVersionMessage(msg.getMessage());
                    } else {
                        ECLogger.e(TAG, "onPushStateMessage fail , NotifyController is null");
                    }
                } else {
                    // Starting a new cycle from idle first clears failed-entry state when storage
                    // says the current version is a first failure.
                    if (!isSync()) {
                        setFailVersionInit();
                    }
                    initSyncVersion(msg.version - 1);
                    mStorage.createPushMessage(msg);
                }
            } else {
                if (!isSync()) {
                    setFailVersionInit();
                }
                initSyncVersion(msg.version - 1);
                mStorage.createPushMessage(msg);
            }
            startSyncCommand();
        } else {
            ECMessage.Type type = msg.getMessageType();
            if (type != ECMessage.Type.TXT && type != ECMessage.Type.VOICE
                    && type != ECMessage.Type.VIDEO && type != ECMessage.Type.FILE
                    && type != ECMessage.Type.IMAGE && type != ECMessage.Type.LOCATION
                    && type != ECMessage.Type.RICH_TEXT && type != ECMessage.Type.CMD
                    && type != ECMessage.Type.STATE) {
                return;
            }
            ECLogger.d(TAG, "onPushMsgNotifyDelayed on push noversion msg from 1-8 ");
            if (mNotifyController == null) {
                ECLogger.e(TAG, "onPushMsgNotifyDelayed on push noversion , NotifyController is null");
                return;
            }
            mNotifyController.onPushNoVersionMessage(msg.getMessage());
        }
    }

    @Override
    public void onSyncVersionDelayed(int version) {
        if (!isSync()) {
            setFailVersionInit();
        }
        initSyncVersion(version);
        startSyncCommand();
    }

    private void setFailVersionInit() {
        int current = getCurVersion();
        // The null check matters because destroy clears mStorage.
        if (mStorage != null && mStorage.isFirstFail(current)) {
            ECLogger.d(TAG, "OfflineMessageDelivery --setFailVersion " + current);
            mStorage.resetFailMsg();
        }
    }

    /**
     * Creates placeholder rows from the higher of current + 1 and storage max + 1, up to
     * wellBeSyncVer. With current 50, storage max 60 and target 70, it creates 61 to 70. With
     * target 55, it returns false without touching storage. It locks on the class, like the
     * callback and checkSyncUpdate.
     */
    private boolean initSyncVersion(int wellBeSyncVer) {
        synchronized (OfflineMessageDelivery.class) {
            int curVersion = getCurVersion();
            int notifyVer = curVersion + 1;
            int beforeOfflineVer = mStorage.getMaxVersion();
            ECLogger.d(TAG, "[initSyncVersion] notifyVer %d before SyncMaxVersion %d ", curVersion, beforeOfflineVer);
            if (notifyVer > wellBeSyncVer) {
                ECLogger.d(TAG, "[initSyncVersion] don't need sync " +
                        "[notifyVer= %d , hasInitMaxVer %d , wellBeSyncVer=%d ]", curVersion, beforeOfflineVer, wellBeSyncVer);
                return false;
            }
            int startInitSyncVer = (beforeOfflineVer >= notifyVer) ? beforeOfflineVer + 1 : notifyVer;
            if (startInitSyncVer > wellBeSyncVer) {
                ECLogger.d(TAG, "[initSyncVersion] don't need init syncVer " +
                        "[hasInitSyncVer=%d , needInitMaxSyncVer=%d ]", startInitSyncVer - 1, wellBeSyncVer);
                return false;
            }
            ECLogger.d(TAG, "[initSyncVersion] init syncVer into Storage " +
                    "[startInitSyncVer=%d , endInitSyncVer=%d ]", startInitSyncVer, wellBeSyncVer);
            return mStorage.createMsgVer(startInitSyncVer, wellBeSyncVer);
        }

    }

    public Context getContext() {
        return mContext;
    }

    @Override
    public void setRollbackVersion(int version) {
        version -= 1;
        ECLogger.d(TAG, "OfflineMessageDelivery --setRollbackVersion " + version);
        setNotifyVersion(version);
        delRollbackMsg(version);
    }

    /**
     * Stored in the SDKVersionManager singleton, where getCurVersion reads it back.
     */
    public void setNotifyVersion(int value) {
        ECLogger.d(TAG, "setNotifyVersion = " + value);
        SDKVersionManager.getInstance().setCurVersion(value);
    }

    @Override
    public void onSyncMessageCallback(int error, String result) {
        ECLogger.d(TAG, "[onSyncMessageCallback] error :" + error + " ,result:" + result);
        synchronized (OfflineMessageDelivery.class) {
            try {
                if (isSyncSuccess(error)) {
                    List<OffLineMsgInner> msgList = ECHandlePushMessageLogic.getSyncMsg(result);
                    if (msgList != null && !msgList.isEmpty()) {
                        ECLogger.d(TAG, "[onSyncMessageCallback] syncMsg :" + msgList.size());
                        mStorage.updateSync(msgList);
                    }
                } else {
                    notifySyncMsg(true);
                    if (ERROR_CODE_INVALID == error) {
                        ECLogger.v(TAG, "[onSyncMessageCallback] invalid version error ");
                        if (!delInvalidSyncMsg()) {
                            stopSync();
                            return;
                        }
                    } else {
                        if (!updateSyncFail()) {
                            stopSync();
                            return;
                        }
                        if (error == 171139) {
                            ECLogger.d(TAG, "[onSyncMessageCallback] error 171139 ,then return ");
                            stopSync();
                            return;
                        }
                    }
                }
            } catch (Exception e) {
                ECLogger.printErrStackTrace(TAG, e, "[onSyncMessageCallback] error ");
            }
            // The mode must be COMPLETE first; otherwise startSyncCommand would see a sync in
            // progress and only notify, and the loop would stall.
            markSyncMode();
            startSyncCommand();
        }

    }

    @Override
    public void notifyReceived() {
        // Rebinds to the account's storage, then tells the controller to refresh everything.
        initAccount();
        notifySyncMsg(false);
        ECLogger.v(TAG, "notifyReceived mSyncMode %s ", mSyncMode);
    }

    private void notifySyncMsg(boolean force) {
        synchronized (OfflineMessageDelivery.class) {
            // Locks on the class so a change notification never interleaves with a batch being
            // built or stored.
            mNotifyController.onNotifyChange("All");
        }
    }

    /**
     * Counts one more sync attempt before storing; a second entry with the same version replaces
     * the first.
     */
    public static void putSyncMsg(OffLineMsgInner msg) {
        msg.increaseSyncCount();
        mSyncMsg.put(msg.version, msg);
    }

    /**
     * 根据ID取出并移除mSyncMsg中的消息
     */
    public static OffLineMsgInner getSyncMsg(int id) {
        return mSyncMsg.remove(id);
    }

    private boolean checkSyncUpdate() {
        synchronized (OfflineMessageDelivery.class) {
            int current = getCurVersion();
            // The batch size comes from OfflineMsgManagerUtil and defaults to 10 when it is not
            // positive.
            int historyPullCount = OfflineMsgManagerUtil.getOfflineMsgCount(YuntxPushCore.getContext());
            if (historyPullCount <= 0) {
                historyPullCount = 10;
            }
            List<OffLineMsgInner> syncMsgs = mStorage.getSyncMsgVersion(current, historyPullCount);
            // Any previous batch is discarded before the new one is built, so mSyncMsg only ever
            // reflects the latest request.
            mSyncMsg.clear();
            if (syncMsgs == null) {
                ECLogger.d(TAG, "[checkSyncUpdate] There is don't need sync");
                return false;
            } else {
                mSyncMode = SyncMode.SYNCING;
            }
            int[] syncVersion = new int[syncMsgs.size()];
            int syncCount = 0;
            for (int i = 0; i < syncMsgs.size(); i++) {
                OffLineMsgInner s = syncMsgs.get(i);
                // Entries that are null, or whose isSync or isMaxSync is true, are neither
                // requested nor tracked.
                if (s == null || s.isSync() || s.isMaxSync()) continue;
                syncVersion[syncCount++] = s.version;
                putSyncMsg(s);
            }
            startSyncRequest(Arrays.copyOf(syncVersion, syncCount));
        }
        return true;
    }

    /**
     * Versions are joined with commas for the native call; the reply arrives later through
     * onSyncMessageCallback.
     */
    public void startSyncRequest(int... version) {
        String format = ECSDKUtils.arrayToString(version, ",");
        int ret = IMNativeInterface.syncMessage(format);

        ECLogger.d(TAG, "[startSyncRequest] start sync version:" + format + " ,ret:" + ret);
    }

    private void markSyncMode() {
        this.mSyncMode = SyncMode.COMPLETE;
    }

    /**
     * Ends the cycle and clears failed-entry state in storage, so the next setVersion or push can
     * start a fresh cycle.
     */
    private void stopSync() {
        markSyncMode();
        mStorage.resetFailMsg();
        int current = getCurVersion();
        ECLogger.d(TAG, "stopSync [notifyVer %d ] ", current);

    }

    /**
     * Sorts the in-flight versions ascending and advances the notify version to the highest. For
     * example, batch 53, 51, 52 moves it to 53. It then fires the completion callback and deletes
     * those versions from storage, returning true only when rows were deleted.
     */
    private boolean delInvalidSyncMsg() {
        synchronized (OfflineMessageDelivery.this) {
            List<Integer> invalidList = new ArrayList<Integer>();
            invalidList.addAll(mSyncMsg.keySet());
            Collections.sort(invalidList, new Comparator<Integer>() {
                @Override
                public int compare(Integer lhs, Integer rhs) {
                    return lhs.compareTo(rhs);
                }
            });
            if (invalidList.size() > 0) {
                setNotifyVersion(invalidList.get(invalidList.size() - 1));
            }
            callCompleteCallBack();
            String format = ECSDKUtils.intListToString(invalidList, ",");
            ECLogger.d(TAG, "[delInvalidOfflineMsg] invalid %s", format);
            mSyncMsg.clear();
            long ret = mStorage.delInvalidMsg(format);
            return ret > 0;
        }
    }

    private void delRollbackMsg(int version) {
        mStorage.delRollbackMsg(version);
    }

    private void callCompleteCallBack() {
        if (mNotifyController != null) {
            ECLogger.d(TAG, "callCompleteCallBack");
            mNotifyController.callCompleteCallBack();
        }
    }

    /**
     * Writes the in-flight entries back with their raised attempt counts, then empties the batch.
     */
    private synchronized boolean updateSyncFail() {
        ArrayList<OffLineMsgInner> values = new ArrayList<OffLineMsgInner>(mSyncMsg.values());
        boolean isSuccess = mStorage.updateSync(values);
        mSyncMsg.clear();
        return isSuccess;
    }

    private boolean isSyncSuccess(int error) {
        return error == ERROR_CODE_OK;
    }

    /**
     * A non-positive stored version means none was recorded, so the history version is used
     * instead.
     */
    private int getCurVersion() {
        int curVer = SDKVersionManager.getInstance().getCurVersion();
        ECLogger.d(TAG, "getCurVersion --curVersion" + curVer);
        if (curVer > 0) {
            return curVer;
        }
        //取不到当前版本时使用历史版本
        ECLogger.d(TAG, "getCurVersion -- historyversion= " + mHistoryVer);
        return mHistoryVer;
    }

    @Override
    public void destroy() {
        if (mSyncMsg != null) {
            mSyncMsg.clear();
        }
        if (mStorage != null) {
            mStorage.unRegisterContentObserver(mNotifyController);
        }
        mNotifyController = null;
        mStorage = null;
        mContext = null;
    }

    /**
     * 服务器版本未设置时返回-1
     */
    public int getOfflineVerBoundary() {
        return mServerVersion > 0 ? mServerVersion : -1;
    }

    /**
     * Versions at or below the server boundary belong to the offline range that the sync loop
     * fetches.
     */
    public boolean isHistoryVersion(int version) {
        return version <= mServerVersion;
    }

    @Override
    public boolean isSync() {
        return mSyncMode != SyncMode.INIT && mSyncMode != SyncMode.COMPLETE;
    }

    @Override
    public boolean inNotifyMode() {
        return YuntxPushCore.inNotifyMode();
    }

    public int getmServerVersion() {
        return mServerVersion;
    }

    public int getmHistoryVer() {
        return mHistoryVer;
    }

}
