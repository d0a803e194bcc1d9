/*
 * Retrofit callback for a StatusInfo reply. It returns early when the HTTP code is outside
 * 200–299, and also when the body's status code is "000000". The lifecycle object passed in is
 * only stored.
 */
package app.core;

import retrofit2.Call;
import retrofit2.Response;

public final class SuccessCodeCallback extends ErrorCallback2<StatusInfo> {


    final LiveViewLifecycle lifecycle;

    public SuccessCodeCallback(LiveViewLifecycle lifecycle) {
        super();
        this.lifecycle = lifecycle;
    }

    @Override
    public void onResponse(Call<StatusInfo> call, Response<StatusInfo> response) {
        if(!response.isSuccessful()) {
            return;
        }
        StatusInfo statusInfo = response.body();
        if("000000".equals(statusInfo.getStatusCode())) {
            return;
        }
    }
}
