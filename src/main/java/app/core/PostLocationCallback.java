/*
 * Reply to posting the user's own position to the location share room. The next fix posts again,
 * so a failed post is only logged.
 */
package app.core;

import com.yuntongxun.plugin.im.net.model.LocSCreateShareLocationRoomResponse;
import com.yuntongxun.plugin.im.ui.chatting.LocationShareActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class PostLocationCallback implements Callback<LocSCreateShareLocationRoomResponse> {
    final LocationShareActivity activity;

    public PostLocationCallback(LocationShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<LocSCreateShareLocationRoomResponse> call, Response<LocSCreateShareLocationRoomResponse> response) {
        LocSCreateShareLocationRoomResponse body = response.body();
        if (body == null || !"000000".equals(body.statusCode)) {
            Logger6.logVerboseTagged("LocationShareActivity", "post location refused: "
                    + (body == null ? "http " + response.code() : body.statusCode + " " + body.statusMsg));
        }
    }

    @Override
    public void onFailure(Call<LocSCreateShareLocationRoomResponse> call, Throwable t) {
        Logger6.logVerboseTagged("LocationShareActivity", "post location failed: " + t);
    }
}
