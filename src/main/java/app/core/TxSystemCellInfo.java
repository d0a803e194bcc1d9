/*
 * Cell cache entry that holds a list of system CellInfo objects under the cell type
 * "CELL_TYPE_CELLINFOS", with a toString that prints its own and inherited fields.
 */
package app.core;

import android.telephony.CellInfo;

import java.util.List;

public final class TxSystemCellInfo
extends CellCache {
    /**
     * Filled in by callers; while unset it stays null, which toString prints as "null".
     */
    public List<CellInfo> cellInfos;

    public TxSystemCellInfo() {
        this.mCellType = "CELL_TYPE_CELLINFOS";
    }

    @Override
    public final String toString() {
        return "TxSystemCellInfo{cellInfos=" + this.cellInfos + ", mCellType='" + this.mCellType + "', mGetFromSystemTime=" + this.mGetFromSystemTime + ", isFromListenChanged=" + this.isFromListenChanged + ", mLastTxCellInfo=" + this.mLastTxCellInfo + ", mTxCellInfoUpdateTime=" + this.mTxCellInfoUpdateTime + "}";
    }
}
