/*
 * Reply to leaving a location share room (LocationShareActivity.quitShareLocationRoom). The
 * screen has already left the room locally, so the reply is only logged; a failure leaves the
 * server to drop the member when it stops posting positions.
 */
package app.core;

import com.yuntongxun.plugin.im.net.model.LocSCreateShareLocationRoomResponse;
import com.yuntongxun.plugin.im.ui.chatting.LocationShareActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class QuitRoomCallback implements Callback<LocSCreateShareLocationRoomResponse> {
    final LocationShareActivity activity;

    public QuitRoomCallback(LocationShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<LocSCreateShareLocationRoomResponse> call, Response<LocSCreateShareLocationRoomResponse> response) {
        LocSCreateShareLocationRoomResponse body = response.body();
        Logger6.logVerboseTagged("LocationShareActivity", "quit location room: "
                + (body == null ? "no body, http " + response.code() : body.statusCode + " " + body.statusMsg));
    }

    @Override
    public void onFailure(Call<LocSCreateShareLocationRoomResponse> call, Throwable t) {
        Logger6.logVerboseTagged("LocationShareActivity", "quit location room failed: " + t);
    }
}
