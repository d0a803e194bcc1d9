/*
 * List adapter for choosing a group member. It creates one row per RPUserBean in members, binds
 * the name, avatar and divider, and on a row click returns the choice to the
 * RPGroupMemberActivity. a() reports the member count, f() builds a MemberViewHolder and looks up
 * its three views once, and e() hands binding to bindMember. members, activity and context
 * are public fields that must be set before the list is shown.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ralnebex.redpacketsdk.bean.RPUserBean;
import com.ralnebex.redpacketui.R;
import androidx.recyclerview.widget.RecyclerView;
import com.ralnebex.redpacketui.ui.activity.RPGroupMemberActivity;

import java.util.ArrayList;

public final class GroupMemberAdapter extends RecyclerView.Adapter implements AdapterWrapper<RecyclerView.ViewHolder> {
    public RPGroupMemberActivity activity;
    public Context context;
    public ArrayList members;

    /**
     * Holds the row's name, avatar and divider views, which f() fills in right after inflation.
     */
    public final class MemberViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public ImageView avatarView;
        public View dividerView;

        public MemberViewHolder(View view) {
            super(view);
        }
    }

    @Override
    public final int getItemCount() {
        return this.members.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindMember((MemberViewHolder) holder, position);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rp_group_member_item, viewGroup, false);
        MemberViewHolder memberViewHolder = new MemberViewHolder(inflate);
        memberViewHolder.nameView = (TextView) inflate.findViewById(R.id.item_name);
        memberViewHolder.avatarView = (ImageView) inflate.findViewById(R.id.item_image);
        memberViewHolder.dividerView = inflate.findViewById(R.id.item_line);
        return memberViewHolder;
    }

    public final long getMemberId(int position) {
        // Returns the first character of the member's sort letters as its char code; for example,
        // "A" gives 65.
        return ((RPUserBean) this.members.get(position)).sortLetters.charAt(0);
    }

    public final void bindMember(MemberViewHolder memberViewHolder, final int position) {
        Context context = this.context;
        TextView textView = memberViewHolder.nameView;
        ImageView imageView = memberViewHolder.avatarView;
        ArrayList arrayList = this.members;
        textView.setText(((RPUserBean) arrayList.get(position)).userName);
        // Position 0 shows the group's avatar. Other rows load the member's avatar through Glide, with rp_avatar as placeholder and error image, and a
        // circular crop.
        if (position == 0) {
            GroupAvatarUtils.showGroupAvatar(context, imageView, this.activity == null ? null : this.activity.groupId);
        } else {
            Glide.with(context).load(((RPUserBean) arrayList.get(position)).userAvatar).error(R.drawable.rp_avatar).placeholder(R.drawable.rp_avatar).transform(new com.bumptech.glide.load.resource.bitmap.CircleCrop()).into(imageView);
        }
        // The divider is made visible when the next member has the same sort letters. The last row has no
        // next member, so it skips this comparison.
        boolean equals = arrayList.size() > position + 1 ? ((RPUserBean) arrayList.get(position)).sortLetters.equals(((RPUserBean) arrayList.get(position + 1)).sortLetters) : false;
        if (equals) {
            memberViewHolder.dividerView.setVisibility(View.VISIBLE);
        } else {
            memberViewHolder.dividerView.setVisibility(View.GONE);
        }
        memberViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Puts the clicked member and the activity's member list into the activity's
                // own intent, sets RESULT_OK (-1) and finishes. The caller therefore gets both the
                // choice and the full list.
                RPGroupMemberActivity rPGroupMemberActivity = GroupMemberAdapter.this.activity;
                if (rPGroupMemberActivity != null) {
                    RPUserBean rPUserBean = (RPUserBean) GroupMemberAdapter.this.members.get(position);
                    Intent intent = rPGroupMemberActivity.getIntent();
                    intent.putExtra("group_member", rPUserBean);
                    intent.putParcelableArrayListExtra("group_members", rPGroupMemberActivity.memberAdapter.members);
                    rPGroupMemberActivity.setResult(Activity.RESULT_OK, intent);
                    rPGroupMemberActivity.finish();
                }
            }
        });
    }
}
