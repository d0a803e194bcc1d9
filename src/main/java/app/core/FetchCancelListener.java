/*
 * Context callback that cancels its LocalFetchTask when onConfirm is called; LocalFetchProducer
 * registers one for each task.
 */
package app.core;

public final class FetchCancelListener extends BaseContextCallbacks {
    public final LocalFetchTask localFetchTask;

    public FetchCancelListener(LocalFetchTask localFetchTask) {
        this.localFetchTask = localFetchTask;
    }

    @Override
    public final void onConfirm() {
        this.localFetchTask.cancel();
    }
}
