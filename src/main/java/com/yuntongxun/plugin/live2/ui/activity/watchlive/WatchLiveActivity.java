/*
 * Runs the viewer side of a live broadcast. It pulls the host's stream into a TextureView, shows
 * room chat in a RecyclerView, and lets the viewer send comments, switch orientation, open a
 * floating small window, and hide or show the controls. onCreate reads the Channel from the
 * intent, builds the chat adapter and registers this activity with the LiveManager singleton. It
 * then either returns from a floating window by stopping that service, or starts a watch record
 * and joins the room through the presenter. updateLiveState turns the channel's state bits into
 * flags that decide status messages, a delayed stream start and whether commenting is allowed.
 * LiveStateHolder.watchLiveSmallWindow is shared state: while it is set, onDestroy leaves the room
 * and the record running for the floating window.
 */
package com.yuntongxun.plugin.live2.ui.activity.watchlive;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.TextureView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yuntongxun.ecsdk.platformtools.ECHandlerHelper;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.live.R;
import com.yuntongxun.plugin.live2.core.model.Channel;
import com.yuntongxun.plugin.live2.core.model.Creator;
import com.yuntongxun.plugin.live2.floatwindow.FloatingVideoService;
import com.yuntongxun.plugin.live2.ui.base.BaseVideoActivity;

import java.util.ArrayList;
import java.util.List;

import app.core.LiveMessageItem;
import app.core.LiveMessageAdapter;
import app.core.WatchLiveStartTask;
import app.core.LiveMessage;
import app.core.WatchLiveScrollListener;
import app.core.WatchLiveItemClickListener;
import app.core.ConfEventListener;
import app.core.LiveEnvironment;
import app.core.LiveRequest;
import app.core.Tagged;
import app.core.WatchLivePresenter;
import app.core.BasePresenter3;
import app.core.GlideImageHelper;
import app.core.KeyboardHeightObserver;
import app.core.ConfDebugLog;
import app.core.KeyboardHeightProvider;
import app.core.ToastUtil2;
import app.core.StringUtils2;
import app.core.LiveManager;
import com.bumptech.glide.request.RequestOptions;
import app.core.LiveStateHolder;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import app.core.SpacingItemDecoration2;
import app.core.LiveUserInfo;
import app.core.DensityUtils2;
import app.core.Logger3;
import app.core.LiveSessionInfo;
import app.core.LiveApiClient;

/**
 * Implements the LiveManager and KeyboardHeightObserver callbacks so the live manager and the
 * keyboard provider can report room, stream and keyboard events back to this screen.
 */
public class WatchLiveActivity extends BaseVideoActivity implements Tagged, View.OnClickListener, LiveManager.RtmListener,LiveManager.PullStreamStateListener, KeyboardHeightObserver {

    public static final String TAG = WatchLiveActivity.class.getSimpleName() + "111";

    //ui
    private TextureView mRemoteSurfaceView;
    private ImageView mOrientationIv;
    private RecyclerView mChatRecyclerView;
    private LinearLayout mUnreadMessageLL;
    private TextView mUnreadMessageTv;

    private LinearLayout mLiveMsgLL;
    private TextView mMsgTv;

    //data
    private Channel mChannel;
    private LiveMessageAdapter mLiveMessageAdapter;
    /**
     * Starts as portrait, then is overwritten from the intent in onCreate, by
     * onConfigurationChanged and by the orientation button; it decides the floating window's width
     * and height.
     */
    private int mOrientation = Configuration.ORIENTATION_PORTRAIT;

    /**
     * The base class's mPresenter cast to ConfEventListener in onCreate; it is null until then, so
     * the send action and the lifecycle callbacks rely on onCreate having run first.
     */
    private ConfEventListener mWatchLivePresenter;

    /**
     * Created at the very start of onCreate; initView posts keyboardHeightProvider.show(), so the
     * provider must exist by the time that runnable runs.
     */
    private KeyboardHeightProvider keyboardHeightProvider;

    private ArrayList<LiveMessageItem> liveMessageList;

    /**
     * Counts messages that arrived while the viewer was scrolled away from the bottom; above 99
     * the banner shows a fixed string instead of the number.
     */
    private int unReadBottomMessage = 0;

    private ImageView mHeadIv;
    private TextView mNameTv;
    private TextView mPeopleCountTv;
    private RelativeLayout mTopView;

    private LinearLayout mResumeWatchLiveLL;
    private TextView mReloadLiveTv;
    private EditText mCommentEt;
    private TextView mCommentTv;
    private RelativeLayout mCommentRl;
    private RelativeLayout recyclerviewRl;
    private ConstraintLayout parentCs;
    private String welcomes;

