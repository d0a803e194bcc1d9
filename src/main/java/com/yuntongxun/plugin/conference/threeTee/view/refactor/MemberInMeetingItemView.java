/*
 * Renders one meeting participant as a tile that switches between a video grid layout and an audio
 * avatar layout. initViews inflates the item and caches every child view once. bindMember must
 * then run to store the member and fill the offline text, badges, voice icon, name and avatars.
 * Only after that may setupSurface, setSurfaceShareMode or any mode method run, because they read
 * the stored member. The mode methods toggle the two layouts and start or cancel frame delivery on
 * the participant surface, and the view registers itself as that surface's frame listener so the
 * first rendered frame swaps the placeholder for live video.
 */
package com.yuntongxun.plugin.conference.threeTee.view.refactor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yuntongxun.ecsdk.core.gl.IVideoRenderer;
import com.yuntongxun.ecsdk.core.media.VideoScaleType;
import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.conference.bean.NetMeetingMember;
import com.yuntongxun.plugin.conference.conf.ConferenceService;
import com.yuntongxun.plugin.conference.view.ui.YHCParticipantView;

import app.core.DensityUtils;
import app.core.AppConfig;
import app.core.GlideImageHelper;
import app.core.LogUtil;
import app.core.MeetingMemberPresenter;
import app.core.MemberInMeetingHelper;
import app.core.DelimitedStrings;
import app.core.StringUtils2;
import app.core.Logger3;
import app.core.MiscUtils;

/**
 * Also acts as the renderer listener, so the surface reports its first frame and resolution
 * changes back to this tile.
 */
public class MemberInMeetingItemView extends FrameLayout implements IVideoRenderer.Listener {
    private static final String TAG = "MemberInMeetingItemView";
    /**
     * Kept apart from getContext() and used for the string lookups in bindMember and by the static
     * getViewContext accessor.
     */
    private final Context context;
    public final static int ZERO = 0;


    private View mItemView;
    private FrameLayout mMConfItemRoot;

    // 宫格模式
    private RelativeLayout mVideoModeLayout;
    private ImageView mConfMemberBlurBg;
    private RelativeLayout mConfMemberNoVideoLayout;
    private ImageView mVideoModeMemberIv;
    private View mVideoModeMemberOffline;
    private TextView mVideoModeMemberOfflineTv;
    private YHCParticipantView mConfMemberSurface;
    private LinearLayout mConfVideoLayout;
    private TextView mConfHostTv;
    private ImageView mConfVoiceIconIv;
    private TextView mConfMemberNick;
    private ImageView mConfShareScreenIv;
    private View mSpeakMemberView;

    // 头像模式
    private RelativeLayout mConfHostHeadParent;
    private ImageView mConfMemberIv;
    private TextView mConfMemberNickCenter;
    private ImageView mConfVoiceIconCenterIv;
    private TextView mConfHostCenterTv;
    private View mVoiceModeMemberOffline;
    private TextView mVoiceModeMemberOfflineTv;
    /**
     * Set only by bindMember with non-null input and null until then; setupSurface,
     * setSurfaceShareMode and updateItemLayout dereference it without a check.
     */
    private NetMeetingMember member;

    public MemberInMeetingItemView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public MemberInMeetingItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public MemberInMeetingItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    // 静态访问器
    public static Context getViewContext(MemberInMeetingItemView view) {
        // These static accessors give outside code the context and the three avatar image views
        // without making the fields public.
        return view.context;
    }

    public static ImageView getBlurBg(MemberInMeetingItemView view) {
        return view.mConfMemberBlurBg;
    }

    public static ImageView getMemberAvatar(MemberInMeetingItemView view) {
        return view.mConfMemberIv;
    }

    public static ImageView getVideoModeAvatar(MemberInMeetingItemView view) {
        return view.mVideoModeMemberIv;
    }

