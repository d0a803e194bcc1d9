/*
 * Turns the reply to a close-live request into live-room UI changes through the listener's
 * owner.liveRoom: success sets the live state to true, while failure sets it to false and shows a
 * toast with the error code. With no listener or no UI view, nothing happens.
 */
package app.core;

import com.alibaba.fastjson.JSONObject;
import com.yuntongxun.plugin.live.R;

public final class CloseLiveCallback2 extends JsonResponseHandler {
      final LiveUrlFetcher fetcher;
       final LiveUrlFetcher.LiveCallback listener;

       public CloseLiveCallback2(LiveUrlFetcher fetcher, CloseLiveListener closeListener) {
        super();

        this.fetcher = fetcher;
        // Kept as LiveUrlFetcher.LiveCallback and cast back to CloseLiveListener in each handler,
        // so the object must be of both types.
        this.listener = (LiveUrlFetcher.LiveCallback) closeListener;
    }

    @Override
    public final void onFailure(int code, String message) {
        if(this.listener != null) {
            CloseLiveListener closeListener = (CloseLiveListener) this.listener;
            if(LiveRoomController.getLiveUIView(closeListener.owner.liveRoom) != null) {
                LiveRoomController.getLiveUIView(closeListener.owner.liveRoom).updateLiveState(false, LiveRoomController.getChannel
                        (closeListener.owner.liveRoom));
                // The error code fills the string's format argument; 0 is passed as the toast
                // duration flag.
                ToastUtil2.showToastMessage(LiveRoomController.getLiveUIView(closeListener.owner.liveRoom).getResources().getString(R.string
                        .ytx_live_str_close_live_error2, new Object[]{Integer.valueOf(code)}), 0);
            }
        }
    }

    @Override
    public final void onSuccess(JSONObject response) {
        if(this.listener != null) {
            CloseLiveListener closeListener = (CloseLiveListener) this.listener;
            if(LiveRoomController.getLiveUIView(closeListener.owner.liveRoom) != null) {
                LiveRoomController.getLiveUIView(closeListener.owner.liveRoom).updateLiveState(true, LiveRoomController.getChannel
                        (closeListener.owner.liveRoom));
            }
        }
    }
}
