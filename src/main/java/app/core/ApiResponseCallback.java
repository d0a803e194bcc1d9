/*
 * Retrofit callback for the conference room list that reduces every outcome to one listener call
 * with a room list and a success flag.
 */
package app.core;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ApiResponseCallback implements Callback<ConfRoomListResponse> {
    final ResultListener3 listener;

    public ApiResponseCallback(final ResultListener3 listener) {
        this.listener = listener;
    }

    @Override // retrofit2.Callback
    public void onFailure(Call<ConfRoomListResponse> call, Throwable t) {
        listener.onResult(null, false);
    }

    @Override // retrofit2.Callback
    public void onResponse(Call<ConfRoomListResponse> call, Response<ConfRoomListResponse> response) {
        // A missing body, which Retrofit gives for unsuccessful HTTP statuses, counts as failure.
        if (response == null || response.body() == null) {
            listener.onResult(null, false);
            return;
        }
        final ConfRoomListResponse r = response.body();
        if (r.getStatusCode() == null) {
            listener.onResult(null, false);
            return;
        }
        // Only the exact status code "000000" counts as success; any other code yields null and
        // false even when rooms are present.
        if ("000000".equals(r.getStatusCode())) {
            listener.onResult(r.getConfRooms(), true);
        } else {
            listener.onResult(null, false);
        }
    }
}