    /**
     * Final because every constructor calls it, and an override in a subclass would run before
     * that subclass's own fields were initialised.
     */
    public final void initViews() {
        // Passing this as parent with attachToRoot false gives the item FrameLayout.LayoutParams
        // without attaching it, so the addView below attaches it exactly once and later casts to
        // FrameLayout.LayoutParams hold.
        mItemView = LayoutInflater.from(getContext()).inflate(R.layout.item_member_in_meeting, this, false);
        // Clears earlier content so a second initViews call leaves a single inflated item instead
        // of stacking copies.
        removeAllViews();
        addView(mItemView);

        mMConfItemRoot = mItemView.findViewById(R.id.conf_item_root);

        // 宫格模式
        mVideoModeLayout = mItemView.findViewById(R.id.video_mode_layout);
        mConfMemberBlurBg = mItemView.findViewById(R.id.conf_member_blur_bg);
        mConfMemberNoVideoLayout = mItemView.findViewById(R.id.conf_member_no_video_layout);
        mVideoModeMemberIv = mItemView.findViewById(R.id.video_mode_member_iv);
        mVideoModeMemberOffline = mItemView.findViewById(R.id.video_mode_member_offline);
        mVideoModeMemberOfflineTv = mItemView.findViewById(R.id.video_mode_member_offline_tv);
        mConfMemberSurface = mItemView.findViewById(R.id.conf_member_surface);
        mConfVideoLayout = mItemView.findViewById(R.id.conf_video_mode_parent);
        mConfHostTv = mItemView.findViewById(R.id.conf_host);
        mConfShareScreenIv = mItemView.findViewById(R.id.conf_share_screen);
        mConfVoiceIconIv = mItemView.findViewById(R.id.conf_voice_icon);
        mConfMemberNick = mItemView.findViewById(R.id.conf_member_nick);
        mSpeakMemberView = mItemView.findViewById(R.id.speak_member_view);

        // 头像模式
        mConfHostHeadParent = mItemView.findViewById(R.id.conf_host_head_parent);
        mConfMemberIv = mItemView.findViewById(R.id.conf_member_iv);
        mVoiceModeMemberOffline = mItemView.findViewById(R.id.conf_member_mantel);
        mVoiceModeMemberOfflineTv = mItemView.findViewById(R.id.conf_call_tip);
        mConfHostCenterTv = mItemView.findViewById(R.id.conf_host_center);
        mConfMemberNickCenter = mItemView.findViewById(R.id.conf_member_nick_center);
        mConfVoiceIconCenterIv = mItemView.findViewById(R.id.conf_voice_icon_center);
    }

    /**
     * The listener goes on the inflated item, not on this outer frame.
     */
    public void setItemViewClickListener(OnClickListener listener) {
        mItemView.setOnClickListener(listener);
    }

    /**
     * Differs from setCreatorParamsByMode only in leaving the name strip margins untouched.
     */
    public void setSelfParamsByMode(boolean isVideoMode) {
        if (isVideoMode) {
            // 视频宫格会议模式
            mVideoModeLayout.setVisibility(View.VISIBLE);
            mConfHostHeadParent.setVisibility(View.GONE);
            setupSurface();
        } else {
            // 音频头像会议模式
            mVideoModeLayout.setVisibility(View.GONE);
            mConfHostHeadParent.setVisibility(View.VISIBLE);
            setSurfaceShareMode();

        }
    }

    public void setCreatorParamsByMode(boolean isVideoMode) {
        if (isVideoMode) {
            // 视频宫格会议模式
            mVideoModeLayout.setVisibility(View.VISIBLE);
            mConfHostHeadParent.setVisibility(View.GONE);
            setupSurface();
        } else {
            // 音频头像会议模式
            mVideoModeLayout.setVisibility(View.GONE);
            mConfHostHeadParent.setVisibility(View.VISIBLE);
            setSurfaceShareMode();
        }
        // Runs in both modes, even though the strip inside the video layout is hidden in audio
        // mode. It sets that strip 8 dp from the left and 16 dp from the bottom.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mConfVideoLayout.getLayoutParams();
        layoutParams.leftMargin = DensityUtils.dpToPx(8);
        layoutParams.bottomMargin = DensityUtils.dpToPx(16);
        mConfVideoLayout.setLayoutParams(layoutParams);
    }

