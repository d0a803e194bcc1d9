/*
 * Receives the server's reply to the exit-live request sent by FloatingWindowCloseListener; a
 * response without a successful HTTP status is ignored.
 */
package app.core;

import retrofit2.Call;
import retrofit2.Response;

public final class EndLiveCallback extends ErrorCallback2<StatusInfo> {
    final FloatingWindowCloseListener listener;

    public EndLiveCallback(FloatingWindowCloseListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    public final void onResponse(Call<StatusInfo> call, Response<StatusInfo> response) {
        if (!response.isSuccessful()) {
            return;
        }
        "000000".equals(response.body().getStatusCode());
    }
}
