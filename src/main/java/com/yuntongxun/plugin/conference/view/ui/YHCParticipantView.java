/*
 * Shows one conference member's video in a texture renderer, with a loading animation until the
 * first frame arrives. Assigning a member with setEmployee unregisters the view from the RTC
 * engine under the old member and registers it under the new one, and window attach or detach
 * repeats that registration. requestFrame asks the conference service for the member's camera or
 * screen stream, records the frame state and reposts itself through ParticipantRefresher until the
 * result ends the attempts or releaseRenderer sets mCancel. Frames reach the renderer only while
 * the member reports frame activation.
 */
package com.yuntongxun.plugin.conference.view.ui;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.ecsdk.ECDeviceType;
import com.yuntongxun.ecsdk.V3Media;
import com.yuntongxun.ecsdk.core.gl.IVideoRenderer;
import com.yuntongxun.ecsdk.core.media.VideoScaleType;
import com.yuntongxun.ecsdk.core.media.VideoSourceType;
import com.yuntongxun.ecsdk.video.ECTextureViewRenderer;
import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.conference.bean.NetMeetingMember;
import com.yuntongxun.plugin.conference.conf.ConferenceService;

import app.core.AppLog;
import app.core.BackwardSupportUtil;
import app.core.Logger6;
import app.core.ParticipantRefresher;
import app.core.SwitchRunnable3;

import org.webrtc.VideoFrame;

public class YHCParticipantView extends FrameLayout implements IVideoRenderer.Listener, IVideoRenderer {
    private static final String TAG = "类 RongShi.YHCParticipantView 方法：";

    /**
     * Set only by releaseRenderer; once true, requestFrame stops posting delayed refreshes.
     */
    boolean mCancel;
    public static final int STATE_NONE = 0;
    private ECTextureViewRenderer mRenderer;
    protected NetMeetingMember mEmployee;
    /**
     * External listener; revealRenderer forwards the first-frame event to it.
     */
    IVideoRenderer.Listener mListener;
    private ImageView imageView;
    private AnimationDrawable mAnimationDrawable;

    public YHCParticipantView(Context context) {
        super(context);
        initView();
    }

