/*
 * Runs the host side of a live broadcast. LiveManager.startLive opens it with the Channel the host
 * created; onCreate previews the camera into a TextureView, counts down three seconds and then
 * pushes the stream, joins the room's chat and shows the room's messages in a RecyclerView. The
 * bottom settings dialog toggles recording and comments and opens the live info dialog, where the
 * cover can be reset to the default one. Closing the screen stops the push, leaves the room and
 * leaves the live as host on the live server.
 */
package com.yuntongxun.plugin.live2.ui.activity.live;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.live.R;
import com.yuntongxun.plugin.live2.core.model.Channel;
import com.yuntongxun.plugin.live2.ui.base.BaseVideoActivity;

import app.core.AppConstants2;
import app.core.BottomSettingsDialog;
import app.core.LiveApiClient;
import app.core.LiveCountdownTimer;
import app.core.LiveCoverEditDialog;
import app.core.LiveItemClickListener;
import app.core.LiveManager;
import app.core.LiveRequest;
import app.core.LiveScrollListener;
import app.core.LiveView;
import app.core.LiveViewLifecycle;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LiveActivity extends BaseVideoActivity implements View.OnClickListener, BottomSettingsDialog.Callback2, LiveView,
        LiveCoverEditDialog.LiveCallback, LiveManager.PushStreamStateListener, LiveManager.RtmListener {

    public static final String TAG = LiveActivity.class.getSimpleName();

    private TextureView mLocalSurfaceView;
    private TextView mCountDownTv;
    private RecyclerView mChatRecyclerView;
    private LinearLayout mUnreadMessageLL;
    private TextView mUnreadMessageTv;
    private TextView mPeopleCountTv;
    private View mTopView;
    private View mBottomView;

    private Channel mChannel;
    private final java.util.List<String> mMessages = new java.util.ArrayList<>();
    private RecyclerView.Adapter<RecyclerView.ViewHolder> mMessageAdapter;

    /** Messages that came while the host was scrolled away from the bottom. */
    private int unReadBottomMessage;
    private boolean controlVisible = true;
    private boolean recording;
    /** Title and cover the host set in the live info dialog during this live. */
    private String mLiveTitle;
    private String mCoverUri;
    private boolean commentsClosed;
    private LiveCountdownTimer countdownTimer;
    private final LiveItemClickListener itemClickListener = new LiveItemClickListener(this);
    private final Runnable startPush = new Runnable() {
        @Override
        public void run() {
            LiveManager.getInstance().startPushStream();
        }
    };

    public static TextView getCountDownTv(LiveActivity activity) {
        return activity.mCountDownTv;
    }

    public static Channel getChannel(LiveActivity activity) {
        return activity.mChannel;
    }

    public static LiveViewLifecycle getLivePresenter(LiveActivity activity) {
        return (LiveViewLifecycle) activity.mPresenter;
    }

    public static void clearUnreadBottomCount(LiveActivity activity) {
        activity.unReadBottomMessage = 0;
    }

    public static LinearLayout getUnreadMessageLL(LiveActivity activity) {
        return activity.mUnreadMessageLL;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.ytx_live_activity_live;
    }

    @Override
    public final void initView() {
        mLocalSurfaceView = findViewById(R.id.localSurfaceView);
        mCountDownTv = findViewById(R.id.count_down_tv);
        mChatRecyclerView = findViewById(R.id.chat_rv);
        mUnreadMessageLL = findViewById(R.id.unread_message_ll);
        mUnreadMessageLL.setVisibility(View.GONE);
        mUnreadMessageTv = findViewById(R.id.unread_message_tv);
        mPeopleCountTv = findViewById(R.id.people_count_tv);
        mTopView = findViewById(R.id.top_rl);
        mBottomView = findViewById(R.id.live_bottom_ll);
        findViewById(R.id.ytx_close_iv).setOnClickListener(this);
        findViewById(R.id.ll_switch_camera).setOnClickListener(this);
        findViewById(R.id.live_settings_iv).setOnClickListener(this);
        findViewById(R.id.root_view).setOnClickListener(this);
        mUnreadMessageLL.setOnClickListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mChannel = (Channel) getIntent().getSerializableExtra("extra_channel");
        mMessageAdapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
                TextView textView = new TextView(parent.getContext());
                textView.setTextColor(0xffffffff);
                return new RecyclerView.ViewHolder(textView) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText(mMessages.get(position));
                final int clicked = position;
                holder.itemView.setOnClickListener(v -> itemClickListener.onItemClick(clicked));
            }

            @Override
            public int getItemCount() {
                return mMessages.size();
            }
        };
        mChatRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mChatRecyclerView.setAdapter(mMessageAdapter);
        mChatRecyclerView.addOnScrollListener(new LiveScrollListener(this));

        LiveManager liveManager = LiveManager.getInstance();
        liveManager.setRtmListener(this);
        liveManager.setPushStreamStateListener(this);
        liveManager.startPreview(mLocalSurfaceView, 1);
        if (mChannel != null) {
            if (!TextUtils.isEmpty(mChannel.getWelcomes())) {
                appendChatMessage("", mChannel.getWelcomes());
            }
            mPeopleCountTv.setText(String.valueOf(mChannel.getWatcherCount()));
            liveManager.joinRoom(mChannel.getLiveId());
            LiveApiClient.getLiveRequestService().joinHost(newRequest()).enqueue(logged("joinHost"));
        }
        // The stream starts when the three-second countdown has run out.
        countdownTimer = new LiveCountdownTimer(this);
        countdownTimer.start();
        mLocalSurfaceView.postDelayed(startPush, 3000L);
    }

    @Override
    public void onDestroy() {
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        mLocalSurfaceView.removeCallbacks(startPush);
        LiveManager liveManager = LiveManager.getInstance();
        liveManager.setRtmListener(null);
        liveManager.setPushStreamStateListener(null);
        liveManager.stopPushStream();
        liveManager.stopPreview();
        if (mChannel != null) {
            liveManager.leaveRoom(mChannel.getLiveId());
            LiveApiClient.getLiveRequestService().leaveHost(newRequest()).enqueue(logged("leaveHost"));
        }
        super.onDestroy();
    }

    @Override
    public final app.core.BasePresenter3 createPresenter() {
        return new LiveViewLifecycle(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ytx_close_iv) {
            finish();
        } else if (id == R.id.ll_switch_camera) {
            LiveManager.getInstance().switchCamera();
        } else if (id == R.id.live_settings_iv) {
            new BottomSettingsDialog(this, R.style.BottomFullDialog, commentsClosed, recording, this).show();
        } else if (id == R.id.unread_message_ll) {
            clearUnreadBottomCount(this);
            mUnreadMessageLL.setVisibility(View.GONE);
            scrollToLastMessage();
        } else if (id == R.id.root_view) {
            toggleControlsVisibility();
        }
    }

    /** Slides the top bar and the bottom controls out of the picture, or back in. */
    public final void toggleControlsVisibility() {
        float offset = 80 * getResources().getDisplayMetrics().density;
        controlVisible = !controlVisible;
        mTopView.animate().translationY(controlVisible ? 0 : -offset);
        mBottomView.animate().translationY(controlVisible ? 0 : offset);
        mChatRecyclerView.animate().alpha(controlVisible ? 1 : 0);
    }

    /** Starts or stops recording the live on the live server; the switch shows the new state. */
    public final void toggleRecording(ImageView switchIv) {
        recording = !recording;
        if (mChannel != null) {
            if (recording) {
                LiveApiClient.getLiveRequestService().startRecord(newRequest()).enqueue(logged("startRecord"));
            } else {
                LiveApiClient.getLiveRequestService().stopRecord(newRequest()).enqueue(logged("stopRecord"));
            }
        }
        switchIv.setImageResource(recording ? com.yuntongxun.plugin.common.R.drawable.switch_icon_on
                : com.yuntongxun.plugin.common.R.drawable.switch_icon);
    }

    /** Closes or opens the viewers' comments; the switch shows comments on when they are open. */
    public final void toggleMute(ImageView switchIv) {
        commentsClosed = !commentsClosed;
        if (mChannel != null) {
            LiveApiClient.getLiveRequestService().controlUserComment(newRequest()).enqueue(logged("controlUserComment"));
        }
        switchIv.setImageResource(commentsClosed ? com.yuntongxun.plugin.common.R.drawable.switch_icon
                : com.yuntongxun.plugin.common.R.drawable.switch_icon_on);
    }

    /** Opens the live's info dialog: its cover and title. */
    public final void showBottomLiveInfoDialog() {
        if (mChannel == null) {
            return;
        }
        new LiveCoverEditDialog(this, R.style.BottomFullDialog, this, mCoverUri != null ? mCoverUri : mChannel.getCoverUrl(),
                mChannel.getCoverUrl(), mLiveTitle != null ? mLiveTitle : mChannel.getTitle()).show();
    }

    /** The cover went back to the default one: remember it as this live's cover. */
    public final void updateDefaultCover() {
        SharedPreferences preferences = getSharedPreferences(AppConstants2.PREFERENCE_NAME, Context.MODE_PRIVATE);
        mCoverUri = preferences.getString(AppConstants2.DEFAULT_COVER_URL, "");
        Log.i(TAG, "cover reset to default " + mCoverUri);
    }

    /** The host typed a new title in the live info dialog: it becomes the title shown to viewers. */
    public final void updateLiveTitle(String title) {
        mLiveTitle = title;
        Log.i(TAG, "live title " + title);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == app.core.CoverPickDialog.REQUEST_PICK_COVER && resultCode == RESULT_OK && data != null
                && data.getData() != null) {
            mCoverUri = data.getData().toString();
            Log.i(TAG, "cover picked " + mCoverUri);
        }
    }

    private LiveRequest newRequest() {
        return new LiveRequest(LiveApiClient.APP_ID, AppMgr.getUserId(), mChannel.getLiveId());
    }

    private static <T> Callback<T> logged(final String what) {
        return new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                Log.i(TAG, what + " -> " + response.code());
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                Log.e(TAG, what + " failed", t);
            }
        };
    }

    private void appendChatMessage(String name, String content) {
        mMessages.add(TextUtils.isEmpty(name) ? content : name + ": " + content);
        mMessageAdapter.notifyItemInserted(mMessages.size() - 1);
        LinearLayoutManager manager = (LinearLayoutManager) mChatRecyclerView.getLayoutManager();
        if (manager.findLastVisibleItemPosition() >= mMessages.size() - 2) {
            scrollToLastMessage();
        } else {
            unReadBottomMessage++;
            mUnreadMessageLL.setVisibility(View.VISIBLE);
            mUnreadMessageTv.setText(unReadBottomMessage > 99 ? getString(R.string.ytx_live_99plus_new_msg)
                    : String.format("%d条新消息", unReadBottomMessage));
        }
    }

    private void scrollToLastMessage() {
        if (!mMessages.isEmpty()) {
            mChatRecyclerView.smoothScrollToPosition(mMessages.size() - 1);
        }
    }

    @Override
    public void onPushStreamStateChange(int state, String reason) {
        Log.i(TAG, "push stream state " + state + " " + reason);
    }

    @Override
    public void onComeInDone(String channelName, int i) {
        Log.i(TAG, "joined room " + channelName + " " + i);
    }

    @Override
    public void onOffDone(String channelName, int i) {
        Log.i(TAG, "left room " + channelName + " " + i);
    }

    @Override
    public void onMesageReceived(String channelName, String handle, String json, int result) {
        runOnUiThread(() -> appendChatMessage(handle, json));
    }

    @Override
    public void onMembersDone(String groupId, String array, int result) {
        Log.i(TAG, "members of " + groupId + ": " + array);
    }
}
