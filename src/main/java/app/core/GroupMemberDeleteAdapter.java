/*
 * Binds a RecyclerView of group members shown for removal, with one row per ContactItem and a
 * letter header only on the first row of each letter. Each row shows a display name, a role label
 * and an avatar. Its checkbox is enabled or disabled by the current user's standing (admin, owner
 * or neither) and by the row member's role. Checked state is read from the caller's set of
 * already-selected accounts, which this class never modifies. Click and long-click handlers are
 * attached during binding only once a listener has been set, so the listener should be set before
 * rows bind.
 */
package app.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.emoji.EmojiconTextView;
import com.yuntongxun.plugin.im.ui.chatting.GroupMemberDeleteUI;

import java.util.HashSet;
import java.util.List;

public final class GroupMemberDeleteAdapter extends RecyclerView.Adapter {
    private LayoutInflater mInflater;
    private List<ContactItem> mData;
    /**
     * Accounts already chosen for removal, shared with the caller. A null set leaves every enabled
     * checkbox unchecked.
     */
    private HashSet<String> mAlreadySelects;
    /**
     * When true, rows show the member's nickname; otherwise they show the user name.
     */
    private boolean mIsShowNickName;
    private Context mContext;
    private OnViewClickListener mOnViewClickListener;
    /**
     * The current user's standing in the group. In onBindViewHolder the admin flag is tested
     * before this one, so admin rules win when both are set.
     */
    private boolean isOwner;
    private boolean mIsAdmin;

    /**
     * 点击item监听
     */
    public interface OnViewClickListener {

    }

    public GroupMemberDeleteAdapter(GroupMemberDeleteUI context, List<ContactItem> data, boolean showNickName, HashSet<String> alreadySelects, boolean isownr,boolean mIsAdmin) {
        this.mInflater = LayoutInflater.from(context);
        this.mData = data;
        this.mIsShowNickName = showNickName;
        this.mAlreadySelects = alreadySelects;
        this.mContext = context;
        this.isOwner = isownr;
        this.mIsAdmin = mIsAdmin;
    }

    /**
     * Static accessor that lets the separate click listener classes reach the adapter's listener.
     */
    public static OnViewClickListener getOnViewClickListener(GroupMemberDeleteAdapter adapter) {
        return adapter.mOnViewClickListener;
    }

