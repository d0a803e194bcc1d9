/*
 * Shows one conference member as a tile on the hardware-control screen: a name label with the
 * device type in parentheses, an avatar and an audio-state icon, but no video. setEmployee stores
 * the member and fills all three views, and setNickName and refreshMemberState update them later.
 * A tap reaches onSingleTap, which posts a delayed message on mHandle; when the message fires, the
 * handler passes mEmployee to the listener set through setOnFrameClickListener.
 */
package com.yuntongxun.plugin.conference.connect_hardware.weight;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivatia.sunlogin.entity.EntityUtils;
import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.conference.bean.NetMeetingMember;
import com.yuntongxun.plugin.conference.conf.ConferenceService;
import com.yuntongxun.plugin.conference.manager.inter.AVATAR_TYPE;
import com.yuntongxun.plugin.conference.manager.inter.MEMBER_TYPE;
import com.yuntongxun.plugin.conference.view.ui.AbstractFrame;
import com.yuntongxun.plugin.conference.view.ui.YHCParticipantView;

import app.core.ConferenceUtils;
import app.core.Logger6;
import app.core.StringUtils2;

import org.webrtc.VideoFrame;

public class YHCControlMemberLayout extends AbstractFrame {
    private ImageView mAvatar;
    protected NetMeetingMember mEmployee;
    private TextView mNick;
    private ImageView memberState;
    /**
     * onSingleTap uses this message code both to schedule the pending click and to cancel it, and
     * mHandle checks for it.
     */
    public static final int WHAT_CLICK = 1;
    private OnMemberClickListener mOnClickListener;
    /**
     * setEmployee computes this and setNickName reuses it, so a renamed label keeps the same
     * suffix.
     */
    private String deviceTypeName;

    public YHCControlMemberLayout(Context context) {
        super(context);
        initViews();
    }

    public YHCControlMemberLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public YHCControlMemberLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Every constructor calls this. Later methods still check mNick and mAvatar for null before
     * using them.
     */
    public final void initViews() {
        inflate(getContext(), R.layout.ld_yhc_control_hardware_member, this);
        mNick = findViewById(R.id.yhc_control_member_nick);
        mAvatar = findViewById(R.id.yhc_control_member_img);
        memberState = findViewById(R.id.yhc_control_member_state_img);
    }

