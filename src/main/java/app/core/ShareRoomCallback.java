/*
 * A Retrofit callback for the share-location-room request. Every received response, whatever its
 * HTTP status or body, triggers ChattingFragment.checkLocationPermission with the fragment's
 * context and editing flag, while network failures are ignored without any action.
 */
package app.core;

import com.yuntongxun.plugin.im.net.model.LocSCreateShareLocationRoomResponse;
import com.yuntongxun.plugin.im.ui.chatting.fragment.ChattingFragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ShareRoomCallback implements Callback<LocSCreateShareLocationRoomResponse> {
    final ChattingFragment fragment;
    public ShareRoomCallback(ChattingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFailure(Call<LocSCreateShareLocationRoomResponse> call, Throwable t) {
    }

    @Override
    public final void onResponse(Call<LocSCreateShareLocationRoomResponse> call, Response<LocSCreateShareLocationRoomResponse> response) {
        ChattingFragment.checkLocationPermission(fragment.getContext(), fragment.isEditing());
    }
}
