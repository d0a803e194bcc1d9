/*
 * The live room screen (plugin.live): the stream on top, and below it the tabs of the room's chat
 * (LiveChatFragment), the live's details (LiveInfoFragment) and its members (ChatRoomMemberFragment). Opened by LiveRoomController for
 * the channel in the extra_channel extra; the screen hands itself and its video view to the
 * controller, which enters the room and starts the stream (pushing for the host, playing for a
 * viewer). The full-screen button turns to landscape, where the chat runs over the video as a
 * barrage (toggleBarrage) and text is typed in a dialog (showLandInputDialog); gifts open the
 * gift dialog. A host closes the live through a confirm dialog; a viewer just leaves. A lost
 * network pauses the stream and a returning one resumes it.
 */
package com.yuntongxun.plugin.live.ui.activity;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.yuntongxun.ecsdk.livechatroom.ECLiveChatRoomNotification;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.voip.video.ECOpenGlView;
import com.yuntongxun.plugin.common.ui.ECSuperActivity;
import com.yuntongxun.plugin.live.R;
import com.yuntongxun.plugin.live.model.Channel;

import app.core.ChatInputDialog;
import app.core.ChatMessageAdapter;
import app.core.Gift;
import app.core.GiftDialogClickListener;
import app.core.GiftDialogFragment;
import app.core.ChatRoomMemberFragment;
import app.core.LiveChatClickListener;
import app.core.LiveChatClickListener3;
import app.core.LiveChatClickListener4;
import app.core.LiveChatClickListener5;
import app.core.LiveChatClickListener6;
import app.core.LiveChatDismissListener;
import app.core.LiveChatFragment;
import app.core.LiveChatSendCallback;
import app.core.LiveChatTabListener;
import app.core.LiveChatView;
import app.core.LiveCloseClickListener;
import app.core.LiveInfoFragment;
import app.core.LiveRoomController;
import app.core.Logger6;
import app.core.NetworkStateCallback;
import app.core.OnFullScreenClickListener;
import app.core.TabLayoutPaddingRunnable;
import app.core.ToastUtil2;

public class LiveChatUI extends ECSuperActivity implements LiveChatView, GiftDialogFragment.OnSendGiftListener {
    private static final String TAG = "RongXin.LiveChatUI";

    private Channel channel;
    private int orientation = Configuration.ORIENTATION_PORTRAIT;
    private ECOpenGlView glView;
    private TabLayout tabLayout;
    private ViewPager2 viewPager;
    private View inputLayout;
    private RecyclerView barrageView;
    private ChatMessageAdapter chatAdapter;
    private GiftDialogFragment giftFragmentDialog;
    private ChatInputDialog landInputDialog;
    private NetworkStateCallback networkCallback;
    private boolean barrageShown = true;
    private boolean networkLost;

    public static String getLogTag() {
        return TAG;
    }

    public static int getOrientation(LiveChatUI ui) {
        return ui.orientation;
    }

    public static TabLayout getTabLayout(LiveChatUI ui) {
        return ui.tabLayout;
    }

    public static View getInputLayout(LiveChatUI ui) {
        return ui.inputLayout;
    }

    public static ChatMessageAdapter getChatAdapter(LiveChatUI ui) {
        return ui.chatAdapter;
    }

    public static GiftDialogFragment getGiftFragmentDialog(LiveChatUI ui) {
        return ui.giftFragmentDialog;
    }

    public static void setGiftFragmentDialog(LiveChatUI ui, GiftDialogFragment dialog) {
        ui.giftFragmentDialog = dialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ytx_live_activity_chat;
    }

    @Override
    public boolean hasActionBar() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        channel = getIntent().getParcelableExtra("extra_channel");
        if (channel == null) {
            finish();
            return;
        }
        boolean host = LiveRoomController.getInstance().isPushLive();
        glView = (ECOpenGlView) findViewById(R.id.gl_view);
        ((TextView) findViewById(R.id.tv_live_title)).setText(channel.getName());
        findViewById(R.id.close_iv).setOnClickListener(host ? new LiveCloseClickListener(this) : v -> handleExit());
        findViewById(R.id.iv_share).setOnClickListener(new LiveChatClickListener(this));
        View switchCamera = findViewById(R.id.switchIv);
        switchCamera.setVisibility(host ? View.VISIBLE : View.GONE);
        switchCamera.setOnClickListener(new LiveChatClickListener3(this));
        findViewById(R.id.orientationIv).setOnClickListener(new OnFullScreenClickListener(this));
        findViewById(R.id.liveCommentIv).setOnClickListener(new LiveChatClickListener4(this));
        findViewById(R.id.ytx_iv_gift).setOnClickListener(new GiftDialogClickListener(this));
        findViewById(R.id.aspect_iv).setOnClickListener(new LiveChatClickListener6(this));
        inputLayout = findViewById(R.id.live_comment_et_rl);
        findViewById(R.id.live_comment_tv).setOnClickListener(new LiveChatClickListener5(this));

