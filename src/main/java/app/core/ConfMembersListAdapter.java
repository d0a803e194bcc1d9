/*
 * Rows of ConfMembersActivity's member list (one list at a time: the joined or the not-joined
 * members). Each row shows the member's name, device type and avatar, and a status part that
 * updateStatusViews fills: the presence text for members not in the conference, the microphone
 * and camera icons for members in it, a call-again button for members who could not be reached
 * and a more button. The call-again and more buttons report their clicks to the adapter's
 * item-child click listener (MembersChildClickListener). The screen also refreshes single rows in
 * place through getViewByPosition and updateStatusViews when a member's state changes.
 */
package app.core;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.conference.bean.NetMeetingMember;
import com.yuntongxun.plugin.conference.conf.ConferenceService;
import com.yuntongxun.plugin.conference.manager.inter.AVATAR_TYPE;
import com.yuntongxun.plugin.conference.manager.inter.MEMBER_TYPE;

import java.util.List;

public final class ConfMembersListAdapter extends BaseQuickAdapter<NetMeetingMember, BaseViewHolder2> {
    private final Context ctx;

    public ConfMembersListAdapter(Context context, List<NetMeetingMember> list) {
        super(R.layout.item_conf_members, list);
        this.ctx = context;
    }

    @Override
    protected BaseViewHolder2 createBaseViewHolder(View view) {
        return new BaseViewHolder2(view);
    }

    public void setNewData(List<NetMeetingMember> data) {
        setNewInstance(data);
    }

    /**
     * The view with viewId in the row showing data position, or null when that row is not laid
     * out (scrolled away) or has no such view.
     */
    public View getViewByPosition(RecyclerView recyclerView, int position, int viewId) {
        if (recyclerView == null) {
            return null;
        }
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForLayoutPosition(position + getHeaderLayoutCount());
        return holder == null ? null : holder.itemView.findViewById(viewId);
    }

    @Override
    protected void convert(BaseViewHolder2 helper, NetMeetingMember member) {
        String deviceName = ConferenceUtils.getDeviceTypeName(member.getDeviceType());
        helper.setText(R.id.member_name_conf, member.getDisplayName());
        helper.setText(R.id.member_device_type_conf, deviceName);
        helper.setVisible(R.id.member_device_type_conf, !StringUtils2.isEmpty(deviceName));
        ImageView avatar = helper.getViewOrNull(R.id.member_avatar_conf);
        if (avatar != null) {
            // Same avatar rules as the other member lists: phone members get the phone icon,
            // visitors the text avatar only.
            if (member.isPhoneMember()) {
                avatar.setImageResource(R.drawable.phone_call_default_icon_1);
            } else {
                AVATAR_TYPE type = AVATAR_TYPE.CONF_CONTROL_MEMBER;
                avatar.setImageDrawable(ConferenceUtils.buildAvatar(type, member.getDisplayName(), member.getAccount()));
                if (!ConferenceUtils.isVisitor(member.getAccount()) && !AppMgr.getUserId().contains("vistor")) {
                    ConferenceUtils.bindAvatar(ctx, avatar, type, member.getDisplayName(), member.getAccount(), MEMBER_TYPE.MEMBER_APP_NUM);
                }
            }
        }
        helper.addOnClickListener(R.id.callAgainIv, R.id.moreIv);
        ImageView shareWb = helper.getViewOrNull(R.id.conf_member_share_wb);
        if (shareWb != null) {
            shareWb.setVisibility(View.GONE);
        }
        updateStatusViews(helper.getViewOrNull(R.id.member_status_conf), helper.getViewOrNull(R.id.voiceIv),
                helper.getViewOrNull(R.id.videoIv), helper.getViewOrNull(R.id.callAgainIv), helper.getViewOrNull(R.id.moreIv), member);
    }

    /**
     * Members in the conference show their microphone and camera state; the others show why they
     * are not in it (being called, rejected, quit or dropped, not reached) and, unless they are
     * still being called, the call-again button. The more button is shown to the host for every
     * member but the host (role 1). Any of the views may be null (row not laid out).
     */
    public void updateStatusViews(TextView statusTv, ImageView voiceIv, ImageView videoIv, ImageView callAgainIv,
                                  ImageView moreIv, NetMeetingMember member) {
        if (member == null) {
            return;
        }
        boolean joined = member.isJoined();
        if (statusTv != null) {
            statusTv.setVisibility(joined ? View.GONE : View.VISIBLE);
            if (!joined) {
                statusTv.setText(ctx.getString(statusTextOf(member)));
            }
        }
        if (voiceIv != null) {
            voiceIv.setVisibility(joined ? View.VISIBLE : View.GONE);
            voiceIv.setImageResource(member.isVoiceOn() ? R.drawable.ic_conf_member_voice_on : R.drawable.ic_conf_member_voice_off);
        }
        if (videoIv != null) {
            videoIv.setVisibility(joined ? View.VISIBLE : View.GONE);
            videoIv.setImageResource(member.isVideoOn() ? R.drawable.camera_on_icon : R.drawable.camera_off_icon);
        }
        if (callAgainIv != null) {
            callAgainIv.setVisibility(!joined && member.type != NetMeetingMember.Type.INVITE ? View.VISIBLE : View.GONE);
        }
        if (moreIv != null) {
            moreIv.setVisibility(ConferenceService.isInConference() && member.getRole() != 1 ? View.VISIBLE : View.GONE);
        }
    }

    private static int statusTextOf(NetMeetingMember member) {
        if (member.type == NetMeetingMember.Type.INVITE) {
            return R.string.yhc_str_connecting;
        }
        if (member.type == NetMeetingMember.Type.REJECT_INVITE) {
            return R.string.yhc_str_rejected;
        }
        if (member.type == NetMeetingMember.Type.OFF_LINE) {
            return member.isActive() ? R.string.yhc_str_quit : R.string.yhc_str_broken_line;
        }
        return R.string.yhc_str_unconnected;
    }
}
