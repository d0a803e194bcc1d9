/*
 * Hosts one conference member's video. initView inflates a texture-view renderer sized to the
 * display and makes this view its listener. Attaching to a window registers this view with the V3
 * RTC engine as a renderer for the member, and detaching removes that registration. setEmployee
 * swaps members by removing the old registration, resetting the renderer's first-frame
 * notification and then registering the new member. Frames reach onFrame and go to the inner
 * renderer only while the member reports its frame as activated.
 */
package com.yuntongxun.plugin.conference.view.ui.avd_frame;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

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

import org.webrtc.VideoFrame;

public class NewParticipantView extends FrameLayout implements IVideoRenderer.Listener, IVideoRenderer {
    private static final String TAG = "类 NewParticipantView 方法：";
    /**
     * Member whose video is shown; while it is null or has an empty account, attachRenderer and
     * detachRenderer return without touching the engine.
     */
    private NetMeetingMember mEmployee;
    /**
     * 显示视频容器
     */
    private ECTextureViewRenderer mRenderer;

    public NewParticipantView(Context context) {
        super(context);
        initView();
    }

    public NewParticipantView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public NewParticipantView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * 开始渲染
     */
    public final void attachRenderer() {
        AppLog.log(TAG + "attachRenderer ->  进入");
        // If the engine is absent, attachRenderer returns early and nothing is registered.
        V3Media v3RtcEngine = ECDevice.getECVoIPSetupManager().getV3RtcEngine();
        if (v3RtcEngine == null) {
            AppLog.log(TAG + "attachRenderer -> v3RtcEngine is null, return  ");
            return;
        }
        AppLog.log(TAG + "attachRenderer ->  mEmployee:" + mEmployee);
        if (mEmployee == null || TextUtils.isEmpty(mEmployee.getAccount())) {
            AppLog.log(TAG + "attachRenderer -> mEmployee is null, return");
            return;
        }
        // The self member gets a local renderer instead of a remote one and returns before
        // setMirror(false), and turns mirroring back on for the local view.
        if (mEmployee.equals(ConferenceService.getSelfMember())) {

            mRenderer.setMirror(true);
            v3RtcEngine.addLocalRenderer(this);
            AppLog.log(TAG + "attachRenderer -> 当前控件上渲染的数据就是自己，不再重复渲染, return");
            return;
        }
        // The remote stream key is the account plus a device suffix; for example, account "a" on
        // IPAD yields "a@10".
        String account = getRenderAccount();
        VideoSourceType sourceType = VideoSourceType.CAMERA;
        // A member whose source tag equals this constant is registered for the screen-share source
        // instead of the camera.
        if ("&*PC桌面共享*&".equals(mEmployee.getSourceTag())) {
            sourceType = VideoSourceType.SCREEN;
        }

        v3RtcEngine.addRemoteRenderer(account, sourceType.getIndex(), this);

        //远端画面不镜像
        mRenderer.setMirror(false);
        AppLog.log(TAG + "attachRenderer -> Account：" + mEmployee.getAccount() + " sourceType：" + sourceType.getIndex());
    }

    /**
     * 渲染用的账号，设备类型已知时追加 "@设备类型码"
     */
    public final String getRenderAccount() {
        // Returns an empty string with no member; the callers in this class only reach it after
        // their own null check.
        if (mEmployee == null) {
            return "";
        }

        // A missing or UN_KNOW device type yields the bare account with no "@" suffix; any type
        // not listed below maps to code 0, so account "a" becomes "a@0".
        if (mEmployee.getDeviceType() == null || mEmployee.getDeviceType() == ECDeviceType.UN_KNOW) {
            return mEmployee.getAccount();
        } else {
            String prefix = mEmployee.getAccount() + "@";
            int deviceCode;
            switch (mEmployee.getDeviceType()) {
                case ANDROID_PHONE:
                    deviceCode = 1;
                    break;
                case IPHONE:
                    deviceCode = 2;
                    break;
                case IPAD:
                    deviceCode = 10;
                    break;
                case ANDROID_PAD:
                    deviceCode = 11;
                    break;
                case PC:
                    deviceCode = 20;
                    break;
                case WEB:
                    deviceCode = 21;
                    break;
                case MAC:
                    deviceCode = 22;
                    break;
                case ANDROID_LANDLINE:
                    deviceCode = 30;
                    break;
                case ANDROID_TV:
                    deviceCode = 31;
                    break;
                case ANDROID_BOX:
                    deviceCode = 32;
                    break;
                case WE_CHAT:
                    deviceCode = 51;
                    break;
                default:
                    deviceCode = 0;
                    break;
            }
            return prefix + deviceCode;
        }
    }

