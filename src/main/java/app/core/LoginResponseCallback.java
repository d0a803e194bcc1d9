/*
 * Retrofit callback that turns a conference-room list request into a single listener.onResult call
 * for each response or failure. Only a response with a body whose status code is "000000" passes
 * the room list with true; a network failure, a missing body, a null status code or any other code
 * passes null with false.
 */
package app.core;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 请求响应回调
 */
public final class LoginResponseCallback implements Callback<ConfRoomListResponse2> {
    final ListResultCallback listener;

    public LoginResponseCallback(ListResultCallback listCallback) {
        listener = listCallback;
    }

    @Override
    public final void onFailure(Call<ConfRoomListResponse2> call, Throwable t) {
        listener.onResult(null, false);
    }

    @Override
    public final void onResponse(Call<ConfRoomListResponse2> call,
                                 Response<ConfRoomListResponse2> response) {
        if (response == null || response.body() == null) {
            listener.onResult(null, false);
            return;
        }

        ConfRoomListResponse2 confRoomListResponse = response.body();
        if (confRoomListResponse.getStatusCode() == null) {
            listener.onResult(null, false);
            return;
        }

        // The constant is compared first, so a null status code could not throw here, though the
        // check above has already returned for that case.
        if ("000000".equals(confRoomListResponse.getStatusCode())) {
            listener.onResult(confRoomListResponse.getConfRooms(), true);
        } else {
            listener.onResult(null, false);
        }
    }
}
