/*
 * Runs as a Function step that turns an org-chart JSON object into the parent loader's employee
 * list and stores it on parent.orgChartLoader.rxOrganizationList. It then logs the entry count and
 * parse time, and returns the loader's ret value. A null JSON object returns false and leaves the
 * list untouched.
 */
package app.core;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

public final class OrgChartLoader2 implements io.reactivex.functions.Function {
    final BigEnterpriseLoader parent;

    public OrgChartLoader2(BigEnterpriseLoader bigEnterpriseLoader) {
        this.parent = bigEnterpriseLoader;
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        JSONObject jSONObject = (JSONObject) obj;
        if (jSONObject == null) {
            return Boolean.valueOf(false);
        }
        long currentTimeMillis = System.currentTimeMillis();
        BigEnterpriseLoader bigEnterpriseLoader = this.parent;
        bigEnterpriseLoader.orgChartLoader.rxOrganizationList = OrgChartLoader.parseOrgChart(bigEnterpriseLoader.orgChartLoader, jSONObject);
        StringBuilder append = new StringBuilder("[BigEnterpriseMode.getUserInfo] 员工解析+落库完成(io线程) deptId=").append(this.parent.deptId).append(" size=");
        List rxOrganizationList = this.parent.orgChartLoader.rxOrganizationList;
        // A null list is logged with size -1, so it can be told apart from an empty one.
        MiscUtils.appendAndLogVerbose(append.append(rxOrganizationList != null ? rxOrganizationList.size() : -1).append(" 耗时=").append(System.currentTimeMillis() - currentTimeMillis), "ms", "OrgChartPerf");
        return this.parent.orgChartLoader.ret;
    }
}
