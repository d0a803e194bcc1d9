/*
 * Cell-cache entry that holds a CellLocation and a SignalStrength; the constructor tags it with a
 * fixed cell-type string in cellId.
 */
package app.core;

import android.telephony.CellLocation;
import android.telephony.SignalStrength;

public final class CellLocationInfo extends CellCache {

    public CellLocation cellLocation;
    public SignalStrength signalStrength;

    public CellLocationInfo() {
        this.cellId = "CELL_TYPE_CELLLOCATION";
    }

    @Override
    public final String toString() {
        // The labels differ from the field names: cellId prints as mCellType, timestamp as
        // mGetFromSystemTime, valid as isFromListenChanged, cell as mLastTxCellInfo and cellTime
        // as mTxCellInfoUpdateTime. Keep this in mind when matching log output to fields.
        StringBuilder sb = new StringBuilder();
        sb.append("TxSystemCellLocation{cellLocation=");
        sb.append(cellLocation);
        sb.append(", strength=");
        sb.append(signalStrength);
        sb.append(", mCellType=\'");
        sb.append(this.cellId);
        sb.append('\'');
        sb.append(", mGetFromSystemTime=");
        sb.append(this.timestamp);
        sb.append(", isFromListenChanged=");
        sb.append(this.valid);
        sb.append(", mLastTxCellInfo=");
        sb.append(this.cell);
        sb.append(", mTxCellInfoUpdateTime=");
        sb.append(this.cellTime);
        sb.append('}');
        return sb.toString();
    }
}
