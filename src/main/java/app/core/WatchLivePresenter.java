/*
 * Watch-live presenter that answers conference events by enqueuing asynchronous Retrofit calls on
 * the shared live request service: report join, query channel, start record and stop record. Only
 * the channel-query response changes the screen. Status "000000" with a channel updates the live
 * state, and status "815011" shows the live-finished message. onDestroy clears the view reference,
 * and callbacks that touch the view check it first, so late responses are dropped.
 */
package app.core;

import com.yuntongxun.plugin.live.R;
import com.yuntongxun.plugin.live2.core.model.Channel;
import com.yuntongxun.plugin.live2.ui.activity.watchlive.WatchLiveActivity;

import retrofit2.Call;
import retrofit2.Response;

public final class WatchLivePresenter implements ConfEventListener {
    /**
     * Declared as Tagged but cast to WatchLiveActivity where it is used. The constructor only
     * accepts a WatchLiveActivity, which keeps those casts valid.
     */
    private Tagged mWatchLiveView;

    public WatchLivePresenter(WatchLiveActivity watchLiveView) {
        mWatchLiveView = watchLiveView;
    }

    @Override
    public final void onMemberJoined(LiveRequest confRequest) {
        ErrorCallback2<StatusInfo> callback = new ErrorCallback2<StatusInfo>() {
            @Override
            public final void onResponse(Call<StatusInfo> call, Response<StatusInfo> response) {
                // Neither the failure path nor the status check triggers any follow-up action for
                // the join report.
                if(!response.isSuccessful()) {
                    return;
                }

                StatusInfo statusInfo = response.body();
                String statusCode = statusInfo.getStatusCode();
                if(!"000000".equals(statusCode)) {
                    return;
                }
            }
        };
        LiveApi service = LiveApiClient.getLiveRequestService();
        Call<StatusInfo> statusInfo = service.controlUserComment(confRequest);
        // enqueue returns immediately, and the callback runs later when the response or failure
        // arrives.
        statusInfo.enqueue(callback);
    }

    @Override
    public final void onMemberLeft(LiveRequest confRequest) {
        ErrorCallback2<ChannelResponse> callback = new ErrorCallback2<ChannelResponse>() {
            @Override
            public final void onResponse(
                    Call<ChannelResponse> call,
                    Response<ChannelResponse> response) {
                // The view may have been cleared by onDestroy before this asynchronous response
                // arrives.
                if(mWatchLiveView == null) {
                    return;
                }
                if(!response.isSuccessful()) {
                    return;
                }

                ChannelResponse body = response.body();
                String statusCode = body.getStatusCode();
                // On success, a missing channel is ignored and the view is left unchanged.
                if("000000".equals(statusCode)) {
                    Channel confChannel = body.getChannel();
                    if(confChannel == null) {
                        return;
                    }

                    ((WatchLiveActivity) mWatchLiveView).updateLiveState(confChannel);
                    return;
                }

                // Any other status code is ignored.
                if("815011".equals(statusCode)) {
                    ((WatchLiveActivity) mWatchLiveView).showLiveStatusMessage(R.string.ytx_live_finished);
                }
            }
        };
        LiveApi service = LiveApiClient.getLiveRequestService();
        Call<ChannelResponse> confChannel = service.getLiveInfo(confRequest);
        confChannel.enqueue(callback);
    }

    @Override
    public final void onRecordStarted(LiveUserInfo confInfo) {
        ErrorCallback2<StatusInfo> callback = new ErrorCallback2<StatusInfo>() {
            @Override
            public final void onFailure(Call<StatusInfo> call, Throwable t) {
                // The base class's failure handling runs before the view null check.
                super.onFailure(call, t);
                if(mWatchLiveView == null) {
                    return;
                }
                mWatchLiveView.getClass();
            }

            @Override
            public final void onResponse(Call<StatusInfo> call, Response<StatusInfo> response) {
                // Each branch below first returns if onDestroy has already cleared the view.
                if(mWatchLiveView == null) {
                    return;
                }
                if(!response.isSuccessful()) {
                    mWatchLiveView.getClass();
                    return;
                }
                StatusInfo statusInfo = response.body();
                String statusCode = statusInfo.getStatusCode();
                if(!"000000".equals(statusCode)) {
                    mWatchLiveView.getClass();
                    return;
                }
                mWatchLiveView.getClass();
            }
        };

        LiveApi service = LiveApiClient.getLiveRequestService();
        Call<StatusInfo> statusInfo = service.joinUser(confInfo);
        statusInfo.enqueue(callback);
    }

    @Override
    public final void onRecordStopped(LiveSessionInfo confSessionInfo) {
        ErrorCallback2<StatusInfo> callback = new ErrorCallback2<StatusInfo>() {
            @Override
            public final void onResponse(Call<StatusInfo> call, Response<StatusInfo> response) {
                if(!response.isSuccessful()) {
                    return;
                }

                StatusInfo statusInfo = response.body();
                String statusCode = statusInfo.getStatusCode();
                if(!"000000".equals(statusCode)) {
                    return;
                }
            }
        };

        LiveApi service = LiveApiClient.getLiveRequestService();
        Call<StatusInfo> statusInfo = service.leaveUser(confSessionInfo);
        statusInfo.enqueue(callback);
    }

    @Override
    public final void onDestroy() {
        // Lets pending callbacks detect that the screen is gone, since they check this field for
        // null.
        mWatchLiveView = null;
    }
}
