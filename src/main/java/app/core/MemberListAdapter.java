/*
 * Shows a group's members in a RecyclerView, one row per ContactItem, with an alphabetic catalog
 * header on the first row of each sort letter. onCreateViewHolder inflates a row and caches its
 * views in ViewHolder2. onBindViewHolder fills in the name, role label and avatar, and attaches
 * click handlers when a listener is set. getPositionForChar finds the first row for a letter; it
 * serves the header check and outside callers. setData replaces the list and redraws every row.
 */
package app.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yuntongxun.plugin.emoji.EmojiconTextView;
import com.yuntongxun.plugin.im.R;
import com.yuntongxun.plugin.im.ui.chatting.NewSeeRoomMemberUI;

import java.util.List;

public final class MemberListAdapter extends RecyclerView.Adapter
{
    private List<ContactItem> mData;
    private ViewClickListener mOnViewClickListener;
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Fixed at construction; chooses between the member's display name and member name.
     */
    private boolean mIsShowNickName;

    public MemberListAdapter(final NewSeeRoomMemberUI newSeeRoomMemberUI, final List<ContactItem> mData, final boolean mIsShowNickName) {
        this.mInflater = LayoutInflater.from(newSeeRoomMemberUI);
        this.mData = mData;
        this.mIsShowNickName = mIsShowNickName;
        this.mContext = newSeeRoomMemberUI;
    }

    /**
     * Static accessor that lets other classes read the private listener.
     */
    public static ViewClickListener getOnViewClickListener(final MemberListAdapter adapter) {
        return adapter.mOnViewClickListener;
    }

    /**
     * Scans from the start and returns the first index whose sort letters begin with the given
     * character, or -1 if none does. Each call costs one pass over the list, and an empty
     * sort-letter string throws at charAt(0).
     */
    public final int getPositionForChar(final int letter) {
        for (int i = 0; i < this.mData.size(); ++i) {
            if (this.mData.get(i).getSortLetters().charAt(0) == letter) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The UI class itself is accepted here and stored as the ViewClickListener.
     */
    public final void setOnViewClickListener(final NewSeeRoomMemberUI mOnViewClickListener) {
        this.mOnViewClickListener = mOnViewClickListener;
    }

    public final void setData(final List<ContactItem> mData) {
        this.mData = mData;
        this.notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return this.mData.size();
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder2 viewHolder2 = (ViewHolder2)holder;
        // The holder's adapter position, not the position argument, drives every lookup and the
        // click handlers.
        final int adapterPosition = viewHolder2.getAdapterPosition();
        // the catalog letter is shown only on the first item of its group
        if (adapterPosition == this.getPositionForChar(this.mData.get(adapterPosition).getSortLetters().charAt(0))) {
            // 0 is View.VISIBLE and 8 is View.GONE.
            viewHolder2.tvTag.setVisibility(View.VISIBLE);
            viewHolder2.tvTag.setText(this.mData.get(adapterPosition).getSortLetters());
        }
        else {
            viewHolder2.tvTag.setVisibility(View.GONE);
        }
        // Handlers are attached only when a listener is set, and each one captures this holder and
        // position.
        if (this.mOnViewClickListener != null) {
            viewHolder2.itemView.setOnClickListener(new ItemClickListener2(this, viewHolder2, adapterPosition));
            viewHolder2.itemView.setOnLongClickListener(new MemberLongClickListener(this, viewHolder2, adapterPosition));
        }
        final GroupMember2 member = this.mData.get(adapterPosition).getMember();
        // Writes into the member object held in the list: with nicknames off, the display name is
        // replaced by the member name, and later binds read that stored value.
        member.setDisplayName(this.mIsShowNickName ? member.getDisplayName() : member.getMemberName());
        viewHolder2.name_tv.setText(member.getDisplayName());
        final TextView tvRole = viewHolder2.tvRole;
        final int role = member.getRole();
        String s;
        // Role 0 shows the owner tip, role 1 the admin tip, and any other role an empty label.
        if (role == 0) {
            s = this.mContext.getResources().getString(R.string.str_group_owner_tip);
        }
        else if (role == 1) {
            s = this.mContext.getResources().getString(R.string.str_group_admin_tip);
        }
        else {
            s = "";
        }
        tvRole.setText(s);
        final TextView phone_tv = viewHolder2.phone_tv;
        String phone;
        if (StringUtils2.isEmpty(member.getPhone())) {
            phone = "";
        }
        else {
            phone = member.getPhone();
        }
        phone_tv.setText(phone);
        final TextView department_tv = viewHolder2.department_tv;
        StringBuilder sb;
        if (StringUtils2.isEmpty(member.getDepartment())) {
            sb = new StringBuilder("");
        }
        else {
            // A non-empty department follows a " | " separator, for example " | Sales".
            sb = new StringBuilder(" | ");
            sb.append(member.getDepartment());
        }
        department_tv.setText(sb.toString());
        // Phone and department text are filled in, but both views are then set to View.GONE.
        viewHolder2.phone_tv.setVisibility(View.GONE);
        viewHolder2.department_tv.setVisibility(View.GONE);
        // The avatar is looked up by account, URL, member name and avatar version.
        GlideImageHelper.displayPhoto(this.mContext, member.getAccount(), member.getAvatarUrl(), member.getMemberName(), member.getAvatarVersion(), viewHolder2.mAvatar);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
        final View inflate = this.mInflater.inflate(R.layout.ytx_all_members_list_item, viewGroup, false);
        final ViewHolder2 viewHolder2 = new ViewHolder2(inflate);
        viewHolder2.tvTag = (TextView)inflate.findViewById(R.id.ytx_catalog);
        viewHolder2.mAvatar = (ImageView)inflate.findViewById(R.id.ytx_avatar);
        viewHolder2.name_tv = (EmojiconTextView)inflate.findViewById(R.id.ytx_name);
        viewHolder2.department_tv = (TextView)inflate.findViewById(R.id.department_tv);
        viewHolder2.phone_tv = (TextView)inflate.findViewById(R.id.ytx_phone);
        viewHolder2.tvRole = (TextView)inflate.findViewById(R.id.tv_role);
        return viewHolder2;
    }

    /**
     * Caches a row's views; onCreateViewHolder fills the fields right after inflation.
     */
    public static final class ViewHolder2 extends RecyclerView.ViewHolder
    {
        ImageView mAvatar;
        EmojiconTextView name_tv;
        TextView tvTag;
        TextView phone_tv;
        TextView department_tv;
        TextView tvRole;

        public ViewHolder2(final View view) {
            super(view);
        }
    }

    /**
     * Declares no methods; the adapter only checks whether one is set.
     */
    public interface ViewClickListener
    {
    }
}
