/*
 * Dialog click handler that, when a button is pressed, has the enterprise chart activity it holds
 * request enterprise data for that activity's current department.
 */
package app.core;

import android.content.DialogInterface;

import com.yuntongxun.plugin.rxcontacts.enterprise.stub.EnterpriseChartActivity;

public final class EnterpriseChartDialogClickListener implements DialogInterface.OnClickListener {
    final EnterpriseChartActivity activity;

    public EnterpriseChartDialogClickListener(EnterpriseChartActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        EnterpriseChartActivity activity = this.activity;
        // The button index i is ignored, so every button on the dialog triggers this same request,
        // with true as the last argument.
        EnterpriseChartActivity.requestEnterpriseData(
                activity,
                EnterpriseChartActivity.getDepartmentId(activity),
                true
        );
    }
}
