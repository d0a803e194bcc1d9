/*
 * Holds the last cell reading with two timestamps and tells whether it is stale or still usable.
 */
package app.core;

public class CellCache {
    public long cellTime;
    public long timestamp;
    public c.t.m.g.e7 cell;
    public String cellId;
    public boolean valid;

    public final boolean isNeedRefreshFromSystem() {
        // The system is queried again once more than 30000 ms have passed since timestamp; a
        // timestamp 31 s old gives true, and one 29 s old gives false.
        boolean needRefresh = System.currentTimeMillis() - this.timestamp > 30000L;
        if (LocationLogConfig.debugEnabled) {
            LogUtil.logVerboseTagged("TxSystemCell", "isNeedGetFromSystem, " + needRefresh);
        }

        return needRefresh;
    }

    public final boolean isNeedUseThisCell() {
        boolean useCell = false;
        // The cached cell is used only if it is present and cellTime is under 10000 ms old, so it
        // expires sooner than the 30 s system refresh.
        if (this.cell != null && System.currentTimeMillis() - this.cellTime < 10000L) {
            useCell = true;
        }

        if (LocationLogConfig.debugEnabled) {
            LogUtil.logVerboseTagged("TxSystemCell", ConfPasswordHelper.concatWithFlag("isNeedUseThisCell, ", ", if use cach: ", useCell).append(this.cell).toString());
        }

        return useCell;
    }
}
