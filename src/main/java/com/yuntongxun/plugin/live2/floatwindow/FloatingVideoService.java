/*
 * Shows a live stream being watched in a small draggable overlay window that stays on screen
 * outside the app. onStartCommand reads the size, channel and orientation from the intent, builds
 * the window parameters and places the window near the bottom-right corner. It then inflates and
 * adds the video view, and a delayed VideoSurfaceRunnable hands the texture view to LiveManager to
 * start pulling the stream. A drag moves the window by rewriting the shared layoutParams, and a
 * tap stops overlay playback and opens LiveMainActivity. Logout or kick-off broadcasts stop
 * playback and the service, and onDestroy removes the overlay.
 */
package com.yuntongxun.plugin.live2.floatwindow;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.PixelFormat;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.IBinder;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.yuntongxun.ecsdk.platformtools.ECHandlerHelper;
import com.yuntongxun.plugin.live.R;
import com.yuntongxun.plugin.live2.core.model.Channel;
import com.yuntongxun.plugin.live2.ui.activity.LiveMainActivity;

import app.core.DensityUtils2;
import app.core.FloatingWindowClickListener;
import app.core.FloatingWindowCloseListener;
import app.core.LiveManager;
import app.core.LiveStateHolder;
import app.core.AppContextHolder;
import app.core.Logger6;
import app.core.NetworkUtils;
import app.core.ToastUtil;
import app.core.VideoOutlineProvider;

/**
 * SDK 观看直播全局浮窗
 */
public class FloatingVideoService extends Service implements LiveManager.RtmListener, LiveManager.PullStreamStateListener {

    public static final String TAG = FloatingVideoService.class.getSimpleName();

    /**
     * Channel passed in through the extra_channel extra; exposed by getChannel and replaced on
     * every start that carries an intent.
     */
    private Channel mChannel;
    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams = null;
    private View displayView;
    /**
     * Initial size in pixels, kept only if the service starts with no intent; an intent always
     * overwrites these with its extras or with the 400 by 200 fallbacks.
     */
    private int mSmallVideoW = 337;
    private int mSmallVideoH = 600;
    /**
     * Screen orientation handed to LiveMainActivity when the overlay is tapped; it falls back to
     * portrait when the extra is missing.
     */
    private int mOrientation = 1;

    private MediaPlayer mediaPlayer;
    /**
     * Package-private so VideoSurfaceRunnable can read it; it stays null when the overlay
     * permission was not granted.
     */
    TextureView mTextureView;

    public static final String KEY_SMALL_WINDOW_URL = "key_small_window_url";
    public static final String KEY_SMALL_WINDOW_WIDTH = "key_small_window_width";
    public static final String KEY_SMALL_WINDOW_HEIGHT = "key_small_window_height";
    public static final String ORIENTATION = "orientation";

    private TextView mInfoTv;

    /**
     * Leaves the overlay for the full-screen player. With no network it only shows an error toast
     * and returns; otherwise it stops the overlay's playback and starts LiveMainActivity with the
     * saved orientation.
     */
    public void openLiveMainActivity() {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtil.showError(getString(com.yuntongxun.plugin.common.R.string.voip_net_unavailable), Toast.LENGTH_SHORT);
            return;
        }

