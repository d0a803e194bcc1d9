/*
 * Opens the enterprise organisation chart when a department row is tapped. It passes the row's
 * department id and user id as the "departId" and "userId" intent extras, and starts the activity
 * from the owning adapter's context.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.yuntongxun.plugin.login.dao.bean.RXVoipUserInfo;
import com.yuntongxun.plugin.rxcontacts.enterprise.stub.EnterpriseChartActivity;

public final class DepartChartClickListener implements android.view.View.OnClickListener {
    final RXVoipUserInfo.DepartsDto departsDto;
    final DepartmentAdapter owner;

    public DepartChartClickListener(final DepartmentAdapter owner, final RXVoipUserInfo.DepartsDto departsDto) {
        super();
        this.owner = owner;
        this.departsDto = departsDto;
    }

    @Override
    public void onClick(final View v) {
        // The context comes from the owning adapter, so the activity starts from the adapter's
        // context and not from the clicked view's.
        Context context = this.owner.getContext();
        int departId = this.departsDto.getDepartId();
        int userId = this.departsDto.getUserId();
        Intent intent = new Intent(context, EnterpriseChartActivity.class);
        intent.putExtra("departId", departId);
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }
}