        barrageView = (RecyclerView) findViewById(R.id.chat_rv);
        barrageView.setLayoutManager(new LinearLayoutManager(this));
        chatAdapter = new ChatMessageAdapter(this, 2);
        barrageView.setAdapter(chatAdapter);

        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        viewPager = (ViewPager2) findViewById(R.id.view_pager);
        viewPager.setAdapter(new RoomPagerAdapter(this, channel));
        new TabLayoutMediator(tabLayout, viewPager, (tab, position) ->
                tab.setText(position == 0 ? R.string.ytx_live_tab_chat
                        : position == 1 ? R.string.ytx_live_tab_info : R.string.ytx_live_tab_member)).attach();
        tabLayout.addOnTabSelectedListener(new LiveChatTabListener(this));
        tabLayout.post(new TabLayoutPaddingRunnable(this));

        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            networkCallback = new NetworkStateCallback(this);
            cm.registerDefaultNetworkCallback(networkCallback);
        }
        applyOrientation(getResources().getConfiguration().orientation);
        LiveRoomController.getInstance().attachLiveView(this, glView);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        applyOrientation(newConfig.orientation);
        // A turn pauses the stream (OnFullScreenClickListener); it goes on in the new layout.
        LiveRoomController.getInstance().attachLiveView(this, glView);
    }

    private void applyOrientation(int newOrientation) {
        orientation = newOrientation;
        boolean landscape = newOrientation == Configuration.ORIENTATION_LANDSCAPE;
        tabLayout.setVisibility(landscape ? View.GONE : View.VISIBLE);
        viewPager.setVisibility(landscape ? View.GONE : View.VISIBLE);
        inputLayout.setVisibility(landscape ? View.VISIBLE : View.GONE);
        barrageView.setVisibility(landscape && barrageShown ? View.VISIBLE : View.GONE);
        ((ImageView) findViewById(R.id.orientationIv)).setSelected(landscape);
    }

    /** Shows or hides the chat running over the video in landscape. */
    public void toggleBarrage() {
        barrageShown = !barrageShown;
        findViewById(R.id.liveCommentIv).setSelected(!barrageShown);
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            barrageView.setVisibility(barrageShown ? View.VISIBLE : View.GONE);
        }
    }

    /** The text input of landscape: a dialog over the video; the input bar hides while it is up. */
    public static void showLandInputDialog(LiveChatUI ui) {
        if (ui.landInputDialog == null) {
            ui.landInputDialog = new ChatInputDialog();
            ui.landInputDialog.setOnEditTextListener(new LiveChatSendCallback(ui));
            ui.landInputDialog.setOnDismissListener(new LiveChatDismissListener(ui));
        }
        ui.inputLayout.setVisibility(View.GONE);
        ui.landInputDialog.show(ui.getSupportFragmentManager(), "live_input_dialog");
    }

    /** Leaves the room and closes the screen. */
    public void handleExit() {
        LiveRoomController.getInstance().releaseLive();
        finish();
    }

    /**
     * The network came back (true) or went away (false): the stream pauses while it is gone and
     * goes on when it is back.
     */
    public static void handleNetworkChange(LiveChatUI ui, boolean available) {
        if (ui.isFinishing()) {
            return;
        }
        if (!available) {
            if (!ui.networkLost) {
                ui.networkLost = true;
                LiveRoomController.getInstance().pauseLive();
                ToastUtil2.showToastRes(R.string.ytx_live_str_network_error1, Toast.LENGTH_SHORT);
            }
        } else if (ui.networkLost) {
            ui.networkLost = false;
            LiveRoomController.getInstance().attachLiveView(ui, ui.glView);
        }
    }

    @Override
    public void onSendGift(Gift gift) {
        Fragment chat = getSupportFragmentManager().findFragmentByTag("f0");
        if (chat instanceof LiveChatFragment) {
            ((LiveChatFragment) chat).onSendGift(gift);
        }
    }

    @Override
    public void OnReceiveLiveChatRoomMessage(ECMessage message) {
        chatAdapter.notifyDataSetChanged();
        barrageView.scrollToPosition(Math.max(0, chatAdapter.getItemCount() - 1));
    }

    @Override
    public void OnReceiveLiveChatRoomNotification(ECLiveChatRoomNotification notification) {
        Logger6.logInfoTagged(TAG, "notification " + notification);
    }

    @Override
    public void onPushUrlReady() {
        Logger6.logInfoTagged(TAG, "push url ready");
    }

    @Override
    public void onChatRoomEntered(String roomId) {
        Logger6.logInfoTagged(TAG, "entered chat room " + roomId);
    }

    @Override
    public void updateLiveState(boolean success, Channel channel) {
        TextView state = (TextView) findViewById(R.id.tv_living);
        state.setText(success ? R.string.ytx_live_living : R.string.ytx_live_paused);
    }

    @Override
    public void showMessage(String message) {
        ToastUtil2.showToastMessage(message, Toast.LENGTH_SHORT);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onBackPressed() {
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            LiveRoomController.getInstance().pauseLive();
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            return;
        }
        findViewById(R.id.close_iv).performClick();
    }

    @Override
    public void onDestroy() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null && networkCallback != null) {
            cm.unregisterNetworkCallback(networkCallback);
        }
        super.onDestroy();
    }

    /** The two tabs under the video: the room's chat and the live's details. */
    private static final class RoomPagerAdapter extends FragmentStateAdapter {
        private final Channel channel;

        RoomPagerAdapter(FragmentActivity activity, Channel channel) {
            super(activity);
            this.channel = channel;
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            Fragment fragment = position == 0 ? new LiveChatFragment()
                    : position == 1 ? new LiveInfoFragment() : new ChatRoomMemberFragment();
            Bundle args = new Bundle();
            args.putParcelable("extra_channel", channel);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public int getItemCount() {
            return 3;
        }
    }
}
