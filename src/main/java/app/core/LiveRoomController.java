/*
 * The one live room the app is in (plugin.live): its channel, whether this user hosts it (pushes
 * the stream) or watches it, the room's chat and the stream.
 * - openLiveChat keeps the channel and opens the live chat screen (LiveChatUI); the screen hands
 *   itself and its video view over with attachLiveView, which enters the room's chat and starts
 *   the stream: a host asks LiveUrlFetcher for the push address (LivePushUrlCallback, then
 *   startPushRtmp), a viewer for the play address.
 * - Chat messages of the room are kept in getChatDataList (shared with the chat adapters) and
 *   passed to the screen; sendTextToChatRoom and sendGiftToChatRoom send into the room, a gift as
 *   a text message whose user data names it.
 * - pauseLive stops the stream but keeps the room (landscape switch, small window), openLiveRoom
 *   brings the live chat screen back, stopLive ends a host's live, releaseLive leaves the room and
 *   frees the stream.
 * The streams run through the SDK's live-stream manager (ECDevice.getECLiveStreamManager).
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.SurfaceView;

import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.ecsdk.ECLiveCallBack;
import com.yuntongxun.ecsdk.ECLiveChatRoomManager;
import com.yuntongxun.ecsdk.ECLiveChatRoomMemberInfoBuilder;
import com.yuntongxun.ecsdk.ECLiveEnums;
import com.yuntongxun.ecsdk.ECLiveNotifyWrapper;
import com.yuntongxun.ecsdk.livechatroom.ECLiveChatRoomNotification;
import com.yuntongxun.ecsdk.ECLiveStreamManager;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.OnLiveChatRoomListener;
import com.yuntongxun.ecsdk.im.ECTextMessageBody;
import com.yuntongxun.ecsdk.voip.video.ECOpenGlView;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.PluginUser;
import com.yuntongxun.plugin.live.model.Channel;
import com.yuntongxun.plugin.live.model.DemandMedia;
import com.yuntongxun.plugin.live.ui.activity.DemandPlayerUI;
import com.yuntongxun.plugin.live.ui.activity.LiveChatUI;

import java.util.ArrayList;
import java.util.List;

public final class LiveRoomController implements OnLiveChatRoomListener {
    private static final String TAG = "RongXin.LiveRoomController";
    private static LiveRoomController instance;

    private LiveChatView liveUIView;
    private Channel channel;
    private String pushUrl;
    private String playUrl;
    private boolean enteredChatRoom;
    private boolean pushLive;
    private boolean paused;
    private boolean fillScreen;
    private int cameraIndex = 1;
    private long streamId;
    private ECOpenGlView videoView;
    private Point smallViewLastPoint;
    private final List<ECMessage> chatDataList = new ArrayList<>();
    private final List<Gift> sendOutGiftList = new ArrayList<>();

    private LiveRoomController() {
    }

    public static synchronized LiveRoomController getInstance() {
        if (instance == null) {
            instance = new LiveRoomController();
        }
        return instance;
    }

    public static String getTag() {
        return TAG;
    }

    public static LiveChatView getLiveUIView(LiveRoomController controller) {
        return controller.liveUIView;
    }

    public static Channel getChannel(LiveRoomController controller) {
        return controller.channel;
    }

    public static void setPushUrl(LiveRoomController controller, String pushUrl) {
        controller.pushUrl = pushUrl;
    }

    public static void setEnteredChatRoom(LiveRoomController controller, boolean entered) {
        controller.enteredChatRoom = entered;
    }

    public boolean isUserCategory(PluginUser.LiveUserCategory category) {
        PluginUser user = AppMgr.getPluginUser();
        PluginUser.LiveUserCategory own = user == null ? PluginUser.LiveUserCategory.USER : user.getLiveUserCategory();
        return own == category;
    }

    /** True when this user hosts the open channel and pushes its stream. */
    public boolean isPushLive() {
        return pushLive;
    }

    public List<ECMessage> getChatDataList() {
        return chatDataList;
    }

    public List<Gift> getSendOutGiftList() {
        return sendOutGiftList;
    }

    public Point getSmallViewLastPoint() {
        return smallViewLastPoint;
    }

    public void setSmallViewLastPoint(Point point) {
        smallViewLastPoint = point;
    }

    /**
     * Makes channel the open room and shows the live chat screen for it. A channel created by
     * this user is hosted (pushed) from here.
     */
    public void openLiveChat(Context context, Channel channel) {
        if (channel == null) {
            return;
        }
        if (this.channel == null || !TextUtils.equals(this.channel.getChannelId(), channel.getChannelId())) {
            releaseLive();
            chatDataList.clear();
            sendOutGiftList.clear();
        }
        this.channel = channel;
        pushLive = TextUtils.equals(channel.getUid(), AppMgr.getUserId());
        Intent intent = new Intent(context, LiveChatUI.class);
        intent.putExtra("extra_channel", channel);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Brings the live chat screen of the open room back (from the small window). */
    public void openLiveRoom() {
        if (channel == null) {
            return;
        }
        Context context = AppContextHolder.getContext();
        Intent intent = new Intent(context, LiveChatUI.class);
        intent.putExtra("extra_channel", channel);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Plays a recorded live (video on demand). */
    public void openDemand(Context context, DemandMedia media) {
        if (media == null) {
            return;
        }
        Intent intent = new Intent(context, DemandPlayerUI.class);
        intent.putExtra("extra_demand_media", media);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * The screen that shows the room and its video view: enters the room's chat and starts the
     * stream into the view.
     */
    public void attachLiveView(LiveChatView view, ECOpenGlView glView) {
        liveUIView = view;
        videoView = glView;
        ECLiveChatRoomManager chatManager = ECDevice.getECLiveChatRoomManager();
        if (chatManager != null) {
            chatManager.setOnLiveChatRoomListener(this);
        }
        enterChatRoom();
        if (channel == null) {
            return;
        }
        paused = false;
        ECLiveStreamManager stream = streamManager();
        if (stream != null && glView != null) {
            stream.setLiveStream(streamId(), glView);
        }
        if (pushLive) {
            if (TextUtils.isEmpty(pushUrl)) {
                LiveUrlFetcher.getInstance().getPushUrl(channel.getUid(), channel.getChannelId(), new LivePushUrlCallback(this));
            } else {
                startPushRtmp();
            }
        } else {
            startPlay();
        }
    }

    /** The small window's video surface; the stream is shown in it when the SDK can draw there. */
    public void attachSurface(SurfaceView surface) {
        if (surface instanceof ECOpenGlView) {
            videoView = (ECOpenGlView) surface;
            ECLiveStreamManager stream = streamManager();
            if (stream != null) {
                stream.setLiveStream(streamId(), videoView);
            }
            if (paused) {
                paused = false;
                if (pushLive) {
                    startPushRtmp();
                } else {
                    startPlay();
                }
            }
        }
    }

    /** Starts pushing the camera into the push address (host). */
    public void startPushRtmp() {
        ECLiveStreamManager stream = streamManager();
        if (stream == null || TextUtils.isEmpty(pushUrl)) {
            return;
        }
        stream.setLiveStreamConfig(streamId(), cameraIndex, 15, false, 800);
        int ret = stream.pushLiveStream(streamId(), pushUrl);
        Logger6.logInfoTagged(TAG, "pushLiveStream ret " + ret);
        if (liveUIView != null) {
            liveUIView.updateLiveState(ret == 0, channel);
        }
    }

    /** The VIP screen's "start" button: pushes into its own view. */
    public void startPushStream(ECOpenGlView glView) {
        pushLive = true;
        attachLiveView(liveUIView, glView);
    }

    private void startPlay() {
        if (!TextUtils.isEmpty(playUrl)) {
            ECLiveStreamManager stream = streamManager();
            if (stream != null) {
                stream.playLiveStream(streamId(), playUrl);
            }
            return;
        }
        LiveUrlFetcher.getInstance().getPlayUrl(channel.getUid(), channel.getChannelId(), new LiveUrlFetcher.PlayUrlListener() {
            @Override
            public void onPlayUrl(String url) {
                playUrl = url;
                if (!paused) {
                    startPlay();
                }
            }

            @Override
            public void onPlayUrlError(int code) {
                if (liveUIView != null) {
                    liveUIView.showMessage(liveUIView.getResources().getString(com.yuntongxun.plugin.live.R.string.ytx_live_data_error) + " " + code);
                }
            }
        });
    }

    /** Stops the stream and keeps the room and the addresses, to go on later. */
    public void pauseLive() {
        paused = true;
        ECLiveStreamManager stream = streamManager();
        if (stream != null && streamId != 0) {
            stream.stopLiveStream(streamId);
        }
    }

    /** Ends the host's live: the stream stops and the room is left. */
    public void stopLive() {
        pauseLive();
        if (liveUIView != null && pushLive) {
            liveUIView.updateLiveState(false, channel);
        }
        exitChatRoom();
    }

    /** Leaves the room and frees the stream; the screen is detached. */
    public void releaseLive() {
        exitChatRoom();
        enteredChatRoom = false;
        ECLiveStreamManager stream = streamManager();
        if (stream != null && streamId != 0) {
            stream.stopLiveStream(streamId);
            stream.releaseLiveStream(streamId);
        }
        streamId = 0;
        pushUrl = null;
        playUrl = null;
        paused = false;
        videoView = null;
        liveUIView = null;
    }

    public void switchCamera() {
        ECLiveStreamManager stream = streamManager();
        if (stream == null || !pushLive) {
            return;
        }
        cameraIndex = cameraIndex == 1 ? 0 : 1;
        stream.switchLiveStreamCamera(streamId(), cameraIndex);
    }

    /** Switches the video between fitting the view and filling it. */
    public void toggleAspectRatio() {
        fillScreen = !fillScreen;
        if (videoView != null) {
            videoView.requestLayout();
        }
    }

    public boolean isFillScreen() {
        return fillScreen;
    }

    public void shareLive() {
        if (liveUIView != null && channel != null) {
            shareLiveUrl(liveUIView.getContext(), channel);
        }
    }

    /** Shares the channel's name and play address with the system's share sheet. */
    public void shareLiveUrl(Context context, Channel channel) {
        if (channel == null) {
            return;
        }
        String text = channel.getName() + (TextUtils.isEmpty(playUrl) ? "" : "\n" + playUrl);
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, text);
        Intent chooser = Intent.createChooser(send, channel.getName());
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }

    public void sendTextToChatRoom(String text, ECLiveCallBack.OnSendLiveChatRoomMessageListener listener) {
        ECMessage message = ECMessage.createECMessage(ECMessage.Type.TXT);
        message.setBody(new ECTextMessageBody(text));
        send(message, listener);
    }

    /** A gift goes into the room as a text message whose user data names the gift. */
    public void sendGiftToChatRoom(Gift gift, ECLiveCallBack.OnSendLiveChatRoomMessageListener listener) {
        ECMessage message = ECMessage.createECMessage(ECMessage.Type.TXT);
        message.setBody(new ECTextMessageBody(gift.getName()));
        message.setUserData("{\"gift\":" + gift.getId() + ",\"giftType\":" + gift.getType() + "}");
        send(message, listener);
    }

    private void send(ECMessage message, ECLiveCallBack.OnSendLiveChatRoomMessageListener listener) {
        ECLiveChatRoomManager manager = ECDevice.getECLiveChatRoomManager();
        if (manager == null || channel == null) {
            return;
        }
        message.setTo(channel.getRoomId());
        message.setSessionId(channel.getRoomId());
        message.setFrom(AppMgr.getUserId());
        message.setNickName(AppMgr.getUserName());
        manager.sendLiveChatRoomMessage(message, listener);
    }

    private void enterChatRoom() {
        ECLiveChatRoomManager manager = ECDevice.getECLiveChatRoomManager();
        if (manager == null || channel == null || enteredChatRoom || TextUtils.isEmpty(channel.getRoomId())) {
            return;
        }
        if (liveUIView != null) {
            liveUIView.showPostingDialog(com.yuntongxun.plugin.live.R.string.ytx_live_str_join_live_chat_loading);
        }
        manager.joinLiveChatRoom(channel.getRoomId(), new ECLiveChatRoomMemberInfoBuilder(AppMgr.getUserName(), ""), roomNotice(), new LiveRoomEnterCallback(this));
    }

    private void exitChatRoom() {
        ECLiveChatRoomManager manager = ECDevice.getECLiveChatRoomManager();
        if (manager == null || channel == null || !enteredChatRoom) {
            return;
        }
        manager.exitLiveChatRoom(channel.getRoomId(), roomNotice(), new ExitChatRoomCallback(this));
    }

    /** The room is told of this user's entering and leaving. */
    private static ECLiveNotifyWrapper roomNotice() {
        return new ECLiveNotifyWrapper("", ECLiveEnums.ECNotifyOption.ECNotifyOption_ON);
    }

    @Override
    public void OnReceiveLiveChatRoomMessage(ECMessage message) {
        if (channel == null || message == null || !TextUtils.equals(message.getTo(), channel.getRoomId())) {
            return;
        }
        chatDataList.add(message);
        if (liveUIView != null) {
            liveUIView.OnReceiveLiveChatRoomMessage(message);
        }
    }

    @Override
    public void OnReceiveLiveChatRoomNotification(ECLiveChatRoomNotification notification) {
        if (liveUIView != null) {
            liveUIView.OnReceiveLiveChatRoomNotification(notification);
        }
    }

    private long streamId() {
        ECLiveStreamManager stream = streamManager();
        if (streamId == 0 && stream != null) {
            streamId = stream.createLiveStream();
        }
        return streamId;
    }

    private static ECLiveStreamManager streamManager() {
        return ECDevice.getECLiveStreamManager();
    }
}
