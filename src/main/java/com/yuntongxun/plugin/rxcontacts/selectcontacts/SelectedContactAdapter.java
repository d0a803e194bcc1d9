/*
 * List adapter for the selected-members screen: each row shows an avatar, a display name and a
 * delete icon for one RXEmployee. Rows whose remark is "99" get a one-character text avatar, and
 * all others get a photo through PhotoGlideHelper. Tapping delete opens a confirmation dialog: its
 * OK button runs DeleteConfirmListener for that row's employee and index, and its cancel button
 * runs DismissDialogListener. The adapter itself never changes the list.
 */
package com.yuntongxun.plugin.rxcontacts.selectcontacts;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.yuntongxun.plugin.common.common.dialog.RXAlertDialog;
import com.yuntongxun.plugin.greendao3.helper.RXEmployee;
import com.yuntongxun.plugin.rxcontacts.R;

import java.util.List;

import app.core.BackwardSupportUtil;
import app.core.GlideImageHelper;
import app.core.NameFormatter;
import app.core.PhotoGlideHelper;
import app.core.StringUtils2;

public final class SelectedContactAdapter extends BaseAdapter {

    /**
     * The constructor stores the activity's own list, so removals made by DeleteConfirmListener
     * show up after notifyDataSetChanged.
     */
    private List<RXEmployee> list;

    /**
     * Reassigned on every getView call to the holder of the row being bound, so it only means
     * something during that call.
     */
    private ViewHolder2 mContactViewHolder;
    private Context context;

    public SelectedContactAdapter(SelectedContactDepListActivity context, List<RXEmployee> list) {
        this.context = context;
        this.list = list;
    }

    private OnOperateListener onOperateListener;

    /**
     * Only a DepDeleteListener is accepted, because the delete handler casts the listener back to
     * reach its activity.
     */
    public void setOnOperateListener(DepDeleteListener onOperateListener) {
        this.onOperateListener = onOperateListener;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row index doubles as the id, so ids shift when a row is deleted.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A recycled row reuses the views stored in its tag; otherwise a new row is inflated and
        // its holder is attached.
        if (convertView != null && convertView.getTag() != null) {
            mContactViewHolder = (ViewHolder2) convertView.getTag();
        } else {
            convertView = View.inflate(context, R.layout.select_contact_dep_list_delete_item, null);
            mContactViewHolder = new ViewHolder2();
            mContactViewHolder.mAvatar = (ImageView) convertView.findViewById(R.id.avatar_iv);
            mContactViewHolder.name_tv = (TextView) convertView.findViewById(R.id.name_tv);
            mContactViewHolder.account = (TextView) convertView.findViewById(R.id.account);
            mContactViewHolder.delete_iv = (ImageView) convertView.findViewById(R.id.tv_del);
            convertView.setTag(mContactViewHolder);
        }

        final RXEmployee mRXEmployee = list.get(position);

        if (mRXEmployee.getRemark().equals("99")) {
            mContactViewHolder.mAvatar.setVisibility(View.VISIBLE);
            ImageView mAvatar = mContactViewHolder.mAvatar;
            if (context != null) {
                String account = mRXEmployee.getAccount();
                String avatarText = mRXEmployee.getUnm();
                // Uses the account when the name is empty.
                if (StringUtils2.isEmpty(avatarText)) {
                    avatarText = account;
                }
                // Names of two or more characters are shortened to their first character
                if (avatarText != null && avatarText.length() >= 2) {
                    // For example, "Alice" becomes "A"; a one-character name is kept as it is.
                    avatarText = avatarText.substring(0, 1);
                } else if (BackwardSupportUtil.isEmpty(avatarText)) {
                    avatarText = "";
                }
                GlideImageHelper.displayDefault(mAvatar, account, avatarText);
            }
        } else {
            mContactViewHolder.mAvatar.setVisibility(View.VISIBLE);
            PhotoGlideHelper.displayEmployeePhoto(context, mRXEmployee, mContactViewHolder.mAvatar);
        }

        // Without a name, the phone number is shown instead.
        if (mRXEmployee.getUnm() != null) {
            mContactViewHolder.name_tv.setText(NameFormatter.formatDisplayName(context, mRXEmployee.getAccount(), mRXEmployee.getUnm()));
        } else {
            mContactViewHolder.name_tv.setText(mRXEmployee.getMtel());
        }
        String positionText = BackwardSupportUtil.isEmpty(mRXEmployee.getUp()) ? "" : " | " + mRXEmployee.getUp();
        mContactViewHolder.account.setText(positionText);

        // The position text is set but the view is hidden, so it never appears.
        mContactViewHolder.account.setVisibility(View.GONE);

        mContactViewHolder.delete_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If no listener has been set, tapping the icon does nothing.
                if (null != onOperateListener) {
                    DepDeleteListener listener = (DepDeleteListener) onOperateListener;
                    RXAlertDialog.Builder builder = new RXAlertDialog.Builder(listener.activity);
                    builder.setTitleRes(R.string.ytx_tip);
                    builder.setMessage(listener.activity.getString(R.string.s_del_tip));
                    builder.setPositiveButtonRes(com.yuntongxun.plugin.common.R.string.app_ok,
                            new DeleteConfirmListener(listener, mRXEmployee, position));
                    builder.setNegativeButtonRes(com.yuntongxun.plugin.common.R.string.btn_cancel,
                            new DismissDialogListener(listener));
                    builder.create().show();
                }
            }
        });
        return convertView;
    }


    public interface OnOperateListener {
    }

    public final class ViewHolder2 {
        ImageView mAvatar;
        TextView name_tv;
        TextView account;
        ImageView delete_iv;
    }
}
