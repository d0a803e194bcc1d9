/*
 * Singleton that owns one real-time messaging engine (room join and leave, member lists, room
 * messages) and one media engine (mic and camera capture, preview, RTMP push and pull) for a
 * single live channel. startLive or startWatchLive stores the channel and opens the host or viewer
 * screen. The stream, member and message methods all read that stored channel, so one of those two
 * must run first. Engine callbacks are passed on to listeners registered through the setters, and
 * the pushStream and pullStream flags stop a stream from being started twice. For teardown, call
 * stopPreview or stopWatchLive and then scheduleRelease, which frees both engines five seconds
 * later unless an init method cancels it first.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.media.AudioFormat;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.yuntongxun.ecsdk.platformtools.ECHandlerHelper;
import com.yuntongxun.media.YtxMediaEngine;
import com.yuntongxun.media.YtxMediaEngineAudioMicConfig;
import com.yuntongxun.media.YtxMediaEngineCameraConfig;
import com.yuntongxun.media.YtxMediaEnginePullStreamConfig;
import com.yuntongxun.media.YtxMediaEnginePushStreamConfig;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.PluginUser;
import com.yuntongxun.plugin.live2.core.model.Channel;
import com.yuntongxun.plugin.live2.ui.activity.live.LiveActivity;
import com.yuntongxun.plugin.live2.ui.activity.playback.PlaybackActivity;
import com.yuntongxun.plugin.live2.ui.activity.watchlive.WatchLiveActivity;
import com.yuntongxun.ytxrtmengine.YtxRtmEngine;

public class LiveManager implements TextureView.SurfaceTextureListener {

    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static LiveManager mInstance;
    private YtxRtmEngine mYtxRtmEngine;
    private YtxMediaEngine mYtxMediaEngine;
    /**
     * Created lazily, both on the RTM init worker thread and in sendRoomMessage, and can be
     * replaced through setGson.
     */
    private JsonSerializer mGson;
    /**
     * Set by startLive and startWatchLive. getRoomMembers, toggleMute, sendRoomMessage and
     * onSurfaceTextureSizeChanged dereference it without a null check, so it must be set before
     * any of them runs.
     */
    private Channel mChannel;
    /**
     * Built only in startPreview. startVideoCapture sets the camera facing on it only when it
     * exists, and otherwise passes it to the engine as it is.
     */
    private YtxMediaEngineCameraConfig mediaEngineCameraConfig;
    /**
     * True after startLive and false after startWatchLive.
     */
    private boolean isPush;
    public static final String TAG = LiveManager.class.getSimpleName();
    public static final String EXTRA_CHANNEL = "extra_channel";
    public static final String ORIGINAL = "original";
    private boolean isVideo = false;//是否有视频
    private boolean isVoice = false;//是否有声音
    /**
     * Set after a pull request is issued. It is cleared by any pull notify that carries a non-null
     * result, and by resetPullStream. While it is true, startPullStream will not pull again.
     */
    private boolean pullStream = false;//是否在拉流中
    private YtxMediaEngineAudioMicConfig mAduioCaptureConfig;
    /**
     * Guards both directions: startPushStream pushes only when it is false, and stopPushStream
     * stops only when it is true.
     */
    private boolean pushStream = false;
    private String mHostUserId;
    private LiveManager.RtmListener mRtmListener;
    public static final int CREATE_LIVE = 1;
    public static final int BACK_TO_LIVE = 2;
    private LiveManager.PushStreamStateListener pushStreamStateListener;
    private LiveManager.PullStreamStateListener pullStreamStateListener;
    /**
     * Posted with a delay by scheduleRelease. Both init methods remove it first, so a screen that
     * re-initialises within the delay keeps the engines it already has.
     */
    private Runnable mReleaseRunnable = new Runnable() {
        @Override
        public void run() {
            releaseMediaEngine();
            releaseRtmEngine();
        }
    };

    /**
     * Only opens the playback screen with an orientation extra and does not touch the manager's
     * state.
     */
    public static void startPlaybackActivity(int orientation, Context context) {
        Intent intent = new Intent(context, PlaybackActivity.class);
        intent.putExtra("orientation", orientation);
        context.startActivity(intent);
    }

    private LiveManager() {
    }

    /**
     * Synchronized so that two threads calling it for the first time still get a single instance.
     */
    public static synchronized LiveManager getInstance() {
        if (mInstance == null) {
            mInstance = new LiveManager();
        }
        return mInstance;
    }

    public void initRtmEngine(final Context context) {
        // Cancels any pending delayed release. If an engine already exists, this cancellation is
        // the only effect of the call.
        ECHandlerHelper.removeCallbacksRunnOnUI(mReleaseRunnable);
        if (mYtxRtmEngine == null) {
            mYtxRtmEngine = new YtxRtmEngine();
            // Each callback logs and then forwards to mRtmListener if one is set. Member lists and
            // messages are parsed with Gson and serialized again, so items must be a JSON array
            // and msg a JSON object, or the parse throws.
            mYtxRtmEngine.m_rtmListener = new YtxRtmEngine.RtmListener() {
                @Override
                public void on_room_connect_done(String room_id, int error) {
                    Log.e(TAG, "加入房间回调----：" + room_id + error);
                    if (null != mRtmListener) {
                        mRtmListener.onComeInDone(room_id, error);
                    }
                }

                @Override
                public void on_get_room_member_done(String room_id, String items, int error) {
                    Log.e(TAG, "RTMClient Get Room Member: " + items + ", " + error);
                    if (null != mRtmListener) {
                        JsonArray array = new JsonParser().parse(items).getAsJsonArray();
                        mRtmListener.onMembersDone(room_id, array.toString(), error);
                    }
                }

                @Override
                public void on_get_all_room_done(String items, int error) {
                    Log.e(TAG, "RTMClient Get All Room: " + items + ", " + error);
                }

                @Override
                public void on_recv_room_msg(String room_id, String user_id, String msg, int error) {
                    Log.e(TAG, "RTMClient on_recv_room_msg: " + user_id + ", " + msg + ", " + error);
                    if (null != mRtmListener) {
                        JsonObject object = new JsonParser().parse(msg).getAsJsonObject();
                        mRtmListener.onMesageReceived(room_id, user_id, object.toString(), error);
                    }
                }

                @Override
                public void on_leave_room_done(String room_id, int error) {
                    Log.e(TAG, "*******退出房间: " + room_id + ", " + error);
                    if (null != mRtmListener) {
                        mRtmListener.onOffDone(room_id, error);
                    }
                }

                @Override
                public void on_room_member_change(String room_id) {
                    Log.e(TAG, "RTMClient on_room_member_change: " + room_id);
                }
            };
            // Init runs on a pool thread, but the engine field is already non-null. joinRoom and
            // the other RTM calls can therefore reach the engine before this init has finished.
            ThreadPool2.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    Log.i(TAG, "Rtm.init--开始");
                    RtmAuthInfo authInfo = new RtmAuthInfo();
                    authInfo.setAuthToken(AppMgr.getAuthToken());
                    if (mGson == null) {
                        mGson = new JsonSerializer();
                    }
                    String authInfoJson = mGson.toJson(authInfo);
                    String w_addr = LiveEnvironment.getInstance().getRtmServerAddress();
                    String w_ip = w_addr.split(":")[0];
                    int w_port = Integer.parseInt(w_addr.split(":")[1]);
                    mYtxRtmEngine.init(context, AppMgr.getUserId(), w_ip, w_port, authInfoJson);
                    Log.i(TAG, "Rtm.init--结束");

                    // Logs go under "/Yuntongxun/" in external storage, with a size limit of
                    // 1024*1024*5 = 5,242,880.
                    if (AppStorage.hasSdcard()) {
                        mYtxRtmEngine.setLogConfig(Environment.getExternalStorageDirectory().toString() + "/Yuntongxun/", 1024 * 1024 * 5);
                    }
                }
            });
        }
    }

    /**
     * Unlike initRtmEngine, the engine is initialised synchronously on the calling thread once the
     * callbacks are attached.
     */
    public void initMediaEngine(Context context) {
        ECHandlerHelper.removeCallbacksRunnOnUI(mReleaseRunnable);
        if (mYtxMediaEngine == null) {
            mYtxMediaEngine = new YtxMediaEngine();
            mYtxMediaEngine.m_rtcListener = new YtxMediaEngine.RtcListener() {
                @Override
                public void on_stop_pull_stream_done(String s, int i) {
                    Log.e(TAG, "拉流----停止拉流回调:" + s + "___" + i);
                }

                @Override
                public void on_video_capture_start(int i) {

                }

                @Override
                public void on_video_capture_stop() {

                }

                @Override
                public void on_push_stream_notify(String s, int i, String s1) {

                }

                @Override
                public void on_pull_stream_notify(String stream_url, int i, String result) {
                    // The listener receives the raw option code and result string unchanged.
                    Log.e(TAG, "pull_stream_notify-----Option:" + i + " ; result:" + result);
                    // Any non-null result clears the pulling flag, so a later startPullStream can
                    // issue a new pull.
                    if (result != null && null != mYtxMediaEngine) {
                        pullStream = false;
                    }
                    if (null != pullStreamStateListener) {
                        pullStreamStateListener.onPullStreamStateChange(i, result);
                    }
                }

                @Override
                public void on_pull_stream_video_info_notify(String s, int i, int i1) {
                    Log.e(TAG, "拉流----拉视频流回调:" + s + "_" + i + "__" + i1);

                }

                @Override
                public void on_pull_stream_audio_volume_evaluation_notify(String s, int i) {

                }

                @Override
                public void on_start_pull_stream_done(String s, int i) {
                    Log.e(TAG, "拉流----开始拉流回调:" + s + "___" + i);
                }

                @Override
                public void on_push_stream_audio_volume_evaluation_notify(String s, int i) {

                }
            };
            // The app key and token come from the plugin user, and the user id comes from AppMgr.
            PluginUser user = LiveEnvironment.getInstance().getPluginUser();
            String token = user.getAppToken();
            String appKey = user.getAppKey();
            mYtxMediaEngine.init(context, appKey, token, AppMgr.getUserId());
            if (AppStorage.hasSdcard()) {
                mYtxMediaEngine.setLogConfig(Environment.getExternalStorageDirectory().toString() + "/Yuntongxun/", 1024 * 1024 * 5);
            }
        }
    }

    /**
     * The request is asynchronous. The list arrives later through on_get_room_member_done and
     * reaches the listener as onMembersDone.
     */
    public void getRoomMembers() {
        if (null != mYtxRtmEngine) {
            mYtxRtmEngine.get_room_member(mChannel.getLiveId());
        } else {
            Log.e(TAG, "mYtxRtmEngine 为 null");
        }
    }

    /**
     * Nulling the field lets the next initMediaEngine build a fresh engine.
     */
    public void releaseMediaEngine() {
        if (null != mYtxMediaEngine) {
            mYtxMediaEngine.release();
            mYtxMediaEngine = null;
            Log.e(TAG, "媒体 release----");
        }
    }

    public void enableVideo() {
        this.isVideo = true;
    }

    /**
     * The host path: it records the channel, marks this as pushing, and hands the channel and the
     * original value to LiveActivity.
     */
    public void startLive(Context context, Channel channel, int original) {
        this.mChannel = channel;
        isPush = true;
        Intent intent = new Intent(context, LiveActivity.class);
        intent.putExtra(EXTRA_CHANNEL, channel);
        intent.putExtra(ORIGINAL, original);
        context.startActivity(intent);
    }

    /**
     * The viewer path: the same channel hand-off as startLive, but to WatchLiveActivity, with an
     * orientation extra.
     */
    public void startWatchLive(Context context, Channel channel, int orientation) {
        this.mChannel = channel;
        isPush = false;
        Intent intent = new Intent(context, WatchLiveActivity.class);
        intent.putExtra(EXTRA_CHANNEL, channel);
        intent.putExtra("orientation", orientation);
        context.startActivity(intent);
    }

    /**
     * 观看视频
     *
     * @param textureView TextureView
     */
    public void startPullStream(TextureView textureView) {
        // Does nothing beyond logging unless there is an engine, the channel has a pull URL, and
        // the view already has a SurfaceTexture.
        Log.i(TAG, "startWatchLive---------");
        if (mYtxMediaEngine == null) {
            Log.e(TAG, "mYtxMediaEngine 为 null");
            return;
        }
        if (mChannel != null && mChannel.getPullUrl() != null && mChannel.getPullUrl().getPullRtmpUrl() != null) {
            // Registered before the texture check so that size changes reach updateSurfaceSize.
            // onSurfaceTextureAvailable is empty, so a missing texture here means no pull until
            // this method is called again.
            textureView.setSurfaceTextureListener(this);
            if (null != mYtxMediaEngine) {
                // The speaker is started before the pull, so audio plays out as soon as the stream
                // arrives.
                mYtxMediaEngine.startAudioSpeaker();
                Log.i(TAG, "开启扬声器");
            }
            YtxMediaEnginePullStreamConfig config = new YtxMediaEnginePullStreamConfig();
            config.url = mChannel.getPullUrl().getPullRtmpUrl();
            config.protocal = "rtmp";
            SurfaceTexture texture = textureView.getSurfaceTexture();
            if (texture != null) {
                // Issues at most one pull while the pulling flag is set. The flag is set right
                // after the request, not when the engine confirms.
                if (!pullStream) {
                    Surface surface = new Surface(texture);
                    config.surface = surface;
                    Log.e(TAG, "pullStream---------开始");
                    mYtxMediaEngine.pullStream(mChannel.getStreamId(), config, "");
                    pullStream = true;
                    Log.e(TAG, "pullStream---------结束");
                }
            } else {
                Log.e(TAG, "surfaceTexture = null");
            }
        } else {
            Log.e(TAG, "地址为null");
        }

    }

    /**
     * 主播开始预览
     *
     * @param textureView TextureView
     */
    public void startPreview(TextureView textureView, int index) {
        if (mYtxMediaEngine == null) {
            Log.e(TAG, "mYtxMediaEngine 为 null");
            return;
        }
        mAduioCaptureConfig = new YtxMediaEngineAudioMicConfig();
        mAduioCaptureConfig.audioSampleRate = 48000;
        mAduioCaptureConfig.audioChannels = AudioFormat.CHANNEL_IN_MONO;
        mAduioCaptureConfig.audioFormat = AudioFormat.ENCODING_PCM_16BIT;
        if (null != mYtxMediaEngine) {
            mYtxMediaEngine.startAudioCapture(mAduioCaptureConfig);
            // Marks audio as live. toggleMute reads this flag to decide the next mute state.
            isVoice = true;
        } else {
            Log.e(TAG, "mYtxMediaEngine 为 null");
        }
        // The camera config must exist before startVideoCapture, which writes the front-or-back
        // choice into it.
        mediaEngineCameraConfig = new YtxMediaEngineCameraConfig();
        mediaEngineCameraConfig.width = 720;
        mediaEngineCameraConfig.height = 1280;
        mediaEngineCameraConfig.fps = 20;
        startVideoCapture(index);
        SurfaceTexture texture = textureView.getSurfaceTexture();
        if (texture != null) {
            Surface surface = new Surface(texture);
            mYtxMediaEngine.startVideoPreview(surface);
        } else {
            Log.e(TAG, "surfaceTexture = null");
        }
    }

    public void scheduleRelease() {
        // Delay is 5 * 1000 = 5000 ms, and either init method removes the runnable before it
        // fires.
        ECHandlerHelper.postDelayedRunnOnUI(mReleaseRunnable, 5 * 1000);
    }

    public void releaseRtmEngine() {
        if (null != mYtxRtmEngine) {
            mYtxRtmEngine.release();
            mYtxRtmEngine = null;
            Log.e(TAG, "Rtm release----");
        }
    }

    /**
     * Static accessors that give helper classes direct access to private state.
     */
    public static YtxRtmEngine getRtmEngine(LiveManager liveManager) {
        return liveManager.mYtxRtmEngine;
    }

    public static YtxMediaEngine getMediaEngine(LiveManager liveManager) {
        return liveManager.mYtxMediaEngine;
    }

    public static Channel getChannel(LiveManager liveManager) {
        return liveManager.mChannel;
    }

    public static boolean getPullStream(LiveManager liveManager) {
        return liveManager.pullStream;
    }

    /**
     * Clears only the flag. It makes no engine call.
     */
    public static void resetPullStream(LiveManager liveManager) {
        liveManager.pullStream = false;
    }

    public boolean isPullStreaming() {
        return pullStream;
    }

    public boolean isVideoEnabled() {
        return isVideo;
    }

    public boolean isVoiceEnabled() {
        return isVoice;
    }

    public void joinRoom(String groupId) {
        if (null != mYtxRtmEngine) {
            mYtxRtmEngine.join_room(groupId);
            Log.e(TAG, "加入房间------");
        } else {
            Log.e(TAG, "mYtxRtmEngine 为 null");
        }
    }

    public void leaveRoom(String groupId) {
        if (null != mYtxRtmEngine) {
            mYtxRtmEngine.leave_room(groupId);
            Log.e(TAG, "退出房间------");
        } else {
            Log.e(TAG, "mYtxRtmEngine 为 null");
        }
    }

    public void setRtmListener(LiveManager.RtmListener rtmListener) {
        this.mRtmListener = rtmListener;
    }

    /**
     * Takes a LiveActivity, which the assignment shows is a PushStreamStateListener.
     */
    public void setPushStreamStateListener(LiveActivity pushStreamStateListener) {
        this.pushStreamStateListener = pushStreamStateListener;
    }

    public void setPullStreamStateListener(LiveManager.PullStreamStateListener pullStreamStateListener) {
        this.pullStreamStateListener = pullStreamStateListener;
    }

    public static JsonSerializer getGson(LiveManager liveManager) {
        return liveManager.mGson;
    }

    public static void setGson(LiveManager liveManager, JsonSerializer jsonSerializer) {
        liveManager.mGson = jsonSerializer;
    }


    public void setHostUserId(String id) {
        this.mHostUserId = id;
    }

    /**
     * Pushes over RTMP to the channel's push URL with a 720x1280 cap at 25 fps and a bitrate
     * between 750 and 1500 kbps. It does nothing if the channel or push URL is missing.
     */
    public void startPushStream() {
        if (null != mYtxMediaEngine) {
            if (null != mChannel && null != mChannel.getPushUrl()) {
                YtxMediaEnginePushStreamConfig ytxMediaEnginePushStreamConfig = new YtxMediaEnginePushStreamConfig();
                ytxMediaEnginePushStreamConfig.protocal = "rtmp";
                ytxMediaEnginePushStreamConfig.url = mChannel.getPushUrl().getPushRtmpUrl();
                ytxMediaEnginePushStreamConfig.video_max_width = 720;
                ytxMediaEnginePushStreamConfig.video_max_height = 1280;
                ytxMediaEnginePushStreamConfig.video_max_fps = 25;
                ytxMediaEnginePushStreamConfig.video_min_bitrate_kbps = 750;
                ytxMediaEnginePushStreamConfig.video_max_bitrate_kbps = 1500;
                if (!pushStream) {
                    mYtxMediaEngine.pushStream(mChannel.getStreamId(), ytxMediaEnginePushStreamConfig, "");
                    pushStream = true;
                    Log.e(TAG, "pushStream-----------");
                }
            }
        } else {
            Log.e(TAG, "mYtxMediaEngine 为 null");
        }
    }

    /**
     * Does nothing unless a push was started. It clears the flag so that startPushStream can push
     * again.
     */
    public void stopPushStream() {
        if (null != mYtxMediaEngine && null != mChannel) {
            if (pushStream) {
                mYtxMediaEngine.stopPushStream(mChannel.getStreamId());
                pushStream = false;
                Log.e(TAG, "stopPushStream------------");
            }
        } else {
            Log.e(TAG, "mYtxMediaEngine 为 null");
        }
    }

    /**
     * Clears isVideo, which startVideoCapture sets again.
     */
    public void stopVideoCapture() {
        if (null != mYtxMediaEngine) {
            mYtxMediaEngine.stopVideoCapture();
            isVideo = false;
        } else {
            Log.e(TAG, "mYtxMediaEngine 为 null");
        }
    }

    /**
     * 开启视频采集
     */
    public void startVideoCapture(int index) {
        if (null != mediaEngineCameraConfig) {
            mediaEngineCameraConfig.isFrontCamera = index == 0;
        }
        if (null != mYtxMediaEngine) {
            mYtxMediaEngine.startVideoCapture(mediaEngineCameraConfig);
            isVideo = true;
        } else {
            Log.e(TAG, "mYtxMediaEngine 为 null");
        }
    }

    public void switchCamera() {
        if (null != mYtxMediaEngine) {
            mYtxMediaEngine.switchCamera();
        } else {
            Log.e(TAG, "mYtxMediaEngine 为 null");
        }
    }

    public void toggleMute() {
        if (null != mYtxMediaEngine) {
            // Passes the current isVoice as the mute flag and then flips it. Just after
            // startPreview, isVoice is true, so the first call mutes and sets it to false, and the
            // next call unmutes.
            mYtxMediaEngine.muteLocalAudio(mChannel.getStreamId(), this.isVoice);
            isVoice = !isVoice;
        } else {
            Log.e(TAG, "mYtxMediaEngine 为 null");
        }
    }

    /**
     * 停止预览
     */
    public void stopPreview() {
        if (null != mYtxMediaEngine) {
            // The push is stopped before the preview and capture that feed it are torn down.
            stopPushStream();
            if (null != mYtxMediaEngine) {
                mYtxMediaEngine.stopVideoPreview();
            } else {
                Log.e(TAG, "mYtxMediaEngine 为 null");
            }
            if (null != mYtxMediaEngine) {
                mYtxMediaEngine.stopAudioCapture();
                isVoice = false;
            } else {
                Log.e(TAG, "mYtxMediaEngine 为 null");
            }
            // Goes last, after audio capture has stopped, and clears the video flag.
            stopVideoCapture();
        }
    }

    /**
     * 停止观看视频
     */
    public void stopWatchLive() {
        Log.i(TAG, "stopWatchLive--------------" + Thread.currentThread().getName());
        if (null != mYtxMediaEngine) {
            synchronized (this) {
                // Stopping the pull runs on a pool thread through StopPullStreamTask, which holds
                // this manager. The synchronized block covers only the submission.
                ThreadPool2.getInstance().execute(new StopPullStreamTask(this));
            }

            if (null != mYtxMediaEngine) {
                // The speaker stops right away on the calling thread, so it can stop before the
                // pull has finished.
                mYtxMediaEngine.stopAudioSpeaker();
                Log.i(TAG, "关闭扬声器");
            }
        }
    }

    /**
     * Serialises the message and skips sending if the result is empty. It sends to the room named
     * by the channel's live id, so mChannel must be set.
     */
    public void sendRoomMessage(LiveMessage liveMessage) {
        if (mGson == null) {
            mGson = new JsonSerializer();
        }
        String messageJson = mGson.toJson(liveMessage);
        if (!TextUtils.isEmpty(messageJson)) {
            if (null != mYtxRtmEngine) {
                mYtxRtmEngine.send_room_msg(mChannel.getLiveId(), messageJson);
            } else {
                Log.e(TAG, "mYtxRtmEngine 为 null");
            }
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning false tells TextureView not to release the SurfaceTexture when the view
        // destroys it.
        return false;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        // Passes the new size for the current stream id, which requires mChannel.
        if (mYtxMediaEngine != null) {
            mYtxMediaEngine.updateSurfaceSize(mChannel.getStreamId(), width, height);
        } else {
            Log.e(TAG, "mYtxMediaEngine = null");
        }
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }

    /**
     * Receives the option code and result of every pull notify.
     */
    public interface PullStreamStateListener {
        void onPullStreamStateChange(int state, String reason);
    }

    public interface PushStreamStateListener {
        void onPushStreamStateChange(int state, String reason);
    }

    /**
     * Each method is called from the matching RTM engine callback: connect, leave, a received
     * message, and a member list as a JSON array string.
     */
    public interface RtmListener {
        void onComeInDone(String channelName, int i);

        void onOffDone(String channelName, int i);

        void onMesageReceived(String channelName, String handle, String json, int result);

        void onMembersDone(String groupId, String array, int result);

    }

}