    /**
     * size is used as the tile count per row and per column, so it must be non-zero or the
     * divisions below throw ArithmeticException; bottomNavSize is given in dp.
     */
    public final void updateItemLayout(boolean isVideoMode, int size, int bottomNavSize, NetMeetingMember speakMember) {
        if (isVideoMode) {
            // 视频宫格会议模式
            mVideoModeLayout.setVisibility(View.VISIBLE);
            mConfHostHeadParent.setVisibility(View.GONE);

            // The speaker outline shows only when speakMember has the same e() as this tile's
            // member; a null speakMember hides it.
            if (speakMember != null && speakMember.getAccount().equals(member.getAccount())) {
                mSpeakMemberView.setVisibility(View.VISIBLE);
            } else {
                mSpeakMemberView.setVisibility(View.GONE);
            }

            setupSurface();

            int screenWidth = getContext().getResources().getDisplayMetrics().widthPixels - DensityUtils.dpToPx(4);
            int screenHeight = getContext().getResources().getDisplayMetrics().heightPixels;
            // The status bar height comes from the platform's status_bar_height dimen resource. It
            // is removed from the usable height along with the bottom navigation and a further 4
            // dp.
            int statusBarResId = getContext().getResources().getIdentifier("status_bar_height", "dimen", "android");
            int statusBarHeight = getContext().getResources().getDimensionPixelSize(statusBarResId);
            int navBottomHeight = DensityUtils.dpToPx(bottomNavSize);
            int availableScreenHeight = screenHeight - navBottomHeight - statusBarHeight - DensityUtils.dpToPx(4);


            // Example, if dpToPx scales by a density of 3, on a 1080 by 2340 screen with a 72 px
            // status bar and bottomNavSize 56: width 1080 − 12 = 1068 and height 2340 − 168 − 72 −
            // 12 = 2088. With size 2 that gives tiles of 534 by 1044 px, and integer division
            // drops any remainder.
            int w = screenWidth / size;
            int h = availableScreenHeight / size;
            // The cast holds because initViews added mItemView to this FrameLayout.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mItemView.getLayoutParams();
            layoutParams.width = w;
            layoutParams.height = h;
            layoutParams.gravity = Gravity.CENTER;
            layoutParams.rightMargin = DensityUtils.dpToPx(1);
            layoutParams.leftMargin = DensityUtils.dpToPx(1);
            layoutParams.topMargin = DensityUtils.dpToPx(1);
            layoutParams.bottomMargin = DensityUtils.dpToPx(1);
            mItemView.setLayoutParams(layoutParams);

        } else {
            // 音频头像会议模式
            mVideoModeLayout.setVisibility(View.GONE);
            mConfHostHeadParent.setVisibility(View.VISIBLE);
            setSurfaceShareMode();

            // Audio mode lets the tile wrap its content, centred, with 29 dp side margins and 36
            // dp vertical margins instead of a computed grid size.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mMConfItemRoot.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.gravity = Gravity.CENTER;
            layoutParams.rightMargin = DensityUtils.dpToPx(29);
            layoutParams.leftMargin = DensityUtils.dpToPx(29);
            layoutParams.topMargin = DensityUtils.dpToPx(36);
            layoutParams.bottomMargin = DensityUtils.dpToPx(36);
            mItemView.setLayoutParams(layoutParams);
        }
    }

