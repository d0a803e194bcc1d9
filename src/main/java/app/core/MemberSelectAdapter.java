/*
 * Shows contact items for choosing group members in a RecyclerView, grouped under category
 * headers. onCreateViewHolder inflates a row and caches its views in MemberViewHolder.
 * onBindViewHolder then fills those views from the ContactItem at the holder's position and checks
 * the box when the member's account is in the preselected set. A header appears only on the first
 * row of each category, found by a linear scan. Click handlers are attached only if a listener was
 * set through setOnViewClickListener before the rows bind.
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

import com.yuntongxun.plugin.emoji.EmojiconTextView;
import com.yuntongxun.plugin.im.R;
import com.yuntongxun.plugin.im.ui.contact.NewGroupMangerUI;

import java.util.HashSet;
import java.util.List;

public final class MemberSelectAdapter extends RecyclerView.Adapter {
    /**
     * The accounts already selected; when null, no row is checked.
     */
    private HashSet<String> mAlreadySelects;
    private Context mContext;
    private List<ContactItem> mData;
    private LayoutInflater mInflater;
    /**
     * Decides whether the member's display name is the nick name or the user name.
     */
    private boolean mIsShowNickName;
    private OnViewClickListener mOnViewClickListener;

    public static final class MemberViewHolder extends RecyclerView.ViewHolder {
        TextView category_tv;
        CheckBox checkBox;
        TextView department_tv;
        ImageView mAvatar;
        EmojiconTextView name_tv;
        TextView phone_tv;
        TextView role_tv;
        ImageView select_iv;

        public MemberViewHolder(View view) {
            super(view);
        }
    }

    public interface OnViewClickListener {
    }

    public MemberSelectAdapter(NewGroupMangerUI newGroupMangerUI, List<ContactItem> list, boolean z, HashSet<String> hashSet) {
        this.mInflater = LayoutInflater.from(newGroupMangerUI);
        this.mData = list;
        this.mIsShowNickName = z;
        this.mAlreadySelects = hashSet;
        this.mContext = newGroupMangerUI;
    }

    /**
     * A static accessor that exposes the private listener to code outside the instance.
     */
    public static OnViewClickListener getOnViewClickListener(MemberSelectAdapter memberSelectAdapter) {
        return memberSelectAdapter.mOnViewClickListener;
    }

    /**
     * Returns the first index whose sort letters begin with the given character code, or -1 if none
     * does. Each sort letter string must be non-empty because charAt(0) is read. The scan is linear, so
     * every bind costs one pass over the data.
     */
    public final int findPositionByInitial(int i) {
        for (int i2 = 0; i2 < this.mData.size(); i2++) {
            if (this.mData.get(i2).getSortLetters().charAt(0) == i) {
                return i2;
            }
        }
        return -1;
    }

    @Override
    public final int getItemCount() {
        return this.mData.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        MemberViewHolder memberViewHolder = (MemberViewHolder) holder;
        int adapterPosition = memberViewHolder.getAdapterPosition();
        // Comparing against the first match shows the header only on a category's first row;
        // categories A, A, B get headers at rows 0 and 2.
        if (adapterPosition == findPositionByInitial(this.mData.get(adapterPosition).getSortLetters().charAt(0))) {
            memberViewHolder.category_tv.setVisibility(View.VISIBLE);
            memberViewHolder.category_tv.setText(this.mData.get(adapterPosition).getSortLetters());
        } else {
            memberViewHolder.category_tv.setVisibility(View.GONE);
        }
        if (this.mOnViewClickListener != null) {
            // Both listeners capture the adapter position as it was at bind time.
            memberViewHolder.itemView.setOnClickListener(new HolderClickListener(this, memberViewHolder, adapterPosition));
            memberViewHolder.itemView.setOnLongClickListener(new HolderLongClickListener(this, memberViewHolder, adapterPosition));
        }
        GroupMember2 member = this.mData.get(adapterPosition).getMember();
        // The chosen display name is written back onto the member object, while the name view
        // below is always set from the nick name.
        member.setDisplayName(this.mIsShowNickName ? member.getNickName() : member.getUserName());
        memberViewHolder.checkBox.setVisibility(View.VISIBLE);
        memberViewHolder.name_tv.setText(member.getNickName());
        memberViewHolder.phone_tv.setText(StringUtils2.isEmpty(member.getPhone()) ? "" : member.getPhone());
        memberViewHolder.department_tv.setText(!StringUtils2.isEmpty(member.getDepartment()) ? " | " + member.getDepartment() : "");
        // Phone and department are filled in above, but both views are then hidden (8 is GONE).
        memberViewHolder.phone_tv.setVisibility(View.GONE);
        memberViewHolder.department_tv.setVisibility(View.GONE);
        GlideImageHelper.displayPhoto(this.mContext, member.getPhotoUrl(), member.getPhotoKey(), member.getUserName(), member.getAccount(), memberViewHolder.mAvatar);
        // The box is checked only when the account is non-empty and found in a non-null
        // preselected set.
        memberViewHolder.checkBox.setChecked(!StringUtils2.isEmpty(member.getAccount()) && this.mAlreadySelects != null && this.mAlreadySelects.contains(member.getAccount()));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = this.mInflater.inflate(R.layout.ytx_new_members_list_item, viewGroup, false);
        MemberViewHolder memberViewHolder = new MemberViewHolder(inflate);
        memberViewHolder.category_tv = (TextView) inflate.findViewById(R.id.ytx_catalog);
        memberViewHolder.mAvatar = (ImageView) inflate.findViewById(R.id.ytx_avatar);
        memberViewHolder.name_tv = (EmojiconTextView) inflate.findViewById(R.id.ytx_name);
        memberViewHolder.department_tv = (TextView) inflate.findViewById(R.id.department_tv);
        memberViewHolder.phone_tv = (TextView) inflate.findViewById(R.id.ytx_phone);
        memberViewHolder.checkBox = (CheckBox) inflate.findViewById(R.id.ytx_select_cb);
        memberViewHolder.select_iv = (ImageView) inflate.findViewById(R.id.ytx_select_iv);
        memberViewHolder.role_tv = (TextView) inflate.findViewById(R.id.role_tv);
        return memberViewHolder;
    }

    /**
     * The given screen itself is stored as the listener.
     */
    public final void setOnViewClickListener(NewGroupMangerUI newGroupMangerUI) {
        this.mOnViewClickListener = newGroupMangerUI;
    }
}
