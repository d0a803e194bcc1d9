/*
 * Dialog button handler that reloads enterprise data for the activity's current department,
 * whichever button was pressed.
 */
package app.core;

import android.content.DialogInterface;

import com.yuntongxun.plugin.rxcontacts.enterprise.stub.EnterpriseChartActivity;

public final class EnterpriseChartDialogListener implements DialogInterface.OnClickListener {
    final EnterpriseChartActivity chartActivity;

    public EnterpriseChartDialogListener(EnterpriseChartActivity activity) {
        this.chartActivity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The department id is read at click time, not at construction, so it reflects any change
        // since the dialog opened.
        EnterpriseChartActivity.requestEnterpriseData(this.chartActivity, EnterpriseChartActivity.getDepartmentId(chartActivity), false);
    }
}
