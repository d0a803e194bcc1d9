/*
 * Adapts a Retrofit call for the conference room list to a RoomMatchListener. Only a body whose
 * status code is 000000 reports the recommended room id with true. A transport failure, a missing
 * response or body, a null status or any other code reports null and false.
 */
package app.core;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ResultCallback7 implements Callback<ConfRoomListResponse> {
    final RoomMatchListener listener;

    public ResultCallback7(RoomMatchListener resultListener) {
       this.listener= resultListener;
    }

    @Override // retrofit2.Callback
    public final void onFailure(Call<ConfRoomListResponse> call, Throwable throwable) {
        this.listener.onResult(null, false);
    }

    @Override // retrofit2.Callback

    public final void onResponse(Call<ConfRoomListResponse> call, Response<ConfRoomListResponse> response) {
        if (response == null || response.body() == null) {
            this.listener.onResult(null, false);
            return;
        }
        ConfRoomListResponse body = response.body();
        if (body.getStatusCode() == null) {
            this.listener.onResult(null, false);
        } else if ("000000".equals(body.getStatusCode())) {
            // Only the recommended room id is passed on; the rest of the body is dropped.
            this.listener.onResult(body.getRecommendConfRoomId(), true);
        } else {
            this.listener.onResult(null, false);
        }
    }
}
