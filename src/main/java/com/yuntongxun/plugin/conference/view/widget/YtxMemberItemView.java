/*
 * A FrameLayout wrapping one inflated conference-member card that switches between a video layout
 * and a voice layout. initView inflates the card, keeps references to its sub-views and installs a
 * default click handler. applyLayoutMode then toggles visibility and, in video mode, sizes the
 * card as one cell of a screen grid with col cells per side. The name setters write the same name
 * into the voice, tip and video text views, and setNetMeetingMemberToVideo fills the video
 * background with a blurred fixed image. Static accessors expose the video view, its height field
 * and the click listener outside the instance.
 */
package com.yuntongxun.plugin.conference.view.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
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

import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.conference.bean.NetMeetingMember;
import com.yuntongxun.plugin.conference.view.ui.YHCParticipantView;

import app.core.AppLog;
import app.core.FullScreenAVDConfFragment;
import app.core.MemberVideoLayoutRunnable;

// 会议中成员item
public class YtxMemberItemView extends FrameLayout {


    private static final String TAG = "类 YtxMemberItemView 方法:";
    /**
     * Read by the default click handler, which casts it to FullScreenAVDConfFragment.
     */
    private FrameClickListener mFrameClickListener;
    private FrameLayout mMConfItemRoot;
    private TextView mMConfMemberName;
    private View mItemView;
    /**
     * Only stored and returned; this class does not otherwise use it.
     */
    private int mPosition;

    /**
     * Declares no methods; clicks reach the listener only through the cast in initView's handler.
     */
    public interface FrameClickListener {


    }


    /**
     * Only stored and returned through the static accessors in this class.
     */
    private int mConfMemberVideoHeight;
    private LinearLayout mConfVideoModeParent;
    private RelativeLayout mConfHostHeadParent;
    private TextView mMConfCallTip;
    private TextView confHostCenter;
    private TextView mConfMemberNickCenter;
    private ImageView mConfMemberBlurBg;
    private ImageView mConfMemberVideo;
    private TextView mConfMemberNick;
    private YHCParticipantView mConfMemberSurface;
    /**
     * The mode last passed to applyLayoutMode.
     */
    boolean isVideo;

    public YtxMemberItemView(Context context) {
        super(context);
        initView();
    }

    public YtxMemberItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public YtxMemberItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * These static accessors take the item explicitly and read or write its private fields.
     */
    public static ImageView getConfMemberVideo(YtxMemberItemView item) {
        return item.mConfMemberVideo;
    }

    public static int getConfMemberVideoHeight(YtxMemberItemView item) {
        return item.mConfMemberVideoHeight;
    }

    public static void setConfMemberVideoHeight(YtxMemberItemView item, int height) {
        item.mConfMemberVideoHeight = height;
    }

    public static FrameClickListener getFrameClickListener(YtxMemberItemView item) {
        return item.mFrameClickListener;
    }

    /**
     * 高斯模糊背景的设置
     *
     * @param label imageview
     */
    private void setBgBlur(ImageView label) {
        // Decodes the same fixed drawable whatever member is shown, then shrinks it to 1/8 per
        // side, for example 800×600 to 100×75. This cuts the pixel count by 64, so the radius-15
        // blur runs on far fewer pixels.
        Bitmap map = BitmapFactory.decodeResource(getResources(), R.drawable.test_img3);

        Context context = getContext();
        AppLog.log("类 BlurHelper 方法:高斯模糊 origin size:" + map.getWidth() + "*" + map.getHeight());

        float scaleFactor = 1f / 8;

        Bitmap source = Bitmap.createScaledBitmap(map,
                Math.round(map.getWidth() * scaleFactor),
                Math.round(map.getHeight() * scaleFactor),
                false);

        RenderScript rs = RenderScript.create(context);
        AppLog.log("类 BlurHelper 方法:高斯模糊 scale size:" + source.getWidth() + "*" + source.getHeight());
        final Allocation input = Allocation.createFromBitmap(rs, source);
        // The output takes the input's type, so the blurred pixels fit back into source through
        // copyTo.
        final Allocation output = Allocation.createTyped(rs, input.getType());
        // U8_4 means four 8-bit channels per pixel.
        final ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        script.setInput(input);
        // ScriptIntrinsicBlur accepts radii only up to 25.
        script.setRadius(15);
        script.forEach(output);
        // copyTo has to come before rs.destroy, because both allocations belong to that
        // RenderScript context.
        output.copyTo(source);
        rs.destroy();
        label.setImageBitmap(source);

    }

