/*
 * Picks the live home screen's next step from the channel query. An existing channel goes to
 * handleChannelState, while a failed call or an unsuccessful HTTP response starts live creation. A
 * matching response without a channel calls startCreateLiveOnResume.
 */
package app.core;

import com.yuntongxun.plugin.live2.core.model.Channel;

import retrofit2.Call;
import retrofit2.Response;

public final class ChannelResponseCallback extends ErrorCallback2<ChannelResponse> {
    private final LiveRoomController2 controller;

    public ChannelResponseCallback( LiveRoomController2 roomController) {
        controller = roomController;
    }

    @Override
    public void onFailure(Call<ChannelResponse> call, Throwable th) {
        // The base class handling runs first, even when the view is already gone.
        super.onFailure(call, th);
        // The view may be gone by the time the request returns, so every path returns early when
        // getView gives null.
        if (LiveRoomController2.getView(controller) == null) {
            return;
        }
        ((HomeLiveFragment) LiveRoomController2.getView(controller)).startCreateLive();
    }

    @Override
    public void onResponse(Call<ChannelResponse> call, Response<ChannelResponse> response) {
        if (LiveRoomController2.getView(controller) == null) {
            return;
        }
        if (!response.isSuccessful()) {
            ((HomeLiveFragment) LiveRoomController2.getView(controller)).startCreateLive();
            return;
        }
        ChannelResponse body = response.body();
        // Only the literal code checked here triggers any action; any other code leaves the screen
        // unchanged. body() is read without a null check, so a successful response must carry a
        // body.
        if ("000000".equals(body.getCode())) {
            Channel channel = body.getChannel();
            // A null channel falls through to startCreateLiveOnResume instead of
            // handleChannelState.
            if (channel != null) {
                ((HomeLiveFragment) LiveRoomController2.getView(controller)).handleChannelState(channel);

                return;
            }
            ((HomeLiveFragment) LiveRoomController2.getView(controller)).startCreateLiveOnResume();
            return;
        }
    }
}
