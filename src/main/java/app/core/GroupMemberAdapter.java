/*
 * List adapter for choosing a group member. It creates one row per RPUserBean in members, binds
 * the name, avatar and divider, and on a row click returns the choice to the
 * RPGroupMemberActivity. a() reports the member count, f() builds a MemberViewHolder and looks up
 * its three views once, and e() hands binding to bindMember. members, activity and baseActivity
 * are public fields that must be set before the list is shown.
 */
package app.core;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ralnebex.redpacketsdk.bean.RPUserBean;
import com.ralnebex.redpacketui.R;
import com.ralnebex.redpacketui.base.BaseActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.ralnebex.redpacketui.ui.activity.RPGroupMemberActivity;

import java.util.ArrayList;

public final class GroupMemberAdapter extends RecyclerView.Adapter implements AdapterWrapper<RecyclerView.ViewHolder> {
    public RPGroupMemberActivity activity;
    public BaseActivity baseActivity;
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
    public final void onBindViewHolder(RecyclerView.ViewHolder uVar, int i2) {
        bindMember((MemberViewHolder) uVar, i2);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i2) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rp_group_member_item, viewGroup, false);
        MemberViewHolder memberViewHolder = new MemberViewHolder(inflate);
        memberViewHolder.nameView = (TextView) inflate.findViewById(R.id.item_name);
        memberViewHolder.avatarView = (ImageView) inflate.findViewById(R.id.item_image);
        memberViewHolder.dividerView = inflate.findViewById(R.id.item_line);
        return memberViewHolder;
    }

    public final long getMemberId(int i2) {
        // Returns the first character of the member's g string as its char code; for example, g
        // "A" gives 65.
        return ((RPUserBean) this.members.get(i2)).g.charAt(0);
    }

    public final void bindMember(MemberViewHolder memberViewHolder, final int i2) {
        BaseActivity baseActivity = this.baseActivity;
        TextView textView = memberViewHolder.nameView;
        ImageView imageView = memberViewHolder.avatarView;
        ArrayList arrayList = this.members;
        textView.setText(((RPUserBean) arrayList.get(i2)).e);
        // Position 0 shows the group avatar from RedPacketConfig's avatar callback. Other rows
        // load member field f through Glide, with rp_avatar as placeholder and error image, and a
        // circular crop.
        if (i2 == 0) {
            RedPacketConfig.getInstance().avatarCallback.showGroupAvatar(imageView);
        } else {
            Glide.with(baseActivity).load(((RPUserBean) arrayList.get(i2)).f).error(R.drawable.rp_avatar).placeholder(R.drawable.rp_avatar).transform(new com.bumptech.glide.load.resource.bitmap.CircleCrop()).into(imageView);
        }
        // The divider is made visible when the next member has the same g. The last row has no
        // next member, so it skips this comparison.
        boolean equals = arrayList.size() > i2 + 1 ? ((RPUserBean) arrayList.get(i2)).g.equals(((RPUserBean) arrayList.get(i2 + 1)).g) : false;
        if (equals) {
            memberViewHolder.dividerView.setVisibility(0);
        }
        memberViewHolder.a.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Puts the clicked member and the activity's o_3 member list into the activity's
                // own intent, sets RESULT_OK (-1) and finishes. The caller therefore gets both the
                // choice and the full list.
                RPGroupMemberActivity rPGroupMemberActivity = GroupMemberAdapter.this.activity;
                if (rPGroupMemberActivity != null) {
                    RPUserBean rPUserBean = (RPUserBean) GroupMemberAdapter.this.members.get(i2);
                    Intent intent = rPGroupMemberActivity.getIntent();
                    intent.putExtra("group_member", rPUserBean);
                    intent.putParcelableArrayListExtra("group_members", rPGroupMemberActivity.o_3.members);
                    rPGroupMemberActivity.setResult(-1, intent);
                    rPGroupMemberActivity.finish();
                }
            }
        });
    }
}
