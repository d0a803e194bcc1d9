/*
 * Retrofit callback for a StatusInfo response. It returns early when the HTTP call was
 * unsuccessful or when the body's status code is not "000000". The lifecycle passed in is stored
 * but not read here.
 */
package app.core;

import retrofit2.Call;
import retrofit2.Response;

public final class ApiResponseCallback3 extends ErrorCallback2<StatusInfo> {
    public ApiResponseCallback3(LiveViewLifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }

    final LiveViewLifecycle lifecycle;

    @Override
    public void onResponse(Call<StatusInfo> call, Response<StatusInfo> response) {
        if (!response.isSuccessful()) {
            return;
        } else {
            if (!"000000".equals(response.body().getStatusCode())) {
                return;
            }
        }

    }
}
