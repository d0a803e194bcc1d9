/*
 * A FrameLayout that inflates a member video card directly into itself and keeps only its
 * AVDSurfaceFrameLayout, through which setEmployee passes a meeting member for display. Each
 * constructor runs initViews and then logs which constructor was used.
 */
package com.yuntongxun.plugin.conference.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.conference.bean.NetMeetingMember;
import com.yuntongxun.plugin.conference.view.ui.AVDSurfaceFrameLayout;

import app.core.AppLog;

// 会议中成员item
public class YtxMemberLiveItemView extends FrameLayout {

    private static final String TAG = "类 YtxMemberLiveItemView 方法:";
    /**
     * Null when the inflated layout has no conf_member_surface view; setEmployee checks for that.
     */
    private AVDSurfaceFrameLayout mConfMemberSurface;

    public YtxMemberLiveItemView(Context context) {
        super(context);
        initViews();

        AppLog.log(TAG + "YtxMemberLiveItemView 1");
    }

    public YtxMemberLiveItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();

        AppLog.log(TAG + "YtxMemberLiveItemView 2");
    }

    public YtxMemberLiveItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();

        AppLog.log(TAG + "YtxMemberLiveItemView 3");
    }


    public final void initViews() {
        // attachToRoot true makes the inflated views children of this view, which is why this
        // view's own findViewById finds them.
        LayoutInflater.from(getContext()).inflate(R.layout.conf_member_video_item, this, true);
        FrameLayout mConfItemRoot = (FrameLayout) findViewById(R.id.conf_item_root);
        mConfMemberSurface = (AVDSurfaceFrameLayout) findViewById(R.id.conf_member_surface);
        FrameLayout mConfCardParent = (FrameLayout) findViewById(R.id.conf_card_parent);
        AppLog.log(TAG + "获取控件 mConfMemberSurface:" + mConfMemberSurface + " mConfItemRoot:" + mConfItemRoot + " confCardParent:" + mConfCardParent);

        // These lookups are held only in locals and are not kept after initViews returns.
        ImageView mConfMemberIv = (ImageView) findViewById(R.id.conf_member_iv);
        TextView mConfMemberName = (TextView) findViewById(R.id.conf_member_name);
        TextView mConfCallTip = (TextView) findViewById(R.id.conf_call_tip);
        findViewById(R.id.conf_member_mantel);
        TextView mConfMemberGoClub = (TextView) findViewById(R.id.conf_host); // 主持人
        ImageView mConfMemberSpeeker = (ImageView) findViewById(R.id.conf_voice_icon); // 说话喇叭
        TextView mConfMemberNick = (TextView) findViewById(R.id.conf_member_nick);

    }

    /**
     * Gives callers the surface directly; it may be null.
     */
    public AVDSurfaceFrameLayout getAVDConfMemberSurface() {
        return mConfMemberSurface;
    }

    public void setEmployee(NetMeetingMember meetMember) {
        AppLog.log(TAG + "setEmployee -> mConfMemberSurface:" + mConfMemberSurface);
        // A member passed while the surface is missing is silently dropped.
        if (mConfMemberSurface != null) {
            mConfMemberSurface.setEmployee(meetMember);
        }
    }
}
