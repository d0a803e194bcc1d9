/*
 * Test screen that shows a live stream in an ECOpenGlView driven by the LiveRoomController
 * singleton. onCreate titles the screen from the Channel extra and attaches itself, as the
 * LiveChatView, together with the GL view; onDestroy releases the live session through the same
 * singleton. The callbacks for channel, dialog, progress, state, chat-room and message events have
 * empty bodies, so those events change nothing on screen.
 */
package com.yuntongxun.plugin.live.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.livechatroom.ECLiveChatRoomNotification;
import com.yuntongxun.ecsdk.voip.video.ECOpenGlView;
import com.yuntongxun.plugin.live.R;
import com.yuntongxun.plugin.live.model.Channel;

import app.core.LiveChatView;
import app.core.LiveRoomController;

public class TestLiveActivity extends AppCompatActivity implements LiveChatView {

    private ECOpenGlView mGlView;
    private TextView mTitle;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ytx_live_activity_test_live);
        mGlView = (ECOpenGlView) findViewById(R.id.glview);
        mTitle = (TextView) findViewById(R.id.tv_title);

        Channel channel = getIntent().getParcelableExtra("extra_channel");
        if (channel != null) {
            // Written only when a Channel extra is present, showing the channel name and whether
            // the controller is pushing, for example "Room, pushLive:true".
            mTitle.setText(channel.getName() + ", pushLive:" + LiveRoomController.getInstance().isPushLive());
        }
        LiveRoomController.getInstance().attachLiveView(this, mGlView);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        LiveRoomController.getInstance().releaseLive();
    }

    @Override
    public final Context getContext() {
        // Returns the activity itself as the Context that LiveChatView requires.
        return this;
    }

    @Override
    public final void onChannelUpdated(boolean isSelf, Channel channel) {

    }

    @Override
    public final void showPostingDialog(int resId) {

    }

    @Override
    public final void dismissDialog() {

    }

    @Override
    public final void onLiveProgress(int value) {

    }

    @Override
    public final void onLiveStateChanged(int state) {

    }

    @Override
    public final void onLiveEnded() {

    }

    @Override
    public final void OnReceiveLiveChatRoomMessage(ECMessage message) {

    }

    @Override
    public final void OnReceiveLiveChatRoomNotification(ECLiveChatRoomNotification notification) {

    }

    @Override
    public final void onLiveTitleChanged(String title) {

    }

    @Override
    public final void onLiveMessage(String message) {

    }
}
