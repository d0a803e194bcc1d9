/*
 * Renders one conference member as a tile: a cover layout with status icon, text and
 * provincial-mode label, plus a YHCParticipantView renderer that initGlView adds on top.
 * renderFrame forwards frames only while the tile is visible and the renderer is active.
 * setEmployee binds a member and calls release, which updates the status views on the UI thread
 * and then lets refreshMuteState choose between renderer and cover. That choice uses the global
 * provincialMode, the isShow flag and renderer activity. Taps are split into single and double
 * taps with a 300 ms delayed message.
 */
package com.yuntongxun.plugin.conference.view.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yuntongxun.ecsdk.platformtools.ECHandlerHelper;
import com.yuntongxun.ecsdk.voip.video.ECOpenGlView;
import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.conference.bean.NetMeetingMember;
import com.yuntongxun.plugin.conference.conf.ConferenceService;
import com.yuntongxun.plugin.conference.manager.inter.AVATAR_TYPE;
import com.yuntongxun.plugin.conference.manager.inter.MEMBER_TYPE;

import app.core.AppContextHolder;
import app.core.AppLog;
import app.core.ConferenceUtils;
import app.core.ConfLogger;
import app.core.DebugLogger;
import app.core.ResetTask;
import app.core.IndexedRunnable;
import app.core.TaskRunner;
import app.core.ThemeTouchListener;

import org.webrtc.VideoFrame;

public class TelConfCustomFrameLayout extends AbstractFrame {
    public static final String TAG = "类 LaiDian.TelConfCustomFrameLayout 方法：";

    private RelativeLayout mWindowCoverLayout;
    /**
     * Created lazily by setEmployee or initGlView; only initGlView adds it to this layout.
     */
    private YHCParticipantView mSurfaceViewRenderer;
    /**
     * Receives the taps; set through setOnViewTapClickListener.
     */
    private TapClickListener mOnClickListener;
    private ImageView mSurfaceState;
    private TextView mSurfaceText;
    /**
     * Set once initGlView has added the renderer. It stops initGlView from adding it twice and
     * selects which task init posts.
     */
    private boolean mInitGl;
    /**
     * Time of the last ACTION_DOWN in milliseconds, or 0 before any press; handleTouchEvent
     * measures press length from it.
     */
    private long mTime;
    private TextView mProvincialMode;


    public TelConfCustomFrameLayout(Context context) {
        super(context);
        mInitGl = false;
        initViews();
    }

