/*
 * One kind of row of the organisation chart lists (a department or an employee): createView makes
 * or reuses the row's view and tags it with a RowTag holder, bindView fills that holder from a
 * ContactRow, asking the list's controller about selection.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;

import com.yuntongxun.plugin.common.ui.BaseFragment;

public interface RowView {
    View createView(LayoutInflater inflater, View convertView);

    void bindView(BaseFragment fragment, EmployeeListController controller, RowTag tag, ContactRow row);
}
