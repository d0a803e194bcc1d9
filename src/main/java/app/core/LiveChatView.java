/*
 * A screen that shows a live room run by LiveRoomController (the live chat screen, the VIP push
 * screen, the test screen): it gets the room's chat messages and notices and the controller's
 * news about the stream. Only getContext and getResources are required; a screen overrides the
 * news it shows, the rest are ignored.
 */
package app.core;

import android.content.Context;
import android.content.res.Resources;

import com.yuntongxun.ecsdk.livechatroom.ECLiveChatRoomNotification;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.OnLiveChatRoomListener;
import com.yuntongxun.plugin.live.model.Channel;

public interface LiveChatView extends OnLiveChatRoomListener {

    Context getContext();

    Resources getResources();

    @Override
    default void OnReceiveLiveChatRoomMessage(ECMessage message) {
    }

    @Override
    default void OnReceiveLiveChatRoomNotification(ECLiveChatRoomNotification notification) {
    }

    /** The push address of the host's stream is known; pushing may start. */
    default void onPushUrlReady() {
    }

    /** The room's chat was entered. */
    default void onChatRoomEntered(String roomId) {
    }

    /** The live went on (true) or off (false) for the channel. */
    default void updateLiveState(boolean success, Channel channel) {
    }

    default void onChannelUpdated(boolean isSelf, Channel channel) {
    }

    default void showPostingDialog(int resId) {
    }

    default void dismissDialog() {
    }

    default void showMessage(String message) {
    }

    default void showMessage(int msgId) {
    }

    default void showError(String error) {
    }

    default void showNotice(String msg) {
    }

    default void updateOnlineCount(int onlineCount) {
    }

    default void refreshState() {
    }

    default void onLiveProgress(int value) {
    }

    default void onLiveStateChanged(int state) {
    }

    default void onLiveEnded() {
    }

    default void onLiveTitleChanged(String title) {
    }

    default void onLiveMessage(String message) {
    }
}
