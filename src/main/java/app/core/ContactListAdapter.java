/*
 * ListView adapter for a list of RXEmployee entries, shown as a list of selected contacts. getView
 * reuses tagged rows, sets the delete icon, the avatar and the name, then hides the account and
 * permission fields after filling them. The holder field is replaced on every getView call, so it
 * only holds the row currently being bound.
 */
package app.core;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.yuntongxun.plugin.greendao3.helper.RXEmployee;
import com.yuntongxun.plugin.rxcontacts.R;
import com.yuntongxun.plugin.rxcontacts.selectcontacts.SelectedContactListActivity;

import java.util.ArrayList;

public final class ContactListAdapter extends BaseAdapter {
    private ContactViewHolder mContactViewHolder;
    private Context context;
    private ArrayList<RXEmployee> list;

    public final class ContactViewHolder {
        TextView account;
        ImageView delete_iv;
        ImageView mAvatar;
        TextView name_tv;
        TextView pemission;

        public ContactViewHolder() {
        }
    }

    public ContactListAdapter(SelectedContactListActivity context, ArrayList arrayList) {
        this.context = context;
        this.list = arrayList;
    }

    @Override
    public final int getCount() {
        // A null list is shown as empty instead of failing.
        if (this.list == null) {
            return 0;
        }
        return this.list.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.list.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // The position is used as the id, so ids are not stable if the list changes.
        return (long) position;
    }

    @Override
    public final View getView(int position, View view, ViewGroup viewGroup) {
        View itemView;
        // A recycled view without a tag is inflated again, because it has no holder to reuse.
        if (view == null || view.getTag() == null) {
            itemView = View.inflate(this.context, R.layout.mobile_contact_list_delete_item, null);
            this.mContactViewHolder = new ContactViewHolder();
            this.mContactViewHolder.mAvatar = (ImageView) itemView.findViewById(R.id.avatar_iv);
            this.mContactViewHolder.name_tv = (TextView) itemView.findViewById(R.id.name_tv);
            this.mContactViewHolder.account = (TextView) itemView.findViewById(R.id.account);
            this.mContactViewHolder.pemission = (TextView) itemView.findViewById(R.id.pemission);
            this.mContactViewHolder.delete_iv = (ImageView) itemView.findViewById(R.id.contactitem_select_iv);
            itemView.setTag(this.mContactViewHolder);
        } else {
            this.mContactViewHolder = (ContactViewHolder) view.getTag();
            itemView = view;
        }
        RXEmployee rxEmployee = list.get(position);
        this.mContactViewHolder.delete_iv.setImageResource(R.drawable.ld_phone_delete);
        PhotoGlideHelper.displayEmployeePhoto(context, rxEmployee, this.mContactViewHolder.mAvatar);
        // When the name field is null, the mobile number is shown as the name.
        if (rxEmployee.getUnm() != null) {
            this.mContactViewHolder.name_tv.setText(NameFormatter.format(this.context, rxEmployee.getAccount(), rxEmployee.getUnm()));
        } else {
            this.mContactViewHolder.name_tv.setText(rxEmployee.getMtel());
        }
        this.mContactViewHolder.pemission.setText("(" + rxEmployee.getUp() + ")");
        // Appending "" turns a null number into the text "null".
        this.mContactViewHolder.account.setText(rxEmployee.getMtel() + "");
        this.mContactViewHolder.account.setVisibility(View.GONE);
        this.mContactViewHolder.pemission.setVisibility(View.GONE);
        return itemView;
    }
}
