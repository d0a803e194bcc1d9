/*
 * A tap on the colleagues row of the contact detail screen shows the contact's department in the
 * organisation chart, where the colleagues are listed.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.rxcontacts.contact.EnterpriseContactDetailUI;

public final class WorkMateClickListener implements View.OnClickListener {
    final EnterpriseContactDetailUI ui;

    public WorkMateClickListener(EnterpriseContactDetailUI ui) {
        this.ui = ui;
    }

    @Override
    public void onClick(View view) {
        new DepartmentChartClickListener(ui).onClick(view);
    }
}
