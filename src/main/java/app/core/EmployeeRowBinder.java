/*
 * Builds and fills employee rows for a contact list. createView inflates a row and caches its
 * child views in an EmployeeViewHolder stored as the view's tag. It reuses a convertView only when
 * that tag carries the same row type. bindView casts the tag back to the holder and fills the
 * avatar, name, post and online text from the row's RXEmployee. An optional controller decides
 * whether the checkbox shows and whether it is checked.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.yuntongxun.plugin.common.ui.BaseFragment;
import com.yuntongxun.plugin.greendao3.helper.RXEmployee;
import com.yuntongxun.plugin.rxcontacts.R;

public final class EmployeeRowBinder implements RowView {
    /**
     * Row type written into every holder; createView compares it with a recycled view's tag to
     * decide whether that view can be reused.
     */
    private int mRowType = 1;

    @Override
    public final View createView(LayoutInflater inflater, View convertView) {
        View view;
        // A recycled view is kept only when its tag's type equals mRowType; otherwise a fresh row
        // is inflated and tagged with a new holder.
        if (convertView == null || ((RowTag) convertView.getTag()).type != this.mRowType) {
            view = inflater.inflate(R.layout.ytx_employee_list_item, null);
            EmployeeViewHolder holder = new EmployeeViewHolder(this.mRowType);
            holder.rootView = view.findViewById(R.id.ytx_employee_root);
            holder.mAvatar = (ImageView) view.findViewById(R.id.ytx_avatar_iv);
            holder.name_tv = (TextView) view.findViewById(R.id.ytx_name_tv);
            holder.post = (TextView) view.findViewById(R.id.ytx_post);
            holder.account = (TextView) view.findViewById(R.id.ytx_account);
            holder.checkBox = (CheckBox) view.findViewById(R.id.ytx_select_cb);
            view.setTag(holder);
        }
        else {
            view = convertView;
        }
        return view;
    }

    @Override
    public final void bindView(BaseFragment fragment, EmployeeListController controller, RowTag tag, ContactRow row) {
        // The tag is the holder that createView stored, so this cast depends on the row having
        // been built by createView.
        EmployeeViewHolder holder = (EmployeeViewHolder) tag;
        RXEmployee employee = row.getEmployee();
        if (employee != null) {
            // The avatar is tagged with the employee's account under the glide_uri key before the
            // photo load starts.
            holder.mAvatar.setTag(com.yuntongxun.plugin.common.R.id.glide_uri, employee.getAccount());
            PhotoGlideHelper.displayEmployeePhoto(fragment.getContext(), employee, holder.mAvatar);
            holder.name_tv.setText(NameFormatter.format(fragment.getContext(), employee.getAccount(), employee.getUnm()));
            // Post text is the department name, a dash, then the job field; for department "Sales"
            // and an empty job field it reads "Sales - ".
            StringBuilder postText = new StringBuilder();
            postText.append(employee.getDepartmentName());
            postText.append(" - ");
            String up;
            if (!BackwardSupportUtil.isEmpty(employee.getUp())) {
                up = employee.getUp();
            } else {
                up = "";
            }

            postText.append(up);
            holder.post.setText(postText.toString());
            TextView post = holder.post;
            int postVisibility;
            // 0 and 8 are the View.VISIBLE and View.GONE values.
            if (!StringUtils2.isEmpty(employee.getUp())) {
                postVisibility = 0;
            } else {
                postVisibility = 8;
            }

            post.setVisibility(postVisibility);
            holder.post.setVisibility(View.GONE);
            TextView account = holder.account;
            String status;
            // Only the exact string "1" counts as online; null or any other value shows the
            // offline string.
            if (employee.getOnline() != null && employee.getOnline().equals("1")) {
                status = fragment.getString(R.string.on_line);
            } else {
                status = fragment.getString(R.string.off_line);
            }

            account.setText(status);
            holder.account.setVisibility(View.GONE);
            // With a null controller the checkbox keeps whatever state the recycled view already
            // had.
            if (controller != null) {
                if (controller.isChecked()) {
                    String id;
                    // The selection key is the mobile number when controller.isEmpty() is true and
                    // the account otherwise; the same key feeds both isNumberUsed and containsId.
                    if (controller.isEmpty()) {
                        id = employee.getMtel();
                    } else {
                        id = employee.getAccount();
                    }

                    CheckBox checkBox = holder.checkBox;
                    int checkBoxVisibility;
                    if (controller.isSelectAll()) {
                        checkBoxVisibility = 0;
                    } else {
                        checkBoxVisibility = 8;
                    }

                    checkBox.setVisibility(checkBoxVisibility);
                    // A key the controller reports as used is shown checked and disabled so it
                    // cannot be toggled; other keys mirror the controller's current selection.
                    if (controller.isNumberUsed(id)) {
                        holder.checkBox.setChecked(true);
                        holder.checkBox.setEnabled(false);
                    } else {
                        holder.checkBox.setChecked(controller.containsId(id));
                        holder.checkBox.setEnabled(true);
                    }
                } else {
                    holder.checkBox.setVisibility(View.GONE);
                }
            }
        }

    }

    /**
     * Caches the row's child views so bindView can set them without repeated findViewById calls;
     * the row type is passed to RowTag.
     */
    public final class EmployeeViewHolder extends RowTag {
        TextView account;
        View rootView;
        CheckBox checkBox;
        ImageView mAvatar;
        TextView name_tv;
        TextView post;

        public EmployeeViewHolder(int rowType) {
            super(rowType);
        }
    }
}
