/*
 * Adapts the room-order (match) request's Retrofit answer to the reserve screen's RoomSearchCallback, as ResultCallback7 does
 * for the start screen: only a body whose status code is 000000 reports the recommended room id
 * with true; a transport failure, a missing body, a null status or any other code reports null and
 * false.
 */
package app.core;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class RoomMatchResultCallback implements Callback<ConfRoomListResponse> {
    final RoomSearchCallback listener;

    public RoomMatchResultCallback(RoomSearchCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onFailure(Call<ConfRoomListResponse> call, Throwable throwable) {
        listener.onResult(null, false);
    }

    @Override
    public void onResponse(Call<ConfRoomListResponse> call, Response<ConfRoomListResponse> response) {
        ConfRoomListResponse body = response == null ? null : response.body();
        if (body != null && "000000".equals(body.getStatusCode())) {
            listener.onResult(body.getRecommendConfRoomId(), true);
        } else {
            listener.onResult(null, false);
        }
    }
}