    /**
     * Fills every status widget from one member and keeps it for the surface methods. A null
     * member returns early and leaves the previously bound state in place.
     */
    public final void bindMember(NetMeetingMember member, String meetingHost) {
        if (member == null) {
            return;
        }
        LogUtil.logVerboseTagged(TAG, "setData: " + member.toString());
        this.member = member;

        // 会议成员状态信息
        int off_line_tv_visibility = View.VISIBLE;

        // Outside the conference plugin configuration, avatars are refreshed through
        // MeetingMemberPresenter with a helper wrapping this view and member. Inside it,
        // loadAvatars draws local placeholders at once.
        if (!AppConfig.isConferencePlugin) {
            MeetingMemberPresenter.getInstance().refreshMember(member.getAccount(), new MemberInMeetingHelper(this, member));
        }
        else {
            loadAvatars(member);
        }

        // member.isJoined() chooses between the two overlay states and always updates both layouts. A
        // later mode switch therefore shows a mask that matches the current member.
        if (member.isJoined()) {
            // 隐藏离线提示
            off_line_tv_visibility = View.GONE;

            mVideoModeMemberOffline.setVisibility(View.GONE);
            mVideoModeMemberOfflineTv.setVisibility(off_line_tv_visibility);
            mVoiceModeMemberOffline.setVisibility(View.GONE);
            mVoiceModeMemberOfflineTv.setVisibility(off_line_tv_visibility);
        } else {
            // 显示离线提示
            off_line_tv_visibility = View.VISIBLE;

            mVideoModeMemberOffline.setVisibility(View.VISIBLE);
            mVideoModeMemberOfflineTv.setVisibility(off_line_tv_visibility);
            mVoiceModeMemberOffline.setVisibility(View.VISIBLE);
            mVoiceModeMemberOfflineTv.setVisibility(off_line_tv_visibility);

            // Text priority is INVITE, then REJECT_INVITE, then OFF_LINE (where member.A() true
            // picks the quit text and false the broken line text). Any other type falls back to
            // the unconnected string.
            if (member.type == NetMeetingMember.Type.INVITE) {
                // 邀请中
                mVideoModeMemberOfflineTv.setText(context.getString(R.string.yhc_str_connecting));
                mVoiceModeMemberOfflineTv.setText(context.getString(R.string.yhc_str_connecting));
            } else if (member.type == NetMeetingMember.Type.REJECT_INVITE) {
                // 拒绝加入
                mVideoModeMemberOfflineTv.setText(context.getString(R.string.yhc_str_rejected));
                mVoiceModeMemberOfflineTv.setText(context.getString(R.string.yhc_str_rejected));
            } else if (member.type == NetMeetingMember.Type.OFF_LINE) {
                // 退出或掉线
                if (member.isActive()) {
                    mVideoModeMemberOfflineTv.setText(context.getString(R.string.yhc_str_quit));
                    mVoiceModeMemberOfflineTv.setText(context.getString(R.string.yhc_str_quit));
                } else {
                    mVideoModeMemberOfflineTv.setText(context.getString(R.string.yhc_str_broken_line));
                    mVoiceModeMemberOfflineTv.setText(context.getString(R.string.yhc_str_broken_line));
                }
            } else {
                mVideoModeMemberOfflineTv.setText(context.getString(R.string.yhc_str_unconnected));
                mVoiceModeMemberOfflineTv.setText(context.getString(R.string.yhc_str_unconnected));
            }
        }

        // 是否为主持人
        if (member.isHost()) {
            // The badges follow member.isHost(), the creator and moderator roles. When it is
            // false, the centred badge becomes INVISIBLE rather than GONE, so it keeps its space
            // in the avatar layout while the grid badge collapses.
            mConfHostTv.setVisibility(View.VISIBLE);
            mConfHostCenterTv.setVisibility(View.VISIBLE);
        } else {
            mConfHostTv.setVisibility(View.GONE);
            mConfHostCenterTv.setVisibility(View.INVISIBLE);
        }

        // member.canSpeak() alone picks the on or off voice drawable, and the same drawable goes to both
        // layouts.
        if (member.canSpeak()) {
            // 语音状态，开
            mConfVoiceIconIv.setImageResource(R.drawable.ic_conf_member_voice_on);
            mConfVoiceIconCenterIv.setImageResource(R.drawable.ic_conf_member_voice_on);
        } else {
            // 语音状态，关
            mConfVoiceIconIv.setImageResource(R.drawable.ic_conf_member_voice_off);
            mConfVoiceIconCenterIv.setImageResource(R.drawable.ic_conf_member_voice_off);
        }

        // 是否是共享屏幕的PC端成员
        if ("&*PC\u684c\u9762\u5171\u4eab*&".equals(member.getDisplayName())) {
            // 是共享屏幕的PC端成员
            mConfShareScreenIv.setVisibility(View.VISIBLE);
            // 显示传入的名称
            mConfMemberNick.setText(meetingHost);
            // For the member whose t() equals the fixed marker string, both name labels show the
            // meetingHost argument instead of t().
            mConfMemberNickCenter.setText(meetingHost);
        } else {
            // 不是共享屏幕的PC端成员
            mConfShareScreenIv.setVisibility(View.GONE);
            // 显示成员名称
            if (member.getAccount().equals(ConferenceService.getSelfMember().getAccount())) {
                // 用户本人
                mConfMemberNick.setText(context.getString(R.string.conf_self_name));
                // The local user is recognised by comparing e() with
                // ConferenceService.getSelfMember().getAccount() and gets the fixed self-name string in
                // both labels.
                mConfMemberNickCenter.setText(context.getString(R.string.conf_self_name));
            } else {
                // 不是用户本人
                mConfMemberNick.setText(member.getDisplayName());
                mConfMemberNickCenter.setText(member.getDisplayName());
            }
        }

        // 设置会议成员信息
        mConfMemberSurface.setEmployee(member);
    }