    /**
     * True while the comment keyboard is meant to be open; a tap on the root view then only closes
     * the keyboard instead of toggling the controls.
     */
    private boolean softKeyBoard;

    private String mHostUserId;

    /**
     * Tracks whether the comment bar, orientation button and top bar are slid into view; it flips
     * on each root tap made while the keyboard is closed.
     */
    private boolean controlVisible = true;

    /**
     * Raw channel state bit field; updateLiveState splits it into the boolean flags below.
     */
    private int mLiveState;

    private boolean liveStateLiving, liveStateHostLeave, liveStateFinish, liveStateCloseFrame, liveMute;

    public final int MAX_FLOAT_SIZE = 600;

    /**
     * 清零未读消息计数
     */
    public static void resetUnreadCount(WatchLiveActivity activity) {
        // Lets helper classes reset the counter without a setter; it does not hide the banner, so
        // callers must do that themselves.
        activity.unReadBottomMessage = 0;
    }

    /**
     * 未读消息提示栏
     */
    public static LinearLayout getUnreadMessageLayout(WatchLiveActivity activity) {
        // Exposes the unread banner so code outside this class can show or hide it.
        return activity.mUnreadMessageLL;
    }

    /**
     * 设置布局
     */
    @Override
    public final int getLayoutId() {
        return R.layout.ytx_live_activity_watch_live;
    }

