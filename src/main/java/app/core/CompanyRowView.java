/*
 * Department row of the organisation chart lists: the department's name, its member count when the
 * list shows totals, and a checkbox when the controller selects people (a press on it adds the
 * department through DepartmentCheckListener). Rows of type 0; EmployeeRowBinder makes type 1.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.yuntongxun.plugin.common.ui.BaseFragment;
import com.yuntongxun.plugin.greendao3.helper.RXDepartment;
import com.yuntongxun.plugin.rxcontacts.R;

public final class CompanyRowView implements RowView {
    private final int mRowType = 0;
    /** Whether the member count is shown after the name. */
    private final boolean showTotal;

    public CompanyRowView(boolean showTotal) {
        this.showTotal = showTotal;
    }

    @Override
    public final View createView(LayoutInflater inflater, View convertView) {
        if (convertView != null && convertView.getTag() instanceof RowTag
                && ((RowTag) convertView.getTag()).type == mRowType) {
            return convertView;
        }
        View view = inflater.inflate(R.layout.ytx_organization_item, null);
        DepartmentViewHolder holder = new DepartmentViewHolder(mRowType);
        holder.name_tv = (TextView) view.findViewById(R.id.ytx_name_tv);
        holder.count_tv = (TextView) view.findViewById(R.id.ytx_user_count_tv);
        holder.checkBox = (CheckBox) view.findViewById(R.id.ytx_select_cb);
        view.setTag(holder);
        return view;
    }

    @Override
    public final void bindView(BaseFragment fragment, EmployeeListController controller, RowTag tag, ContactRow row) {
        DepartmentViewHolder holder = (DepartmentViewHolder) tag;
        RXDepartment department = row.getDepartment();
        if (department == null) {
            return;
        }
        holder.name_tv.setText(department.getDnm());
        if (showTotal) {
            // The server's count of the department, or the one cached from an earlier load.
            int count = department.getUserCount();
            if (count <= 0 && department.getDid() != null) {
                count = com.yuntongxun.plugin.rxcontacts.localcontacts.OrgChartCache.getCachedUserCount(String.valueOf(department.getDid()));
            }
            holder.count_tv.setText("(" + count + ")");
            holder.count_tv.setVisibility(View.VISIBLE);
        } else {
            holder.count_tv.setVisibility(View.GONE);
        }
        // Set before the listener, so restoring the state is not taken for a press.
        holder.checkBox.setOnCheckedChangeListener(null);
        if (controller != null && controller.isChecked() && controller.isSelectAll()) {
            holder.checkBox.setVisibility(View.VISIBLE);
            holder.checkBox.setChecked(controller.hasDepartment(department));
            holder.checkBox.setOnCheckedChangeListener(new DepartmentCheckListener(holder, controller, department));
        } else {
            holder.checkBox.setVisibility(View.GONE);
        }
    }

    public final class DepartmentViewHolder extends RowTag {
        TextView name_tv;
        TextView count_tv;
        CheckBox checkBox;

        public DepartmentViewHolder(int rowType) {
            super(rowType);
        }
    }
}
