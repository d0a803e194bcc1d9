/*
 * Handles the reply to a live-finish request. When the HTTP response succeeds and the body code is
 * "000000", the finish data goes to the controller's view through sendLiveFinishMessage. That view
 * must be a HomeLiveFragment, or the cast fails. Every other outcome does nothing beyond a
 * getClass call on the view, and everything is skipped when the controller has no view.
 */
package app.core;

import com.yuntongxun.plugin.live2.core.model.LiveFinishResult;

import retrofit2.Call;
import retrofit2.Response;

public final class LiveFinishCallback extends ErrorCallback2<ApiResult2> {
    final LiveRoomController2 controller;

    public LiveFinishCallback(LiveRoomController2 controller) {
        super();
        this.controller = controller;
    }

    @Override
    public final void onFailure(Call<ApiResult2> call, Throwable error) {
        // The base class's failure handling runs first, before the view is checked.
        super.onFailure(call, error);
        if (LiveRoomController2.getView(controller) == null) return;
        LiveRoomController2.getView(controller).getClass();
    }

    @Override
    public final void onResponse(Call<ApiResult2> call, Response<ApiResult2> rsp) {
        if (LiveRoomController2.getView(controller) == null) return;
        if (!rsp.isSuccessful()) {
            LiveRoomController2.getView(controller).getClass();
            return;
        }
        // The body is used without a null check, so a successful response must carry a body.
        ApiResult2 result = rsp.body();
        // Response code 000000 means success.
        if ("000000".equals(result.getCode())) {
            LiveFinishResult liveFinishResult = result.getData();
            ((HomeLiveFragment)LiveRoomController2.getView(controller)).sendLiveFinishMessage(liveFinishResult);
        } else {
            LiveRoomController2.getView(controller).getClass();
        }
    }
}
