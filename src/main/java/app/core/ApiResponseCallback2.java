/*
 * Retrofit callback for ApiResponse6 requests. onResponse returns on an unsuccessful HTTP response
 * and otherwise compares the body code with "000000", and onFailure is inherited from
 * ErrorCallback2.
 */
package app.core;

import retrofit2.Call;
import retrofit2.Response;

public final class ApiResponseCallback2 extends ErrorCallback2<ApiResponse6> {
    final LiveViewLifecycle lifecycle;

    public ApiResponseCallback2(LiveViewLifecycle lifecycle) {
        super();
        this.lifecycle = lifecycle;
    }

    @Override
    public final void onResponse(Call<ApiResponse6> call, Response<ApiResponse6> response) {
        if (!response.isSuccessful()) return;
        ApiResponse6 body = response.body();
        if ("000000".equals(body.getCode())) {
        }
    }
}
