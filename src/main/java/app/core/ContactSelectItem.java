/*
 * List item for a contact picker that renders either a fixed row or an account row. A fixed row is
 * used when both src and name are set and shows that icon and text. An account row picks its
 * avatar from the account and shows a checkbox in multi-select mode. The renderer and holder are
 * inner classes tied to this item instance. createView fills the item's own holder, and bindView
 * writes into whichever holder it is given.
 */
package app.core;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.yuntongxun.plugin.rxcontacts.R;

public final class ContactSelectItem extends SelectableItem {
    public CharSequence account;
    public CharSequence username;
    public int src;
    public String name;
    /**
     * One renderer per item; createRenderer always returns this same instance.
     */
    private ContactViewBinder mConvertView = new ContactViewBinder();
    /**
     * Populated by createView and reused as the view's tag.
     */
    ContactViewHolder mHolder = new ContactViewHolder();

    public ContactSelectItem(int type) {
        super(4, type);
    }

    @Override
    public ItemRenderer createRenderer() {
        return this.mConvertView;
    }

    @Override
    public void refresh() {
        // Fixed rows keep their own data and ignore the employee.
        if (this.src != 0 && this.name != null) {
            return;
        }
        // With no employee, both strings become empty, so bindView can still call toString on the
        // account.
        if (this.employee == null) {
            this.username = "";
            this.account = "";
        } else {
            this.account = this.employee.getAccount();
            this.username = NameFormatter.format(AppContextHolder.getContext(), this.employee.getAccount(), this.employee.getUnm());
        }
    }

    public final class ContactViewBinder extends ItemRenderer {
        /** The item this renderer belongs to; read by EmployeeClickListener. */
        final ContactSelectItem item = ContactSelectItem.this;

        public ContactViewBinder() {
            super();
        }

        @Override
        public void bindView(Activity activity, ItemViewHolder viewHolder, SelectableItem dataItem, boolean locked, boolean checked, boolean extraFlag) {
            ContactViewHolder holder = (ContactViewHolder) viewHolder;
            ContactSelectItem item = (ContactSelectItem) dataItem;
            // The fixed-row check reads the enclosing item's fields, while the account path reads
            // the dataItem passed in.
            if ((ContactSelectItem.this.src != 0) && (ContactSelectItem.this.name != null)) {
                holder.mAvatar.setImageResource(ContactSelectItem.this.src);
                holder.name_tv.setText(ContactSelectItem.this.name);
                holder.checkBox.setVisibility(View.GONE);
            } else {
                String account = item.account.toString();
                ImageView avatar = holder.mAvatar;
                // An empty account loads no avatar, so the image view keeps its previous content.
                if (!BackwardSupportUtil.isEmpty(account)) {
                    // A "G" prefix, in either case, loads a chatroom photo. The file-assistant
                    // account gets a fixed icon. Any other account loads a personal photo.
                    if (account.toUpperCase().startsWith("G")) {
                        EnterpriseManager.getCallback().initChatroomPhoto(activity, account, avatar);
                    } else if (account.equals("~ytxfa")) {
                        avatar.setImageResource(com.yuntongxun.plugin.common.R.drawable.icom_item_file_assistant);
                    } else {
                        PhotoGlideHelper.displayAccountPhoto(activity, account, avatar, true);
                    }
                }
                holder.name_tv.setText(((ContactSelectItem) dataItem).username);
                // Ordinary contacts with an employee get post and department text from it. Both
                // views are still hidden afterwards.
                if (item.employee != null && !item.account.toString().toUpperCase().startsWith("G") && !ContactSelectItem.this.account.equals("~ytxfa")) {
                    holder.post.setText(StringUtils2.isEmpty(item.employee.getUp()) ? "" : item.employee.getUp());
                    holder.accountTv.setText(item.employee.getDepartmentName());
                    holder.post.setVisibility(View.GONE);
                    holder.accountTv.setVisibility(View.GONE);
                } else {
                    holder.post.setVisibility(View.GONE);
                    holder.accountTv.setVisibility(View.GONE);
                }
                if (dataItem.isMultiSelect) {
                    // A locked entry is shown checked and cannot be toggled, whatever its checked
                    // flag says.
                    if (locked) {
                        holder.checkBox.setChecked(true);
                        holder.checkBox.setEnabled(false);
                    } else {
                        holder.checkBox.setChecked(checked);
                        holder.checkBox.setEnabled(true);
                    }
                    holder.checkBox.setVisibility(View.VISIBLE);
                } else {
                    holder.checkBox.setVisibility(View.GONE);
                }
            }
            // Set on every bind, so a reused view gets a fresh listener.
            holder.mAvatar.setOnClickListener(new EmployeeClickListener(this));
        }

        @Override
        public View createView(Activity activity, ViewGroup parent) {
            View view = LayoutInflater.from(activity).inflate( R.layout.ytx_select_ui_listcontactitem, parent, false);
            // The watermark background is applied once, when the view is created.
            view.setBackgroundDrawable(ThemeUtils.buildTextWaterMark());
            ContactSelectItem.ContactViewHolder holder = new ContactViewHolder();
            ContactSelectItem.this.mHolder = holder;
            holder.mAvatar = ((ImageView) view.findViewById(R.id.ytx_avatar_iv));
            holder.name_tv = ((TextView) view.findViewById(R.id.ytx_name_tv));
            holder.post = ((TextView) view.findViewById(R.id.ytx_tips));
            holder.accountTv = ((TextView) view.findViewById(R.id.ytx_desc));
            view.findViewById(R.id.ytx_desc).setVisibility(View.GONE);
            holder.checkBox = ((CheckBox) view.findViewById(R.id.ytx_select_cb));
            // The holder is stored as the tag so recycled views can skip the findViewById calls.
            view.setTag(holder);
            return view;
        }
    }

    public final class ContactViewHolder extends ItemViewHolder {
        public TextView accountTv;
        public CheckBox checkBox;
        public ImageView mAvatar;
        public TextView name_tv;
        public TextView post;

        public ContactViewHolder() {
            super();
        }
    }
}