        LiveManager.getInstance().stopWatchLive();
        Intent intent = new Intent(this, LiveMainActivity.class);
        intent.putExtra(ORIENTATION, mOrientation);
        // A service has no task of its own, so starting an activity from it needs
        // FLAG_ACTIVITY_NEW_TASK.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return this.mBinder;
    }

    /**
     * Listens for the logout and kick-off actions registered in onCreate; either one ends overlay
     * viewing entirely.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Logger6.logDebugTagged(TAG, "onReceive: " + intent.getAction());
            // 注销被踢出或者注销之后，停止直播，关闭页面
            LiveStateHolder.getInstance().watchLiveSmallWindow = false;
            LiveManager.getInstance().stopWatchLive();
            LiveManager.getInstance().scheduleRelease();
            stopSelf();
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        mediaPlayer = new MediaPlayer();

        IntentFilter filter = new IntentFilter();
        filter.addAction("com.yuntongxun.RongXin_logout");
        filter.addAction("com.yuntongxun.Intent_ACTION_KICK_OFF");
        // onDestroy unregisters this same receiver through the same helper.
        AppContextHolder.registerLocalReceiver(receiver, filter);

    }

    @Override
    public void onDestroy() {

        Log.i(TAG, "onDestroy...");
        AppContextHolder.unregisterLocalReceiver(receiver);

        // displayView is null when the overlay permission was missing at start, so the removal is
        // wrapped in try. The manager reference is dropped whatever happens.
        if (null != windowManager) {
            try {
                windowManager.removeViewImmediate(displayView);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                windowManager = null;
            }
        }
        if (null != mediaPlayer) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The default Service.onStartCommand result makes the service sticky, so it can be
        // restarted with a null intent. In that case the previous size, channel and orientation
        // are kept.
        if (null != intent) {
            // When an extra is missing, the size falls back to 400 by 200 pixels, not to the 337
            // by 600 field values.
            mSmallVideoW = intent.getIntExtra(KEY_SMALL_WINDOW_WIDTH, 400);
            mSmallVideoH = intent.getIntExtra(KEY_SMALL_WINDOW_HEIGHT, 200);
            mChannel = (Channel) intent.getSerializableExtra("extra_channel");
            mOrientation = intent.getIntExtra(ORIENTATION, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        Log.i(TAG, "mSmallVideoW : " + mSmallVideoW);
        Log.i(TAG, "mSmallVideoH : " + mSmallVideoH);

        // Registered on every start so LiveManager's RTM and pull-stream callbacks reach this
        // instance.
        LiveManager.getInstance().setRtmListener(this);
        LiveManager.getInstance().setPullStreamStateListener(this);

        layoutParams = new WindowManager.LayoutParams();
        // Overlay window type, which needs the draw-over-other-apps permission checked below.
        layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        layoutParams.format = PixelFormat.RGBA_8888;
        layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        // The window never takes key focus, and touches outside its bounds pass to whatever is
        // behind it.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        layoutParams.width = mSmallVideoW;
        layoutParams.height = mSmallVideoH;

        DisplayMetrics dm = new DisplayMetrics();
        if (null == windowManager) {
            windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        }
        windowManager.getDefaultDisplay().getMetrics(dm);

        int heightPixels = dm.heightPixels;
        int widthPixels = dm.widthPixels;

        // Sets the top-left corner so the window sits at the right edge, 65dp above the bottom.
        // Example in portrait at 1080 by 1920 with a 400 by 200 window, if 65dp is 195px: x = 1080
        // - 400 = 680 and y = 1920 - 200 - 195 = 1525. Landscape uses the same readings.
        layoutParams.x = widthPixels - mSmallVideoW;
        layoutParams.y = heightPixels - mSmallVideoH - DensityUtils2.dpToPx(65, getApplicationContext());

        // Without the overlay permission nothing is inflated or added, and displayView and
        // mTextureView stay null.
        if (Settings.canDrawOverlays(this)) {
            if (null != displayView) {
                windowManager.removeView(displayView);
            }
            // 加载浮动窗口视图所在布局
            displayView = LayoutInflater.from(this).inflate(R.layout.ytx_video_display, null);

            displayView.setOnTouchListener(new DragTouchListener());
            // Drawing is clipped to the outline supplied by VideoOutlineProvider.
            displayView.setOutlineProvider(new VideoOutlineProvider());
            displayView.setClipToOutline(true);

            mTextureView = displayView.findViewById(R.id.ytx_video_display_texture_view);
            mInfoTv = displayView.findViewById(R.id.ytx_video_small_info_tv);
            displayView.setOnClickListener( new FloatingWindowClickListener( this ) );

            // Posted before addView but delayed by 500 ms, so the texture view is already attached
            // to the window when LiveManager receives it.
            ECHandlerHelper.postDelayedRunnOnUI(new VideoSurfaceRunnable(this), 500);
            // 添加view到window中
            windowManager.addView(displayView, layoutParams);

            ImageView closeIv = displayView.findViewById(R.id.ytx_video_small_close_iv);
            closeIv.setOnClickListener(new FloatingWindowCloseListener(this));
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Moves the overlay with the finger. A press that ends within 2 pixels of its starting point
     * on both axes counts as a tap.
     */
    class DragTouchListener implements View.OnTouchListener {

        //定义的变量,是移动的距离
        int movedX = 0, movedY = 0;
        //开始移动的x,y坐标
        private int x, y;
        private int oriX, oriY;

        @Override
        public boolean onTouch(View view, MotionEvent event) {

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN://按下事件,记录按下的位置
                    // x and y track the last point seen, for the deltas between moves, while oriX
                    // and oriY keep the press point for tap detection.
                    x = (int) event.getRawX();
                    y = (int) event.getRawY();
                    oriX = (int) event.getRawX();
                    oriY = (int) event.getRawY();
                    break;

                case MotionEvent.ACTION_MOVE://滑动事件

                    //移动后的位置
                    int nowX = (int) event.getRawX();
                    int nowY = (int) event.getRawY();
                    //移动的距离
                    movedX = nowX - this.x;
                    movedY = nowY - this.y;
                    //再次记录移动后的位置
                    this.x = nowX;
                    this.y = nowY;
                    getLayoutParams().x = getLayoutParams().x + movedX;
                    getLayoutParams().y = getLayoutParams().y + movedY;

                    // layoutParams is changed in place, so the window manager must be told to
                    // apply it.
                    getWindowManager().updateViewLayout(view, getLayoutParams());
                    break;

                case MotionEvent.ACTION_UP:

                    nowX = (int) event.getRawX();
                    nowY = (int) event.getRawY();
                    Logger6.logDebugTagged("floatingVideo", "moveX = " + Math.abs(nowX - oriX) + ", movedY = " + Math.abs(nowY - oriY));
                    // Example: a release at (501, 801) after a press at (500, 800) differs by 1 on
                    // each axis, so it counts as a tap and opens the full player. A difference of
                    // 3 or more on either axis does not.
                    if (Math.abs(nowX - oriX) < 3 && Math.abs(nowY - oriY) < 3) {

                        openLiveMainActivity();
                    }

                    break;

                default:
                    break;
            }
            // Consuming every event keeps the move and up events of the gesture coming to this
            // listener.
            return true;
        }
    }

    @Override
    public void onComeInDone(String channelName, int i) {
        Log.i(TAG, "joined room " + channelName + " " + i);
    }

    @Override
    public void onOffDone(String channelName, int i) {
        Log.i(TAG, "left room " + channelName + " " + i);
    }

    /** The small window shows no chat; room messages are only logged. */
    @Override
    public void onMesageReceived(String channelName, String handle, String json, int result) {
        Log.i(TAG, "room message " + channelName + " from " + handle);
    }

    @Override
    public void onMembersDone(String groupId, String array, int result) {
        Log.i(TAG, "members of " + groupId + ": " + array);
    }

    /**
     * State 0 is a running pull: the info line goes away. Any other state shows the engine's
     * reason on the small window's info line.
     */
    @Override
    public void onPullStreamStateChange(final int state, final String reason) {
        Log.i(TAG, "pull stream state " + state + " " + reason);
        ECHandlerHelper.postRunnOnUI(new Runnable() {
            @Override
            public void run() {
                if (mInfoTv == null) {
                    return;
                }
                if (state == 0 || TextUtils.isEmpty(reason)) {
                    mInfoTv.setVisibility(View.GONE);
                } else {
                    mInfoTv.setText(reason);
                    mInfoTv.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private static final String liveMainActivity = "LiveMainActivity";

    /**
     * The drag listener reads and changes this same object, so the window's current position is
     * kept here.
     */
    public WindowManager.LayoutParams getLayoutParams() {
        return layoutParams;
    }

    public Channel getChannel() {
        return mChannel;
    }

    public WindowManager getWindowManager() {
        return windowManager;
    }

    /**
     * onBind returns this binder; LocalBinder adds no members of its own.
     */
    private final IBinder mBinder = new LocalBinder();

    public class LocalBinder extends Binder {

    }

}
