/*
 * Builds the control bar for the hardware-control screen from an inflated layout. Six buttons
 * share one click handler, which forwards each tap to a single registered listener. Setters let
 * the owner update the meeting time, switch the members button between host and attendee looks,
 * and show or hide the sharing label.
 */
package com.yuntongxun.plugin.conference.connect_hardware.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.common.weight.YHCImageTextView;

import app.core.StringUtils2;

public class YHCHardwareControlBar extends LinearLayout implements View.OnClickListener {
    private TextView mConfTime, mShareIngTv;
    private FrameLayout shareRoot;
    private YHCImageTextView mConfMembers;
    /**
     * Receives every button's tap.
     */
    private OnControlClickListener listener;

    /**
     * Both shorter constructors chain to the three-argument one, so the layout is inflated and the
     * listeners are attached exactly once.
     */
    public YHCHardwareControlBar(Context context) {
        this(context, null);
    }

    public YHCHardwareControlBar(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public YHCHardwareControlBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.layout_hardware_control_bar, this);
        mConfTime = findViewById(R.id.yhc_control_bar_time_tv);
        TextView inviteTv = findViewById(R.id.yhc_control_bar_invite_tv);
        mConfMembers = findViewById(R.id.yhc_control_bar_conf_member_tv);
        TextView hardwareTv = findViewById(R.id.yhc_control_bar_hareware_tv);
        TextView confDetailTv = findViewById(R.id.yhc_control_bar_conf_detail_tv);
        TextView shareTv = findViewById(R.id.yhc_control_bar_share_tv);
        mShareIngTv = findViewById(R.id.yhc_control_share_ing_tv);
        shareRoot = findViewById(R.id.yhc_control_hard_share_tv);
        TextView moreTv = findViewById(R.id.yhc_control_bar_more_tv);

        inviteTv.setOnClickListener(this);
        mConfMembers.setOnClickListener(this);
        hardwareTv.setOnClickListener(this);
        confDetailTv.setOnClickListener(this);
        shareTv.setOnClickListener(this);
        // The time label and the sharing label get no listener, so taps on them never reach
        // onClick.
        moreTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // If no listener is registered, every tap is dropped.
        if (listener == null) {
            return;
        }
        // Views are matched by resource id, and any other view using this handler is ignored.
        if (viewId == R.id.yhc_control_bar_invite_tv) {
            listener.onInviteClick();
        } else if (viewId == R.id.yhc_control_bar_conf_member_tv) {
            listener.onMemberClick();
        } else if (viewId == R.id.yhc_control_bar_hareware_tv) {
            listener.onHardwareClick();
        } else if (viewId == R.id.yhc_control_bar_conf_detail_tv) {
            listener.onDetailClick();
        } else if (viewId == R.id.yhc_control_bar_share_tv) {
            listener.onShareClick();
        } else if (viewId == R.id.yhc_control_bar_more_tv) {
            listener.onMoreClick();
        }
    }

    public void setConfTime(String time) {
        // Null or empty text leaves the previous time in place rather than clearing it.
        if (!StringUtils2.isEmpty(time) && mConfTime != null) {
            mConfTime.setText(time);
        }
    }

    public void setIsConfHost(boolean isHost) {
        if (mConfMembers == null) return;
        // The icon and the text change together. A host gets the manage-attendees pair; others get
        // the plain attendee pair, whose string comes from the common module's R.
        mConfMembers.setDrawable(getResources().getDrawable(isHost ? R.drawable.yhc_control_manager_members_icon : R.drawable.yhc_control_members_icon));
        mConfMembers.setText(isHost ? R.string.yhc_str_attendee_manage : com.yuntongxun.plugin.common.R.string.yhc_str_attendee);
    }

    public void setOnControlClickListener(OnControlClickListener listener) {
        this.listener = listener;
    }

    public void setShareState(boolean show) {
        if (mShareIngTv == null) return;
        // Passing false uses GONE, so the label also gives up its space in the layout.
        mShareIngTv.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * Button handlers of the bar, one per button.
     */
    public interface OnControlClickListener {
        void onInviteClick();

        void onMemberClick();

        void onHardwareClick();

        void onDetailClick();

        void onShareClick();

        void onMoreClick();
    }


}
