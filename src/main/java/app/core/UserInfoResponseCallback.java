/*
 * Handles one page of a department's members asked for by EnterpriseHierarchyFragment2.
 * requestUserInfo. The employees come under "personAll", as in the department reply, and are
 * parsed and stored through OrgChartLoader.parseOrgChart. A full page (the request's page size of
 * 50) means more pages may follow. A failure or an empty reply hands the callback no rows, so it
 * still ends the loading state.
 */
package app.core;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

public final class UserInfoResponseCallback extends ApiCallback {
    /** Rows per page that EmployeeListParams asks for. */
    private static final int PAGE_SIZE = 50;

    final OrgChartLoader loader;
    final Integer deptId;
    final OrgChartLoader.DataLoadCallback callback;

    public UserInfoResponseCallback(OrgChartLoader loader, Integer deptId, OrgChartLoader.DataLoadCallback callback) {
        super("getUserInfo");
        this.loader = loader;
        this.deptId = deptId;
        this.callback = callback;
    }

    @Override
    public final void onFail(Throwable t) {
        super.onFail(t);
        if (this.callback != null) {
            this.callback.onMembersLoaded(null, false);
        }
    }

    @Override
    public final void onGetResult(ApiResponse3 response, Object body) {
        List<ContactRow> rows = body == null ? null : OrgChartLoader.parseOrgChart(this.loader, (JSONObject) body);
        Logger6.logVerboseTagged("OrgChartPerf", "[getUserInfo] 员工回包 deptId=" + this.deptId + " size=" + (rows == null ? -1 : rows.size()));
        if (this.callback != null) {
            this.callback.onMembersLoaded(rows, rows != null && rows.size() >= PAGE_SIZE);
        }
    }
}