    /**
     * The no-argument constructor binds the handler to the Looper of the thread that builds the
     * view. mEmployee is read when the message fires, so a setEmployee call during the delay
     * changes which member is reported.
     */
    @SuppressLint("HandlerLeak")
    Handler mHandle = new Handler() {

        @Override
        public final void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == WHAT_CLICK) {
                if (mOnClickListener != null) {
                    mOnClickListener.onMemberClick(mEmployee);
                }
            }
        }
    };


    /**
     * Frames are ignored. With the null views returned below, this tile never draws video.
     */
    @Override
    public final void renderFrame(VideoFrame videoFrame) {

    }

    @Override
    public final void onSingleTap() {
        // A second tap within 200 ms cancels the pending click
        if (mHandle.hasMessages(WHAT_CLICK)) {
            mHandle.removeMessages(WHAT_CLICK);
        } else {
            // Example: a tap at 0 ms queues the click for 200 ms. A tap at 150 ms removes it, so
            // no click is sent. A tap at 300 ms starts a new 200 ms wait.
            mHandle.sendEmptyMessageDelayed(WHAT_CLICK, 200L);
        }
    }

    @Override
    public NetMeetingMember getEmployee() {
        return mEmployee;
    }

    @Override
    public View getGlView() {
        return null;
    }

    @Override
    public YHCParticipantView getRendererView() {
        return null;
    }

    /**
     * The icon is first made visible, so one that an earlier call hid can reappear. The checks run
     * in order: no audio hides it even if the mic is off; mic off shows the muted image; mic on
     * and speaking shows the speaking image; mic on and silent hides it. A null member leaves the
     * icon unchanged.
     */
    public static void updateMemberState(ImageView memberState, NetMeetingMember employee) {
        if (employee == null) {
            return;
        }
        memberState.setVisibility(View.VISIBLE);
        if (!employee.hasAudio()) {
            memberState.setVisibility(View.GONE);
        } else if (!employee.isMicOn()) {
            memberState.setImageResource(R.drawable.yh_member_close_speak);
        } else if (employee.isSpeaking()){
            memberState.setImageResource(R.drawable.yh_member_speaking);
        } else {
            memberState.setVisibility(View.GONE);
        }
    }

    public final void refreshMemberState(NetMeetingMember employee) {
        updateMemberState(memberState, employee);
    }

    @Override
    public void setEmployee(NetMeetingMember employee) {
        // The member is stored before the null check. Passing null clears it for later clicks and
        // for setNickName, but the views keep their old values.
        mEmployee = employee;
        if (employee != null) {
            String displayName = null;
            // Desktop sharing stream from a PC: show the sharing member's name
            if ("&*PC桌面共享*&".equals(employee.getNickName())) {
                // The sharing stream is matched to a member by account. The resulting name is
                // wrapped in the screen-sharing string, and an empty name skips the wrapper.
                NetMeetingMember netMeetingMember = ConferenceService.findMember(employee.getAccount(), null);
                if (netMeetingMember != null && !StringUtils2.isEmpty(netMeetingMember.getNickName())) {
                    displayName = netMeetingMember.getNickName();
                } else {
                    displayName = ConferenceUtils.getMemberDisplayName(getContext(), employee.getAccount(), employee.getAccount(), MEMBER_TYPE.MEMBER_APP_NUM);
                }
                if (!StringUtils2.isEmpty(displayName)) {
                    displayName = getContext().getString(R.string.yhc_str_person_screen_sharing, displayName);
                }
            } else {
                // The member's own nickname is used first. Otherwise a name is derived from the
                // account, which is passed both as the id and as the fallback.
                if (!TextUtils.isEmpty(employee.getNickName())) {
                    displayName = employee.getNickName();
                } else {
                    displayName = ConferenceUtils.getMemberDisplayName(getContext(), employee.getAccount(), employee.getAccount(), MEMBER_TYPE.MEMBER_APP_NUM);
                }
            }

            if (mNick != null) {
                deviceTypeName = ConferenceUtils.getDeviceTypeName(mEmployee.getDeviceType());
                // The parentheses are always added here. With display name N and device type D,
                // the label reads N(D).
                mNick.setText(EntityUtils.newBuilderWith(displayName, "(").append(deviceTypeName).append(")").toString());
            }


            if (mAvatar != null) {
                // The avatar is chosen in priority order: the provincial-mode icon; then a built
                // avatar for visitors or when the current user id contains "vistor"; then the
                // fixed device image for device-control members; otherwise a built placeholder
                // followed by bindAvatar on the same view.
                if (employee.isProvincialMode()) {
                    mAvatar.setImageResource(R.drawable.provincial_mode_default_icon);
                } else if (ConferenceUtils.isVisitor(employee.getAccount()) || AppMgr.getUserId().contains("vistor")) {
                    mAvatar.setImageDrawable(ConferenceUtils.buildAvatar(AVATAR_TYPE.CONF_CONTROL_HARDWARE_MEMBER, employee.getNickName(), employee.getAccount()));
                } else {
                    if (ConferenceService.isDeviceControl(employee)) {
                        mAvatar.setImageDrawable(getContext().getResources().getDrawable(R.drawable.yhc_device_default_avatar_hd));
                    } else {
                        mAvatar.setImageDrawable(ConferenceUtils.buildAvatar(AVATAR_TYPE.CONF_CONTROL_MEMBER, employee.getNickName(), employee.getAccount()));
                        ConferenceUtils.bindAvatar(getContext(), mAvatar, AVATAR_TYPE.CONF_CONTROL_HARDWARE_MEMBER, employee.getNickName(), employee.getAccount(), MEMBER_TYPE.MEMBER_APP_NUM);
                    }
                }
            }

            Logger6.logDebug("account is " + employee.getAccount() + " nickName is  " + employee.getNickName() + " is devices control " + ConferenceService.isDeviceControl(employee));
            updateMemberState(memberState, mEmployee);
        }
    }

    /**
     * Returns early if there is no stored member, no label view or an empty name. The suffix is
     * added only when deviceTypeName is non-empty. The avatar is rebuilt from mEmployee's own
     * nickname, not from nickName.
     */
    public void setNickName(String nickName) {
        if (mEmployee == null || mNick == null || StringUtils2.isEmpty(nickName)) return;
        if (TextUtils.isEmpty(deviceTypeName)) {
            mNick.setText(nickName);
        } else {
            mNick.setText(EntityUtils.newBuilderWith(nickName, "(").append(deviceTypeName).append(")").toString());
        }
        if (mAvatar != null) {
            if (mEmployee.isProvincialMode()) {
                mAvatar.setImageResource(R.drawable.provincial_mode_default_icon);
            } else if (ConferenceUtils.isVisitor(mEmployee.getAccount()) || AppMgr.getUserId().contains("vistor")) {
                mAvatar.setImageDrawable(ConferenceUtils.buildAvatar(AVATAR_TYPE.CONF_CONTROL_HARDWARE_MEMBER, mEmployee.getNickName(), mEmployee.getAccount()));
            } else {
                if (ConferenceService.isDeviceControl(mEmployee)) {
                    mAvatar.setImageDrawable(getContext().getResources().getDrawable(R.drawable.yhc_device_default_avatar_hd));
                } else {
                    mAvatar.setImageDrawable(ConferenceUtils.buildAvatar(AVATAR_TYPE.CONF_CONTROL_MEMBER, mEmployee.getNickName(), mEmployee.getAccount()));
                    ConferenceUtils.bindAvatar(getContext(), mAvatar, AVATAR_TYPE.CONF_CONTROL_HARDWARE_MEMBER, mEmployee.getNickName(), mEmployee.getAccount(), MEMBER_TYPE.MEMBER_APP_NUM);
                }
            }
        }
    }

    public interface OnMemberClickListener {
        void onMemberClick(NetMeetingMember object);
    }

    /**
     * Replaces any earlier listener. Passing null stops click reports, because mHandle checks for
     * a listener when the message fires.
     */
    public void setOnFrameClickListener(OnMemberClickListener clickListener) {
        mOnClickListener = clickListener;
    }

    /**
     * The tile is always inactive, and init and release do nothing, so there is nothing to set up
     * or free.
     */
    @Override
    public final boolean isActive() {
        return false;
    }

    @Override
    public final void init() {

    }

    @Override
    public final void release() {

    }
}