    /**
     * Requires bindMember first and has three outcomes. The marker member gets ASPECT_FIT with
     * pinch zoom, and a member with z() true gets ASPECT_BALANCED. Anyone else has frames
     * cancelled and the placeholder shown. In the first two cases the surface is not made visible
     * here; that waits for onFirstFrameRendered.
     */
    public final void setupSurface() {

        // The same literal marker check appears in bindMember and setSurfaceShareMode, so changing
        // the marker means changing all three places.
        if ("&*PC\u684c\u9762\u5171\u4eab*&".equals(member.getDisplayName())) {
            // 是共享屏幕的PC端成员，设置为保持视频比例适应窗口
            mConfMemberSurface.setVideoScalingType(VideoScaleType.ASPECT_FIT);
            mConfMemberSurface.setOnFrameListener(this);
            mConfMemberSurface.requestFrame(false, true);

            // 开启多指缩放
            mConfMemberSurface.setPatchOnZoomEnabled(true);
        } else {
            // 不是共享屏幕的PC端成员

            // 是否打开视频
            if (member.isVideoOpen()) {
                // 已打开视频
                mConfMemberSurface.setVideoScalingType(VideoScaleType.ASPECT_BALANCED);
                mConfMemberSurface.setOnFrameListener(this);
                mConfMemberSurface.requestFrame(false, false);
            } else {
                // 未开视频
                setSurfaceShareMode();
                // Hiding the surface and showing the blurred background and no-video layout
                // reverses what onFirstFrameRendered did. A member who turns video off therefore
                // falls back to the avatar.
                mConfMemberSurface.setVisibility(View.GONE);

                // 显示成员头像
                mConfMemberBlurBg.setVisibility(View.VISIBLE);

                mConfMemberNoVideoLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Stops frame delivery on the surface. The second cancelFrame flag is true only for the marker
     * member, the same value the marker branch of setupSurface passes to requestFrame.
     */
    public final void setSurfaceShareMode() {
        boolean isScreenShare = "&*PC\u684c\u9762\u5171\u4eab*&".equals(member.getDisplayName());
        boolean isPipMode = isScreenShare;
        mConfMemberSurface.cancelFrame(true, isPipMode);
    }

    /**
     * Skips release when the surface lookup in initViews returned null.
     */
    public final void releaseSurface() {
        if (mConfMemberSurface != null) {
            mConfMemberSurface.releaseRenderer();
        }
    }

    /**
     * Builds three generated placeholders from t() and e(), each with a different first argument
     * of 0, 8 or 12 dp. They are the blurred background at 123 and 214 dp, the grid avatar at 44
     * dp and the centred avatar at 60 dp. Visibility is not changed here.
     */
    public final void loadAvatars(NetMeetingMember member) {
        mConfMemberBlurBg.setImageDrawable(GlideImageHelper.createPlaceholder(StringUtils2.dipToPx(0, getContext()), DensityUtils.dpToPx(123),
                member.getDisplayName(), DensityUtils.dpToPx(214), member.getAccount()));
        mVideoModeMemberIv.setImageDrawable(GlideImageHelper.createPlaceholder(StringUtils2.dipToPx(8, getContext()), DensityUtils.dpToPx(44),
                member.getDisplayName(), DensityUtils.dpToPx(44), member.getAccount()));
        mConfMemberIv.setImageDrawable(GlideImageHelper.createPlaceholder(StringUtils2.dipToPx(12, getContext()), DensityUtils.dpToPx(60),
                member.getDisplayName(), DensityUtils.dpToPx(60), member.getAccount()));
    }

    /**
     * Reached through the listener registered in setupSurface. It swaps the placeholder for live
     * video by showing the surface and hiding the blurred background and the no-video layout.
     */
    @Override
    public final void onFirstFrameRendered() {
        LogUtil.logVerboseTagged(TAG, "onFirstFrameRendered");
        mConfMemberSurface.setVisibility(View.VISIBLE);
        mConfMemberBlurBg.setVisibility(View.GONE);
        mConfMemberNoVideoLayout.setVisibility(View.GONE);
    }

    /**
     * Only logs the new width, height and rotation; tile size and scaling stay as setupSurface set
     * them.
     */
    @Override
    public final void onFrameResolutionChanged(int videoWidth, int videoHeight, int rotation) {
        MiscUtils.logWithBuilder(rotation, TAG, DelimitedStrings.buildInterleaved(videoWidth, videoHeight,
                "onFrameResolutionChanged: ", ", ", ", "));
    }


}
