/*
 * Runs the full-screen viewer for one live channel: it shows video in an OpenGL view, joins the
 * channel's chat room, lists chat messages and sends the text the user types. onCreate reads the
 * Channel from the intent and wires the views to listener objects built with this activity. It
 * joins the room when a chat manager and a room id are available, and hands the GL view to the
 * shared LiveRoomController; onDestroy then asks that controller to release the live session.
 * Incoming messages and join/exit notices arrive through OnLiveChatRoomListener and are appended
 * to mAdapter and scrolled into view.
 */
package com.yuntongxun.plugin.live.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.ecsdk.ECLiveChatRoomManager;
import com.yuntongxun.ecsdk.ECLiveChatRoomMemberInfoBuilder;
import com.yuntongxun.ecsdk.ECLiveEnums;
import com.yuntongxun.ecsdk.ECLiveNotifyWrapper;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.OnLiveChatRoomListener;
import com.yuntongxun.ecsdk.im.ECTextMessageBody;
import com.yuntongxun.ecsdk.livechatroom.ECLiveChatRoomNotification;
import com.yuntongxun.ecsdk.voip.video.ECOpenGlView;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.ui.ECSuperActivity;
import com.yuntongxun.plugin.live.R;
import com.yuntongxun.plugin.live.model.Channel;

import java.util.ArrayList;
import java.util.List;

import app.core.ChatAdapter2;
import app.core.JoinChatRoomCallback;
import app.core.LiveApplyClickListener;
import app.core.LiveChatView;
import app.core.LiveRoomController;
import app.core.LiveVipBackClickListener;
import app.core.LiveVipClickListener;
import app.core.LiveVipTouchListener;
import app.core.Logger6;
import app.core.MiscUtils;
import app.core.SendMessageCallback;
import app.core.StringUtils2;
import app.core.ToastUtil2;
import app.core.VipEditorActionListener;
import app.core.StatusBarUtils;

public class LiveVIPUI extends ECSuperActivity implements OnLiveChatRoomListener, LiveChatView {

    private static final String TAG = "LiveVIPUI";

    private EditText mInputText;
    /***弹幕列表容器*/
    private RecyclerView mChatRecyclerView;
    /***弹幕信息列表*/
    private ArrayList<ECMessage> mChatDataList;
    /***弹幕适配器*/
    private ChatAdapter2 mAdapter;
    /**
     * Chat room manager taken from ECDevice. If it is null, the room is not joined and nothing is
     * sent.
     */
    private ECLiveChatRoomManager mChatRoomManager;

    /***直播频道*/
    private Channel mChannel;
    /***直播ID*/
    private String mRoomId;

    private ECOpenGlView mGLView;
    private TextView mLiveName;
    private ImageView mPlayView;

    //=============================消息发布处理=============================
    public static void sendInputMessage(LiveVIPUI liveVIPActivity) {
        // Reads the current input. Empty text is dropped silently, and text of 2048 characters or
        // more only shows a limit toast, so 2047 characters is the longest message sent.
        String content = liveVIPActivity.mInputText.getText().toString();
        if (StringUtils2.isEmpty(content)) {
            return;
        }

        if (content.length() >= 2048) { // 最多2048个字符
            ToastUtil2.showToastRes(R.string.ytx_live_str_input_text_limit, Toast.LENGTH_SHORT);
            return;
        }

        // The message goes from the current user, carrying their nickname, to the room id. It is
        // sent only when a manager exists, and the result goes to a SendMessageCallback built with
        // this activity. The input field is not cleared here.
        ECMessage message = ECMessage.createECMessage(ECMessage.Type.TXT);
        message.setFrom(AppMgr.getUserId());
        message.setTo(liveVIPActivity.mRoomId);
        message.setNickName(AppMgr.getNickName());
        message.setBody(new ECTextMessageBody(content));
        if (liveVIPActivity.mChatRoomManager != null) {
            liveVIPActivity.mChatRoomManager.sendLiveChatRoomMessage(message, new SendMessageCallback(liveVIPActivity));
        }
    }

