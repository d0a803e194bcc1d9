/*
 * Request callback of one VoIP user info batch of VoipUserInfoBatchLoader: the server's reply goes
 * to the batch's completion, and a failed request reaches it as a null reply (the batch is then
 * blocked for a retry).
 */
package app.core;

import com.yuntongxun.plugin.login.net.model.VoipUserInfoList;

public final class BatchRequestListener extends ApiCallback<VoipUserInfoList> {
    final VoipUserInfoBatchLoader.DefaultFetcher fetcher;
    final VoipUserInfoBatchLoader.BatchCompletion completion;

    public BatchRequestListener(VoipUserInfoBatchLoader.DefaultFetcher fetcher, VoipUserInfoBatchLoader.BatchCompletion completion) {
        super("VoipUserInfoBatch");
        this.fetcher = fetcher;
        this.completion = completion;
    }

    @Override
    public void onGetResult(ApiResponse3 head, VoipUserInfoList body) {
        completion.onResult(head, body);
    }

    @Override
    public void onFail(Throwable throwable) {
        super.onFail(throwable);
        completion.onResult(null, null);
    }
}
