/*
 * Handles the reply to a department user-count request: a body containing count has the value
 * cached in OrgChartCache under the department id, logged under OrgChartPerf, then reported to the
 * optional selection callback. A null body or one without count is only logged; nothing is cached
 * and no callback fires.
 */
package app.core;

import com.alibaba.fastjson.JSONObject;
import com.yuntongxun.plugin.rxcontacts.localcontacts.OrgChartCache;

public final class DepartmentUserCountCallback extends ApiCallback {
    final SelectionCallback callback;
    final String depId;

    public DepartmentUserCountCallback(String str, SelectionCallback countCallback) {
        this.depId = str;
        this.callback = countCallback;
    }

    @Override
    public final void onGetResult(ApiResponse3 sdkResult, Object obj) {
        JSONObject jSONObject = (JSONObject) obj;
        if (jSONObject == null || !jSONObject.containsKey("count")) {
            StringBuilder append = new StringBuilder("[chkAll] getDepartUserCount\u56de\u5305\u5f02\u5e38 depId=").append(this.depId).append(" body=");
            // The log names which failure occurred: a null body or a body lacking the count key.
            ConfDebugLog.logFormatted(append, jSONObject == null ? "null" : "\u65e0count\u5b57\u6bb5", "OrgChartPerf");
            return;
        }
        int intValue = jSONObject.getInteger("count").intValue();
        OrgChartCache.putCachedUserCount(intValue, this.depId);
        StringBuilder stringBuilder = new StringBuilder("[chkAll] getDepartUserCount\u56de\u5305 depId=");
        stringBuilder.append(this.depId);
        stringBuilder.append(" count=");
        stringBuilder.append(intValue);
        stringBuilder.append(" ->\u5df2\u5199\u5165\u7f13\u5b58");
        Logger3.logVerboseTagged("OrgChartPerf", stringBuilder.toString());
        // The callback may be null and fires only after the cache write, e.g. a body {"count":12}
        // caches 12 before the callback hears of it.
        if (this.callback != null) {
            this.callback.onAllowed();
        }
    }
}
