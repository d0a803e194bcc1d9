/*
 * A tap on the avatar of a moments header bound to an employee opens that employee's own posts.
 */
package app.core;

import android.text.TextUtils;
import android.view.View;

import com.yuntongxun.plugin.circle.view.CircleCoverView;
import com.yuntongxun.plugin.greendao3.helper.RXEmployee;

public final class EmployeeAvatarClickListener implements View.OnClickListener {
    final CircleCoverView coverView;
    final RXEmployee employee;

    public EmployeeAvatarClickListener(CircleCoverView coverView, RXEmployee employee) {
        this.coverView = coverView;
        this.employee = employee;
    }

    @Override
    public void onClick(View view) {
        String name = TextUtils.isEmpty(employee.getUnm()) ? employee.getAccount() : employee.getUnm();
        MomentNavigator.openPost(CircleCoverView.getHostContext(coverView), employee.getAccount(), name);
    }
}
