/*
 * Handles the server reply to OrgChartLoader.searchEmployees. Both outcomes first clear the
 * loader's pending-search flag. A failure goes through the base ApiCallback handling and then to
 * the listener's onFailure. A reply with "data" is turned into rows (departments first, then
 * employees) and passed on with a more-pages flag and the loader's keywords; a reply without it is
 * dropped.
 */
package app.core;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;

public final class EmployeeSearchCallback extends ApiCallback {
    final OrgChartLoader loader;
    final OrgChartLoader.PagedSearchListener listener;

    public EmployeeSearchCallback(OrgChartLoader loader, OrgChartLoader.PagedSearchListener listener) {
        this.loader = loader;
        this.listener = listener;
    }

    @Override
    public final void onFail(Throwable t) {
        OrgChartLoader.clearSearching(this.loader);
        super.onFail(t);
        if (this.listener != null) {
            this.listener.onFailure();
        }
    }

    @Override
    public final void onGetResult(ApiResponse3 response, Object result) {
        JSONObject jsonObject = (JSONObject) result;
        OrgChartLoader.clearSearching(this.loader);
        if (jsonObject != null && jsonObject.containsKey("data")) {
            ArrayList rows = OrgChartLoader.parseSearchResult(this.loader, jsonObject);
            int totalCount = jsonObject.getIntValue("total");
            if (this.listener != null) {
                // Same rule as searchPaged, with the loader's page and page size: a total of 45
                // with 20 per page gives true for pages 0 and 1 and false for page 2, a total of 12
                // gives false, an empty page always false.
                boolean hasMore = (long) (OrgChartLoader.getSearchPage(this.loader) + 1) * OrgChartLoader.getSearchPageSize(this.loader) < totalCount && !rows.isEmpty();
                this.listener.onResult(hasMore, OrgChartLoader.getKeywords(this.loader), rows);
            }
        }
    }
}
