/*
 * Handles the reply to an enterprise contacts download request. A network failure or any result
 * code other than "000000" is reported through DownloadContactsReceiver.sendDownloadFailure. A
 * success makes sure the receiver has an EnterpriseSyncHandler, then runs EnterpriseSyncFunction
 * on the result on the IO scheduler and delivers the outcome on the scheduler from AndroidSchedulers.mainThread() to
 * ContactSuccessConsumer or DownloadContactsErrorHandler.
 */
package app.core;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.yuntongxun.plugin.common.R;
import com.yuntongxun.plugin.rxcontacts.DownloadContactsReceiver;

import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.operators.single.SingleObserveOn;

import retrofit2.Call;

public final class DownloadContactsCallback extends ApiCallback {

    final DownloadContactsReceiver receiver;

    public DownloadContactsCallback(DownloadContactsReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public final void onFailure(Call call, Throwable it) {
        super.onFailure(call, it);
        SharedHelpers.logExceptionMessage("onFailure", new StringBuilder("下载企业失败"), it);
        // The code "-1" and the localized network error text are sent whatever the throwable's
        // type.
        DownloadContactsReceiver.sendDownloadFailure("-1", AppContextHolder.getLocalizedContext().getString(R.string.comm_network_error));
    }

    @Override
    public final void onGetResult(ApiResponse3 response, Object data) {
        EnterpriseInfo result = (EnterpriseInfo) data;
        StringBuilder message = new StringBuilder("onGetResult 下载企业通讯录--");
        message.append(response.getCode());
        message.append(' ');
        message.append(response.getMessage());
        Logger6.logDebugTagged(DownloadContactsReceiver.getTag(), message.toString());
        // Only the exact code "000000" counts as success; any other code goes out with the
        // server's message unchanged.
        if (!"000000".equals(response.getCode())) {
            DownloadContactsReceiver.sendDownloadFailure(response.getCode(), response.getMessage());
        } else {
            // The handler is created only once and stays on the receiver for later downloads.
            if (DownloadContactsReceiver.getMode(this.receiver) == null) {
                DownloadContactsReceiver.setMode(this.receiver, new EnterpriseSyncHandler());
            }

            // The catch only covers building and subscribing the chain; errors raised while
            // processing reach DownloadContactsErrorHandler through the observer.
            try {
                // Process the downloaded contacts asynchronously and report the outcome to the receiver
                Single subscribed = Single.just(result).subscribeOn(Schedulers.io());
                EnterpriseSyncFunction syncFunction = new EnterpriseSyncFunction(this.receiver, result);
                MappingSingle mapped = new MappingSingle(subscribed, syncFunction);
                Scheduler observeScheduler = AndroidSchedulers.mainThread();
                Single observed = new SingleObserveOn(mapped, observeScheduler);
                ContactSuccessConsumer successConsumer = new ContactSuccessConsumer(this.receiver);
                DownloadContactsErrorHandler errorHandler = new DownloadContactsErrorHandler(this.receiver);
                // Subscribing starts the work; nothing in the chain runs before this call.
                observed.subscribe(new ConsumerSingleObserver(successConsumer, errorHandler));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
