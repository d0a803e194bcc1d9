/*
 * Requests live-stream play and push addresses for a channel and hands the outcome to a listener.
 * Each call fills a ChannelInfo and enqueues it on the shared ApiClient with a
 * JsonResponseHandler. The handler then picks the address out of the JSON reply or reports an
 * error code. Any listener may be null, and the result is then dropped.
 */
package app.core;

import com.alibaba.fastjson.JSONObject;
import com.yuntongxun.plugin.live.model.Channel;

public class LiveUrlFetcher {
    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static LiveUrlFetcher sInstance;

    private LiveUrlFetcher() {

    }

    public static LiveUrlFetcher getInstance() {
        if (sInstance == null) {
            sInstance = new LiveUrlFetcher();
        }
        return sInstance;
    }

    /**
     * 获取播放地址
     *
     * @param playUrlListener : onPlayUrlError   999  code解析异常
     */
    public final void getPlayUrl(
            final String channelName,
            final String uid,
            final PlayUrlListener playUrlListener) {
        ChannelInfo channelInfo = new ChannelInfo();
        channelInfo.setUid(channelName);
        channelInfo.setChannelId(uid);

        // A transport failure forwards the handler's code unchanged; a reply without the expected
        // path reports 999.
        JsonResponseHandler jsonResponseHandler = new JsonResponseHandler() {
            @Override
            public final void onFailure(int i, String str) {
                if (playUrlListener != null) {
                    playUrlListener.onPlayUrlError(i);
                }
            }

            @Override
            public final void onSuccess(JSONObject jSONObject) {
                // Requires the path data.playUrls.rtmp. Example:
                // {"data":{"playUrls":{"rtmp":{"source":"s"}}}} yields onPlayUrl("s"), while
                // {"data":{}} yields error 999.
                if (jSONObject.containsKey("data") && jSONObject.getJSONObject("data").containsKey("playUrls")) {
                    JSONObject playUrls = jSONObject.getJSONObject("data").getJSONObject("playUrls");
                    if (playUrls.containsKey("rtmp")) {
                        String pUrl = playUrls.getJSONObject("rtmp").getString("source");
                        if (playUrlListener != null) {
                            playUrlListener.onPlayUrl(pUrl);
                        }
                        // Returning here keeps the 999 error below from also firing after a
                        // delivered address.
                        return;
                    }
                }
                if (playUrlListener != null) {
                    playUrlListener.onPlayUrlError(999);
                }
            }
        };
        //获取直播流地址
        ApiClient.getInstance().getPlayUrl("v1",
                "YOUR_APP_ID",
                channelInfo).enqueue(jsonResponseHandler);
    }

    /**
     * 获取推流地址
     *
     * @param pushUrlListener : onPushUrlError  999 code解析异常
     */
    public final void getPushUrl(
            final String channelName,
            final String uid,
            final PushUrlListener pushUrlListener) {

        ChannelInfo channelInfo = new ChannelInfo();
        channelInfo.setUid(channelName);
        channelInfo.setChannelId(uid);
        JsonResponseHandler jsonResponseHandler = new JsonResponseHandler() {
            @Override
            public final void onFailure(int i, String str) {
                if (pushUrlListener != null) {
                    pushUrlListener.onPushUrlError(i);
                }
            }

            @Override
            public final void onSuccess(JSONObject jSONObject) {
                // Only data.publish is read, as a string. A reply with no data object and a data
                // object without publish both report 999, so each reply reaches the listener once.
                if (jSONObject.containsKey("data")) {
                    JSONObject data = jSONObject.getJSONObject("data");
                    if (data.containsKey("publish")) {
                        String pUrl = data.getString("publish");
                        if (pushUrlListener != null) {
                            pushUrlListener.onPushUrl(pUrl);
                        }
                    } else {
                        if (pushUrlListener != null) {
                            pushUrlListener.onPushUrlError(999);
                        }
                    }

                } else {
                    if (pushUrlListener != null) {
                        pushUrlListener.onPushUrlError(999);
                    }
                }
            }
        };
        //获取推流地址
        ApiClient.getInstance().getPushUrl("v1", "YOUR_APP_ID", channelInfo).enqueue(jsonResponseHandler);
    }



    /**
     * Gets an address or an error code from getPlayUrl: either the failure code from the handler,
     * or 999 for a reply without the rtmp path.
     */
    public interface PlayUrlListener {
        void onPlayUrl(String playUrl);

        void onPlayUrlError(int code);
    }

    /**
     * Counterpart for getPushUrl; onPushUrl receives the publish string even though its parameter
     * is named playUrl.
     */
    public interface PushUrlListener {
        void onPushUrl(String playUrl);

        void onPushUrlError(int code);
    }

    public interface LiveUrlErrorListener {
        void onError(int code);

        void onChannel(Channel channel);
    }


    public interface ChannelLoadListener {
        void onLoadComplete(Channel channel);

        void onLoadFail(int code);
    }

    /** A channel page request's receiver (LiveChannelFragment.LoadCallback). */
    public interface LiveStateListener {}

    /** A recorded-live page request's receiver (LiveDemandLoadListener). */
    public interface LiveErrorListener {}

    public interface LiveEventListener {}

    /** Told the closed live's length (seconds) and its largest audience. */
    public interface LiveStatusListener {
        void updateTimeAndNumber(float liveVideoTime, int number);
    }

    public interface LiveRoomListener {}

    public interface LiveStreamListener {}

    public interface LiveInfoListener {}

}
