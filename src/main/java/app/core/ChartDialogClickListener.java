/*
 * A dialog button handler that asks the enterprise chart activity to request its data again for
 * its current department, passing true, whichever button was pressed.
 */
package app.core;

import android.content.DialogInterface;

import com.yuntongxun.plugin.rxcontacts.enterprise.stub.EnterpriseChartActivity;

public final class ChartDialogClickListener implements DialogInterface.OnClickListener {
   final EnterpriseChartActivity outer;

   public ChartDialogClickListener(EnterpriseChartActivity outerClass) {
      this.outer = outerClass;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      EnterpriseChartActivity.requestEnterpriseData(this.outer, EnterpriseChartActivity.getDepartmentId(this.outer), true);
   }
}
