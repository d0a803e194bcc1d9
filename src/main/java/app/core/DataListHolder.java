/*
 * Mutable holder for a list of WorkBanner; the getter returns whatever reference was last set, which
 * is null until then.
 */
package app.core;

import java.util.List;

public class DataListHolder {
    List<WorkBanner> dataList;

    public List<WorkBanner> getDataList() {
        return dataList;
    }

    public void setDataList(List<WorkBanner> dataList) {
        this.dataList = dataList;
    }
}