    /***
     * 将dp转为 px
     */
    public final int dpToPx(int dp) {
        float density = getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel: 25 dp at density 1.5 is 37.5 + 0.5, giving 38
        // px.
        int px = (int) (dp * density + 0.5);
        return px;
    }

    public final void initView() {
        // Inflating with this view as parent but attachToRoot false gives the card FrameLayout
        // layout params, which applyLayoutMode later casts. removeAllViews keeps exactly one
        // child.
        mItemView = LayoutInflater.from(getContext()).inflate(R.layout.conf_member_item, this, false);
        removeAllViews();
        addView(mItemView);
        mMConfItemRoot = (FrameLayout) mItemView.findViewById(R.id.conf_item_root);
        mConfVideoModeParent = (LinearLayout) mItemView.findViewById(R.id.conf_video_mode_parent);
        mConfMemberBlurBg = (ImageView) mItemView.findViewById(R.id.conf_member_blur_bg);


        // Views fetched into locals are not kept after initView returns.
        TextView mConfMemberGoClub = (TextView) mItemView.findViewById(R.id.conf_host);
        ImageView mConfMemberSpeeker = (ImageView) mItemView.findViewById(R.id.conf_voice_icon);
        mConfMemberNick = (TextView) mItemView.findViewById(R.id.conf_member_nick);


        mConfMemberVideo = (ImageView) mItemView.findViewById(R.id.conf_member_video);


        mConfHostHeadParent = (RelativeLayout) mItemView.findViewById(R.id.conf_host_head_parent);
        FrameLayout mConfCardParent = (FrameLayout) mItemView.findViewById(R.id.conf_card_parent);
        ImageView mConfMemberIv = (ImageView) mItemView.findViewById(R.id.conf_member_iv);
        // The field named for the member name is bound to the conf_call_tip view.
        mMConfMemberName = (TextView) mItemView.findViewById(R.id.conf_call_tip);
        mItemView.findViewById(R.id.conf_member_mantel);


        confHostCenter = (TextView) mItemView.findViewById(R.id.conf_host_center);
        LinearLayout mConfNameVoice = (LinearLayout) mItemView.findViewById(R.id.conf_name_voice);
        mConfMemberNickCenter = (TextView) mItemView.findViewById(R.id.conf_member_nick_center);
        ImageView mConfVoiceIconCenter = (ImageView) mItemView.findViewById(R.id.conf_voice_icon_center);


        // The default handler; setItemViewClickListener replaces it.
        mItemView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any FrameClickListener that is not a FullScreenAVDConfFragment would throw
                // ClassCastException here.
                if (getFrameClickListener(YtxMemberItemView.this) != null) {
                    ((FullScreenAVDConfFragment) getFrameClickListener(YtxMemberItemView.this)).onFrameClick();
                }
            }
        });

    }

    /**
     * In video mode this shows the video views, posts a MemberVideoLayoutRunnable to the UI queue
     * and sizes the card as one grid cell. bottomPx goes through dpToPx, so it is read as dp. For
     * example, a 1080×1920 screen at density 3 with col 2, bottomPx 50 and a 72 px status bar
     * gives pendingHeight 1920 - 150 - 72 = 1698 and a 540×849 cell.
     */
    public final void applyLayoutMode(final int col, final int bottomPx, final boolean isVideo) {
        this.isVideo = isVideo;

        if (isVideo) {
            mConfHostHeadParent.setVisibility(GONE);
            mConfVideoModeParent.setVisibility(VISIBLE);
            mConfMemberVideo.setVisibility(VISIBLE);
            mConfMemberBlurBg.setVisibility(VISIBLE);
            mConfMemberVideo.post(new MemberVideoLayoutRunnable(this));

            int mScreenWidth = getContext().getResources().getDisplayMetrics().widthPixels;// 屏幕宽
            int mScreenHeight = getContext().getResources().getDisplayMetrics().heightPixels;// 屏幕高

            // Looks up the platform's status_bar_height dimension by name so it can be subtracted
            // from the usable height.
            int resourceId = getContext().getResources().getIdentifier("status_bar_height", "dimen", "android");
            int statusBarHeight = getContext().getResources().getDimensionPixelSize(resourceId);

            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mItemView.getLayoutParams();
            int pendingHeight = mScreenHeight - dpToPx(bottomPx) - statusBarHeight;// 待分配的高度
            params.width = (mScreenWidth / col);
            params.height = (pendingHeight / col);
            params.gravity = Gravity.CENTER;
            params.setMargins(0, 0, 0, 0);
            mItemView.setLayoutParams(params);
        } else {
            AppLog.log(TAG + "设置音频模式下的 layoutParams");
            mConfHostHeadParent.setVisibility(VISIBLE);
            mConfVideoModeParent.setVisibility(GONE);
            mConfMemberVideo.setVisibility(GONE);
            mConfMemberBlurBg.setVisibility(GONE);

            // The runnable is posted in voice mode too, not only in video mode.
            mConfMemberVideo.post(new MemberVideoLayoutRunnable(this));
            // In voice mode, a copy of the LayoutParams of conf_item_root gets centred gravity plus
            // 25 dp side margins and 28 dp top and bottom margins, and is then applied to
            // mItemView itself.
            FrameLayout.LayoutParams prm = new FrameLayout.LayoutParams((ViewGroup.MarginLayoutParams) mMConfItemRoot.getLayoutParams());
            prm.gravity = Gravity.CENTER;
            prm.rightMargin = dpToPx(25);
            prm.leftMargin = dpToPx(25);
            prm.topMargin = dpToPx(28);
            prm.bottomMargin = dpToPx(28);
            mItemView.setLayoutParams(prm);
        }

    }

    public int getCurPosition() {
        return mPosition;
    }

    public void setConfHost(String confHost) {
        confHostCenter.setText(confHost);
    }

    /**
     * 设置语音模式和视频模式下的会议成员名字
     */
    public void setConfMemberName(String confMemberName) {
        // Writes one name into the voice nickname, the call-tip view and the video nickname.
        AppLog.log("设置数据 ；" + confMemberName);
        setMemberNickToVoice(confMemberName);
        mMConfMemberName.setText(confMemberName);
        setMemberNickToVideo(confMemberName);
    }


    public void setCurPosition(int p) {
        AppLog.log("当前的position:" + p);
        mPosition = p;
    }

    /**
     * With null, the default click handler does nothing.
     */
    public void setFrameClickListener(FrameClickListener handler) {
        mFrameClickListener = handler;
    }


    public void setItemViewClickListener(OnClickListener listener) {
        // Replaces the default handler installed in initView, so the FrameClickListener is no
        // longer called on click.
        mItemView.setOnClickListener(listener);
    }

    /**
     * 设置视频模式下的会议成员名字
     */
    public void setMemberNickToVideo(String name) {
        mConfMemberNick.setText(name);
    }

    public void setMemberNickToVoice(String name) {
        mConfMemberNickCenter.setText(name);
    }

    public void setNetMeetingMemberToVideo(NetMeetingMember meetingMember) {
        // The member argument is not read; only the fixed blurred background is set.
        setBgBlur(mConfMemberBlurBg);
    }

}
