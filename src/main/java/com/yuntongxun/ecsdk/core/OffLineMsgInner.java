/*
 * One cached offline message slot of the account, keyed by its server version: the raw message
 * JSON once it has been pulled (content), whether it is synced, and how many sync requests have
 * been sent for it. After MAX_SYNC_COUNT requests without an answer the slot is no longer asked for.
 */
package com.yuntongxun.ecsdk.core;

public class OffLineMsgInner {

    /** Sync requests sent for one version before it is given up. */
    public static final int MAX_SYNC_COUNT = 3;

    public int version;
    public String msgId;
    public String content;
    public int syncCount;
    private boolean sync;

    public OffLineMsgInner() {
    }

    public OffLineMsgInner(int version) {
        this.version = version;
    }

    public void setSync() {
        sync = true;
    }

    public void setSync(boolean sync) {
        this.sync = sync;
    }

    public boolean isSync() {
        return sync;
    }

    public boolean isMaxSync() {
        return syncCount >= MAX_SYNC_COUNT;
    }

    public void increaseSyncCount() {
        syncCount++;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof OffLineMsgInner && ((OffLineMsgInner) o).version == version;
    }

    @Override
    public int hashCode() {
        return version;
    }

    @Override
    public String toString() {
        return "OffLineMsgInner{version=" + version + ", sync=" + sync + ", syncCount=" + syncCount + "}";
    }
}
