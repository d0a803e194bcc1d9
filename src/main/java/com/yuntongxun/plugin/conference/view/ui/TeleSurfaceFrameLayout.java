/*
 * Shows one conference participant as a video tile, keeping a renderer view, nickname label,
 * avatar, mute and camera icons and a stats label in step with a NetMeetingMember. The member
 * itself is stored in the renderer view, so setEmployee and getEmployee delegate to it, and the
 * static helpers updateMemberInfo and updateMemberView read the layout's fields to refresh labels
 * and visibility. Video frames reach the renderer through renderFrame only while it reports itself
 * activated. When mEnableTouchEvent is set, touches become single taps, drags or pinches, and a
 * short press is turned into a click after a 300 ms wait. Every constructor runs initView first,
 * because the other methods use the child views it looks up.
 */
package com.yuntongxun.plugin.conference.view.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.PointF;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yuntongxun.ecsdk.core.media.VideoScaleType;
import com.yuntongxun.ecsdk.platformtools.ECHandlerHelper;
import com.yuntongxun.ecsdk.voip.video.ECOpenGlRender;
import com.yuntongxun.ecsdk.voip.video.ECOpenGlView;
import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.conference.bean.NetMeetingMember;
import com.yuntongxun.plugin.conference.conf.ConferenceService;
import com.yuntongxun.plugin.conference.manager.inter.AVATAR_TYPE;
import com.yuntongxun.plugin.conference.manager.inter.MEMBER_TYPE;

import app.core.AppContextHolder;
import app.core.ConfLogger;
import app.core.ConferenceUtils;
import app.core.EmployeeRefreshRunnable;
import app.core.ConfReport;
import app.core.StringUtils2;
import app.core.SwitchRunnable2;
import app.core.UiActionRunnable;

import org.webrtc.VideoFrame;

