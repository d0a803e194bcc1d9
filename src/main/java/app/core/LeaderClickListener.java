/*
 * A tap on the leader row of the contact detail screen opens the leader's own card, when the
 * leader is an employee that the device knows.
 */
package app.core;

import android.text.TextUtils;
import android.view.View;

import com.yuntongxun.plugin.greendao3.helper.RXEmployee;
import com.yuntongxun.plugin.rxcontacts.contact.EnterpriseContactDetailUI;

public final class LeaderClickListener implements View.OnClickListener {
    final EnterpriseContactDetailUI ui;

    public LeaderClickListener(EnterpriseContactDetailUI ui) {
        this.ui = ui;
    }

    @Override
    public void onClick(View view) {
        RXEmployee employee = EnterpriseContactDetailUI.getEmployee(ui);
        if (employee == null || TextUtils.isEmpty(employee.getLeaderAccount())) {
            return;
        }
        RXEmployee leader = EmployeeManager.getInstance().getEmployee(employee.getLeaderAccount(), false);
        if (leader != null) {
            EnterpriseManager.openEmployeeProfile(ui, leader);
        }
    }
}
