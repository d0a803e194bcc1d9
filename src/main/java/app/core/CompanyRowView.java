/*
 * Department row of the organisation chart lists: the department's name, its member count when the
 * list shows totals (the server's, or counted in the local store), and a checkbox when the
 * controller selects people (a press on it adds the department through DepartmentCheckListener).
 * Rows of type 0; EmployeeRowBinder makes type 1.
 */
package app.core;

import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.yuntongxun.plugin.common.ui.BaseFragment;
import com.yuntongxun.plugin.greendao3.helper.RXDepartment;
import com.yuntongxun.plugin.greendao3.helper.RXDepartmentDao;
import com.yuntongxun.plugin.greendao3.helper.RXEmployeeDao;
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
            // The server's count of the department, or the one cached from an earlier load, or
            // else the people that the local store holds in it and its sub-departments.
            int count = department.getUserCount();
            if (count <= 0 && department.getDid() != null) {
                count = com.yuntongxun.plugin.rxcontacts.localcontacts.OrgChartCache.getCachedUserCount(String.valueOf(department.getDid()));
            }
            if (count <= 0 && department.getDid() != null) {
                count = storedUserCount(department.getDid());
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

    /** The stored colleagues (not left, status 3 or 4) of the department and its sub-departments. */
    private static int storedUserCount(long did) {
        if (EmployeeDbManager.getInstance().getDao2() == null || DepartmentDbTools.getInstance().getDao2() == null) {
            return 0;
        }
        String sql = "WITH RECURSIVE sub(did) AS (SELECT CAST(? AS INTEGER) UNION SELECT "
                + RXDepartmentDao.Properties.Did.columnName + " FROM RXDEPARTMENT JOIN sub ON RXDEPARTMENT."
                + RXDepartmentDao.Properties.Dpid.columnName + " = sub.did) SELECT COUNT(*) FROM RXEMPLOYEE WHERE CAST("
                + RXEmployeeDao.Properties.Udid.columnName + " AS INTEGER) IN (SELECT did FROM sub) AND IFNULL("
                + RXEmployeeDao.Properties.UserStatus.columnName + ", '') NOT IN ('3', '4')";
        Cursor cursor = EmployeeDbManager.getInstance().getDao2().getDatabase().rawQuery(sql, new String[]{String.valueOf(did)});
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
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