    /**
     * Scans linearly and returns the index of the first item whose letter starts with the given
     * character code, or -1. For letters A, A, B, a tag of 'B' returns 2. Every item's letter must
     * be non-empty, and the list should be grouped by letter so each letter gets one header.
     */
    public int getTagPosition(int tag) {
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).getLetter().charAt(0) == tag) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Takes the delete UI itself, which must implement OnViewClickListener. Rows already bound get
     * no handlers until they are bound again.
     */
    public void setOnViewClickListener(GroupMemberDeleteUI l) {
        mOnViewClickListener = l;
    }

    /**
     * Keeps the given list by reference rather than copying it, then rebinds every row.
     */
    public void updateData(List<ContactItem> contactList) {
        this.mData = contactList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ItemViewHolder holder = (ItemViewHolder) viewHolder;
        String letter = mData.get(i).getLetter();
        // The first character is widened to int so it can be passed as the tag to getTagPosition.
        int position = letter.charAt(0);
        // Shows the header only when this row is the first with its letter. For letters A, A, B,
        // rows 0 and 2 get headers and row 1 does not.
        if (i == getTagPosition(position)) {
            holder.tvTag.setVisibility(View.VISIBLE);
            holder.tvTag.setText(mData.get(i).getLetter());
        } else {
            holder.tvTag.setVisibility(View.GONE);
        }
        // Handlers are created per bind with the row index, so a recycled holder always gets the
        // position of its current item.
        if (mOnViewClickListener != null) {
            holder.itemView.setOnClickListener(new MemberItemClickListener(this, holder, i));
            holder.itemView.setOnLongClickListener(new MemberItemLongClickListener(this, holder, i));
        }
        GroupMember2 groupMember = mData.get(i).getMember();
        String name = mIsShowNickName ? groupMember.getNickName()
                : groupMember.getUserName();
        // Writes the chosen name back into the shared member object. When nicknames are off,
        // getNickName afterwards returns the user name.
        groupMember.setNickName(name);
        String username = groupMember.getNickName();
        int role = groupMember.getRole();
        String roleStr = "";
        // Going by the string resources used, role 0 gets the owner tip and role 1 the admin tip.
        // Any other role shows an empty label.
        if(role == 0){
            roleStr = mContext.getResources().getString(com.yuntongxun.plugin.im.R.string.str_group_owner_tip);
        }else if(role == 1){
            roleStr = mContext.getResources().getString(com.yuntongxun.plugin.im.R.string.str_group_admin_tip);
        }

        holder.name_tv.setText(username);
        holder.tvRole.setText(roleStr);
        holder.phone_tv.setText(StringUtils2.isEmpty(groupMember.getPhoneNum()) ? "" : groupMember.getPhoneNum());
        holder.department_tv.setText(StringUtils2.isEmpty(groupMember.getDepartment()) ? "" : " | " + groupMember.getDepartment());
        // Phone and department text are filled in but then always hidden.
        holder.phone_tv.setVisibility(View.GONE);
        holder.department_tv.setVisibility(View.GONE);
        GlideImageHelper.displayPhoto(mContext, groupMember.getPhotoUrl(), groupMember.getPhotoTag(),
                groupMember.getUserName(), groupMember.getAccount(), holder.mAvatar);

        // The signed-in user's own row never gets an enabled checkbox.
        if (!AppMgr.getUserId().equals(groupMember.getAccount())) {
            // Admins can select every other member, whatever that member's role.
            if(mIsAdmin){
                //管理员
                holder.checkBox.setEnabled(true);
                holder.checkBox.setChecked(!StringUtils2.isEmpty(groupMember.getAccount()) && mAlreadySelects != null
                        && mAlreadySelects.contains(groupMember.getAccount()));
                holder.checkBox.setBackgroundResource(com.yuntongxun.plugin.common.R.drawable.choose_style);
            }else if(isOwner){
                // The owner cannot select role 0 or role 1 rows, only ordinary members.
                if(role == 0 || role ==1){
                    holder.checkBox.setEnabled(false);
                    holder.checkBox.setChecked(false);
                    holder.checkBox.setBackgroundResource(com.yuntongxun.plugin.common.R.drawable.select_button_non_point);
                }else {
                    holder.checkBox.setEnabled(true);
                    holder.checkBox.setChecked(!StringUtils2.isEmpty(groupMember.getAccount()) && mAlreadySelects != null
                            && mAlreadySelects.contains(groupMember.getAccount()));
                    holder.checkBox.setBackgroundResource(com.yuntongxun.plugin.common.R.drawable.choose_style);
                }
            }else{
                holder.checkBox.setEnabled(false);
                holder.checkBox.setBackgroundResource(com.yuntongxun.plugin.common.R.drawable.select_button_non_point);
            }
        } else {
            //自己
            holder.checkBox.setEnabled(false);
            holder.checkBox.setChecked(false);
            holder.checkBox.setBackgroundResource(com.yuntongxun.plugin.common.R.drawable.select_button_non_point);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The view is inflated with attachToRoot false because RecyclerView attaches the row
        // itself.
        View view = mInflater.inflate(com.yuntongxun.plugin.im.R.layout.ytx_delete_members_list_item,
                viewGroup, false);
        ItemViewHolder viewHolder = new ItemViewHolder(view);
        viewHolder.tvTag = (TextView) view.findViewById(com.yuntongxun.plugin.im.R.id.ytx_catalog);
        viewHolder.checkBox = (CheckBox) view.findViewById(com.yuntongxun.plugin.im.R.id.ytx_select_cb);
        viewHolder.mAvatar = (ImageView) view.findViewById(com.yuntongxun.plugin.im.R.id.ytx_avatar);
        viewHolder.name_tv = view.findViewById(com.yuntongxun.plugin.im.R.id.ytx_name);
        viewHolder.department_tv = view.findViewById(com.yuntongxun.plugin.im.R.id.department_tv);
        viewHolder.phone_tv = view.findViewById(com.yuntongxun.plugin.im.R.id.ytx_phone);
        viewHolder.tvRole = view.findViewById(com.yuntongxun.plugin.im.R.id.tv_role);
        return viewHolder;
    }

    /**
     * Its fields are filled in by onCreateViewHolder, not by the constructor.
     */
    public static final class ItemViewHolder extends RecyclerView.ViewHolder {

        TextView tvTag;

        CheckBox checkBox;

        ImageView mAvatar;

        EmojiconTextView name_tv;

        TextView department_tv;

        TextView phone_tv;

        TextView tvRole;

        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }
}
