/*
 * Handles an API response for OrgChartLoader. A JSON result is parsed off the main thread and
 * delivered back on it, while a missing result reports the loader's current list.
 */
package app.core;

import io.reactivex.Single;

import com.alibaba.fastjson.JSONObject;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.SingleSource;

import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.operators.single.SingleObserveOn;

public final class SettingsFetchCallback extends ApiCallback {
    final OrgChartLoader orgChartLoader;
    final OrgChartLoader.DepartmentLoadListener listener;

    public SettingsFetchCallback(OrgChartLoader loader, OrgChartLoader.DepartmentLoadListener listener) {
        super();
        this.orgChartLoader = loader;
        this.listener = listener;
    }

    @Override
    public final void onFail(Throwable error) {
        // The base handling runs first, then the listener, if any, is told of the failure.
        super.onFail(error);
        if (listener != null) {
            listener.onFailure();
        }
    }

    @Override
    public final void onGetResult(ApiResponse3 response, Object result) {
        JSONObject data = (JSONObject) result;
        if (data != null) {
            // The JSON is emitted on the io scheduler and mapped there by DeptParseFunction. It is
            // then switched to the Android main thread and handed to ResultConsumer, with
            // ErrorPrinter2 taking any error.
            Single subscribeOn = Single.just(data).subscribeOn(SchedulerHolder.ioScheduler);
            DeptParseFunction parseFunction = new DeptParseFunction(this);
            MappingSingle mapped = new MappingSingle<>(subscribeOn, parseFunction);
            SingleSource observed = new SingleObserveOn<>(mapped, AndroidSchedulers.mainThread());
            ResultConsumer resultConsumer = new ResultConsumer(this);
            ErrorPrinter2 errorPrinter = new ErrorPrinter2(this);
            observed.subscribe(new ConsumerSingleObserver<>(resultConsumer, errorPrinter));
            return;
        }
        // With a null result, the listener is told only when the loader's ret flag is set.
        if (orgChartLoader.ret && listener != null) {
            listener.onLoaded(0, OrgChartLoader.getList(this.orgChartLoader));
        }
    }
}
