/*
 * OK action of the delete confirmation. It takes the account out of the map obtained from
 * OrgChartCache and removes the row from employeeList by its bound index. It then drops the
 * account from the dep list if the remark is "99", otherwise from the contact list, so
 * returnSelectedResult no longer reports it. notifyDataSetChanged runs last, so the list redraws
 * from data that is already edited.
 */
package com.yuntongxun.plugin.rxcontacts.selectcontacts;

import android.content.DialogInterface;

import com.yuntongxun.plugin.greendao3.helper.RXEmployee;

public final class DeleteConfirmListener implements DialogInterface.OnClickListener {
    final DepDeleteListener depDeleteListener;
    final RXEmployee employee;
    final int position;

    public DeleteConfirmListener(DepDeleteListener depDeleteListener, RXEmployee employee, int position) {
        this.depDeleteListener = depDeleteListener;
        this.employee = employee;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        String tmp_account = employee.getAccount();
        SelectedContactDepListActivity.getMaps(depDeleteListener.activity).remove(tmp_account);
        SelectedContactDepListActivity.getEmployeeList(depDeleteListener.activity).remove(position);
        if (employee.getRemark().equals("99")) {
            SelectedContactDepListActivity.getDepList(depDeleteListener.activity).remove(tmp_account);
        } else {
            SelectedContactDepListActivity.getCurrentList(depDeleteListener.activity).remove(tmp_account);
        }

        SelectedContactDepListActivity.getAdapter(depDeleteListener.activity).notifyDataSetChanged();
    }
}
