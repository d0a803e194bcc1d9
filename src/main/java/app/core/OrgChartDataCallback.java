/*
 * Consumer run when big-enterprise member loading finishes. It logs the Boolean result and then,
 * if a listener is set, hands it the loader's organization list with a flag saying whether the
 * list has items. Afterwards it empties that list.
 */
package app.core;

import java.util.List;

public final class OrgChartDataCallback implements ValueConsumer {
    final BigEnterpriseLoader bigEnterpriseLoader;

    public OrgChartDataCallback(BigEnterpriseLoader bigEnterpriseLoader2) {
        this.bigEnterpriseLoader = bigEnterpriseLoader2;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        // The Boolean is only logged; the flag passed on comes from the list, not from this value.
        Boolean bool = (Boolean) obj;
        LogUtil.logDebug("requestData end");
        LogUtil.logVerboseTagged("OrgChartPerf", "[BigEnterpriseMode.getUserInfo] 员工数据回到主线程,派发onSuccess deptId=" + String.valueOf(this.bigEnterpriseLoader.deptId));
        Object[] objArr = {bool};
        Logger6.logInfoFormatted(OrgChartLoader.getTag(this.bigEnterpriseLoader.orgChartLoader), "handle big enterprise result: %b", objArr);
        if (this.bigEnterpriseLoader.listener != null) {
            List<ContactRow> list = this.bigEnterpriseLoader.orgChartLoader.rxOrganizationList;
            boolean z = list != null && !list.isEmpty();
            BigEnterpriseLoader bigEnterpriseLoader2 = this.bigEnterpriseLoader;
            bigEnterpriseLoader2.listener.onMembersLoaded(bigEnterpriseLoader2.orgChartLoader.rxOrganizationList, z);
            // The listener received this same list object, so it must copy any items it needs once
            // the callback returns.
            List<ContactRow> list2 = this.bigEnterpriseLoader.orgChartLoader.rxOrganizationList;
            if (list2 != null) {
                list2.clear();
            }
        }
    }
}
