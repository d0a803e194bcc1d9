/*
 * A selectable list row with an inner binder that inflates the row layout and fills in the avatar,
 * name and checkbox. createView builds the row and stores its ContactViewHolder as the view tag.
 * bindView then fills that holder, showing either an account-based avatar with the username or a
 * fixed drawable with the name, and sets the checkbox state for multi-select.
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

public final class ContactSelectItem2 extends SelectableItem {
    public CharSequence account;
    ContactViewBinder mConvertView = new ContactViewBinder();
    ContactViewHolder mHolder = new ContactViewHolder();
    public String name;
    /**
     * Drawable resource id. A value of 0 or a null name makes bindView use the account-based
     * display instead.
     */
    public int src;
    public CharSequence username;

    public final class ContactViewBinder extends ItemRenderer {
        @Override
        public final void bindView(Activity activity, ItemViewHolder viewHolder, SelectableItem selectableItem, boolean z, boolean z2, boolean z3) {
            ContactViewHolder viewHolder2 = (ContactViewHolder) viewHolder;
            ContactSelectItem2 contactSelectItem = (ContactSelectItem2) selectableItem;
            viewHolder2.post.setVisibility(View.GONE);
            // src and name are read from the enclosing item, while account and username come from
            // the item passed in.
            if (src == 0 || name == null) {
                String valueOf = contactSelectItem.account.toString();
                ImageView imageView = viewHolder2.mAvatar;
                // An empty account leaves the avatar unchanged. Accounts starting with "G" in any
                // case get a chatroom photo, and "~ytxfa", the same value as
                // FileTransferHelper.fileTransferAccount, gets the file assistant icon.
                if (!StringUtils2.isEmpty(valueOf)) {
                    if (valueOf.toUpperCase().startsWith("G")) {
                        EnterpriseManager.getCallback().initChatroomPhoto(activity, valueOf, imageView);
                    } else if (valueOf.equals("~ytxfa")) {
                        imageView.setImageResource(com.yuntongxun.plugin.common.R.drawable.icom_item_file_assistant);
                    } else {
                        AvatarUtils.displayAccountPhoto(activity, valueOf, imageView, true);
                    }
                }
                viewHolder2.name_tv.setText(contactSelectItem.username);
            } else {
                viewHolder2.mAvatar.setImageResource(src);
                viewHolder2.name_tv.setText(name);
            }
            if (!selectableItem.isMultiSelect) {
                viewHolder2.checkBox.setVisibility(View.GONE);
                return;
            }
            // z marks a preselected row, which is shown checked and locked; otherwise z2 gives the
            // checked state and the box stays clickable.
            if (z) {
                viewHolder2.checkBox.setChecked(true);
                viewHolder2.checkBox.setEnabled(false);
            } else {
                viewHolder2.checkBox.setChecked(z2);
                viewHolder2.checkBox.setEnabled(true);
            }
            viewHolder2.checkBox.setVisibility(View.VISIBLE);
        }

        @Override
        public final View createView(Activity activity, ViewGroup viewGroup) {
            // Inflated without attaching to the parent, so the caller decides where the row goes;
            // the description view is always hidden.
            View inflate = LayoutInflater.from(activity).inflate(R.layout.ytx_select_ui_listcontactitem, viewGroup, false);
            ContactViewHolder viewHolder = new ContactViewHolder();
            inflate.setBackgroundDrawable(ThemeUtils.buildTextWaterMark());
            viewHolder.mAvatar = (ImageView) inflate.findViewById(R.id.ytx_avatar_iv);
            viewHolder.name_tv = (TextView) inflate.findViewById(R.id.ytx_name_tv);
            viewHolder.post = (TextView) inflate.findViewById(R.id.ytx_tips);
            inflate.findViewById(R.id.ytx_desc).setVisibility(View.GONE);
            viewHolder.checkBox = (CheckBox) inflate.findViewById(R.id.ytx_select_cb);
            inflate.setTag(viewHolder);
            return inflate;
        }
    }

    public final class ContactViewHolder extends ItemViewHolder {
        public CheckBox checkBox;
        public ImageView mAvatar;
        public TextView name_tv;
        public TextView post;
    }

    @Override
    public final ItemRenderer createRenderer() {
        return mConvertView;
    }

    @Override
    public final void refresh() {
    }

    public ContactSelectItem2(int i, int i2) {
        super(i, i2);
    }
}
