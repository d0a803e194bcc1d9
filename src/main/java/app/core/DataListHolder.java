/*
 * Mutable holder for a list of DataItem; the getter returns whatever reference was last set, which
 * is null until then.
 */
package app.core;

import java.util.List;

public class DataListHolder {
    List<DataItem> dataList;

    public List<DataItem> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataItem> dataList) {
        this.dataList = dataList;
    }
}