    /**
     * Builds a local welcome line and adds it straight to the adapter. It is never sent to the
     * room and needs no manager, but mAdapter must already exist, so it works only after onCreate.
     * Unlike incoming messages, it does not scroll the list.
     */
    public static void sendWelcomeMessage(LiveVIPUI liveVIPActivity) {
        ECMessage message = ECMessage.createECMessage(ECMessage.Type.TXT);
        message.setFrom("1000");
        message.setTo(liveVIPActivity.mRoomId);
        message.setBody(new ECTextMessageBody(liveVIPActivity.getResources().getString(R.string.ytx_live_str_welcome)));
        liveVIPActivity.mAdapter.addMessage(message);
    }

    public static String getTag() {
        return TAG;
    }

    /**
     * Static accessors expose the private views and state to code outside the class. They return
     * the fields set in onCreate, so they give null before it runs.
     */
    public static ECOpenGlView getGLView(LiveVIPUI liveVIPUI) {
        return liveVIPUI.mGLView;
    }

    public static ImageView getPlayView(LiveVIPUI liveVIPUI) {
        return liveVIPUI.mPlayView;
    }

    public static Channel getChannel(LiveVIPUI liveVIPUI) {
        return liveVIPUI.mChannel;
    }

    public static EditText getInputText(LiveVIPUI liveVIPUI) {
        return liveVIPUI.mInputText;
    }

    public static ChatAdapter2 getAdapter(LiveVIPUI liveVIPUI) {
        return liveVIPUI.mAdapter;
    }

    @Override
    public final boolean hasActionBar() {
        return false;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setTranslucent(this);
        // Keeps the screen on and lets the activity show over, and wake, a locked device while the
        // stream plays.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        // The intent must carry a Channel under extra_channel, because its name and room id are
        // read below with no null check.
        mChannel = getIntent().getParcelableExtra("extra_channel");
        mGLView = (ECOpenGlView) findViewById(R.id.gl_view);
        mGLView.setAspectMode(ECOpenGlView.AspectMode.CROP);
        mLiveName = (TextView) findViewById(R.id.tv_live_title);
        mPlayView = (ImageView) findViewById(R.id.iv_play);
        mChatRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);

        mInputText = (EditText) findViewById(R.id.et_input_text);
        // Single line with the send IME action, so the keyboard's send key reaches
        // VipEditorActionListener.
        mInputText.setSingleLine();
        mInputText.setImeOptions(EditorInfo.IME_ACTION_SEND);
        mInputText.setOnEditorActionListener(new VipEditorActionListener(this));

        mPlayView.setOnClickListener(new LiveVipClickListener(this));