public class TeleSurfaceFrameLayout extends AbstractFrame {
    public static final String TAG = "LaiDian.TeleSurfaceFrameLayout";
    /**
     * Message code for the delayed single click that onSingleTap posts and mHandle delivers.
     */
    public static final int WHAT_CLICK = 1;
    private static final float sfRation = 0.05f;
    /**
     * Raw screen coordinates from the last ACTION_DOWN or drag move.
     */
    private int lastX, lastY;
    private int screenHeight, screenWidth;
    protected TelVideoAvatarView mTelAvatarView;
    private OnFrameClickListener mOnClickListener;
    /**
     * A no-argument Handler uses the constructing thread's Looper, so the delayed click is
     * delivered on the thread that built the view. The listener is read again at delivery time, so
     * a listener removed within the 300 ms wait gets no call.
     */
    Handler mHandle = new Handler() {
        @Override
        public final void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == WHAT_CLICK) {
                if (getOnClickListener(TeleSurfaceFrameLayout.this) == null) {
                    return;
                }
                getOnClickListener(TeleSurfaceFrameLayout.this).onFrameClick(TeleSurfaceFrameLayout.this, getEmployee());
            }
        }
    };
    /**
     * Preferences file "Pc_name"; updateMemberInfo stores the resolved screen-sharer name here
     * under key "namea".
     */
    private SharedPreferences pc_name;
    /**
     * Set through setShow or setFrameVisible. The renderer is shown only when this flag is true
     * and the member's video is on.
     */
    protected boolean isShow = true;
    /**
     * When true, updateMemberState hides the audio state icon whatever the member's audio state
     * is.
     */
    public boolean hideStatus;

    /**
     * All three constructors call initView right after super, so the child views exist before any
     * other call.
     */
    public TeleSurfaceFrameLayout(Context context) {
        super(context);
        initView();
    }

    @Override
    public YHCParticipantView getGlView() {
        return getRendererView();
    }

    public TeleSurfaceFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public void setOnViewPagerLeftSlip(OnViewPagerLeftSlipListener listener) {
        onViewPagerLeftSlip = listener;
    }

    public TeleSurfaceFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * The renderer becomes VISIBLE only when isShow is true and the member's video is on. For
     * example, isShow true with video off gives GONE. The state icons are then refreshed from the
     * same member.
     */
    public static void updateMemberView(TeleSurfaceFrameLayout frameLayout, NetMeetingMember member) {
        if (null != frameLayout.mSurfaceViewRenderer) {
            frameLayout.mSurfaceViewRenderer.setVisibility(frameLayout.isShow && member.isVideoOn() ? View.VISIBLE : View.GONE);
        }
        frameLayout.updateMemberState(frameLayout.member_state, member);
    }

    public static void updateMemberInfo(TeleSurfaceFrameLayout frameLayout, NetMeetingMember member) {
        String name = "";
        // A nickname equal to this fixed marker makes the member a screen share. The name then
        // comes from the member found by account and device type, falling back to
        // ConferenceUtils.getMemberName, and is wrapped in the localized sharing label.
        if ("&*PC\u684c\u9762\u5171\u4eab*&".equals(member.getNickName())) {
            NetMeetingMember child = ConferenceService.findMember(member.getAccount(), member
                    .getDeviceType());
            if (child != null && !StringUtils2.isEmpty(child.getNickName())) {
                name = child.getNickName();
            } else {
                name = ConferenceUtils.getMemberDisplayName(frameLayout.getContext(), member.getAccount(), member.getAccount(),
                        MEMBER_TYPE.MEMBER_APP_NUM);
            }
            if (!StringUtils2.isEmpty(name)) {
                // commit writes synchronously, and each screen share overwrites the single "namea"
                // entry.
                SharedPreferences.Editor edit = frameLayout.pc_name.edit();
                edit.putString("namea", name);
                edit.commit();
                Context context = AppContextHolder.getLocalizedContext();
                // The label is applied only to a non-empty name, so an unresolved sharer keeps an
                // empty name.
                name = String.format(context.getString(R.string.yhc_str_person_screen_sharing), name);
            }
        } else if (!TextUtils.isEmpty(member.getNickName())) {
            name = member.getNickName();
        } else {
            name = ConferenceUtils.getMemberDisplayName(frameLayout.getContext(), member.getAccount(), member.getAccount(),
                    MEMBER_TYPE.MEMBER_APP_NUM);
        }

        if (null != frameLayout.mNickView) {
            // Names longer than five characters are cut before the device suffix is added, so the
            // suffix is never cut. For example, "Alexander" with device name "X" becomes
            // "Alexa...(X)".
            if (!TextUtils.isEmpty(name) && name.length() > 5) {
                name = name.substring(0, 5) + "...";
            }
            final String deviceTypeStr = ConferenceUtils.getDeviceTypeName(member.getDeviceType());
            if (TextUtils.isEmpty(deviceTypeStr)) {
                frameLayout.mNickView.setText(name);
            } else {
                frameLayout.mNickView.setText(name + "(" + deviceTypeStr + ")");
            }
        }

        // initView hides the ssrc label, so it is updated only after some caller makes it visible.
        if (frameLayout.member_ssrc.getVisibility() != GONE) {
            frameLayout.member_ssrc.setText(member.getSsrc());
        }

        if (null != frameLayout.mTelAvatarView) {
            if (null != frameLayout.mTelAvatarView.mUserPhoto) {
                // Phone members get a fixed icon. Visitors get only a generated avatar, chosen
                // either by account or when the local user id contains "vistor". Everyone else
                // gets a generated avatar first, then bindAvatar may replace it.
                if (member.isPhoneMember()) {
                    frameLayout.mTelAvatarView.mUserPhoto.setImageResource(R.drawable.phone_call_default_icon);
                } else {
                    if (ConferenceUtils.isVisitor(member.getAccount()) || AppMgr.getUserId().contains("vistor")) {
                        frameLayout.mTelAvatarView.mUserPhoto.setImageDrawable(
                                ConferenceUtils.buildAvatar(AVATAR_TYPE.CONF_CONTROL_MEMBER, member.getNickName(), member.getAccount()));
                    } else {
                        frameLayout.mTelAvatarView.mUserPhoto.setImageDrawable(
                                ConferenceUtils.buildAvatar(AVATAR_TYPE.CONF_RUNNING_MEMBER, member.getNickName(),
                                        member.getAccount()));
                        ConferenceUtils.bindAvatar(frameLayout.getContext(),
                                frameLayout.mTelAvatarView.mUserPhoto,
                                AVATAR_TYPE.CONF_RUNNING_MEMBER, member.getNickName(), member.getAccount(),
                                MEMBER_TYPE.MEMBER_APP_NUM);
                    }
                }
            }
            frameLayout.updateOpenGlVisibility();

        }
        // The state icons are refreshed last, after the name and avatar are set.
        frameLayout.updateMemberState(frameLayout.member_state, member);
    }

    /**
     * Hides the name bar and makes the renderer background transparent. The renderer's own
     * visibility is left unchanged.
     */
    public void hideMemberInfo() {
        if (null != member_ll) {
            member_ll.setVisibility(View.GONE);
        }
        if (null != mSurfaceViewRenderer) {
            mSurfaceViewRenderer.setBackgroundColor(getResources().getColor(R.color.transparent));
        }
    }

    public static OnFrameClickListener getOnClickListener(TeleSurfaceFrameLayout layout) {
        return layout.mOnClickListener;
    }

    @Override
    public final void renderFrame(VideoFrame frame) {

        // Frames are dropped until the renderer reports it is activated.
        if (!isActive()) {
            ConfLogger.error(TAG, "renderFrame fail , mRender false");
            return;
        }
        YHCParticipantView openGlView = mSurfaceViewRenderer;
        // A frame is drawn when the renderer is visible, or when the tile's member is the local
        // user (account equals AppMgr.getUserId()).
        NetMeetingMember employee = getEmployee();
        if (null != openGlView && openGlView.getVisibility() == View.VISIBLE
                || null != employee && employee.getAccount().equals(AppMgr.getUserId())) {
            openGlView.renderFrame(frame);
        } else {
            ConfLogger.error(TAG, "renderFrame fail , mOpenGlView null");
        }
    }

    public interface OnFrameClickListener {
        void onFrameClick(View view, NetMeetingMember member);
    }

    /**
     * With a null member nothing changes. member_state ends up VISIBLE only when hideStatus is
     * false, audio is joined and the speaker is off, and it then shows the closed-speak icon. In
     * every other case it is GONE.
     */
    public void updateMemberState(ImageView member_state, NetMeetingMember member) {
        if (null == member) {
            return;
        }
        if (hideStatus) {
            member_state.setVisibility(View.GONE);
        } else {
            member_state.setVisibility(View.VISIBLE);
            if (!member.isAudioJoined()) {
                member_state.setVisibility(View.GONE);
            } else {
                if (!member.isSpeakOn()) {
                    member_state.setImageResource(R.drawable.yh_member_close_speak);
                } else {
                    member_state.setVisibility(View.GONE);
                }
            }
        }

        // The camera icon is GONE while video is on and VISIBLE while it is off.
        member_video_state.setVisibility(member.isVideoOn() || member.isVideoOn() ? View.GONE : View.VISIBLE);
    }

    @SuppressLint("SetTextI18n")
    public void setNickName(String nick) {
        final NetMeetingMember employee = getEmployee();
        if (null == employee || null == mNickView || StringUtils2.isEmpty(nick)) {
            return;
        }
        if (nick.length() > 5) {
            nick = nick.substring(0, 5) + "...";
        }
        final String deviceTypeStr = ConferenceUtils.getDeviceTypeName(employee.getDeviceType());
        if (TextUtils.isEmpty(deviceTypeStr)) {
            mNickView.setText(nick);
        } else {
            mNickView.setText(nick + "(" + deviceTypeStr + ")");
        }
    }

    @Override
    public final boolean isActive() {
        return getRendererView() != null && getRendererView().isFrameActivated();
    }

    public void setOnFrameClickListener(OnFrameClickListener listener) {
        this.mOnClickListener = listener;
    }

    /**
     * MeetingVideoSink refresh: redraws the tile from its member.
     */
    @Override
    public final void release() {
        refreshEmployee();
    }

    public final void refreshEmployee() {

        final NetMeetingMember employee = getEmployee();
        if (null == employee) {
            return;
        }

        ECHandlerHelper.postRunnOnUI(new EmployeeRefreshRunnable(26, TeleSurfaceFrameLayout.this, employee));
    }

    @Override
    public void onSingleTap() {
        if (mHandle.hasMessages(WHAT_CLICK)) {
            // 300ms 内再次点击：取消延迟消息，未开启缩放时直接回调
            mHandle.removeMessages(WHAT_CLICK);
            if (!canZoom) {
                if (mOnClickListener != null) {
                    mOnClickListener.onFrameClick(this, getEmployee());
                }
            }

        } else {
            mHandle.sendEmptyMessageDelayed(WHAT_CLICK, 300);
        }
    }

    @Override
    public NetMeetingMember getEmployee() {
        if (getRendererView() == null) {
            return null;
        }
        return getRendererView().getEmployee();
    }

    /**
     * Finger distances used by the pinch tracking in onTouchEvent: beforeLenght is the last
     * recorded distance and afterLenght the current one.
     */
    private float afterLenght;
    private float beforeLenght;
    private int cenX, cenY;
    /**
     * Start out equal to the default screen size from ConferenceService (see initView).
     */
    private int videoWidth;
    private int videoHeight;

    /**
     * Public switch that lets second fingers start pinch tracking and changes how onSingleTap
     * treats double taps.
     */
    public boolean canZoom = false;
    private static final float MIN_SCALE = 1.0f;
    private static final float MAX_SCALE = 4.0f;

    /**
     * Uses only the first two pointers and returns 0 with a single finger. For example, pointers
     * at (0,0) and (3,4) give 5.
     */
    public static float getPointerDistance(MotionEvent event) {
        // pointerCount 表示多少手指
        if (event.getPointerCount() > 1) {
            float x = event.getX(0) - event.getX(1);
            float y = event.getY(0) - event.getY(1);

            // 勾股定律2点间的距离
            return (float) Math.sqrt(x * x + y * y);
        }
        return 0;
    }

    /**
     * Midpoint of the two fingers, recorded when a pinch starts.
     */
    private PointF mid = new PointF();
    /**
     * Current gesture: NONE, DRAG or ZOOM, as set by onTouchEvent.
     */
    int mode = 0;

    static final int NONE = 0;
    static final int DRAG = 1;
    static final int ZOOM = 2;

    private float scale = 1;
    int canScroll = 1;

    /**
     * False by default. onTouchEvent then hands the event to FrameLayout and still consumes it.
     */
    private boolean mEnableTouchEvent = false;

    @Override
    public YHCParticipantView getRendererView() {
        return mSurfaceViewRenderer;
    }

    @Override
    public final void init() {
        post(new UiActionRunnable(TeleSurfaceFrameLayout.this, 2));
    }

    public interface OnViewPagerLeftSlipListener {
    }
    public OnViewPagerLeftSlipListener onViewPagerLeftSlip;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mEnableTouchEvent) {
            super.onTouchEvent(event);
            return true;
        }
        // Masking removes the pointer-index bits, so ACTION_POINTER_DOWN and ACTION_POINTER_UP
        // match for any finger.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                mode = DRAG;
                lastX = (int) event.getRawX();
                lastY = (int) event.getRawY();

                if (event.getPointerCount() == 2) {
                    beforeLenght = getPointerDistance(event);
                }
                // Time of the press, which ACTION_UP uses to detect a tap.
                mTime = System.currentTimeMillis();

                return true;
            case MotionEvent.ACTION_UP:
                mode = NONE;

                long time = System.currentTimeMillis();
                // A tap is a press released within 0 to 299 ms. For example, down at 1000 and up
                // at 1250 gives 250 and a tap, while 300 gives none. The lower bound skips a clock
                // that moved backwards.
                if (mTime != 0) {
                    long l = time - mTime;
                    if (l < 300 && l >= 0) {
                        onSingleTap();
                    }
                }
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                // With zoom off, a second finger cancels the gesture.
                if (!canZoom) {
                    mode = NONE;
                    return true;
                }

                // A pinch starts only when the fingers are more than 5 px apart. The midpoint is
                // stored in mid and cenX/cenY, so fingers at x 100 and 300 give 200.
                if (getPointerDistance(event) > 5) {
                    mode = ZOOM;

                    cenX = (int) (mid.x = (event.getX(1) + event.getX(0)) / 2);
                    cenY = (int) (mid.y = (event.getY(1) + event.getY(0)) / 2);

                    // 记住2点之间的距离 再变小到10的时候即停止 这样比较体验好
                    beforeLenght = getPointerDistance(event);
                    return true;
                }
                // Falls through to the final return, which still consumes the event.
                break;
            case MotionEvent.ACTION_POINTER_UP:
                mode = NONE;
                return true;

            case MotionEvent.ACTION_MOVE:

                if (!canZoom) {
                    mode = NONE;
                    return true;

                }

                if (mode == ZOOM) {
                    // Distance must exceed 10 px and differ from beforeLenght by more than 5 px.
                    // Smaller changes leave beforeLenght untouched, so slow pinches add up. For
                    // example, with before at 100, a reading of 104 is ignored and 106 is
                    // recorded.
                    if (getPointerDistance(event) > 10) {
                        // 1)获取2指手指的距离差
                        afterLenght = getPointerDistance(event);
                        float gapLenght = afterLenght - beforeLenght;
                        if (gapLenght != 0 && Math.abs(gapLenght) > 5f) {
                            if (gapLenght > 0) {
                                getGlView();
                            } else {
                                getGlView();
                            }
                            // 记住最新的2点之间的距离
                            beforeLenght = afterLenght;
                            return true;
                        }
                    }
                } else if (mode == DRAG) {
                    // Each drag move records the new raw position.
                    getGlView();
                    lastX = (int) event.getRawX();
                    lastY = (int) event.getRawY();
                    return true;
                }
                break;
        }
        return true;

    }

    /**
     * Only stores the flag. Visibility changes on the next updateMemberView, setFrameVisible or
     * updateOpenGlVisibility call.
     */
    public void setShow(boolean isShow) {
        this.isShow = isShow;
    }

    protected long mTime;

    private TextView mNickView;
    private LinearLayout member_ll;
    private TextView member_report, member_ssrc;
    private FrameLayout frame;
    protected ImageView member_video_state;
    private ImageView member_state;

    /**
     * Found in initView. It holds the member, draws frames and answers isFrameActivated.
     */
    private YHCParticipantView mSurfaceViewRenderer;
    @Deprecated
    private ECOpenGlView mOpenGlView;

    /**
     * Needs a non-null report. It writes one metric per line into the stats label, if that label
     * exists.
     */
    public void setMemberReport(ConfReport memberReport) {
        if (member_report != null) {
            member_report.setText("width : " + memberReport.getWidth() + "\n"
                    + "height : " + memberReport.getHeight() + "\n"
                    + "codecName : " + memberReport.getCodecName() + "\n"
                    + "transmit : " + memberReport.getTransmitBitrate() + "\n"
                    + "frameRate : " + memberReport.getFrameRate() + "\n"
                    + "lossPercent : " + memberReport.getLossPercent() + "\n"
                    + "rttMs : " + memberReport.getRttMs()
            );
        }
    }


    /**
     * Inflating with attachToRoot true puts the layout's children inside this frame. The ssrc
     * label and the renderer start hidden until member state shows them.
     */
    public void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.ld_tele_sub_member_layout, this, true);
        mNickView = (TextView) findViewById(R.id.video_sub_surface_view_nick);
        member_ll = (LinearLayout) findViewById(R.id.conf_name_ll);
        member_ssrc = (TextView) findViewById(R.id.conf_memeber_ssrc_tv);
        member_ssrc.setVisibility(View.GONE);
        frame = this;
        member_report = (TextView) findViewById(R.id.conf_member_sub_report_tv);
        member_state = (ImageView) findViewById(R.id.conf_running_member_state);
        member_video_state = (ImageView) findViewById(R.id.conf_running_member_video);

        mTelAvatarView = (TelVideoAvatarView) findViewById(R.id.video_sub_surface_view_2_cover);
        mSurfaceViewRenderer = (YHCParticipantView) findViewById(R.id.yhc_gl_view_fl);
        mSurfaceViewRenderer.setVisibility(View.GONE);

        screenWidth = ConferenceService.getInstance().defaultScreenWidth;
        screenHeight = ConferenceService.getInstance().defaultScreenHeight;
        videoWidth = screenWidth;
        videoHeight = screenHeight;
        pc_name = getContext().getSharedPreferences("Pc_name", Context.MODE_PRIVATE);


    }

    /**
     * Stores isVisible in isShow and applies the same rule as updateMemberView. Without a member,
     * the renderer is always GONE.
     */
    public final void setFrameVisible(boolean isVisible) {

        NetMeetingMember member = getEmployee();

        isShow = isVisible;

        if (null != mSurfaceViewRenderer) {
            mSurfaceViewRenderer.setVisibility(
                    isVisible && null != member && member.isVideoOn() ? View.VISIBLE : View.GONE);
        }

    }

    /**
     * The raw buffer, its size and rotation go to the OpenGL renderer only when the tile is
     * activated, the GL view is visible and a renderer exists. Each failing check logs and
     * returns.
     */
    public final void renderRawFrame(byte[] bytes, int width, int height, int rotate) {
        if (!isActive()) {
            ConfLogger.error(TAG, "renderFrame fail , mRender false");
            return;
        }

        ECOpenGlView openGlView = mOpenGlView;
        if (null != openGlView && openGlView.getVisibility() == View.VISIBLE) {
            ECOpenGlRender render = openGlView.getRenderer();
            if (null == render) {
                ConfLogger.error(TAG, "renderFrame fail , OpenGlRender null");
                return;
            }
            render.renderFrame(bytes, width, height, rotate, 0);
        } else {
            ConfLogger.error(TAG, "renderFrame fail , mOpenGlView null");
        }

    }

    /**
     * Forwarded to the renderer, and ignored when there is none.
     */
    public void setVideoScalingType(VideoScaleType scalingType) {
        if (mSurfaceViewRenderer != null) {
            mSurfaceViewRenderer.setVideoScalingType(scalingType);
        }
    }

    @Override
    public void setMirror(boolean mirror) {
        super.setMirror(mirror);
        if (mSurfaceViewRenderer != null) {
            mSurfaceViewRenderer.setMirror(mirror);
        }
    }

    public void setPatchOnZoomEnabled(boolean enable) {
        mSurfaceViewRenderer.setPatchOnZoomEnabled(enable);
    }

    public final void updateOpenGlVisibility() {

        if (null == mOpenGlView) {
            return;
        }

        // Provincial mode 1 always hides the GL view, whatever isShow says.
        if (ConferenceService.getInstance().provincialMode == 1) {
            mOpenGlView.setVisibility(View.GONE);
            return;
        }

        if (isActive() && isShow) {
            mOpenGlView.setVisibility(View.VISIBLE);
        } else {
            mOpenGlView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setEmployee(NetMeetingMember employee) {
        if (getRendererView() == null) {
            return;
        }
        getRendererView().setEmployee(employee);
        if (employee != null) {
            post(new SwitchRunnable2(21, this, employee));
        }
        refreshEmployee();
    }
}
