/*
 * Adapter for a phone-meeting member grid. getCount rebuilds members from
 * PhoneMeetingService.getMembers() with the user's own entry (getSelfMember) removed. While no
 * call is active (PhoneMeetingService.isCallActive() false: the meeting is being set up) it adds
 * two trailing positions for made-up add and delete entries, marked by fixed id strings. getItem
 * maps positions onto members or those entries. getView inflates or reuses a row, sets the mute
 * icon, and draws either the add or delete icon, or the member's name, default avatar and status
 * badge.
 */
package app.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.yuntongxun.plugin.phonemeeting.R;
import com.yuntongxun.plugin.phonemeeting.bean.PhoneMeetingMember;
import com.yuntongxun.plugin.phonemeeting.conf.PhoneConfRunningActity;
import com.yuntongxun.plugin.phonemeeting.conf.PhoneMeetingService;

import java.util.ArrayList;
import java.util.List;

public final class PhoneMeetingMemberAdapter2 extends BaseAdapter {

    private Context mContext;
    private LayoutInflater mInflater;
    private List<PhoneMeetingMember> members;
    private PhoneMeetingListener IPhoneMeetingCallBack;

    public PhoneMeetingMemberAdapter2(PhoneConfRunningActity phoneConfRunningActity) {
        this.mContext = phoneConfRunningActity;
        this.mInflater = LayoutInflater.from(phoneConfRunningActity);
    }

    public final void setIPhoneMeetingCallBack(PhoneMeetingListener phoneMeetingListener) {
        this.IPhoneMeetingCallBack = phoneMeetingListener;
    }

    @Override
    public final int getCount() {
        // members is rebuilt on every call and getItem and getView read it, so they rely on
        // getCount having run since the source list changed.
        List<PhoneMeetingMember> sourceMembers = PhoneMeetingService.getMembers();
        PhoneMeetingMember selfMeeting = PhoneMeetingService.getSelfMember();
        ArrayList<PhoneMeetingMember> members2 = new ArrayList<>();
        members2.addAll(sourceMembers);
        // Removal uses the member's equals; if selfMeeting is not in the list, nothing changes.
        if (members2.size() > 0 && selfMeeting != null) {
            members2.remove(selfMeeting);
        }
        this.members = members2;
        if (this.members.isEmpty() && !PhoneMeetingService.isCallActive()) {
            // With no other members and no active call the count is 2, the two extra positions.
            return 2;
        }
        if (!PhoneMeetingService.isCallActive()) {
            // Example: three members give five positions, with 0 to 2 as members, 3 as add and 4
            // as delete.
            return this.members.size() + 2;
        }
        // Here every member gets a position: five members give five.
        return this.members.size();
    }

    @Override
    public final Object getItem(int position) {
        if (!PhoneMeetingService.isCallActive()) {
            // the two positions after the members are the add and delete buttons
            if (position != this.members.size()) {
                if (position == this.members.size() + 1) {
                    PhoneMeetingMember deleteEntry = new PhoneMeetingMember();
                    // The delete entry is a new member carrying only this string as its account;
                    // getView recognises it by comparing getAccount() with the same string.
                    deleteEntry.setAccount("com.dlxx.mam.guodiantong.phone_delete");
                    return deleteEntry;
                }
                return this.members.get(position);
            }
            PhoneMeetingMember addEntry = new PhoneMeetingMember();
            addEntry.setAccount("com.dlxx.mam.guodiantong.phone_add");
            return addEntry;
        }
        return this.members.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return (long) position;
    }

