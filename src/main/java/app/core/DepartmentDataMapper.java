/*
 * Maps a department JSON response into the owning OrgChartLoader. A null response yields
 * Boolean.FALSE. Otherwise it parses and stores the departments, logs the time taken and, when the
 * response carries userCount, stores and caches that count. It returns the loader's ret field.
 */
package app.core;

import com.alibaba.fastjson.JSONObject;
import com.yuntongxun.plugin.rxcontacts.localcontacts.OrgChartCache;
import io.reactivex.functions.Function;

public final class DepartmentDataMapper implements Function {
    final OrgChartLoader loader;
    final String deptId;
    public DepartmentDataMapper(OrgChartLoader loader, String deptId) {
        this.loader = loader;
        this.deptId = deptId;
    }

    @Override
    public final Object apply(Object input) throws Exception {
        JSONObject object = (JSONObject)input;
        if(object == null) {
            // For null input the loader is left untouched and FALSE is returned in place of ret.
            return Boolean.FALSE;
        }
        // Timing covers only parsing and storing the departments.
        long startTime = System.currentTimeMillis();
        OrgChartLoader.setList(loader, OrgChartLoader.parseOrgChart(loader, object));
        Logger3.logVerboseTagged("OrgChartPerf",
                new StringBuilder("[requestData] \u90e8\u95e8\u89e3\u6790+\u843d\u5e93\u5b8c\u6210(io\u7ebf\u7a0b) deptId=")
                .append(this.deptId).append(" size=")
                .append(OrgChartLoader.getList(this.loader) == null ? -1 : OrgChartLoader.getList(this.loader).size()).append(" \u8017\u65f6=")
                .append(System.currentTimeMillis() - startTime).append("ms").toString());
        if(object.containsKey("userCount")) {
            // getInteger returns an Integer, so a userCount key present with a null value would
            // throw when unboxed.
            int userCount = object.getInteger("userCount");
            OrgChartLoader.setCount(this.loader, userCount);
            String deptId = this.deptId;
            // A null deptId means the root level. The loader keeps the response's count, while the
            // cache entry "0" gets that count plus each root department's count; 5 plus
            // departments of 10 and 20 caches 35.
            if(deptId == null) {
                // Root level: add up the user counts of all root departments
                StringBuilder builder = new StringBuilder();
                if(OrgChartLoader.getList(this.loader) != null && OrgChartLoader.getList(this.loader).size() > 0) {
                    for(int index = 0; index < OrgChartLoader.getList(this.loader).size(); index++) {
                        ContactRow node = (ContactRow)OrgChartLoader.getList(this.loader).get(index);
                        // Null nodes and nodes without a department are skipped. The builder
                        // gathers did/name->count pairs only for the log line.
                        if(node != null && node.getDepartment() != null) {
                            userCount = node.getDepartment().getUserCount() + userCount;
                            builder.append(node.getDepartment().getDid());
                            builder.append('/');
                            builder.append(node.getDepartment().getDnm());
                            builder.append("->");
                            builder.append(node.getDepartment().getUserCount());
                            builder.append(' ');
                        }
                    }
                }
                OrgChartCache.putCachedUserCount(userCount, "0");
                LogHelper.appendAndLog(userCount, "OrgChartPerf",
                        new StringBuilder("[requestData] \u6839\u7ea7\u56de\u5305userCount=")
                        .append(OrgChartLoader.getCount(this.loader))
                        .append(" \u5404\u6839\u7ea7\u90e8\u95e8(did/\u540d\u79f0->userCount): ")
                        .append((Object)builder).append(" \u7d2f\u52a0\u540ecache(0)="));
            }
            else {
                // Below the root, the response's count is cached unchanged under the department
                // id.
                OrgChartCache.putCachedUserCount(userCount, deptId);
                Logger3.logVerboseTagged("OrgChartPerf", "[requestData] cache(" + this.deptId + ")=" + userCount);
            }
            Logger3.logDebug("downloadDepartInfo depId:" + this.deptId + " userCount:" + userCount);
        }
        // The result is the loader's ret field, not the parsed department list.
        return this.loader.ret;
    }
}