        findViewById(R.id.iv_back).setOnClickListener(new LiveVipBackClickListener(this));
        findViewById(R.id.frame_layout_gl).setOnTouchListener(new LiveVipTouchListener(this));
        //初始化麦克风
        findViewById(R.id.ll_microphone).setOnClickListener(new LiveApplyClickListener(this));
        RelativeLayout topBar = (RelativeLayout) findViewById(R.id.top_bar);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) topBar.getLayoutParams();
        // The top margin equals the status bar height, matching the translucent status bar set at
        // the start, so the top bar is not covered.
        params.setMargins(0, StatusBarUtils.getStatusBarHeight(this), 0, 0);
        topBar.setLayoutParams(params);
        mLiveName.setText(mChannel.getName());
        mChatDataList = new ArrayList<ECMessage>();
        // mAdapter is created before the room listener is set below, because every incoming
        // message or notice is added to it.
        mAdapter = new ChatAdapter2(mChatDataList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mChatRecyclerView.setLayoutManager(layoutManager);
        mChatRecyclerView.setAdapter(mAdapter);
        mChatRoomManager = ECDevice.getECLiveChatRoomManager();
        mRoomId = mChannel.getRoomId();
        MiscUtils.logInfo(new StringBuilder("initChatRoom mChatRoomManager:").append(mChatRoomManager).append(",mRoomId:"),
                mRoomId, TAG);
        // The room is joined only with a manager and a non-empty room id. Otherwise no listener is
        // registered and no chat arrives, although the video view is still attached below.
        if (mChatRoomManager != null &&
                !StringUtils2.isEmpty(mRoomId)) {
            mChatRoomManager.setOnLiveChatRoomListener(this);
            showPostingDialog(R.string.ytx_live_str_join_live_chat_loading);
            // Member info carries the nickname and the user id with :infoext appended, and
            // notifications are turned on for this user. The outcome of the join goes to
            // JoinChatRoomCallback.
            ECLiveChatRoomMemberInfoBuilder infoBuilder = new ECLiveChatRoomMemberInfoBuilder(AppMgr.getNickName(),
                    AppMgr.getUserId() + ":infoext");
            ECLiveNotifyWrapper notifyWrapper = new ECLiveNotifyWrapper(AppMgr.getUserId(), ECLiveEnums.ECNotifyOption.ECNotifyOption_ON);
            mChatRoomManager.joinLiveChatRoom(mRoomId, infoBuilder, notifyWrapper, new JoinChatRoomCallback(this));
        }
        // Runs whether or not the chat room was joined. onDestroy pairs it with releaseLive.
        LiveRoomController.getInstance().attachLiveView(this, mGLView);
    }

    @Override
    public void OnReceiveLiveChatRoomMessage(ECMessage message) {
        // Null messages are ignored; every other message is appended and then scrolled to.
        if (message == null) {
            return;
        }
        mAdapter.addMessage(message);
        scrollToLast();
    }

    @Override
    public void OnReceiveLiveChatRoomNotification(ECLiveChatRoomNotification notification) {
        // Notices are dropped when the activity is gone or finishing.
        if (this.getActivity() != null && !this.getActivity().isFinishing()) {
            ECMessage message = ECMessage.createECMessage(ECMessage.Type.TXT);
            message.setFrom("1000");
            message.setTo(notification.getRoomId());
            // Only Join and Exit notices produce text, formatted with the member's nickname. Any
            // other type leaves the body null, so the check below skips it.
            if (notification.getNoticeType() == ECLiveEnums.ECNoticeType.Join) {
                message.setBody(new ECTextMessageBody(getString(R.string.ytx_live_str_join, notification.getNickName())));
            } else if (notification.getNoticeType() == ECLiveEnums.ECNoticeType.Exit) {
                message.setBody(new ECTextMessageBody(getString(R.string.ytx_live_str_exit, notification.getNickName())));
            }
            if (message.getBody() != null) {
                mAdapter.addMessage(message);
                scrollToLast();
            }
        } else {
            Logger6.logDebugTagged(TAG, "activity is null or activity finished.");
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.ytx_live_activity_vip;
    }

    @Override
    public final boolean isEnableSwipe() {
        return false;
    }

    /**
     * Scrolls only when there is at least one item, and targets the last position; with 5 items it
     * scrolls to position 4.
     */
    public final void scrollToLast() {
        Logger6.logDebugTagged(TAG, "smoothScrollToLast");
        if (mChatRecyclerView != null && mAdapter != null && mAdapter.getItemCount() >= 1) {
            mChatRecyclerView.smoothScrollToPosition(mAdapter.getItemCount() - 1);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Every destroy releases the live session in LiveRoomController, the counterpart of
        // attachLiveView in onCreate.
        LiveRoomController.getInstance().releaseLive();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showError(String error) {
        ToastUtil2.showToastMessage(error.toString(), Toast.LENGTH_SHORT);
    }

    @Override
    public void showMessage(int msgId) {
        ToastUtil2.showToastRes(msgId, Toast.LENGTH_SHORT);
    }

    @Override
    public void updateOnlineCount(int onlineCount) {

    }

    @Override
    public void showNotice(String msg) {

    }

    @Override
    public void refreshState() {

    }
}
