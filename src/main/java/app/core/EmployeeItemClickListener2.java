/*
 * Handles a click on one employee row of the outside-enterprise list. When the fragment allows
 * selecting members, the click toggles the employee in the fragment's shared selection, with a cap
 * taken from the attach listener's getCount(), and then refreshes the row and the check-all
 * state. Otherwise the click opens the contact profile screen. When an attach listener is present,
 * it is told of each toggle or open.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.yuntongxun.plugin.common.R;
import com.yuntongxun.plugin.greendao3.helper.RXEmployee;
import com.yuntongxun.plugin.rxcontacts.contact.EnterpriseContactProfileDetailActivity;

public final class EmployeeItemClickListener2 implements View.OnClickListener {
    final EnterpriseOutsideFragment.EmployeeAdapter adapter;
    final RXEmployee employee;
    /**
     * Adapter position of the row, used only to refresh that single item after a toggle.
     */
    final int position;

    public EmployeeItemClickListener2(EnterpriseOutsideFragment.EmployeeAdapter adapter, RXEmployee employee, int position) {
        this.adapter = adapter;
        this.employee = employee;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (this.adapter.fragment.canSelectMembers()) {
            // Removal is never limited, so a full selection can always shrink.
            if (EnterpriseOutsideFragment.getSelectedEmployees(this.adapter.fragment).contains(this.employee)) {
                EnterpriseOutsideFragment.getSelectedEmployees(this.adapter.fragment).remove(this.employee);
            } else {
                // The cap applies only when an attach listener exists. With getCount() of 5 and
                // five already selected, a sixth add shows the toast and returns before the row is
                // redrawn or the listener is told.
                if (EnterpriseOutsideFragment.getAttachListener(this.adapter.fragment) != null && EnterpriseOutsideFragment.getSelectedEmployees(this.adapter.fragment).size() >= EnterpriseOutsideFragment.getAttachListener(this.adapter.fragment).getCount()) {
                    ToastUtil2.showToastMessage(adapter.fragment.getString(R.string.comm_reach_upper_limit_person), Toast.LENGTH_SHORT);
                    return;
                }
                EnterpriseOutsideFragment.getSelectedEmployees(this.adapter.fragment).add(this.employee);
            }

            // The redraw runs after the selection changes, so the row shows the new membership.
            this.adapter.notifyItemChanged(this.position);
            this.adapter.fragment.updateChkAllState();
            if (EnterpriseOutsideFragment.getAttachListener(this.adapter.fragment) != null) {
                EnterpriseOutsideFragment.getAttachListener(this.adapter.fragment).hasEmployee(this.employee);
            }
        } else {
            // 打开企业成员详情页
            Context context = this.adapter.fragment.getContext();
            Intent intent = new Intent();
            intent.setClass(context, EnterpriseContactProfileDetailActivity.class);
            Bundle bundle = new Bundle();
            // The extras carry the employee plus flags marking it as an enterprise member and
            // asking for the send-message button.
            bundle.putParcelable("employee", this.employee);
            bundle.putBoolean("isEmployee", true);
            bundle.putBoolean("isShowSendMsgBtn", true);
            intent.putExtras(bundle);
            context.startActivity(intent);
            if (EnterpriseOutsideFragment.getAttachListener(this.adapter.fragment) != null) {
                EnterpriseOutsideFragment.getAttachListener(this.adapter.fragment).refresh();
            }
        }

    }
}