    @Override
    public final View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder2 viewHolder;
        // A recycled view without a tag is inflated again, since the holder lives in the tag.
        if (view == null || view.getTag() == null) {
            view = this.mInflater.inflate(R.layout.ld_teleconf_phone_conf_member_item_v2, viewGroup, false);
            ViewHolder2 viewHolder2 = new ViewHolder2();
            viewHolder2.mAvatar = (ImageView) view.findViewById(R.id.member_avatar);
            viewHolder2.mAvatarBackup = (ImageView) view.findViewById(R.id.member_avatar_backup);
            viewHolder2.mNickName = (TextView) view.findViewById(R.id.member_nick);
            viewHolder2.member_in_mute = (ImageView) view.findViewById(R.id.member_in_mute);
            view.setTag(viewHolder2);
            viewHolder = viewHolder2;
        } else {
            viewHolder = (ViewHolder2) view.getTag();
        }
        PhoneMeetingMember member = (PhoneMeetingMember) getItem(position);
        if (member != null) {
            // Set on every row, including add and delete, because recycled views keep their old
            // visibility.
            if (member.canSpeak()) {
                viewHolder.member_in_mute.setVisibility(View.GONE);
            } else {
                viewHolder.member_in_mute.setVisibility(View.VISIBLE);
            }
            int i = com.yuntongxun.plugin.common.R.drawable.ytx_personal_center_head_portrait;
            if ("com.dlxx.mam.guodiantong.phone_add".equals(member.getAccount())) {
                viewHolder.mAvatarBackup.setVisibility(View.GONE);
                ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(this.mContext).load(R.drawable.ld_conf_video_invite_mem_icon).placeholder(R.drawable.ld_conf_video_invite_mem_icon)).error(R.drawable.ld_conf_video_invite_mem_icon)).into(viewHolder.mAvatar);
                viewHolder.mNickName.setText(R.string.ytx_add_phone_meeting_member);
            } else if ("com.dlxx.mam.guodiantong.phone_delete".equals(member.getAccount())) {
                viewHolder.mAvatarBackup.setVisibility(View.GONE);
                ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(this.mContext).load(R.drawable.ld_conf_phone_delete_press_icon).placeholder(R.drawable.ld_conf_phone_delete_press_icon)).error(R.drawable.ld_conf_phone_delete_press_icon)).into(viewHolder.mAvatar);
                viewHolder.mNickName.setText(R.string.ytx_del_phone_meeting_member);
            } else {
                // The avatar is reset to the default before the type switch, so a recycled row
                // does not keep another member's image.
                viewHolder.mAvatar.setImageResource(i);
                viewHolder.mNickName.setText(member.getName());
                switch (member.type) {

                    case INVITE:
                        viewHolder.mAvatarBackup.setImageResource(R.drawable.ld_conf_txt_video_incoming_conf);
                        viewHolder.mAvatarBackup.setVisibility(View.VISIBLE);
                        break;

                    case UN_ACCEPT:
                    // For EXIT the badge is hidden; only UN_ACCEPT sets the failure
                    // badge.
                    case EXIT:
                        if (member.type == PhoneMeetingMember.Type.UN_ACCEPT) {
                            viewHolder.mAvatarBackup.setImageResource(R.drawable.ld_conf_txt_video_incoming_fail);
                            viewHolder.mAvatarBackup.setVisibility(View.VISIBLE);
                        } else {
                            viewHolder.mAvatarBackup.setVisibility(View.GONE);
                        }
                        break;

                    case SHOT_OFF:
                        viewHolder.mAvatarBackup.setVisibility(View.GONE);
                        break;
                    default:
                        viewHolder.mAvatarBackup.setVisibility(View.GONE);
                        viewHolder.mAvatar.setImageResource(i);
                        break;
                }
                // The callback receives the member's d() value with the avatar and name views;
                // whatever text the name view then shows is copied back to the member through h().
                if (this.IPhoneMeetingCallBack != null) {
                    this.IPhoneMeetingCallBack.onPhoneBindView(member.getAccount(), viewHolder.mAvatar, viewHolder.mNickName, null);
                    member.setName(viewHolder.mNickName.getText().toString());
                }
            }
        }
        return view;
    }

    /**
     * Stored in each row view's tag, so findViewById runs only when a row is inflated.
     */
    public final class ViewHolder2 {
        ImageView mAvatar;
        ImageView mAvatarBackup;
        TextView mNickName;
        ImageView member_in_mute;
    }
}