    public TelConfCustomFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mInitGl = false;
        initViews();
    }

    public TelConfCustomFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mInitGl = false;
        initViews();
    }

    /**
     * Stores the requested visibility for refreshMuteState. It then shows the renderer only when
     * visibility is requested and the bound member has video open; with no member the renderer is
     * hidden. Without a renderer it returns early, but the flag is still stored.
     */
    public final void setPreviewVisible(boolean visible) {
        NetMeetingMember employee = getEmployee();
        isShow = visible;
        if (mSurfaceViewRenderer == null) {
            return;
        }
        mSurfaceViewRenderer.setVisibility(visible && (employee != null && employee.isVideoOpen()) ? View.VISIBLE : View.GONE);
    }

    @SuppressLint("HandlerLeak")
    Handler mHandle = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == WHAT_CLICK) {
                AppLog.log(TAG + "处理点击 1->");
                if (mOnClickListener != null) {
                    AppLog.log(TAG + "处理点击 2->");
                    mOnClickListener.onViewSingleClick();
                }
            }
        }
    };

    @Override
    public final void onSingleTap() {
        // A tap while a WHAT_CLICK message is pending cancels it, so neither tap reaches
        // onViewSingleClick and only a double-click log is written. Taps at 0 ms and 200 ms give
        // one log and no single click. Taps at 0 ms and 400 ms give two single clicks, each 300 ms
        // after its tap.
        if (mHandle.hasMessages(WHAT_CLICK)) {
            mHandle.removeMessages(WHAT_CLICK);
            if (mOnClickListener != null) {
                ConfLogger.log("Youhui.ConferenceRunningFragment", "onViewDoubleClick ");
            }
        } else {
            mHandle.sendEmptyMessageDelayed(WHAT_CLICK, 300);
        }
    }


    @Override
    public NetMeetingMember getEmployee() {
        // Null until a renderer exists; the member is stored on the renderer, not in this layout.
        return getRendererView() == null ? null : getRendererView().getEmployee();
    }

    @Override
    public void setMirror(boolean mirror) {
        // The superclass stores the flag, and it is forwarded to the renderer if one exists.
        super.setMirror(mirror);
        if (mSurfaceViewRenderer != null) {
            mSurfaceViewRenderer.setMirror(mirror);
        }
    }

    @Override
    public YHCParticipantView getRendererView() {
        return mSurfaceViewRenderer;
    }

    @Override
    public YHCParticipantView getGlView() {
        return getRendererView();
    }

    /**
     * Last value passed to setPreviewVisible; refreshMuteState will not reveal the renderer while
     * it is false.
     */
    private boolean isShow = true;

    /**
     * An inactive renderer or provincial mode 1 hides the renderer and shows the cover. Otherwise
     * the renderer is shown and the cover hidden only if the renderer exists and isShow is true.
     * If not, both keep their current visibility.
     */
    public final synchronized void refreshMuteState() {

        YHCParticipantView view = mSurfaceViewRenderer;
        if (!isActive()) {
            if (view != null) {
                DebugLogger.log(TAG, "setPreviewMute close Glview");
                view.setVisibility(View.GONE);
            }
            mWindowCoverLayout.setVisibility(View.VISIBLE);
        } else {
            if (ConferenceService.getInstance().provincialMode == 1) {
                if (view != null) {
                    view.setVisibility(View.GONE);
                }
                mWindowCoverLayout.setVisibility(View.VISIBLE);
            } else {
                if (view != null && isShow) {
                    view.setVisibility(View.VISIBLE);
                    mWindowCoverLayout.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void setEmployee(final NetMeetingMember employee) {
        if (getRendererView() == null) {
            mSurfaceViewRenderer = new YHCParticipantView(getContext());
        }
        getRendererView().setEmployee(employee);
        if (employee != null && mOnClickListener != null) {
            post(new IndexedRunnable(13, this, employee));
        }
        release();
    }

    @Override
    public final void renderFrame(VideoFrame frame) {
        // Frames are dropped while the tile is not visible or the renderer is inactive. Only the
        // inactive and missing-renderer cases are logged.
        if (!isVisible) {
            return;
        }
        if (!isActive()) {
            ConfLogger.log(TAG, "renderFrame fail , mRender false");
            return;
        }

        YHCParticipantView view = mSurfaceViewRenderer;
        if (view != null) {
            view.renderFrame(frame);
        } else {
            ConfLogger.log(TAG, "renderFrame fail , mOpenGlView null");
        }

    }

    @Override
    public final boolean isActive() {
        // False without a renderer, so renderFrame and refreshMuteState treat a fresh tile as
        // inactive.
        return getRendererView() != null && getRendererView().isFrameActivated();
    }

    @Deprecated
    private ECOpenGlView mOpenGlView;

    /**
     * Message code for the pending single tap in mHandle.
     */
    public static final int WHAT_CLICK = 1;

    @Override
    public final void release() {
        // Queues a UI-thread task that first updates the status views and then the renderer and
        // cover visibility.
        ECHandlerHelper.postRunnOnUI(new Runnable() {
            @Override
            public void run() {
                if (mOnClickListener != null) {
                    TelConfCustomFrameLayout.this.getEmployee();
                }
                updateStatusViews(TelConfCustomFrameLayout.this);
                refreshMuteState();
            }
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void initViews() {
        inflate(getContext(), R.layout.ld_tel_conf_custom_fl, this);

        mWindowCoverLayout = (RelativeLayout) findViewById(
                R.id.video_conf_windows_cover);

        mSurfaceState = (ImageView) findViewById(R.id.video_main_surface_status_icon);
        mSurfaceText = (TextView) findViewById(R.id.video_main_surface_status_txt);

        mProvincialMode = (TextView) findViewById(
                R.id.provincial_mode_default_text);
        mProvincialMode.setOnTouchListener(new ThemeTouchListener(this, 1));
    }

    /**
     * ACTION_DOWN returns true so the gesture continues and ACTION_UP arrives; other actions
     * return false. A press under 300 ms is a tap: down at 1000 and up at 1250 gives 250 and calls
     * onViewTap, while up at 1400 gives 400 and is ignored. A negative span is ignored, and mTime
     * is not reset after an up.
     */
    public static boolean handleTouchEvent(TelConfCustomFrameLayout layout, MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                layout.mTime = System.currentTimeMillis();
                return true;
            case MotionEvent.ACTION_UP:
                long upTime = System.currentTimeMillis();
                if (layout.mTime != 0) {
                    long down = upTime - layout.mTime;
                    if (down < 300 && down >= 0) {
                        if (layout.mOnClickListener != null) {
                            layout.mOnClickListener.onViewTap();
                        }
                    }
                }
                return true;
        }
        return false;
    }

    /**
     * Requires a non-null member with a non-null account. Provincial-mode members get a fixed
     * icon. Otherwise a generated avatar is set first, and when neither the member account nor the
     * local user id contains "vistor", bindAvatar is also called for an app member.
     */
    public static void updateSurfaceAvatar(
            TelConfCustomFrameLayout layout, NetMeetingMember employee) {
        if (employee.isProvincialMode()) {
            layout.mSurfaceState.setImageResource(
                    R.drawable.provincial_mode_default_icon);
        } else {
            if (!employee.getAccount().contains("vistor") && !AppMgr
                    .getUserId().contains("vistor")) {
                layout.mSurfaceState.setImageDrawable(ConferenceUtils.buildAvatar(
                        AVATAR_TYPE.CONF_RUNNING_MEMBER, employee.getNickName(),
                        employee.getAccount()));
                ConferenceUtils.bindAvatar(layout.getContext(),
                        layout.mSurfaceState, AVATAR_TYPE.CONF_RUNNING_MEMBER,
                        employee.getNickName(), employee.getAccount(),
                        MEMBER_TYPE.MEMBER_APP_NUM);
            } else {
                layout.mSurfaceState.setImageDrawable(
                        ConferenceUtils.buildAvatar(
                                AVATAR_TYPE.CONF_RUNNING_MEMBER,
                                employee.getNickName(), employee.getAccount()));
            }
        }

    }


    public static void updateStatusViews(
            TelConfCustomFrameLayout layout) {
        // Does nothing when no member is bound.
        NetMeetingMember employee = layout.getEmployee();
        if (employee != null) {
            // Hidden first, so only provincial mode 1 shows the label again.
            layout.mProvincialMode.setVisibility(View.GONE);
            if (ConferenceService
                    .getInstance().provincialMode
                    == 1) {
                layout.mSurfaceText.setText(employee.getNickName());
                layout.mSurfaceState.setVisibility(VISIBLE);
                layout.mProvincialMode.setVisibility(VISIBLE);
            } else {
                // Members still present show the status icon and hide the text. Kicked-out or
                // exited members show the localized quit string and hide the icon, and the text is
                // made visible.
                NetMeetingMember.Type type = employee.type;
                if (type != NetMeetingMember.Type.KICK_OUT
                        && type != NetMeetingMember.Type.EXIT) {
                    layout.mSurfaceState.setVisibility(VISIBLE);
                    layout.mSurfaceText.setVisibility(View.GONE);
                } else {
                    layout.mSurfaceText.setText(AppContextHolder.getLocalizedContext().getString(R.string.
                            yhc_str_quit));
                    layout.mSurfaceText.setVisibility(VISIBLE);
                    layout.mSurfaceState.setVisibility(View.GONE);
                }
            }
        }

    }

    public void setOnViewTapClickListener(TapClickListener listener) {
        mOnClickListener = listener;
    }


    @Override
    public final void init() {
        if (!mInitGl) {
            synchronized (this) {
                this.post(new TaskRunner(this, 22));
            }
        } else {
            this.post(new ResetTask(this, 21));
        }

    }

    /**
     * 初始化 GlView
     */
    public static void initGlView(TelConfCustomFrameLayout layout) {
        // Runs once per layout: shows the cover, reuses a renderer from setEmployee or creates
        // one, and adds it full-size and centered. mInitGl then blocks a second addView, which
        // would throw because the renderer already has a parent.
        if (!layout.mInitGl) {

            layout.mWindowCoverLayout.setVisibility(View.VISIBLE);

            if (layout.mSurfaceViewRenderer == null) {
                layout.mSurfaceViewRenderer = new YHCParticipantView(layout.getContext());
            }

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT);

            params.gravity = Gravity.CENTER;
            layout.addView(layout.mSurfaceViewRenderer, params);
            layout.mInitGl = true;
        }
    }


    /**
     * onViewTap: a short press on the provincial-mode label; onViewSingleClick: a single tap on
     * the frame that no second tap followed within 300 ms.
     */
    public interface TapClickListener {
        void onViewTap();

        void onViewSingleClick();
    }

}
