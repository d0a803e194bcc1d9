/*
 * Click handler that opens EnterpriseChartActivity for the employee shown in the detail screen. It
 * passes the department route id, the route name and a hierarchy number taken from the route id's
 * last path segment. Nothing happens when there is no employee or the route id is empty.
 */
package app.core;

import android.content.Intent;
import android.view.View;

import com.yuntongxun.plugin.rxcontacts.contact.EnterpriseContactDetailUI;
import com.yuntongxun.plugin.rxcontacts.enterprise.stub.EnterpriseChartActivity;

public final class DepartmentChartClickListener implements View.OnClickListener {
    public DepartmentChartClickListener(EnterpriseContactDetailUI detailUi) {
        this.detailUi = detailUi;
    }

    @Override
    public void onClick(View view) {
        if (EnterpriseContactDetailUI.getEmployee(this.detailUi) != null && !StringUtils2.isEmpty(EnterpriseContactDetailUI.getEmployee(this.detailUi).getDepartRouteId())) {
            // Hierarchy is the text after the last "/": "1/20/35" gives 35. Without a slash the
            // whole id is parsed, and non-numeric text falls back to 0.
            int start = EnterpriseContactDetailUI.getEmployee(this.detailUi).getDepartRouteId().lastIndexOf("/") + 1;

            int hierarchy;
            try {
                hierarchy = Integer.parseInt(EnterpriseContactDetailUI.getEmployee(this.detailUi).getDepartRouteId().substring(start));
            } catch (Exception e) {
                e.printStackTrace();
                hierarchy = 0;
            }

            Intent intent = new Intent(this.detailUi.getActivity(), EnterpriseChartActivity.class);
            intent.putExtra("dept_hierarchy", hierarchy);
            intent.putExtra("extra_departRouteID", EnterpriseContactDetailUI.getEmployee(this.detailUi).getDepartRouteId());
            intent.putExtra("extra_departRouteName", EnterpriseContactDetailUI.getEmployee(this.detailUi).getDepartRouteName());
            this.detailUi.startActivity(intent);
        }

    }

    final EnterpriseContactDetailUI detailUi;
}
