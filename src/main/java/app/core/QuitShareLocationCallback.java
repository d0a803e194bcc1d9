/*
 * Handles the reply to a request to leave a share-location room. It logs the raw response and
 * returns early when there is no body. A status code of "000000" logs success, and any other code
 * passes the status message and code to MiscUtils.appendStatusAndLog under the chatting tag.
 */
package app.core;

import com.yuntongxun.plugin.im.net.model.LocSCreateShareLocationRoomResponse;
import com.yuntongxun.plugin.im.ui.chatting.fragment.ChattingFragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class QuitShareLocationCallback implements Callback<LocSCreateShareLocationRoomResponse> {
    final ChattingFragment owner;

    public QuitShareLocationCallback(ChattingFragment chatActivity) {
        this.owner = chatActivity;
    }

    @Override
    public final void onFailure(Call<LocSCreateShareLocationRoomResponse> call, Throwable th) {
    }

    @Override
    public final void onResponse(Call<LocSCreateShareLocationRoomResponse> call, Response<LocSCreateShareLocationRoomResponse> response) {
        Logger6.logVerboseTagged("RongXin.ChattingFragment", "quitShareLocationRoom [onResponse] " + response);
        if (response == null || response.body() == null) {
            return;
        }
        LocSCreateShareLocationRoomResponse body = response.body();
        if (body != null) {
            // "000000" is the only code treated as success, so any other value, including an empty
            // one, goes to the status log.
            if (body.statusCode.equals("000000")) {
                Logger6.logVerboseTagged("RongXin.ChattingFragment", "quitShareLocationRoom success");
            } else {
                MiscUtils.appendStatusAndLog(new StringBuilder(String.valueOf(body.statusMsg)), body.statusCode, "RongXin.ChattingFragment");
            }
        }
    }
}
