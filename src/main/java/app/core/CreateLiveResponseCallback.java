/*
 * Handles the reply to the create-live request of the create-live screen. While the screen is
 * still there and the server answers "000000" with a channel, the screen starts that live;
 * otherwise a failure toast with the reply's status code is shown. Network failures get the base class's generic toast.
 */
package app.core;

import android.widget.Toast;

import com.yuntongxun.plugin.live.R;

import retrofit2.Call;
import retrofit2.Response;

public final class CreateLiveResponseCallback extends ErrorCallback2<ChannelResponse> {
    private final CreateLiveActivityHost host;

    public CreateLiveResponseCallback(CreateLiveActivityHost host) {
        this.host = host;
    }

    @Override
    public void onResponse(Call<ChannelResponse> call, Response<ChannelResponse> response) {
        CreateLiveView view = CreateLiveActivityHost.getView(host);
        if (view == null) {
            return;
        }
        ChannelResponse body = response.body();
        if (response.isSuccessful() && body != null && "000000".equals(body.getCode()) && body.getChannel() != null) {
            view.startLive(body.getChannel());
            return;
        }
        // The failure text carries the HTTP status code of the reply.
        ToastUtil2.showToastMessage(AppContextHolder.getContext().getString(R.string.ytx_live_str_create_live_failure, response.code()), Toast.LENGTH_SHORT);
    }
}