    public YHCParticipantView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public YHCParticipantView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    /**
     * Swaps the loading animation for the video: it stops and hides the animation, notifies the
     * external listener, then shows the renderer, which initView left INVISIBLE.
     */
    public static void revealRenderer(YHCParticipantView view) {
        if (null != view.mAnimationDrawable) {
            view.imageView.setVisibility(GONE);
            view.mAnimationDrawable.stop();
        }
        if (view.mListener != null) {
            view.mListener.onFirstFrameRendered();
        }
        if (view.mRenderer.getVisibility() != View.VISIBLE) {
            AppLog.log(TAG + "onFirstFrameRendered -> mRenderer展示");
            view.mRenderer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        attachRenderer();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        detachRenderer();
    }

    /**
     * Registers this view with the RTC engine as the sink for mEmployee's video. It does nothing
     * without an engine or a member with a non-empty account.
     */
    public final void attachRenderer() {
        V3Media v3Media = ECDevice.getECVoIPSetupManager().getV3RtcEngine();
        if(null == v3Media) {
            AppLog.log(TAG + "attachRenderer -> v3RtcEngine is null, return  ");
            return;
        }
        if(null == mEmployee || BackwardSupportUtil.isEmpty(mEmployee.getAccount())) {
            AppLog.log(TAG + "attachRenderer -> mEmployee is null, return");
            return;
        }
        // The local member is fed through the local renderer path and is shown mirrored, as set in
        // initView.
        if(mEmployee.equals(ConferenceService.getSelfMember())) {
            v3Media.addLocalRenderer(this);
            mRenderer.setMirror(true);
            AppLog.log(TAG + "attachRenderer -> 当前控件上渲染的数据就是自己，不再重复渲染, return");
            return;
        }
        String account = getRenderAccount();
        // A nickname equal to the fixed marker string selects the SCREEN source, and any other
        // nickname selects CAMERA.
        VideoSourceType type = "&*PC桌面共享*&".equals(mEmployee.getNickName())
                ? VideoSourceType.SCREEN : VideoSourceType.CAMERA;
        int sourceType = type.getIndex();
        v3Media.addRemoteRenderer(account, sourceType, this);
        // Remote video is shown unmirrored, unlike the mirrored default set in initView.
        mRenderer.setMirror(false);
        AppLog.log(TAG + "attachRenderer -> Account：" + mEmployee.getAccount() + " sourceType："+ sourceType);
    }

    /**
     * Undoes attachRenderer with the same guards and the same account key. Here the source is
     * passed as a literal: 2 for the marker nickname, 1 otherwise.
     */
    public final void detachRenderer() {
        V3Media v3Media = ECDevice.getECVoIPSetupManager().getV3RtcEngine();
        if(null == v3Media) {
            AppLog.log(TAG + "detachRenderer -> v3RtcEngine is null, return");
            return;
        }
        if(null == mEmployee || BackwardSupportUtil.isEmpty(mEmployee.getAccount())) {
            AppLog.log(TAG + "detachRenderer -> mEmployee is null, return");
            return;
        }
        if(mEmployee.equals(ConferenceService.getSelfMember())) {
            v3Media.removeLocalRenderer(this);
            AppLog.log(TAG + "detachRenderer -> 当前控件上渲染的数据就是自己，不再重复渲染, return");
            return;
        }
        String account = getRenderAccount();
        boolean isDesk = "&*PC桌面共享*&".equals(mEmployee.getNickName());
        v3Media.removeRemoteRenderer(account, isDesk ? 2 : 1, this);
        AppLog.log(TAG + "detachRenderer -> 移除渲染控件上的用户数据 Account：" + mEmployee.getAccount() );
    }

    @Override
    public final void onFrameResolutionChanged(int width, int height, int rotation) {
        AppLog.log(TAG + "onFrameResolutionChanged -> ");
        Logger6.logVerboseFormatted(TAG, "onFrameResolutionChanged videoWidth %d , videoHeight %d , rotation %d  %s ",
                width, height, rotation, mEmployee != null ? mEmployee.getNickName() : "UN_KNOW");
        // The callback may arrive off the UI thread, so the resolution change is posted to the
        // view's message queue.
        post(new FrameResolutionRunnable(this, width,  height, rotation));
    }

    @Override
    public final void onFrame(VideoFrame videoFrame) {
        // Computed only for the log line below; the render decision repeats the check.
        boolean b = mEmployee == null || !mEmployee.isFrameActivated();
        String account = mEmployee != null ? mEmployee.getAccount() : null;
        AppLog.log(TAG + "onFrame -> 渲染帧数回调 mEmployee:" + mEmployee
                + " b:" + b + "  account:" + account);
        if (null != mEmployee && mEmployee.isFrameActivated()) {
            renderFrame(videoFrame);
        } else {
            Logger6.logDebugTagged(TAG, "Drop frame , isFrameActivated false");
        }
    }

    @Override
    public final void onFirstFrameRendered() {
        AppLog.log(TAG + "onFirstFrameRendered -> 渲染第一帧");
        Logger6.logVerboseFormatted(TAG, "onFirstFrameRendered %s \n %s",
                mEmployee != null ? mEmployee.getNickName() : "UN_KNOW", this);
        // Posted so that the work runs on the UI thread and not on the renderer's callback thread.
        post(new SwitchRunnable3(this, 22));
    }

    /**
     * This renderer is the view handed to ConferenceService.requestMemberVideoFrame.
     */
    public View getGlView() {
        return mRenderer;
    }


    public final void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.yhc_surface_view, this, true);
        mRenderer = findViewById(R.id.yhc_gl_view);
        mRenderer.setVideoScalingType(VideoScaleType.ASPECT_FILL);
        // Hidden until the first frame is rendered, so the loading animation shows alone
        // meanwhile.
        mRenderer.setVisibility(View.INVISIBLE);
        setMirror(true);
        mRenderer.setListener(this);
        imageView = (ImageView) findViewById(R.id.yhc_anim);
        // The image in the layout must be an AnimationDrawable, or this cast throws.
        mAnimationDrawable =  (AnimationDrawable) imageView.getDrawable();
        mCancel = false;
    }

    public NetMeetingMember getEmployee() {
        return this.mEmployee;
    }

    // Remote renderers are keyed by "account@deviceCode" when the device type is known
    public final String getRenderAccount() {
        // With no member the key is the empty string.
        if (null == mEmployee) {
            return "";
        }

        String account = mEmployee.getAccount();
        // With a null or UN_KNOW device type the key is the bare account. Otherwise the device
        // code is appended: an ANDROID_PHONE member with account "u100" gives "u100@1", and a PC
        // gives "u100@20".
        if (mEmployee.getDeviceType() != null
                && mEmployee.getDeviceType() != ECDeviceType.UN_KNOW) {
            StringBuilder builder = new StringBuilder();
            builder.append(mEmployee.getAccount()).append("@");
            ECDeviceType deviceType = mEmployee.getDeviceType();
            // A device type with no case below keeps code 0, for example "u100@0".
            int type = 0;
            switch (deviceType){
                case ANDROID_PHONE:
                    type = 1;
                    break;
                case IPHONE:
                    type = 2;
                    break;
                case IPAD:
                    type = 10;
                    break;
                case ANDROID_PAD:
                    type = 11;
                    break;
                case PC:
                    type = 20;
                    break;
                case WEB:
                    type = 21;
                    break;
                case MAC:
                    type = 22;
                    break;
                case ANDROID_LANDLINE:
                    type = 30;
                    break;
                case ANDROID_TV:
                    type = 31;
                    break;
                case ANDROID_BOX:
                    type = 32;
                    break;
                case WE_CHAT:
                    type = 51;
                    break;

            }
            builder.append(type);
            account = builder.toString();
        }
        return account;
    }

    /**
     * True when there is no member, the account is empty, or the member is the local user.
     * requestFrame, cancelFrame and showLoadingView all stop early on true.
     */
    public final boolean isNotRenderable() {
        return mEmployee == null
                || BackwardSupportUtil.isEmpty(mEmployee.getAccount())
                || (mEmployee != null && mEmployee.equals(ConferenceService.getSelfMember()));
    }


    public final boolean isFrameActivated() {
        AppLog.log(TAG + "(mEmployee != null):" + (mEmployee != null) + " (mEmployee.isFrameActivated()):"+ (mEmployee != null && mEmployee.isFrameActivated()));
        return mEmployee != null && mEmployee.isFrameActivated();
    }

    public final void renderFrame(VideoFrame videoFrame) {
        AppLog.log(TAG + "renderFrame -> 渲染开始  222");
        mRenderer.onFrame(videoFrame);
    }

    /**
     * The detach must run before the field is replaced, because it builds its key from the
     * outgoing member. Resetting the first-frame flag lets the new member's first frame fire
     * onFirstFrameRendered again.
     */
    public void setEmployee(NetMeetingMember employee) {
        AppLog.log(TAG + "setEmployee -> 设置用户数据 啦啦啦 " );
        detachRenderer();
        mEmployee = employee;
        if (mRenderer != null) {
            mRenderer.resetNotifyFirstFrameRendered();
            mRenderer.setListener(this);
            AppLog.log(TAG + "setEmployee -> 设置用户数据 啦啦啦  设置第一帧渲染时候的监听");
        }
        attachRenderer();
    }

    /**
     * Sets mCancel before releasing so that a pending refresh does not post another.
     */
    public final void releaseRenderer() {
        mCancel=true;
        if (mRenderer != null) {
            mRenderer.release();
        }
    }

    public void setMirror(boolean mirror) {
        if (mRenderer != null) {
            mRenderer.setMirror(mirror);
        }
    }

    public void setPatchOnZoomEnabled(boolean patch){
        mRenderer.setPatchOnZoomEnabled(patch);
    }

    public void setVideoScalingType(VideoScaleType scalingType) {
        if (mRenderer != null) {
            mRenderer.setVideoScalingType(scalingType);
        }
    }

    public void setOnFrameListener(Listener mListener) {
        this.mListener = mListener;
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
    }

    public final void requestFrame(boolean changeState, boolean screenShare) {
        if (isNotRenderable()) {
            return;
        }

        // Members that were kicked out or have exited are never requested.
        if (mEmployee.type == NetMeetingMember.Type.KICK_OUT
                || mEmployee.type == NetMeetingMember.Type.EXIT) {
            Logger6.logVerboseFormatted(TAG, "requestFrame fail , member exit %s", mEmployee.getNickName());
            return;
        }

        // The scaling is set before the repeat check, so a repeated request still switches between
        // fit for screen share and fill for camera.
        mRenderer.setVideoScalingType(screenShare ? VideoScaleType.ASPECT_FIT : VideoScaleType.ASPECT_FILL);

        // An already active screen or camera stream is not requested again.
        if (screenShare && mEmployee.isScreenOn() || !screenShare && mEmployee.isVideoOn()) {
            Logger6.logDebugFormatted(TAG, "requestFrame repeat , request screenShare %b , isScreenOn %b , isVideoOn %b ", screenShare, mEmployee.isScreenOn(), mEmployee.isVideoOn());
            return;
        }

        Logger6.logVerboseFormatted(TAG, "requestFrame changeState %b ,  screenShare %b ,%s", changeState, screenShare , mEmployee.getNickName());
        showLoadingView();
        int ret = ConferenceService.requestMemberVideoFrame(mEmployee, getGlView(), changeState, screenShare);
        // Only a result of 0 or 171557 records the frame state: bit 2 for screen share and 4 for
        // camera.
        if (ret == 0 || ret == 171557) {
            mEmployee.addFrameState(screenShare ? 2 : 4);
        }

        // Registers the renderer whatever the request result was.
        attachRenderer();

        // Retry later unless the request succeeded or failed for a reason that a retry cannot fix
        if (ret != -1
                && ret != 0
                && ret != 171557
                && ret != 171558 && !mCancel) {
            // The refresher gets the same arguments and runs 500 ms later on the view's queue.
            postDelayed(new ParticipantRefresher(this, changeState, screenShare), 500);
        }
    }

    /**
     * Mirrors requestFrame: it stops the loading animation, cancels the stream request and clears
     * the same state bit (2 for screen, 4 for camera).
     */
    public final void cancelFrame(boolean changeState, boolean screenShare) {
        if (isNotRenderable()) {
            Logger6.logDebugTagged(TAG,"cancelFrame fail ");
            return;
        }

        Logger6.logVerboseFormatted(TAG, "cancelFrame changeState %b ,  screenShare %b ,%s", changeState, screenShare, mEmployee.getNickName());
        if (mAnimationDrawable != null){
            imageView.setVisibility(GONE);
            mAnimationDrawable.stop();
        }
        ConferenceService.cancelRequestFrame(mEmployee, screenShare);
        mEmployee.removeFrameState(screenShare ? 2 : 4);
    }

    /**
     * Makes the view visible and starts the animation again. Resetting the first-frame flag means
     * the next rendered frame fires onFirstFrameRendered and revealRenderer hides the animation
     * again.
     */
    public final void showLoadingView(){
        if(isNotRenderable()) {
            return;
        }
        setVisibility(VISIBLE);
        if(mAnimationDrawable != null){
            imageView.setVisibility(VISIBLE);
            // The listener is set again so that the first-frame callback reaches this view.
            mRenderer.setListener(this);
            mAnimationDrawable.start();
        }
        mRenderer.resetNotifyFirstFrameRendered();
    }
}
