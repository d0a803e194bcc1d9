/*
 * Binds phone meeting members to list rows that show a delete icon, and enables only the rows
 * whose icon marks them as deletable. Each row first shows the member's own name and account. An
 * optional listener may then restyle the avatar, name and permission views, and the name it leaves
 * in the row is written back to the member.
 */
package app.core;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.yuntongxun.plugin.phonemeeting.R;
import com.yuntongxun.plugin.phonemeeting.bean.PhoneMeetingMember;
import com.yuntongxun.plugin.phonemeeting.conf.NPhoneDeleteActivity;

import java.util.List;

public final class PhoneMeetingMemberAdapter extends BaseAdapter {
    /**
     * Reassigned on every getView call, so it only ever holds the holder of the row bound last.
     */
    private ViewHolder2 contactViewHolder;
    private Context context;
    private List<PhoneMeetingMember> members;
    /**
     * Fetched once, when the adapter is created; while it is null, rows show only the member's own
     * values.
     */
    private PhoneMeetingListener iPhoneMeetingCallBack = com.yuntongxun.plugin.phonemeeting.conf.PhoneMeetingService.getInstance().getPhoneMeetingCallBack();

    public final class ViewHolder2 {
        TextView account;
        ImageView delete_iv;
        ImageView mAvatar;
        TextView name_tv;
        TextView pemission;
    }

    public PhoneMeetingMemberAdapter(NPhoneDeleteActivity nPhoneDeleteActivity, List list) {
        this.context = nPhoneDeleteActivity;
        this.members = list;
    }

    @Override // android.widget.Adapter
    public final int getCount() {
        return this.members.size();
    }

    @Override // android.widget.Adapter
    public final Object getItem(int i) {
        return this.members.get(i);
    }

    @Override // android.widget.Adapter
    public final long getItemId(int i) {
        // The id is the position itself, so ids follow the list order rather than the member.
        return i;
    }

    @Override // android.widget.Adapter
    public final View getView(int i, View view, ViewGroup viewGroup) {
        // A recycled view without a tag is inflated again, because the holder stored as the tag is
        // what lets reused rows skip the findViewById calls.
        if (view == null || view.getTag() == null) {
            view = View.inflate(this.context, R.layout.phone_contact_list_delete_item, null);
            this.contactViewHolder = new ViewHolder2();
            this.contactViewHolder.mAvatar = (ImageView) view.findViewById(R.id.avatar_iv);
            this.contactViewHolder.name_tv = (TextView) view.findViewById(R.id.name_ntv);
            this.contactViewHolder.account = (TextView) view.findViewById(R.id.account);
            this.contactViewHolder.delete_iv = (ImageView) view.findViewById(R.id.contactitem_select_iv);
            this.contactViewHolder.pemission = (TextView) view.findViewById(R.id.pemission);
            view.setTag(this.contactViewHolder);
        } else {
            this.contactViewHolder = (ViewHolder2) view.getTag();
        }
        PhoneMeetingMember phoneMeetingMember = this.members.get(i);
        this.contactViewHolder.mAvatar.setImageResource(com.yuntongxun.plugin.common.R.drawable.ytx_personal_center_head_portrait);
        // Concatenating with "" turns a null value into the text "null" rather than failing.
        this.contactViewHolder.name_tv.setText("" + phoneMeetingMember.getName());
        this.contactViewHolder.account.setText("" + phoneMeetingMember.getAccount());
        this.contactViewHolder.pemission.setText("");
        if (this.iPhoneMeetingCallBack != null) {
            this.iPhoneMeetingCallBack.onPhoneBindView(phoneMeetingMember.getAccount(), this.contactViewHolder.mAvatar, this.contactViewHolder.name_tv, this.contactViewHolder.pemission);
            // The account is set again after the callback, so whatever the callback did to that
            // view, the account text stays the member's own.
            this.contactViewHolder.account.setText("" + phoneMeetingMember.getAccount());
            phoneMeetingMember.setName(this.contactViewHolder.name_tv.getText().toString());
        }
        // Members of type UN_ACCEPT or USUAL, or members whose a() is true, get ld_phone_delete;
        // every other member gets ld_phone_delete_on.
        if (phoneMeetingMember.type == PhoneMeetingMember.Type.UN_ACCEPT || phoneMeetingMember.type == PhoneMeetingMember.Type.USUAL) {
            this.contactViewHolder.delete_iv.setImageResource(R.drawable.ld_phone_delete);
        } else if (phoneMeetingMember.isLeft() || phoneMeetingMember.type == PhoneMeetingMember.Type.UN_ACCEPT) {
            this.contactViewHolder.delete_iv.setImageResource(R.drawable.ld_phone_delete);
        } else {
            this.contactViewHolder.delete_iv.setImageResource(R.drawable.ld_phone_delete_on);
        }
        return view;
    }

    @Override // android.widget.BaseAdapter, android.widget.ListAdapter
    public final boolean isEnabled(int i) {
        // Uses the same test as the icon choice in getView, so exactly the rows that show
        // ld_phone_delete can be clicked.
        PhoneMeetingMember phoneMeetingMember = this.members.get(i);
        if (phoneMeetingMember.type == PhoneMeetingMember.Type.USUAL) {
            return true;
        }
        return phoneMeetingMember.isLeft() || phoneMeetingMember.type == PhoneMeetingMember.Type.UN_ACCEPT;
    }
}