    /**
     * 移除渲染控件上用户数据，当前控件上的用户如果是自己，则移除本地渲染
     */
    public final void detachRenderer() {
        // Repeats attachRenderer's checks so that it removes the same kind of registration that
        // attach made: local for self, and remote keyed by getRenderAccount otherwise.
        V3Media v3RtcEngine = ECDevice.getECVoIPSetupManager().getV3RtcEngine();
        if (v3RtcEngine == null) {
            AppLog.log(TAG + "detachRenderer -> v3RtcEngine is null, return");
            return;
        }
        if (mEmployee == null || TextUtils.isEmpty(mEmployee.getAccount())) {
            AppLog.log(TAG + "detachRenderer -> mEmployee is null, return");
            return;
        }
        if (mEmployee.equals(ConferenceService.getSelfMember())) {
            v3RtcEngine.removeLocalRenderer(this);
            AppLog.log(TAG + "detachRenderer -> 当前控件上渲染的数据就是自己，不再重复渲染, return");
            return;
        }
        // The source index is written as a literal here: 1 by default and 2 when the member
        // carries the screen-share tag.
        int sourceType = 1;
        if ("&*PC桌面共享*&".equals(mEmployee.getSourceTag())) {
            sourceType = 2;
        }
        v3RtcEngine.removeRemoteRenderer(getRenderAccount(), sourceType, this);
        AppLog.log(TAG + "detachRenderer -> 移除渲染控件上的用户数据 Account：" + mEmployee.getAccount());
    }

    public final void initView() {
        final LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflating with attachToRoot set to true makes the layout a child of this view, which
        // lets findViewById below find the renderer.
        inflater.inflate(R.layout.yhc_test_surface_view, this, true);
        Resources resources = getContext().getResources();
        int height = resources.getDisplayMetrics().heightPixels;
        int width = resources.getDisplayMetrics().widthPixels;
        mRenderer = (ECTextureViewRenderer) findViewById(R.id.yhc_gl_view);
        mRenderer.setVideoScalingType(VideoScaleType.ASPECT_FILL);
        ViewGroup.LayoutParams layoutParams = mRenderer.getLayoutParams();
        // The cast requires the renderer's parent in the inflated layout to use FrameLayout layout
        // params; otherwise it throws ClassCastException.
        FrameLayout.LayoutParams layoutParams1 = (LayoutParams) layoutParams;
        // The renderer is sized to the full display in pixels, whatever this view's own size is,
        // and ASPECT_FILL scales the video to fill that area.
        layoutParams1.width = width;
        layoutParams1.height = height;
        mRenderer.setLayoutParams(layoutParams1);
        // Mirroring starts on; attachRenderer turns it off only for remote members.
        setMirror(true);
        mRenderer.setListener(this);
    }

    public View getGlView() {
        return mRenderer;
    }


    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        AppLog.log(TAG + "依赖到窗口 onAttachedToWindow");
        // Registration follows window attachment, so a view that already has a member starts
        // receiving frames once it is added to the hierarchy.
        attachRenderer();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removing the registration on detach stops the engine from delivering frames to a view
        // that is off the window.
        detachRenderer();
    }

    @Override
    public final void onFirstFrameRendered() {
        AppLog.log(TAG + "onFirstFrameRendered -> 渲染第一帧");
    }

    /**
     * 渲染帧数回调
     */
    @Override
    public final void onFrame(VideoFrame i420Frame) {
        boolean b = !mEmployee.isFrameActivated();
        String account = mEmployee.getAccount();
        AppLog.log(TAG + "onFrame -> 渲染帧数回调 mEmployee:" + mEmployee + " b:" + b + "  account:" + account);
        // Frames are dropped while the member's frame is not activated, so the renderer draws only
        // for members marked active.
        if (mEmployee == null || !mEmployee.isFrameActivated()) {
            AppLog.log(TAG + "onFrame -> 渲染丢帧，Drop frame , 原因：isFrameActivated false");
            return;
        }
        AppLog.log(TAG+"renderFrame -> 渲染开始  哈哈哈  222");
        mRenderer.onFrame(i420Frame);
    }

    @Override
    public final void onFrameResolutionChanged(int videoWidth, int videoHeight, int rotation) {
        AppLog.log(TAG + "onFrameResolutionChanged -> 渲染帧数有改变");

    }

    /**
     * 设置用户数据
     * 先移除当前控件上显示的用户
     * 然后在填充新的用户数据
     */
    public void setEmployee(NetMeetingMember member) {
        AppLog.log(TAG + "setEmployee -> 设置用户数据 啦啦啦  account:" + member.getAccount());
        // Order matters: the old registration has to be removed while mEmployee still refers to
        // the old member, because detachRenderer builds the account and source type from
        // mEmployee.
        detachRenderer();
        mRenderer.resetNotifyFirstFrameRendered();
        mEmployee = member;
        if (mRenderer != null) {
            mRenderer.disableFpsReduction();
            // The reset is repeated with the listener set again, so first-frame callbacks for the
            // new member's stream come back to this view.
            mRenderer.resetNotifyFirstFrameRendered();
            mRenderer.setListener(this);
            AppLog.log(TAG + "setEmployee -> 设置用户数据 啦啦啦  设置第一帧渲染时候的监听");
        }
        // Registers the new member; if the engine is absent or the member has no account, the view
        // ends up with no registration.
        attachRenderer();

    }

    public void setMirror(boolean isMirror) {
        if (mRenderer != null) {
            mRenderer.setMirror(isMirror);
        }
    }
}