    @Override
    public final void initView() {
        mRemoteSurfaceView = findViewById(R.id.remoteSurfaceView);
        mOrientationIv = findViewById(R.id.orientationIv);
        mChatRecyclerView = findViewById(R.id.chat_rv);
        mUnreadMessageLL = findViewById(R.id.unread_message_ll);
        // The unread banner starts hidden; appendChatMessage makes it visible only once a message
        // arrives while the list is scrolled up.
        mUnreadMessageLL.setVisibility(View.GONE);
        mUnreadMessageTv = findViewById(R.id.unread_message_tv);
        mLiveMsgLL = findViewById(R.id.live_msg_ll);
        mMsgTv = findViewById(R.id.msg_tv);

        mHeadIv = findViewById(R.id.head_iv);
        mNameTv = findViewById(R.id.name_tv);
        mPeopleCountTv = findViewById(R.id.people_count_tv);
        mTopView = findViewById(R.id.top_rl);

        mResumeWatchLiveLL = findViewById(R.id.resume_watch_live_ll);
        mReloadLiveTv = findViewById(R.id.reload_live_tv);
        mCommentEt = findViewById(R.id.live_comment_et);
        mCommentRl = findViewById(R.id.live_comment_et_rl);
        mCommentTv = findViewById(R.id.live_comment_tv);

        recyclerviewRl = findViewById(R.id.recyclerviewRl);
        parentCs = findViewById(R.id.parentCs);

        //横竖屏变换
        mOrientationIv.setOnClickListener(this);
        //关闭按钮
        findViewById(R.id.ytx_close_iv).setOnClickListener(this);
        //观看人数
        findViewById(R.id.people_count_tv).setOnClickListener(this);
        //小窗口
        findViewById(R.id.ytx_small_window_iv).setOnClickListener(this);
        //重新播放
        mReloadLiveTv.setOnClickListener(this);

        findViewById(R.id.root_view).setOnClickListener(this);

        mUnreadMessageLL.setOnClickListener(this);

        mCommentTv.setOnClickListener(this);

        // Only IME_ACTION_SEND is consumed, and it returns true even when muted or the text is
        // empty; any other action returns false, so the default editor handling still runs.
        mCommentEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEND:
                        // liveMute comes from state bit 0x0010 in updateLiveState; when it is set,
                        // the typed text stays in the field and only a toast is shown.
                        if (!liveMute) {
                            String text = mCommentEt.getText().toString();
                            if (!TextUtils.isEmpty(text)) {
                                LiveMessage.LiveMessageData data = new LiveMessage.LiveMessageData();
                                data.setText(text);
                                // The message carries the current user's name and id and is
                                // broadcast through the LiveManager singleton before the local
                                // list is updated.
                                LiveMessage liveMessage = new LiveMessage(data, AppMgr.getUserName(), 1, AppMgr.getUserId());
                                LiveManager.getInstance().sendRoomMessage(liveMessage);
                                mWatchLivePresenter.onMemberJoined(new LiveRequest(LiveApiClient.APP_ID, AppMgr.getUserId(), mChannel.getLiveId()));
                                //刷新列表
                                appendChatMessage(AppMgr.getUserName(), AppMgr.getUserId(), mCommentEt.getText().toString(), 0, true);

                                //清空文本、隐藏软键盘
                                mCommentEt.setText("");
                                // Hiding the keyboard makes the height provider report 0, which
                                // brings back the comment label and hides the edit bar.
                                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(mCommentEt.getWindowToken(), 0);
                            }
                        } else {
                            ToastUtil2.showToast(getString(R.string.ytx_live_close_comment), Toast.LENGTH_SHORT);
                        }
                        return true;
                    default:
                        return false;
                }
            }
        });

        // Posting to the root view delays show() until the view's message queue runs, after the
        // initial layout, instead of calling it during initView.
        findViewById(R.id.root_view).post(new Runnable() {
            @Override
            public void run() {
                keyboardHeightProvider.show();
            }
        });

    }

    @Override
    public void onClick(View view) {
        // Dispatches by view id; the root-view check at the end is a separate if, so it is
        // evaluated independently of this chain.
        if (view.getId() == R.id.ytx_close_iv) {
            finish();
        } else if (view.getId() == R.id.orientationIv) {
            // Reads the live configuration rather than the cached field, so the button always
            // switches to the opposite of the current orientation.
            mOrientation = getResources().getConfiguration().orientation;
            if (mOrientation == Configuration.ORIENTATION_PORTRAIT) {
                //设置横屏
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                //底部editText margin、位置
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(mCommentTv.getLayoutParams());
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                layoutParams.setMargins(0, 0, DensityUtils2.dpToPx(120, this), DensityUtils2.dpToPx(20, this));
                mCommentTv.setLayoutParams(layoutParams);
                //聊天区域 padding/size
                recyclerviewRl.setPadding(DensityUtils2.dpToPx(50, this), 0, DensityUtils2.dpToPx(50, this), 0);
                androidx.constraintlayout.widget.ConstraintSet constraintSet = new androidx.constraintlayout.widget.ConstraintSet();
                constraintSet.clone(parentCs);
                constraintSet.getConstraint(recyclerviewRl.getId()).layout.mWidth = 0;
                constraintSet.getConstraint(recyclerviewRl.getId()).layout.widthPercent = 0.54f;
                constraintSet.connect(recyclerviewRl.getId(), 4, 0, 4, DensityUtils2.dpToPx(15, this));

                constraintSet.applyTo(parentCs);
                //封面区域padding
                mTopView.setPadding(DensityUtils2.dpToPx(50, this), 0, DensityUtils2.dpToPx(50, this), 0);

                //全屏layout
                RelativeLayout.LayoutParams orientationLayoutParams = new RelativeLayout.LayoutParams(mOrientationIv.getLayoutParams());
                orientationLayoutParams.setMargins(0, 0, DensityUtils2.dpToPx(50, this), DensityUtils2.dpToPx(20, this));
                orientationLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
                orientationLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                mOrientationIv.setLayoutParams(orientationLayoutParams);
            }else {
                //设置竖屏
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(mCommentTv.getLayoutParams());
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_START);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                layoutParams.setMargins(DensityUtils2.dpToPx(20, this), 0, 0, DensityUtils2.dpToPx(40, this));
                mCommentTv.setLayoutParams(layoutParams);

                recyclerviewRl.setPadding(DensityUtils2.dpToPx(20, this), 0, DensityUtils2.dpToPx(20, this), 0);
                androidx.constraintlayout.widget.ConstraintSet constraintSet = new androidx.constraintlayout.widget.ConstraintSet();
                constraintSet.clone(parentCs);
                constraintSet.getConstraint(recyclerviewRl.getId()).layout.mWidth = 0;
                constraintSet.getConstraint(recyclerviewRl.getId()).layout.widthPercent = 0.32f;
                constraintSet.connect(recyclerviewRl.getId(),4,0,4,DensityUtils2.dpToPx(95, this));

                constraintSet.applyTo(parentCs);

                mTopView.setPadding(DensityUtils2.dpToPx(20, this), 0, DensityUtils2.dpToPx(20, this), 0);

                RelativeLayout.LayoutParams orientationLayoutParams = new RelativeLayout.LayoutParams(mOrientationIv.getLayoutParams());
                orientationLayoutParams.setMargins(0, 0, DensityUtils2.dpToPx(20, this), DensityUtils2.dpToPx(40, this));
                orientationLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
                orientationLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                mOrientationIv.setLayoutParams(orientationLayoutParams);

            }

        } else if (view.getId() == R.id.ytx_small_window_iv) {
            // 隐藏键盘
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // Closes the keyboard before leaving, so it does not stay over the screen that comes
            // next.
            imm.hideSoftInputFromWindow(mCommentEt.getWindowToken(), 0);

            // When a floating window is already active, the small-window button does nothing.
            if (!LiveStateHolder.getInstance().watchLiveSmallWindow) {
                // Without overlay permission, opens the system permission page for this package
                // and returns without changing any state, so the viewer must tap again after
                // granting it.
                if (!Settings.canDrawOverlays(this)) {
                    Toast.makeText(this, R.string.ytx_live_no_permission, Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
                    startActivityForResult(intent, 2);
                } else {
                    // The flag is set before the activity can be destroyed (by CLEAR_TOP or
                    // finish), so onDestroy sees it and skips leaving the room and stopping the
                    // record.
                    LiveStateHolder.getInstance().watchLiveSmallWindow = true;

                    LiveManager.getInstance().stopWatchLive();

                    Intent intent = new Intent(this, FloatingVideoService.class);
                    // Portrait gives a tall 140x250dp window and landscape a wide 250x140dp one,
                    // both converted to pixels before being put in the intent.
                    int smallFloatWidth = 0, smallFloatHeight = 0;
                    if (mOrientation == Configuration.ORIENTATION_PORTRAIT){
                        smallFloatWidth = DensityUtils2.dpToPx(140, this);
                        smallFloatHeight = DensityUtils2.dpToPx(250, this);
                    } else {
                        smallFloatWidth = DensityUtils2.dpToPx(250, this);
                        smallFloatHeight = DensityUtils2.dpToPx(140, this);
                    }
                    Log.i(TAG, "smallFloatWidth : " + smallFloatWidth);
                    Log.i(TAG, "smallFloatHeight : " + smallFloatHeight);
                    intent.putExtra("key_small_window_width", smallFloatWidth);
                    intent.putExtra("key_small_window_height", smallFloatHeight);
                    intent.putExtra("extra_channel", mChannel);
                    mOrientation = getResources().getConfiguration().orientation;
                    // Uses the same "orientation" key that onCreate reads to restore landscape
                    // when the full screen is reopened.
                    intent.putExtra("orientation", mOrientation);
                    this.startService(intent);
                    // The service intent is stored so that onCreate can stop the floating service
                    // when the viewer returns.
                    LiveStateHolder.getInstance().setWatchLiveService(intent);

                    //返回到启动页面
                    String className = LiveEnvironment.getInstance().getReturnActivityName();
                    if (!TextUtils.isEmpty(className)){
                        Intent launcherIntent = new Intent();
                        launcherIntent.setClassName(this, className);
                        launcherIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(launcherIntent);
                    } else {
                        finish();
                    }

                }
            }
        } else if (view.getId() == R.id.unread_message_ll) {
            scrollToLastMessage();
        } else if (view.getId() == R.id.reload_live_tv) {
            //未开始拉流时，允许再次拉流
            if (!LiveManager.getInstance().isPullStreaming()) {
                resumePlayback();
            } else {
                ToastUtil2.showToastRes(R.string.ytx_live_try_again, Toast.LENGTH_SHORT);
            }
        } else if (view.getId() == R.id.live_comment_tv){
            // INVISIBLE rather than GONE keeps the label's layout space, so the surrounding views
            // do not move while the edit bar is shown.
            mCommentTv.setVisibility(View.INVISIBLE);
            mCommentRl.setVisibility(View.VISIBLE);
            mCommentEt.requestFocus();
            toggleSoftKeyboard(true);
        }
        // A tap on the empty root view either closes the keyboard or slides the controls in or
        // out.
        if (view.getId() == R.id.root_view) {
            toggleControlsVisibility();
        }
    }

    /**
     * 屏幕方向改变的时候调用
     *
     * @param newConfig
     */
    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Keeps the cached orientation in step when the system applies a rotation, so the floating
        // window size matches what is on screen.
        mOrientation = newConfig.orientation;
        //横竖屏切换后，需要清除软键盘高度缓存
        keyboardHeightProvider.resetHeightMax();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Built before super.onCreate so it is available to everything that runs during setup and
        // afterwards.
        keyboardHeightProvider = new KeyboardHeightProvider(this);
        super.onCreate(savedInstanceState);
        Log.i(TAG, "onCreate---------");

        mChannel = (Channel) getIntent().getSerializableExtra("extra_channel");
        if (mChannel != null) {
            mLiveState = mChannel.getState();
            // Defaults to portrait; any other stored value requests sensor landscape before the
            // layout is first drawn.
            mOrientation = getIntent().getIntExtra("orientation", Configuration.ORIENTATION_PORTRAIT);
            if (mOrientation != Configuration.ORIENTATION_PORTRAIT){
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            }
            Creator creator = mChannel.getCreator();
            if (creator != null) {
                mHostUserId = creator.getUserId();
                // The host id is shared with the LiveManager and later passed to the chat adapter,
                // so both use the same host identity.
                LiveManager.getInstance().setHostUserId(mHostUserId);
            }
        }
        // mPresenter comes from the base class; createPresenter below supplies a
        // WatchLivePresenter, which is used here as a ConfEventListener.
        mWatchLivePresenter = (ConfEventListener) mPresenter;
        //初始化聊天列表
        liveMessageList = new ArrayList<>();
        // The adapter is backed by liveMessageList and also receives the host id, which can be
        // empty if the channel had no creator.
        mLiveMessageAdapter = new LiveMessageAdapter(R.layout.ytx_live_item_message, liveMessageList, mHostUserId);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        mChatRecyclerView.setLayoutManager(manager);
        mChatRecyclerView.setAdapter(mLiveMessageAdapter);
        mChatRecyclerView.addItemDecoration(new SpacingItemDecoration2(5));
        mChatRecyclerView.addOnScrollListener(new WatchLiveScrollListener(this));

        WatchLiveItemClickListener itemClickListener = new WatchLiveItemClickListener(this);
        mLiveMessageAdapter.setOnItemClickListener((adapter, view, position) -> itemClickListener.onItemClick(position));

        Creator creator = mChannel.getCreator();
        if (creator != null) {
            String hostName = creator.getName();
            String hostUserId = creator.getUserId();
            String hostPhoto = creator.getPhotoUrl();
            mNameTv.setText(TextUtils.isEmpty(hostName) ? "" : hostName);

            // A blank photo URL gives a text avatar built from the host name; otherwise the URL is
            // loaded into mHeadIv with a CircleCrop.
            if (StringUtils2.isBlank(hostPhoto)) {
                String nameCut = StringUtils2.getNameCut(hostName);
                mHeadIv.setImageDrawable(GlideImageHelper.createTextPlaceholder(StringUtils2.dip2px(12, this), nameCut, hostUserId));
            } else {
                com.bumptech.glide.Glide.with(this).load(hostPhoto).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(mHeadIv);
            }

            welcomes = mChannel.getWelcomes();
            if (!TextUtils.isEmpty(welcomes)) {
                String welcomeMsg = welcomes;
                // Adds the welcome text as a flag-3 item without forced scrolling; the list is
                // empty at this point, so it becomes the first row.
                appendChatMessage("", AppMgr.getUserId(), welcomeMsg, 3, false);
            }
        }


        // Registering this activity on the singleton routes room messages and pull-stream state
        // changes to this screen.
        LiveManager.getInstance().setRtmListener(this);
        LiveManager.getInstance().setPullStreamStateListener(this);

        // Returning from a floating window: the float service is stopped, its stored intent is
        // cleared, room members are fetched again and the flag is reset. The room is not joined
        // again and no new record is started.
        if (LiveStateHolder.getInstance().watchLiveSmallWindow) {
            Intent intent;
            intent = LiveStateHolder.getInstance().getWatchLiveService();
            if (intent != null) {
                stopService(intent);
                LiveStateHolder.getInstance().setWatchLiveService(null);
            }
            LiveManager.getInstance().getRoomMembers();
            LiveStateHolder.getInstance().watchLiveSmallWindow = false;
        } else {
            //记录开始
            LiveUserInfo liveUserInfo = new LiveUserInfo(LiveApiClient.APP_ID, AppMgr.getUserId(), mChannel.getLiveId(), AppMgr.getUserName());
            // On a fresh entry, a watch record is started and the chat room for this live id is
            // joined.
            mWatchLivePresenter.onRecordStarted(liveUserInfo);

            //加入聊天室
            LiveManager.getInstance().joinRoom(mChannel.getLiveId());
        }

        // Runs on both paths with the same app id, user id and live id.
        mWatchLivePresenter.onMemberLeft(new LiveRequest(LiveApiClient.APP_ID, AppMgr.getUserId(), mChannel.getLiveId()));
    }

    @Override
    public final void onDestroy() {
        Log.i(TAG, "onDestroy---------");
        // Detaches the height provider first so no keyboard callbacks reach views that are being
        // destroyed.
        keyboardHeightProvider.detach();

        // When the activity is closing because of the floating window, the session, record, room
        // and stream are left running for the float service, which has already put itself in as
        // the listener. Otherwise this activity is removed as listener and all four are stopped.
        if (!LiveStateHolder.getInstance().watchLiveSmallWindow) {
            LiveManager.getInstance().setRtmListener(null);
            LiveManager.getInstance().setPullStreamStateListener(null);
            LiveStateHolder.getInstance().setWatchLiveChannel(null);
            //记录停止
            LiveSessionInfo liveSessionInfo = new LiveSessionInfo(LiveApiClient.APP_ID, AppMgr.getUserId(), mChannel.getLiveId());
            mWatchLivePresenter.onRecordStopped(liveSessionInfo);

            LiveManager.getInstance().leaveRoom(mChannel.getLiveId());
            //停止拉流
            LiveManager.getInstance().stopWatchLive();
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
        Log.i(TAG, "onPause---------");
        // The observer is cleared while paused and set again in onResume, so keyboard height
        // callbacks only adjust views while the screen is in the foreground.
        keyboardHeightProvider.setObserver(null);
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        Log.i(TAG, "onRestart---------");
    }

    @Override
    public final void onResume() {
        super.onResume();
        Log.i(TAG, "onResume---------");
        keyboardHeightProvider.setObserver(this);
    }

    /**
     * 添加列表，最后一条为类型2时替换该条
     *
     * @param name
     * @param uid
     * @param content
     * @param flag
     * @param scroll  是否直接滚动到底部
     */
    public final void appendChatMessage(String name, String uid, String content, int flag, boolean scroll) {

        // A last item with flag 2 is replaced in place at index size-1 instead of a new row being
        // added. For example, [A(0), B(2)] plus C becomes [A, C].
        final List<Object> msgs = mLiveMessageAdapter.getData();
        boolean flagChange = false;
        if (msgs != null && msgs.size() > 0) {
            if (((LiveMessageItem) msgs.get(msgs.size() - 1)).getFlag() == 2) {
                flagChange = true;
            }
        }
        // Forced scrolling always inserts the message and jumps to the bottom; this is used for
        // the viewer's own messages.
        if (scroll) {
            if (flagChange) {
                mLiveMessageAdapter.setData(msgs.size() - 1, new LiveMessageItem(content, name, uid, flag));
            } else {
                mLiveMessageAdapter.addData(new LiveMessageItem(content, name, uid, flag));
            }
            scrollToLastMessage();
        } else {
            //仅在停留于底部时滚动，否则统计未读消息
            LinearLayoutManager manager = (LinearLayoutManager) mChatRecyclerView.getLayoutManager();
            int lastVisibleItemPosition = manager.findLastVisibleItemPosition();
            int childCount = manager.getChildCount();
            int itemCount = manager.getItemCount();
            // Follows new messages only when the last item is visible. With 20 items and item 19
            // visible the list scrolls; with item 15 as the last visible one, the message counts
            // as unread instead.
            if (childCount > 0 && lastVisibleItemPosition == itemCount - 1) {
                //最后一项可见
                if (flagChange) {
                    mLiveMessageAdapter.setData(msgs.size() - 1, new LiveMessageItem(content, name, uid, flag));
                } else {
                    mLiveMessageAdapter.addData(new LiveMessageItem(content, name, uid, flag));
                }
                scrollToLastMessage();
            } else {
                RecyclerView.LayoutManager layoutManager = mChatRecyclerView.getLayoutManager();
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                int childCount1 = linearLayoutManager.getChildCount();
                int itemCount1 = linearLayoutManager.getItemCount();
                // Counts a message as unread only when the list is longer than the visible rows,
                // which is checked before the new item is inserted. The count also grows when a
                // flag-2 row is replaced.
                if (itemCount1 > childCount1) {
                    unReadBottomMessage++;
                    mUnreadMessageLL.setVisibility(View.VISIBLE);
                    if (unReadBottomMessage > 99) {
                        mUnreadMessageTv.setText(R.string.ytx_live_99plus_new_msg);
                    } else {
                        // Shows the current count, so the 100th unread message switches to the
                        // 99-plus string above.
                        mUnreadMessageTv.setText(String.format("%d条新消息", unReadBottomMessage));
                    }
                }
                if (flagChange) {
                    mLiveMessageAdapter.setData(msgs.size() - 1, new LiveMessageItem(content, name, uid, flag));
                } else {
                    mLiveMessageAdapter.addData(new LiveMessageItem(content, name, uid, flag));
                }
            }
        }
    }

    /**
     * 根据直播状态位刷新界面
     *
     * @param channel
     */
    public final void updateLiveState(Channel channel) {
        // Each flag is tested on its own bit, so several can be true at once. For example, 0x0005
        // sets both living and finish.
        mLiveState = channel.getState();
        liveStateLiving = (mLiveState & 0x0001) == 0x0001;
        liveStateHostLeave = (mLiveState & 0x0002) == 0x0002;
        liveStateFinish = (mLiveState & 0x0004) == 0x0004;
        liveStateCloseFrame = (mLiveState & 0x0008) == 0x0008;
        liveMute = (mLiveState & 0x0010) == 0x0010;
        boolean liveRecording = (mLiveState & 0x0100) == 0x0100;

        Log.i(TAG, "state: " + mLiveState + " liveStateLiving: 0x0001 " + liveStateLiving);
        Log.i(TAG, "state: " + mLiveState + " liveStateHostLeave: 0x0002 " + liveStateHostLeave);
        Log.i(TAG, "state: " + mLiveState + " liveStateFinish: 0x0004 " + liveStateFinish);
        Log.i(TAG, "state: " + mLiveState + " liveMute: 0x0010 " + liveMute);
        Log.i(TAG, "state: " + mLiveState + " liveRecording: 0x0100 " + liveRecording);

        // The three status calls run in order and each one overwrites the text, so the last
        // matching one wins. For example, state 0x0006 ends up showing the paused message.
        if (liveStateFinish) {
            showLiveStatusMessage(R.string.ytx_live_finished);
        }

        if (liveStateHostLeave) {
            showLiveStatusMessage(R.string.ytx_live_paused);
        }

        if (liveStateCloseFrame) {
            showLiveStatusMessage(R.string.ytx_live_host_close_preview);
        }

        // The delayed start task is posted 500ms later unless the broadcast is finished or the
        // host has left; a closed frame does not block it.
        if (!liveStateFinish && !liveStateHostLeave) {
            ECHandlerHelper.postDelayedRunnOnUI(new WatchLiveStartTask(this), 500L);
        }

        // Mute disables the comment label; the send action also checks liveMute, so text already
        // being typed cannot be sent either.
        if (liveMute) {
            mCommentTv.setText(R.string.ytx_live_mute);
            mCommentTv.setEnabled(false);
        } else {
            mCommentTv.setText(R.string.ytx_live_comment_content);
            mCommentTv.setEnabled(true);
        }
    }

    /**
     * 键盘高度改变
     * @param height    SoftKeyboard height in pixels
     * @param orientation
     */
    @Override
    public final void onKeyboardHeightChanged(int height, int orientation) {
        String orientationString = orientation == Configuration.ORIENTATION_PORTRAIT ? "portrait" : "landscape";
        Log.i(TAG, "onKeyboardHeightChanged in pixels: " + height + " " + orientationString);

        // Negative heights are clamped to 0 so they count as a closed keyboard.
        if(height < 0){ height = 0; }

        // Lifts the edit bar by exactly the keyboard height so it sits just above the keyboard.
        mCommentRl.setTranslationY(-(float)height);

        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            // Portrait lifts the chat by the height minus 60dp, and landscape by the height plus
            // 60dp. With an 800px keyboard where 60dp is 180px, that is -620px or -980px.
            recyclerviewRl.setTranslationY( height != 0 ? -(height - DensityUtils2.dpToPx(60,this)) : 0 );
        }else {
            recyclerviewRl.setTranslationY( height != 0 ? -(height + DensityUtils2.dpToPx(60,this)) : 0 );
        }

        // A height of 0 means the keyboard has closed: the label comes back, the chat is shown
        // again and softKeyBoard is cleared.
        if (height == 0) {
            mCommentRl.setVisibility(View.INVISIBLE);
            mCommentTv.setVisibility(View.VISIBLE);
            recyclerviewRl.setVisibility(View.VISIBLE);
            softKeyBoard = false;
        } else {
            mCommentRl.setVisibility(View.VISIBLE);
            mCommentTv.setVisibility(View.INVISIBLE);
            // In landscape the chat is removed while typing, because there is too little vertical
            // space; it comes back when the height returns to 0.
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                recyclerviewRl.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 显示或隐藏软键盘
     *
     * @param show
     */
    public final void toggleSoftKeyboard(boolean show) {
        softKeyBoard = show;
        if (show) {
            // Posting lets requestFocus take effect before showSoftInput runs. Hiding removes any
            // pending show, so a quick show-then-hide does not reopen the keyboard.
            mCommentEt.post(mShowImeRunnable);
        } else {
            mCommentEt.removeCallbacks(mShowImeRunnable);
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(mCommentEt.getWindowToken(), 0);
            }
        }
    }

    private Runnable mShowImeRunnable = new Runnable() {
        @Override
        public void run() {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(mCommentEt, 0);
            }
        }
    };

    /**
     * 评论区、键盘区、关闭键、横竖屏 切换显示隐藏
     */
    public final void toggleControlsVisibility() {
        // With the keyboard open, a tap only closes it and clears focus; the controls are toggled
        // only by a tap made while the keyboard is closed.
        if (softKeyBoard) {
            toggleSoftKeyboard(false);
            mCommentEt.clearFocus();
        } else {
            if (controlVisible) {
                // Hiding slides the bottom controls down 80dp and the top bar up 80dp and fades
                // the chat list out; showing animates them back to 0 and full opacity.
                mCommentRl.animate().translationY(DensityUtils2.dpToPx(80, this));
                mCommentTv.animate().translationY(DensityUtils2.dpToPx(80, this));
                mOrientationIv.animate().translationY(DensityUtils2.dpToPx(80, this));
                mTopView.animate().translationY(DensityUtils2.dpToPx(-80, this));

                mChatRecyclerView.animate().alpha(0);
                controlVisible = false;
            } else {
                mCommentRl.animate().translationY(DensityUtils2.dpToPx(0, this));
                mCommentTv.animate().translationY(DensityUtils2.dpToPx(0, this));
                mOrientationIv.animate().translationY(DensityUtils2.dpToPx(0, this));
                mTopView.animate().translationY(DensityUtils2.dpToPx(0, this));

                mChatRecyclerView.animate().alpha(1);
                controlVisible = true;
            }
        }
    }

    /**
     * 状态提示语
     */
    public final void showLiveStatusMessage(int stringId) {
        //显示提示信息
        mRemoteSurfaceView.setVisibility(View.GONE);
        // Replaces the video with a status text, hides the resume area and dismisses any loading
        // dialog left over from a pull attempt.
        mLiveMsgLL.setVisibility(View.VISIBLE);
        mMsgTv.setVisibility(View.VISIBLE);
        mMsgTv.setText(stringId);
        mResumeWatchLiveLL.setVisibility(View.GONE);
        hideLoadingDialog();
    }

    /**
     * 滚动到最后一行
     */
    public final void scrollToLastMessage() {
        Logger3.debug(TAG, "smoothScrollToLast");
        // Returns early before initialization and on an empty list, where the index itemCount-1
        // would be -1.
        if (mChatRecyclerView == null || mLiveMessageAdapter == null ||
                mLiveMessageAdapter.getItemCount() < 1) {
            return;
        }
        mChatRecyclerView.smoothScrollToPosition(mLiveMessageAdapter.getItemCount() - 1);
    }


    @Override
    public void onComeInDone(String channelName, int i) {
        Log.i(TAG, "joined room " + channelName + " " + i);
    }

    @Override
    public void onOffDone(String channelName, int i) {
        Log.i(TAG, "left room " + channelName + " " + i);
    }

    /**
     * A room message: {"name", "userId", "type", "data": {"text", ...}}. Chat text goes into the
     * list (from the host or a viewer); other messages only refresh nothing here.
     */
    @Override
    public void onMesageReceived(String channelName, String handle, String json, int result) {
        try {
            com.google.gson.JsonObject object = com.google.gson.JsonParser.parseString(json).getAsJsonObject();
            com.google.gson.JsonObject data = object.has("data") && object.get("data").isJsonObject() ? object.getAsJsonObject("data") : null;
            if (data == null || !data.has("text") || data.get("text").isJsonNull()) {
                return;
            }
            final String text = data.get("text").getAsString();
            final String name = object.has("name") && !object.get("name").isJsonNull() ? object.get("name").getAsString() : "";
            final String uid = object.has("userId") && !object.get("userId").isJsonNull() ? object.get("userId").getAsString() : handle;
            runOnUiThread(() -> appendChatMessage(name, uid, text, 0, false));
        } catch (RuntimeException e) {
            Log.e(TAG, "bad room message " + json, e);
        }
    }

    /** The room's member list (a JSON array): its size is the number of people watching. */
    @Override
    public void onMembersDone(String groupId, String array, int result) {
        try {
            final int count = com.google.gson.JsonParser.parseString(array).getAsJsonArray().size();
            runOnUiThread(() -> mPeopleCountTv.setText(String.valueOf(count)));
        } catch (RuntimeException e) {
            Log.e(TAG, "bad member list " + array, e);
        }
    }

    /** The pull has answered (started or failed): the loading dialog goes away. */
    @Override
    public void onPullStreamStateChange(int state, String reason) {
        Log.i(TAG, "pull stream state " + state + " " + reason);
        runOnUiThread(this::hideLoadingDialog);
    }

    /**
     * 重启拉流
     */
    public final void resumePlayback() {
        // The loading dialog is shown only when the frame is not closed and no pull is already
        // running, but startPullStream is always called. When the host has closed the frame, the
        // video stays hidden and the status message remains.
        if (!liveStateCloseFrame && !LiveManager.getInstance().isPullStreaming()) {
            showLoadingDialog();
        }
        LiveManager.getInstance().startPullStream(mRemoteSurfaceView);
        if (!liveStateCloseFrame) {
            mRemoteSurfaceView.setVisibility(View.VISIBLE);
            mLiveMsgLL.setVisibility(View.GONE);
        }

    }

    @Override
    public final BasePresenter3 createPresenter() {
        // The presenter is given this activity; onCreate reaches it later through mPresenter.
        return new WatchLivePresenter(this);
    }

}
