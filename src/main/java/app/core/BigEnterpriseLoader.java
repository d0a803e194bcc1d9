/*
 * Handles one page of a department's members asked for by EnterpriseHierarchyFragment2.
 * requestUserInfo in big-address-book mode. The reply is parsed and stored on a background thread
 * by OrgChartLoader2 (employees under "personAll", as in the department reply), then
 * OrgChartDataCallback hands the rows to the listener on the main thread; ErrorPrintingConsumer
 * prints a failure of that work. A failed request or an empty reply hands the listener no rows,
 * so it still ends its loading state.
 */
package app.core;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.operators.single.SingleObserveOn;
import io.reactivex.schedulers.Schedulers;

public final class BigEnterpriseLoader extends ApiCallback {
    final OrgChartLoader orgChartLoader;
    final Integer deptId;
    final OrgChartLoader.DataLoadCallback listener;

    public BigEnterpriseLoader(OrgChartLoader orgChartLoader, Integer deptId, OrgChartLoader.DataLoadCallback listener) {
        super("getUserInfo");
        this.orgChartLoader = orgChartLoader;
        this.deptId = deptId;
        this.listener = listener;
    }

    @Override
    public final void onFail(Throwable t) {
        super.onFail(t);
        if (this.listener != null) {
            this.listener.onMembersLoaded(null, false);
        }
    }

    @Override
    public final void onGetResult(ApiResponse3 response, Object body) {
        Logger6.logVerboseTagged("OrgChartPerf", "[BigEnterpriseMode.getUserInfo] 员工接口网络回包 deptId=" + this.deptId + " body=" + (body == null ? "null" : "ok"));
        if (body == null) {
            if (this.listener != null) {
                this.listener.onMembersLoaded(null, false);
            }
            return;
        }
        Single subscribed = Single.just((JSONObject) body).subscribeOn(Schedulers.io());
        MappingSingle mapped = new MappingSingle(subscribed, new OrgChartLoader2(this));
        Single observed = new SingleObserveOn(mapped, AndroidSchedulers.mainThread());
        observed.subscribe(new ConsumerSingleObserver(new OrgChartDataCallback(this), new ErrorPrintingConsumer(this)));
    }
}
